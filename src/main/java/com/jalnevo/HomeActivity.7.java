/*
 * Lists service cases, deliveries and pantry stock on one screen, all read from one shared
 * SQLiteDatabase. Case search takes the text from the search box, matches it as a substring
 * against columns of TGSFA_CASE, builds one CaseManagementModal per row with a distance from the
 * device's stored position, and then swaps the list or the empty view in after a short delay.
 * Delivery and pantry data are synced through helper objects that are given this activity, the
 * database and the views they fill. Pantry browsing chains two spinners: a customer choice loads
 * that customer's pantries, and a pantry choice loads its items, whose totals come back through
 * setPantryTotals.
 */
package com.jalnevo;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.jalnevo.adapter.CaseManagementAdapter;
import com.jalnevo.adapter.CustomerPantrySpinnerAdapter;
import com.jalnevo.adapter.PantryCustomerSpinnerAdapter;
import com.jalnevo.constants.JalnevoConstants;
import com.jalnevo.constants.Constants;
import com.jalnevo.customclass.CstomeDateFormatText;
import com.jalnevo.customclass.DeliveryManagementSyncData;
import com.jalnevo.customclass.PantryManagementSyncData;
import com.jalnevo.modal.CaseManagementModal;
import com.jalnevo.modal.Table_models.Pantry_Related.TGIN_CUST_PANTRY;
import com.jalnevo.modal.Table_models.Pantry_Related.TGIN_PANTRY_CUSTOMERS;
import java.util.ArrayList;
import java.util.List;

/**
 * Besides its own screens, the activity is the text watcher, logout callback and network-state
 * listener for itself, and it is passed as both the Activity and the Context to the adapters and
 * sync helpers it creates.
 */
public class HomeActivity extends AppCompatActivity implements TextWatcher, LogoutInterface, NetworkStateReceiver.NetworkStateReceiverListener {
    private String Tag;

    /**
     * Shared by test2 and test3, which each replace it with a new Handler, so stopHandler always
     * acts on whichever Handler was created last.
     */
    Handler handler;
    SharedPreferences preferenceShare;
    private Button syncLayout;
    TextView lastTimeTv;

    //Case Management
    private SQLiteDatabase database;
    CaseManagementAdapter caseManagementAdapter;
    private ListView listCaseManagement;
    private TextView No_Item_view;
    private RelativeLayout Case_Data_view;
    /**
     * Holds the special instructions of the pantry customer chosen last. It is public and static,
     * so it stays set across instances of this activity and can be read without one.
     */
    public static String splInstructions;

    //Delivery Management
    private ListView mDM_ListView;

    //Pantry Management
    private LinearLayout mPM_pantry_header_laypout , pantry_info_btn_layout , mPM_spinnerPantry_layout , mPM_create_invoice_order_layout , mPM_pantry_date_layout;
    private Spinner mPM_spinnerPantryCust;
    private Spinner mPM_spinnerPantry;
    private CustomerPantrySpinnerAdapter customerPantrySpinnerAdapter;
    private PantryCustomerSpinnerAdapter pantryCustomerSpinnerAdapter;
    private List<TGIN_CUST_PANTRY> Cust_Pantry_List;
    private List<TGIN_PANTRY_CUSTOMERS> Pantry_Customers_List;
    private RelativeLayout mPM_Data_view;
    private TextView mPM__No_Item_view;

    private Button mPM_btn_pantry_reset_button;
    private TextView mPM_txt_inven_total,mPM_txt_replace_total,
                    mPM_txt_addition_add_total,mPM_txt_removed_total,
                    mPM_txt_spoilege_total,mPM_txt_selected_items_total,mPM_txt_total_qty; // total pantry qty
    /**
     * Paging offset handed to displayListCaseManagement when test3 refreshes the case list.
     */
    int sortByOffsetValues;

    /**
     * Both are public static and shared by every user of this class; caseSearch clears both to ""
     * before each search.
     */
    public static String searchQuery = "" , searchFilter = "";

