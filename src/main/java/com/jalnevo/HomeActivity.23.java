/*
 * Drives a quote-entry screen backed by a local SQLite database: it loads categories and item
 * groups into an expandable left list, loads customers and ship-via options, and fills a bill-to
 * form from a chosen customer's addresses. The cart lives in the TMP_TGMA_QUOTE_DETL table, and
 * the left list mirrors it through leftViewArra, which holds group ids in display order, and
 * leftChildData, which holds child labels per id. Deleting a child removes the matching rows and
 * recomputes the cart total shown in myChartTxtV. Selections are stored as indexes into the loaded
 * lists, such as custStldPost into customerList, so those lists must be loaded before the indexes
 * are used.
 */
package com.jalnevo;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.AsyncTask;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;
import com.jalnevo.modal.CategoryModal;
import com.jalnevo.modal.CustomerDetails;
import com.jalnevo.modal.RightListViewModal;
import com.jalnevo.modal.ShipModal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class HomeActivity extends AppCompatActivity implements TextWatcher, LogoutInterface, NetworkStateReceiver.NetworkStateReceiverListener{

    /**
     * Static, so every instance of the activity shares it; the customer queries bind it as the
     * COMPANY_ID parameter.
     */
    public static String company;
    public static String userId;
    EditText SubtotalTv, ShippingTv, taxTv, totalAmountTv, commentsTv;
    EditText qouteNoTv, createdDateTv, quoteStatusTv, createdByTv;
    TextView myChartTxtV, contactnameTV;
    ExpandableListView leftLV;
    leftViewExpandingArrayAdapter leftVewEAdapter;
    ArrayList<CustomerDetails> customerDetailsBillToArr;
    ArrayList<String> customerAdressArray, shipViaNames;
    TextView emailETxt;
    TextView cityETxt, stateETxt, postalCodeETxt, phoneETxt;
    Button orderListBtn, invoiceListBtn, quoteListBtn, addressETxt, prodCataBtn, fobBtn, shipViaBtn;
    Button pdfPreviewBtn, emailSendPdfBtn, convertsoBtn, customerBtn;
    TextView quoteTextView;
    /**
     * Group ids of the left list in display order; the group position from a click is used
     * directly as an index here.
     */
    ArrayList<String> leftViewArra;
    ArrayList<CustomerDetails> customerList;
    /********** sql database instance ********/
    private SQLiteDatabase database;
    ArrayList<String> customerName;
    EditText editsearch;
    String EMAIL_SUB, EMAIL_BODY, CUST_EMAIL;
    ArrayList<ShipModal> shipViaArray;
    /**
     * Maps each group id from leftViewArra to the child labels shown under it; getLeftQuery and
     * referesh give every id an empty list, so a lookup for a loaded id does not return null.
     */
    HashMap<String, List<String>> leftChildData;
    /**
     * Kept alongside leftChildData with the same keys, one Boolean list per group id.
     */
    HashMap<String, List<Boolean>> leftChildDeleteBtn;
    ArrayList<RightListViewModal> quotesArray;
    ArrayList<CategoryModal> leftViewArra1;
    QuotesListAdapter quotesViewAdapter;
    /**
     * Reset to -1 by referesh when the form is cleared, marking that no ship-via entry is chosen.
     */
    int sltdShip;
    /**
     * Index into customerList; getSpectCustomerBillToDetails does nothing unless it is greater
     * than -1.
     */
    int custStldPost;
    Boolean isCustomerSLt, isEdit, isSearchBtn;
    int selectedPositionLeftLV, price_option;
    RightlistViewDataBg rightLoadBg;
    int seletedQuote;
    String categoryID, subCategoryID;
    SubCategoryArrayAdapter subCatAdapter;
    Boolean isNewQuote;
    String ADDRESS_TYPE, contact_id_selected;

    /**
     * Posts the whole reset to the UI thread, so it may be called from a background task. The
     * clearing runs only when both isNewQuote and isEdit hold, and isNotNewCart decides whether
     * the customer, address and totals are wiped too. The button colours and the two trailing
     * calls always run.
     */
    private void referesh(final Boolean isNotNewCart) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isNewQuote && isEdit) {
                    if (isNotNewCart) {
                        isCustomerSLt = false;
                        isNewQuote = true;
                        customerBtn.setText("Select the customer");
                        addressETxt.setText("");
                        cityETxt.setText("");
                        stateETxt.setText("");
                        postalCodeETxt.setText("");
                        phoneETxt.setText("");
                        emailETxt.setText("");
                        commentsTv.setText("");
                        shipViaBtn.setText("Select the Ship Via");
                        fobBtn.setText("Select the Fob");
                        SubtotalTv.setText("");
                        ShippingTv.setText("");
                        taxTv.setText("");
                        totalAmountTv.setText("");
                        createdByTv.setText(userId);
                        quoteTextView.setText("Quote #         :");
                        commentsTv.setText("");
                        // Price option 1 is restored together with the customer, because a new
                        // customer has not been chosen yet.
                        price_option = 1;
                        shipViaBtn.setText("Select the Ship Via");
                        sltdShip = -1;
                    }
                    // Runs for both values of isNotNewCart: the quote selection, cart label and
                    // quote header fields are cleared even when the customer is kept.
                    seletedQuote = -1;
                    Toast.makeText(HomeActivity.this, "Cart Cleared", Toast.LENGTH_SHORT);
                    SubtotalTv.setText("");
                    myChartTxtV.setText("( Empty )");

                    // The PDF, email and convert actions are hidden because no saved quote is
                    // loaded after the reset.
                    emailSendPdfBtn.setVisibility(View.GONE);
                    pdfPreviewBtn.setVisibility(View.GONE);
                    convertsoBtn.setVisibility(View.GONE);
                    CUST_EMAIL = " ";
                    qouteNoTv.setText("");
                    createdByTv.setText("");
                    createdDateTv.setText("");
                    quoteStatusTv.setText("");
                    subCategoryID = "";
                    subCatAdapter.notifyDataSetChanged();
                    // Empties every row of the cart table (null where-clause), so the cart total
                    // computed later from this table starts over.
                    database.delete("TMP_TGMA_QUOTE_DETL", null, null);
                    // Each category gets fresh empty child lists instead of its entries being
                    // removed, so every key stays present for later lookups.
                    for (String currEmp : leftViewArra) {
                        ArrayList<String> arrShow = new ArrayList<>();
                        leftChildData.put(currEmp, arrShow);
                        ArrayList<Boolean> arrDelete = new ArrayList<>();
                        leftChildDeleteBtn.put(currEmp, arrDelete);
                    }
                    leftVewEAdapter.notifyDataSetChanged();
                    quotesViewAdapter.clear();
                    quotesArray.clear();
                    quotesViewAdapter.notifyDataSetChanged();
                }
                // Clears the highlight from all four tab buttons whether or not the cart was
                // reset.
                prodCataBtn.setBackgroundColor(Color.TRANSPARENT);
                prodCataBtn.setTextColor(Color.WHITE);
                quoteListBtn.setBackgroundColor(Color.TRANSPARENT);
                quoteListBtn.setTextColor(Color.WHITE);
                orderListBtn.setBackgroundColor(Color.TRANSPARENT);
                orderListBtn.setTextColor(Color.WHITE);
                invoiceListBtn.setBackgroundColor(Color.TRANSPARENT);
                invoiceListBtn.setTextColor(Color.WHITE);
                tmpQuoteUserInteraction(1);
                ViewFlipper(1);
            }
        });
    }

    /**
     * Wires the left list. A group click selects that category and reloads the right side in the
     * background. A child click asks for confirmation and then deletes that cart item through
     * deleteFromLeftView.
     */
    private void setLeftView() {
        leftLV.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {

                // The group position indexes leftViewArra, so the list must stay in the same order
                // as the adapter's groups.
                categoryID = leftViewArra.get(groupPosition);
                subCategoryID = "";
                Log.i("HomeActivity", "Category selected" + categoryID);

                selectedPositionLeftLV = groupPosition;


                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // getChildAt takes an index among the rows currently on screen, so the
                        // first visible position is subtracted; for example, group 7 with first
                        // visible 5 gives child 2. A null result means the group is scrolled out
                        // of view and the colour is left alone.
                        if (leftLV.getChildAt(groupPosition - leftLV.getFirstVisiblePosition()) != null) {
                            LinearLayout lout = (LinearLayout) findViewById(R.id.leftLVBg);
                            lout.setBackgroundColor(Color.parseColor("#17c3f1"));
                        }
                    }
                });
                // The search box is cleared and search mode is turned off so that the background
                // load lists the chosen category rather than the previous search.
                isSearchBtn = false;
                editsearch.setText("");
                editsearch.setImeOptions(6);
                // A new task is created for each click because an AsyncTask instance can execute
                // only once. The thread-pool executor lets it run alongside other tasks.
                rightLoadBg = new RightlistViewDataBg();
                rightLoadBg.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                // Returning false leaves the click unconsumed, so ExpandableListView still expands
                // or collapses the group.
                return false;
            }
        });
        leftLV.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            public boolean onChildClick(ExpandableListView parent, View v, final int rowPosition, final int childFinalPosition, long id) {

                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(HomeActivity.this);
                alertBuilder.setTitle("Delete!");
                alertBuilder.setMessage("Are you sure want delete the item?");
                alertBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        Log.i("Home Activity", "Delete the item from the leftlistView :" + childFinalPosition);
                        deleteFromLeftView(rowPosition, childFinalPosition);
                    }
                });

                // A null listener just dismisses the dialog, leaving the item in place.
                alertBuilder.setNegativeButton("No", null);
                alertBuilder.show();
                return false;
            }
        });
    }
    /**
     * Removes one child from the in-memory list, deletes its rows from the cart table and then
     * recomputes the cart total from what remains. rowPosition must be a valid index into
     * leftViewArra and childFinalPosition a valid index into that group's child list.
     */
    private void deleteFromLeftView(int rowPosition, int childFinalPosition) {
        String currentParent = leftViewArra.get(rowPosition);
        List<String> currEmpList = leftChildData.get(currentParent);
        String currentSingEmp = currEmpList.get(childFinalPosition);
        // The child label is "<item no> - (...)"; strip the suffix to get the item number.
        String isString = new String();
        // lastIndexOf keeps everything before the final " - (", so a label like "A100 - (2)"
        // yields "A100".
        int pos = currentSingEmp.lastIndexOf(" - (");
        if (pos != -1) {
            isString = currentSingEmp.substring(0, pos);
        }

        // The in-memory child is removed before the database delete, so if the delete throws, the
        // row disappears from the list while it stays in the table.
        currEmpList.remove(childFinalPosition);
        try {
            // Deletes by item number, so every cart row with that ITEM_NO goes, not only the one
            // tapped.
            database.delete("TMP_TGMA_QUOTE_DETL", "ITEM_NO = ?", new String[]{isString});
        } catch (Exception e) {
            Log.i("Home Activity", "Error delete:" + e.getMessage());
        }
        String selectQuery = String.format("Select sum(ITEM_PRICE) From TMP_TGMA_QUOTE_DETL");

        // SQLite's sum over no rows gives NULL. getString then returns null, and
        // String.format("%s", null) produces the text "null", which the check below turns into "(
        // Empty )".
        Cursor cursor = database.rawQuery(selectQuery, null);

        cursor.moveToFirst();
        String subTotal = String.format("%s", cursor.getString(cursor.getColumnIndex("sum(ITEM_PRICE)")));
        cursor.close();
        if (subTotal.equals("null"))
            myChartTxtV.setText("( " + "Empty" + " )");
        else
            myChartTxtV.setText("( $ " + subTotal + " )");

        leftChildData.put(currentParent, currEmpList);

        // The group of the current categoryID is re-expanded, which may differ from rowPosition if
        // a child of another group was deleted.
        int posL = leftViewArra.indexOf(categoryID);
        leftLV.expandGroup(posL);
        leftVewEAdapter.notifyDataSetChanged();

    }
    /**
     * Rebuilds the left-list data from both tables, categories first and then item groups, so
     * groups are numbered in that order.
     */
    private void getLeftListViewDataCate(){

        leftViewArra.clear();
        leftChildData.clear();
        leftChildDeleteBtn.clear();
        // Categories first, then the item groups mapped onto the same column names.
        String selectQuery = String.format("SELECT PARENT_CAT, CATEGORY_DESC, CATEGORY_ID FROM TGMA_ITEM_CATEGORY");
        getLeftQuery(selectQuery);
        // The item-group columns are aliased to the category column names so getLeftQuery can read
        // both result sets the same way.
        selectQuery = String.format("SELECT CATEGORY_ID PARENT_CAT, ITEM_DESC CATEGORY_DESC, ITEM_NO CATEGORY_ID FROM TGMA_ITEM_GET_GROUP");
        getLeftQuery(selectQuery);



    }

    /**
     * Appends one group per row to leftViewArra and leftViewArra1 and gives it empty child and
     * delete lists. A duplicate CATEGORY_ID appears twice in leftViewArra but shares one entry in
     * each map.
     */
    private void getLeftQuery(String selectQuery) {
        String parent_cat, id_cat, desc_cat;
        Cursor cursor = database.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            int ID = cursor.getColumnIndex("CATEGORY_ID");
            int DESC = cursor.getColumnIndex("CATEGORY_DESC");
            parent_cat = cursor.getString(cursor.getColumnIndex("PARENT_CAT"));
            id_cat = cursor.getString(ID);
            desc_cat = cursor.getString(DESC);
            // Only trailing whitespace is removed from PARENT_CAT; leading spaces are kept.
            parent_cat = parent_cat.replaceFirst("\\s+$", "");
            CategoryModal leftList = new CategoryModal();
            leftList.setCATEGORY_ID(id_cat);
            leftList.setCATEGORY_DESC(desc_cat);
            leftList.setPARENT_CAT(parent_cat);
            leftViewArra.add(id_cat);
            leftViewArra1.add(leftList);
            ArrayList<String> arrShow = new ArrayList<>();
            leftChildData.put(id_cat, arrShow);
            ArrayList<Boolean> arrDelete = new ArrayList<>();
            leftChildDeleteBtn.put(id_cat, arrDelete);
            cursor.moveToNext();
        }

        cursor.close();
    }
    /**
     * Reloads customerList and customerName as parallel lists, so the same index names the same
     * customer in both. The rows are sorted by upper-cased name.
     */
    private void getSpectCustomer() {
        customerList.clear();
        customerName.clear();
        String customerSelectQuery = "SELECT CUST_NAME, CUST_ID, PRICE_OPTION,TERMS_ID,EMP_NAME FROM "
                + "TGMA_CUST_MAST" + " WHERE IFNULL(STATUS,'Y') != 'X' AND" +
                " COMPANY_ID = ?"
                + " OR (" + "UPPER(CUST_ID)" + " LIKE UPPER" + "('%' || ? || '%')"
                + " OR " + "UPPER(CUST_NAME)" + " LIKE UPPER"
                + "('%' || ? || '%')" + " ) ORDER BY "
                + "UPPER(CUST_NAME)";
        String companyArg = String.valueOf(HomeActivity.company);
        // The company value is bound to all three placeholders, the COMPANY_ID test and both LIKE
        // patterns.
        Cursor cursor = database.rawQuery(customerSelectQuery, new String[]{companyArg, companyArg, companyArg});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            int custnameIndex = cursor.getColumnIndex("CUST_NAME");
            int custIdIndex = cursor.getColumnIndex("CUST_ID");
            // This local price_option shadows the field of the same name; it holds a column index,
            // not a price option.
            int price_option = cursor.getColumnIndex("PRICE_OPTION");
            int TERMS_IDIndex = cursor.getColumnIndex("TERMS_ID");
            int EMP_NAME = cursor.getColumnIndex("EMP_NAME");
            String custName = cursor.getString(custnameIndex);
            String custId = cursor.getString(custIdIndex);
            String priceOption = cursor.getString(price_option);
            String TERMS_ID = cursor.getString(TERMS_IDIndex);
            String EMP_NAEM = cursor.getString(EMP_NAME);
            CustomerDetails customerDetails = new CustomerDetails();
            customerDetails.setCUST_ID(custId);
            customerDetails.setCUST_NAME(custName);
            customerDetails.setPRICE_OPTION(priceOption);
            customerDetails.setTERMS_ID(TERMS_ID);
            customerDetails.setEMP_NAME(EMP_NAEM);
            customerList.add(customerDetails);
            customerName.add(custName);
            cursor.moveToNext();
        }

        cursor.close();
    }

    /**
     * New lists are created rather than cleared, so anything still holding the previous lists
     * keeps the old contents. shipViaArray and shipViaNames line up by index.
     */
    private void getShipViaDetail() {

        shipViaArray = new ArrayList<>();
        shipViaNames = new ArrayList<>();

        String selectQuery = "SELECT * from TGMA_SHIP_VIA";
        Cursor cursor = database.rawQuery(selectQuery, null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            int SHIP_ID = cursor.getColumnIndex("SHIP_ID");
            int SHIP_VIA = cursor.getColumnIndex("SHIP_VIA");

            String s_id = cursor.getString(SHIP_ID);
            String s_via = cursor.getString(SHIP_VIA);

            ShipModal model = new ShipModal();
            model.setSHIP_ID(s_id);
            model.setSHIP_VIA(s_via);

            shipViaArray.add(model);
            shipViaNames.add(s_via);
            cursor.moveToNext();
        }

        cursor.close();

    }

    /**
     * Fills the bill-to form for the customer at custStldPost. It joins customer, address, contact
     * and the two mapping tables, keeps one row per address type and puts the default ("D")
     * address first, then passes on to getTaxAmountOfCustomer when any rows matched at all.
     */
    private void getSpectCustomerBillToDetails() {
        if (custStldPost > -1) {
            CustomerDetails cusDetails = customerList.get(custStldPost);
            HashMap<String, CustomerDetails> hashMap = new HashMap<>();
            HashSet<String> stringHashSet = new HashSet<>();
            customerDetailsBillToArr.clear();
            customerAdressArray.clear();
            String selectQueryP = "SELECT B.EMAIL_SUB,B.EMAIL_BODY,C.CONTACT_ID,D.ADDRESS_TYPE,C.CONTACT_ID,C.CCONT_FNAME||' '||C.CCONT_LNAME CONT_NAME, B.CUST_ADD, B.CUST_CITY,B.COUNTRY_ID, B.STATE_ID, B.CUST_ZIP,B.CUST_COUNTY, B.CUST_PHONE, B.CUST_EMAIL, A.CUST_ID, A.CUST_NAME,A.TAXABLE FROM TGMA_CUST_MAST A, TGMA_CUST_ADD B, "
                            + "TGMA_CUST_CONT" + " C, " + "TGMA_CUST_ADD_MAP" + " D, " + "TGMA_CUST_CONTACT_MAP" + " E "
                            + "WHERE  B.ADDRESS_ID = D.ADDRESS_ID AND C.CONTACT_ID = E.CONTACT_ID AND B.CUST_ID = A.CUST_ID AND A.CUST_ID = C.CUST_ID AND IFNULL(E.CONTACT_TYPE,'Y') = 'Y' AND "
                                    + "A.COMPANY_ID = ?"
                                    + " AND UPPER(A.CUST_ID) = UPPER(?)";
            Cursor cursor = database.rawQuery(selectQueryP, new String[]{
                    String.valueOf(HomeActivity.company), String.valueOf(cusDetails.getCUST_ID())});
            // The count covers every joined row, including those later dropped for missing state
            // or country, so the tax step can run even when no address is kept.
            int cont_length = cursor.getCount();

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                int CONTACTID = cursor.getColumnIndex("CONTACT_ID");
                int ADDTYPE = cursor.getColumnIndex("ADDRESS_TYPE");
                int CUST_NAME_INDEX = cursor.getColumnIndex("CUST_NAME");
                int CUST_ID = cursor.getColumnIndex("CUST_ID");
                int QUOTE_ADDRESS = cursor.getColumnIndex("CUST_ADD");
                int CONT_NAME = cursor.getColumnIndex("CONT_NAME");
                int QUOTE_CITY = cursor.getColumnIndex("CUST_CITY");
                int STATE_ID = cursor.getColumnIndex("STATE_ID");
                int POST_CODE = cursor.getColumnIndex("CUST_ZIP");
                int PHONE_NO = cursor.getColumnIndex("CUST_PHONE");
                int EMAIL_ID = cursor.getColumnIndex("CUST_EMAIL");
                int COUNTRY_ID = cursor.getColumnIndex("COUNTRY_ID");
                int COUNTY_ID = cursor.getColumnIndex("CUST_COUNTY");
                int TAXABLE = cursor.getColumnIndex("TAXABLE");
                int emailSubIndex = cursor.getColumnIndex("EMAIL_SUB");
                int emailBodyIndex = cursor.getColumnIndex("EMAIL_BODY");

                String cust_Name = cursor.getString(CUST_NAME_INDEX);
                String cust_ID = cursor.getString(CUST_ID);
                String contact_id = cursor.getString(CONTACTID);
                String ad_type = cursor.getString(ADDTYPE);
                String cust_address = cursor.getString(QUOTE_ADDRESS);
                String contactName = cursor.getString(CONT_NAME);
                System.out.println("contact name for cusomer" + contactName);
                String cityValue = cursor.getString(QUOTE_CITY);
                String stateValue = cursor.getString(STATE_ID);
                String postalCodeValue = cursor.getString(POST_CODE);
                String phoneValue = cursor.getString(PHONE_NO);
                String emailValue = cursor.getString(EMAIL_ID);
                String countryName = cursor.getString(COUNTRY_ID);
                String countyName = cursor.getString(COUNTY_ID);
                String taxable = cursor.getString(TAXABLE);
                // These fields are overwritten on every row, so after the loop they hold the
                // values from the last row read, whether or not that row was kept.
                EMAIL_SUB = cursor.getString(emailSubIndex);
                EMAIL_BODY = cursor.getString(emailBodyIndex);
                CustomerDetails customerDetails = new CustomerDetails();
                customerDetails.setCUST_ID(cust_ID);
                customerDetails.setCUST_NAME(cust_Name);
                customerDetails.setCUST_ADD(cust_address);
                customerDetails.setCONT_NAME(contactName);
                customerDetails.setCUST_CITY(cityValue);
                customerDetails.setSTATE_ID(stateValue);
                customerDetails.setCUST_ZIP(postalCodeValue);
                customerDetails.setCUST_PHONE(phoneValue);
                customerDetails.setCUST_EMAIL(emailValue);
                customerDetails.setCOUNTRY_ID(countryName);
                customerDetails.setCUST_COUNTY(countyName);
                customerDetails.setTAXABLE(taxable);
                customerDetails.setCONTACT_ID(contact_id);
                customerDetails.setADDRESS_TYPE(ad_type);
                customerDetails.setEMAIL_SUB(EMAIL_SUB);
                customerDetails.setEMAIL_BODY(EMAIL_BODY);
                // Keep one address per address type, only those with state and country.
                if (stateValue != null && stateValue.length() > 0 && countryName != null && countryName.length() > 0) {
                    // Keyed by address type, so when several rows share a type the last one read
                    // wins.
                    hashMap.put(ad_type, customerDetails);
                    stringHashSet.add(ad_type);
                }
                cursor.moveToNext();
            }


            cursor.close();
            if (hashMap.size() > 0) {
                // The default ("D") address goes first and fills the form.
                for (String key : stringHashSet) {
                    CustomerDetails customerDetails = hashMap.get(key);
                    String cust_address = customerDetails.getCUST_ADD();
                    // Only this first pass trims trailing whitespace before the length test; the
                    // second pass checks the raw length, so a non-default address made only of
                    // spaces is still listed.
                    cust_address = cust_address.replaceFirst("\\s+$", "");
                    if (customerDetails.getADDRESS_TYPE().equalsIgnoreCase("D") && cust_address.length() > 0) {

                        customerDetailsBillToArr.add(customerDetails);
                        customerAdressArray.add(customerDetails.getCUST_ADD());

                        addressETxt.setText(customerDetails.getCUST_ADD());
                        cityETxt.setText(customerDetails.getCUST_CITY());
                        stateETxt.setText(customerDetails
                                .getSTATE_ID());
                        postalCodeETxt.setText(customerDetails
                                .getCUST_ZIP());
                        phoneETxt.setText(customerDetails
                                .getCUST_PHONE());
                        contactnameTV.setText(customerDetails
                                .getCONT_NAME());
                        emailETxt.setText(customerDetails
                                .getCUST_EMAIL());
                        CUST_EMAIL = customerDetails.getCUST_EMAIL();
                        contact_id_selected = customerDetails.getCONTACT_ID();
                        ADDRESS_TYPE = customerDetails.getADDRESS_TYPE();
                    }
                }
                // Adds the remaining non-default addresses after the default one, so the default
                // stays at index 0 whenever one exists.
                for (String key : stringHashSet) {
                    CustomerDetails customerDetails = hashMap.get(key);
                    String cust_address = customerDetails.getCUST_ADD();
                    if (!customerDetails.getADDRESS_TYPE().equalsIgnoreCase("D") && cust_address.length() > 0) {
                        customerDetailsBillToArr.add(customerDetails);
                        customerAdressArray.add(customerDetails.getCUST_ADD());
                    }
                }

            }

            // With no joined rows the button goes back to its prompt and the user is told to
            // choose a different customer.
            if (cont_length > 0) {
                getTaxAmountOfCustomer();
            } else {
                customerBtn.setText("Select the customer");
                Toast.makeText(this, "This customer is not having address. Please Select the Different customer.", Toast.LENGTH_SHORT).show();
            }
        }

    }
}
