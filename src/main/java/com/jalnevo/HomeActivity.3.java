/*
 * Sets up the home screen that hosts the product catalogue, the quote, order and invoice editor
 * and the case list, and wires every button on it. onCreate opens the SQLite database first,
 * because the delayed UI refresh, the company date-format query and the background connectDB task
 * all read through the same database field. It then derives a date pattern and today's date, shows
 * a sync reminder when a stored due date has arrived, binds views and listeners, and finally shows
 * a loading indicator while connectDB runs from a posted Runnable. quoteOrderInvoiceInt,
 * seletedQuote, isEdit and quotesArray are shared state: the edit, cancel, email and preview
 * handlers all branch on them, so they must hold valid values before those buttons are used.
 */
package com.jalnevo;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;
import com.jalnevo.Helper.AppSettings;
import com.jalnevo.Helper.DB_Helper.DataBaseManagement;
import com.jalnevo.constants.JalnevoConstants;
import com.jalnevo.constants.Constants;
import com.jalnevo.modal.MasterModal;
import com.jalnevo.modal.RightListViewModal;
import com.jalnevo.modal.Table_models.APP_MENU;
import com.eightbitcloud.pagingscroller.Pager;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import net.danlew.android.joda.JodaTimeAndroid;

/**
 * The activity is itself the TextWatcher for searchEditTxt, and it receives connectivity callbacks
 * through NetworkStateReceiverListener once onCreate registers the receiver with this as its
 * listener.
 */
public class HomeActivity extends AppCompatActivity implements TextWatcher, LogoutInterface,NetworkStateReceiver.NetworkStateReceiverListener {


