/*
 * Loads a case from the local SQLite database by its reference number, shows its number and
 * account name in a header, and stores the account id and owner in shared preferences. It then
 * starts either the new-case or the edit-case basic info screen and finishes itself. It also
 * builds a three-tab layout. The tab listener swaps three fragments in one container: each
 * fragment is added on its first selection and afterwards only hidden and shown. The equipment tab
 * needs a customer id already set in the shared JalnevoConstants state, and callServicesTab
 * updates the case ids before selecting the services tab.
 */
package com.jalnevo;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CALL_PHONE;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.SEND_SMS;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.jalnevo.constants.JalnevoConstants;
import com.jalnevo.customclass.SlidingTabLayout;
import com.jalnevo.modal.CaseManagementModal;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class CaseManagementDetailsTabActivity extends AppCompatActivity {
    ViewPager pager;
    TabFragment adapter;
    Toolbar toolbar;
    LinearLayout caseDetailsLayout;
    LinearLayout caseDetailsServiceLayout;
    RelativeLayout headerLayout;
    TextView disCaseNumber;
    TextView disCaseDesc;
    FloatingActionButton fabService;
    ImageView imgSwipeIndicator;
    TabLayout tabLayout;
    /**
     * Stays empty unless the CASE_REF_NO extra or callServicesTab sets it. An empty value sends
     * onCreate to the new-case screen rather than the edit screen.
     */
    String caseReferenceNo = "";
    String buttonIdetify="";
    /**
     * Equipment case id that is passed on to the next screen and into each fragment's arguments.
     * The services tab shows its add button only when this is non-empty.
     */
    String caseIDEQUI = "";
    String currentTab = "";
    private final int REQUEST_CODE_ASK_SINGLE_PERMISSION = 123;
    int REQUEST_ID_MULTIPLE_PERMISSIONS = 99999;
    String[] permissions = new String[]{WRITE_EXTERNAL_STORAGE,
            CAMERA, ACCESS_COARSE_LOCATION,  SEND_SMS, CALL_PHONE, ACCESS_FINE_LOCATION};
    private SQLiteDatabase database;
    DataBaseHelper dbOpenHelper;
    ArrayList<CaseManagementModal> caseManagementModalArray = new ArrayList<>();
    SharedPreferences preference;
    SharedPreferences.Editor editor;
    private static final String DB_NAME = "SpectrumMockUp.sqlite";

    /**
     * Static, so it is shared across instances and visible to other classes. The tab listener sets
     * it to the tag of whichever fragment it last made visible.
     */
    public static String CURRENT_TAG = "basicFragment";
    private static final String TAG_BASIC_INFO_FRAGMENT = "basicFragment";
    private static final String TAG_EQUIPMENT_FRAGMENT = "equipFragment";
    private static final String TAG_SERVICES_FRAGMENT = "serviceFragment";
    /**
     * Intent action that refreshTab is registered for in onResume.
     */
    public static  final String KEY_TO_REFRESH_TAB = "refresh_tab" ;
    /**
     * Each flag records whether its fragment has already been added to containerLayout. Once a
     * flag is set, the listener only hides and shows that fragment, so its arguments bundle is set
     * just once.
     */
    boolean basicInfoFragmentInitFlag = false;
    boolean equipmentFragmentInitFlag = false;
    boolean serviceFragmentInitFlag = false;
    Fragment basicInfoFragment = new XCaseManagementBasicInfo();
    Fragment equipmentFragment = new XCaseManagementEquipment();
    Fragment serviceFragment = new XCaseManagementServiceDetails();
    /**
     * Starts as the basic info fragment so the first transaction has something to hide. Each
     * branch that swaps fragments reassigns it to the fragment it just showed.
     */
    Fragment currentFragmentState = basicInfoFragment;

    CharSequence[] Titles = {"Case Information", "Equipment", "Services"};
    int Numboftabs = 3;

    public SlidingTabLayout tabs;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_activity_detail_tab);
        // Must run before the query below, which reads database.
        initDatabaseVariables();

        preference = this.getSharedPreferences(
                "com.jalnevo", Context.MODE_PRIVATE);
        // This local editor, not the field of the same name, is the one committed after the
        // lookup.
        SharedPreferences.Editor editor = preference.edit();
        disCaseNumber=(TextView)findViewById(R.id.dis_customer_name);
        disCaseDesc=(TextView)findViewById(R.id.dis_case_desc);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Clears the customer selection shared through JalnevoConstants, so the equipment tab
        // stays blocked until a customer id is set again. Also resets the case updated flag.
        JalnevoConstants.selectedCustomerId = "";
        JalnevoConstants.strSelectedCutomerId = "";
        JalnevoConstants.strSelectedCustomerName = "";
        JalnevoConstants.caseUpdatedFlag = false;
        if(getIntent().hasExtra("CurrentTab") && getIntent().hasExtra("CurrentTab") )
        {
            currentTab=getIntent().getStringExtra("CurrentTab");
        }
        if(getIntent().hasExtra("CASE_REF_NO"))
        {
            caseReferenceNo =getIntent().getStringExtra("CASE_REF_NO");
        }
        if(getIntent().hasExtra("CASE_ID_EQUIP"))
        {
            caseIDEQUI =getIntent().getStringExtra("CASE_ID_EQUIP");
        }
        if(caseReferenceNo!="")
        {
            // The reference is bound as a parameter rather than joined into the SQL. Because the
            // query uses Select *, the numbered getString calls below depend on the column order
            // of TGSFA_CASE, and adding or reordering columns shifts what they read.
            String query = "Select * from TGSFA_CASE where BUG_NUMBER" + " = ?";
            Cursor collegeCursor = database.rawQuery(query, new String[]{caseReferenceNo});
            // On an empty result, moveToFirst leaves the cursor after the last row, so the
            // isAfterLast check skips the loop and no model is added.
            collegeCursor.moveToFirst();
            if (!collegeCursor.isAfterLast()) {
                do {

                    CaseManagementModal caseManagementModal = new CaseManagementModal();
                    caseManagementModal.setCASE_REF_NO(collegeCursor.getString(36));
                    caseManagementModal.setCASE_OWNER(collegeCursor.getString(0));
                    caseManagementModal.setESTIMATE_HOURS(collegeCursor.getString(31));
                    caseManagementModal.setACCOUNT_NAME(collegeCursor.getString(46));
                    caseManagementModal.setCASE_ORIGIN_DESC(collegeCursor.getString(13));
                    caseManagementModal.setPRIORITY(collegeCursor.getString(12));
                    caseManagementModal.setCONTACT_NAME(collegeCursor.getString(47));
                    caseManagementModal.setASSIGNED_TO(collegeCursor.getString(24));
                    caseManagementModal.setRESOLUTIONS(collegeCursor.getString(30));
                    caseManagementModal.setSUBJECT(collegeCursor.getString(17));
                    caseManagementModal.setCASE_STATUS_ID(collegeCursor.getString(8));
                    // Reads the same column 47 as CONTACT_NAME above.
                    caseManagementModal.setCONTACT_OWNER(collegeCursor.getString(47));
                    caseManagementModal.setTECH_PERSON(collegeCursor.getString(48));
                    caseManagementModal.setSTATUS(collegeCursor.getString(22));
                    caseManagementModal.setCASE_STATUS_DESC(collegeCursor.getString(49));
                    caseManagementModal.setCITY(collegeCursor.getString(38));
                    caseManagementModal.setCASE_TYPE_DESC(collegeCursor.getString(6));
                    caseManagementModal.setACCOUNT_ID(collegeCursor.getString(5));
                    caseManagementModal.setACCOUNT_OWNER(collegeCursor.getString(4));
                    // From here on, values are found by column name through getColumnIndex, so
                    // these reads do not depend on column position.
                    caseManagementModal.setPARENT_CASE_TYPE_ID(collegeCursor.getString(collegeCursor.getColumnIndex("PARENT_CASE_TYPE_ID")));
                    caseManagementModal.setPARENT_CASE_TYPE(collegeCursor.getString(collegeCursor.getColumnIndex("PARENT_CASE_TYPE")));
                    caseManagementModal.setISSUE_TYPE_ID(collegeCursor.getString(collegeCursor.getColumnIndex("ISSUE_TYPE_ID")));
                    caseManagementModal.setISSUE_TYPE(collegeCursor.getString(collegeCursor.getColumnIndex("ISSUE_TYPE")));
                    caseManagementModal.setAREA_DESC(collegeCursor.getString(collegeCursor.getColumnIndex("AREA_DESC")));
                    caseManagementModal.setROUTE_NAME(collegeCursor.getString(collegeCursor.getColumnIndex("ROUTE_NAME")));
                    caseManagementModal.setACCOUNTS_MANAGER(collegeCursor.getString(collegeCursor.getColumnIndex("ACCOUNTS_MANAGER")));
                    caseManagementModal.setDIV_MANAGER(collegeCursor.getString(collegeCursor.getColumnIndex("DIV_MANAGER")));
                    caseManagementModal.setCONTACT_PHONE(collegeCursor.getString(collegeCursor.getColumnIndex("CONTACT_PHONE")));
                    caseManagementModal.setMACHINE_ID(collegeCursor.getString(collegeCursor.getColumnIndex("MACHINE_ID")));
                    caseManagementModal.setMACHINE_TYPE(collegeCursor.getString(collegeCursor.getColumnIndex("MACHINE_TYPE")));
                    caseManagementModal.setPARENT_NAME(collegeCursor.getString(collegeCursor.getColumnIndex("PARENT_NAME")));
                    caseManagementModalArray.add(caseManagementModal);
                } while (collegeCursor.moveToNext());
            }
            // Only the first matching row feeds the header and the preferences. For example, with
            // two rows sharing one BUG_NUMBER, only the first row's reference and account name
            // appear.
            if(caseManagementModalArray.size()>0)
            {
                disCaseNumber.setText("Case No :  "+caseManagementModalArray.get(0).getCASE_REF_NO());
                disCaseDesc.setText("Case Description: "+caseManagementModalArray.get(0).getACCOUNT_NAME());
                collegeCursor.close();
                // Writes into the com.jalnevo preferences file and resets AddedEquipmentForCase to
                // false for this case. commit writes synchronously, before the hand-off below
                // starts the next activity.
                editor.putString("SelectedAccountId",caseManagementModalArray.get(0).getACCOUNT_ID());
                editor.putString("SelectedAccountOwner",caseManagementModalArray.get(0).getACCOUNT_OWNER());
                editor.putBoolean("AddedEquipmentForCase",false);
                editor.commit();
            }

        }

        // setStatusBarColor exists only from Lollipop onward, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.jalnevo_app_color));
        }
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab_equipement);
        fabService= (FloatingActionButton) findViewById(R.id.fab_service);
        caseDetailsLayout = findViewById(R.id.case_details_equipment_layout);
        caseDetailsServiceLayout = findViewById(R.id.case_details_service_layout);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.addTab(tabLayout.newTab().setText("Case Information"));
        tabLayout.addTab(tabLayout.newTab().setText("Equipment"));
        tabLayout.addTab(tabLayout.newTab().setText("Services"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // The tab strip, the service button and both detail layouts start hidden. The tab listener
        // below reveals the parts each tab needs.
        tabLayout.setVisibility(View.GONE);
        fabService.hide();
        caseDetailsServiceLayout.setVisibility(View.GONE);
        caseDetailsLayout.setVisibility(View.GONE);

        // Hand over to the basic info screen (new or edit) and close this one
        if (caseReferenceNo.isEmpty()) {
            // Both target screens receive the same two extras; only the activity class differs.
            Intent intent = new Intent(getBaseContext(), CaseManagementBasicInfoActivity.class);
            intent.putExtra("CASE_REF_NO", caseReferenceNo);
            intent.putExtra("CASE_ID_EQUIP", caseIDEQUI);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getBaseContext(), CaseManagementBasicInfoEditActivity.class);
            intent.putExtra("CASE_REF_NO", caseReferenceNo);
            intent.putExtra("CASE_ID_EQUIP", caseIDEQUI);
            startActivity(intent);
        }
        // finish only marks the activity to close, so the rest of onCreate still runs and the tab
        // listener below is still attached.
        finish();

        // Tab positions follow the order of the addTab calls: 0 is case information, 1 is
        // equipment, 2 is services.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if(tab.getPosition()==0)
                {
                    fabService.hide();
                    caseDetailsServiceLayout.setVisibility(View.GONE);
                    caseDetailsLayout.setVisibility(View.GONE);
                    CURRENT_TAG = TAG_BASIC_INFO_FRAGMENT;
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    // The first selection gives the fragment the current case ids as arguments and
                    // adds it under its tag. Later selections reuse that same instance.
                    if (!basicInfoFragmentInitFlag) {
                        Bundle bundle = new Bundle();
                        bundle.putString("CASE_REF_NO", caseReferenceNo);
                        bundle.putString("CASE_ID_EQUIP", caseIDEQUI);
                        basicInfoFragment.setArguments(bundle);
                        ft.hide(currentFragmentState);
                        ft.add(R.id.containerLayout, basicInfoFragment, TAG_BASIC_INFO_FRAGMENT);
                        ft.commit();
                        basicInfoFragmentInitFlag = true;
                    }
                    else {
                        ft.hide(currentFragmentState);
                        ft.show(basicInfoFragment);
                        ft.commit();
                    }
                    currentFragmentState = basicInfoFragment;
                }
                else if(tab.getPosition()==1)
                {
                    // The equipment branch proceeds only after other code has set
                    // JalnevoConstants.selectedCustomerId, which onCreate cleared.
                    if (!JalnevoConstants.selectedCustomerId.isEmpty()) {
                        fabService.hide();
                        caseDetailsLayout.setVisibility(View.VISIBLE);
                        caseDetailsServiceLayout.setVisibility(View.GONE);
                        CURRENT_TAG = TAG_EQUIPMENT_FRAGMENT;
                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        if (!equipmentFragmentInitFlag) {
                            Bundle bundle = new Bundle();
                            bundle.putString("CASE_REF_NO", caseReferenceNo);
                            bundle.putString("CASE_ID_EQUIP", caseIDEQUI);
                            equipmentFragment.setArguments(bundle);
                            ft.hide(currentFragmentState);
                            ft.add(R.id.containerLayout, equipmentFragment, TAG_EQUIPMENT_FRAGMENT);
                            ft.commit();
                            equipmentFragmentInitFlag = true;
                        } else {
                            ft.hide(currentFragmentState);
                            // Detaching and reattaching makes the fragment tear down and rebuild
                            // its view. So each return to this tab redraws the equipment view
                            // rather than just unhiding the old one.
                            ft.detach(equipmentFragment);
                            ft.attach(equipmentFragment);
                            ft.show(equipmentFragment);
                            ft.commit();
                        }
                        currentFragmentState = equipmentFragment;
                    } else {
                        // Moves the selection back to the first tab after 100 ms, posted on a
                        // Handler instead of called inside this selection callback.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                tabLayout.getTabAt(0).select();
                            }
                        }, 100);

                        // The dialog is shown at once, before the delayed switch back to the first
                        // tab runs.
                        final AlertDialog alertDialog = new AlertDialog.Builder(CaseManagementDetailsTabActivity.this).create();
                        alertDialog.setTitle("Jalnevo");
                        alertDialog.setMessage("Please select Customer Name or City to find Equipment details");

                        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });

                        alertDialog.show();
                    }
                }
                else
                {
                    // The add-service button appears only when an equipment case id is present,
                    // for example after callServicesTab passed a non-empty one.
                    if(!caseIDEQUI.equals("")) {
                        fabService.show();
                    }else
                    {
                        fabService.hide();
                    }
                    caseDetailsLayout.setVisibility(View.GONE);
                    caseDetailsServiceLayout.setVisibility(View.VISIBLE);
                    CURRENT_TAG = TAG_SERVICES_FRAGMENT;
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    // The arguments hold the case ids that were current at the first add. Ids
                    // changed later through callServicesTab do not reach the already-added
                    // fragment through this bundle.
                    if (!serviceFragmentInitFlag) {
                        Bundle bundle = new Bundle();
                        bundle.putString("CASE_REF_NO", caseReferenceNo);
                        bundle.putString("CASE_ID_EQUIP", caseIDEQUI);
                        serviceFragment.setArguments(bundle);
                        ft.hide(currentFragmentState);
                        ft.add(R.id.containerLayout, serviceFragment, TAG_SERVICES_FRAGMENT);
                        ft.commit();
                        serviceFragmentInitFlag = true;
                    }
                    else {
                        ft.hide(currentFragmentState);
                        ft.show(serviceFragment);
                        ft.commit();
                    }
                    currentFragmentState = serviceFragment;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers refreshTab for broadcasts whose action is refresh_tab, each time the activity
        // resumes.
        registerReceiver(refreshTab, new IntentFilter(KEY_TO_REFRESH_TAB));
    }

    /**
     * Created along with the activity, so every onResume registers this same receiver instance.
     */
    private final BroadcastReceiver refreshTab = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Opens the app database through DataBaseHelper and reopens once if the returned handle
     * reports closed. Any exception is printed and swallowed, leaving database unassigned if the
     * first open throws; the query in onCreate needs it set.
     */
    private void initDatabaseVariables() {
        try {
            dbOpenHelper = new DataBaseHelper(this, DB_NAME);
            database = dbOpenHelper.openDataBase();
            if (!database.isOpen()) {
                database = dbOpenHelper.openDataBase();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate closes this screen, and the event is still passed on to
        // the superclass.
        if(item.getItemId() == android.R.id.home)
        {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Stores the new case ids, then selects the services tab after 100 ms. The tab listener
     * therefore runs with these values and shows the add-service button when caseIDEQUI is
     * non-empty.
     */
    public void callServicesTab(String caseId,String tabname,String caseIDEQUI,boolean isEquipmentSelected)
    {

        caseReferenceNo=caseId;
        this.caseIDEQUI=caseIDEQUI;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tabLayout.getTabAt(2).select();
            }
        }, 100);
    }

}
