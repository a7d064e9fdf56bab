package com.jalnevo;
import android.app.DatePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import com.jalnevo.adapter.CaseManagementAdapter;
import com.jalnevo.constants.JalnevoConstants;
import com.jalnevo.constants.Constants;
import com.jalnevo.customclass.ItemSyncManagement;
import com.jalnevo.modal.Case_Equipment;
import com.jalnevo.modal.CurrentLoggedinUser;
import com.jalnevo.modal.MasterModal;
import com.jalnevo.modal.RightListViewModal;
import com.jalnevo.modal.SparesModal;
import com.jalnevo.modal.StatusData;
import com.jalnevo.modal.Table_models.Case_Related.TGSFA_CASE_TYPES;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class HomeActivity extends AppCompatActivity implements TextWatcher, LogoutInterface, NetworkStateReceiver.NetworkStateReceiverListener {
    public static String company;
    public static String password;
    public static String userId;
    static int numPages = 0;
    static int DM_numPages = 0;
    RelativeLayout cartBtnLayout;
    CaseManagementAdapter caseManagementAdapter;
    RelativeLayout clearItemLayout;
    Button convertsoBtn;
    private SQLiteDatabase database;
    private Button deliveryMangementBtn;
    EditText editCaseManagementSearch;

    // Advance Search
    EditText editSearchByAccount;
    EditText editSearchByAddress;
    EditText editSearchByCaseNumber;
    EditText editSearchByCity;
    EditText editSearchByDate;
    EditText editsearchBytSubject;
    Button emailSendPdfBtn;
    Button filterBtn;
    Button homeBtn;
    private ImageView imgAdvancedCaseSearch;
    Button invBtn;
    Button invoiceListBtn;
    int lastvisible;
    private LinearLayout layoutPaging;
    private ListView listCaseManagement;
    private TextView mAddActivity_layout_count;
    private TextView mAddActivity_layout_user_count;
    Button mAddto_invoiceBtn;
    Button mAddto_orderBtn;
    Button mAddto_quoteBtn;
    TextView[] mCase_paginationTextView;
    JalnevoConstants mConstants;
    private Context mContext;
    private ListView mDM_ListView;
    private Button mDM_clear;
    private EditText mDM_promise_date_filter;
    private TextView mDM_txtNumberCloseOrder;
    private TextView mDM_txtNumberOpenOrder;
    TextView[] mDMpaginationTextView;
    private Button mPM_btn_pantry_reset_button;
    Calendar myCalendar;
    Button orderListBtn;
    int orderlastvisible;
    private Button pantryMangementBtn;
    Button pdfPreviewBtn;
    Button posBtn;
    Button prodCaseManagementBtn;
    Button prodCataBtn;
    Button quoteListBtn;
    QuotesListAdapter quotesViewAdapter;
    Button settingsBtn;

    /*Add Activity*/
    String strEquipmentType;
    String strTechPersonName;
    TextView txtNumberClosedCases;
    TextView txtNumberOpenedCases;
    ArrayList<CurrentLoggedinUser> currentLoggedinUser = new ArrayList<>();

    // Advanced Search by
    String AdvanceByDate = "";
    String AdvanceByAccount = "";
    String AdvanceBySubject = "";
    String AdvanceByCaseBumber = "";
    boolean advancedSearch;
    String AdvanceByPerson;
    String AdvanceByStatus;
    String AdvanceByCity;
    String AdvanceByAddress;
    String caseidValue;
    Boolean isUpdate;
    Boolean menuSpiBool;
    Boolean customerLoded;
    Boolean isSettingActivity;
    Boolean isQuoteList;
    Boolean isEdit;
    Boolean isSearchBtn;
    Boolean isPdfCreated;
    Boolean isEmailPdf;
    Boolean isSynced;
    Boolean isOrderOrInvoice;
    Boolean isCustomerSLt;
    Boolean isNewQuote;
    int sortByOffsetValues;
    String sortASCDESC;
    String pdfUrlPath;
    String contact_id_selected;
    String quoteNo;
    String createUpdate;
    String ADDRESS_TYPE;
    StringBuilder addressBuilder;
    StringBuilder cityBuilder;
    StringBuilder postalCodeBuilder;
    StringBuilder sphoneBuilder;
    StringBuilder stateBuilder;
    StringBuilder contactName;
    boolean advance_search;
    String pdfBtnTag;
    String taxable;
    String subCategoryID;
    String TERMS_ID;
    String EMAIL_SUB;
    String EMAIL_BODY;
    String CUST_EMAIL;
    String EMailSendBTNTAG;
    String sltdQuoteN;
    int custStldPost;
    int qoutePosition;
    int sltdShip;
    int sltdFob;
    int seletedQuote;
    int nonSynQuoteCount;
    int nonSynOrderCount;
    int nonSynInvoiceCount;
    int price_option;
    int revision;
    int selectedPositionLeftLV;
    boolean isconvertinvoice;
    int orderToinvoiceConvertInt;
    boolean advanceSearchflag;
    ArrayList<Case_Equipment> caseEquipmentsType;
    ArrayList<StatusData> statusArray;
    ArrayList<RightListViewModal> quotesArray;
    ArrayList<RightListViewModal> orderArray;
    ArrayList<RightListViewModal> newItemToExtQu;
    ArrayList<SparesModal> accoriesArry;
    ArrayList<SparesModal> includesArry;
    ArrayList<SparesModal> spareArry;
    ArrayList<MasterModal> qoutePermantList;
    ArrayList<MasterModal> orderPermantList;
    ArrayList<MasterModal> invoicePermantList;
    ArrayList<TGSFA_CASE_TYPES> parentCaseTypeArray;
    ArrayList<String> spinnerArrList;
    ArrayList<String> fobArray;
    ArrayList<String> SynArray;
    List<RightListViewModal> searchedLIst;
    HashSet<String> seltdQuote;
    HashSet<String> seltdOrder;
    int pageno;

    // Sets the default state and creates the listeners used by the screen.
    public HomeActivity() {
        advancedSearch = false;
        AdvanceByPerson = "";
        AdvanceByStatus = "";
        AdvanceByCity = "";
        AdvanceByAddress = "";
        caseidValue = "";
        isUpdate = false;
        menuSpiBool = false;
        customerLoded = false;
        isSettingActivity = false;
        isQuoteList = false;
        isEdit = true;
        isSearchBtn = false;
        isPdfCreated = false;
        isEmailPdf = false;
        isSynced = false;
        isOrderOrInvoice = false;
        isCustomerSLt = true;
        isNewQuote = false;
        sortByOffsetValues = 0;
        sortASCDESC = "DESC";
        pdfUrlPath = "";
        contact_id_selected = "0";
        quoteNo = null;
        createUpdate = null;
        ADDRESS_TYPE = "D";
        addressBuilder = new StringBuilder();
        cityBuilder = new StringBuilder();
        postalCodeBuilder = new StringBuilder();
        sphoneBuilder = new StringBuilder();
        stateBuilder = new StringBuilder();
        contactName = new StringBuilder();
        advance_search = false;
        pdfBtnTag = "";
        taxable = "Y";
        subCategoryID = "";
        TERMS_ID = "";
        EMAIL_SUB = "";
        EMAIL_BODY = "";
        CUST_EMAIL = "";
        EMailSendBTNTAG = "";
        sltdQuoteN = "";
        custStldPost = -1;
        qoutePosition = 0;
        sltdShip = -1;
        sltdFob = -1;
        seletedQuote = -1;
        nonSynQuoteCount = 0;
        nonSynOrderCount = 0;
        nonSynInvoiceCount = 0;
        price_option = 1;
        revision = 0;
        selectedPositionLeftLV = 0;
        isconvertinvoice = false;
        orderToinvoiceConvertInt = 0;
        advanceSearchflag = false;
        caseEquipmentsType = new ArrayList<>();
        statusArray = new ArrayList<>();
        quotesArray = new ArrayList<>();
        orderArray = new ArrayList<>();
        newItemToExtQu = new ArrayList<>();
        accoriesArry = new ArrayList<>();
        includesArry = new ArrayList<>();
        spareArry = new ArrayList<>();
        qoutePermantList = new ArrayList<>();
        orderPermantList = new ArrayList<>();
        invoicePermantList = new ArrayList<>();
        parentCaseTypeArray = new ArrayList<>();
        spinnerArrList = new ArrayList<>();
        fobArray = new ArrayList<>();
        SynArray = new ArrayList<>();
        searchedLIst = new ArrayList<>();
        seltdQuote = new HashSet<>();
        seltdOrder = new HashSet<>();
        seltdInvoice = new HashSet<>();
        leftChildData1 = new HashMap<>();
        subCategoriesList = new ArrayList<>();
        emp_names = new ArrayList<>();
        closedReasons = new ArrayList<>();
        divisions = new ArrayList<>();
        departments = new ArrayList<>();
        basicSearchString = "";
        basicSearchString1 = "";
        pageno = 1;
        orderpageno = 1;
        lastProcessed = 0;
        orderlastProcessed = 0;
        onlinequotetoorder = 0;
        onlineordertoinvoice = 0;
        sortByVariableForPagination = "BUG_NUMBER";
        booleanSortOpednedDate = false;
        booleanSortDate = false;
        booleanSortCaseNo = false;
        booleanSortSubject = false;
        booleanSortCustomer = false;
        booleanSortTech = false;
        booleanSortAddress = false;
        booleanSortCity = false;
        booleanSortStatus = false;
        numRecordsPerPage = 10;
        dm_sortByVariableForPagination = "";
        dm_booleanSort = true;
        dm_sortASCDESC = "ASC";
        Tag = "HomeActivity";
        basicSearchStringArray = new String[]{"", "", "", ""};
        CaseIssueTypeArray = new ArrayList<>();
        searchDriver = "";
        searchTruck = "";
        searchRoute = "";
        searchCaseDate = "";
        searchCaseNo = "";
        searchCaseSubject = "";
        searchCaseCustomer = "";
        searchCaseTechPerson = "";
        SearchCaseAddress = "";
        SearchCaseCity = "";
        SearchCaseStatus = "";
        Delivery_Mast_List = new ArrayList<>();
        searchCustoer = "";
        searchOrderNo = "";
        searchOrderDate = "";
        searchAddress = "";
        searchCity = "";
        context = this;
        mYear = 0;
        mMonth = 0;
        mDay = 0;
        alreadyExecuted = true;
        alreadyExecuted1 = true;
        datePicker = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, month);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel(txtNumberOpenedCases, txtNumberClosedCases);
                updateLabelActivity(mAddActivity_layout_count, mAddActivity_layout_user_count);
            }
        };
        datePickerSearch = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, month);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabelSearch();
            }
        };
        searchWatcher = new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                System.out.println("string from seaerch text changed after: " + s);
                if(s.length()>0) {
                    layoutPaging.setVisibility(View.GONE);
                    caseManagementAdapter.getFilter().filter(s);
                }else{
                    layoutPaging.setVisibility(View.VISIBLE);
                    caseManagementAdapter.getFilter().filter("");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        refreshCaseDetailsList = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    if (JalnevoConstants.caseUpdatedFlag == true) {
                        JalnevoConstants.caseUpdatedFlag = false;
                        advanceSearchflag = false;
                        imgAdvancedCaseSearch.setImageDrawable(ContextCompat.getDrawable(HomeActivity.this, R.drawable.icon_advanced_search_blue1));
                        System.out.println("OFFSETVALUES11111->" + sortByOffsetValues);
                        displayListCaseManagement(HomeActivity.this, HomeActivity.this, database, listCaseManagement, "CASE_DATE", "", "DESC", sortByOffsetValues);
                    } else if (advanceSearchflag) {
                        advancedSearch = true;
                        AdvanceByDate = editSearchByDate.getText().toString();
                        AdvanceByAccount = editSearchByAccount.getText().toString();
                        AdvanceBySubject = editsearchBytSubject.getText().toString();
                        AdvanceByCaseBumber = editSearchByCaseNumber.getText().toString();


                        if(strTechPersonName.equals("Search By Tech")){
                            strTechPersonName="";
                        }

                        if(strEquipmentType.equals("Search By Status")){
                            strEquipmentType="";
                        }

                        AdvanceByPerson = strTechPersonName;

                        AdvanceByStatus = strEquipmentType;
                        AdvanceByCity = editSearchByCity.getText().toString();
                        AdvanceByAddress = editSearchByAddress.getText().toString();
                        if (!AdvanceByDate.isEmpty() || !AdvanceByAccount.isEmpty() || !AdvanceBySubject.isEmpty()
                                || !AdvanceByCaseBumber.isEmpty() || !AdvanceByPerson.equals("") || !AdvanceByStatus.equals("")
                                || !AdvanceByCity.isEmpty() || !AdvanceByAddress.isEmpty()) {
                            System.out.println("OFFSETVALUES111->" + sortByOffsetValues);
                            displayAdvancedSearchListCases(HomeActivity.this,
                                    HomeActivity.this, database, listCaseManagement,
                                    AdvanceByDate, AdvanceByAccount, AdvanceBySubject,
                                    AdvanceByCaseBumber, AdvanceByPerson, AdvanceByCity, AdvanceByAddress, AdvanceByStatus, "BUG_NUMBER");
                        }
                    } else {
                        advanceSearchflag = false;
                        imgAdvancedCaseSearch.setImageDrawable(ContextCompat.getDrawable(HomeActivity.this, R.drawable.icon_advanced_search_blue1));
                        System.out.println("OFFSETVALUES1->" + sortByOffsetValues);
                        displayListCaseManagement(HomeActivity.this, mContext, database, listCaseManagement, "BUG_NUMBER", "", "DESC", 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        };
        onClickPantryMangement = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPM_btn_pantry_reset_button.performClick();
                isCustomerSLt = false;
                isNewQuote = true;
                cartBtnLayout.setVisibility(View.GONE);
                clearItemLayout.setVisibility(View.GONE);
                mAddto_quoteBtn.setVisibility(View.GONE);
                mAddto_orderBtn.setVisibility(View.GONE);
                mAddto_invoiceBtn.setVisibility(View.GONE);
                quotesArray.clear();
                quotesViewAdapter.clear();
                quotesViewAdapter.addAll(quotesArray);
                quotesViewAdapter.notifyDataSetChanged();
                EnableButton(pantryMangementBtn);
                DisableButton(invBtn);
                DisableButton(deliveryMangementBtn);
                DisableButton(prodCaseManagementBtn);
                DisableButton(posBtn);
                DisableButton(quoteListBtn);
                DisableButton(prodCataBtn);
                DisableButton(orderListBtn);
                DisableButton(homeBtn);
                filterBtn.setText("ALL");
                emailSendPdfBtn.setVisibility(View.GONE);
                pdfPreviewBtn.setVisibility(View.GONE);
                convertsoBtn.setVisibility(View.GONE);
                setQoutePerListView(-1);
                ViewFlipper(10);
                displayLastSyncedOn();
            }
        };
        onClickDeliveryMangement = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                settingsBtn.setVisibility(View.GONE);
                Calendar calendar = Calendar.getInstance();
                String today = new SimpleDateFormat("MM/dd/yyy").format(calendar.getTime());
                mDM_promise_date_filter.setText(today);
                mDM_clear.performClick();
                loadRoute();
                loadDriver();
                updateLabelPackSlipCount(database, mDM_txtNumberOpenOrder, mDM_txtNumberCloseOrder);
                deliveryData();
                isCustomerSLt = false;
                isNewQuote = true;
                cartBtnLayout.setVisibility(View.GONE);
                clearItemLayout.setVisibility(View.GONE);
                mAddto_quoteBtn.setVisibility(View.GONE);
                mAddto_orderBtn.setVisibility(View.GONE);
                mAddto_invoiceBtn.setVisibility(View.GONE);
                quotesArray.clear();
                quotesViewAdapter.clear();
                quotesViewAdapter.addAll(quotesArray);
                quotesViewAdapter.notifyDataSetChanged();
                EnableButton(deliveryMangementBtn);
                DisableButton(invBtn);
                DisableButton(pantryMangementBtn);
                DisableButton(prodCaseManagementBtn);
                DisableButton(posBtn);
                DisableButton(quoteListBtn);
                DisableButton(prodCataBtn);
                DisableButton(orderListBtn);
                DisableButton(homeBtn);
                filterBtn.setText("ALL");
                emailSendPdfBtn.setVisibility(View.GONE);
                pdfPreviewBtn.setVisibility(View.GONE);
                convertsoBtn.setVisibility(View.GONE);
                ViewFlipper(9);
                if (DM_numPages > 1) {
                    mDMpaginationTextView[1].performClick();
                }
                displayListDeliveryManagement(HomeActivity.this, HomeActivity.this, database, mDM_ListView, "ORDER_NO", "ASC", 10);
                displayLastSyncedOn();
            }
        };
        onClickCaseManagement = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (isNetworkAvailable()) {
                        if (currentLoggedinUser.get(0).getEDIT_DEF_RESOURCE().equals("N")) {
                            settingsBtn.setVisibility(View.GONE);
                        } else if (currentLoggedinUser.get(0).getCASE_SYNC_USER_TYPE().equals("P")) {
                            settingsBtn.setVisibility(View.GONE);
                        } else {
                            settingsBtn.setVisibility(View.VISIBLE);
                        }
                    } else {
                        settingsBtn.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!editCaseManagementSearch.getText().toString().equals("")) {
                    editCaseManagementSearch.setText("");
                }
                isCustomerSLt = false;
                isNewQuote = true;
                cartBtnLayout.setVisibility(View.GONE);
                newperformClick();
                clearItemLayout.setVisibility(View.GONE);
                mAddto_quoteBtn.setVisibility(View.GONE);
                mAddto_orderBtn.setVisibility(View.GONE);
                mAddto_invoiceBtn.setVisibility(View.GONE);
                quotesArray.clear();
                quotesViewAdapter.clear();
                quotesViewAdapter.addAll(quotesArray);
                quotesViewAdapter.notifyDataSetChanged();
                EnableButton(prodCaseManagementBtn);
                DisableButton(invBtn);
                DisableButton(pantryMangementBtn);
                DisableButton(deliveryMangementBtn);
                DisableButton(posBtn);
                DisableButton(quoteListBtn);
                DisableButton(prodCataBtn);
                DisableButton(orderListBtn);
                DisableButton(homeBtn);
                homeBtn.setBackgroundColor(Color.TRANSPARENT);
                filterBtn.setText("ALL");
                emailSendPdfBtn.setVisibility(View.GONE);
                pdfPreviewBtn.setVisibility(View.GONE);
                convertsoBtn.setVisibility(View.GONE);
                setQoutePerListView(-1);
                ViewFlipper(8);
                if (numPages > 1) {
                    mCase_paginationTextView[1].performClick();
                }
                syncLayoutClick();
                displayLastSyncedOn();
            }
        };
        onClickAddActivity = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                settingsBtn.setVisibility(View.GONE);
                Intent intent = new Intent(HomeActivity.this, ScheduleManageActivity.class);
                intent.putExtra("ActivityCall", "HomeScreen");
                startActivity(intent);
            }
        };
        onClickCreateTransaction = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                settingsBtn.setVisibility(View.GONE);
                Intent intent = new Intent(HomeActivity.this, CaseManagementServiceDetailsActivity.class);
                intent.putExtra("CASE_REF_NO", "");
                intent.putExtra("CASE_ID_EQUIP", "");
                intent.putExtra("OPEN_FROM", "");
                intent.putExtra("PARENT_NAME", "");
                intent.putExtra("SUBJECT_NAME", "");
                intent.putExtra("OPEN_DATE", "");
                intent.putExtra("ActivityCall", "HomeScreen");
                startActivity(intent);
            }
        };
        onClickQuotes = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isCustomerSLt = false;
                isNewQuote = true;
                cartBtnLayout.setVisibility(View.GONE);
                clearItemLayout.setVisibility(View.GONE);
                mAddto_quoteBtn.setVisibility(View.GONE);
                mAddto_orderBtn.setVisibility(View.GONE);
                mAddto_invoiceBtn.setVisibility(View.GONE);
                quotesArray.clear();
                quotesViewAdapter.clear();
                quotesViewAdapter.addAll(quotesArray);
                quotesViewAdapter.notifyDataSetChanged();
                quoteListBtn.setBackgroundResource(R.drawable.btn_stld);
                quoteListBtn.setTextColor(Color.rgb(0, 0, 0));
                prodCataBtn.setBackgroundColor(Color.TRANSPARENT);
                prodCataBtn.setTextColor(Color.rgb(255, 255, 255));
                prodCaseManagementBtn.setBackgroundColor(Color.TRANSPARENT);
                prodCaseManagementBtn.setTextColor(Color.rgb(255, 255, 255));
                orderListBtn.setBackgroundColor(Color.TRANSPARENT);
                orderListBtn.setTextColor(Color.rgb(255, 255, 255));
                invoiceListBtn.setBackgroundColor(Color.TRANSPARENT);
                invoiceListBtn.setTextColor(Color.rgb(255, 255, 255));
                homeBtn.setBackgroundColor(Color.TRANSPARENT);
                filterBtn.setText("ALL");
                emailSendPdfBtn.setVisibility(View.GONE);
                pdfPreviewBtn.setVisibility(View.GONE);
                convertsoBtn.setVisibility(View.GONE);
                setQoutePerListView(-1);
                ViewFlipper(2);
            }
        };
        onClickPos = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                settingsBtn.setVisibility(View.GONE);
                EnableButton(posBtn);
                DisableButton(invBtn);
                DisableButton(pantryMangementBtn);
                DisableButton(deliveryMangementBtn);
                DisableButton(prodCaseManagementBtn);
                DisableButton(quoteListBtn);
                DisableButton(prodCataBtn);
                DisableButton(orderListBtn);
                DisableButton(homeBtn);
                Intent intent = new Intent(HomeActivity.this, PosActivityNew.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        };
        onClickInventory = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                settingsBtn.setVisibility(View.GONE);
                EnableButton(invBtn);
                DisableButton(posBtn);
                DisableButton(pantryMangementBtn);
                DisableButton(deliveryMangementBtn);
                DisableButton(prodCaseManagementBtn);
                DisableButton(quoteListBtn);
                DisableButton(prodCataBtn);
                DisableButton(orderListBtn);
                DisableButton(invoiceListBtn);
                DisableButton(homeBtn);
                new ItemSyncManagement("HomeActivity", HomeActivity.this, HomeActivity.this, "No", database)
                        .syncItemMangement();
                Intent intent = new Intent(HomeActivity.this, InventoryActivity.class);
                intent.putExtra("ActivityCall", "HomeScreen");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        };
        onClickPayment = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeActivity.this, PaymentsActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        };
        onClickOrder = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orderListBtn.setBackgroundResource(R.drawable.btn_stld);
                orderListBtn.setTextColor(Color.rgb(0, 0, 0));
                quoteListBtn.setBackgroundColor(Color.TRANSPARENT);
                quoteListBtn.setTextColor(Color.rgb(255, 255, 255));
                prodCaseManagementBtn.setBackgroundColor(Color.TRANSPARENT);
                prodCaseManagementBtn.setTextColor(Color.rgb(255, 255, 255));
                prodCataBtn.setBackgroundColor(Color.TRANSPARENT);
                prodCataBtn.setTextColor(Color.rgb(255, 255, 255));
                invoiceListBtn.setBackgroundColor(Color.TRANSPARENT);
                invoiceListBtn.setTextColor(Color.rgb(255, 255, 255));
                homeBtn.setBackgroundColor(Color.TRANSPARENT);
                setOrderPerListView(-1);
                ViewFlipper(3);
            }
        };
        onClickInvoice = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prodCaseManagementBtn.setBackgroundColor(Color.TRANSPARENT);
                prodCaseManagementBtn.setTextColor(Color.rgb(255, 255, 255));
                invoiceListBtn.setBackgroundResource(R.drawable.btn_stld);
                invoiceListBtn.setTextColor(Color.rgb(0, 0, 0));
                quoteListBtn.setBackgroundColor(Color.TRANSPARENT);
                quoteListBtn.setTextColor(Color.rgb(255, 255, 255));
                prodCataBtn.setBackgroundColor(Color.TRANSPARENT);
                prodCataBtn.setTextColor(Color.rgb(255, 255, 255));
                orderListBtn.setBackgroundColor(Color.TRANSPARENT);
                orderListBtn.setTextColor(Color.rgb(255, 255, 255));
                homeBtn.setBackgroundColor(Color.TRANSPARENT);
                setInvoicePerListView(-1);
                ViewFlipper(5);
            }
        };
        onClickCatelouge = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                productCataloge();
                cartBtnLayout.setVisibility(View.VISIBLE);
                clearItemLayout.setVisibility(View.VISIBLE);
                mAddto_quoteBtn.setVisibility(View.VISIBLE);
                mAddto_orderBtn.setVisibility(View.VISIBLE);
                mAddto_invoiceBtn.setVisibility(View.VISIBLE);
            }
        };
        onClickBack = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDailougeBack();
            }
        };
        // Loads the next page of online quotes once the list is scrolled to its end.
        onListScroll = new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                lastvisible = visibleItemCount;
                if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount != 0 && lastProcessed < totalItemCount) {
                    lastProcessed = totalItemCount;
                    try {
                        pageno++;
                        if (!JalnevoConstants.isNetworkAvailable(HomeActivity.this)) {
                            Toast.makeText(HomeActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        } else {
                            String url = Constants.baseURL + Constants.onlineQuotesUrl + Constants.userName
                                    + userId + Constants.userPassword + password
                                    + Constants.companyName + company;
                            new GetQuotes(url, pageno).execute();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {}
        };
        // Loads the next page of online orders once the list is scrolled to its end.
        onOrderListScroll = new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                orderlastvisible = visibleItemCount;
                if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount != 0 && orderlastProcessed < totalItemCount) {
                    orderlastProcessed = totalItemCount;
                    try {
                        orderpageno++;
                        if (!JalnevoConstants.isNetworkAvailable(HomeActivity.this)) {
                            Toast.makeText(HomeActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        } else {
                            String url = Constants.baseURL + Constants.orderUrl + Constants.userName + userId
                                    + Constants.userPassword + password + Constants.companyName
                                    + company + Constants.pagenumber;
                            new GetOnlineOrders(url, orderpageno).execute();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {}
        };
    }
}