    /**
     * After 500 ms this sets Constants.syncClicked to 2 and clicks the sync button in code, so the
     * button's own click handler runs as if the user had tapped it.
     */
    private void test2() {
        System.out.println("TEST111 - TEST2 CALLED");
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Constants.syncClicked=2;
                syncLayout.performClick();
                stopHandler();
            }
        }, 500);
    }

    /**
     * Calls removeMessages(0) on the Handler stored in the field. The Runnable that calls this has
     * already started by then, so it is not affected.
     */
    public void stopHandler() {
        handler.removeMessages(0);
    }

    /**
     * Same as test2 but with syncClicked 3, and right after the click it redraws the case list
     * sorted by CASE_DATE descending at the current offset.
     */
    private void test3() {
        System.out.println("TEST111 - TEST3 CALLED");
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Constants.syncClicked=3;
                syncLayout.performClick();
                displayListCaseManagement(HomeActivity.this, HomeActivity.this, database, listCaseManagement,"CASE_DATE","","DESC",sortByOffsetValues);
                stopHandler();
            }
        }, 500);
    }

    /**
     * A missing "isPhoneSyntime" entry reads as "", so the label then shows "Last Synced On : "
     * followed by a blank and the value from JalnevoConstants.myDateTime1.
     */
    private void displayLastSyncedOn() {
        String lastSynced = preferenceShare.getString("isPhoneSyntime", "");
        String date2 = JalnevoConstants.myDateTime1(this);
        lastTimeTv.setText("Last Synced On : " + lastSynced + " " + date2);
    }
    
