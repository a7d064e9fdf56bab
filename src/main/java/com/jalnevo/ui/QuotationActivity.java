/*
 * Builds and saves sales quotes from a cart kept in a local SQLite database, then lists the saved
 * quotes by sync status. At start it loads customers and ship-via options into parallel lists and
 * builds pop-up menus from them. Picking a customer loads that customer's addresses, which feed a
 * tiered tax-rate lookup and then the subtotal, tax and total on the form. Cart rows live in
 * quotesArray, which the cart adapter, the totals and the save step all share. Menu picks are kept
 * as index fields that saving requires, and saving copies the cart into permanent rows, writes one
 * master row from the form's text and empties the cart.
 */
package com.jalnevo.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnevo.ActionItem;
import com.jalnevo.DataBaseHelper;
import com.jalnevo.QuickAction;
import com.jalnevo.R;
import com.jalnevo.constants.Constants;
import com.jalnevo.modal.CustomerDetails;
import com.jalnevo.modal.MasterModal;
import com.jalnevo.modal.RightListViewModal;
import com.jalnevo.modal.ShipModal;
import com.jalnevo.modal.TaxDetails;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.lcsky.SVProgressHUD;

/**
 * Runs inside a parent activity whose intent carries the quotation key. All views, lists and
 * selection indexes are fields shared by the menu listeners, the two inner adapters and the
 * database helpers below.
 */
public class QuotationActivity extends Activity {

    Button mCustomerSpinner;
    Button addressETxt;
    EditText commentsTv;
    EditText SubtotalTv;
    EditText ShippingTv;

    EditText quoteStatusTv;
    EditText taxTv;
    EditText totalAmountTv;
    Button shipViaBtn;
    Button fobBtn, SavedQoutes,filterBtn,SynBtn;
    EditText qouteNoTv, createdDateTv, createdByTv;
    TextView quoteTextView, cityETxt, stateETxt, postalCodeETxt, phoneETxt, emailETxt;

    /**
     * Filled together with customerName in getSpectCustomer, in the same order, so an index from
     * the customer menu (custStldPost) selects the matching record in both lists.
     */
    ArrayList<CustomerDetails> customerList;
    /**
     * Holds the chosen customer's addresses, refilled by getSpectCustomerBillToDetails with any
     * type-D address ahead of the others. getTaxAmountOfCustomer reads element 0 for the taxable
     * flag and for the location used to find rates.
     */
    ArrayList<CustomerDetails> customerDetailsBillToArr;
    ArrayList<String> customerAdressArray;
    ArrayList<String> customerName;
    /**
     * Holds the TOTAL_TAX strings of every matching tax row. It is recreated on each tax lookup
     * and reduced to distinct values before they are offered in the rate dialog.
     */
    ArrayList<String> taxTotalArry;
    ArrayList<TaxDetails> taxArray;
    /**
     * Built together with shipViaNames in cursor order, so sltdShip indexes both the menu label
     * and the SHIP_ID saved with a quote.
     */
    ArrayList<ShipModal> shipViaArray;
    ArrayList<String> shipViaNames;

    String date_format;
    QuickAction quickActioncustomerBtnClicked, quickActionShipVia, quickActionFob;
    /**
     * Opened in onCreate and closed in onDestroy. Every query here uses it, including
     * getAllTmpQuotes, which runs on a background thread from the cart loader.
     */
    private SQLiteDatabase database;
    DataBaseHelper dbOpenHelper;
    private static final String DB_NAME = "SpectrumMockUp.sqlite";
    LinearLayout mAdd_quotation_layout, mAdd_quotation_layout1;
    ListView quotesLV;

    String currentDateandTime, dateFormatter;
    Boolean customerLoded = false;
    /**
     * Index of the chosen customer in customerList, or -1 before any pick. Address loading does
     * nothing while it is -1.
     */
    int custStldPost = -1;
    CheckBox sendAllCB;

    QuotesListAdapter quotesViewAdapter;
    Spinner filterSpinner;
    View qoutePerView;
    ScrollView perQuoteScrollview,topScrollView;
    /**
     * Cleared after a save that returns a quote number. The cart loader blanks the form only when
     * this and isEdit are both false.
     */
    Boolean isCustomerSLt = true;


    String EMAIL_SUB = "";
    String EMAIL_BODY = "";

    ListView qoutePerLV;
    QoutePerListAdapter quotePerListAdapater;
    /**
     * Cart rows for the list on screen. The loader replaces its contents and quantitySpinner swaps
     * an edited row back in at the same index. Both calculateTaxForItem and savedQuoteToDb read
     * prices from it.
     */
    ArrayList<RightListViewModal> quotesArray = new ArrayList<RightListViewModal>();
    /**
     * Selects the price column used for totals and display: 1 for ITEM_PRICE, 2 for ITEM_PRICE2, 3
     * for ITEM_PRICE3. getQuotesQuery overwrites it from each row it reads, so the last row read
     * decides.
     */
    int price_option = 1;
    Boolean isNewQuote = false;
    /**
     * Position in qoutePermantList of the saved quote the user tapped, or -1. When it is set,
     * setQuotesView shows that quote's stored values and calculateTaxForItem writes new totals
     * into its object.
     */
    int seletedQuote = -1;
    /**
     * Master rows loaded by setQoutePerListView and shown by QoutePerListAdapter, which looks rows
     * up here by position.
     */
    ArrayList<MasterModal> qoutePermantList = new ArrayList<MasterModal>();
    /**
     * Menu positions for ship-via and FOB, -1 until chosen; saving stops while either is -1. FOB
     * positions 0, 1 and 2 follow fobArray's order: Origin, Destination, EXW Houston.
     */
    int sltdShip = -1, sltdFob = -1;
    ArrayList<String> fobArray = new ArrayList<String>();

    int quotationNumber = 0;
    Boolean isUpdate = false;
    Boolean isEdit = true;
    ArrayList<RightListViewModal> newItemToExtQu = new ArrayList<RightListViewModal>();
    String sltdQuoteN = "";
    String CUST_EMAIL = "";
    String pdfBtnTag = "";

    /**
     * Chooses how quantitySpinner refreshes totals. False reloads the customer's addresses, and
     * through them the tax; true goes straight to the tax lookup.
     */
    Boolean isQuoteList = false;
    String EMailSendBTNTAG = "";
    /**
     * CONTACT_ID of the last type-D address shown, stored on the master row. It stays "0" until
     * such an address has been found.
     */
    String contact_id_selected = "0";
    /**
     * Address type stored on the master row. It is replaced only when a type-D address (matched
     * ignoring case) is shown.
     */
    String ADDRESS_TYPE = "D";

    /**
     * Quote numbers ticked in the saved-quote list. Rows add and remove entries as their boxes are
     * clicked, and drawing adds every unsynced quote while select-all is ticked. Because it is a
     * set, a quote ticked twice counts once.
     */
    HashSet<String> seltdQuote = new HashSet<String>();
    /**
     * Number of unsynced (STATUS "0") quotes in the last loaded list. When seltdQuote reaches this
     * size, the select-all box is ticked.
     */
    int nonSynQuoteCount = 0;

