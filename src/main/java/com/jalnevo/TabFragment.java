/*
 * Pager adapter that takes its tab titles and tab count from constructor arguments, keeps the case
 * reference values passed in, and can show a one-button alert dialog.
 */
package com.jalnevo;

import android.app.AlertDialog;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class TabFragment extends FragmentStatePagerAdapter  {
    int NumbOfTabs;
    CharSequence Titles[];
    int[] imagesArray;

    String CASE_REF_NO, caseIDEQUI;

    /**
     * Static, so its value is shared by every adapter instance and outlives any one pager.
     */
    public static String selectedCustomerId = "";
    private Context mContext;


    /**
     * The tab count must not exceed the titles array's length, because getPageTitle indexes Titles
     * directly for every position below getCount.
     */
    public TabFragment(FragmentManager fm, CharSequence mTitles[], int mNumbOfTabsumb, String CASE_REF_NO, String caseIDEQUI, Context context) {
        super(fm);
        mContext = context;
        this.Titles = mTitles;
        this.NumbOfTabs = mNumbOfTabsumb;
        this.imagesArray = imagesArray;
        this.CASE_REF_NO = CASE_REF_NO;
        this.caseIDEQUI = caseIDEQUI;
    }

    public void showAlertDialogButtonClicked(Context context) {

        // setup the alert builder
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // add a button
        builder.setTitle("My title");
        builder.setMessage("This is my message.");
        builder.setPositiveButton("OK", null);

        // create and show the alert dialog
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public CharSequence getPageTitle(int position) {

        return Titles[position];

    }

    public Fragment getItem(int arg0) {
        return null;
    }

    /**
     * Returning POSITION_NONE makes the pager treat every page as changed and rebuild it on each
     * notifyDataSetChanged call.
     */
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public void setCurrentTab(int caseEquipmentHomeTab) {
    }

    @Override
    public int getCount() {
        return NumbOfTabs;
    }
}