//======================START -> CASE SEARCH RELATED CODE
String searchCaseDate;
String searchCaseNo;
String searchCaseSubject;
String searchCaseCustomer;
String searchCaseTechPerson;
String SearchCaseAddress;
String SearchCaseCity;
String SearchCaseStatus;
    /**
     * Source of the text that caseSearch matches against the case columns.
     */
    EditText editCaseManagementSearch;
    /**
     * Runs one search over the local case table and fills listCaseManagement with the matches, or
     * shows the no-item view when there are none.
     */
    private void caseSearch() {
        searchCaseDate = "";
        searchCaseNo = "";
        searchCaseSubject = "";
        searchCaseCustomer = "";
        searchCaseTechPerson = "";
        SearchCaseAddress = "";
        SearchCaseCity = "";
        SearchCaseStatus = "";
        // An empty box skips the query entirely and goes to the final else branch, which only
        // resets the delivery search strings and leaves the case list as it is.
        String searchString = editCaseManagementSearch.getText().toString();
        String location = "";
        System.out.println("searchString->"+searchString);
        ArrayList<CaseManagementModal> case_ModalList = new ArrayList<>();
        System.out.println("searchString size->"+case_ModalList.size());

//============START -> DISTANCE RELATED CODE
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences(
                "JALNEVO", 0);
        // Device coordinates are kept as strings in the "JALNEVO" preferences. A missing key
        // yields "", and that turns off the distance calculation for every row below.
        String ceoLat = sharedPreferences.getString("Latitude", "");
        String ceoLng = sharedPreferences.getString("Longitude", "");
//============END -> DISTANCE RELATED CODE
        searchQuery = "";
        searchFilter = "";
        if (!searchString.equals("")) {
            // The search text is bound as a LIKE pattern for every searched column
            String likeValue = "%" + searchString + "%";
            // Eight placeholders each take the same %text% pattern, so for example "Main" becomes
            // "%Main%" and matches "12 Main St" in CUSTOMER_ADDRESS. Binding the text this way
            // means quotes typed by the user cannot change the SQL.
            String query = "Select * from TGSFA_CASE where CASE_STATUS_ID!='CL' and  CASE_DATE  like ?"
                    + " or BUG_NUMBER like ?"
                    + " or SUBJECT  like ?"
                    + " or ACCOUNT_NAME  like ?"
                    + " or TECH_PERSON  like ?"
                    + " or CUSTOMER_ADDRESS  like ?"
                    + " or CITY  like ?"
                    + " or CASE_STATUS_DESC  like ?";
            System.out.println("NEWQUERYSTRING");
            System.out.println("" + query);
            // The argument array must hold exactly one entry per '?' in the query; adding or
            // removing a searched column means changing both together.
            Cursor cursor1 = database.rawQuery(query, new String[]{likeValue, likeValue, likeValue, likeValue,
                    likeValue, likeValue, likeValue, likeValue});
            cursor1.moveToFirst();
            if (!cursor1.isAfterLast()) {
                do {
                    CaseManagementModal model = new CaseManagementModal();

                    // Because the query selects *, these numeric indexes follow the physical
                    // column order of TGSFA_CASE. A column added or moved in that table would
                    // shift them, unlike the name lookups with getColumnIndex further down.
                    model.setCASE_DATE(cursor1.getString(45));
                    model.setCASE_REF_NO(cursor1.getString(36));
                    model.setACCOUNT_NAME(cursor1.getString(46));
                    model.setACCOUNT_ID(cursor1.getString(5));
                    model.setACCOUNT_OWNER(cursor1.getString(4));
                    model.setCASE_STATUS_ID(cursor1.getString(8));
                    model.setCONTACT_OWNER(cursor1.getString(47));
                    model.setTECH_PERSON(cursor1.getString(48));
                    model.setSTATUS(cursor1.getString(22));
                    String caseStatus = cursor1.getString(49);
                    model.setCASE_STATUS_DESC(caseStatus);

                    location = cursor1.getString(38);
                    model.setCITY(location);

                    String caseno = cursor1.getString(1);
                    model.setCASE_ID(caseno);

                    String subject = cursor1.getString(17);
                    model.setSUBJECT(subject);

                    String caseaddress = cursor1.getString(37);
                    model.setSTREET(caseaddress);
                    model.setDESCRIPTION(cursor1.getString(20));
                    model.setINT_COMMENTS(cursor1.getString(21));
                    model.setDATE_TIME_OPENED(cursor1.getString(9));
                    model.setRESOLUTIONS(cursor1.getString(30));

                    String techPersonId = cursor1.getString(57);
                    model.setTECHPERSON_ID(techPersonId);
                    String bugnumber = cursor1.getString(14);
                    model.setBUG_NUMBER(bugnumber);
                    // Name lookups from here on do not depend on column order, but getColumnIndex
                    // returns -1 for a missing column, and getString(-1) then fails on the cursor.
                    model.setREPORTEDBY(cursor1.getString(cursor1.getColumnIndex("REPORTEDBY")));
                    String case_update_status = cursor1.getString(59);
                    model.setCASE_UPDATE_STATUS(case_update_status);

                    String open_from = cursor1.getString(cursor1.getColumnIndex("OPEN_FROM"));
                    model.setOPEN_FROM(open_from);

                    String email = cursor1.getString(cursor1.getColumnIndex("EMAIL"));
                    String phone = cursor1.getString(cursor1.getColumnIndex("PHONE"));
                    model.setEMAIL(email);
                    model.setPHONE(phone);

                    model.setAREA(cursor1.getString(cursor1.getColumnIndex("AREA")));

                    model.setMACHINE_DETAILS(cursor1.getString(cursor1.getColumnIndex("MACHINE_DETAILS")));
                    model.setREPORTED_BY(cursor1.getString(cursor1.getColumnIndex("REPORTED_BY")));
                    model.setCASE_CREATED_BY(cursor1.getString(cursor1.getColumnIndex("CASE_CREATED_BY")));
                    model.setCUSTOMER_ADDRESS(cursor1.getString(cursor1.getColumnIndex("CUSTOMER_ADDRESS")));
                    model.setCUSTOMER_NAME(cursor1.getString(cursor1.getColumnIndex("CUSTOMER_NAME")));
                    // Get latitude, longitude
                    String caseLat = cursor1.getString(cursor1.getColumnIndex("CASE_LAT"));
                    String caseLng = cursor1.getString(cursor1.getColumnIndex("CASE_LNG"));

                    model.setCASELAT(caseLat);
                    model.setCASELNG(caseLng);
                    model.setPARENT_CASE_TYPE_ID(cursor1.getString(cursor1.getColumnIndex("PARENT_CASE_TYPE_ID")));
                    model.setPARENT_CASE_TYPE(cursor1.getString(cursor1.getColumnIndex("PARENT_CASE_TYPE")));
                    model.setISSUE_TYPE_ID(cursor1.getString(cursor1.getColumnIndex("ISSUE_TYPE_ID")));
                    model.setISSUE_TYPE(cursor1.getString(cursor1.getColumnIndex("ISSUE_TYPE")));
                    model.setAREA_DESC(cursor1.getString(cursor1.getColumnIndex("AREA_DESC")));
                    model.setROUTE_NAME(cursor1.getString(cursor1.getColumnIndex("ROUTE_NAME")));
                    model.setACCOUNTS_MANAGER(cursor1.getString(cursor1.getColumnIndex("ACCOUNTS_MANAGER")));
                    model.setDIV_MANAGER(cursor1.getString(cursor1.getColumnIndex("DIV_MANAGER")));
                    model.setCONTACT_PHONE(cursor1.getString(cursor1.getColumnIndex("CONTACT_PHONE")));
                    model.setMACHINE_ID(cursor1.getString(cursor1.getColumnIndex("MACHINE_ID")));
                    model.setMACHINE_TYPE(cursor1.getString(cursor1.getColumnIndex("MACHINE_TYPE")));
                    model.setPARENT_NAME(cursor1.getString(cursor1.getColumnIndex("PARENT_NAME")));
                    model.setCASE_DATE_NEW(cursor1.getString(cursor1.getColumnIndex("CASE_DATE_NEW")));
                    model.setCASE_STATUS_COLOR(cursor1.getString(cursor1.getColumnIndex("CASE_STATUS_COLOR")));
                    model.setSPECIAL_INSTRUCTION(cursor1.getString(cursor1.getColumnIndex("SPECIAL_INSTRUCTION")));
                    model.setCUST_ID(cursor1.getString(cursor1.getColumnIndex("CUST_ID")));
                    model.setCUSTOMER_TYPE(cursor1.getString(cursor1.getColumnIndex("CUSTOMER_TYPE")));
                    model.setTERMS_DESC(cursor1.getString(cursor1.getColumnIndex("TERMS_DESC")));
                    // Every row carries the same device position, copied from preferences, so the
                    // adapter can use it without reading preferences itself.
                    model.setCURRENTCASELAT(String.valueOf(ceoLat));
                    model.setCURRENTCASELNG(String.valueOf(ceoLng));

                    // getSPECIAL_INSTRUCTION() is dereferenced here, so a row whose
                    // SPECIAL_INSTRUCTION is NULL throws NullPointerException before the row is
                    // added.
                    System.out.println("SPECIAL111 -> "+model.getSPECIAL_INSTRUCTION().toString());

                    // A distance is computed only when all four coordinates are present and
                    // non-empty. For example, a device at "12.9","77.5" and a case with CASE_LAT
                    // "" gets DISTANCE "". Text that is present but not numeric makes
                    // Double.parseDouble throw NumberFormatException.
                    if ((!ceoLat.equals("")) && (!ceoLng.equals("")) && (caseLat != null) && (caseLng != null) && !caseLat.equals("") && !caseLng.equals("")){
                        double ceolatitude = Double.parseDouble(ceoLat);
                        double ceolongitude = Double.parseDouble(ceoLng);

                        double caselatitude = Double.parseDouble(caseLat);
                        double caselongitude = Double.parseDouble(caseLng);
                        double distance = CstomeDateFormatText.distance(ceolatitude, ceolongitude, caselatitude,  caselongitude);
                        // String.valueOf keeps the full double, so a result of 3.25 is stored as
                        // "3.25", in whatever unit CstomeDateFormatText.distance returns.
                        String finalDistance = String.valueOf(distance);
                        model.setDISTANCE(finalDistance);
                        System.out.println("GetCurrent Location: 3: " + finalDistance);
                    }else{
                        model.setDISTANCE("");
                    }

                    case_ModalList.add(model);
                }
                while (cursor1.moveToNext());
            }
            cursor1.close();
            // A new adapter is built on each search, even an empty one, but it is attached to the
            // list only in the non-empty branch below.
            caseManagementAdapter = new CaseManagementAdapter(this, this,case_ModalList, listCaseManagement);
            // Visibility, adapter and paging changes are posted 100 ms later on a new Handler for
            // the calling thread's looper, so they run after the current call returns.
            if (case_ModalList.size() > 0) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        Case_Data_view.setVisibility(View.VISIBLE);
                        No_Item_view.setVisibility(View.GONE);
                        listCaseManagement.setAdapter(caseManagementAdapter);
                        caseManagementAdapter.notifyDataSetChanged();
                        // Page count and the highlighted previous/next controls are worked out
                        // after the adapter is attached, using the cursor from this search.
                        getNumofPages(cursor1,HomeActivity.this,HomeActivity.this,database);
                        displayNextPrevWithHilight(HomeActivity.this);
                    }
                }, 100);
            } else {
                // No matches hides the data view and shows the no-item view, with the same 100 ms
                // delay as the other branch.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        No_Item_view.setVisibility(View.VISIBLE);
                        Case_Data_view.setVisibility(View.GONE);
                    }
                }, 100);
            }
        } else {
            // An empty search box clears the delivery search fields.
            searchOrderNo = "";
            searchOrderDate = "";
            searchCustoer = "";
            searchAddress = "";
            searchCity = "";
        }
    }