    private static final String DB_NAME = "SpectrumMockUp.sqlite";
    /**
     * Public and static, so other classes can read these values without a reference to this
     * activity; onCreate fills them from default SharedPreferences, and they are empty strings
     * when "username" or "password" was never stored.
     */
    public static String userId, password;
    private String mVersionnumber;
    QuotesViewListAdapter quotesViewListAdapter;
    DataBaseHelper dbOpenHelper;
    QuotesListAdapter quotesViewAdapter;
    ListView quotesLV;
    Button settingsBtn;
    Button synthisQuoteBtn, refereshBtn, cancelBtn, orderListBtn, posBtn, paymentBtn, invoiceListBtn, addItemMyQuote;
    Handler handler;
    FrameLayout synThisQuoteFly;
    /**
     * Replaced with a new instance on every email or preview tap instead of being reused.
     */
    CreatedPdfInBg createPdfInbgObj;
    QuickAction quickActionMenu, termsQA, accountManagerQA, closedReasonQA, divisionQA, departmentQA;
    Button homeBtn, homeback_btn, refresh_Btn,shipViaBtn,fobBtn;
    Button mAddto_invoiceBtn, mAddto_orderBtn, mAddto_quoteBtn, tSpecBtn, tincludeBtn, tassocBtn, tgalleryBtn, tDrawingBtn, tspareBtn, quoteListBtn;
    ViewFlipper tabViewFlipper;
    RelativeLayout addtoInvoiceLayout, addtoOrderLayout, addtoQuoteLayout, cartBtnLayout, clearItemLayout;
    LinearLayout orderInvoiceLy, quotetrnLy, closedLy, subcategoryLayout, searchlayout, linearLayout;
    /**
     * Static copy of the "companyname" preference, empty when that key was never stored; the
     * on-screen company label reads a different key.
     */
    public static String company;
    AVLoadingIndicatorDialogForMap AVdialog;
    Button SavedQoutes, accountManagerBtn, addActivityBtn, closedReasonBtn, convertsoBtn, createordertoInvoice, customerBtn, departmentBtn, divisionBtn, editBtn, emailSendPdfBtn;
    Button tDetailsBtn, termsBtn, invBtn, menuBtn, myChartBtn, pdfPreviewBtn, prodCaseManagementBtn, prodCataBtn;
    private Button createTransactionBtn, deliveryMangementBtn, pantryMangementBtn;
    EditText ShippingTv, SubtotalTv, commentsTv, createdByTv, createdDateTv, discountTv, qouteNoTv, quoteStatusTv, quotetTrnbtn, searchEditTxt, taxTv, totalAmountTv;
    TextView accessItemDesc, accessItemNO, detItemDesc, detItemDescLong, detItemNO, drawingItemDesc, drawingItemDescLong, drawingItemNO;
    TextView gallerItemDesc, gallerItemDescLong, gallerItemNO, incluItemNO, lastTimeTv, myChartTxtV, quoteDetailTxttv, quoteTextView, quotestatusText;
    TextView spareItemNO, specItemDesc, specItemDescLong, specetItemNO, tv_Version_number;
    private TextView mAddActivity_layout_count, mAddActivity_layout_user_count;
    View caseMangementView, tmplistBottom, tmplistTop;
    Spinner customerSpinner, menuSpinner, shipViaSpinner;
    private DataBaseManagement dataBaseManagement;
    private SQLiteDatabase database;
    /**
     * date_format holds the raw DATE_FORMAT column from TGSM_COMPANY, dateFormatter holds the
     * pattern after its letters are normalised, and currentDateandTime always ends up as today in
     * MM/dd/yyyy form.
     */
    String currentDateandTime, dateFormatter, date_format;
    /**
     * tabs is the product-detail dialog built once in onCreate; every detail, specification,
     * gallery and drawing view below is looked up inside it, not in the activity layout.
     */
    Dialog dialog, tabs;
    private Dialog dialog1;
    private Pager hrScrolling;
    ListView itemsListView, rightLV;
    private ListView listCaseManagement;
    ExpandableListView leftLV;
    private APP_MENU mApp_menu;
    private Context mContext;
    FrameLayout mRefreshframe;
    ArrayList<String> menuList;
    LinearLayout mycartLayout1, myquotelayout;
    private NetworkStateReceiver networkStateReceiver;
    StringBuilder originalDateForamtter;
    SharedPreferences preferenceShare;
    /**
     * quoteOrderInvoiceInt picks the record type the editor works on: 0 reloads through getQuotes,
     * 1 through getOrders and 2 through getInvoices, and every edit, cancel and PDF handler
     * branches on it. revision goes up by one on each Edit tap.
     */
    int quoteOrderInvoiceInt, quoteToSoConvertInt, screenHeight, screenWidth, revision;
    ArrayList<RightListViewModal> rightTmpArray;
    /**
     * Screen diagonal in inches, computed in onCreate from the pixel size divided by the physical
     * dpi on each axis.
     */
    public double sizeInInches;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_main_home_activity);
        JalnevoConstants.newValue = 1;
        // The database is opened before anything else touches it; the delayed refresh, the
        // TGSM_COMPANY query, DataBaseManagement and connectDB all share this one handle.
        dbOpenHelper = new DataBaseHelper(context, Constants.DB_NAME);
        database = dbOpenHelper.openDataBase();
        // Keeps the display awake while this activity's window is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        AVdialog = new AVLoadingIndicatorDialogForMap(context);
        // Joda-Time on Android must be initialised with a context before any of its time zone data
        // is used.
        JodaTimeAndroid.init(context);
        networkStateReceiver = new NetworkStateReceiver();
        networkStateReceiver.addListener(this);
        // Registers for CONNECTIVITY_ACTION broadcasts at runtime; Android reports a leaked
        // receiver if it is still registered when the activity is destroyed.
        this.registerReceiver(networkStateReceiver, new IntentFilter(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        mContext = this;
        JalnevoConstants.syncDataOnHomeScreen = true;
        try {

            // One-shot refresh posted once to run after AppSettings.UI_Refresh_Timmings
            // milliseconds; it does not repeat, and it does nothing unless the case management
            // view exists and is visible at that moment.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    try {
                        if (caseMangementView != null) {
                            if (caseMangementView.getVisibility() == View.VISIBLE) {
                                Log.i(Tag, "Refreshing UI from here");
                                updateLabel(txtNumberOpenedCases, txtNumberClosedCases);
                                updateLabelActivity(mAddActivity_layout_count, mAddActivity_layout_user_count);
                                JalnevoConstants.myDateTime1(HomeActivity.this);
                                displayLastSyncedOn();
                                // Indexes 0 to 3 are read as soon as the array is non-empty, so it
                                // must carry at least four entries. When all four are blank no
                                // basic search is active, and the full case list is reloaded
                                // sorted by BUG_NUMBER with the current sort direction and paging
                                // offset; otherwise the filtered search runs again with the same
                                // terms.
                                if (basicSearchStringArray.length > 0) {
                                    if (basicSearchStringArray[0].isEmpty() && basicSearchStringArray[1].isEmpty() && basicSearchStringArray[2].isEmpty() && basicSearchStringArray[3].isEmpty()) {
                                        System.out.println("OFFSETVALUES2->" + sortByOffsetValues);
                                        displayListCaseManagement(HomeActivity.this, HomeActivity.this, database, listCaseManagement, "BUG_NUMBER", "", sortASCDESC, sortByOffsetValues);
                                    } else
                                        displayFilterSearchListCases(HomeActivity.this, HomeActivity.this, database, listCaseManagement, basicSearchStringArray, "BUG_NUMBER");
                                }
                            }
                        }
                    } catch (Exception e) {
                        // A failure inside the delayed refresh is shown to the user with the
                        // exception text instead of ending the activity; the titles ending in 41
                        // and 42 tell this catch apart from the outer one.
                        e.printStackTrace();
                        AlertDialog alertDialog = new AlertDialog.Builder(HomeActivity.this).create();
                        alertDialog.setTitle("Error On UI Thread - 41");
                        alertDialog.setMessage("" + e);
                        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                            }
                        });
                        alertDialog.show();
                    }
                }
            }, AppSettings.UI_Refresh_Timmings);
        } catch (Exception e) {
            // This outer catch only covers building and scheduling the Runnable; anything thrown
            // later inside run() is handled by the inner catch above.
            e.printStackTrace();
            AlertDialog alertDialog = new AlertDialog.Builder(HomeActivity.this).create();
            alertDialog.setTitle("Error On UI Thread - 42");
            alertDialog.setMessage("" + e);
            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                }
            });
            alertDialog.show();
        }
        // Width and height are kept in raw pixels. For the diagonal, each is divided by its dpi:
        // 1920 x 1200 pixels at 240 dpi on both axes gives 8 x 5 inches, and sqrt(64 + 25) is
        // about 9.43.
        Display display = ((WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float x = dm.widthPixels / dm.xdpi;
        float y = dm.heightPixels / dm.ydpi;
        sizeInInches = Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2));
        quoteToSoConvertInt = 0;
        try {
            dataBaseManagement = new DataBaseManagement(database);

            // Walks every row of TGSM_COMPANY and keeps the DATE_FORMAT of the last one, so with
            // several rows only the final row counts, and with none date_format stays null. A
            // failing query is only printed, which leaves date_format unchanged.
            String querycomp = "Select * from TGSM_COMPANY";
            Cursor compCursor = database.rawQuery(querycomp, null);
            compCursor.moveToFirst();
            if (!compCursor.isAfterLast()) {
                do {
                    date_format = compCursor.getString(compCursor.getColumnIndex("DATE_FORMAT"));

                } while (compCursor.moveToNext());
            }
            compCursor.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        mApp_menu = getAppMenu();
        preferenceShare = PreferenceManager.getDefaultSharedPreferences(this);
        // A stored "DataFormatter" preference overrides the company table; the table value is only
        // the default, and one of the two must be non-null for the replace calls below.
        dateFormatter = preferenceShare.getString("DataFormatter", date_format);

        userId = preferenceShare.getString("username", "");
        password = preferenceShare.getString("password", "");
        // Maps the stored pattern onto SimpleDateFormat letters, where y is year, d is day of
        // month and M is month, while lower-case m would mean minutes. For example "mm/DD/YYYY"
        // becomes "MM/dd/yyyy". Because every m is upper-cased, the resulting pattern can never
        // show minutes.
        dateFormatter = dateFormatter.replace("Y", "y");
        dateFormatter = dateFormatter.replace("D", "d");
        dateFormatter = dateFormatter.replace("m", "M");
        // sdf2 fixes today and the reminder date to MM/dd/yyyy, independent of the user's pattern,
        // so both strings can be parsed and compared the same way.
        SimpleDateFormat sdf2 = new SimpleDateFormat("MM/dd/yyyy");

        company = preferenceShare.getString("companyname", "");

        originalDateForamtter = new StringBuilder(dateFormatter);
        System.out.println("getting format++++++++" + originalDateForamtter);

        String currentdate = sdf2.format(new Date());
        // Formatting today and parsing it back drops the time of day before 13 days are added.
        // "yyy" prints the full year just as "yyyy" does for four-digit years, so the first of a
        // month becomes the fourteenth.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyy");
        String storeddate = dateFormat.format(new Date());
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(dateFormat.parse(storeddate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        c.add(Calendar.DATE, Integer.parseInt("14") - 1);
        String updatedDate = new SimpleDateFormat("MM/dd/yyy").format(c.getTime());
        // The reminder is skipped entirely when the "isManual" preference is true.
        Boolean isSyncManual = preferenceShare.getBoolean("isManual", false);
        // kAlertDate is the stored sync due date. When it was never stored, the default is today
        // plus 13 days, so no reminder can appear on a first launch.
        String dateToCompare = preferenceShare.getString("kAlertDate", updatedDate);

        if (!isSyncManual) {
            try {
                // If either date fails to parse, the empty catch below swallows the exception, so
                // a malformed kAlertDate just suppresses the reminder.
                Date date11 = sdf2.parse(currentdate);
                Date date2 = sdf2.parse(dateToCompare);

                // compareTo <= 0 means the due date is today or already past. A kAlertDate ten
                // days ago shows the dialog, a kAlertDate of tomorrow does not, and nothing in
                // onCreate moves the date, so the dialog keeps appearing on each creation until
                // the stored value is later than today.
                if (date2.compareTo(date11) <= 0) {
                    System.out.println("date2 is Greater than my date1");
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(HomeActivity.this);
                    alertDialog.setTitle("Sync reminder!");
                    alertDialog.setMessage("Sync product catalogue is due today. Do you wish to sync now ?");
                    alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Intent mainIntent = new Intent(HomeActivity.this, SyncActivity1.class);
                            // commit() writes the "SyncActivity" marker synchronously before the
                            // sync screen starts, and the same key and value also travel in the
                            // Intent extras.
                            preferenceShare.edit().putString("SyncActivity", "SettingActivity").commit();
                            Bundle bundle = new Bundle();
                            bundle.putString("SyncActivity", "SettingActivity");
                            mainIntent.putExtras(bundle);
                            HomeActivity.this.startActivity(mainIntent);

                        }
                    });

                    // Setting Negative "NO" Button
                    alertDialog.setNegativeButton("No", null);
                    alertDialog.show();
                }
            } catch (Exception ex) {

            }
        }
        try {
            // Building a SimpleDateFormat throws IllegalArgumentException for an invalid pattern,
            // which sends control to the catch. Both branches leave currentDateandTime as today in
            // MM/dd/yyyy form, because "yyy" and "yyyy" print the same four-digit year.
            SimpleDateFormat sdf = new SimpleDateFormat(dateFormatter);
            currentDateandTime = currentdate;
            Log.i("Home Activity", "date currentDateandTime:" + currentDateandTime);
        } catch (Exception e) {
            currentDateandTime = new SimpleDateFormat("MM/dd/yyy").format(new Date());
            Log.i("Home Activity", "date currentDateandTime:" + currentDateandTime);
            Log.i("Home Activity", "date Exception:" + e.getMessage());
        }
        isUpdate = false;

        linearLayout = (LinearLayout) findViewById(R.id.linearLayout);
        lastTimeTv = (TextView) findViewById(R.id.syncedTimeTv);
        displayLastSyncedOn();
        prodCaseManagementBtn = (Button) findViewById(R.id.caseManagementBTn);
        deliveryMangementBtn = (Button) findViewById(R.id.deliveryManagementBtn);
        pantryMangementBtn = (Button) findViewById(R.id.pantryManagementBtn);
        invBtn = (Button) findViewById(R.id.inv_ManagementBtn);
        prodCataBtn = (Button) findViewById(R.id.productCataloguesBTn);
        quoteListBtn = (Button) findViewById(R.id.quotesListBtn);
        quoteDetailTxttv = (TextView) findViewById(R.id.quoteDetailTxttv);
        homeback_btn = (Button) findViewById(R.id.homeback_btn);
        addActivityBtn = (Button) findViewById(R.id.inv_AddActivityBtn);
        createTransactionBtn = (Button) findViewById(R.id.CreateTransactionBtn);
        mRefreshframe = (FrameLayout) findViewById(R.id.refreshframe);
        homeBtn = (Button) findViewById(R.id.home_Btn);
        refresh_Btn = (Button) findViewById(R.id.refresh_Btn);
        mAddto_invoiceBtn = (Button) findViewById(R.id.addto_invoiceBtn);
        mAddto_orderBtn = (Button) findViewById(R.id.addto_orderBtn);
        mAddto_quoteBtn = (Button) findViewById(R.id.addto_quoteBtn);

        myChartBtn = (Button) findViewById(R.id.myChartBtn);
        cartBtnLayout = (RelativeLayout) findViewById(R.id.mycartLayout);
        mycartLayout1 = (LinearLayout) findViewById(R.id.mycartLayout1);
        subcategoryLayout = (LinearLayout) findViewById(R.id.subcategoryLayout);
        searchlayout = (LinearLayout) findViewById(R.id.searchlayout);

        // The cart bar, clear-items panel and quote panel start hidden; addItemMyQuote reveals the
        // cart again only while a record is being edited.
        cartBtnLayout.setVisibility(View.GONE);

        clearItemLayout = (RelativeLayout) findViewById(R.id.clearItemLayout);
        myquotelayout = (LinearLayout) findViewById(R.id.myquotelayout);
        addtoQuoteLayout = (RelativeLayout) findViewById(R.id.addtoQuoteLayout);
        addtoOrderLayout = (RelativeLayout) findViewById(R.id.addtoOrderLayout);
        addtoInvoiceLayout = (RelativeLayout) findViewById(R.id.addtoInvoiceLayout);

        clearItemLayout.setVisibility(View.GONE);
        myquotelayout.setVisibility(View.GONE);

        orderListBtn = (Button) findViewById(R.id.orderListBtn);
        invoiceListBtn = (Button) findViewById(R.id.invoiceListBtn);
        posBtn = (Button) findViewById(R.id.posBtn);
        paymentBtn = (Button) findViewById(R.id.paymentBtn);
        searchEditTxt = (EditText) findViewById(R.id.searchEditTxt);
        // Every edit of the search field calls this activity's own TextWatcher methods.
        searchEditTxt.addTextChangedListener(this);

        LayoutInflater inflater = getLayoutInflater();

        tmplistTop = inflater.inflate(R.layout.tmp_list_header, null);
        tmplistBottom = inflater.inflate(R.layout.tmp_list_bottom, null);

        myChartTxtV = (TextView) findViewById(R.id.myChartTvtx);
        SavedQoutes = (Button) findViewById(R.id.hSaveQoutesBtn);
        cancelBtn = (Button) findViewById(R.id.cancelBtn);
        emailSendPdfBtn = (Button) findViewById(R.id.emailSendBtn);
        pdfPreviewBtn = (Button) findViewById(R.id.pdfPreviewBtn);
        convertsoBtn = (Button) findViewById(R.id.convertsoBtn);
        createordertoInvoice = (Button) findViewById(R.id.createordertoInvoice);
        leftLV = (ExpandableListView) findViewById(R.id.leftListView);
        rightLV = (ListView) findViewById(R.id.RightListView);
        itemsListView = (ListView) findViewById(R.id.itemsListView);

        // Home is drawn as the selected tab, with a highlighted background and black text, while
        // the catalogue and quote list tabs are transparent with white text.
        prodCataBtn.setBackgroundColor(Color.TRANSPARENT);
        quoteListBtn.setBackgroundColor(Color.TRANSPARENT);
        homeBtn.setBackgroundResource(R.drawable.btn_stld);
        homeBtn.setTextColor(Color.BLACK);
        prodCataBtn.setTextColor(Color.WHITE);
        quoteListBtn.setTextColor(Color.WHITE);
        addItemMyQuote = (Button) findViewById(R.id.addItemMyQuote);
        // Refresh first clears the selection styling of every tab and highlights the refresh
        // frame, then asks for confirmation. Only Yes sets isSynced and opens SyncActivity1 with
        // the same "SyncActivity" marker the reminder dialog uses; No closes the dialog and leaves
        // the refresh highlight in place.
        refresh_Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                quoteListBtn.setBackgroundColor(Color.TRANSPARENT);
                quoteListBtn.setTextColor(Color.rgb(255, 255, 255));
                prodCataBtn.setBackgroundColor(Color.TRANSPARENT);
                prodCataBtn.setTextColor(Color.rgb(255, 255, 255));
                orderListBtn.setBackgroundColor(Color.TRANSPARENT);
                orderListBtn.setTextColor(Color.rgb(255, 255, 255));
                invoiceListBtn.setBackgroundColor(Color.TRANSPARENT);
                invoiceListBtn.setTextColor(Color.rgb(255, 255, 255));
                homeBtn.setBackgroundColor(Color.TRANSPARENT);
                mRefreshframe.setBackgroundResource(R.drawable.btn_stld);
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(HomeActivity.this);
                alertDialog.setTitle("Warning!");
                alertDialog.setMessage("Do you want to refresh the data ?");
                alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent mainIntent = new Intent(HomeActivity.this, SyncActivity1.class);
                        isSynced = true;
                        preferenceShare.edit().putString("SyncActivity", "SettingActivity").commit();
                        Bundle bundle = new Bundle();
                        bundle.putString("SyncActivity", "SettingActivity");
                        mainIntent.putExtras(bundle);
                        HomeActivity.this.startActivity(mainIntent);

                    }
                });

                // Setting Negative "NO" Button
                alertDialog.setNegativeButton("No", null);

                //Now showing the alert dialog
                alertDialog.show();

            }
        });

        // Shows the category lists, search bar, cart bar and subcategories and hides the item
        // list. The catalogue is reloaded and the cart button shown only while isEdit is true and
        // quoteOrderInvoiceInt is 0, 1 or 2; all three modes take identical steps.
        addItemMyQuote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                leftLV.setVisibility(View.VISIBLE);
                rightLV.setVisibility(View.VISIBLE);
                searchlayout.setVisibility(View.VISIBLE);
                itemsListView.setVisibility(View.GONE);
                mycartLayout1.setVisibility(View.VISIBLE);

                myChartBtn.setVisibility(View.VISIBLE);
                subcategoryLayout.setVisibility(View.VISIBLE);
                if (isEdit) {
                    if (quoteOrderInvoiceInt == 0) {
                        productCataloge();
                        cartBtnLayout.setVisibility(View.VISIBLE);
                    } else if (quoteOrderInvoiceInt == 1) {
                        productCataloge();
                        cartBtnLayout.setVisibility(View.VISIBLE);
                    } else if (quoteOrderInvoiceInt == 2) {
                        productCataloge();
                        cartBtnLayout.setVisibility(View.VISIBLE);
                    }
                }

            }
        });

        orderInvoiceLy = (LinearLayout) findViewById(R.id.orderInvoiceLy);
        // Each picker button below shows its own QuickAction anchored at the tapped view; onCreate
        // adds no items to these five popups.
        termsQA = new QuickAction(this, 4);
        accountManagerQA = new QuickAction(this, 4);
        closedReasonQA = new QuickAction(this, 4);
        divisionQA = new QuickAction(this, 4);
        departmentQA = new QuickAction(this, 4);

        termsBtn = (Button) findViewById(R.id.termsSpinner);
        accountManagerBtn = (Button) findViewById(R.id.accountManagerSpinner);
        closedReasonBtn = (Button) findViewById(R.id.closedReasonSpinner);
        divisionBtn = (Button) findViewById(R.id.divisionSpinner);
        departmentBtn = (Button) findViewById(R.id.departmentSpinner);
        closedLy = (LinearLayout) findViewById(R.id.closedLy);
        quotetrnLy = (LinearLayout) findViewById(R.id.quotetrnLy);
        // The closed-reason, transaction-number and order/invoice sections start hidden.
        closedLy.setVisibility(View.GONE);
        quotetrnLy.setVisibility(View.GONE);


        orderInvoiceLy.setVisibility(View.GONE);
        termsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                termsQA.show(v);
            }
        });

        accountManagerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                accountManagerQA.show(v);
            }
        });
        closedReasonBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closedReasonQA.show(v);
            }
        });
        divisionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                divisionQA.show(v);
            }
        });
        departmentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                departmentQA.show(v);
            }
        });


        editBtn = (Button) findViewById(R.id.heditBtn);
        synthisQuoteBtn = (Button) findViewById(R.id.synThisBtn);
        synThisQuoteFly = (FrameLayout) findViewById(R.id.frameSynthisBtn);
        refereshBtn = (Button) findViewById(R.id.refreshBtn);

        // SavedQoutes is visible only between Edit and Cancel, so in that state the record is
        // checked and saved before the PDF is built. An "( Empty )" cart label or an empty
        // quotesArray stops with a toast, orders and invoices must pass validateOrderInvoice(),
        // and only then does savedQuoteToDb() run.
        emailSendPdfBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if (SavedQoutes.getVisibility() == View.VISIBLE) {
                    if (myChartTxtV.getText().equals("( Empty )")) {
                        Toast.makeText(HomeActivity.this, "No item Selected!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Only a non-null empty list blocks here; a null quotesArray passes this
                    // check.
                    if (quotesArray != null && quotesArray.size() == 0) {
                        Toast toast = Toast.makeText(HomeActivity.this, "No item Selected!", 5);
                        toast.show();
                        return;
                    }
                    if (quoteOrderInvoiceInt != 0) {
                        if (quoteOrderInvoiceInt == 1) {
                            if (!validateOrderInvoice()) {
                                return;
                            }
                        } else {
                            if (!validateOrderInvoice()) {
                                return;
                            }
                        }
                    }
                    savedQuoteToDb();
                }
                // Both PDF buttons get the same tag, so pdfBtnTag receives EMailSendBTNTAG
                // whichever button was tapped, and the cast needs that tag to be a String.
                // isEmailPdf is the only value that differs between the two buttons' runs: true
                // here, false for preview.
                emailSendPdfBtn.setTag(EMailSendBTNTAG);
                pdfPreviewBtn.setTag(EMailSendBTNTAG);

                pdfBtnTag = (String) view.getTag();
                try {
                    isEmailPdf = true;
                    createPdfInbgObj = new CreatedPdfInBg();
                    createPdfInbgObj.execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Preview follows the same save-then-build path but checks only the "( Empty )" label; it
        // neither checks quotesArray nor calls validateOrderInvoice() before savedQuoteToDb().
        pdfPreviewBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if (SavedQoutes.getVisibility() == View.VISIBLE) {
                    if (myChartTxtV.getText().equals("( Empty )")) {
                        Toast.makeText(HomeActivity.this, "No item Selected!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (quoteOrderInvoiceInt != 0) {
                        if (quoteOrderInvoiceInt == 1) {
                        } else {
                        }
                    }
                    savedQuoteToDb();
                }

                emailSendPdfBtn.setTag(EMailSendBTNTAG);
                pdfPreviewBtn.setTag(EMailSendBTNTAG);

                pdfBtnTag = (String) view.getTag();
                isEmailPdf = false;
                try {
                    createPdfInbgObj = new CreatedPdfInBg();
                    createPdfInbgObj.execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Cancel leaves edit mode by reloading the selected record's lines from the database by
        // QUOTE_NO, replacing quotesArray with that fresh list and redrawing the matching view.
        // seletedQuote must be a valid index into the permanent list for the current mode, and
        // quoteOrderInvoiceInt must be 0, 1 or 2 so quotemaster is set before its STATUS is read.
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isQuoteList = true;
                isEdit = false;
                SavedQoutes.setVisibility(View.GONE);
                cancelBtn.setVisibility(View.GONE);
                emailSendPdfBtn.setVisibility(View.GONE);
                pdfPreviewBtn.setVisibility(View.GONE);
                // Passes 0 here, where the Edit handler passes 1.
                tmpQuoteUserInteraction(0);
                quoteListBtn.setBackgroundColor(Color.TRANSPARENT);
                quoteListBtn.setTextColor(Color.WHITE);
                MasterModal quotemaster = null;

                if (quoteOrderInvoiceInt == 0) {
                    quotemaster = qoutePermantList.get(seletedQuote);
                    String quoteNo = quotemaster.getQUOTE_NO();
                    ArrayList quoteModal = new ArrayList<>();
                    quoteModal = getQuotes(quoteNo);
                    isUpdate = true;
                    quotesArray = new ArrayList<>();
                    quotesArray.addAll(quoteModal);
                    setCustomSpinnerPosition(seletedQuote);
                    setQuotesView();
                } else if (quoteOrderInvoiceInt == 1) {
                    quotemaster = orderPermantList.get(seletedQuote);
                    String quoteNo = quotemaster.getQUOTE_NO();
                    ArrayList quoteModal = new ArrayList<>();
                    quoteModal = getOrders(quoteNo);
                    isUpdate = true;
                    quotesArray = new ArrayList<>();
                    quotesArray.addAll(quoteModal);
                    setCustomOrderSpinnerPosition(seletedQuote);
                    setOrderView();
                } else if (quoteOrderInvoiceInt == 2) {
                    quotemaster = invoicePermantList.get(seletedQuote);
                    quotemaster = invoicePermantList.get(seletedQuote);
                    String quoteNo = quotemaster.getQUOTE_NO();
                    ArrayList quoteModal = new ArrayList<>();
                    quoteModal = getInvoices(quoteNo);
                    isUpdate = true;
                    quotesArray = new ArrayList<>();
                    quotesArray.addAll(quoteModal);
                    setCustomInvoiceSpinnerPosition(seletedQuote);
                    setInvoiceView();
                }

                // Records with STATUS "1" get no Save, Sync or Edit button, and the email and
                // preview buttons hidden above stay hidden. The number field then shows
                // QUOTE_REF_NO under "Quote TRN#", and that value also becomes pdfBtnTag. Any
                // other status offers Edit, Sync and both PDF buttons again.
                if (quotemaster.getSTATUS().equals("1")) {

                    SavedQoutes.setVisibility(View.GONE);
                    synthisQuoteBtn.setVisibility(View.GONE);
                    synThisQuoteFly.setVisibility(View.GONE);
                    editBtn.setVisibility(View.GONE);
                    quoteTextView.setText("Quote TRN#  :");
                    qouteNoTv.setText(quotemaster.getQUOTE_REF_NO());
                    pdfBtnTag=quotemaster.getQUOTE_REF_NO();
                } else {
                    editBtn.setVisibility(View.VISIBLE);
                    synthisQuoteBtn.setVisibility(View.VISIBLE);
                    synThisQuoteFly.setVisibility(View.VISIBLE);
                    emailSendPdfBtn.setVisibility(View.VISIBLE);
                    pdfPreviewBtn.setVisibility(View.VISIBLE);
                    quoteTextView.setText("Quote #         :");
                }
                ViewFlipper(1);

            }
        });

        shipViaBtn = (Button) findViewById(R.id.shipViaBtn);
        fobBtn = (Button) findViewById(R.id.fobBtn);
        commentsTv = (EditText) findViewById(R.id.commentsTv);
        commentsTv.setImeOptions(EditorInfo.IME_ACTION_DONE);
        SubtotalTv = (EditText) findViewById(R.id.subtotalTv);
        discountTv = (EditText) findViewById(R.id.discountTv);
        ShippingTv = (EditText) findViewById(R.id.shippingTv);
        taxTv = (EditText) findViewById(R.id.taxAmountTv);
        totalAmountTv = (EditText) findViewById(R.id.totalAmountTv);
        // Shipping amount field: the text is reformatted on each change, and tax is recomputed
        // after each change.
        ShippingTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This fires for the user's keystroke and again for the setText made by the
                // reformat, so getTaxAmountOfCustomer() can run more than once per keystroke.
                getTaxAmountOfCustomer();

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Text that is not already an amount with exactly two decimals is rebuilt from its
                // digits alone. Typing 5 gives "005" and then "0.05". Typing 3 after "0.12" gives
                // the digits "0123", which become "123" and then "1.23". Writing the text back
                // fires the watcher again, but the new text matches the pattern, so the second
                // pass leaves it alone.
                if (!s.toString().matches("^(\\d{1,3}(\\,\\d{3})*|(\\d+))(\\.\\d{2})")) {
                    String userInput = "" + s.toString().replaceAll("[^\\d]", "");
                    StringBuilder cashAmountBuilder = new StringBuilder(userInput);

                    // Leading zeros are dropped only while more than three digits remain, which
                    // keeps "0.05" from collapsing to "5".
                    while (cashAmountBuilder.length() > 3 && cashAmountBuilder.charAt(0) == '0') {
                        cashAmountBuilder.deleteCharAt(0);
                    }
                    // Left-pads to at least three digits so a point can always be inserted before
                    // the last two.
                    while (cashAmountBuilder.length() < 3) {
                        cashAmountBuilder.insert(0, '0');
                    }
                    cashAmountBuilder.insert(cashAmountBuilder.length() - 2, '.');

                    String cashAmountString = cashAmountBuilder.toString();
                    // Text longer than ten characters is cut to its first eleven. An
                    // eleven-character amount therefore passes unchanged, while "123456789.01"
                    // (twelve characters) becomes "123456789.0".
                    if (cashAmountString.length() > 10) {
                        cashAmountString = cashAmountString.substring(0, 11);
                    }
                    ShippingTv.setText(cashAmountString);
                    ShippingTv.setSelection(ShippingTv.getText().toString().length());

                }
            }
        });
        // Discount uses the same digit-only formatting as shipping but leaves afterTextChanged
        // empty, so changing the discount does not call getTaxAmountOfCustomer().
        discountTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().matches("^(\\d{1,3}(\\,\\d{3})*|(\\d+))(\\.\\d{2})")) {
                    String userInput = "" + s.toString().replaceAll("[^\\d]", "");
                    StringBuilder cashAmountBuilder = new StringBuilder(userInput);

                    while (cashAmountBuilder.length() > 3 && cashAmountBuilder.charAt(0) == '0') {
                        cashAmountBuilder.deleteCharAt(0);
                    }
                    while (cashAmountBuilder.length() < 3) {
                        cashAmountBuilder.insert(0, '0');
                    }
                    cashAmountBuilder.insert(cashAmountBuilder.length() - 2, '.');

                    String cashAmountString = cashAmountBuilder.toString();
                    if (cashAmountString.length() > 10) {
                        cashAmountString = cashAmountString.substring(0, 11);
                    }
                    discountTv.setText(cashAmountString);
                    discountTv.setSelection(discountTv.getText().toString().length());

                }
            }
        });

        // Edit puts the current record into edit mode: isEdit and isUpdate become true, isNewQuote
        // becomes false, Cancel and Save replace Edit, and revision goes up by one on every tap.
        // Only quotes show the convert button, only orders show the order-to-invoice button, and
        // invoices show neither.
        editBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (quoteOrderInvoiceInt == 0) {
                    editBtn.setVisibility(View.GONE);
                    cancelBtn.setVisibility(View.VISIBLE);
                    SavedQoutes.setVisibility(View.VISIBLE);
                    isEdit = true;
                    isUpdate = true;
                    isNewQuote = false;
                    emailSendPdfBtn.setVisibility(View.VISIBLE);
                    pdfPreviewBtn.setVisibility(View.VISIBLE);
                    convertsoBtn.setVisibility(View.VISIBLE);
                    createordertoInvoice.setVisibility(View.GONE);
                    tmpQuoteUserInteraction(1);
                    revision++;
                    setQuotesView();
                } else if (quoteOrderInvoiceInt == 1) {
                    editBtn.setVisibility(View.GONE);
                    cancelBtn.setVisibility(View.VISIBLE);
                    SavedQoutes.setVisibility(View.VISIBLE);
                    isEdit = true;
                    isUpdate = true;
                    isNewQuote = false;
                    emailSendPdfBtn.setVisibility(View.VISIBLE);
                    pdfPreviewBtn.setVisibility(View.VISIBLE);
                    convertsoBtn.setVisibility(View.GONE);
                    createordertoInvoice.setVisibility(View.VISIBLE);
                    tmpQuoteUserInteraction(1);
                    revision++;
                    setOrderView();
                } else if (quoteOrderInvoiceInt == 2) {
                    editBtn.setVisibility(View.GONE);
                    cancelBtn.setVisibility(View.VISIBLE);
                    SavedQoutes.setVisibility(View.VISIBLE);
                    isEdit = true;
                    isUpdate = true;
                    isNewQuote = false;
                    emailSendPdfBtn.setVisibility(View.VISIBLE);
                    pdfPreviewBtn.setVisibility(View.VISIBLE);
                    convertsoBtn.setVisibility(View.GONE);
                    createordertoInvoice.setVisibility(View.GONE);
                    tmpQuoteUserInteraction(1);
                    revision++;
                    setInvoiceView();
                }
            }
        });
        // Builds the title-less product-detail dialog once. Its flipper, tab buttons, gallery
        // Pager and item text views are found through tabs, so they can be filled even while the
        // dialog is not showing.
        Dialog dialogbox = new Dialog(this);
        tabs = dialogbox;
        dialogbox.getWindow();
        dialogbox.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogbox.setContentView(R.layout.activity_qoutes);
        tabViewFlipper = (ViewFlipper) tabs.findViewById(R.id.viewFlippTabs);

        tv_Version_number = (TextView) findViewById(R.id.version_number);
        tv_companyName = (TextView) findViewById(R.id.companyName);

        try {
            // If the package lookup fails, mVersionnumber stays null and string concatenation
            // shows "null" after the version prefix.
            mVersionnumber = getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        tv_Version_number.setText("Jalnevo - Version " + mVersionnumber);
        // The company label reads "mycompanyname", which is a different preference key from the
        // "companyname" value kept in company.
        String getCompName = preferenceShare.getString("mycompanyname", "");
        tv_companyName.setText(getCompName.toString());
        tDetailsBtn = (Button) tabs.findViewById(R.id.detailsBtn);
        tSpecBtn = (Button) tabs.findViewById(R.id.specificationBtn);
        tincludeBtn = (Button) tabs.findViewById(R.id.includesBtn);
        tassocBtn = (Button) tabs.findViewById(R.id.accessoriesBtn);
        tspareBtn = (Button) tabs.findViewById(R.id.spareBtn);
        tgalleryBtn = (Button) tabs.findViewById(R.id.galleryBtn);
        tDrawingBtn = (Button) tabs.findViewById(R.id.drawingBtn);

        hrScrolling = (Pager) tabs.findViewById(R.id.galleryScollview);

        detItemNO = (TextView) tabs.findViewById(R.id.detItmNoTv);
        detItemDesc = (TextView) tabs.findViewById(R.id.detItmDescTv);
        detItemDescLong = (TextView) tabs.findViewById(R.id.detItmDescLongTv);
        specetItemNO = (TextView) tabs.findViewById(R.id.specItmNoTv);
        specItemDesc = (TextView) tabs.findViewById(R.id.specItmDescTv);
        specItemDescLong = (TextView) tabs.findViewById(R.id.specItmDescLongTv);
        incluItemNO = (TextView) tabs.findViewById(R.id.inclItmNoTv);
        spareItemNO = (TextView) tabs.findViewById(R.id.spareItmNoTv);
        accessItemNO = (TextView) tabs.findViewById(R.id.accItmNoTv);
        accessItemDesc = (TextView) tabs.findViewById(R.id.accItmDescTv);

        gallerItemNO = (TextView) tabs.findViewById(R.id.galleryItmNoTv);
        gallerItemDesc = (TextView) tabs.findViewById(R.id.galleryItmDescTv);
        gallerItemDescLong = (TextView) tabs.findViewById(R.id.galleryItmDescLongTv);
        drawingItemNO = (TextView) tabs.findViewById(R.id.drawingItmNoTv);
        drawingItemDesc = (TextView) tabs.findViewById(R.id.drawingItmDescTv);
        drawingItemDescLong = (TextView) tabs.findViewById(R.id.drawingItmDescLongTv);

        qouteNoTv = (EditText) findViewById(R.id.qouteNoTv);
        quoteTextView = (TextView) findViewById(R.id.quoteTextView);
        quotestatusText = (TextView) findViewById(R.id.quotestatusText);
        createdDateTv = (EditText) findViewById(R.id.createdDateTv);
        createdByTv = (EditText) findViewById(R.id.createdByTv);
        quoteStatusTv = (EditText) findViewById(R.id.qouteStatusTv);
        quotetTrnbtn = (EditText) findViewById(R.id.quotetTrnbtn);
        settingsBtn = (Button) findViewById(R.id.case_def_resources);
        settingsBtn.setVisibility(View.GONE);
        menuBtn = (Button) findViewById(R.id.menuBtn);
        menuSpinner = (Spinner) findViewById(R.id.menuSpinner);
        shipViaSpinner = (Spinner) findViewById(R.id.shipViaSpinner);
        customerBtn = (Button) findViewById(R.id.customerSpinner);
        quotesLV = (ListView) findViewById(R.id.quotesLV);
        // If building or attaching an adapter throws, the error is only logged and the list keeps
        // no adapter.
        try {
            quotesViewAdapter = new QuotesListAdapter(this);
            quotesLV.setAdapter(quotesViewAdapter);
        } catch (Exception e) {
            Log.i("HomeActivity", "tab header view" + e.getMessage());
        }

        try {
            quotesViewListAdapter = new QuotesViewListAdapter(this);
            itemsListView.setAdapter(quotesViewListAdapter);
            setListViewHeightBasedOnChildren(itemsListView);
        } catch (Exception e) {
            Log.i("HomeActivity", "tab header view" + e.getMessage());
        }


        // menuList holds the same three labels as the quick action menu built below.
        rightTmpArray = new ArrayList<RightListViewModal>();
        menuList = new ArrayList<String>();
        menuList.add("Master Sync");
        menuList.add("Offline Sync");
        menuList.add("Logout");


        // The click listener dispatches on position, not on these ids, so the order of the
        // addActionItem calls decides which action each entry runs.
        ActionItem masterSync = new ActionItem(1, "Master Sync", null);
        ActionItem offlineSync = new ActionItem(2, "Offline Sync", null);
        ActionItem logouts = new ActionItem(3, "Logout", null);
        masterSync.setSticky(true);
        offlineSync.setSticky(true);
        logouts.setSticky(true);
        quickActionMenu = new QuickAction(this, 3);
        try {
            quickActionMenu.addActionItem(masterSync);
            quickActionMenu.addActionItem(offlineSync);
            quickActionMenu.addActionItem(logouts);
        } catch (Exception e) {
            Log.i("HomeActivity", "quickAction" + e.getMessage());
        }
        quickActionMenu.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {

            @Override
            public void onItemClick(QuickAction source, int pos, int actionId) {
                // The popup is dismissed, and then the thread running this click handler sleeps
                // for one second before any action starts.
                quickActionMenu.dismiss();
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Position 0, labelled Master Sync, sets isSettingActivity and opens
                // SettingActivity; position 1 opens OfflineStatusActivity; position 2 asks for
                // logout confirmation through alertViewLogout().
                if (pos == 0) {

                    isSettingActivity = true;
                    SettingActivity setAct = new SettingActivity();
                    Intent mainIntent = new Intent(
                            getApplicationContext(),
                            SettingActivity.class);
                    HomeActivity.this.startActivity(mainIntent);
                } else if (pos == 1) {

                    Intent mainIntent = new Intent(HomeActivity.this, OfflineStatusActivity.class);
                    HomeActivity.this.startActivity(mainIntent);

                } else if (pos == 2) {
                    alertViewLogout();
                }
            }
        });

        menuSpiBool = true;


        // If the popup cannot be shown, the exception is logged and the tap falls back to opening
        // menuSpinner.
        menuBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    quickActionMenu.show(v);
                } catch (Exception e) {
                    menuSpinner.performClick();
                    Log.i("Home", "menuBtn:" + e.getMessage());
                }
            }
        });


        // settingsBtn is hidden above, but if it is shown and tapped, the first logged-in user's
        // USER_ID is passed on, so currentLoggedinUser must be non-empty by then.
        settingsBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                openAssignResourceDialog(HomeActivity.this, HomeActivity.this, database, currentLoggedinUser.get(0).getUSER_ID());
            }
        });

        // The loading indicator uses a transparent window with no dimming, and taps outside it do
        // not close it. connectDB is started through handler.post, so it starts only after
        // onCreate and the rest of the current main-thread message have finished.
        AVdialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        AVdialog.getWindow().setDimAmount(0);
        AVdialog.setCanceledOnTouchOutside(false);
        AVdialog.show();
        handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                new connectDB().execute();
            }
        });


        prodCataBtn.setBackgroundColor(Color.TRANSPARENT);
        quoteListBtn.setBackgroundColor(Color.TRANSPARENT);
        prodCataBtn.setTextColor(Color.WHITE);
        quoteListBtn.setTextColor(Color.WHITE);

        // The back button's behaviour lives entirely in the onClickBack listener.
        homeback_btn.setOnClickListener(onClickBack);

    }
}
