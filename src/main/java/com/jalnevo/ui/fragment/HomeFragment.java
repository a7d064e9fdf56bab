/*
 * Home screen fragment that inflates activity_home_page and keeps six tile views. A click on any
 * tile swaps the fragment in android.R.id.tabcontent for a new QuotationFragment,
 * SalesOrderFragment, SalesInvoiceFragment, CatelougeFragment, SalesPaymentFragment or
 * PointOfSaleFragment. onCreateView looks the tiles up and onStart attaches their listeners, so
 * the views exist before any listener is set. Every listener builds its own transaction with
 * replace and commit and adds nothing to the back stack.
 */
package com.jalnevo.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jalnevo.R;

public class HomeFragment extends Fragment {

    /**
     * Tile views from activity_home_page, found in onCreateView and given listeners in onStart.
     */
    RelativeLayout mQuotes_btn;
    RelativeLayout mSorder_btn;
    RelativeLayout mInvoice_btn;
    RelativeLayout mCatelog_btn;
    RelativeLayout mPayment_btn;
    RelativeLayout mPos_btn;

    /**
     * Inflates without attaching to container, because the fragment manager adds the returned view
     * itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.activity_home_page, container, false);

        mQuotes_btn = (RelativeLayout) root.findViewById(R.id.quote_btn);
        mSorder_btn = (RelativeLayout) root.findViewById(R.id.sorder_btn);
        mInvoice_btn = (RelativeLayout) root.findViewById(R.id.invoice_btn);
        mCatelog_btn = (RelativeLayout) root.findViewById(R.id.catelog_btn);
        mPayment_btn = (RelativeLayout) root.findViewById(R.id.payment_btn);
        mPos_btn = (RelativeLayout) root.findViewById(R.id.pos_btn);

        return root;
    }

    /**
     * Listeners are attached on every start; setOnClickListener replaces the previous one, so
     * repeated starts do not stack them.
     */
    @Override
    public void onStart() {
        super.onStart();
        initializingVaraibles();
    }
    private void initializingVaraibles() {
        mQuotes_btn.setOnClickListener(onQuotesClick);
        mSorder_btn.setOnClickListener(onOrderClick);
        mInvoice_btn.setOnClickListener(onInvoceClick);
        mCatelog_btn.setOnClickListener(onCatelogClick);
        mPayment_btn.setOnClickListener(onPaymentClick);
        mPos_btn.setOnClickListener(onPosClick);
    }


    /**
     * getFragmentManager gives the manager this fragment is attached to, so replace needs a view
     * with id android.R.id.tabcontent where that manager hosts fragments. A new target fragment is
     * created on each click.
     */
    private View.OnClickListener onQuotesClick=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            FragmentManager fm=getFragmentManager();
            FragmentTransaction transaction=fm.beginTransaction();
            QuotationFragment quotationFragment = new QuotationFragment();
            transaction.replace(android.R.id.tabcontent,quotationFragment);
            // Without addToBackStack, Back does not reverse this replace.
            transaction.commit();
        }
    };

    /**
     * Same pattern as onQuotesClick, showing a new SalesOrderFragment.
     */
    private View.OnClickListener onOrderClick=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            FragmentManager fm=getFragmentManager();
            FragmentTransaction transaction=fm.beginTransaction();
            SalesOrderFragment f = new SalesOrderFragment();
            transaction.replace(android.R.id.tabcontent,f);
            transaction.commit();
        }
    };

    /**
     * Same pattern, showing a new SalesInvoiceFragment.
     */
    private View.OnClickListener onInvoceClick=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            FragmentManager fm=getFragmentManager();
            FragmentTransaction transaction=fm.beginTransaction();
            SalesInvoiceFragment f = new SalesInvoiceFragment();
            transaction.replace(android.R.id.tabcontent,f);
            transaction.commit();
        }
    };

    /**
     * Same pattern, showing a new CatelougeFragment.
     */
    private View.OnClickListener onCatelogClick=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            FragmentManager fm=getFragmentManager();
            FragmentTransaction transaction=fm.beginTransaction();
            CatelougeFragment f = new CatelougeFragment();
            transaction.replace(android.R.id.tabcontent,f);
            transaction.commit();
        }
    };

    /**
     * Same pattern, showing a new SalesPaymentFragment.
     */
    private View.OnClickListener onPaymentClick=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            FragmentManager fm=getFragmentManager();
            FragmentTransaction transaction=fm.beginTransaction();
            SalesPaymentFragment f = new SalesPaymentFragment();
            transaction.replace(android.R.id.tabcontent,f);
            transaction.commit();
        }
    };

    /**
     * Same pattern, showing a new PointOfSaleFragment.
     */
    private View.OnClickListener onPosClick=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            FragmentManager fm=getFragmentManager();
            FragmentTransaction transaction=fm.beginTransaction();
            PointOfSaleFragment f = new PointOfSaleFragment();
            transaction.replace(android.R.id.tabcontent,f);
            transaction.commit();
        }
    };
}