//======================END -> CASE SEARCH RELATED CODE

//======================START -> DELEVIRY RELATED CODE
String searchCustoer;
String searchOrderNo;
String searchOrderDate;
String searchAddress;
String searchCity;
/**
 * Builds a DeliveryManagementSyncData for this screen with the database, the delivery ListView and
 * the last-sync label, so the sync can fill the list and update the label itself; "Yes" is passed
 * as given.
 */
private void deliveryData() {
    DeliveryManagementSyncData deliveryManagementSyncData = new DeliveryManagementSyncData("HomeActivity", HomeActivity.this, HomeActivity.this, database, "Yes", mDM_ListView, lastTimeTv);
    deliveryManagementSyncData.syncDeliveryMangement();
}
//======================END -> DELEVIRY RELATED CODE

//======================START -> PANTRY RELATED CODE
    private void call_Pantry_services(Context _context) {
        // The pantry sync gets this activity, the passed context, "No" and the shared database,
        // and then runs syncPantryMangement.
        PantryManagementSyncData pantryManagementSyncData = new PantryManagementSyncData("HomeActivity", HomeActivity.this, _context, "No", database);
        pantryManagementSyncData.syncPantryMangement();
    }

    /**
     * Loads every pantry customer sorted by CUST_NAME into the customer spinner and wires the
     * selection logic that shows the pantry controls and fills the second spinner.
     */
    private void addPantryCustomers(Spinner mPM_spinnerPantryCust, Context context) {
        String TGIN_PANTRY_CUSTOMERS_Query = "Select * from TGIN_PANTRY_CUSTOMERS ORDER BY CUST_NAME";
        Log.i(Tag, "Pantry Customers  query===>" + "Select * from TGIN_PANTRY_CUSTOMERS ORDER BY CUST_NAME");
        Cursor cursor1 = database.rawQuery(TGIN_PANTRY_CUSTOMERS_Query, null);
        Pantry_Customers_List = new ArrayList<TGIN_PANTRY_CUSTOMERS>();
        cursor1.moveToFirst();
        if (!cursor1.isAfterLast()) {
            do {
                TGIN_PANTRY_CUSTOMERS tgin_pantry_customers = new TGIN_PANTRY_CUSTOMERS();
                tgin_pantry_customers.setCUST_NAME(cursor1.getString(cursor1.getColumnIndex("CUST_NAME")));
                tgin_pantry_customers.setCUST_ID(cursor1.getString(cursor1.getColumnIndex("CUST_ID")));
                tgin_pantry_customers.setSPL_INSTRUCTIONS(cursor1.getString(cursor1.getColumnIndex("SPL_INSTRUCTIONS")));
                Pantry_Customers_List.add(tgin_pantry_customers);
            }
            while (cursor1.moveToNext());
        }

        // The "Select Customer" placeholder with CUST_ID "-1" is put at position 0 only when at
        // least one customer exists. With no rows, no adapter is set and the spinner stays as it
        // was.
        if (Pantry_Customers_List.size() > 0) {
            TGIN_PANTRY_CUSTOMERS tgin_pantry_customers = new TGIN_PANTRY_CUSTOMERS();
            tgin_pantry_customers.setCUST_NAME("Select Customer");
            tgin_pantry_customers.setCUST_ID("-1");
            Pantry_Customers_List.add(0, tgin_pantry_customers);
            pantryCustomerSpinnerAdapter = new PantryCustomerSpinnerAdapter(context, Pantry_Customers_List);
            mPM_spinnerPantryCust.setAdapter(pantryCustomerSpinnerAdapter);
            pantryCustomerSpinnerAdapter.notifyDataSetChanged();
        }
        cursor1.close();
        // A Spinner also reports its first selection once it is laid out, so the placeholder at
        // position 0 puts the screen into the prompt state without any user action.
        mPM_spinnerPantryCust.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // "-1" marks the placeholder, so a real customer must never have CUST_ID "-1", or
                // choosing it would hide the pantry controls.
                if (((TGIN_PANTRY_CUSTOMERS) mPM_spinnerPantryCust.getSelectedItem()).getCUST_ID().equals("-1")) {
                    mPM_Data_view.setVisibility(View.GONE);
                    mPM__No_Item_view.setText("Please select customer from above list");
                    mPM__No_Item_view.setVisibility(View.VISIBLE);
                    mPM_spinnerPantry_layout.setVisibility(View.GONE);
                    mPM_create_invoice_order_layout.setVisibility(View.GONE);
                    mPM_pantry_header_laypout.setVisibility(View.GONE);
                    mPM_pantry_date_layout.setVisibility(View.GONE);
                    mPM_btn_pantry_reset_button.setVisibility(View.GONE);
                } else {
                    mPM_spinnerPantry_layout.setVisibility(View.VISIBLE);
                    mPM_create_invoice_order_layout.setVisibility(View.VISIBLE);
                    mPM_pantry_header_laypout.setVisibility(View.VISIBLE);
                    mPM_pantry_date_layout.setVisibility(View.VISIBLE);
                    mPM_btn_pantry_reset_button.setVisibility(View.VISIBLE);
                    // The pantry spinner is rebuilt for each customer choice, which also replaces
                    // its listener and its list.
                    addCustomerPantry(mPM_spinnerPantry, HomeActivity.this, ((TGIN_PANTRY_CUSTOMERS) mPM_spinnerPantryCust.getSelectedItem()).getCUST_ID());
                    System.out.println("PANTRY->"+((TGIN_PANTRY_CUSTOMERS) mPM_spinnerPantryCust.getSelectedItem()).getSPL_INSTRUCTIONS());
                    // SPL_INSTRUCTIONS must not be null here, because equals("") on the next line
                    // would then throw NullPointerException. An empty string hides the info button
                    // and any other text shows it.
                    splInstructions = ((TGIN_PANTRY_CUSTOMERS) mPM_spinnerPantryCust.getSelectedItem()).getSPL_INSTRUCTIONS();
                    if(splInstructions.equals("")){
                        pantry_info_btn_layout.setVisibility(View.GONE);
                    }else{
                        pantry_info_btn_layout.setVisibility(View.VISIBLE);
                    }
                }
            }
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Fills the pantry spinner with the locations in TGIN_CUST_PANTRY for one customer, and wires
     * the choice of a pantry to loading its items.
     */
    private void addCustomerPantry(Spinner mPM_spinnerPantry, Context context, String id) {
        String Cust_Pantry_Query = "Select * from TGIN_CUST_PANTRY where CUST_ID=?";
        Log.i(Tag, "Customer Pantry query===>" + Cust_Pantry_Query);
        // The customer id is bound as an argument, so for example id "105" runs CUST_ID='105'.
        Cursor cursor1 = database.rawQuery(Cust_Pantry_Query, new String[]{String.valueOf(id)});
        Cust_Pantry_List = new ArrayList<TGIN_CUST_PANTRY>();
        cursor1.moveToFirst();
        if (!cursor1.isAfterLast()) {
            do {
                TGIN_CUST_PANTRY tgin_cust_pantry = new TGIN_CUST_PANTRY();
                tgin_cust_pantry.setCUST_ID(cursor1.getString(cursor1.getColumnIndex("CUST_ID")));
                tgin_cust_pantry.setLOCATION_DESC(cursor1.getString(cursor1.getColumnIndex("LOCATION_DESC")));
                tgin_cust_pantry.setLOCATION_ID(cursor1.getString(cursor1.getColumnIndex("LOCATION_ID")));
                Cust_Pantry_List.add(tgin_cust_pantry);
            }
            while (cursor1.moveToNext());
        }

        // The "Select Pantry" placeholder, with both ids "-1", is put in front whenever
        // Pantry_Customers_List has entries, so a customer with no pantries still gets a spinner
        // holding just the placeholder.
        if (Pantry_Customers_List.size() > 0) {
            TGIN_CUST_PANTRY tgin_cust_pantry = new TGIN_CUST_PANTRY();
            tgin_cust_pantry.setLOCATION_DESC("Select Pantry");
            tgin_cust_pantry.setCUST_ID("-1");
            tgin_cust_pantry.setLOCATION_ID("-1");
            Cust_Pantry_List.add(0, tgin_cust_pantry);
            customerPantrySpinnerAdapter = new CustomerPantrySpinnerAdapter(context, Cust_Pantry_List);
            mPM_spinnerPantry.setAdapter(customerPantrySpinnerAdapter);
            customerPantrySpinnerAdapter.notifyDataSetChanged();
        }
        cursor1.close();
        // Selecting the placeholder hides the pantry details and prompts for a choice. Any real
        // LOCATION_ID shows them and loads that pantry's items.
        mPM_spinnerPantry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                if (((TGIN_CUST_PANTRY) mPM_spinnerPantry.getSelectedItem()).getLOCATION_ID().equals("-1")) {
                    mPM_Data_view.setVisibility(View.GONE);
                    mPM__No_Item_view.setText("Please select pantry from above list");
                    mPM__No_Item_view.setVisibility(View.VISIBLE);
                    mPM_pantry_date_layout.setVisibility(View.GONE);
                    mPM_create_invoice_order_layout.setVisibility(View.GONE);
                    mPM_pantry_header_laypout.setVisibility(View.GONE);
                    mPM_btn_pantry_reset_button.setVisibility(View.GONE);
                } else {
                    mPM_pantry_date_layout.setVisibility(View.VISIBLE);
                    mPM_create_invoice_order_layout.setVisibility(View.VISIBLE);
                    mPM_pantry_header_laypout.setVisibility(View.VISIBLE);
                    mPM_btn_pantry_reset_button.setVisibility(View.VISIBLE);

                    // The customer id is read again from the customer spinner at selection time,
                    // so both spinners must point to real entries when items are loaded.
                    addCustomerPantryItems(((TGIN_CUST_PANTRY) mPM_spinnerPantry.getSelectedItem()).getLOCATION_ID(), ((TGIN_PANTRY_CUSTOMERS) mPM_spinnerPantryCust.getSelectedItem()).getCUST_ID());
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Called with freshly computed quantity totals for one pantry; each total is written as plain
     * decimal text into its own TextView.
     */
    public void setPantryTotals(String str_locationID,String str_custID,int inventoryQtyTotal,int replaceQtyTotal
    ,int additionalQtyTotal,int removedQtyTotal,int spoilagetotal,int lastWeekTotal,int thisWeekTotal,
                                int totalQty,int selected_items_total) {
        mPM_txt_inven_total.setText(String.valueOf(inventoryQtyTotal));
        mPM_txt_replace_total.setText(String.valueOf(replaceQtyTotal));
        mPM_txt_addition_add_total.setText(String.valueOf(additionalQtyTotal));
        mPM_txt_removed_total.setText(String.valueOf(removedQtyTotal));
        mPM_txt_spoilege_total.setText(String.valueOf(spoilagetotal));
        mPM_txt_total_qty.setText(String.valueOf(totalQty));
        // The selected-items figure is recounted by getTotalNoSelectedItem for this location and
        // customer, instead of being taken from the arguments.
        mPM_txt_selected_items_total.setText(String.valueOf(getTotalNoSelectedItem(str_locationID,str_custID)));
    }

//======================END -> PANTRY RELATED CODE
}