    private View.OnClickListener onClickCustomer = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            CharSequence[] customerNames = customerName.toArray(new CharSequence[customerName.size()]);
            // The menu's items were added from customerName in onCreate, so a picked position also
            // indexes customerList.
            quickActioncustomerBtnClicked.show(view);
        }
    };

    private View.OnClickListener onClickShipVia = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                quickActionShipVia.show(view);
            } catch (Exception e) {
                // Any exception from showing the menu is logged rather than passed on.
                Log.i("Home", "shipViaSpinner :" + e.getMessage());
            }
        }
    };

    private View.OnClickListener onClickFob = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                quickActionFob.show(view);
            } catch (Exception e) {
            }
        }
    };

    private View.OnClickListener onClickSaveToDB = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Any return other than "0" (a refusal) clears isCustomerSLt, so a later cart reload
            // can blank the form.
            if (!"0".equals(savedQuoteToDb())) {
                isCustomerSLt = false;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Opens the database, binds the views, works out the save date, loads customers and
        // ship-via options, starts the cart load when a quotation number is given, and builds the
        // three pick menus with their listeners.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quotation);
        // The quotation key is read from the parent activity's intent, so this activity expects to
        // run inside a parent. A missing key gives 0.
        Intent in = this.getParent().getIntent();
        quotationNumber = in.getIntExtra(Constants.QUOTATION_KEY, 0);

        dbOpenHelper = new DataBaseHelper(this, DB_NAME);
        database = dbOpenHelper.openDataBase();
        // If the first handle reports closed, a second open is tried once.
        if (!database.isOpen()) {
            database = dbOpenHelper.openDataBase();
        }

        mCustomerSpinner = (Button) findViewById(R.id.customerSpinner);
        addressETxt = (Button) findViewById(R.id.addreddSpinner);
        cityETxt = (TextView) findViewById(R.id.cityTv);
        stateETxt = (TextView) findViewById(R.id.statesTv);
        postalCodeETxt = (TextView) findViewById(R.id.postalTV);
        phoneETxt = (TextView) findViewById(R.id.phoneTV);
        emailETxt = (TextView) findViewById(R.id.emailTV);
        commentsTv = (EditText) findViewById(R.id.commentsTv);
        commentsTv.setImeOptions(EditorInfo.IME_ACTION_DONE);
        SubtotalTv = (EditText) findViewById(R.id.subtotalTv);
        ShippingTv = (EditText) findViewById(R.id.shippingTv);
        taxTv = (EditText) findViewById(R.id.taxAmountTv);
        totalAmountTv = (EditText) findViewById(R.id.totalAmountTv);
        shipViaBtn = (Button) findViewById(R.id.shipViaBtn);
        fobBtn = (Button) findViewById(R.id.fobBtn);
        qouteNoTv = (EditText) findViewById(R.id.qouteNoTv);
        quoteTextView = (TextView) findViewById(R.id.quoteTextView);
        createdDateTv = (EditText) findViewById(R.id.createdDateTv);
        createdByTv = (EditText) findViewById(R.id.createdByTv);
        quoteStatusTv = (EditText) findViewById(R.id.qouteStatusTv);
        quotesLV = (ListView) findViewById(R.id.quotesLV);
        SavedQoutes = (Button) findViewById(R.id.hSaveQoutesBtn);
        mAdd_quotation_layout = (LinearLayout) findViewById(R.id.add_quotation_layout);
        mAdd_quotation_layout1 = (LinearLayout) findViewById(R.id.add_quotation_layout1);

        topScrollView = (ScrollView) findViewById(R.id.topVFscollV);

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The saved-quote panel is inflated once, added to the form layout and hidden.
        // setQoutePerListView makes it visible and hides the quote form after a save.
        qoutePerView = inflater.inflate(R.layout.activity_per_qoute, null, false);
        qoutePerLV = (ListView) qoutePerView.findViewById(R.id.qoutePreListView);
        filterSpinner = (Spinner) qoutePerView.findViewById(R.id.filterSpinner);
        filterBtn = (Button) qoutePerView.findViewById(R.id.filterBtn);
        SynBtn = (Button) qoutePerView.findViewById(R.id.synfilterBtn);
        perQuoteScrollview = (ScrollView) qoutePerView.findViewById(R.id.perQuoteScrollview);
        sendAllCB = (CheckBox) qoutePerView.findViewById(R.id.sendAllCheckBox);
        mAdd_quotation_layout.addView(qoutePerView);
        qoutePerView.setVisibility(View.GONE);


        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        dateFormatter = prefs.getString("DataFormatter", "MM/DD/YYYY");
        // The stored pattern's letters are adapted to SimpleDateFormat: the default MM/DD/YYYY
        // becomes MM/dd/yyyy after Y→y and D→d. The m→M step only changes a pattern stored with
        // lowercase month letters.
        dateFormatter = dateFormatter.replace("Y", "y");
        dateFormatter = dateFormatter.replace("D", "d");
        dateFormatter = dateFormatter.replace("m", "M");
        // The saved date text is always MM/dd/yyyy; the preference pattern is only built into sdf
        // as a test. An unusable pattern makes that constructor throw, which switches to the
        // MM/dd/yyy fallback, and with three y letters SimpleDateFormat still writes the full
        // year.
        DateFormat df = new SimpleDateFormat("MM/dd/yyyy");
        Date date = new Date();
        String currentDateandTime1 = df.format(date);
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(dateFormatter);
            currentDateandTime = currentDateandTime1;
            Log.i("Home Activity", "date currentDateandTime:" + currentDateandTime);
        } catch (Exception e) {
            DateFormat df1 = new SimpleDateFormat("MM/dd/yyy");
            currentDateandTime = df1.format(date);
        }

        mCustomerSpinner.setOnClickListener(onClickCustomer);
        shipViaBtn.setOnClickListener(onClickShipVia);
        fobBtn.setOnClickListener(onClickFob);

        SavedQoutes.setOnClickListener(onClickSaveToDB);

        customerList = new ArrayList<CustomerDetails>();
        customerDetailsBillToArr = new ArrayList<CustomerDetails>();
        customerAdressArray = new ArrayList<String>();
        customerName = new ArrayList<String>();

        // This order is relied on: setQuotesView maps the stored codes O, D and anything else back
        // to positions 0, 1 and 2. savedQuoteToDb maps the button text back to those codes.
        fobArray.add("Origin");
        fobArray.add("Destination");
        fobArray.add("EXW Houston");
        // Both lists must be filled before the menus below are built from them.
        getSpectCustomer();
        getShipViaDetail();

        // A non-zero quotation number starts the cart loader. Its onPostExecute runs on the main
        // thread only after onCreate returns, so the list adapter created below already exists
        // when setQuotesView uses it.
        if (quotationNumber != 0) {
            MyCartBtnClick();
        }

        quotePerListAdapater = new QoutePerListAdapter(this);
        qoutePerLV.setAdapter(quotePerListAdapater);

        try {
            quotesViewAdapter = new QuotesListAdapter(this);
            quotesLV.setAdapter(quotesViewAdapter);
        } catch (Exception ee) {
            Log.i("HomeActivity", "tab header view" + ee.getMessage());
        }

        quickActioncustomerBtnClicked = new QuickAction(this, 4);

        try {
            // Every menu item gets action id 1. The listeners below tell items apart by position,
            // which matches the list's index.
            for (String cN : customerName) {
                ActionItem itemCN = new ActionItem(1, cN, null);
                quickActioncustomerBtnClicked.addActionItem(itemCN);
            }
        } catch (Exception e) {
            Log.i("HomeActivity", "quickAction:" + e.getMessage());
        }

        quickActionShipVia = new QuickAction(this, 3);
        try {
            for (String shipViaNamesArr : shipViaNames) {

                ActionItem itemC = new ActionItem(1, shipViaNamesArr, null);
                quickActionShipVia.addActionItem(itemC);

            }

        } catch (Exception e) {
            Log.i("HomeActivity", "quickAction:" + e.getMessage());
        }
        quickActionFob = new QuickAction(this, 4);
        try {
            for (String fodArr : fobArray) {

                ActionItem itemC = new ActionItem(1, fodArr, null);
                quickActionFob.addActionItem(itemC);

            }

        } catch (Exception e) {
            Log.i("HomeActivity", "quickAction:" + e.getMessage());
        }

        quickActionFob.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
            public void onItemClick(QuickAction source, int pos, int actionId) {
                // pos indexes fobArray, so sltdFob follows its order.
                sltdFob = pos;
                fobBtn.setText(fobArray.get(sltdFob));
            }
        });

        quickActionShipVia.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
            public void onItemClick(QuickAction source, int pos, int actionId) {
                // pos indexes shipViaNames and therefore shipViaArray.
                sltdShip = pos;
                String shipName = shipViaNames.get(sltdShip);
                shipViaBtn.setText(shipName);
            }
        });

        quickActioncustomerBtnClicked.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
            public void onItemClick(QuickAction source, int pos, int actionId) {

                // A customer pick stores its index and marks the customer loaded, so later
                // quantity edits reload addresses. It then loads the addresses, which in turn run
                // the tax lookup.
                customerLoded = true;

                custStldPost = pos;
                isCustomerSLt = true;
                mCustomerSpinner.setText(customerName.get(custStldPost));
                CustomerDetails cD = customerList.get(custStldPost);

                getSpectCustomerBillToDetails();
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Closes the shared handle only if it is still open.
        if (database != null && database.isOpen()) {
            database.close();
        }
        super.onDestroy();
    }

    private void MyCartBtnClick() {
        // Loads the cart on the thread pool. onPreExecute shows a progress overlay and, when
        // isCustomerSLt and isEdit are both false, resets the form to its placeholders.
        // doInBackground replaces quotesArray's contents from the temporary cart tables.
        // onPostExecute redraws the list and runs the tax lookup when there are rows; otherwise it
        // fills created-by from the stored username.
        class LoadQuoteDetails extends AsyncTask<Void, Void, Void> {

            String qoute_no = "";
            MasterModal modal;

            @Override
            protected Void doInBackground(Void... params) {

                ArrayList<RightListViewModal> rightModalArray = new ArrayList<RightListViewModal>();

                System.out.println("inside is coming carttttttttt");
                rightModalArray = getAllTmpQuotes();
                // quotesArray is cleared and refilled here on the worker thread, while the adapter
                // reads it on the main thread. The list is not redrawn until onPostExecute.
                quotesArray.clear();
                quotesArray.addAll(rightModalArray);

                return null;
            }

            protected void onPreExecute() {
                SVProgressHUD.showInView(QuotationActivity.this, "Loading....", true);
                if (!isCustomerSLt && !isEdit) {
                    mCustomerSpinner.setText("Select the customer");
                    addressETxt.setText("");
                    cityETxt.setText("");
                    stateETxt.setText("");
                    postalCodeETxt.setText("");
                    phoneETxt.setText("");
                    emailETxt.setText("");
                    commentsTv.setText("");
                    shipViaBtn.setText("Select the Ship Via");
                    fobBtn.setText("Select the Fob");
                    ShippingTv.setText("");
                    taxTv.setText("");
                    totalAmountTv.setText("");
                    createdByTv.setText("ram");
                    quoteTextView.setText("Quote #         :");
                    commentsTv.setText("");
                    SubtotalTv.setText("");
                    CUST_EMAIL = " ";

                }
                super.onPreExecute();
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);

                setQuotesView();
                // Tax, and through it the totals, are recalculated only when the cart has rows.
                if (quotesArray != null && quotesArray.size() > 0) {
                    getTaxAmountOfCustomer();
                }
                if (quotesArray != null && quotesArray.size() == 0) {
                    createdByTv.setText(PreferenceManager.getDefaultSharedPreferences(QuotationActivity.this).getString("username", ""));
                }
                SVProgressHUD.dismiss(QuotationActivity.this);

            }

        }

        LoadQuoteDetails lQuote = new LoadQuoteDetails();
        lQuote.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    public void setQuotesView() {

        // The list gets a fixed height of 120 pixels per row, or 106 per row above six rows. For
        // example, 5 rows give 600, 7 rows give 742, and an empty cart gives 0.
        int hightHeight = 120 * quotesArray.size();
        if (quotesArray.size() > 6) {
            hightHeight = 106 * quotesArray.size();
        }
        Log.i("", "quotesArray.size " + quotesArray.size());
        android.widget.LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, hightHeight);
        quotesLV.setLayoutParams(params);

        quotesViewAdapter.clear();
        quotesViewAdapter.addAll(quotesArray);
        quotesViewAdapter.notifyDataSetChanged();

        // Header fields come from row 0 only. STATUS "1" reads as synced; any other value, null
        // included, reads as not synced.
        if (quotesArray.size() > 0) {
            RightListViewModal rightListViewModal = quotesArray.get(0);
            qouteNoTv.setText(rightListViewModal.getQUOTE_NO());
            pdfBtnTag = rightListViewModal.getQUOTE_NO();
            createdDateTv.setText(rightListViewModal.getUPDATE_DATE());
            if (rightListViewModal.getSTATUS() != null) {
                if (rightListViewModal.getSTATUS().equals("1")) {
                    quoteStatusTv.setText(" Synced");
                } else {
                    quoteStatusTv.setText("Not Synced");
                }
            } else {
                quoteStatusTv.setText("Not Synced");
            }

        }

        // Stored values of the selected saved quote override the form. Its QUOTE_REF_NO replaces
        // the quote number only when its STATUS is "1".
        if (seletedQuote > -1 && qoutePermantList.size() > seletedQuote) {

            MasterModal md = qoutePermantList.get(seletedQuote);
            if (md.getSTATUS().equals("1")) {
                qouteNoTv.setText(md.getQUOTE_REF_NO());
                pdfBtnTag = md.getQUOTE_REF_NO();
            }
            createdByTv.setText(md.getCREATE_USER());
            SubtotalTv.setText(md.getSUBTOTAL_AMOUNT());
            ShippingTv.setText(md.getSHIPPING_AMOUNT());
            taxTv.setText(md.getTAX_AMOUNT());
            totalAmountTv.setText(md.getAMOUNT());
            commentsTv.setText(md.getNOTES());
            int shipcount = 0;
            // Scans every ship-via entry for the stored SHIP_ID. If several match, the last one
            // sets the button and sltdShip; if none match, both keep their previous values.
            for (ShipModal model : shipViaArray) {
                if (model.getSHIP_ID().equals(md.getSHIP_ID())) {
                    shipViaBtn.setText(model.getSHIP_VIA());
                    sltdShip = shipcount;
                }
                shipcount++;
            }

            // FOB codes map back to fobArray positions: O gives 0, D gives 1, and any other code
            // gives 2.
            if (md.getFOB().equals("O")) {
                fobBtn.setText("Origin");
                sltdFob = 0;
            } else if (md.getFOB().equals("D")) {
                fobBtn.setText("Destination");
                sltdFob = 1;
            } else {
                fobBtn.setText("EXW Houston");
                sltdFob = 2;
            }

        }

    }

    /**
     * Returns the stored lines of quote qN. The same join of detail, item and master rows runs
     * against TGMA_ITEM_MAST and then against TGMA_ITEM_GET_GROUP, and the results are appended in
     * that order, so an item number present in both tables yields two rows.
     */
    public ArrayList<RightListViewModal> getQuotes(String qN) {

        ArrayList<RightListViewModal> allTmpQuotesQuery = new ArrayList<RightListViewModal>();
        String selGrop = "Select A.UOM_ID,A.LOCATION_ID,A.ITEM_NO,B.ITEM_DESC,B.TAXABLE,B.ITEM_DESC_LONG, A.ITEM_AVG_COST,A.ITEM_IMAGE,A.ORD_QTY,A.ITEM_PRICE,A.ITEM_PRICE2,A.ITEM_PRICE3,A.ITEM_STD_COST,A.PRICE_OPTION,A.QUOTE_NO,A.UPDATE_USER,A.UPDATE_DATE,C.CONTACT_ID,C.CUST_ID, C.FOB, C.SHIP_ID,C.STATUS,C.AMOUNT,C.TAX_AMOUNT,C.SHIPPING_AMOUNT,C.SUBTOTAL_AMOUNT from TGMA_QUOTE_DETL A ,TGMA_ITEM_MAST B,TGMA_QUOTE_MAST C where A.QUOTE_NO =? and A.ITEM_NO = B.ITEM_NO and C.QUOTE_NO =?";
        // The two queries differ in their item table and in where CONTACT_ID sits in the column
        // list. Column order does not matter because getQuotesQuery reads columns by name. Both
        // placeholders take qN, and the master row is matched only through that number.
        String selPR = "Select A.UOM_ID,A.LOCATION_ID,A.ITEM_NO,B.ITEM_DESC,B.TAXABLE,B.ITEM_DESC_LONG, A.ITEM_AVG_COST,A.ITEM_IMAGE,A.ORD_QTY,A.ITEM_PRICE,A.ITEM_PRICE2,A.ITEM_PRICE3,A.ITEM_STD_COST,A.PRICE_OPTION,A.QUOTE_NO,A.UPDATE_USER,A.UPDATE_DATE,C.CUST_ID, C.FOB,C.CONTACT_ID, C.SHIP_ID,C.STATUS,C.AMOUNT,C.TAX_AMOUNT,C.SHIPPING_AMOUNT,C.SUBTOTAL_AMOUNT from TGMA_QUOTE_DETL A ,TGMA_ITEM_GET_GROUP B,TGMA_QUOTE_MAST C where A.QUOTE_NO =? and A.ITEM_NO = B.ITEM_NO and C.QUOTE_NO =?";
        String[] quoteArgs = new String[]{String.valueOf(qN), String.valueOf(qN)};
        allTmpQuotesQuery.addAll(getQuotesQuery(new String(selGrop), quoteArgs));
        allTmpQuotesQuery.addAll(getQuotesQuery(new String(selPR), quoteArgs));
        return allTmpQuotesQuery;

    }

    /**
     * Maps each result row by column name into a RightListViewModal. An empty result gives an
     * empty list and leaves price_option as it was.
     */
    private ArrayList<RightListViewModal> getQuotesQuery(String qry, String[] args) {

        int columnIndex = 0, columnIndex1 = 0, columnIndex2 = 0, columnIndex3 = 0, columnIndex4 = 0, columnIndex5 = 0, columnIndex6 = 0, columnIndex7 = 0, columnIndex8 = 0, columnIndex9 = 0, columnIndex10 = 0, columnIndex11 = 0, columnIndex12 = 0, columnIndex13 = 0, columnIndex14 = 0, columnIndex15 = 0, columnIndex16 = 0, columnIndex17 = 0, columnIndex18 = 0, columnIndex19 = 0, columnIndex20 = 0, columnIndex21 = 0, columnIndex22 = 0, columnIndex23 = 0, columnIndex24 = 0, columnIndex25 = 0;
        ArrayList<RightListViewModal> allTmpQuotesQuery = new ArrayList<RightListViewModal>();
        Cursor cA2 = database.rawQuery(qry, args);
        cA2.moveToFirst();
        if (!cA2.isAfterLast()) {
            do {
                String ORD_QTY, ITEM_PRICE, ITEM_PRICE3, ITEM_PRICE2, UPDATE_DATE, UPDATE_USER, QUOTE_NO, ITEM_DESC, ITEM_IMAGE, ITEM_AVG_COST, ITEM_NO, CUST_ID, TAXABLE, ITEM_DESC_LONG, FOB, SHIP_ID, STATUS, AMOUNT, TAX_AMOUNT, SHIPPING_AMOUNT, SUBTOTAL_AMOUNT, CONTACT_ID, LOCATION_ID, UOM_ID, ITEM_STD_COST;
                columnIndex = cA2.getColumnIndex("ITEM_NO");
                columnIndex1 = cA2.getColumnIndex("ITEM_AVG_COST");
                columnIndex2 = cA2.getColumnIndex("ITEM_IMAGE");
                columnIndex3 = cA2.getColumnIndex("ORD_QTY");
                columnIndex4 = cA2.getColumnIndex("ITEM_PRICE");
                columnIndex5 = cA2.getColumnIndex("ITEM_DESC");
                columnIndex6 = cA2.getColumnIndex("QUOTE_NO");
                columnIndex7 = cA2.getColumnIndex("UPDATE_USER");
                columnIndex8 = cA2.getColumnIndex("UPDATE_DATE");
                columnIndex9 = cA2.getColumnIndex("CUST_ID");
                columnIndex10 = cA2.getColumnIndex("TAXABLE");
                columnIndex11 = cA2.getColumnIndex("ITEM_DESC_LONG");
                columnIndex12 = cA2.getColumnIndex("FOB");
                columnIndex13 = cA2.getColumnIndex("SHIP_ID");
                columnIndex14 = cA2.getColumnIndex("STATUS");
                columnIndex15 = cA2.getColumnIndex("AMOUNT");
                columnIndex16 = cA2.getColumnIndex("TAX_AMOUNT");
                columnIndex17 = cA2.getColumnIndex("SHIPPING_AMOUNT");
                columnIndex18 = cA2.getColumnIndex("SUBTOTAL_AMOUNT");
                columnIndex19 = cA2.getColumnIndex("CONTACT_ID");
                columnIndex20 = cA2.getColumnIndex("ITEM_PRICE2");
                columnIndex21 = cA2.getColumnIndex("ITEM_PRICE3");
                columnIndex22 = cA2.getColumnIndex("PRICE_OPTION");
                columnIndex23 = cA2.getColumnIndex("LOCATION_ID");
                columnIndex24 = cA2.getColumnIndex("UOM_ID");
                columnIndex25 = cA2.getColumnIndex("ITEM_STD_COST");

                ITEM_NO = cA2.getString(columnIndex);
                ITEM_AVG_COST = cA2.getString(columnIndex1);
                ITEM_IMAGE = cA2.getString(columnIndex2);
                ORD_QTY = cA2.getString(columnIndex3);
                ITEM_PRICE = cA2.getString(columnIndex4);
                ITEM_DESC = cA2.getString(columnIndex5);
                QUOTE_NO = cA2.getString(columnIndex6);
                UPDATE_USER = cA2.getString(columnIndex7);
                UPDATE_DATE = cA2.getString(columnIndex8);
                CUST_ID = cA2.getString(columnIndex9);
                TAXABLE = cA2.getString(columnIndex10);
                ITEM_DESC_LONG = cA2.getString(columnIndex11);

                FOB = cA2.getString(columnIndex12);
                SHIP_ID = cA2.getString(columnIndex13);
                STATUS = cA2.getString(columnIndex14);
                AMOUNT = cA2.getString(columnIndex15);
                TAX_AMOUNT = cA2.getString(columnIndex16);
                SHIPPING_AMOUNT = cA2.getString(columnIndex17);
                SUBTOTAL_AMOUNT = cA2.getString(columnIndex18);
                CONTACT_ID = cA2.getString(columnIndex19);
                ITEM_PRICE2 = cA2.getString(columnIndex20);
                ITEM_PRICE3 = cA2.getString(columnIndex21);
                String p_o = cA2.getString(columnIndex22);

                LOCATION_ID = cA2.getString(columnIndex23);
                UOM_ID = cA2.getString(columnIndex24);
                ITEM_STD_COST = cA2.getString(columnIndex25);

                // Each row overwrites the shared price_option, so after the loop it holds the last
                // row's PRICE_OPTION. A null or non-numeric value makes Integer.parseInt throw
                // NumberFormatException.
                price_option = Integer.parseInt(p_o);

                RightListViewModal rVM = new RightListViewModal();
                rVM.setITEM_NO(ITEM_NO);
                rVM.setITEM_AVG_NO(ITEM_AVG_COST);
                rVM.setITEM_IMAGE(ITEM_IMAGE);
                rVM.setQuantity(ORD_QTY);
                rVM.setPrice(ITEM_PRICE);
                rVM.setITEM_STD_COST(ITEM_STD_COST);
                rVM.setITEM_PRICE(ITEM_PRICE);
                rVM.setITEM_PRICE2(ITEM_PRICE2);
                rVM.setITEM_PRICE3(ITEM_PRICE3);
                rVM.setITEM_DESC(ITEM_DESC);
                rVM.setQUOTE_NO(QUOTE_NO);
                rVM.setUPDATE_DATE(UPDATE_DATE);
                rVM.setUPDATE_USER(UPDATE_USER);
                rVM.setCUST_ID(CUST_ID);
                rVM.setTAXABLE(TAXABLE);
                rVM.setITEM_DESC_LONG(ITEM_DESC_LONG);
                rVM.setFOB(FOB);
                rVM.setSHIP_ID(SHIP_ID);
                rVM.setSTATUS(STATUS);
                rVM.setAMOUNT(AMOUNT);
                rVM.setTAX_AMOUNT(TAX_AMOUNT);
                rVM.setSHIPPING_AMOUNT(SHIPPING_AMOUNT);
                rVM.setSUBTOTAL_AMOUNT(SUBTOTAL_AMOUNT);
                rVM.setCONTACT_ID(CONTACT_ID);
                rVM.setPRICE_OPTION(p_o);
                rVM.setLOCATION_ID(LOCATION_ID);
                rVM.setUOM_ID(UOM_ID);
                allTmpQuotesQuery.add(rVM);

            } while (cA2.moveToNext());
        }
        cA2.close();
        return allTmpQuotesQuery;
    }

    /**
     * Reads the whole temporary cart twice. Joined to TGMA_ITEM_MAST, the three prices come from
     * the cart row and the standard cost from the item. Joined to TGMA_ITEM_GET_GROUP, prices and
     * standard cost all come from the group item. Rows from the first query come first, and no
     * PRICE_OPTION is set on any of them.
     */
    public ArrayList<RightListViewModal> getAllTmpQuotes() {

        ArrayList<RightListViewModal> allTmpQuotesQuery = new ArrayList<RightListViewModal>();
        String query = "select A.UOM_ID,A.LOCATION_ID,A.ITEM_NO,B.ITEM_DESC, A.ITEM_AVG_COST,A.ITEM_IMAGE,A.ORD_QTY,A.ITEM_PRICE,A.ITEM_PRICE2,A.ITEM_PRICE3,B.ITEM_STD_COST,A.QUOTE_NO,A.UPDATE_USER,A.UPDATE_DATE,B.TAXABLE,B.ITEM_DESC_LONG from TMP_TGMA_QUOTE_DETL A, TGMA_ITEM_MAST B where A.ITEM_NO = B.ITEM_NO";
        String queryGrp = "select A.UOM_ID,A.LOCATION_ID,A.ITEM_NO,B.ITEM_DESC, A.ITEM_AVG_COST,A.ITEM_IMAGE,A.ORD_QTY,B.ITEM_PRICE,B.ITEM_PRICE2,B.ITEM_STD_COST,B.ITEM_PRICE3,A.QUOTE_NO,A.UPDATE_USER,A.UPDATE_DATE,B.TAXABLE,B.ITEM_DESC_LONG from TMP_TGMA_QUOTE_DETL A, TGMA_ITEM_GET_GROUP B where A.ITEM_NO = B.ITEM_NO";
        // There are no arguments, so every row of TMP_TGMA_QUOTE_DETL with a matching item is
        // read, whatever its QUOTE_NO.
        Cursor cA2 = database.rawQuery(query, null);
        cA2.moveToFirst();
        if (!cA2.isAfterLast()) {
            do {
                String ORD_QTY, ITEM_PRICE, ITEM_PRICE3, ITEM_PRICE2, UPDATE_DATE, UPDATE_USER, QUOTE_NO, ITEM_DESC, ITEM_IMAGE, ITEM_AVG_COST, ITEM_NO, TAXABLE,ITEM_DESC_LONG,LOCATION_ID,UOM_ID,ITEM_STD_COST;
                int columnIndex = cA2.getColumnIndex("ITEM_NO");
                int columnIndex1 = cA2.getColumnIndex("ITEM_AVG_COST");
                int columnIndex2 = cA2.getColumnIndex("ITEM_IMAGE");
                int columnIndex3 = cA2.getColumnIndex("ORD_QTY");
                int columnIndex4 = cA2.getColumnIndex("ITEM_PRICE");
                int columnIndex5 = cA2.getColumnIndex("ITEM_PRICE2");
                int columnIndex6 = cA2.getColumnIndex("ITEM_PRICE3");
                int columnIndex7 = cA2.getColumnIndex("ITEM_DESC");
                int columnIndex8 = cA2.getColumnIndex("QUOTE_NO");
                int columnIndex9 = cA2.getColumnIndex("UPDATE_USER");
                int columnIndex10 = cA2.getColumnIndex("UPDATE_DATE");
                int columnIndex11 = cA2.getColumnIndex("TAXABLE");
                int columnIndex12 = cA2.getColumnIndex("ITEM_DESC_LONG");
                int columnIndex13 = cA2.getColumnIndex("LOCATION_ID");
                int columnIndex14 = cA2.getColumnIndex("UOM_ID");
                int columnIndex15 = cA2.getColumnIndex("ITEM_STD_COST");
                ITEM_NO = cA2.getString(columnIndex);
                ITEM_AVG_COST = cA2.getString(columnIndex1);
                ITEM_IMAGE = cA2.getString(columnIndex2);
                ORD_QTY = cA2.getString(columnIndex3);
                ITEM_PRICE = cA2.getString(columnIndex4);
                ITEM_DESC = cA2.getString(columnIndex7);
                QUOTE_NO = cA2.getString(columnIndex8);
                UPDATE_USER = cA2.getString(columnIndex9);
                UPDATE_DATE = cA2.getString(columnIndex10);
                TAXABLE = cA2.getString(columnIndex11);
                ITEM_DESC_LONG = cA2.getString(columnIndex12);
                ITEM_PRICE2 = cA2.getString(columnIndex5);
                ITEM_PRICE3 = cA2.getString(columnIndex6);
                LOCATION_ID = cA2.getString(columnIndex13);
                UOM_ID = cA2.getString(columnIndex14);
                ITEM_STD_COST = cA2.getString(columnIndex15);
                RightListViewModal rVM = new RightListViewModal();
                rVM.setITEM_NO(ITEM_NO);
                // The average cost is stored under both setters.
                rVM.setITEM_AVG_NO(ITEM_AVG_COST);
                rVM.setITEM_AVG_COST(ITEM_AVG_COST);
                rVM.setITEM_IMAGE(ITEM_IMAGE);
                rVM.setQuantity(ORD_QTY);
                rVM.setPrice(ITEM_PRICE);
                rVM.setITEM_STD_COST(ITEM_STD_COST);
                rVM.setITEM_DESC(ITEM_DESC);
                rVM.setQUOTE_NO((QUOTE_NO));
                rVM.setUPDATE_DATE(UPDATE_DATE);
                rVM.setUPDATE_USER(UPDATE_USER);
                rVM.setTAXABLE(TAXABLE);
                rVM.setITEM_DESC_LONG(ITEM_DESC_LONG);
                rVM.setITEM_PRICE(ITEM_PRICE);
                rVM.setITEM_PRICE2(ITEM_PRICE2);
                rVM.setITEM_PRICE3(ITEM_PRICE3);
                rVM.setLOCATION_ID(LOCATION_ID);
                rVM.setUOM_ID(UOM_ID);
                allTmpQuotesQuery.add(rVM);

            } while (cA2.moveToNext());
        }
        cA2.close();

        Cursor cA22 = database.rawQuery(queryGrp, null);
        cA22.moveToFirst();
        if (!cA22.isAfterLast()) {
            do {
                String ORD_QTY, ITEM_PRICE, ITEM_PRICE3, ITEM_PRICE2, UPDATE_DATE, UPDATE_USER, QUOTE_NO, ITEM_DESC, ITEM_IMAGE, ITEM_AVG_COST, ITEM_NO, TAXABLE,ITEM_DESC_LONG,LOCATION_ID,UOM_ID,ITEM_STD_COST;
                int columnIndex = cA22.getColumnIndex("ITEM_NO");
                int columnIndex1 = cA22.getColumnIndex("ITEM_AVG_COST");
                int columnIndex2 = cA22.getColumnIndex("ITEM_IMAGE");
                int columnIndex3 = cA22.getColumnIndex("ORD_QTY");
                int columnIndex4 = cA22.getColumnIndex("ITEM_PRICE");
                int columnIndex5 = cA22.getColumnIndex("ITEM_PRICE2");
                int columnIndex6 = cA22.getColumnIndex("ITEM_PRICE3");
                int columnIndex7 = cA22.getColumnIndex("ITEM_DESC");
                int columnIndex8 = cA22.getColumnIndex("QUOTE_NO");
                int columnIndex9 = cA22.getColumnIndex("UPDATE_USER");
                int columnIndex10 = cA22.getColumnIndex("UPDATE_DATE");
                int columnIndex11 = cA22.getColumnIndex("TAXABLE");
                int columnIndex12 = cA22.getColumnIndex("ITEM_DESC_LONG");
                int columnIndex13 = cA22.getColumnIndex("LOCATION_ID");
                int columnIndex14 = cA22.getColumnIndex("UOM_ID");
                int columnIndex15 = cA22.getColumnIndex("ITEM_STD_COST");
                ITEM_NO = cA22.getString(columnIndex);
                ITEM_AVG_COST = cA22.getString(columnIndex1);
                ITEM_IMAGE = cA22.getString(columnIndex2);
                ORD_QTY = cA22.getString(columnIndex3);
                ITEM_PRICE = cA22.getString(columnIndex4);
                ITEM_DESC = cA22.getString(columnIndex7);
                QUOTE_NO = cA22.getString(columnIndex8);
                UPDATE_USER = cA22.getString(columnIndex9);
                UPDATE_DATE = cA22.getString(columnIndex10);
                TAXABLE = cA22.getString(columnIndex11);
                ITEM_DESC_LONG = cA22.getString(columnIndex12);
                ITEM_PRICE2 = cA22.getString(columnIndex5);
                ITEM_PRICE3 = cA22.getString(columnIndex6);
                LOCATION_ID = cA22.getString(columnIndex13);
                UOM_ID = cA22.getString(columnIndex14);
                ITEM_STD_COST = cA22.getString(columnIndex15);
                RightListViewModal rVM = new RightListViewModal();
                rVM.setITEM_NO(ITEM_NO);
                rVM.setITEM_AVG_NO(ITEM_AVG_COST);
                rVM.setITEM_AVG_COST(ITEM_AVG_COST);
                rVM.setITEM_IMAGE(ITEM_IMAGE);
                rVM.setQuantity(ORD_QTY);
                rVM.setPrice(ITEM_PRICE);
                rVM.setITEM_DESC(ITEM_DESC);
                rVM.setQUOTE_NO((QUOTE_NO));
                rVM.setUPDATE_DATE(UPDATE_DATE);
                rVM.setUPDATE_USER(UPDATE_USER);
                rVM.setTAXABLE(TAXABLE);
                rVM.setITEM_DESC_LONG(ITEM_DESC_LONG);
                rVM.setITEM_PRICE(ITEM_PRICE);
                rVM.setITEM_PRICE2(ITEM_PRICE2);
                rVM.setITEM_PRICE3(ITEM_PRICE3);
                rVM.setLOCATION_ID(LOCATION_ID);
                rVM.setUOM_ID(UOM_ID);
                rVM.setITEM_STD_COST(ITEM_STD_COST);
                allTmpQuotesQuery.add(rVM);

            } while (cA22.moveToNext());
        }
        cA22.close();


        return allTmpQuotesQuery;

    }

    private void getShipViaDetail() {
        // Rebuilds both ship-via lists from TGMA_SHIP_VIA in the order the cursor returns rows.
        // The query has no ORDER BY, so menu positions follow that order.
        shipViaArray = new ArrayList<ShipModal>();
        shipViaNames = new ArrayList<String>();
        String query = "SELECT * from TGMA_SHIP_VIA";
        Cursor shipViaCursor = database.rawQuery(query, null);
        shipViaCursor.moveToFirst();
        if (!shipViaCursor.isAfterLast()) {
            do {
                String SHIP_ID, SHIP_VIA;
                int columnIndex0 = shipViaCursor.getColumnIndex("SHIP_ID");
                int columnIndex1 = shipViaCursor.getColumnIndex("SHIP_VIA");
                SHIP_ID = shipViaCursor.getString(columnIndex0);
                SHIP_VIA = shipViaCursor.getString(columnIndex1);
                ShipModal sM = new ShipModal();
                sM.setSHIP_ID(SHIP_ID);
                sM.setSHIP_VIA(SHIP_VIA);
                shipViaArray.add(sM);
                shipViaNames.add(SHIP_VIA);

            } while (shipViaCursor.moveToNext());
        }
        shipViaCursor.close();
    }

    protected void getSpectCustomerBillToDetails() {
        // Runs only after a customer pick. It keeps one record per ADDRESS_TYPE, where a later row
        // of the same type replaces an earlier one, and only rows with both STATE_ID and
        // COUNTRY_ID present. It then orders the records type D first and fills the address fields
        // from the type-D record.
        if (custStldPost > -1) {
            CustomerDetails cusID = customerList.get(custStldPost);
            HashMap<String, CustomerDetails> hM = new HashMap<String, CustomerDetails>();
            HashSet<String> adreessType = new HashSet<String>();
            customerDetailsBillToArr.clear();
            customerAdressArray.clear();

            String queryAddress = "SELECT B.EMAIL_SUB,B.EMAIL_BODY,C.CONTACT_ID,D.ADDRESS_TYPE," +
                    "C.CONTACT_ID,C.CCONT_FNAME||' '||C.CCONT_LNAME CONT_NAME, B.CUST_ADD, B.CUST_CITY," +
                    "B.COUNTRY_ID, B.STATE_ID, B.CUST_ZIP,B.CUST_COUNTY, B.CUST_PHONE, B.CUST_EMAIL, " +
                    "A.CUST_ID, A.CUST_NAME,A.TAXABLE FROM TGMA_CUST_MAST A, TGMA_CUST_ADD B, TGMA_CUST_CONT C," +
                    " TGMA_CUST_ADD_MAP D, TGMA_CUST_CONTACT_MAP E " +
                    "WHERE  B.ADDRESS_ID = D.ADDRESS_ID AND C.CONTACT_ID = E.CONTACT_ID AND B.CUST_ID = A.CUST_ID " +
                    "AND A.CUST_ID = C.CUST_ID AND IFNULL(E.CONTACT_TYPE,'Y') = 'Y' AND A.COMPANY_ID = 'SPECT'" +
                    " AND UPPER(A.CUST_ID) = UPPER(?)";
            Cursor adressCur = database.rawQuery(queryAddress, new String[]{String.valueOf(cusID.getCUST_ID())});
            // Counts every returned row, including those dropped below for missing state or
            // country. So the no-address message appears only when the query returns nothing.
            int numofCon = adressCur.getCount();
            adressCur.moveToFirst();
            if (!adressCur.isAfterLast()) {
                do {
                    String CUST_NAME, CUST_ID, CONTACT_ID, ADDRESS_TYPE, CUST_ADDRESS, CONT_NAME, CUST_CITY, STATE_ID, CUST_ZIP, CUST_PHONE, CUST_EMAIL, COUNTRY_ID, CUST_COUNTY, TAXABLE;
                    int columnIndex0 = adressCur.getColumnIndex("CONTACT_ID");
                    int columnIndex1 = adressCur.getColumnIndex("ADDRESS_TYPE");
                    int columnIndex2 = adressCur.getColumnIndex("CUST_NAME");
                    int columnIndex3 = adressCur.getColumnIndex("CUST_ID");
                    int columnIndex4 = adressCur.getColumnIndex("CUST_ADD");
                    int columnIndex5 = adressCur.getColumnIndex("CONT_NAME");
                    int columnIndex6 = adressCur.getColumnIndex("CUST_CITY");
                    int columnIndex7 = adressCur.getColumnIndex("STATE_ID");
                    int columnIndex8 = adressCur.getColumnIndex("CUST_ZIP");
                    int columnIndex9 = adressCur.getColumnIndex("CUST_PHONE");
                    int columnIndex10 = adressCur.getColumnIndex("CUST_EMAIL");
                    int columnIndex11 = adressCur.getColumnIndex("COUNTRY_ID");
                    int columnIndex12 = adressCur.getColumnIndex("CUST_COUNTY");
                    int columnIndex13 = adressCur.getColumnIndex("TAXABLE");
                    int columnIndex14 = adressCur.getColumnIndex("EMAIL_SUB");
                    int columnIndex15 = adressCur.getColumnIndex("EMAIL_BODY");
                    CUST_NAME = adressCur.getString(columnIndex2);
                    CUST_ID = adressCur.getString(columnIndex3);
                    CONTACT_ID = adressCur.getString(columnIndex0);
                    ADDRESS_TYPE = adressCur.getString(columnIndex1);
                    CUST_ADDRESS = adressCur.getString(columnIndex4);
                    CONT_NAME = adressCur.getString(columnIndex5);
                    CUST_CITY = adressCur.getString(columnIndex6);
                    STATE_ID = adressCur.getString(columnIndex7);
                    CUST_ZIP = adressCur.getString(columnIndex8);
                    CUST_PHONE = adressCur.getString(columnIndex9);
                    CUST_EMAIL = adressCur.getString(columnIndex10);
                    COUNTRY_ID = adressCur.getString(columnIndex11);
                    CUST_COUNTY = adressCur.getString(columnIndex12);
                    TAXABLE = adressCur.getString(columnIndex13);
                    // EMAIL_SUB and EMAIL_BODY are activity fields, so after the loop they hold
                    // the last row's values.
                    EMAIL_SUB = adressCur.getString(columnIndex14);
                    EMAIL_BODY = adressCur.getString(columnIndex15);
                    CustomerDetails cD = new CustomerDetails();
                    cD.setCUST_ID(CUST_ID);
                    cD.setCUST_NAME(CUST_NAME);
                    cD.setCUST_ADD(CUST_ADDRESS);
                    cD.setCONT_NAME(CONT_NAME);
                    cD.setCUST_CITY(CUST_CITY);
                    cD.setSTATE_ID(STATE_ID);
                    cD.setCUST_ZIP(CUST_ZIP);
                    cD.setCUST_PHONE(CUST_PHONE);
                    cD.setCUST_EMAIL(CUST_EMAIL);
                    cD.setCOUNTRY_ID(COUNTRY_ID);
                    cD.setCUST_COUNTY(CUST_COUNTY);
                    cD.setTAXABLE(TAXABLE);
                    cD.setCONTACT_ID(CONTACT_ID);
                    cD.setADDRESS_TYPE(ADDRESS_TYPE);
                    cD.setEMAIL_SUB(EMAIL_SUB);
                    cD.setEMAIL_BODY(EMAIL_BODY);

                    // Rows missing state or country never reach customerDetailsBillToArr, whose
                    // first entry supplies both values to every tax query.
                    if (STATE_ID != null && STATE_ID.length() > 0 && COUNTRY_ID != null && COUNTRY_ID.length() > 0) {

                        hM.put(ADDRESS_TYPE, cD);
                        adreessType.add(ADDRESS_TYPE);
                    }

                } while (adressCur.moveToNext());
            }
            adressCur.close();

            if (hM.size() > 0) {

                // First pass: type D, compared ignoring case, with an address that is not blank
                // once trailing whitespace is stripped; an all-space address becomes empty and is
                // skipped. It is added first, so it sits at index 0 for the tax lookup, and its
                // values fill the form and contact_id_selected. Iteration follows HashSet order.
                for (String k : adreessType) {

                    CustomerDetails cD = hM.get(k);
                    String str = cD.getCUST_ADD();
                    str = str.replaceFirst("\\s+$", "");

                    if (cD.getADDRESS_TYPE().equalsIgnoreCase("D")&&str.length()>0) {
                        customerDetailsBillToArr.add(cD);
                        customerAdressArray.add(cD.getCUST_ADD());
                        addressETxt.setText(cD.getCUST_ADD());
                        cityETxt.setText(cD.getCUST_CITY());
                        stateETxt.setText(cD.getSTATE_ID());
                        postalCodeETxt.setText(cD.getCUST_ZIP());
                        phoneETxt.setText(cD.getCUST_PHONE());
                        emailETxt.setText(cD.getCUST_EMAIL());
                        contact_id_selected = cD.getCONTACT_ID();
                        ADDRESS_TYPE = cD.getADDRESS_TYPE();

                    }
                }

                // Second pass appends every other type with a non-blank address after the type-D
                // entry. These records fill no form fields.
                for (String k : adreessType) {

                    CustomerDetails cD = hM.get(k);

                    String str = cD.getCUST_ADD();
                    str = str.replaceFirst("\\s+$", "");

                    if (!cD.getADDRESS_TYPE().equalsIgnoreCase("D")&&str.length()>0) {
                        customerDetailsBillToArr.add(cD);
                        customerAdressArray.add(cD.getCUST_ADD());

                    }
                }

            }

            // Tax runs whenever the query returned rows. If all of them were filtered out, the
            // list is empty and getTaxAmountOfCustomer leaves the totals unchanged.
            if (numofCon > 0) {
                getTaxAmountOfCustomer();
            } else {
                // With no rows, the customer button returns to its placeholder text.
                mCustomerSpinner.setText("Select the customer");
                Toast.makeText(this, "This customer is not having address. Please Select the Different customer.", 5).show();
            }

        }
    }

    private void getTaxAmountOfCustomer() {

        // Finds tax rates for the first stored address and passes the chosen rate to
        // calculateTaxForItem; with no address it does nothing. A customer whose TAXABLE is not
        // "Y" gets rate 0 at once. Otherwise up to four lookups run, each only if the previous one
        // found no rows: state, ZIP and country; state, city and country; state, county and
        // country with no city or ZIP; then state and country alone.
        if (customerDetailsBillToArr != null && customerDetailsBillToArr.size() > 0) {
            taxArray = new ArrayList<TaxDetails>();
            taxTotalArry = new ArrayList<String>();
            CustomerDetails cd = customerDetailsBillToArr.get(0);
            int count = 0;

            if (!cd.getTAXABLE().equals("Y")) {
                float tax = 0;
                calculateTaxForItem(tax);
                return;
            }

            // TOTAL_TAX sums the three rates, treating nulls as 0, and multiplies by 100. So a
            // state rate of 0.0625 with null city and county gives 6.25, the percentage
            // calculateTaxForItem expects.
            String queryTax = "SELECT STATE_ID, COUNTY, CITY, ZIP, COUNTRY_ID, STATE_TAX, CITY_TAX, COUNTY_TAX,  (ifnull(STATE_TAX,0) + ifnull(CITY_TAX,0) +  ifnull(COUNTY_TAX,0)) * 100 TOTAL_TAX  FROM TGMA_CUSTOMIZE_TAX WHERE UPPER(STATE_ID) = UPPER(?) AND  ZIP = ? AND COUNTRY_ID = ?";
            // String.valueOf turns a null field into the text "null", which the query then
            // compares against.
            count = taxQueryExe(queryTax, new String[]{String.valueOf(cd.getSTATE_ID()), String.valueOf(cd.getCUST_ZIP()), String.valueOf(cd.getCOUNTRY_ID())});
            if (count == 0) {
                queryTax = "SELECT STATE_ID, COUNTY, CITY, ZIP,COUNTRY_ID, STATE_TAX,  CITY_TAX,  COUNTY_TAX,  (ifnull(STATE_TAX,0) + ifnull(CITY_TAX,0) +  ifnull(COUNTY_TAX,0)) * 100 TOTAL_TAX  FROM TGMA_CUSTOMIZE_TAX WHERE UPPER(STATE_ID) = UPPER(?) AND UPPER(CITY) = UPPER(?)  AND COUNTRY_ID = ?";
                count = taxQueryExe(queryTax, new String[]{String.valueOf(cd.getSTATE_ID()), String.valueOf(cd.getCUST_CITY()), String.valueOf(cd.getCOUNTRY_ID())});
            }
            if (count == 0) {
                queryTax = "SELECT STATE_ID, COUNTY, CITY, ZIP, COUNTRY_ID, STATE_TAX,  CITY_TAX,  COUNTY_TAX,  (ifnull(STATE_TAX,0) + ifnull(CITY_TAX,0) +  ifnull(COUNTY_TAX,0)) * 100 TOTAL_TAX  FROM TGMA_CUSTOMIZE_TAX  WHERE UPPER(STATE_ID) = UPPER(?) AND UPPER(COUNTY) = UPPER(?) AND COUNTRY_ID = ? AND CITY IS NULL AND ZIP IS NULL ";
                count = taxQueryExe(queryTax, new String[]{String.valueOf(cd.getSTATE_ID()), String.valueOf(cd.getCUST_COUNTY()), String.valueOf(cd.getCOUNTRY_ID())});

            }
            if (count == 0) {
                queryTax = "SELECT STATE_ID, COUNTY, CITY, ZIP, COUNTRY_ID, STATE_TAX, CITY_TAX, COUNTY_TAX,  (ifnull(STATE_TAX,0) + ifnull(CITY_TAX,0) +  ifnull(COUNTY_TAX,0)) * 100 TOTAL_TAX  FROM TGMA_CUSTOMIZE_TAX WHERE UPPER(STATE_ID) = UPPER(?) AND COUNTRY_ID = ? AND CITY IS NULL AND ZIP IS NULL AND COUNTY IS NULL";
                count = taxQueryExe(queryTax, new String[]{String.valueOf(cd.getSTATE_ID()), String.valueOf(cd.getCOUNTRY_ID())});
            }

            // drop duplicate tax rates before offering them
            Set<String> yourSet = new HashSet<String>();

            // count is taken before this step, so it can exceed the number of choices. The set
            // also drops query order: rows 8.25, 7.5, 8.25 offer two rates in HashSet order.
            yourSet.addAll(taxTotalArry);

            taxTotalArry.clear();

            taxTotalArry.addAll(yourSet);

            if (count > 0) {
                CharSequence dialogList[] = taxTotalArry.toArray(new CharSequence[taxTotalArry.size()]);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Pick Tax for the Customer");
                builder.setItems(dialogList, new DialogInterface.OnClickListener()

                {
                    public void onClick(DialogInterface dialog, int item) {
                        // item indexes the de-duplicated list the dialog was built from. The
                        // chosen text is parsed as the percentage.
                        calculateTaxForItem(Float.parseFloat(taxTotalArry.get(item)));
                    }
                });
                builder.show();
            } else {
                // No matching rate at any level means a rate of 0.
                float tax = 0;
                calculateTaxForItem(tax);
            }

        }

    }

    private int taxQueryExe(String qry, String[] args) {

        // Runs one rate query and appends any rows to taxArray and taxTotalArry through addTotax.
        // The returned row count decides whether the caller tries the next, broader lookup.
        Cursor crzo = database.rawQuery(qry, args);
        crzo.moveToFirst();
        int count = crzo.getCount();
        if (crzo.getCount() > 0) {
            addTotax(crzo);
        }
        crzo.close();
        return count;
    }

    private void addTotax(Cursor cA2) {

        int columnIndex = cA2.getColumnIndex("STATE_ID");
        int columnIndex1 = cA2.getColumnIndex("COUNTY");
        int columnIndex2 = cA2.getColumnIndex("CITY");
        int columnIndex3 = cA2.getColumnIndex("ZIP");
        int columnIndex4 = cA2.getColumnIndex("COUNTRY_ID");
        int columnIndex5 = cA2.getColumnIndex("STATE_TAX");
        int columnIndex6 = cA2.getColumnIndex("CITY_TAX");
        int columnIndex7 = cA2.getColumnIndex("COUNTY_TAX");
        int columnIndex8 = cA2.getColumnIndex("TOTAL_TAX");


        // Rewinds the cursor, which taxQueryExe has already moved, then appends one TaxDetails and
        // one TOTAL_TAX string per row. Both lists must already have been created by
        // getTaxAmountOfCustomer.
        cA2.moveToFirst();
        if (!cA2.isAfterLast()) {
            do {
                String STATE_ID, COUNTY, CITY, ZIP, COUNTRY_ID, STATE_TAX, CITY_TAX, COUNTY_TAX, TOTAL_TAX;
                STATE_ID = cA2.getString(columnIndex);
                COUNTY = cA2.getString(columnIndex1);
                CITY = cA2.getString(columnIndex2);
                ZIP = cA2.getString(columnIndex3);
                COUNTRY_ID = cA2.getString(columnIndex4);
                STATE_TAX = cA2.getString(columnIndex5);
                CITY_TAX = cA2.getString(columnIndex6);
                COUNTY_TAX = cA2.getString(columnIndex7);
                TOTAL_TAX = cA2.getString(columnIndex8);

                TaxDetails tD = new TaxDetails();
                tD.setSTATE_ID(STATE_ID);
                tD.setCOUNTY(COUNTY);
                tD.setCITY(CITY);
                tD.setZIP(ZIP);
                tD.setCOUNTRY_ID(COUNTRY_ID);
                tD.setSTATE_TAX(STATE_TAX);
                tD.setCITY_TAX(CITY_TAX);
                tD.setCOUNTY_TAX(COUNTY_TAX);
                tD.setTOTAL_TAX(TOTAL_TAX);
                taxArray.add(tD);
                taxTotalArry.add(TOTAL_TAX);
            } while (cA2.moveToNext());
        }
        cA2.close();
    }

    private void calculateTaxForItem(float tax) {

        // Recomputes subtotal, tax and total from quotesArray with the given percentage, treating
        // zero or negative rates as 0. For example, a taxable row at 10 × 3 and a non-taxable row
        // at 5 × 2, at rate 8.25, give subtotal 40 and tax of about 2.475.
        if (tax <= 0) {
            tax = 0;
        }

        float itemTotal = 0, taxAmount = 0, subTotal = 0, totalAmount = 0;
        for (RightListViewModal rListViewModal : quotesArray) {

            // The unit price comes from the column price_option selects. A missing or empty price
            // leaves cPri empty, and Float.parseFloat then throws NumberFormatException.
            String cPri = "";
            if (price_option == 1) {
                if (rListViewModal.getITEM_PRICE() != null && rListViewModal.getITEM_PRICE().length() > 0) {
                    cPri = rListViewModal.getITEM_PRICE();
                }

            } else if (price_option == 2) {
                if (rListViewModal.getITEM_PRICE2() != null && rListViewModal.getITEM_PRICE2().length() > 0) {
                    cPri = rListViewModal.getITEM_PRICE2();
                }
            } else if (price_option == 3) {
                if (rListViewModal.getITEM_PRICE3() != null && rListViewModal.getITEM_PRICE3().length() > 0) {
                    cPri = rListViewModal.getITEM_PRICE3();
                }
            }
            // A price without a decimal point gets ".00" appended, so "12" becomes "12.00"; the
            // parsed value is the same.
            if (cPri != null && cPri.length() > 0 && (!cPri.contains(".")) && cPri.lastIndexOf('.') == -1) {
                cPri = cPri + ".00";
            }
            // The quantity must be a whole-number string, since Integer.parseInt parses it.
            itemTotal = Float.parseFloat(cPri) * Integer.parseInt(rListViewModal.getQuantity());
            subTotal = subTotal + itemTotal;

            // Only rows whose TAXABLE is exactly "Y" add tax; other rows still count toward the
            // subtotal.
            if (rListViewModal.getTAXABLE().equals("Y")) {
                // Tax for a taxable row is the line total × rate / 100, with the rate as a
                // percentage: 200 at 8.25 gives 16.5.
                taxAmount = taxAmount + ((itemTotal / 100) * tax);
            }
        }

        // Tax is shown as Float's own text, not with two fixed decimals.
        taxTv.setText(Float.toString(taxAmount));


        // An empty shipping field is set to "00.00", which parses as 0. Any other text there must
        // parse as a float for the total.
        if (ShippingTv.length() == 0) {

            ShippingTv.setText("00.00");
        }

        // nf formats with exactly two decimals and the locale's grouping: 1234.5 becomes 1,234.50
        // in a US locale. That text is what savedQuoteToDb later stores as the subtotal.
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMinimumFractionDigits(2);
        nf.setMaximumFractionDigits(2);

        totalAmount = subTotal + taxAmount + Float.parseFloat(ShippingTv.getText().toString());
        String totamt = nf.format(subTotal);
        StringBuilder sb = new StringBuilder(totamt);
        if (subTotal > 0) {
            SubtotalTv.setText(sb);
        } else {
            SubtotalTv.setText("0.00");
        }
        if (isNewQuote || quotesArray.size() > 0) {
        }

        // Float.toString gives a decimal point for finite values, so the total is not rounded to
        // two places; 40 plus 2.475 shows as about 42.475.
        String amt = Float.toString(totalAmount);
        if ((!amt.contains(".")) && amt.lastIndexOf('.') == -1) {
            amt = amt + ".00";
        }
        totalAmountTv.setText(amt);

        // When a saved quote is selected, its in-memory master object receives the new subtotal
        // and tax as plain float text and the formatted total (0.00 when not positive). The
        // rebuild keeps every other element in place, and nothing is written to the database here.
        if (seletedQuote > -1) {
            ArrayList<MasterModal> masterArray = new ArrayList<MasterModal>();
            MasterModal md = qoutePermantList.get(seletedQuote);
            md.setSUBTOTAL_AMOUNT(Float.toString(subTotal));
            md.setTAX_AMOUNT(Float.toString(taxAmount));
            if (totalAmount > 0) {
                md.setAMOUNT(nf.format(totalAmount));
            } else {
                md.setAMOUNT(nf.format(0.0));
            }

            int uc = 0;
            for (MasterModal model : qoutePermantList) {

                if (seletedQuote == uc) {
                    masterArray.add(md);
                } else {
                    masterArray.add(model);
                }
                uc++;
            }
            qoutePermantList.clear();
            qoutePermantList.addAll(masterArray);

        }

    }

    private void getSpectCustomer() {
        // Refills customerList and customerName together from TGMA_CUST_MAST, sorted by
        // upper-cased name. Rows whose STATUS is 'X' are left out; a null STATUS counts as 'Y' and
        // is kept.
        customerList.clear();
        customerName.clear();
        // The STATUS test applies to every row listed, whether it matches on COMPANY_ID or on
        // an ID or name containing SPECT.
        String query = "SELECT CUST_NAME, CUST_ID, PRICE_OPTION,TERMS_ID,EMP_NAME" +
                " FROM TGMA_CUST_MAST WHERE IFNULL(STATUS,'Y') != 'X' AND " +
                "(COMPANY_ID = 'SPECT' OR (UPPER(CUST_ID) LIKE UPPER('%SPECT%') " +
                "OR UPPER(CUST_NAME) LIKE UPPER('%SPECT%') ))" +
                " ORDER BY UPPER(CUST_NAME)";
        Cursor cA3 = database.rawQuery(query, null);
        cA3.moveToFirst();
        if (!cA3.isAfterLast()) {
            do {
                String CUST_NAME, CUST_ID, PRICE_OPTION, TERMS_ID, EMP_NAME;
                int columnIndex0 = cA3.getColumnIndex("CUST_NAME");
                int columnIndex1 = cA3.getColumnIndex("CUST_ID");
                int columnIndex2 = cA3.getColumnIndex("PRICE_OPTION");
                int columnIndex3 = cA3.getColumnIndex("TERMS_ID");
                int columnIndex4 = cA3.getColumnIndex("EMP_NAME");

                CUST_NAME = cA3.getString(columnIndex0);
                CUST_ID = cA3.getString(columnIndex1);
                PRICE_OPTION = cA3.getString(columnIndex2);
                TERMS_ID = cA3.getString(columnIndex3);
                EMP_NAME = cA3.getString(columnIndex4);
                CustomerDetails cD = new CustomerDetails();
                cD.setCUST_ID(CUST_ID);
                cD.setCUST_NAME(CUST_NAME);
                cD.setPRICE_OPTION(PRICE_OPTION);
                cD.setTERMS_ID(TERMS_ID);
                cD.setEMP_NAME(EMP_NAME);
                customerList.add(cD);
                customerName.add(CUST_NAME);

            } while (cA3.moveToNext());
        }
        cA3.close();

    }

    /**
     * Moves the cart from TMP_TGMA_QUOTE_DETL into TGMA_QUOTE_DETL, writes one TGMA_QUOTE_MAST row
     * and shows the unsynced list. Returns "0" when a required choice is missing or the cart is
     * empty, otherwise the quote number.
     */
    protected String savedQuoteToDb() {
        // The progress overlay shown here is dismissed before each early return and before the
        // success message.
        SVProgressHUD.showInView(QuotationActivity.this, "Saving", true);

        // Checks run in order: customer, ship-via, FOB, then cart contents, and the first failure
        // stops the save with a toast. The customer check compares the button's text with its
        // placeholder.
        if (mCustomerSpinner.getText().equals("Select the customer")) {
            Toast.makeText(this, "Please Select the Customer", 5).show();

            SVProgressHUD.dismiss(QuotationActivity.this);
            return "0";
        }

        if (sltdShip == -1) {
            Toast.makeText(this, "Please Select the Ship Via", 5).show();
            SVProgressHUD.dismiss(QuotationActivity.this);

            return "0";
        }
        if (sltdFob == -1) {
            Toast.makeText(this, "Please Select the Fob.", 5).show();
            SVProgressHUD.dismiss(QuotationActivity.this);
            return "0";

        }
        // Clearing customerLoded stops later quantity edits from reloading the customer's
        // addresses.
        customerLoded = false;
        ArrayList<RightListViewModal> allTmpQuotesQuery = new ArrayList<RightListViewModal>();
        // Every temporary cart row is copied, whatever its QUOTE_NO, and all are deleted
        // afterwards.
        String query = "Select * From TMP_TGMA_QUOTE_DETL";
        Cursor cA4 = database.rawQuery(query, null);
        cA4.moveToFirst();
        // An empty cart has no quote number, so nothing is saved.
        if (cA4.isAfterLast()) {
            cA4.close();
            Toast.makeText(this, "No item Selected!", 5).show();
            SVProgressHUD.dismiss(QuotationActivity.this);
            return "0";
        }
        // QUOTE_NO ends as the value from the last temp row and is reused for the master row.
        String QUOTE_NO = null;
        if (!cA4.isAfterLast()) {
            do {
                ContentValues insertCValues = new ContentValues();
                String SR_NO, ITEM_NO, ORD_QTY, ITEM_AVG_COST, UPDATE_DATE, UPDATE_USER, ITEM_IMAGE, ITEM_PRICE, HIDE_PRICE, ITEM_STD_COST;

                int columnIndex0 = cA4.getColumnIndex("QUOTE_NO");
                int columnIndex = cA4.getColumnIndex("SR_NO");
                int columnIndex1 = cA4.getColumnIndex("ITEM_NO");
                int columnIndex2 = cA4.getColumnIndex("ITEM_AVG_COST");
                int columnIndex3 = cA4.getColumnIndex("ITEM_IMAGE");
                int columnIndex4 = cA4.getColumnIndex("ORD_QTY");
                int columnIndex5 = cA4.getColumnIndex("ITEM_PRICE");
                int columnIndex8 = cA4.getColumnIndex("UPDATE_USER");
                int columnIndex9 = cA4.getColumnIndex("UPDATE_DATE");
                int columnIndex10 = cA4.getColumnIndex("HIDE_PRICE");
                int columnIndex11 = cA4.getColumnIndex("ITEM_STD_COST");


                QUOTE_NO = cA4.getString(columnIndex0);
                // EMailSendBTNTAG follows QUOTE_NO row by row and ends with the same value.
                EMailSendBTNTAG = QUOTE_NO;
                SR_NO = cA4.getString(columnIndex);
                ITEM_NO = cA4.getString(columnIndex1);
                ITEM_AVG_COST = cA4.getString(columnIndex2);
                ITEM_IMAGE = cA4.getString(columnIndex3);
                ORD_QTY = cA4.getString(columnIndex4);
                ITEM_PRICE = cA4.getString(columnIndex5);
                UPDATE_USER = cA4.getString(columnIndex8);
                UPDATE_DATE = cA4.getString(columnIndex9);
                HIDE_PRICE = cA4.getString(columnIndex10);
                ITEM_STD_COST = cA4.getString(columnIndex11);

                insertCValues.put("QUOTE_NO", QUOTE_NO);
                insertCValues.put("SR_NO", SR_NO);
                insertCValues.put("ITEM_NO", ITEM_NO);
                insertCValues.put("ITEM_AVG_COST", ITEM_AVG_COST);
                insertCValues.put("ITEM_IMAGE", ITEM_IMAGE);
                insertCValues.put("ORD_QTY", ORD_QTY);
                insertCValues.put("ITEM_STD_COST", ITEM_STD_COST);


                // Price columns come from the first row in quotesArray with the same ITEM_NO, so
                // prices edited on screen are saved instead of the cart table's ITEM_PRICE. When
                // no row matches, the price, option, location, unit, taxable and description
                // columns are left out of the insert.
                for (RightListViewModal model : quotesArray) {
                    if (model.getITEM_NO().equals(ITEM_NO)) {
                        insertCValues.put("ITEM_PRICE", model.getITEM_PRICE());
                        insertCValues.put("ITEM_PRICE2", model.getITEM_PRICE2());
                        insertCValues.put("ITEM_PRICE3", model.getITEM_PRICE3());
                        insertCValues.put("PRICE_OPTION", price_option);
                        float sP = 0;
                        if (price_option == 1) {
                            sP = Float.parseFloat(model.getITEM_PRICE());
                        } else if (price_option == 2) {
                            sP = Float.parseFloat(model.getITEM_PRICE2());
                        } else {
                            sP = Float.parseFloat(model.getITEM_PRICE3());
                        }
                        insertCValues.put("LOCATION_ID", model.getLOCATION_ID());
                        insertCValues.put("UOM_ID", model.getUOM_ID());
                        insertCValues.put("TAXABLE", model.getTAXABLE());
                        // The detail row's ITEM_DESC receives the item's long description.
                        insertCValues.put("ITEM_DESC", model.getITEM_DESC_LONG());
                        break;
                    }

                }

                insertCValues.put("UPDATE_USER", UPDATE_USER);
                insertCValues.put("UPDATE_DATE", UPDATE_DATE);
                insertCValues.put("HIDE_PRICE", HIDE_PRICE);


                // insert reports failure by returning -1 rather than throwing, and the loop moves
                // on to the next row either way.
                database.insert("TGMA_QUOTE_DETL", null, insertCValues);

            } while (cA4.moveToNext());
        }
        cA4.close();
        // Emptying the temporary table means the next cart load starts with no rows.
        database.delete("TMP_TGMA_QUOTE_DETL", null, null);

        // custStldPost is the index set by the customer menu.
        CustomerDetails cD = customerList.get(custStldPost);
        ShipModal sM = new ShipModal();
        // sltdShip is at least 0 here because of the check above, so every branch ends with the
        // same entry, shipViaArray at sltdShip.
        if (sltdShip >= 0) {
            sM = shipViaArray.get(sltdShip);
        }

        if (sltdShip > 0 && sltdShip <= shipViaArray.size()) {
            sM = shipViaArray.get(sltdShip);
        } else {
            sM = shipViaArray.get(sltdShip);
        }

        ContentValues insertCValues = new ContentValues();
        insertCValues.put("QUOTE_NO", QUOTE_NO);
        insertCValues.put("QUOTE_TYPE", "Sample");
        insertCValues.put("QUOTE_DATE", currentDateandTime);
        // FOB is stored as a code taken from the button text: Origin gives O, Destination gives D,
        // anything else gives H. setQuotesView reads O and D back and treats any other code as EXW
        // Houston.
        String fob = fobBtn.getText().equals("Origin") ? "O" : fobBtn.getText().equals("Destination") ? "D" : "H";
        insertCValues.put("FOB", fob);
        // Tax, total, shipping and subtotal are stored as the form's displayed text, so a subtotal
        // can carry grouping, such as 1,234.50.
        insertCValues.put("TAX_AMOUNT", taxTv.getText().toString());
        insertCValues.put("NOTES", commentsTv.getText().toString());
        insertCValues.put("AMOUNT", totalAmountTv.getText().toString());
        // UPDATE_USER receives the customer's name, while CREATE_USER below comes from the
        // username preference.
        insertCValues.put("UPDATE_USER", cD.getCUST_NAME());
        insertCValues.put("UPDATE_DATE", currentDateandTime);
        if (sM == null) {
            insertCValues.put("SHIP_ID", sM.getSHIP_ID().toString());
        } else {
            insertCValues.put("SHIP_ID", shipViaArray.get(sltdShip).getSHIP_ID());
        }
        insertCValues.put("CUST_ID", cD.getCUST_ID());
        insertCValues.put("COMPANY_ID", "SPECT");
        insertCValues.put("CREATE_USER", PreferenceManager.getDefaultSharedPreferences(this).getString("username", ""));
        insertCValues.put("CREATE_DATE", currentDateandTime);
        // STATUS "0" marks the quote as not synced; the saved-quote list shows "1" as synced.
        insertCValues.put("STATUS", "0");
        insertCValues.put("SHIPPING_AMOUNT", ShippingTv.getText().toString());
        insertCValues.put("SUBTOTAL_AMOUNT", SubtotalTv.getText().toString());
        insertCValues.put("CONTACT_ID", contact_id_selected);
        insertCValues.put("ADDRESS_TYPE", ADDRESS_TYPE);
        insertCValues.put("Revision", "0");

        database.insert("TGMA_QUOTE_MAST", null, insertCValues);

        SVProgressHUD.dismiss(QuotationActivity.this);
        SVProgressHUD.showInViewWithoutIndicator(QuotationActivity.this, "Saved Successfully", 1.5f);
        // Swaps the form for the list of unsynced quotes, which now includes the one just saved.
        setQoutePerListView(0);
        return QUOTE_NO;
    }

    private void setQoutePerListView(int i) {

        // Hides the quote form, shows the saved-quote panel and reloads qoutePermantList from
        // TGMA_QUOTE_MAST, highest QUOTE_NO first. An i of 0 or more keeps rows whose STATUS
        // equals i; a negative i keeps all rows. The sync button, select-all box and list height
        // are then set from the rows read.
        mAdd_quotation_layout1.setVisibility(View.GONE);
        qoutePerView.setVisibility(View.VISIBLE);
        SVProgressHUD.showInView(QuotationActivity.this, "Loading...", true);
        qoutePermantList.clear();
        String query = "";
        Boolean sendAll = false;
        if (i >= 0) {
            // i is an int, so the text built here is always a number. SQLite reads a double-quoted
            // token that names no column as a string literal, so this compares STATUS with text
            // such as "0".
            query = "Select * From  TGMA_QUOTE_MAST where STATUS = \"" + i + "\" order by QUOTE_NO Desc";
        } else {
            query = "Select * From  TGMA_QUOTE_MAST order by QUOTE_NO Desc ";
        }

        Cursor cA5 = database.rawQuery(query, null);
        cA5.moveToFirst();
        if (!cA5.isAfterLast()) {
            do {
                String CREATE_USER, AMOUNT, CREATE_DATE, STATUS, QUOTE_NO, QUOTE_REF_NO, TAX_AMOUNT, SHIP_ID, SUBTOTAL_AMOUNT, SHIPPING_AMOUNT, NOTES, FOB, CUST_ID, CONTACT_ID, ADDRESS_TYPE, Revision;
                int columnIndex = cA5.getColumnIndex("QUOTE_NO");
                int columnIndex1 = cA5.getColumnIndex("CREATE_USER");
                int columnIndex2 = cA5.getColumnIndex("AMOUNT");
                int columnIndex3 = cA5.getColumnIndex("CREATE_DATE");
                int columnIndex4 = cA5.getColumnIndex("STATUS");
                int columnIndex5 = cA5.getColumnIndex("QUOTE_REF_NO");
                int columnIndex6 = cA5.getColumnIndex("TAX_AMOUNT");
                int columnIndex7 = cA5.getColumnIndex("SHIP_ID");
                int columnIndex8 = cA5.getColumnIndex("SUBTOTAL_AMOUNT");
                int columnIndex9 = cA5.getColumnIndex("SHIPPING_AMOUNT");
                int columnIndex10 = cA5.getColumnIndex("NOTES");
                int columnIndex11 = cA5.getColumnIndex("FOB");
                int columnIndex12 = cA5.getColumnIndex("CUST_ID");
                int columnIndex13 = cA5.getColumnIndex("CONTACT_ID");
                int columnIndex14 = cA5.getColumnIndex("ADDRESS_TYPE");
                int columnIndex15 = cA5.getColumnIndex("Revision");

                QUOTE_NO = cA5.getString(columnIndex);
                CREATE_USER = cA5.getString(columnIndex1);
                AMOUNT = cA5.getString(columnIndex2);
                CREATE_DATE = cA5.getString(columnIndex3);
                STATUS = cA5.getString(columnIndex4);
                QUOTE_REF_NO = cA5.getString(columnIndex5);
                TAX_AMOUNT = cA5.getString(columnIndex6);
                SHIP_ID = cA5.getString(columnIndex7);
                SUBTOTAL_AMOUNT = cA5.getString(columnIndex8);
                SHIPPING_AMOUNT = cA5.getString(columnIndex9);
                NOTES = cA5.getString(columnIndex10);
                FOB = cA5.getString(columnIndex11);
                CUST_ID = cA5.getString(columnIndex12);
                CONTACT_ID = cA5.getString(columnIndex13);
                ADDRESS_TYPE = cA5.getString(columnIndex14);
                Revision = cA5.getString(columnIndex15);

                MasterModal mM = new MasterModal();
                mM.setQUOTE_NO(QUOTE_NO);
                mM.setCREATE_USER(CREATE_USER);
                mM.setAMOUNT(AMOUNT);
                mM.setCREATE_DATE(CREATE_DATE);
                mM.setSTATUS(STATUS);
                mM.setQUOTE_REF_NO(QUOTE_REF_NO);
                mM.setTAX_AMOUNT(TAX_AMOUNT);
                mM.setSHIP_ID(SHIP_ID);
                mM.setSUBTOTAL_AMOUNT(SUBTOTAL_AMOUNT);
                mM.setSHIPPING_AMOUNT(SHIPPING_AMOUNT);
                mM.setNOTES(NOTES);
                mM.setFOB(FOB);
                mM.setCUST_ID(CUST_ID);
                mM.setCONTACT_ID(CONTACT_ID);
                mM.setADDRESS_TYPE(ADDRESS_TYPE);
                mM.setRevision(Revision);

                qoutePermantList.add(mM);

                // At this point sendAll only records whether any row is unsynced, which makes the
                // sync button visible below.
                if (mM.getSTATUS().equals("0")) {
                    sendAll = true;
                }

            } while (cA5.moveToNext());
        }

        cA5.close();

        if(sendAll){
            SynBtn.setVisibility(View.VISIBLE);
        }

        // true while every listed quote is already synced
        sendAll = true;
        nonSynQuoteCount = 0;
        for (MasterModal mM : qoutePermantList) {
            if (mM.getSTATUS().equals("0")) {
                sendAll = false;
                nonSynQuoteCount++;
            }
        }
        // The select-all box is hidden when no listed quote is unsynced, and it always starts
        // unticked. For statuses 0, 1, 0, nonSynQuoteCount is 2 and the box shows.
        if (sendAll) {
            sendAllCB.setVisibility(View.GONE);
        } else {
            sendAllCB.setVisibility(View.VISIBLE);
        }
        sendAllCB.setChecked(false);

        quotePerListAdapater.clear();
        quotePerListAdapater.addAll(qoutePermantList);
        quotePerListAdapater.notifyDataSetChanged();
        SVProgressHUD.dismiss(QuotationActivity.this);
        qoutePerLV.setScrollX(0);
        perQuoteScrollview.scrollTo(-20, 0);
        // The list height is 120 pixels per quote plus 30, so 4 quotes give 510.
        int hightHeight = 120 * qoutePermantList.size() + 30;
        android.widget.LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, hightHeight);
        qoutePerLV.setLayoutParams(params);
    }

    /**
     * Draws each cart row by reading quotesArray at its position, not the adapter's own copy, so
     * quotesArray must not change without setQuotesView refilling the adapter. Each row offers a
     * quantity menu and a unit-price dialog, and both end in quantitySpinner.
     */
    public class QuotesListAdapter extends ArrayAdapter<RightListViewModal> {
        public QuotesListAdapter(Context homeActivity) {
            super(homeActivity, 0);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.activity_qoutes_listview, null);
            }

            TextView pidTV = (TextView) convertView.findViewById(R.id.qProductIdTxtv);
            TextView qDescriptionTxtv = (TextView) convertView.findViewById(R.id.qDescriptionTxtv);
            Button qQuantityBtn = (Button) convertView.findViewById(R.id.qQuantityBtn);
            qQuantityBtn.setTag(position);
            Button qUnitPriceTxtv = (Button) convertView.findViewById(R.id.qUnitPriceTxtv);
            // The unit-price button's tag is a String because its click handler casts it to
            // String. The quantity menu keeps its own Integer tag.
            qUnitPriceTxtv.setTag(Integer.toString(position));
            TextView qPriceTxtv = (TextView) convertView.findViewById(R.id.qPriceTxtv);
            RightListViewModal rListViewModal = quotesArray.get(position);

            if (isEdit) {
                qUnitPriceTxtv.setEnabled(true);
            }

            NumberFormat nf = NumberFormat.getNumberInstance();
            nf.setMinimumFractionDigits(2);
            nf.setMaximumFractionDigits(2);

            // ordQ and pr both take the unit price for the current price option, and the line
            // total is that price times the quantity. With no price for that option, all three
            // stay 0.
            float ordQ = 0, pr = 0, itemtotal = 0;

            if (price_option == 1) {
                if (rListViewModal.getITEM_PRICE() != null && rListViewModal.getITEM_PRICE().length() > 0) {
                    ordQ = Float.parseFloat(rListViewModal.getITEM_PRICE());
                    pr = Float.parseFloat(rListViewModal.getITEM_PRICE());
                    itemtotal = pr * Integer.parseInt(rListViewModal.getQuantity());
                }
            } else if (price_option == 2) {
                if (rListViewModal.getITEM_PRICE2() != null && rListViewModal.getITEM_PRICE2().length() > 0) {
                    ordQ = Float.parseFloat(rListViewModal.getITEM_PRICE2());
                    pr = Float.parseFloat(rListViewModal.getITEM_PRICE2());
                    itemtotal = pr * Integer.parseInt(rListViewModal.getQuantity());
                }
            } else if (price_option == 3) {
                if (rListViewModal.getITEM_PRICE3() != null && rListViewModal.getITEM_PRICE3().length() > 0) {
                    ordQ = Float.parseFloat(rListViewModal.getITEM_PRICE3());
                    pr = Float.parseFloat(rListViewModal.getITEM_PRICE3());
                    itemtotal = pr * Integer.parseInt(rListViewModal.getQuantity());
                }
            }

            // A new menu of quantities 1 to 100 is built for each drawn row and tagged with the
            // row's position. Menu position 0 means quantity 1, because quantitySpinner adds one.
            final QuickAction quickQuantityBtn = new QuickAction(QuotationActivity.this, 4);
            quickQuantityBtn.setTag(position);
            try {
                for (int i = 1; i <= 100; i++) {
                    String item = Integer.toString(i);
                    ActionItem itemC = new ActionItem(1, item, null);
                    quickQuantityBtn.addActionItem(itemC);
                }
            } catch (Exception e) {
                Log.i("HomeActivity", "quickAction:" + e.getMessage());
            }

            quickQuantityBtn.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
                public void onItemClick(QuickAction source, int pos, int actionId) {
                    int position = (Integer) quickQuantityBtn.getTag();
                    // true marks a quantity change, so the row's price is kept.
                    quantitySpinner(pos, position, 0, true);
                }
            });

            qQuantityBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isEdit) {
                        quickQuantityBtn.show(view);
                    }
                }
            });

            pidTV.setText(rListViewModal.getITEM_NO());
            qDescriptionTxtv.setText(rListViewModal.getITEM_DESC());
            qQuantityBtn.setText(rListViewModal.getQuantity());
            qPriceTxtv.setText("$" + nf.format(itemtotal));


            // The unit price shows with two decimals and grouping, such as $1,234.50; the price
            // dialog receives that text.
            qUnitPriceTxtv.setText("$" + nf.format(ordQ));
            qUnitPriceTxtv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Edits are offered only while isEdit is true. The displayed price text, with
                    // its $ and commas, seeds the dialog.
                    if (isEdit) {
                        String qUnitPri = ((Button) view).getText().toString();
                        String position = (String) view.getTag();
                        alertviewForUnitprice(qUnitPri, position);
                    }
                }
            });

            return convertView;
        }

        /**
         * Shows a non-cancellable dialog seeded with the shown price. On OK, it passes the parsed
         * amount to quantitySpinner as a price change for the row at position.
         */
        protected void alertviewForUnitprice(final String qUnitPri, final String position) {
            // get prompts.xml view
            LayoutInflater li = LayoutInflater.from(QuotationActivity.this);
            View promptsView = li.inflate(R.layout.prompts, null);


            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(QuotationActivity.this);

            alertDialogBuilder.setView(promptsView);
            final EditText userInput = (EditText) promptsView
                    .findViewById(R.id.editTextDialogUserInput);
            userInput.setText(qUnitPri);
            userInput.setSelection(qUnitPri.length());
            userInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {

                    // reformat the typed digits as a dollar amount with two decimals
                    if (!s.toString().matches(
                            "^\\$(\\d{1,3}(\\,\\d{3})*|(\\d+))(\\.\\d{2})?$")) {
                        // Typing 6 after $1,234.50 gives $1,234.506, which fails the pattern. Its
                        // digits 1234506 get a point before the last two, giving $12345.06, which
                        // matches, so the setText below does not loop again. Deleting the last
                        // digit of $12.50 gives $1.25.
                        String cashAmount = "" + s.toString().replaceAll("[^\\d]", "");
                        StringBuilder cashAmountBuilder = new StringBuilder(cashAmount);

                        // Leading zeros are dropped while more than three digits remain, then
                        // short input is padded to three digits. So 0057 becomes 057 (0.57), and 7
                        // becomes 007 (0.07).
                        while (cashAmountBuilder.length() > 3 && cashAmountBuilder.charAt(0) == '0') {
                            cashAmountBuilder.deleteCharAt(0);
                        }
                        while (cashAmountBuilder.length() < 3) {
                            cashAmountBuilder.insert(0, '0');
                        }
                        cashAmountBuilder.insert(cashAmountBuilder.length() - 2, '.');
                        cashAmountBuilder.insert(0, '$');

                        cashAmount = cashAmountBuilder.toString();
                        // Text longer than 11 characters is cut to its first 11.
                        if (cashAmount.length() > 10) {
                            cashAmount = cashAmount.substring(0, 11);
                        }

                        // setText fires this watcher again, and the repeat stops once the text
                        // matches the pattern.
                        userInput.setText(cashAmount);

                        userInput.setSelection(userInput.getText().toString().length());

                    }

                }

                @Override
                public void afterTextChanged(final Editable s) {
                }
            });
            // set dialog message
            alertDialogBuilder
                    .setCancelable(false)
                    .setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Removes $ and grouping commas before parsing, so $1,234.50
                                    // becomes 1234.5. position is the String tag from the
                                    // unit-price button.
                                    String unitPrice = userInput.getText().toString().replace("$", "").replace(",", "");
                                    quantitySpinner(0, Integer.parseInt(position), Float.parseFloat(unitPrice), false);
                                }
                            })
                    .setNegativeButton("Cancel",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });

            AlertDialog alertDialog = alertDialogBuilder.create();

            alertDialog.show();
        }


        protected void quantitySpinner(int qu, int position, float sP, Boolean isSP) {

            // Applies one edit to the cart row at position, then refreshes the totals and the
            // visible row. With isSP true, qu is a menu position and the quantity becomes qu + 1,
            // so position 4 sets 5. With isSP false, the quantity stays and sP replaces the
            // current option's price, but only if that price was non-empty. Positions past the end
            // of quotesArray are ignored.
            if (quotesArray.size() > position) {

                qu = qu + 1;
                RightListViewModal rlVModal = quotesArray.get(position);
                if (!isSP) {
                    qu = Integer.parseInt(rlVModal.getQuantity());
                }
                if (price_option == 1) {
                    if (rlVModal.getITEM_PRICE() != null && rlVModal.getITEM_PRICE().length() > 0) {
                        float rlVSP = Float.parseFloat(rlVModal.getITEM_PRICE());
                        if (!isSP) {
                            rlVModal.setITEM_PRICE(Float.toString(sP));
                        }
                    }
                } else if (price_option == 2) {
                    if (rlVModal.getITEM_PRICE2() != null && rlVModal.getITEM_PRICE2().length() > 0) {
                        float rlVSP = Float.parseFloat(rlVModal.getITEM_PRICE2());
                        if (!isSP) {
                            rlVModal.setITEM_PRICE2(Float.toString(sP));
                        }
                    }
                } else if (price_option == 3) {
                    if (rlVModal.getITEM_PRICE3() != null && rlVModal.getITEM_PRICE3().length() > 0) {
                        float rlVSP = Float.parseFloat(rlVModal.getITEM_PRICE3());
                        if (!isSP) {
                            rlVModal.setITEM_PRICE3(Float.toString(sP));
                        }
                    }
                }
                if (isSP) {
                    rlVModal.setQuantity(Integer.toString(qu));
                }
                // The list is rebuilt with the same row object at its index, so order and length
                // are unchanged.
                int cC = 0;
                ArrayList<RightListViewModal> arr = new ArrayList<RightListViewModal>();
                for (RightListViewModal eachModel : quotesArray) {
                    if (position == cC) {
                        arr.add(rlVModal);
                    } else {
                        arr.add(eachModel);
                    }
                    cC++;
                }
                quotesArray.clear();
                quotesArray.addAll(arr);
                // Totals are refreshed through the address reload only after a customer pick, or
                // directly through the tax lookup when isQuoteList is true. With neither, the form
                // totals keep their old values. Either path may open the tax-rate dialog again.
                if (!isQuoteList) {
                    if (customerLoded)
                        getSpectCustomerBillToDetails();
                } else {
                    getTaxAmountOfCustomer();
                }
                // getChildAt counts from the first visible row, so a row scrolled off screen gives
                // null and is left for the next getView.
                final View qunantityV = quotesLV.getChildAt(position - quotesLV.getFirstVisiblePosition());
                if (qunantityV == null) {
                    return;
                }

                Button qUnitPriceTxtv = (Button) qunantityV.findViewById(R.id.qUnitPriceTxtv);
                Button qQuantityBtn = (Button) qunantityV.findViewById(R.id.qQuantityBtn);
                TextView qPriceTxtv = (TextView) qunantityV.findViewById(R.id.qPriceTxtv);

                qQuantityBtn.setText(Integer.toString(qu));

                // itemtotal starts from ITEM_PRICE and is then recomputed from the column
                // price_option selects.
                float itemtotal = Float.parseFloat(rlVModal.getITEM_PRICE()) * Integer.parseInt(rlVModal.getQuantity());
                if (price_option == 1) {
                    if (rlVModal.getITEM_PRICE() != null && rlVModal.getITEM_PRICE().length() > 0) {
                        float pr = Float.parseFloat(rlVModal.getITEM_PRICE());
                        itemtotal = pr * Integer.parseInt(rlVModal.getQuantity());
                    }
                } else if (price_option == 2) {
                    if (rlVModal.getITEM_PRICE2() != null && rlVModal.getITEM_PRICE2().length() > 0) {
                        float pr = Float.parseFloat(rlVModal.getITEM_PRICE2());
                        itemtotal = pr * Integer.parseInt(rlVModal.getQuantity());
                    }
                } else if (price_option == 3) {
                    if (rlVModal.getITEM_PRICE3() != null && rlVModal.getITEM_PRICE3().length() > 0) {
                        float pr = Float.parseFloat(rlVModal.getITEM_PRICE3());
                        itemtotal = pr * Integer.parseInt(rlVModal.getQuantity());
                    }
                }
                if (!isSP) {
                    qUnitPriceTxtv.setText("$" + Float.toString(sP));
                }
                // Unlike getView, this total is written as Float's own text, such as $37.5, not
                // with two fixed decimals.
                qPriceTxtv.setText("$" + itemtotal);

            }
        }


    }

    /**
     * Draws each saved quote by reading qoutePermantList at its position. Each row shows the
     * customer, amount, date, reference and sync status, and carries a selection box tied to
     * sendAllCB and seltdQuote.
     */
    public class QoutePerListAdapter extends ArrayAdapter<MasterModal> {
        public QoutePerListAdapter(Context qutationActivityNew) {
            super(qutationActivityNew, 0);
        }

        @Override
        public View getView(final int potion, View convertView, ViewGroup parent) {

            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.activity_qoute_per_listview, null);
            }

            Button qlQouteNBtn = (Button) convertView.findViewById(R.id.qlQouteNBtn);
            // The button and the row view both carry the position as an Integer for the click
            // handlers below.
            qlQouteNBtn.setTag(potion);
            convertView.setTag(potion);


            TextView qlCustNTxtv = (TextView) convertView.findViewById(R.id.qlCustNTxtv);
            TextView qlQuoteReffTv = (TextView) convertView.findViewById(R.id.qlQuoteReffTv);
            TextView qlQuotNTxtv = (TextView) convertView.findViewById(R.id.qlQuotNTxtv);
            TextView qldateCratedTxtv = (TextView) convertView.findViewById(R.id.qldateCratedTxtv);
            TextView qlStatusTxtv = (TextView) convertView.findViewById(R.id.qlStatusTxtv);
            Button deleteQuoteBtn = (Button) convertView.findViewById(R.id.deleteQuoteBtn);

            final CheckBox seltdCB = (CheckBox) convertView.findViewById(R.id.seltionCheckBox);
            LinearLayout sendStldAllLy = (LinearLayout) convertView.findViewById(R.id.sendStldAllLy);

            deleteQuoteBtn.setTag(potion);

            MasterModal mM = qoutePermantList.get(potion);
            qlQouteNBtn.setText(mM.getQUOTE_NO());
            seltdCB.setTag(mM.getQUOTE_NO());
            NumberFormat nf = NumberFormat.getNumberInstance();
            nf.setMinimumFractionDigits(2);
            nf.setMaximumFractionDigits(2);
            String amt = mM.getAMOUNT();
            // An amount without a decimal point gets ".00", so 40 shows as 40.00; an amount with a
            // point is shown unchanged.
            if ((!amt.contains(".")) && amt.lastIndexOf('.') == -1) {
                amt = amt + ".00";
            }

            String cusNo = mM.getCUST_ID();
            qlCustNTxtv.setText(cusNo);
            // The customer id is shown unless customerList holds a matching CUST_ID. In that case
            // the name at the same index in customerName replaces it.
            int cS = 0;
            for (CustomerDetails mRI : customerList) {
                if (cusNo.equals(mRI.getCUST_ID())) {
                    qlCustNTxtv.setText(customerName.get(cS));

                }
                cS++;
            }

            qlQuotNTxtv.setText(amt);
            qldateCratedTxtv.setText(mM.getCREATE_DATE());

            try {
                qlQuoteReffTv.setText(mM.getQUOTE_REF_NO());
            } catch (Exception e) {
                Log.i("Home", "" + e.getMessage());

            }
            // Only unsynced quotes, meaning any STATUS other than "1", show a selection box.
            if (mM.getSTATUS().equals("1")) {
                qlStatusTxtv.setText(" Synced");
                seltdCB.setVisibility(View.GONE);
            } else {
                qlStatusTxtv.setText("Not Synced");
                seltdCB.setVisibility(View.VISIBLE);
            }

            // The row's selection layout follows the select-all box, whose visibility
            // setQoutePerListView sets before it refills this adapter.
            if (sendAllCB.getVisibility() != View.VISIBLE) {
                sendStldAllLy.setVisibility(View.GONE);
            } else {
                sendStldAllLy.setVisibility(View.VISIBLE);
            }

            // While select-all is ticked, drawing a row adds its quote number to seltdQuote if the
            // quote is unsynced, and ticks the row's box.
            if (sendAllCB.isChecked()) {
                if (mM.getSTATUS().equals("0")) {
                    seltdQuote.add(mM.getQUOTE_NO());
                }
                seltdCB.setChecked(true);
            } else {
                seltdCB.setChecked(false);
            }
            seltdCB.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    String seletdQTag = (String) v.getTag();
                    if (seltdCB.isChecked()) {
                        seltdQuote.add(seletdQTag);

                    } else {
                        seltdQuote.remove(seletdQTag);

                    }
                    // Ticking the last unsynced box ticks select-all: with 2 unsynced quotes, two
                    // entries in seltdQuote equal nonSynQuoteCount.
                    if (seltdQuote.size() == nonSynQuoteCount) {
                        sendAllCB.setChecked(true);
                    } else {
                        sendAllCB.setChecked(false);
                    }
                }
            });
            qlQouteNBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    isNewQuote = false;
                    ProgressDialog pD = new ProgressDialog(QuotationActivity.this);
                    pD.setMessage("Loading...");
                    pD.setCancelable(false);
                    pD.show();
                    // The button's Integer tag becomes seletedQuote, which setQuotesView and
                    // calculateTaxForItem read.
                    int curotPosition = (Integer) v.getTag();
                    seletedQuote = curotPosition;
                    pD.dismiss();

                }
            });

            deleteQuoteBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int curotPosition = (Integer) v.getTag();
                    AlertDialog.Builder adb = new AlertDialog.Builder(QuotationActivity.this);
                    adb.setTitle("Warning!");
                    adb.setMessage("Are you sure want to delete this quote?");
                    adb.setPositiveButton("Yes", new AlertDialog.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    adb.setNegativeButton("No", null);
                    adb.create().show();
                }
            });
            convertView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    isNewQuote = false;
                    ProgressDialog pD = new ProgressDialog(QuotationActivity.this);
                    pD.setMessage("Loading...");
                    pD.setCancelable(false);
                    pD.show();
                    // The row view's tag gives the same position, and this path also records the
                    // quote number in sltdQuoteN.
                    int curotPosition = (Integer) v.getTag();
                    seletedQuote = curotPosition;
                    MasterModal mM = qoutePermantList.get(seletedQuote);
                    sltdQuoteN = mM.getQUOTE_NO();
                    pD.dismiss();

                }
            });
            return convertView;
        }

    }

}
