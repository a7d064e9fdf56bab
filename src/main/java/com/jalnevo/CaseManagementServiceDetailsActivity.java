/*
 * Lists sales transactions (quotes, orders, tickets, invoices) fetched from a web service and
 * opens each one, or a blank one, in CaseManagementAddServicesActivity; it also holds dialogs that
 * add or edit equipment service records and their part assignments in a local SQLite database. The
 * intent extra ActivityCall picks home-screen mode (all transactions) or customer mode (filtered
 * by CUST_ID), and that mode is kept in static fields along with CUST_ID and the search type.
 * Listing goes through two Volley calls: an unfiltered one on open, on clear and on return from
 * the editor, and a filtered one from the search controls. The service dialogs share the open
 * database, the current dialog, the calendar and the parts-category list across addServices_new,
 * addPartsCatValues, getPartsFromDB and the checkbox listeners, and each new dialog overwrites
 * those fields.
 */
package com.jalnevo;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.jalnevo.Helper.AppSingleton;
import com.jalnevo.Helper.DB_Helper.DataBaseManagement;
import com.jalnevo.Helper.DecimalDigitsInputFilter;
import com.jalnevo.adapter.CaseManagementServiceAdapter;
import com.jalnevo.adapter.PartsUsedAdapter;
import com.jalnevo.adapter.ServicePartsCategorySpinnerAdapter;
import com.jalnevo.adapter.StatusSpinnserAdapter;
import com.jalnevo.constants.JalnevoConstants;
import com.jalnevo.constants.Constants;
import com.jalnevo.customclass.CstomeDateFormatText;
import com.jalnevo.modal.CaseManagementModal;
import com.jalnevo.modal.CaseService;
import com.jalnevo.modal.Case_Equipment;
import com.jalnevo.modal.CurrentLoggedinUser;
import com.jalnevo.modal.PartsCategory;
import com.jalnevo.modal.ServicePart;
import com.jalnevo.modal.StatusData;
import com.jalnevo.modal.Table_models.Case_Related.TGSFA_CASE_CAT_PARTS_ASSIGN;
import com.jalnevo.signaturepad.SignaturePad;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.ByteArrayOutputStream;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CaseManagementServiceDetailsActivity extends AppCompatActivity {

    /**
     * Request code for every editor launch; onActivityResult reloads the list only when a result
     * comes back with this code and result code 151.
     */
    static final int REQUEST_CODE = 515;

    TextView textCaseNumberUpdateMode, textOpenedFromUpdateMode, textParentNameUpdateMode, textCaseSubjectUpdateMode, textOpenedDateUpdateMode, textCaseRouteName, textCustomerAddressUpdateMode;

    /**
     * Local service rows for the selected equipment, filled by getServicesForSeletedEquip, which
     * appends, so callers clear it first; the edit save path indexes it by the position passed to
     * addServices_new.
     */
    ArrayList<CaseService> caseServices = new ArrayList<>();

    //SQL QUERY DATA
    private static final String DB_NAME          = "SpectrumMockUp.sqlite";
    DataBaseHelper dbOpenHelper;
    /**
     * Query string of user, URI-encoded password, company and customer filter; each list call
     * rebuilds it before use, so its previous value never leaks into a new request.
     */
    String commonArguments = "";


    /**
     * Open handle from initDatabaseVariables, used by every query here except getCustomerID and
     * getCustomerTaxable, which open their own handle.
     */
    private SQLiteDatabase database;
    private DataBaseManagement dataBaseManagement;
    ListView listService;
    CaseManagementServiceAdapter caseServiceAdapter;
    /**
     * Rows of the last successful service-list response; the list item click reads the tapped row
     * from here by position, so it has to match what the adapter shows.
     */
    ArrayList<CaseService> serviceListModelArrayList;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private LinearLayout backbtn;
    private LinearLayout customerLayout;

    private String                        mParam1;
    private String                        mParam2;
    TextView disCustomerName, disCaseDesc, disServiceLocation, disServiceEquipment, No_Items;
    String headerOpenFrom, headerParentName, headerSubjectName, headerOpenDate;

    //helps to track the network status if its connected or disconnected
    public static TextView tv_net_status;

    /**
     * Static, so it outlives this instance and is shared by every instance; "HomeScreen" selects
     * the unfiltered endpoints and anything else the customer endpoints. It must be non-null,
     * since several handlers call equals on it.
     */
    public static String activityMode;

    //Search filter
    private EditText        searchEditText;
    private Spinner         spinnerType;
    private Button          searchBtn, clearBtn;
    /**
     * Customer's TAXABLE flag, set by getCustomerTaxable on item click and forwarded to the editor
     * as the TAXABLE extra.
     */
    public static String taxable="";
    /**
     * Static filter state: CUST_ID scopes customer-mode calls and is cleared in home-screen mode;
     * searchTypeID is the two-letter code sent as SearchTransType, empty for All Type;
     * searchTypeValue is the spinner label it came from.
     */
    public static String CUST_ID="",searchTypeID = "",searchTypeValue = "";
    /**
     * Set by the spinner's touch listener so onItemSelected can tell a user choice from the
     * selection made when the adapter is attached; once set it stays true.
     */
    private boolean userSelectType;

    private LinearLayout            Parts1,Parts2,Parts3,Parts4, Parts__not_avbl, Parts_layout;
    //Floating Action Buttons
    private FrameLayout fabinvoice1, fabinvoice2, fabinvoice3, fabinvoice4;
    FloatingActionButton fabService;
    /**
     * Tracks whether the four create options are showing; showFABMenu and closeFABMenu keep it in
     * step with their visibility.
     */
    private boolean                 isFABOpen;
    private ImageButton             fabimg1,fabimg2, fabimg3,fabimg4;


    //To Create New Service
    EditText editServiceDate, editServiceDescription;
    private EditText editBillRefundAmount,editMis_Parts;
    private SharedPreferences sharedPref;
    /**
     * Current dialog: openNotesDialog, addServices_new and addServices_new_modification each
     * replace it, and the delete confirmation and save handlers dismiss whichever one it holds.
     */
    Dialog            dialog;
    private TextView                    userDateTime,companyName;
    private SharedPreferences.Editor editorNewCase;
    SharedPreferences preferenceShareUserDetails;
    /**
     * Holds the date chosen in the picker; addPartsCatValues and add mode format it into the date
     * field, so a date picked in one dialog carries into the next until the add-mode date click
     * resets it to now.
     */
    Calendar   myCalendar = Calendar.getInstance();
    /**
     * Both come from intent extras; CASE_REF_NO gates the local case and service queries and is
     * saved as BUG_NUMBER on new service rows.
     */
    String CASE_REF_NO = "", CASE_ID = "";
    ArrayList<CaseManagementModal> caseManagementModalArray = new ArrayList<>();
    ArrayList<Case_Equipment> caseEQUIPMENRArray   = new ArrayList<>();
    LinearLayout            locationLayout;
    ServicePartsCategorySpinnerAdapter partsCatAdapter;
    /**
     * Categories shown in the parts spinner and the parts-used list; addPartsCatValues refills it,
     * the checkbox listener replaces entries in it, and the save handler writes one assignment row
     * per entry.
     */
    ArrayList<PartsCategory> partsCategoriesList = new ArrayList<>();
    PartsUsedAdapter partsUsedAdapter;

    Spinner material_spinner;
    StatusSpinnserAdapter statusAdapter;
    ArrayList<StatusData> statusArray = new ArrayList<>();
    String str_spinner = "";
    private boolean userSelectStatus;
    Spinner          parts_cat_spinner;
    ImageView mClearSign;
    SignaturePad mSignaturePad;
    ListView servicePartsUsed;

    /**
     * Parts of the selected category built by getPartsFromDB, in query order, and handed to
     * setPartToUI.
     */
    private LinkedList<ServicePart> partList;
    /**
     * Category currently chosen in the parts spinner; the checkbox listener edits its used-parts
     * list, and a toggle only counts when the part's category id equals this category's id.
     */
    private PartsCategory                     mSelectedCategory;


    /**
     * Assignment rows loaded by addPartsCatValues for the service being edited and attached to
     * that CaseService.
     */
    private List<TGSFA_CASE_CAT_PARTS_ASSIGN> parts_assignList;
    private List<PartsCategory.PartsUsed>     UsedpartList;
    private List<PartsCategory>               PartCategories;
    private CheckBox chkBillCollectd;

    AVLoadingIndicatorDialogForMap AVdialog, AVdialog1;

    /**
     * strServiceDesc and strServiceDate hold the values read at save time, and the picker also
     * updates strServiceDate; strCreatedDate is today in MM/dd/yyyy from getDateTimeFormat;
     * strserviceRefNo is the rowid of the service the last dialog opened, used by the delete
     * confirmation.
     */
    String strServiceDesc, strServiceDate, strCreatedDate, strserviceRefNo;
    TextView txtAddEdiService;

    private CstomeDateFormatText cstomeDateFormatText = new CstomeDateFormatText();

    String prefUserId = "", prefUserPassword = "", prefCompanyName = "", prefMyCompanyName = "";
    /**
     * This activity's clock thread, kept here so onDestroy interrupts this thread even if the
     * shared static thread slot has since been reassigned.
     */
    private Thread clockThread;

    ArrayList<CaseService> caseServiceArray;
    ArrayList<CurrentLoggedinUser> currentLoggedinUser = new ArrayList<>();
    /**
     * Pattern "#.00" prints exactly two decimals and no leading zero, so 0 formats as ".00" and
     * 12.5 as "12.50"; setValuetoEdiTexT relies on this.
     */
    private DecimalFormat df;


    /**
     * Labels for the search-type spinner; onItemSelected maps each label to the code sent to the
     * server, so a new label needs a matching branch there.
     */
    String[] searchType = {"All Type", "Quote", "Order", "Order (Pantry)", "Ticket", "Invoice",
            "Invoice (Pantry)", "Invoice (Delivery)"};

    /**
     * Shared by both date-field click handlers in addServices_new. DatePicker months are
     * zero-based like Calendar.MONTH, so they are copied across without adjustment.
     */
    DatePickerDialog.OnDateSetListener datePicker = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, month);
            myCalendar.set(Calendar.DATE, dayOfMonth);

            // Writes the date as MM/dd/yyyy with a fixed US locale, the same pattern the edit-mode
            // picker parses, and mirrors it into strServiceDate so the save handler and the
            // edit-mode picker see the new value.
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
            editServiceDate.setText(sdf.format(myCalendar.getTime()));
            strServiceDate = editServiceDate.getText().toString();
        }
    };

    //Confirmation to delete Service Activity
    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
        // Yes/no handler for deleting a service: yes soft-deletes the row whose rowid is in
        // strserviceRefNo by setting CHANGE_FLAG to DE, closes both the prompt and the service
        // dialog and reloads; no only closes the prompt.
        @Override
        public void onClick(DialogInterface dialogInterface, int which) {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    // The row stays in the table; the Active half of getServicesForSeletedEquip
                    // and the edit-dialog query skip rows whose CHANGE_FLAG is DE, so it drops out
                    // of those results.
                    ContentValues deleteValues = new ContentValues();
                    deleteValues.put("CHANGE_FLAG", "DE");
                    database.update("TGSFA_CASE_EQUIP_SERVICE", deleteValues, "rowid =?", new String[]{String.valueOf(strserviceRefNo)});
                    dialogInterface.dismiss();
                    dialog.dismiss();
                    Toast.makeText(CaseManagementServiceDetailsActivity.this, "Deleted Successfully", Toast.LENGTH_LONG).show();
                    // Cleared first because getServicesForSeletedEquip appends; an empty result
                    // swaps the list view for the no-items message.
                    caseServices.clear();
                    getServicesForSeletedEquip();
                    if (caseServices.size() == 0) {
                        listService.setVisibility(View.INVISIBLE);
                        No_Items.setText("No services available please add service");
                        No_Items.setVisibility(View.VISIBLE);
                    } else {
                        if (caseServiceAdapter != null)
                            caseServiceAdapter.notifyDataSetChanged();
                        listService.invalidateViews();
                    }
                    break;

                case DialogInterface.BUTTON_NEGATIVE:
                    dialogInterface.dismiss();
                    break;
            }
        }
    };

    /**
     * The system creates activities through the public no-argument constructor, so this one runs
     * only when code calls it directly; its only effect is to set the static
     * Constants.selectedEquipment that the service queries and saves here read.
     */
    public CaseManagementServiceDetailsActivity(String strServiceRefNo)
    {
        Constants.selectedEquipment = strServiceRefNo;


    }

    public CaseManagementServiceDetailsActivity(){

    }

    /**
     * Wires the screen in a fixed order: views are found before closeFABMenu hides the create
     * options, the database is opened before the logged-in user is read from it, and activityMode,
     * CUST_ID and the credentials are set before the first list call builds its URL. The intent
     * must carry ActivityCall, since several handlers call equals on it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_case_management_service_details);


        // Preferences file that newfinish writes the screen key into when leaving in home-screen
        // mode.
        sharedPref = getSharedPreferences("JALNEVO_NEWCASE", MODE_PRIVATE);
        editorNewCase = sharedPref.edit();

        // Listens for connectivity broadcasts with a new NetworkChangeReceiver each time the
        // activity is created.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        this.registerReceiver(new NetworkChangeReceiver(), filter);


        //Code For Bug filter
        searchEditText = findViewById(R.id.transactions_search_string);
        spinnerType = (Spinner) findViewById(R.id.spinner_transaction_type);
        searchBtn = findViewById(R.id.transactions_search_button);
        clearBtn = findViewById(R.id.transactions_clear_button);
        clearBtn.setVisibility(View.GONE);

        //For offline & online if the network connection is established
        tv_net_status = findViewById(R.id.tv_net_status);


        // Same labels as searchType; position 0 is All Type, which the clear button and
        // createinvoice select.
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, searchType);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerType.setAdapter(adapter);

        spinnerType.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns false so the touch still reaches the spinner and opens its dropdown.
                userSelectType = true;
                return false;
            }
        });

        spinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                //Only react to selections made by the user
                if( userSelectType)
                {
                    // Maps the chosen label to the server code, e.g. Invoice (Pantry) gives IP and
                    // All Type gives an empty code, so the search is not filtered by type.
                    searchTypeValue     = spinnerType.getSelectedItem().toString();

                    if(searchTypeValue.equals("All Type"))

                        searchTypeID = "";

                    else if(searchTypeValue.equals("Quote"))

                        searchTypeID = "QU";

                    else if(searchTypeValue.equals("Order"))

                        searchTypeID = "SO";

                    else if(searchTypeValue.equals("Ticket"))

                        searchTypeID = "ST";

                    else if(searchTypeValue.equals("Invoice"))

                        searchTypeID = "IV";

                    else if(searchTypeValue.equals("Invoice (Pantry)"))

                        searchTypeID = "IP";

                    else if(searchTypeValue.equals("Invoice (Delivery)"))

                        searchTypeID = "ID";

                    else if(searchTypeValue.equals("Order (Pantry)"))

                        searchTypeID = "SP";


                    // Runs the search button's own handler with the current text, so a type change
                    // takes effect at once and both paths build the same URL.
                    searchBtn.performClick();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        final ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, searchType);

        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


        fabService = (FloatingActionButton) findViewById(R.id.fab_service);

        fabinvoice1 = (FrameLayout) findViewById(R.id.fabinvoice1);
        fabinvoice2 = (FrameLayout) findViewById(R.id.fabinvoice2);
        fabinvoice3 = (FrameLayout) findViewById(R.id.fabinvoice3);
        fabinvoice4 = (FrameLayout) findViewById(R.id.fabinvoice4);
        // Must come after the four frames are found and before any click, so the menu starts
        // hidden and isFABOpen starts false.
        closeFABMenu();
        fabimg1 = (ImageButton) findViewById(R.id.fab_create_invoice1);
        fabimg2 = (ImageButton) findViewById(R.id.fab_create_invoice2);
        fabimg3 = (ImageButton) findViewById(R.id.fab_create_invoice3);
        fabimg4 = (ImageButton) findViewById(R.id.fab_create_invoice4);


        // Each create option is clickable on its frame and on its image button, and both go to the
        // same openFab method.
        fabinvoice1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                openFab1();

            }
        });

        fabimg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openFab1();

            }
        });

        fabinvoice2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openFab2();

            }
        });

        fabimg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFab2();

            }
        });

        fabinvoice3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openFab3();

            }
        });

        fabimg3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openFab3();

            }
        });

        fabinvoice4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openFab4();

            }
        });

        fabimg4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openFab4();

            }
        });


        //SharedPreferences For Invoice
        preferenceShareUserDetails = PreferenceManager.getDefaultSharedPreferences(this);
        // Credentials and company names from default preferences, empty strings when absent. The
        // password is sent in every list URL and masked before logging.
        prefUserId = preferenceShareUserDetails.getString("username", "");
        prefUserPassword = preferenceShareUserDetails.getString("password", "");
        prefCompanyName = preferenceShareUserDetails.getString("companyname", "");
        prefMyCompanyName = preferenceShareUserDetails.getString("mycompanyname", "");

        listService = findViewById(R.id.list_service);
        No_Items = findViewById(R.id.no_item_Msg);

        // Opens the shared database before getCurrentLoggedUserName reads from it; the save
        // handler later takes the user id from element 0 of this list.
        initDatabaseVariables();
        currentLoggedinUser = CstomeDateFormatText.getCurrentLoggedUserName(database);
        df = new DecimalFormat("#.00");
        // Customer id from the launching intent; in home-screen mode it is overwritten with an
        // empty string just below.
        CUST_ID = getIntent().getStringExtra("CUST_ID");

        customerLayout = findViewById(R.id.case_details_service_layout);
        activityMode = getIntent().getStringExtra("ActivityCall");
        // Home-screen mode hides the customer panel and clears the customer and the selected bug
        // number, so list calls are not filtered to one customer.
        if(activityMode.equals("HomeScreen")) {
            customerLayout.setVisibility(View.GONE);
            JalnevoConstants.selectedBugNumber = "";
            CUST_ID= "";
        }
        else {
            customerLayout.setVisibility(View.VISIBLE);
        }
        CASE_REF_NO = getIntent().getStringExtra("CASE_REF_NO");
        CASE_ID = getIntent().getStringExtra("CASE_ID_EQUIP");

        //Code related for bug search filter
        searchBtn.setOnClickListener(new View.OnClickListener() {
            // Builds a filtered query from the search text and type and calls the _V1 endpoint;
            // the text is URI-encoded so spaces and ampersands do not split the query. In
            // home-screen mode bugnumber is sent empty, otherwise it carries CUST_ID.
            @Override
            public void onClick(View v) {
                hideKeyboard(CaseManagementServiceDetailsActivity.this);
                clearBtn.setVisibility(View.VISIBLE);
                String searchString = String.valueOf(searchEditText.getText());

                if(activityMode.equals("HomeScreen")) {
                    commonArguments = "userName=" + prefUserId + "&userPassword=" + Uri.encode(prefUserPassword) + "&companyAcro=" + prefCompanyName + "&bugnumber=" + "&SearchTransType=" + searchTypeID + "&SearchString=" + Uri.encode(searchString);
                    //Service List - New CAllAPI Update
                    String url = Constants.baseURL + "GetServiceList_V1?" + commonArguments;
                    CallAPI_GetDataForListingService1(url, CaseManagementServiceDetailsActivity.this);
                }
                else{
                    commonArguments = "userName=" + prefUserId + "&userPassword=" + Uri.encode(prefUserPassword) + "&companyAcro=" + prefCompanyName + "&bugnumber=" + CUST_ID + "&SearchTransType=" + searchTypeID + "&SearchString=" + Uri.encode(searchString);
                    //Service List - New CAllAPI Update
                    String url = Constants.baseURL + "GetServiceList_Cust_V1?" + commonArguments;
                    CallAPI_GetDataForListingService1(url, CaseManagementServiceDetailsActivity.this);
                }
            }
        });

        //Clear button
        clearBtn.setOnClickListener(new View.OnClickListener() {
            // Resets the search type and text, hides itself and reloads through the unfiltered
            // endpoint, the same call onCreate makes.
            @Override
            public void onClick(View v) {

                spinnerType.setSelection(0);
                searchEditText.setText("");
                clearBtn.setVisibility(View.GONE);

                if(activityMode.equals("HomeScreen")) {
                    commonArguments = "userName=" + prefUserId + "&userPassword=" + Uri.encode(prefUserPassword) + "&companyAcro=" + prefCompanyName + "&bugnumber=";

                    String url = Constants.baseURL + "GetServiceList?" + commonArguments;
                    CallAPI_GetDataForListingService(url, CaseManagementServiceDetailsActivity.this);
                } else {

                    commonArguments = "userName=" + prefUserId + "&userPassword=" + Uri.encode(prefUserPassword) + "&companyAcro=" + prefCompanyName + "&bugnumber=" + CUST_ID;

                    String url = Constants.baseURL + "GetServiceList_Cust?" + commonArguments;
                    CallAPI_GetDataForListingService(url, CaseManagementServiceDetailsActivity.this);
                }
            }
        });

        //Case header
        textCaseNumberUpdateMode = findViewById(R.id.textCaseNumber);
        textOpenedFromUpdateMode = findViewById(R.id.textOpenedFrom);
        textParentNameUpdateMode = findViewById(R.id.textParentName);
        textCaseSubjectUpdateMode = findViewById(R.id.textCaseSubject);
        textCaseRouteName = findViewById(R.id.textCaseRouteName);
        textOpenedDateUpdateMode = findViewById(R.id.textOpenedDate);
        textCustomerAddressUpdateMode = findViewById(R.id.textCustomerAddress);
        // Header values come from static strings and intent extras; a missing extra leaves its
        // label empty.
        textCustomerAddressUpdateMode.setText(JalnevoConstants.STR_CUSTOMER_ADDRESS);

        headerOpenFrom = getIntent().getStringExtra("OPEN_FROM");
        headerParentName = getIntent().getStringExtra("PARENT_NAME");
        headerSubjectName = getIntent().getStringExtra("SUBJECT_NAME");
        headerOpenDate = getIntent().getStringExtra("OPEN_DATE");

        textCaseNumberUpdateMode.setText(CASE_REF_NO);
        textCaseSubjectUpdateMode.setText(headerSubjectName);
        textOpenedFromUpdateMode.setText(headerOpenFrom);
        textParentNameUpdateMode.setText(headerParentName);
        textOpenedDateUpdateMode.setText(headerOpenDate);
        textCaseRouteName.setText(JalnevoConstants.selectedRouteName);


        //login user details

        companyName = findViewById(R.id.tv_company_transactions);
        userDateTime = findViewById(R.id.tv_company_transactions_date);

        companyName.setText(prefMyCompanyName);
        userDateTime.setText(prefUserId);

        // Once a second posts a label update with the user id and current date-time to the UI
        // thread, since views may only be touched there. The loop ends when the thread is
        // interrupted, either at the check or through the InterruptedException thrown by sleep,
        // which is swallowed.
        JalnevoConstants.thread = new Thread() {
            @Override
            public void run() {
                try {
                    while (!JalnevoConstants.thread.isInterrupted()) {
                        Thread.sleep(1000);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String d = JalnevoConstants.myDateTime(CaseManagementServiceDetailsActivity.this);
                                userDateTime.setText(prefUserId + "  " + d);
                            }
                        });
                    }
                } catch (InterruptedException e) {
                }
            }
        };

        JalnevoConstants.thread.start();
        // Keeps a reference to this instance's thread for onDestroy.
        clockThread = JalnevoConstants.thread;

        //back button
        backbtn = findViewById(R.id.back_btn_layout_schedult_activity);
        // The back arrow goes through newfinish so the home-screen preference is written.
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                newfinish();
            }
        });
        //Hooks for customer details
        disCustomerName   = findViewById(R.id.textCustomerName);
        disCaseDesc       = findViewById(R.id.textCaseDescription);
        disServiceLocation = findViewById(R.id.dis_case_service_location);
        disServiceEquipment = findViewById(R.id.dis_case_service_equipment);
        locationLayout    = findViewById(R.id.location_layout);


        disCustomerName.setText(JalnevoConstants.STR_CUSTOMER_NAME);
        disCaseDesc.setText(JalnevoConstants.STR_CASE_DESCRIPTION);

        //Opening  Create new Service Screen
        fabService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The main floating button toggles the four create options open and closed.
                if (!isFABOpen) {
                    showFABMenu();

                } else {
                    closeFABMenu();
                }


            }
        });

        System.out.println("CALL FROM ONCREATE");

        // First load of the list, unfiltered; home-screen mode sends an empty bugnumber, customer
        // mode sends CUST_ID.
        if(activityMode.equals("HomeScreen")) {
         commonArguments = "userName=" + prefUserId + "&userPassword=" + Uri.encode(prefUserPassword) + "&companyAcro=" + prefCompanyName + "&bugnumber=";
        //Service List API Call
        CallAPI_GetDataForListingService(Constants.baseURL + "GetServiceList?" + commonArguments, CaseManagementServiceDetailsActivity.this);
        }
        else {
            commonArguments = "userName=" + prefUserId + "&userPassword=" + Uri.encode(prefUserPassword) + "&companyAcro=" + prefCompanyName + "&bugnumber=" + CUST_ID;
            //Service List API Call
            CallAPI_GetDataForListingService(Constants.baseURL + "GetServiceList_Cust?" + commonArguments, CaseManagementServiceDetailsActivity.this);
        }


        // Opens the tapped transaction in the editor in update mode. Each value is prefixed with
        // "" so a null field travels as the string "null" rather than as a missing extra.
        listService.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Resolves the customer id from the local customer table by the row's customer
                // name, then that customer's taxable flag; both results also land in the static
                // fields.
                CUST_ID = getCustomerID(serviceListModelArrayList.get(position).getCUST_NAME());

                taxable = getCustomerTaxable(CUST_ID);
                Intent intent = new Intent(CaseManagementServiceDetailsActivity.this, CaseManagementAddServicesActivity.class);

                intent.putExtra("CreatedUser", "" + serviceListModelArrayList.get(position).getCREATE_USER());
                intent.putExtra("ServiceID", "" + serviceListModelArrayList.get(position).getSERVICE_ID());
                intent.putExtra("TotalAmount", "" + serviceListModelArrayList.get(position).getAMOUNT());
                intent.putExtra("BugNumber", "" + serviceListModelArrayList.get(position).getBUG_NUMBER());
                intent.putExtra("TransType", "" + serviceListModelArrayList.get(position).getTRANS_TYPE());
                intent.putExtra("ActivityCall", "" + activityMode);
                intent.putExtra("InvoiceType", "" + serviceListModelArrayList.get(position).getTRANS_TYPE());
                intent.putExtra("TransStatus","" + serviceListModelArrayList.get(position).getTRANS_STATUS());

                // UP tells the editor to update an existing transaction; the row index goes along
                // as a string under selectedPosition.
                intent.putExtra("InsertUpdate", "UP");
                intent.putExtra("selectedPosition", "" + position);

                intent.putExtra("CUST_ID","" + CUST_ID);
                intent.putExtra("TAXABLE","" + taxable);
                intent.putExtra("CUST_ADDR", "" + serviceListModelArrayList.get(position).getCUST_ADDRESS());
                intent.putExtra("BILL_ADDR", "" + serviceListModelArrayList.get(position).getBILL_ADDRESS());
                intent.putExtra("COLUMN_NAME1", "" + serviceListModelArrayList.get(position).getCOLUMN_NAME1());
                intent.putExtra("COLUMN_NAME2", "" + serviceListModelArrayList.get(position).getCOLUMN_NAME2());
                intent.putExtra("COLUMN_NAME3", "" + serviceListModelArrayList.get(position).getCOLUMN_NAME3());
                intent.putExtra("COLUMN_NAME4", "" + serviceListModelArrayList.get(position).getCOLUMN_NAME4());
                intent.putExtra("COLUMN_NAME5", "" + serviceListModelArrayList.get(position).getCOLUMN_NAME5());
                intent.putExtra("TRANS_TYPE_ID", "" + serviceListModelArrayList.get(position).getTRANS_TYPE_ID());

                intent.putExtra("SUB_TOTAL", "" + serviceListModelArrayList.get(position).getSUB_TOTAL());
                intent.putExtra("CUST_SUGAR_TAX", "" + serviceListModelArrayList.get(position).getCUST_SUGAR_TAX());
                intent.putExtra("DISCOUNT", "" + serviceListModelArrayList.get(position).getDISCOUNT());
                intent.putExtra("CRV_AMOUNT", "" + serviceListModelArrayList.get(position).getCRV_AMOUNT());
                intent.putExtra("PAID_CREDITS", "" + serviceListModelArrayList.get(position).getPAID_CREDITS());
                intent.putExtra("AMOUNT_DUE", "" + serviceListModelArrayList.get(position).getAMOUNT_DUE());
                intent.putExtra("INSURANCE", "" + serviceListModelArrayList.get(position).getINSURANCE());

                intent.putExtra("BILL_ADDRESS1", "" + serviceListModelArrayList.get(position).getBILL_ADDRESS1());
                intent.putExtra("BILL_CITY", "" + serviceListModelArrayList.get(position).getBILL_CITY());
                intent.putExtra("BILL_STATE", "" + serviceListModelArrayList.get(position).getBILL_STATE());
                intent.putExtra("BILL_ZIP", "" + serviceListModelArrayList.get(position).getBILL_ZIP());
                intent.putExtra("SHIP_ADDRESS1", "" + serviceListModelArrayList.get(position).getSHIP_ADDRESS1());
                intent.putExtra("SHIP_CITY", "" + serviceListModelArrayList.get(position).getSHIP_CITY());
                intent.putExtra("SHIP_STATE", "" + serviceListModelArrayList.get(position).getSHIP_STATE());
                intent.putExtra("SHIP_ZIP", "" + serviceListModelArrayList.get(position).getSHIP_ZIP());

                intent.putExtra("ORDERED_BY", "" + serviceListModelArrayList.get(position).getOrderedBy());
                intent.putExtra("SHIPPING_AMOUNT", "" + serviceListModelArrayList.get(position).getShippingAmount());
                intent.putExtra("ORDERED_DATE", "" + serviceListModelArrayList.get(position).getOrderedDate());
                intent.putExtra("PROMISE_DATE", "" + serviceListModelArrayList.get(position).getPromiseDate());
                intent.putExtra("DRIVER",  "" + serviceListModelArrayList.get(position).getDRIVER());
                intent.putExtra("LOCATION_ID",  "" + serviceListModelArrayList.get(position).getLOCATION_ID());


                // An empty sales tax is sent as "0"; any other value is passed as it is.
                String SalesTax = serviceListModelArrayList.get(position).getSALES_TAX();
                intent.putExtra("SalesTax", SalesTax.equals("") ? "0" : SalesTax);



                intent.putExtra("Cust_name", serviceListModelArrayList.get(position).getCUST_NAME());
                intent.putExtra("Cust_address", serviceListModelArrayList.get(position).getCUST_ADDRESS());
                intent.putExtra("Ref_Date", serviceListModelArrayList.get(position).getREF_DATE());
                if (!(serviceListModelArrayList.get(position).getREF_ID()).equals(""))
                    intent.putExtra("Trans_ID", serviceListModelArrayList.get(position).getREF_ID());
                else
                    intent.putExtra("Trans_ID", "");

                // Started for a result so onActivityResult can reload the list when the editor
                // returns 151.
                startActivityForResult(intent, REQUEST_CODE);
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Clears the static label only if it still points at this activity's view, so a newer
        // instance's label is left alone.
        if (tv_net_status == findViewById(R.id.tv_net_status)) tv_net_status = null;
        // Stops the clock updates for this instance.
        clockThread.interrupt();
        super.onDestroy();
    }

    /**
     * Static, so it can be called without an instance; it returns early once the label has been
     * cleared. "online" turns the text green; any other value turns it red and is shown as given.
     */
    public static void updateTheTextView(String t) {
        if (tv_net_status == null) return;
        if (t.equals("online")) {

            tv_net_status.setTextColor(Color.GREEN);
        } else {

            tv_net_status.setTextColor(Color.RED);
        }

        tv_net_status.setText(t);

    }

    /**
     * Looks up CUST_ID for an active customer (STATUS not X) with this exact name through its own
     * database handle; with several matches the last row read wins. With no match or an exception,
     * the current value of the static CUST_ID field is returned unchanged.
     */
    private String getCustomerID(String customerName){

        try {
            dbOpenHelper = new DataBaseHelper(CaseManagementServiceDetailsActivity.this, DB_NAME);
            SQLiteDatabase database = dbOpenHelper.openDataBase();
            if (!database.isOpen()) {
                database = dbOpenHelper.openDataBase();
            }
            dataBaseManagement = new DataBaseManagement(database);

            String SQL_Query = "Select distinct(CUST_NAME),CUST_ID from TGMA_CUST_MAST where STATUS!='X' AND CUST_NAME=?";

            Cursor cursors = database.rawQuery(SQL_Query, new String[]{String.valueOf(customerName)});
            cursors.moveToFirst();

            if (!cursors.isAfterLast()) {
                do {
                    CUST_ID = cursors.getString(cursors.getColumnIndex("CUST_ID"));

                } while (cursors.moveToNext());
            }
            cursors.close();

            // The local database variable shadows the field, so this closes the handle opened in
            // this method.
            database.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return CUST_ID;
    }


    /**
     * Same pattern as getCustomerID for the TAXABLE column of an active customer; with no row, the
     * static taxable field keeps its previous value and that value is returned.
     */
    private String getCustomerTaxable(String CUST_ID){

        try {
            dbOpenHelper = new DataBaseHelper(CaseManagementServiceDetailsActivity.this,
                    DB_NAME);
            SQLiteDatabase database = dbOpenHelper.openDataBase();
            if (!database.isOpen()) {
                database = dbOpenHelper.openDataBase();
            }
            dataBaseManagement = new DataBaseManagement(database);

            String SQL_Query1 = "Select TAXABLE from TGMA_CUST_MAST where STATUS!='X' AND CUST_ID=?";

            Cursor cursors = database.rawQuery(SQL_Query1, new String[]{String.valueOf(CUST_ID)});
            cursors.moveToFirst();

            if (!cursors.isAfterLast()) {
                do {
                    taxable = cursors.getString(cursors.getColumnIndex("TAXABLE"));
                } while (cursors.moveToNext());
            }
            cursors.close();

            database.close();

        } catch (Exception e) {
            e.printStackTrace();
        }


        return taxable;
    }

    /**
     * Each create option starts a new transaction of one type: Quote as QU, Order as SO, Ticket as
     * ST, Invoice as IV.
     */
    private void openFab1() {
        createinvoice("Quote","QU");

    }

    private void openFab2() {

        createinvoice("Order","SO");



    }


    private void openFab3() {
        createinvoice("Ticket","ST");

    }

    private void openFab4() {

        createinvoice("Invoice","IV");

    }

    /**
     * Opens the editor for a blank transaction in insert mode (InsertUpdate IN, TransType
     * create_new, TransStatus Open) with zero amounts, passing the current CUST_ID, which is empty
     * in home-screen mode. The search type is reset to All Type and the create menu closed first.
     */
    public void createinvoice(String invoice, String transId) {
        //Setting Search type spinner default to pos-0
        spinnerType.setSelection(0);
        closeFABMenu();

        Intent intent = new Intent(CaseManagementServiceDetailsActivity.this, CaseManagementAddServicesActivity.class);
        intent.putExtra("CreatedUser", "");
        intent.putExtra("ServiceID", "");
        intent.putExtra("SalesTax", "0.00");
        intent.putExtra("TotalAmount", "0.00");
        intent.putExtra("SUB_TOTAL", "0.00");
        intent.putExtra("TransType", "create_new");
        intent.putExtra("InvoiceType", "" + invoice);
        intent.putExtra("ActivityCall", "" + activityMode);
        intent.putExtra("InsertUpdate", "IN");
        intent.putExtra("SelectedPosition", 0);
        intent.putExtra("Cust_name", "");
        intent.putExtra("Cust_address", "");
        intent.putExtra("BugNumber", "");
        intent.putExtra("CUST_ID", CUST_ID);

        intent.putExtra("TransStatus", "Open");
        intent.putExtra("TRANS_TYPE_ID", "" + transId);


        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Shows and hides all four create frames together and keeps isFABOpen matching.
     */
    private void showFABMenu() {
        isFABOpen = true;
        fabinvoice1.setVisibility(View.VISIBLE);
        fabinvoice2.setVisibility(View.VISIBLE);
        fabinvoice3.setVisibility(View.VISIBLE);
        fabinvoice4.setVisibility(View.VISIBLE);

    }

    private void closeFABMenu() {
        isFABOpen = false;
        fabinvoice1.setVisibility(View.GONE);
        fabinvoice2.setVisibility(View.GONE);
        fabinvoice3.setVisibility(View.GONE);
        fabinvoice4.setVisibility(View.GONE);

    }


    /**
     * True only when there is an active network that reports itself connected; a null active
     * network counts as offline.
     */
    private boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    // Service List Web Service Call
    public void CallAPI_GetDataForListingService(String query, final Context context) {
        // Fetches the unfiltered list. The loading dialog is shown before the network check and
        // dismissed in the response and error handlers; offline, a toast is posted. It uses its
        // own dialog field, AVdialog1, while the filtered call uses AVdialog.
        AVdialog1 = new AVLoadingIndicatorDialogForMap(context);
        AVdialog1.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        AVdialog1.getWindow().setDimAmount(0f);
        AVdialog1.setCanceledOnTouchOutside(false);
        AVdialog1.show();
        // Masks the userPassword value with a pattern that stops at the next ampersand before
        // decoding and logging, e.g. userPassword=abc&x becomes userPassword=****&x.
        Log.i("EquipmentAPICall", "Calling Url for Display Equipment : " + Uri.decode(query.replaceAll("userPassword=[^&]*", "userPassword=****")));

        // Checking is internet connection available or not.
        if (isNetworkAvailable(context)) {
            JsonObjectRequest jsonObjReq = new JsonObjectRequest(query,
                    null, new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(final JSONObject response) {
                    try {
                        System.out.println("RESPONSE - CallAPI_GetDataForListingService");
                        System.out.println("" + response);
                        // Expects RESULT.SUCCESS, where "0" means success and the rows sit under
                        // RESULT.MESSAGE.SERVICE_LIST. Any missing key throws JSONException, which
                        // is caught below and only closes the loading dialog.
                        JSONObject result = response.getJSONObject("RESULT");
                        System.out.println("RESPONSE111 - CallAPI_GetDataForListingService");
                        System.out.println("" + result);


                        String success = result.getString("SUCCESS");

                        if (success.equals("0")) {
                            JSONObject message = result.getJSONObject("MESSAGE");
                            JSONArray jsonArray = message.getJSONArray("SERVICE_LIST");
                            System.out.println("RESPONSE2222 - CallAPI_GetDataForListingService");
                            System.out.println("" + jsonArray);
                            // A fresh list replaces the old one before parsing; the item click
                            // reads from this field.
                            serviceListModelArrayList = new ArrayList<>();

                            for (int j = 0; j < jsonArray.length(); j++) {
                                JSONObject serviceObject = jsonArray.getJSONObject(j);
                                CaseService caseService = new CaseService();

                                // Every key is read with getString, which throws when a key is
                                // absent, so the server has to send all of them; CHECKIN_DATE is
                                // stored as the service date and TOTAL_AMOUNT as the amount.
                                caseService.setSERVICE_ID(serviceObject.getString("SERVICE_ID"));
                                caseService.setAMOUNT(serviceObject.getString("TOTAL_AMOUNT"));
                                caseService.setBUG_NUMBER(serviceObject.getString("BUG_NUMBER"));
                                caseService.setSERVICE_DATE(serviceObject.getString("CHECKIN_DATE"));
                                caseService.setCREATE_USER(serviceObject.getString("CREATE_USER"));
                                caseService.setSALES_TAX(serviceObject.getString("SALES_TAX"));
                                caseService.setREF_ID(serviceObject.getString("REF_ID"));

                                caseService.setTRANS_TYPE(serviceObject.getString("TRANS_TYPE"));
                                caseService.setTRANS_STATUS(serviceObject.getString("TRANS_STATUS"));
                                caseService.setCUST_NAME(serviceObject.getString("CUST_NAME"));
                                caseService.setCUST_ADDRESS(serviceObject.getString("CUST_ADDRESS"));
                                caseService.setBILL_ADDRESS(serviceObject.getString("BILL_ADDRESS"));
                                caseService.setCOLUMN_NAME1(serviceObject.getString("COLUMN_NAME1"));
                                caseService.setCOLUMN_NAME2(serviceObject.getString("COLUMN_NAME2"));
                                caseService.setCOLUMN_NAME3(serviceObject.getString("COLUMN_NAME3"));
                                caseService.setCOLUMN_NAME4(serviceObject.getString("COLUMN_NAME4"));
                                caseService.setCOLUMN_NAME5(serviceObject.getString("COLUMN_NAME5"));
                                caseService.setTRANS_TYPE_ID(serviceObject.getString("TRANS_TYPE_ID"));
                                caseService.setREF_DATE(serviceObject.getString("REF_DATE"));


                                caseService.setSUB_TOTAL(serviceObject.getString("SUB_TOTAL"));
                                caseService.setCUST_SUGAR_TAX(serviceObject.getString("CUST_SUGAR_TAX"));
                                caseService.setDISCOUNT(serviceObject.getString("DISCOUNT"));
                                caseService.setCRV_AMOUNT(serviceObject.getString("CRV_AMOUNT"));
                                caseService.setPAID_CREDITS(serviceObject.getString("PAID_CREDITS"));
                                caseService.setAMOUNT_DUE(serviceObject.getString("AMOUNT_DUE"));
                                caseService.setINSURANCE(serviceObject.getString("INSURANCE"));

                                caseService.setBILL_ADDRESS1(serviceObject.getString("BILL_ADDRESS1"));
                                caseService.setBILL_CITY(serviceObject.getString("BILL_CITY"));
                                caseService.setBILL_STATE(serviceObject.getString("BILL_STATE"));
                                caseService.setBILL_ZIP(serviceObject.getString("BILL_ZIP"));
                                caseService.setSHIP_ADDRESS1(serviceObject.getString("SHIP_ADDRESS1"));
                                caseService.setSHIP_CITY(serviceObject.getString("SHIP_CITY"));
                                caseService.setSHIP_CITY(serviceObject.getString("SHIP_CITY"));
                                caseService.setSHIP_STATE(serviceObject.getString("SHIP_STATE"));
                                caseService.setSHIP_ZIP(serviceObject.getString("SHIP_ZIP"));


                                caseService.setOrderedBy(serviceObject.getString("ORDERED_BY"));
                                caseService.setShippingAmount(serviceObject.getString("SHIPPING_AMOUNT"));
                                caseService.setOrderedDate(serviceObject.getString("ORDERED_DATE"));
                                caseService.setPromiseDate(serviceObject.getString("PROMISE_DATE"));
                                caseService.setDRIVER(serviceObject.getString("DRIVER"));
                                caseService.setLOCATION_ID(serviceObject.getString("LOCATION_ID"));


                                serviceListModelArrayList.add(caseService);
                            }

                            // The adapter is rebuilt only for a non-empty list; the list view is
                            // shown and the empty message hidden in both cases.
                            if (!serviceListModelArrayList.isEmpty()) {
                                caseServiceAdapter = new CaseManagementServiceAdapter(CaseManagementServiceDetailsActivity.this,
                                        CaseManagementServiceDetailsActivity.this, serviceListModelArrayList);
                                listService.setAdapter(caseServiceAdapter);

                                System.out.println("TESTINGARUN");
                                System.out.println("" + AVdialog1.isShowing());
                            }
                            listService.setVisibility(View.VISIBLE);
                            No_Items.setVisibility(View.GONE);

                            if (AVdialog1.isShowing())
                                AVdialog1.dismiss();


                        } else {
                            // A SUCCESS other than "0" hides the list with GONE and shows the
                            // empty message.
                            listService.setVisibility(View.GONE);
                            No_Items.setVisibility(View.VISIBLE);


                            if (null != AVdialog1 && AVdialog1.isShowing())
                                AVdialog1.dismiss();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();

                        try {
                            if (null != AVdialog1 && AVdialog1.isShowing())
                                AVdialog1.dismiss();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            }, new Response.ErrorListener() {

                // Network or HTTP errors are logged and the loading dialog closed; the list keeps
                // its previous contents.
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.i("Request onFailure", "onFailure" + error);
                    try {
                        if (null != AVdialog1 && AVdialog1.isShowing())
                            AVdialog1.dismiss();


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Queued through the app-wide singleton queue under the tag DisplayEquipments, the
            // same tag the filtered call uses.
            AppSingleton.getInstance(context).addToRequestQueue(jsonObjReq, "DisplayEquipments");


        } else if (context != null) {
            try {
                // Posts the toast to the main looper so it is shown on the UI thread whichever
                // thread calls this method.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, "Please Connect internet and try", Toast.LENGTH_SHORT).show();
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Appends to caseServices the service rows for the selected equipment: non-deleted rows tagged
     * Active, plus rows reached through cases and their equipment tagged History. UNION drops rows
     * that are identical in every column, the tag included.
     */
    private void getServicesForSeletedEquip() {

        if (CASE_REF_NO != "") {
            String strQuery = "";
            String[] queryArgs;
            // A dash in the case number or the selected equipment reference picks the first query,
            // matching both halves on EQUIP_NO; otherwise Active rows match EQUIP_REF_NO and
            // History rows are limited to cases whose bug_number sorts below CASE_REF_NO.
            if (CASE_REF_NO.contains("-") || Constants.selectedEquipment.contains("-")) {

                strQuery = "select rowid,*, 'Active' ACTIVE_STATUS from TGSFA_CASE_EQUIP_SERVICE where CHANGE_FLAG!='DE' AND EQUIP_NO LIKE ? union\n" +
                        "select Service.rowid,Service.*, 'History' ACTIVE_STATUS from TGSFA_CASE_EQUIP_SERVICE Service,TGSFA_CASE_EQUIPMENT EQUIP,TGSFA_CASE Cas where Cas.CASE_OWNER= EQUIP.CASE_OWNER\n" +
                        "and  Cas.CASE_id = EQUIP.CASE_id and Service.equip_ref_no = EQUIP.equip_ref_no AND \n" +
                        "EQUIP.EQUIP_NO LIKE ?";
                // Both placeholders take the equipment number; without % or _ in the value, LIKE
                // matches the whole value and ignores ASCII case.
                queryArgs = new String[]{String.valueOf(Constants.selectedEquipmentNO), String.valueOf(Constants.selectedEquipmentNO)};
            } else
            {
                strQuery = "select rowid,*, 'Active' ACTIVE_STATUS from TGSFA_CASE_EQUIP_SERVICE where CHANGE_FLAG!='DE' and  EQUIP_REF_NO like ? union\n" +
                        "select Service.rowid,Service.*, 'History' ACTIVE_STATUS from TGSFA_CASE_EQUIP_SERVICE Service,TGSFA_CASE_EQUIPMENT EQUIP,TGSFA_CASE Cas where Cas.CASE_OWNER= EQUIP.CASE_OWNER\n" +
                        "and  Cas.CASE_id = EQUIP.CASE_id and Service.equip_ref_no = EQUIP.equip_ref_no AND \n" +
                        "EQUIP.EQUIP_NO LIKE ? and Cas.bug_number < ?";
                // Arguments bind in placeholder order: equipment reference for the Active half,
                // then equipment number and case number for the History half.
                queryArgs = new String[]{String.valueOf(Constants.selectedEquipment), String.valueOf(Constants.selectedEquipmentNO), String.valueOf(CASE_REF_NO)};

            }

            Cursor cursor = database.rawQuery(strQuery, queryArgs);
            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                do {
                    // Column 0 is rowid and the table's own columns follow from index 1, so these
                    // fixed indices shift if the table's columns change; index 20 is the added
                    // ACTIVE_STATUS.
                    CaseService caseService = new CaseService();
                    //"SERVICE_STATUS" -12, Internal_Note -7, NOTES -6
                    caseService.setROW_ID(cursor.getString(0));
                    caseService.setEQUIP_REF_NO(cursor.getString(1));
                    caseService.setSR_NO(cursor.getString(2));
                    caseService.setCHANGE_FLAG(cursor.getString(15));
                    caseService.setSERVICE_DESC(cursor.getString(4));
                    caseService.setSERVICE_DATE(cursor.getString(5));
                    caseService.setNOTES(cursor.getString(6));
                    caseService.setINTERNAL_NOTES(cursor.getString(7));
                    caseService.setSERVICE_STATUS(cursor.getString(12));
                    caseService.setBUG_NUMBER(cursor.getString(16));
                    caseService.setBillRefund(cursor.getString(17));
                    caseService.setIsBillRefunded(cursor.getString(18));
                    caseService.setMiscPart(cursor.getString(19));
                    caseService.setCREATE_USER(cursor.getString(8));
                    caseService.setCREATE_DATE(cursor.getString(9));
                    caseService.setACTIVE_STATUS(cursor.getString(20));
                    caseServices.add(caseService);

                } while (cursor.moveToNext());
            }
            cursor.close();
        }
    }

    /**
     * Opens the shared database with the application context rather than the activity.
     */
    private void initDatabaseVariables() {

        dbOpenHelper = new DataBaseHelper(getApplicationContext(), DB_NAME);
        database = dbOpenHelper.openDataBase();

    }

    /**
     * Loads the case with this BUG_NUMBER and the selected equipment row, then fills the
     * description and location labels. The description shown comes from a shared static string,
     * not from the case row; the row is kept for the details dialog.
     */
    private void setCaseDetails() {
        if (CASE_REF_NO != "") {
            String strQuery = "Select * from TGSFA_CASE where BUG_NUMBER = ?";
            Cursor cursor = database.rawQuery(strQuery, new String[]{String.valueOf(CASE_REF_NO)});
            cursor.moveToFirst();

            if (!cursor.isAfterLast()) {
                do {
                    CaseManagementModal caseDetails = new CaseManagementModal();
                    // Columns are read by fixed index from the TGSFA_CASE row, so they depend on
                    // that table's column order.
                    caseDetails.setCASE_REF_NO(cursor.getString(36));
                    caseDetails.setCASE_OWNER(cursor.getString(0));
                    caseDetails.setESTIMATE_HOURS(cursor.getString(31));
                    caseDetails.setACCOUNT_NAME(cursor.getString(46));
                    caseDetails.setCASE_ORIGIN_DESC(cursor.getString(13));
                    caseDetails.setPRIORITY(cursor.getString(12));
                    caseDetails.setCONTACT_NAME(cursor.getString(47));
                    caseDetails.setASSIGNED_TO(cursor.getString(24));
                    caseDetails.setRESOLUTIONS(cursor.getString(30));
                    caseDetails.setSUBJECT(cursor.getString(17));
                    caseDetails.setCASE_STATUS_ID(cursor.getString(8));
                    caseDetails.setCONTACT_OWNER(cursor.getString(47));
                    caseDetails.setTECH_PERSON(cursor.getString(48));
                    caseDetails.setSTATUS(cursor.getString(22));
                    caseDetails.setCASE_STATUS_DESC(cursor.getString(49));
                    caseDetails.setCITY(cursor.getString(38));
                    caseDetails.setBUG_NUMBER(cursor.getString(14));
                    caseDetails.setCASE_TYPE_DESC(cursor.getString(6));
                    caseDetails.setDESCRIPTION(cursor.getString(20));
                    caseManagementModalArray.add(caseDetails);

                } while (cursor.moveToNext());
            }
            cursor.close();

            // Equipment rows for the static selected equipment reference; only the description at
            // index 7 and the location at index 11 are read.
            String strQuery2 = "Select * from TGSFA_CASE_EQUIPMENT where EQUIP_REF_NO=?";
            Cursor cursor1 = database.rawQuery(strQuery2, new String[]{String.valueOf(Constants.selectedEquipment)});
            cursor1.moveToFirst();

            if (!cursor1.isAfterLast()) {
                do {
                    Case_Equipment caseEquipemnt = new Case_Equipment();
                    caseEquipemnt.setEQUIP_DESC(cursor1.getString(7));
                    caseEquipemnt.setLOCATION(cursor1.getString(11));
                    caseEQUIPMENRArray.add(caseEquipemnt);

                } while (cursor1.moveToNext());
            }

            if (caseManagementModalArray.size() > 0) {
                // Descriptions over 100 characters are cut with an ellipsis and made tappable,
                // e.g. 130 characters show the first 100 plus "..." and a tap opens the full text;
                // shorter ones are shown whole and get no click listener.
                String subject = JalnevoConstants.STR_CASE_DESCRIPTION.trim();

                if (subject.length() > 100) {
                    disCaseDesc.setText(subject.substring(0,100)+"...");
                    disCaseDesc.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openNotesDialog(caseManagementModalArray.get(0), getString(R.string.str_moreinfo_case_description));
                        }
                    });
                } else {
                    disCaseDesc.setText(subject);
                }

                // Equipment description and location come from the first matching equipment row
                // and are shown only when such a row exists.
                if (caseEQUIPMENRArray.size() > 0) {
                    locationLayout.setVisibility(View.VISIBLE);
                    disServiceEquipment.setText(caseEQUIPMENRArray.get(0).getEQUIP_DESC());
                    disServiceLocation.setText(caseEQUIPMENRArray.get(0).getLOCATION());
                }
            }
            cursor1.close();
        }
    }

/**
 * Shows one section of the case notes in a dialog, chosen by notesHeading, which has to equal one
 * of three string resources: case description, resolution or internal. Each branch hides the other
 * sections; a heading matching none leaves all four showing.
 */
private void openNotesDialog(CaseManagementModal caseDetails, String notesHeading) {

        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_more_notes);
        dialog.show();

        LinearLayout subjectMoreNotes = dialog.findViewById(R.id.layout_notes_subject);
        LinearLayout caseDescMoreNotes = dialog.findViewById(R.id.layout_notes_case_desc);
        LinearLayout caseInterlanNotes = dialog.findViewById(R.id.layout_notes_internal);
        LinearLayout caseResolutionNotes = dialog.findViewById(R.id.layout_notes_resolution);



        TextView textMoreSubjectHeading = dialog.findViewById(R.id.txt_more_subject_heading);
        TextView textMoreCaseDescHeading = dialog.findViewById(R.id.txt_more_case_desc_heading);
        TextView textMoreResolutionHeading = dialog.findViewById(R.id.txt_more_resolution_comment_heading);
        TextView textMoreInternalHeading = dialog.findViewById(R.id.txt_more_internal_comment_heading);

        TextView textMoreSubjectValues = dialog.findViewById(R.id.txt_more_subject);
        textMoreSubjectValues.setText(caseDetails.getSUBJECT());


        TextView textMoreCaseDescValues = dialog.findViewById(R.id.txt_more_case_desc);
        textMoreCaseDescValues.setText(caseDetails.getDESCRIPTION());

        TextView textMoreInternalValues = dialog.findViewById(R.id.txt_more_internal_comment);
        textMoreInternalValues.setText(caseDetails.getINT_COMMENTS());

        TextView textMoreResolutionValues = dialog.findViewById(R.id.txt_more_resolution_comment);
        textMoreResolutionValues.setText(caseDetails.getRESOLUTIONS());

        Button buttonCloseMoreNotes = dialog.findViewById(R.id.button_close_notes);
        buttonCloseMoreNotes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        ImageView image_close = (ImageView) dialog.findViewById(R.id.image_close);

        image_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        // The internal-notes panel gets a white background whichever section is shown.
        caseInterlanNotes.setBackgroundResource(R.color.white);

        if (notesHeading.equals(getString(R.string.str_moreinfo_case_description))) {

            textMoreSubjectValues.setVisibility(View.GONE);
            textMoreInternalValues.setVisibility(View.GONE);
            textMoreResolutionValues.setVisibility(View.GONE);

            textMoreSubjectHeading.setVisibility(View.GONE);
            textMoreResolutionHeading.setVisibility(View.GONE);
            textMoreInternalHeading.setVisibility(View.GONE);

            subjectMoreNotes.setVisibility(View.GONE);
            caseInterlanNotes.setVisibility(View.GONE);
            caseResolutionNotes.setVisibility(View.GONE);




        } else if (notesHeading.equals(getString(R.string.str_moreinfo_case_resoultion))) {


            textMoreInternalValues.setVisibility(View.GONE);
            textMoreCaseDescValues.setVisibility(View.GONE);
            textMoreSubjectValues.setVisibility(View.GONE);
            textMoreSubjectHeading.setVisibility(View.GONE);
            textMoreCaseDescHeading.setVisibility(View.GONE);
            textMoreInternalHeading.setVisibility(View.GONE);

            subjectMoreNotes.setVisibility(View.GONE);
            caseInterlanNotes.setVisibility(View.GONE);
            caseDescMoreNotes.setVisibility(View.GONE);

        }
        else if (notesHeading.equals(getString(R.string.str_moreinfo_case_internal))) {


            textMoreResolutionValues.setVisibility(View.GONE);
            textMoreCaseDescValues.setVisibility(View.GONE);
            textMoreSubjectValues.setVisibility(View.GONE);
            textMoreSubjectHeading.setVisibility(View.GONE);
            textMoreCaseDescHeading.setVisibility(View.GONE);
            textMoreResolutionHeading.setVisibility(View.GONE);

            subjectMoreNotes.setVisibility(View.GONE);
            caseDescMoreNotes.setVisibility(View.GONE);
            caseResolutionNotes.setVisibility(View.GONE);



        }
    }

    /**
     * Shows a button but blocks it for a History record: it is made visible, disabled and its
     * background tinted with a fixed color using a multiply filter.
     */
    private void ButtonVisible_AndDisable(Button savebutton) {

        savebutton.setVisibility(View.VISIBLE);
        savebutton.setEnabled(false);
        savebutton.getBackground()
                .setColorFilter(Color.parseColor("#e1dede"), PorterDuff.Mode.MULTIPLY);

    }

    /**
     * Opens the add/edit dialog for a local service record. An empty rowID means add; otherwise
     * rowID is the service's rowid and position its index in caseServices, which the save handler
     * uses for SR_NO and the equipment reference. status_act History disables the action buttons.
     */
    public void addServices_new(final Context ctx, final String rowID, final int position, String status_act) {
        // Stored for the delete confirmation, which soft-deletes by this rowid.
        strserviceRefNo = rowID;
        // Holds the loaded record in edit mode; setValuetoEdiTexT reads element 0.
        caseServiceArray = new ArrayList<>();
        dialog = new Dialog(ctx);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_service_layout_new);

        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        dialog.show();

        ImageView image_close = (ImageView) dialog.findViewById(R.id.image_close);

        image_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        // Hooks
        txtAddEdiService = dialog.findViewById(R.id.txt_service_add_edit);
        editServiceDescription = dialog.findViewById(R.id.edit_addservice_service_description);
        editServiceDate = dialog.findViewById(R.id.edit_addservice_service_date);
        Button saveService = dialog.findViewById(R.id.btn_addservice_submit);
        Button deleteService = dialog.findViewById(R.id.bt_addservice_delete);
        Button resetService = dialog.findViewById(R.id.btn_addservice_reset);
        // History rows are read-only: save, delete and reset stay visible but disabled.
        if (status_act.equals("History")) {
            ButtonVisible_AndDisable(saveService);
            ButtonVisible_AndDisable(deleteService);
            ButtonVisible_AndDisable(resetService);

        }

        // The part panels, category spinner and parts-used list belong to this dialog's layout and
        // must be found before addPartsCatValues and getPartsFromDB write into them.
        Parts_layout = dialog.findViewById(R.id.parts_layout);
        Parts__not_avbl = dialog.findViewById(R.id.no_parts_layout);

        Parts1 = dialog.findViewById(R.id.parts1);
        Parts2 = dialog.findViewById(R.id.parts2);
        Parts3 = dialog.findViewById(R.id.parts3);
        Parts4 = dialog.findViewById(R.id.parts4);
        parts_cat_spinner = dialog.findViewById(R.id.spinner_parts_categories);
        servicePartsUsed = dialog.findViewById(R.id.list_service_parts);


        editBillRefundAmount = dialog.findViewById(R.id.edit_bill_refunded);
        // Applies DecimalDigitsInputFilter to typed text; the input type allows a sign and a
        // decimal point, so negative amounts can be entered.
        editBillRefundAmount.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        editBillRefundAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        editMis_Parts = dialog.findViewById(R.id.edit_misc_part);

        chkBillCollectd = dialog.findViewById(R.id.Chk_bills_collected);


        // Add mode: the picker opens on today and its upper limit is the current time, so future
        // service dates cannot be chosen. Edit mode replaces this listener below.
        editServiceDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myCalendar = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(CaseManagementServiceDetailsActivity.this, datePicker,
                        myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
            }
        });
        editBillRefundAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the default 0.00 on tap so the user types into an empty field.
                if (editBillRefundAmount.getText().toString().equals("0.00"))
                    editBillRefundAmount.setText("");
            }
        });

        // Keeps the soft keyboard hidden when the dialog opens.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        CaseService service = new CaseService();

        // Edit mode: reads the non-deleted row with this rowid, loads its part assignments, fills
        // the fields and swaps the date listener so the picker starts from the current value.
        if (!rowID.equals("")) {
            txtAddEdiService.setText("Edit Service");
            resetService.setVisibility(View.GONE);
            deleteService.setVisibility(View.VISIBLE);
            getServicesForSeletedEquip();

            String strQuery = "Select rowid,* from TGSFA_CASE_EQUIP_SERVICE where  CHANGE_FLAG!='DE' and rowid=?";
            Cursor cursor = database.rawQuery(strQuery, new String[]{String.valueOf(rowID)});
            cursor.moveToFirst();

            if (!cursor.isAfterLast()) {
                do {

                    //"SERVICE_STATUS" -12, Internal_Note -7, NOTES -6
                    service.setROW_ID(cursor.getString(0));
                    service.setEQUIP_REF_NO(cursor.getString(1));
                    service.setSR_NO(cursor.getString(2));
                    service.setCHANGE_FLAG(cursor.getString(15));
                    service.setSERVICE_DESC(cursor.getString(4));
                    service.setSERVICE_DATE(cursor.getString(5));
                    service.setNOTES(cursor.getString(6));
                    service.setINTERNAL_NOTES(cursor.getString(7));
                    service.setSERVICE_STATUS(cursor.getString(12));
                    service.setBUG_NUMBER(cursor.getString(16));
                    service.setBillRefund(cursor.getString(17));
                    service.setIsBillRefunded(cursor.getString(18));
                    service.setMiscPart(cursor.getString(19));
                    service.setCREATE_USER(cursor.getString(8));
                    service.setCREATE_DATE(cursor.getString(9));
                    // Loads the part categories and assignments for this record's equipment
                    // reference and SR_NO into partsCategoriesList, PartCategories and
                    // parts_assignList before they are attached to the record.
                    addPartsCatValues(position, service);
                    service.setPartsCategoriesList(PartCategories);
                    service.setParts_assignList(parts_assignList);
                    caseServiceArray.add(service);

                } while (cursor.moveToNext());
            }
            cursor.close();

            if (caseServiceArray.size() > 0) {
                setValuetoEdiTexT(caseServiceArray);
                editServiceDate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Starts the picker from strServiceDate when it is set, else from the
                        // stored service date, parsed as MM/dd/yyyy; an empty date starts it on
                        // today. The upper limit is again the current time.
                        String date;
                        if (strServiceDate != null)
                            date = strServiceDate;
                        else
                            date = caseServiceArray.get(0).getSERVICE_DATE();

                        if (!date.equals("")) {
                            SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
                            Date strDate = null;
                            try {
                                strDate = formatter.parse(date);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            myCalendar.setTime(strDate);
                        } else
                            myCalendar = Calendar.getInstance();
                        DatePickerDialog datePickerDialog = new DatePickerDialog(CaseManagementServiceDetailsActivity.this, datePicker,
                                myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
                        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                        datePickerDialog.show();
                    }
                });
            }
        } else {

            // Add mode: -1 tells addPartsCatValues to list every category with no parts assigned,
            // and the date and refund fields get today's date and 0.00.
            int pos = -1;
            addPartsCatValues(pos, service);
            txtAddEdiService.setText("Add Service");

            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
            editServiceDate.setText(sdf.format(myCalendar.getTime()));
            strServiceDate = editServiceDate.getText().toString();
            editBillRefundAmount.setText("0.00");
            resetService.setVisibility(View.VISIBLE);
            deleteService.setVisibility(View.GONE);
        }

        // Each category choice rebuilds the part checkboxes before the category is remembered; the
        // checkbox listener reads mSelectedCategory only when the user toggles a box, by which
        // time it is set.
        parts_cat_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                getPartsFromDB((PartsCategory) parts_cat_spinner.getSelectedItem());
                mSelectedCategory=(PartsCategory)parts_cat_spinner.getSelectedItem();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        saveService.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //Next SR_NO after the current maximum in the service table
                Cursor maxSrNoCursor = database.rawQuery("SELECT MAX(SR_NO) FROM TGSFA_CASE_EQUIP_SERVICE", null);
                // Next SR_NO is MAX over the table plus one. MAX returns one row even on an empty
                // table and its NULL reads as 0, so the first service gets 1; if MAX is 7 the next
                // is 8. New rows store it with a leading dash, e.g. "-8".
                int maxid;
                if (maxSrNoCursor.moveToFirst()) {
                    maxid = maxSrNoCursor.getInt(0);
                } else {
                    maxid = 0;
                }
                maxid = maxid + 1;
                Log.v("maximiumid", String.valueOf(maxid));

                // strCreatedDate becomes today's date, used for UPDATE_DATE and, in add mode,
                // CREATE_DATE.
                getDateTimeFormat();

                // Reads description and date from the fields; both must be non-empty or nothing is
                // saved and a toast asks for them.
                getValueFromEditTextBox();

                if (strServiceDesc.equals("") || strServiceDate.equals("")) {
                    Toast.makeText(CaseManagementServiceDetailsActivity.this, "Please fill service description and Date", Toast.LENGTH_LONG).show();
                } else {

                    // NOTES, INTERNAL_NOTES and SERVICE_STATUS are written empty on every save,
                    // add or edit.
                    ContentValues servicecontentvalues = new ContentValues();
                    servicecontentvalues.put("SERVICE_DESC", strServiceDesc);
                    servicecontentvalues.put("SERVICE_DATE", strServiceDate);
                    servicecontentvalues.put("NOTES", "");
                    servicecontentvalues.put("INTERNAL_NOTES", "");
                    servicecontentvalues.put("SERVICE_STATUS","");

                    // The refund amount is saved as typed; IS_BILL_COLLECT is Y when the box is
                    // checked and N otherwise.
                    servicecontentvalues.put("BILL_REFUND", editBillRefundAmount.getText().toString());
                    if(chkBillCollectd.isChecked())  {
                        servicecontentvalues.put("IS_BILL_COLLECT", "Y");
                    } else {
                        servicecontentvalues.put("IS_BILL_COLLECT", "N");
                    }
                    //Misc.part
                    servicecontentvalues.put("MISC_PARTS", editMis_Parts.getText().toString());
                    // Element 0 of currentLoggedinUser supplies the user id, so that list must be
                    // non-empty when saving.
                    servicecontentvalues.put("UPDATE_USER", currentLoggedinUser.get(0).getUSER_ID());
                    servicecontentvalues.put("UPDATE_DATE", strCreatedDate);


                    if (rowID.equals("")) {
                        // A new row is flagged IN and tied to the selected equipment reference and
                        // number and to this case's BUG_NUMBER; the edit path below keeps
                        // CHANGE_FLAG IN for any SR_NO that contains a dash.
                        servicecontentvalues.put("CHANGE_FLAG", "IN");
                        servicecontentvalues.put("EQUIP_REF_NO", Constants.selectedEquipment);
                        servicecontentvalues.put("EQUIP_NO", Constants.selectedEquipmentNO);
                        servicecontentvalues.put("BUG_NUMBER", CASE_REF_NO);
                        servicecontentvalues.put("CREATE_USER", currentLoggedinUser.get(0).getUSER_ID());
                        servicecontentvalues.put("CREATE_DATE", strCreatedDate);
                       //Assigned new value maxid
                        servicecontentvalues.put("SR_NO", "-" + String.valueOf(maxid));



                        // With CONFLICT_IGNORE a constraint clash returns -1 instead of throwing,
                        // and -1 skips the parts loop and the refresh.
                        long row = database.insertWithOnConflict("TGSFA_CASE_EQUIP_SERVICE", null, servicecontentvalues, SQLiteDatabase.CONFLICT_IGNORE);

                        if (row == -1)
                            database.update("TGSFA_CASE_EQUIP_SERVICE", servicecontentvalues, "rowid =?", new String[]{String.valueOf(rowID)});

                        if (row != -1) {

                            // One assignment per category: the checked part ids are joined with
                            // commas, e.g. parts 3 and 9 give "3,9", and a category with none
                            // gives an empty string. Rows are keyed by equipment reference, the
                            // dash-prefixed SR_NO and category id.
                            for (int i=0;i<partsCategoriesList.size();i++) {
                                partsCategoriesList.get(i).getParts_Used();
                                String[] partIdArray = new String[partsCategoriesList.get(i).getParts_Used().size()];
                                int index = 0;
                                for (PartsCategory.PartsUsed item : partsCategoriesList.get(i).getParts_Used()) {
                                    partIdArray[index] = String.valueOf(item.getPart_Id());
                                    index++;
                                }
                                    String part_Id = TextUtils.join(",", partIdArray);


                                    ContentValues ContValues = new ContentValues();
                                    ContValues.put("EQUIP_REF_NO", Constants.selectedEquipment);
                                    ContValues.put("SR_NO", "-"+String.valueOf(maxid));
                                    ContValues.put("PARTS_CATEGORY_ID", partsCategoriesList.get(i).getParts_Cat_Id());
                                    ContValues.put("EQUIPMENT_PARTS_ID", part_Id);
                                    ContValues.put("CREATE_USER", currentLoggedinUser.get(0).getUSER_ID());
                                    ContValues.put("CREATE_DATE", strCreatedDate);


                                    // An existing assignment for the same key is updated,
                                    // otherwise one is inserted; only an insert changes row, so a
                                    // failed insert blocks the success message.
                                    int count = checkPartUsedInDB(Constants.selectedEquipment,"-"+String.valueOf(maxid), String.valueOf(partsCategoriesList.get(i).getParts_Cat_Id()));

                                    if (count > 0) {

                                        database.update("TGSFA_CASE_CAT_PARTS_ASSIGN", ContValues, "EQUIP_REF_NO=? and SR_NO=? and PARTS_CATEGORY_ID=?",
                                                new String[]{String.valueOf(Constants.selectedEquipment), "-" + String.valueOf(maxid), String.valueOf(partsCategoriesList.get(i).getParts_Cat_Id())});
                                    } else {
                                            row = database.insert("TGSFA_CASE_CAT_PARTS_ASSIGN", null, ContValues);

                                    }


                            }
                            // After a successful save the dialog closes, caseServices is reloaded
                            // from the database and the list refreshed; the empty message is
                            // swapped for the list when rows now exist.
                            if (row != -1) {

                                dialog.dismiss();
                                Toast.makeText(CaseManagementServiceDetailsActivity.this, "Inserted Successfully", Toast.LENGTH_LONG).show();
                                caseServices.clear();
                                if (!Constants.selectedEquipment.equals(""))
                                    getServicesForSeletedEquip();

                                if (caseServices.size() > 0 && No_Items.getVisibility()==View.VISIBLE) {
                                    No_Items.setVisibility(View.GONE);
                                    listService.setVisibility(View.VISIBLE);
                                }
                                if (caseServiceAdapter != null)
                                    caseServiceAdapter.notifyDataSetChanged();
                                listService.invalidateViews();
                            }
                        }


                    } else {
                        // Edit path: keys come from caseServices at position, so position has to
                        // index the record being edited. A dash in its SR_NO keeps CHANGE_FLAG IN,
                        // otherwise it becomes UP.
                        Log.i("Service update SR no : ", caseServices.get(position).getSR_NO());
                        if (caseServices.get(position).getSR_NO().contains("-"))
                            servicecontentvalues.put("CHANGE_FLAG", "IN");
                        else
                            servicecontentvalues.put("CHANGE_FLAG", "UP");

                        // SQLiteDatabase.update returns the number of rows changed, 0 when no row
                        // has this rowid.
                        long row = database.update("TGSFA_CASE_EQUIP_SERVICE", servicecontentvalues, "rowid =?", new String[]{String.valueOf(rowID)});

                        if (row != -1) {

                            for (int i=0;i<partsCategoriesList.size();i++) {
                                partsCategoriesList.get(i).getParts_Used();
                                String[] partIdArray = new String[partsCategoriesList.get(i).getParts_Used().size()];
                                int index = 0;
                                for (PartsCategory.PartsUsed item : partsCategoriesList.get(i).getParts_Used()) {
                                    partIdArray[index] = String.valueOf(item.getPart_Id());
                                    index++;
                                }
                                String part_Id = TextUtils.join(",", partIdArray);


                                ContentValues ContValues = new ContentValues();
                                // Same per-category write as the add path, keyed by the record's
                                // own equipment reference and SR_NO.
                                ContValues.put("EQUIP_REF_NO", caseServices.get(position).getEQUIP_REF_NO());
                                ContValues.put("SR_NO", caseServices.get(position).getSR_NO());
                                ContValues.put("PARTS_CATEGORY_ID", partsCategoriesList.get(i).getParts_Cat_Id());
                                ContValues.put("EQUIPMENT_PARTS_ID", part_Id);
                                ContValues.put("CREATE_USER", currentLoggedinUser.get(0).getUSER_ID());
                                ContValues.put("CREATE_DATE", strCreatedDate);


                                int count = checkPartUsedInDB(caseServices.get(position).getEQUIP_REF_NO(), caseServices.get(position).getSR_NO(), String.valueOf(partsCategoriesList.get(i).getParts_Cat_Id()));

                                if (count > 0) {

                                    database.update("TGSFA_CASE_CAT_PARTS_ASSIGN", ContValues, "EQUIP_REF_NO=? and SR_NO=? and PARTS_CATEGORY_ID=?",
                                            new String[]{String.valueOf(caseServices.get(position).getEQUIP_REF_NO()), String.valueOf(caseServices.get(position).getSR_NO()), String.valueOf(partsCategoriesList.get(i).getParts_Cat_Id())});
                                } else {
                                    row = database.insert("TGSFA_CASE_CAT_PARTS_ASSIGN", null, ContValues);

                                }


                            }
                        }


                        // On success the dialog closes and caseServices is reloaded; the list
                        // view's visibility is not changed here.
                        if (row != -1) {
                            dialog.dismiss();

                            Toast.makeText(CaseManagementServiceDetailsActivity.this, "Updated Successfully", Toast.LENGTH_LONG).show();
                            //Clearing case services and filling with updated new datas
                            caseServices.clear();

                            if (!Constants.selectedEquipment.equals(""))
                                getServicesForSeletedEquip();

                            if (caseServiceAdapter != null)
                                caseServiceAdapter.notifyDataSetChanged();
                            listService.invalidateViews();


                        }
                    }
                }

            }
        });

        resetService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        deleteService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(ctx, "Delete Service view will come soon", Toast.LENGTH_SHORT).show();
            }
        });


    }


    /**
     * Opens the alternate add/edit dialog layout with a signature pad and its clear button; rowID,
     * position and status_act mean what they do in addServices_new.
     */
    public void addServices_new_modification(final Context ctx, final String rowID, final int position, String status_act) {
        strserviceRefNo = rowID;
        caseServiceArray = new ArrayList<>();
        dialog = new Dialog(ctx);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_service_layout_new_mod);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        dialog.show();

        ImageView image_close = (ImageView) dialog.findViewById(R.id.image_close);

        image_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        mSignaturePad = dialog.findViewById(R.id.signature_pad);
        mClearSign    = dialog.findViewById(R.id.clear_sign);

        mClearSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSignaturePad.clear();
            }
        });

        txtAddEdiService = dialog.findViewById(R.id.txt_service_add_edit);
        editServiceDescription = dialog.findViewById(R.id.edit_addservice_service_description);
        Button saveService = dialog.findViewById(R.id.btn_addservice_submit);
        Button deleteService = dialog.findViewById(R.id.bt_addservice_delete);
        Button resetService = dialog.findViewById(R.id.btn_addservice_reset);
        if (status_act.equals("History")) {
            ButtonVisible_AndDisable(saveService);
            ButtonVisible_AndDisable(deleteService);
            ButtonVisible_AndDisable(resetService);

        }

        ListView servicePartsDisplay  = dialog.findViewById(R.id.service_list_parts_display);
        chkBillCollectd = dialog.findViewById(R.id.Chk_bills_collected);

        new ArrayList<>();



        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


        saveService.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Reads the drawn signature as a bitmap, compresses it to JPEG and Base64-encodes
                // the bytes without line breaks.
                Bitmap signatureBitmap = mSignaturePad.getSignatureBitmap();

                String encodedBitmap = Base64.encodeToString(getBytesFromBitmap(signatureBitmap), Base64.NO_WRAP);



            }

        });

        resetService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        deleteService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(ctx, "Delete Service view will come soon", Toast.LENGTH_SHORT).show();
            }
        });


    }

    /**
     * Compresses the bitmap as JPEG at quality 70 into an in-memory stream and returns its bytes.
     */
    public byte[] getBytesFromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream);
        return stream.toByteArray();
    }


    /**
     * Fills the edit dialog from the first record: description, date converted by getYMDHMStoMDY1,
     * refund, misc part and the bill-collected box.
     */
    private void setValuetoEdiTexT(ArrayList<CaseService> caseServiceArray) {

        editServiceDescription.setText(caseServiceArray.get(0).getSERVICE_DESC());

        if(caseServiceArray.get(0).getSERVICE_DATE()!=null)
             editServiceDate.setText(cstomeDateFormatText.getYMDHMStoMDY1(caseServiceArray.get(0).getSERVICE_DATE()));
        else
            editServiceDate.setText("");


            //Bill Refunded
            if(caseServiceArray.get(0).getBillRefund()!=null && !caseServiceArray.get(0).getBillRefund().isEmpty()) {
                // Formats the stored refund with "#.00": "0" gives ".00", shown as "0.00", and
                // "12.5" gives "12.50". An empty or null value shows 0.00; a non-numeric value
                // throws NumberFormatException.
                if (df.format(Double.parseDouble(caseServiceArray.get(0).getBillRefund())).equals(".00"))
                    editBillRefundAmount.setText("0.00");
                else
                    editBillRefundAmount.setText(df.format(Double.parseDouble(caseServiceArray.get(0).getBillRefund())));
            }
            else{
                editBillRefundAmount.setText("0.00");
            }
            editBillRefundAmount.setText(caseServiceArray.get(0).getBillRefund());
            editMis_Parts.setText(caseServiceArray.get(0).getMiscPart());
            // Y checks the box and N clears it; any other value leaves it as the layout set it.
            if(caseServiceArray.get(0).getIsBillRefunded()!=null) {
                if (caseServiceArray.get(0).getIsBillRefunded().equals("Y")) {
                    chkBillCollectd.setChecked(true);
                } else if (caseServiceArray.get(0).getIsBillRefunded().equals("N")) {
                    chkBillCollectd.setChecked(false);
                }
            }
    }

    /**
     * Counts assignment rows for the equipment reference, SR_NO and category; COUNT always yields
     * one row, so the result is that count, 0 when none match. The save handler uses it to choose
     * update over insert.
     */
    private int checkPartUsedInDB(String equipno,String serviceno,String pcatid) {
        int count =0;

        // The bracketed text is a quoted column alias that SQLite accepts; the count is read by
        // index, not by that name.
        String strQuery = "SELECT COUNT(*)[No Of Records] FROM TGSFA_CASE_CAT_PARTS_ASSIGN WHERE EQUIP_REF_NO=? and SR_NO=? and PARTS_CATEGORY_ID=?";

        Cursor cursor = database.rawQuery(strQuery, new String[]{String.valueOf(equipno), String.valueOf(serviceno), String.valueOf(pcatid)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                do {
                    count= cursor.getInt(0);
                } while (cursor.moveToNext());
            }
        }
        cursor.close();


        return count;

    }

    /**
     * Lays part checkboxes into four columns of three in list order: first to third in Parts1,
     * fourth to sixth in Parts2, seventh to ninth in Parts3, tenth to twelfth in Parts4; a
     * thirteenth part or later gets no checkbox. An empty list leaves the panels as they were.
     */
    private void setPartToUI(final List<ServicePart> partList) {

        if (partList.size() > 0) {
            // Removing all the views from the panel to prevent multiple rendering of views
            Parts1.removeAllViews();
            // Panels are emptied first so choosing another category does not stack its boxes onto
            // the previous ones.
            Parts2.removeAllViews();
            Parts3.removeAllViews();
            Parts4.removeAllViews();


            int j = 1;
            for (ServicePart part : partList) {

                AppCompatCheckBox checkBox = getPartCheckBox(part);

                if (j <= 3) {
                    Parts1.addView(checkBox);
                } else if (j <= 6 && j >= 3) {
                    Parts2.addView(checkBox);
                } else if (j <= 9 && j >= 6) {
                    Parts3.addView(checkBox);
                } else if (j <= 12 && j >= 9) {
                    Parts4.addView(checkBox);
                }

                j++;
            }

        }

    }

    /**
     * Builds one checkbox per part, tinted with the Service_Header color, pre-checked when the
     * part is already assigned, with the part stored in its tag for the listener.
     */
    private AppCompatCheckBox getPartCheckBox(ServicePart part) {
        ColorStateList colorStateList = new ColorStateList(new int[][]{
                new int[]{android.R.attr.state_enabled} //enabled
        },
                new int[]{getResources().getColor(R.color.Service_Header)});

        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonParams.setMargins(2, 0, 2, 0);
        buttonParams.gravity = Gravity.CENTER_VERTICAL;
        AppCompatCheckBox checkBox = new AppCompatCheckBox(this);
        checkBox.setLayoutParams(buttonParams);
        checkBox.setText(part.getPartName());

        //Setting Parts already used from Parts categories
        checkBox.setChecked(part.isAssign());
        checkBox.setTag(part);
        checkBox.setTextSize(11.5f);
        checkBox.setSupportButtonTintList(colorStateList);

        // The listener is attached after setChecked, so pre-checking an assigned part does not
        // fire it.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean status) {
                final ServicePart part1=(ServicePart)buttonView.getTag();
                // Acts only when the part belongs to the selected category. A check adds a new
                // used-part entry; an uncheck removes entries with the same category and part id.
                // The category's used flag follows whether its list is empty, and the matching
                // entry in partsCategoriesList is replaced so the parts-used list and the save
                // handler see the change.
                if (mSelectedCategory.getParts_Cat_Id()==part1.getPartCatId()){

                    PartsCategory partsCat = new PartsCategory();
                    PartsCategory.PartsUsed part    = partsCat.new PartsUsed();

                    part.setPart_Id(part1.getPartId());
                    part.setPart_Name(part1.getPartName());
                    part.setPart_CategoryId(part1.getPartCatId());

                    List<PartsCategory.PartsUsed> partUsed_list = mSelectedCategory.getParts_Used();


                    if(partUsed_list != null){

                        if (status)
                            partUsed_list.add(part);
                        else
                        partUsed_list = check_PartExist(part, partUsed_list);

                    }

                    mSelectedCategory.setParts_Used(partUsed_list);
                    if (partUsed_list.size() > 0)
                        mSelectedCategory.setPart_Used(true);
                    else
                        mSelectedCategory.setPart_Used(false);

                    if(partsUsedAdapter != null){
                    for(int i=0; i<partsCategoriesList.size(); i++){

                        if(partsCategoriesList.get(i).getParts_Cat_Id() == mSelectedCategory.getParts_Cat_Id()){

                            partsCategoriesList.set(i, mSelectedCategory);
                        } }
                        partsUsedAdapter.notifyDataSetChanged();
                    }
                }

            }
        });

        return checkBox;

    }

    /**
     * Removes, in place, the entries with the given part's category id and part id, and returns
     * the same list.
     */
    private List<PartsCategory.PartsUsed> check_PartExist(PartsCategory.PartsUsed part, List<PartsCategory.PartsUsed> partUsed_list) {
        for(int i=0; i<partUsed_list.size(); i++){
            PartsCategory.PartsUsed part_new = partUsed_list.get(i);

            if(part_new.getPart_CategoryId() == part.getPart_CategoryId() && part_new.getPart_Id() == part.getPart_Id()){

                partUsed_list.remove(i);
            }
        }
        return partUsed_list;
    }


    /**
     * Loads the parts mapped to the category in TGSFA_CASE_CATEGORY_PARTS, marks those already in
     * the category's used list, then shows them or, when there are none, the no-parts panel.
     */
    private void getPartsFromDB(final PartsCategory pcat) {
        partList = new LinkedList<ServicePart>();

        String strQuery="select * from TGSFA_CASE_EQUIPMENT_PARTS where EQUIPMENT_PARTS_ID in (select EQUIPMENT_PARTS_ID from TGSFA_CASE_CATEGORY_PARTS where PARTS_CATEGORY_ID=?)";

        Cursor cursor = database.rawQuery(strQuery, new String[]{String.valueOf(pcat.getParts_Cat_Id())});
        cursor.moveToFirst();
        if (!cursor.isAfterLast()) {
            do {
                ServicePart part = new ServicePart();
                //Setting the parts which is already in parts categories 'parts used' field
                for (PartsCategory.PartsUsed partsUsed : pcat.getParts_Used()) {
                    // Matches on the part id in column 0; the first match marks the part assigned
                    // and ends the scan.
                    if (partsUsed.getPart_Id() == cursor.getInt(0)) {

                        part.setAssign(true);
                        break;
                    }

                }

                part.setPartId(cursor.getInt(0));
                part.setPartName(cursor.getString(1));
                part.setPartCatId(pcat.getParts_Cat_Id());
                partList.add(part);

            } while (cursor.moveToNext());
        }
        cursor.close();


        if (partList.size() > 0) {
            setPartToUI(partList);
            Parts_layout.setVisibility(View.VISIBLE);
            Parts__not_avbl.setVisibility(View.GONE);
        } else{
            Parts_layout.setVisibility(View.GONE);
            Parts__not_avbl.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Stores today's date as MM/dd/yyyy, US locale, in strCreatedDate.
     */
    private void getDateTimeFormat() {
        Calendar calen = Calendar.getInstance();

        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        strCreatedDate = dateFormat.format(calen.getTime());
    }

    private void getValueFromEditTextBox() {

        strServiceDesc = editServiceDescription.getText().toString();
        strServiceDate = editServiceDate.getText().toString();
    }

    // CALL PARTS CATEGORY FROM DATABASE HERE
    private void addPartsCatValues(int position, CaseService service) {
        // Rebuilds partsCategoriesList and hands it to the spinner and the parts-used list.
        // Position -1 loads every category by id; otherwise the record's assignments decide: with
        // any, only those categories are listed, each with its parts; with none, every category is
        // listed. It ends by writing myCalendar's date into the date field.
        partsCategoriesList.clear();
        if(position == -1) {
            Cursor cur2 = database.rawQuery("Select * from TGSFA_CASE_PARTS_CATEGORY order by PARTS_CATEGORY_ID", null);
            cur2.moveToFirst();
            if (!cur2.isAfterLast()) {
                do {
                    PartsCategory pcat = new PartsCategory();
                    pcat.setParts_Cat_Id(cur2.getInt(0));
                    pcat.setParts_Cat_Desc(cur2.getString(1));
                    partsCategoriesList.add(pcat);
                }
                while (cur2.moveToNext());
            }
            cur2.close();
        }
        else{
            PartCategories = new ArrayList<>();
            parts_assignList = new ArrayList<TGSFA_CASE_CAT_PARTS_ASSIGN>();
            // Assignments for this record are keyed by equipment reference and SR_NO; the row
            // count only picks the branch.
            String query_assign = "select * from TGSFA_CASE_CAT_PARTS_ASSIGN where EQUIP_REF_NO=? and SR_NO=?";
            String[] assignArgs = new String[]{String.valueOf(service.getEQUIP_REF_NO()), String.valueOf(service.getSR_NO())};

            Cursor cur3 = database.rawQuery(query_assign, assignArgs);
            int additempos = cur3.getCount();
            if (additempos > 0) {
                // Joins each assignment row to its category description; one PartsCategory is
                // built per assignment row.
                String assignedPartsQuery=  "select PA.*,PC.PARTS_CATEGORY_DESC from TGSFA_CASE_CAT_PARTS_ASSIGN PA" +
                        " ,TGSFA_CASE_PARTS_CATEGORY PC where PA.PARTS_CATEGORY_ID == PC.PARTS_CATEGORY_ID and EQUIP_REF_NO=? and SR_NO=?";

                Cursor cur5 = database.rawQuery(assignedPartsQuery, assignArgs);
                cur5.moveToFirst();
                if (!cur5.isAfterLast()) {
                    do {
                        PartsCategory pcat = new PartsCategory();
                        pcat.setParts_Cat_Id(cur5.getInt(cur5.getColumnIndex("PARTS_CATEGORY_ID")));
                        pcat.setParts_Cat_Desc(cur5.getString(cur5.getColumnIndex("PARTS_CATEGORY_DESC")));

                        String partsID = cur5.getString(cur5.getColumnIndex("EQUIPMENT_PARTS_ID"));

                        // EQUIPMENT_PARTS_ID holds comma-joined ids as the save handler writes
                        // them, e.g. "3,9" is split and each id looked up in
                        // TGSFA_CASE_EQUIPMENT_PARTS; an id with no matching part adds nothing.
                        String[] partsId_array = partsID.split(",");

                        UsedpartList = new ArrayList<PartsCategory.PartsUsed>();

                        for(int i=0; i<partsId_array.length;i++){

                            String query_parts = "select * from TGSFA_CASE_EQUIPMENT_PARTS where EQUIPMENT_PARTS_ID=?";

                            Cursor cur5_1 = database.rawQuery(query_parts, new String[]{partsId_array[i]});
                            cur5_1.moveToFirst();
                            if (!cur5_1.isAfterLast()) {

                                do{
                                    PartsCategory.PartsUsed part   = pcat.new PartsUsed();
                                    part.setPart_Id(cur5_1.getInt(0));
                                    part.setPart_Name(cur5_1.getString(1));
                                    part.setPart_CategoryId(pcat.getParts_Cat_Id());


                                    UsedpartList.add(part);
                                }
                                while (cur5_1.moveToNext());
                            }
                            cur5_1.close();
                        }

                        // Categories other than id -1 get the resolved parts and a used flag that
                        // is true when any part was found.
                        if(pcat.getParts_Cat_Id() != -1){
                            pcat.setParts_Used(UsedpartList);

                            if(UsedpartList.size() > 0)
                                pcat.setPart_Used(true);
                            else
                                pcat.setPart_Used(false);
                        }

                        //assigned parts add into array list
                        TGSFA_CASE_CAT_PARTS_ASSIGN assign = new TGSFA_CASE_CAT_PARTS_ASSIGN();
                        // Also records the assignment row itself so the edited CaseService carries
                        // it.
                        assign.setEQUIP_REF_NO(service.getEQUIP_REF_NO());
                        assign.setSR_NO(service.getSR_NO());
                        assign.setPARTS_CATEGORY_ID(String.valueOf(cur5.getInt(cur5.getColumnIndex("PARTS_CATEGORY_ID"))));
                        assign.setEQUIPMENT_PARTS_ID(String.valueOf(cur5.getInt(cur5.getColumnIndex("EQUIPMENT_PARTS_ID"))));
                        assign.setCREATE_USER(service.getCREATE_USER());
                        assign.setCREATE_DATE(service.getCREATE_DATE());

                        parts_assignList.add(assign);

                        PartCategories.add(pcat);
                        partsCategoriesList.add(pcat);


                    }
                    while (cur5.moveToNext());
                }
                cur5.close();

            } else {

                //No parts assigned to this service yet: list all categories
                Cursor cur2 = database.rawQuery("Select * from TGSFA_CASE_PARTS_CATEGORY order by PARTS_CATEGORY_ID", null);
                // No assignments yet for this record, so every category is offered, ordered by id.
                cur2.moveToFirst();
                if (!cur2.isAfterLast()) {
                    do {

                        PartsCategory pcat = new PartsCategory();
                        pcat.setParts_Cat_Id(cur2.getInt(0));
                        pcat.setParts_Cat_Desc(cur2.getString(1));
                        partsCategoriesList.add(pcat);
                    }
                    while (cur2.moveToNext());
                }
                cur2.close();

            }
        }
        if (partsCategoriesList.size() > 0) {

            // Collections.sort below reorders partsCategoriesList in place after it is passed to
            // the spinner adapter.
            partsCatAdapter = new ServicePartsCategorySpinnerAdapter(this,partsCategoriesList);

            parts_cat_spinner.setAdapter(partsCatAdapter);
            Collections.sort(partsCategoriesList, new Comparator<PartsCategory>() {
                @Override
                public int compare(PartsCategory lhs, PartsCategory rhs) {
                    // Used categories come first: comparing rhs to lhs puts true before false. The
                    // sort is stable, so each group keeps its earlier order, e.g. [1 unused, 2
                    // used, 3 used] becomes [2, 3, 1].
                    return Boolean.compare(rhs.isPart_Used(), lhs.isPart_Used());
                }
            });

            // The parts-used list gets "-1" in add mode and, in edit mode, the misc part of
            // caseServices at position.
            if(position == -1){

                partsUsedAdapter = new PartsUsedAdapter(this, partsCategoriesList, "-1");

            }else{

                partsUsedAdapter = new PartsUsedAdapter(this, partsCategoriesList, caseServices.get(position).getMiscPart());
            }
            servicePartsUsed.setAdapter(partsUsedAdapter);
        }

        // Resets the date field and strServiceDate to myCalendar's date; in edit mode
        // setValuetoEdiTexT then writes the stored date over the field.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        editServiceDate.setText(sdf.format(myCalendar.getTime()));
        strServiceDate = editServiceDate.getText().toString();

    }

    /**
     * The action bar home button finishes directly, without the preference write newfinish makes
     * in home-screen mode.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                // Respond to the action bar's Up/Home button
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    // Service List Web Service Call
    public void CallAPI_GetDataForListingService1(String query, final Context context) {
        // Filtered fetch used by the search controls; it parses the same response shape as
        // CallAPI_GetDataForListingService but through AVdialog, and a SUCCESS other than "0"
        // makes the list INVISIBLE rather than GONE.
        AVdialog = new AVLoadingIndicatorDialogForMap(context);
        AVdialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        AVdialog.getWindow().setDimAmount(0f);
        AVdialog.setCanceledOnTouchOutside(false);
        AVdialog.show();
        Log.i("EquipmentAPICall", "Calling Url for Display Equipment : " + Uri.decode(query.replaceAll("userPassword=[^&]*", "userPassword=****")));

        // Checking is internet connection available or not.
        if (isNetworkAvailable(context)) {
            JsonObjectRequest jsonObjReq = new JsonObjectRequest(query,
                    null, new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(final JSONObject response) {
                    try {
                        System.out.println("RESPONSE - CallAPI_GetDataForListingService1");
                        System.out.println("" + response);
                        JSONObject result = response.getJSONObject("RESULT");
                        System.out.println("RESPONSE111 - CallAPI_GetDataForListingService1");
                        System.out.println("" + result);


                        String success = result.getString("SUCCESS");

                        if (success.equals("0")) {
                            JSONObject message = result.getJSONObject("MESSAGE");
                            JSONArray jsonArray = message.getJSONArray("SERVICE_LIST");
                            System.out.println("RESPONSE2222 - CallAPI_GetDataForListingService1");
                            System.out.println("" + jsonArray);
                            // As in the unfiltered call, a fresh list is built and every key is
                            // required by getString.
                            serviceListModelArrayList = new ArrayList<>();

                            for (int j = 0; j < jsonArray.length(); j++) {
                                JSONObject serviceObject = jsonArray.getJSONObject(j);
                                CaseService caseService = new CaseService();

                                caseService.setSERVICE_ID(serviceObject.getString("SERVICE_ID"));
                                caseService.setAMOUNT(serviceObject.getString("TOTAL_AMOUNT"));
                                caseService.setBUG_NUMBER(serviceObject.getString("BUG_NUMBER"));
                                caseService.setSERVICE_DATE(serviceObject.getString("CHECKIN_DATE"));
                                caseService.setCREATE_USER(serviceObject.getString("CREATE_USER"));
                                caseService.setSALES_TAX(serviceObject.getString("SALES_TAX"));
                                caseService.setREF_ID(serviceObject.getString("REF_ID"));

                                caseService.setTRANS_TYPE(serviceObject.getString("TRANS_TYPE"));
                                caseService.setTRANS_STATUS(serviceObject.getString("TRANS_STATUS"));
                                caseService.setCUST_NAME(serviceObject.getString("CUST_NAME"));
                                caseService.setCUST_ADDRESS(serviceObject.getString("CUST_ADDRESS"));
                                caseService.setBILL_ADDRESS(serviceObject.getString("BILL_ADDRESS"));
                                caseService.setCOLUMN_NAME1(serviceObject.getString("COLUMN_NAME1"));
                                caseService.setCOLUMN_NAME2(serviceObject.getString("COLUMN_NAME2"));
                                caseService.setCOLUMN_NAME3(serviceObject.getString("COLUMN_NAME3"));
                                caseService.setCOLUMN_NAME4(serviceObject.getString("COLUMN_NAME4"));
                                caseService.setCOLUMN_NAME5(serviceObject.getString("COLUMN_NAME5"));
                                caseService.setTRANS_TYPE_ID(serviceObject.getString("TRANS_TYPE_ID"));
                                caseService.setREF_DATE(serviceObject.getString("REF_DATE"));


                                caseService.setSUB_TOTAL(serviceObject.getString("SUB_TOTAL"));
                                caseService.setCUST_SUGAR_TAX(serviceObject.getString("CUST_SUGAR_TAX"));
                                caseService.setDISCOUNT(serviceObject.getString("DISCOUNT"));
                                caseService.setCRV_AMOUNT(serviceObject.getString("CRV_AMOUNT"));
                                caseService.setPAID_CREDITS(serviceObject.getString("PAID_CREDITS"));
                                caseService.setAMOUNT_DUE(serviceObject.getString("AMOUNT_DUE"));
                                caseService.setINSURANCE(serviceObject.getString("INSURANCE"));

                                caseService.setBILL_ADDRESS1(serviceObject.getString("BILL_ADDRESS1"));
                                caseService.setBILL_CITY(serviceObject.getString("BILL_CITY"));
                                caseService.setBILL_STATE(serviceObject.getString("BILL_STATE"));
                                caseService.setBILL_ZIP(serviceObject.getString("BILL_ZIP"));
                                caseService.setSHIP_ADDRESS1(serviceObject.getString("SHIP_ADDRESS1"));
                                caseService.setSHIP_CITY(serviceObject.getString("SHIP_CITY"));
                                caseService.setSHIP_CITY(serviceObject.getString("SHIP_CITY"));
                                caseService.setSHIP_STATE(serviceObject.getString("SHIP_STATE"));
                                caseService.setSHIP_ZIP(serviceObject.getString("SHIP_ZIP"));


                                caseService.setOrderedBy(serviceObject.getString("ORDERED_BY"));
                                caseService.setShippingAmount(serviceObject.getString("SHIPPING_AMOUNT"));
                                caseService.setOrderedDate(serviceObject.getString("ORDERED_DATE"));
                                caseService.setPromiseDate(serviceObject.getString("PROMISE_DATE"));
                                caseService.setDRIVER(serviceObject.getString("DRIVER"));
                                caseService.setLOCATION_ID(serviceObject.getString("LOCATION_ID"));


                                serviceListModelArrayList.add(caseService);
                            }

                            if (!serviceListModelArrayList.isEmpty()) {
                                caseServiceAdapter = new CaseManagementServiceAdapter(CaseManagementServiceDetailsActivity.this,
                                        CaseManagementServiceDetailsActivity.this, serviceListModelArrayList);
                                listService.setAdapter(caseServiceAdapter);

                            }
                            listService.setVisibility(View.VISIBLE);
                            No_Items.setVisibility(View.GONE);

                            if (null != AVdialog && AVdialog.isShowing())
                                AVdialog.dismiss();



                        } else {
                            listService.setVisibility(View.INVISIBLE);
                            No_Items.setVisibility(View.VISIBLE);


                            if (null != AVdialog && AVdialog.isShowing())
                                AVdialog.dismiss();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();

                        try {
                            if (null != AVdialog && AVdialog.isShowing())
                                AVdialog.dismiss();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.i("Request onFailure", "onFailure" + error);
                    try {
                        if (null != AVdialog && AVdialog.isShowing())
                            AVdialog.dismiss();


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            AppSingleton.getInstance(context).addToRequestQueue(jsonObjReq, "DisplayEquipments");


        } else if (context != null) {
            try {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, "Please Connect internet and try", Toast.LENGTH_SHORT).show();
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Back also goes through newfinish, after the default handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        newfinish();
    }


    /**
     * In home-screen mode stores 3 under the screen key of the new-case preferences before
     * finishing; commit writes synchronously, so the value is saved before finish runs. Other
     * modes just finish.
     */
    public void newfinish() {
        if(activityMode.equals("HomeScreen")) {
            editorNewCase.putString("Jalnevo_screen", "3");
            editorNewCase.commit();
            finish();
        }
        else
            finish();
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reloads the unfiltered list only for this request code with result 151; other results
        // leave the list as it is, and the search text and type are not reset here.
        if ((requestCode == REQUEST_CODE) && (resultCode == 151)) {

            System.out.println("CALL FROM ONACTIVITYRESULT");
            if(activityMode.equals("HomeScreen")) {
                commonArguments = "userName=" + prefUserId + "&userPassword=" + Uri.encode(prefUserPassword) + "&companyAcro=" + prefCompanyName + "&bugnumber=";
                //Service List API Call
                CallAPI_GetDataForListingService(Constants.baseURL + "GetServiceList?" + commonArguments, CaseManagementServiceDetailsActivity.this);
            }
            else {
                commonArguments = "userName=" + prefUserId + "&userPassword=" + Uri.encode(prefUserPassword) + "&companyAcro=" + prefCompanyName + "&bugnumber=" + CUST_ID;
                //Service List API Call
                CallAPI_GetDataForListingService(Constants.baseURL + "GetServiceList_Cust?" + commonArguments, CaseManagementServiceDetailsActivity.this);
            }

        }
    }


    /**
     * Hides the soft keyboard using the token of whichever view has focus; with none, a new
     * unattached View supplies the token. Any exception is printed and ignored.
     */
    public static void hideKeyboard(Activity activity){
        try {
            // Check if no view has focus:
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);

            View currentFocusedView = activity.getCurrentFocus();

            if(currentFocusedView == null){
                currentFocusedView = new View(activity);
            }
            inputMethodManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
