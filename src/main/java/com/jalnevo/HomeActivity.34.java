/*
 * Drives the main sales screen: it fills the customer, ship-via and FOB header from a saved quote,
 * order or invoice, keeps the shipping field and the computed total in step while the user types,
 * and reads item rows for those documents from the local SQLite database. On each resume it checks
 * a one-shot screen request left in shared preferences and switches to the case, delivery, pantry
 * or home view. After a sync it clears the temporary quote rows, rebuilds the category list and
 * quote view, and starts a background task for the item list. It also unregisters its broadcast
 * and network receivers on destroy, and it offers a logout confirmation, a popup list of customer
 * addresses and a helper that counts whole days to an expiry date.
 */
package com.jalnevo;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.jalnevo.modal.CustomerDetails;
import com.jalnevo.modal.MasterModal;
import com.jalnevo.modal.RightListViewModal;
import com.jalnevo.modal.ShipModal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import org.lcsky.SVProgressHUD;

public class HomeActivity extends AppCompatActivity implements TextWatcher, LogoutInterface,
        NetworkStateReceiver.NetworkStateReceiverListener {
    /**
     * Set to false after a sync, together with isEdit set to true, so the loaded rows are treated
     * as an editable working quote rather than a saved list.
     */
    Boolean isQuoteList;
    Boolean isEdit;
    Boolean isSynced;
    /**
     * Saved quotes, orders and invoices, indexed by the position the set*SpinnerPosition methods
     * receive.
     */
    ArrayList<MasterModal> qoutePermantList;
    ArrayList<MasterModal> orderPermantList;
    ArrayList<MasterModal> invoicePermantList;
    ArrayList<String> fobArray;
    Spinner menuSpinner;
    /**
     * Zero-based index into shipViaArray of the ship method matched for the current document.
     */
    int sltdShip;
    /**
     * Set by the same FOB loop in each set*SpinnerPosition method; that loop counts before it
     * compares, so the first entry of fobArray gives 1.
     */
    int sltdFob;
    /**
     * Index of the matched customer, valid for both customerList and customerName, which are read
     * as parallel lists.
     */
    int custStldPost;
    EditText searchEditTxt;
    EditText commentsTv;
    EditText ShippingTv;
    private Button syncLayout;
    // Delivery Management variables
    private Button btnsyncPickList;
    // Pantry Management variables
    private Button pantryMangementBtn;
    private Button deliveryMangementBtn;
    /**
     * Registered in onResume only for screen request "1", and unregistered in onDestroy.
     */
    private final BroadcastReceiver refreshCaseDetailsList;
    private NetworkStateReceiver networkStateReceiver;

    // Case Management declarations
    Button prodCaseManagementBtn;
    /**
     * Both fields are assigned on every onResume from the "JALNEVO_NEWCASE" preference file.
     */
    SharedPreferences sharedPref;
    SharedPreferences.Editor sharedit;
    DataBaseHelper dbOpenHelper;
    RightlistViewDataBg rightLoadBg;

    /**
     * Finds the invoice's customer in customerList and shows that customer, the matching ship-via
     * entry and the matching FOB value on the header buttons. It returns at once while quotesArray
     * is empty, whichever list it reads. Any exception, such as a position outside
     * invoicePermantList, is only logged, and the fields already set stay as they are.
     */
    public void setCustomInvoiceSpinnerPosition(int pos) {
        if (quotesArray.size() == 0) {
            return;
        }
        try {
            MasterModal master = invoicePermantList.get(pos);
            String custId = master.getCUST_ID().toString();
            for (int j = 0; j < customerList.size(); j++) {
                // Customer IDs are compared as strings, and every matching customer is handled, so
                // with duplicate IDs the last match is the one left on screen.
                if (custId.equals(customerList.get(j).getCUST_ID())) {
                    customerBtn.setText(customerName.get(j));
                    custStldPost = j;

                    String shId = new String(master.getSHIP_ID());
                    int s = 0;
                    // s is counted after the comparison, so the first ship method gives sltdShip =
                    // 0, the third gives 2, and so on.
                    for (ShipModal shModal : shipViaArray) {

                        if (shModal.getSHIP_ID().equals(shId)) {
                            sltdShip = s;
                            shipViaBtn.setText(shModal.getSHIP_VIA());
                        }
                        s++;
                    }
                    String fob = new String(master.getFOB());

                    s = 0;
                    // s is counted before the comparison, so a FOB value equal to the first entry
                    // gives sltdFob = 1, not 0. If nothing matches, the earlier sltdFob and button
                    // text are kept.
                    for (String fobStr : fobArray) {
                        s++;
                        if (fobStr.equals(fob)) {
                            sltdFob = s;

                            fobBtn.setText(fobStr);

                        }

                    }
                }
            }
        } catch (Exception e) {
            Log.i("Home Activity", "exception " + e.getMessage());
        }
    }

    /**
     * Uses the same customer, ship-via and FOB matching as the invoice variant, but reads from
     * orderPermantList.
     */
    public void setCustomOrderSpinnerPosition(int pos) {
        if (quotesArray.size() == 0) {
            return;
        }
        try {
            MasterModal master = orderPermantList.get(pos);
            String custId = master.getCUST_ID().toString();
            for (int j = 0; j < customerList.size(); j++) {
                if (custId.equals(customerList.get(j).getCUST_ID())) {
                    customerBtn.setText(customerName.get(j));
                    custStldPost = j;

                    String shId = new String(master.getSHIP_ID());
                    int s = 0;
                    for (ShipModal shModal : shipViaArray) {

                        if (shModal.getSHIP_ID().equals(shId)) {
                            sltdShip = s;
                            shipViaBtn.setText(shModal.getSHIP_VIA());
                        }
                        s++;
                    }
                    String fob = new String(master.getFOB());

                    s = 0;
                    for (String fobStr : fobArray) {
                        s++;
                        if (fobStr.equals(fob)) {
                            sltdFob = s;

                            fobBtn.setText(fobStr);

                        }

                    }
                }
            }
        } catch (Exception e) {
            Log.i("Home Activity", "exception " + e.getMessage());
        }
    }

    /**
     * Uses the same matching again for saved quotes in qoutePermantList. A maintainer changing one
     * of the three methods should change all three.
     */
    public void setCustomSpinnerPosition(int pos) {

        if (quotesArray.size() == 0) {
            return;
        }
        try {
            MasterModal master = qoutePermantList.get(pos);
            String custId = master.getCUST_ID().toString();
            for (int j = 0; j < customerList.size(); j++) {
                if (custId.equals(customerList.get(j).getCUST_ID())) {
                    customerBtn.setText(customerName.get(j));
                    custStldPost = j;

                    String shId = new String(master.getSHIP_ID());
                    int s = 0;
                    for (ShipModal shModal : shipViaArray) {

                        if (shModal.getSHIP_ID().equals(shId)) {
                            sltdShip = s;
                            shipViaBtn.setText(shModal.getSHIP_VIA());
                        }
                        s++;
                    }
                    String fob = new String(master.getFOB());

                    s = 0;
                    for (String fobStr : fobArray) {
                        s++;
                        if (fobStr.equals(fob)) {
                            sltdFob = s;

                            fobBtn.setText(fobStr);

                        }

                    }
                }
            }
        } catch (Exception e) {
            Log.i("Home Activity", "exception " + e.getMessage());
        }

    }

    /**
     * Puts the menu spinner back on its first entry every time the activity comes back from the
     * stopped state.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        menuSpinner.setSelection(0);
    }

    EditText SubtotalTv;
    EditText totalAmountTv;
    TextView myChartTxtV;
    Boolean isUpdate;
    Boolean customerLoded;
    int selectedPositionLeftLV;
    String categoryID;

    /**
     * Works out which field changed by comparing the hash of each field's Editable with the hash
     * of s. Only the shipping field needs any work here.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (s.equals(ShippingTv) || s.equals(searchEditTxt)) {

        } else {
            if (commentsTv.getText().hashCode() == s.hashCode()) {
                commentsTv.getText().length();

            } else if (ShippingTv.getText().hashCode() == s.hashCode()) {
                // currentPos is the text length before any cut, and it is used to put the cursor
                // back after a rewrite.
                float totalAmount = 0;
                int currentPos = ShippingTv.getText().toString().length();

                // A lone "." is sent to the branch below, where it is too short to cut.
                // Float.parseFloat then fails on it, so the error is logged and the total keeps
                // its last value.
                if (!ShippingTv.getText().toString().equals(".") &&
                        ShippingTv.getText().toString().contains(".")) {
                    String splitString = "";

                    // The text is rewritten only when there are more than two decimals; in that
                    // rewrite the whole part is also cut to nine digits. For example,
                    // "1234567890.125" becomes "123456789.12", while "1234567890.1" is left as
                    // typed.
                    String[] strArray = ShippingTv.getText().toString().split("\\.");

                    List<String> strTempArray = new ArrayList<String>(Arrays.asList(strArray));
                    String str1 = strTempArray.get(0).toString();
                    if (str1.length() > 9) {

                        str1 = str1.substring(0, 9);

                    }
                    if (strTempArray.size() > 1) {
                        if (strTempArray.get(1).length() > 2) {
                            String str2 = strTempArray.get(1).toString().substring(0, 2);
                            splitString = "." + str2;
                            Log.i("", "splitString:" + splitString);
                            ShippingTv.setText(str1 + splitString);
                        }
                    }

                    ShippingTv.setSelection(currentPos);

                } else {
                    // Input with no decimal point is cut to nine characters, so "1234567890"
                    // becomes "123456789" and the cursor moves to the end.
                    if (ShippingTv.getText() != null && ShippingTv.getText().toString().length() > 0) {
                        String str = ShippingTv.getText().toString();
                        if (str.length() > 9) {
                            str = str.substring(0, 9);
                            ShippingTv.setText(str);
                            ShippingTv.setSelection(ShippingTv.getText().length());
                        }
                    }

                }
                // Total = subtotal + shipping + tax, with empty fields skipped. For example,
                // subtotal "10", shipping "2.5" and empty tax give "12.5". Any text that cannot be
                // parsed leaves the total field unchanged.
                try {

                    if (SubtotalTv.getText() != null && SubtotalTv.getText().length() > 0) {
                        totalAmount = totalAmount + Float.parseFloat(SubtotalTv.getText().toString());

                    }
                    if (ShippingTv.getText() != null && ShippingTv.getText().length() > 0) {
                        totalAmount = totalAmount + Float.parseFloat(ShippingTv.getText().toString());
                        System.out.println("getiing discountttttt" + Float.parseFloat(ShippingTv.getText().toString()));
                    }

                    if (taxTv.getText() != null && taxTv.getText().length() > 0) {
                        totalAmount = totalAmount + Float.parseFloat(taxTv.getText().toString());

                    }
                    totalAmountTv.setText(Float.toString(totalAmount));

                } catch (Exception e) {
                    Log.i("", "totalAmountTv Exception :" + e.getMessage());
                }


            }
        }

    }

    /**
     * Scans every character once and returns how many equal needle. An empty haystack returns 0.
     */
    public int countOccurrences(String haystack, char needle) {
        int count = 0;
        for (int i = 0; i < haystack.length(); i++) {
            if (haystack.charAt(i) == needle) {
                count++;
            }
        }
        return count;
    }

    ///---> get itms details from Quote
    private RightListViewModal getItemDetailsFromQuote(String irn_No, String item_No) {

        // Both values are passed as bound arguments, not joined into the SQL text.
        String selectQuerya = "select * from TGMA_QUOTE_DETL where QUOTE_NO = ? and ITEM_NO = ?";
        Cursor cursor1 = database.rawQuery(selectQuerya,
                new String[]{String.valueOf(irn_No), String.valueOf(item_No)});
        cursor1.moveToFirst();

        RightListViewModal choosedItemsModal = null;

        // When several rows match, each pass builds a new model, so the last row wins. When no row
        // matches, null is returned. Only the item, location, unit, tax flag, costs and three
        // price columns are copied.
        if (!cursor1.isAfterLast()) {
            do {
                int ITEM_NO_INDEX = cursor1.getColumnIndex("ITEM_NO");
                int LOCATION_ID_INDEX = cursor1.getColumnIndex("LOCATION_ID");
                int UOM_ID_INDEX = cursor1.getColumnIndex("UOM_ID");
                int TAXABLE_INDEX = cursor1.getColumnIndex("TAXABLE");

                int ITEM_AVG_COST_INDEX = cursor1.getColumnIndex("ITEM_AVG_COST");
                int ITEM_STD_COST_INDEX = cursor1.getColumnIndex("ITEM_STD_COST");
                int ITEM_PRICE_INDEX = cursor1.getColumnIndex("ITEM_PRICE");
                int ITEM_PRICE2_INDEX = cursor1.getColumnIndex("ITEM_PRICE2");
                int ITEM_PRICE3_INDEX = cursor1.getColumnIndex("ITEM_PRICE3");

                String ITEM_NO = cursor1.getString(ITEM_NO_INDEX);
                String LOCATION_ID = cursor1.getString(LOCATION_ID_INDEX);
                String UOM_ID = cursor1.getString(UOM_ID_INDEX);
                String TAXABLE = cursor1.getString(TAXABLE_INDEX);

                String ITEM_AVG_COST = cursor1.getString(ITEM_AVG_COST_INDEX);
                String ITEM_STD_COST = cursor1.getString(ITEM_STD_COST_INDEX);
                String ITEM_PRICE = cursor1.getString(ITEM_PRICE_INDEX);
                String ITEM_PRICE2 = cursor1.getString(ITEM_PRICE2_INDEX);
                String ITEM_PRICE3 = cursor1.getString(ITEM_PRICE3_INDEX);


                choosedItemsModal = new RightListViewModal();
                choosedItemsModal.setITEM_NO(ITEM_NO);
                choosedItemsModal.setLOCATION_ID(LOCATION_ID);

                choosedItemsModal.setLOCATION_ID(LOCATION_ID);
                choosedItemsModal.setUOM_ID(UOM_ID);
                choosedItemsModal.setTAXABLE(TAXABLE);

                choosedItemsModal.setITEM_AVG_COST(ITEM_AVG_COST);
                choosedItemsModal.setITEM_STD_COST(ITEM_STD_COST);
                choosedItemsModal.setITEM_PRICE(ITEM_PRICE);

                choosedItemsModal.setITEM_PRICE2(ITEM_PRICE2);
                choosedItemsModal.setITEM_PRICE3(ITEM_PRICE3);

            } while (cursor1.moveToNext());
        }
        cursor1.close();

        return choosedItemsModal;

    }


    ///---> get itms details from Invoice
    private RightListViewModal getItemDetailsFromInvoice(String irn_No, String item_No) {

        // Same lookup as the quote version, against the invoice detail table and keyed by
        // INVOICE_NO.
        String selectQuerya = "select * from TGAR_INVO_DETL where INVOICE_NO = ? and ITEM_NO = ?";
        Cursor cursor1 = database.rawQuery(selectQuerya,
                new String[]{String.valueOf(irn_No), String.valueOf(item_No)});
        cursor1.moveToFirst();

        RightListViewModal choosedItemsModal = null;

        if (!cursor1.isAfterLast()) {
            do {
                int ITEM_NO_INDEX = cursor1.getColumnIndex("ITEM_NO");
                int LOCATION_ID_INDEX = cursor1.getColumnIndex("LOCATION_ID");
                int UOM_ID_INDEX = cursor1.getColumnIndex("UOM_ID");
                int TAXABLE_INDEX = cursor1.getColumnIndex("TAXABLE");

                int ITEM_AVG_COST_INDEX = cursor1.getColumnIndex("ITEM_AVG_COST");
                int ITEM_STD_COST_INDEX = cursor1.getColumnIndex("ITEM_STD_COST");
                int ITEM_PRICE_INDEX = cursor1.getColumnIndex("ITEM_PRICE");
                int ITEM_PRICE2_INDEX = cursor1.getColumnIndex("ITEM_PRICE2");
                int ITEM_PRICE3_INDEX = cursor1.getColumnIndex("ITEM_PRICE3");

                String ITEM_NO = cursor1.getString(ITEM_NO_INDEX);
                String LOCATION_ID = cursor1.getString(LOCATION_ID_INDEX);
                String UOM_ID = cursor1.getString(UOM_ID_INDEX);
                String TAXABLE = cursor1.getString(TAXABLE_INDEX);

                String ITEM_AVG_COST = cursor1.getString(ITEM_AVG_COST_INDEX);
                String ITEM_STD_COST = cursor1.getString(ITEM_STD_COST_INDEX);
                String ITEM_PRICE = cursor1.getString(ITEM_PRICE_INDEX);

                String ITEM_PRICE2 = cursor1.getString(ITEM_PRICE2_INDEX);
                String ITEM_PRICE3 = cursor1.getString(ITEM_PRICE3_INDEX);


                choosedItemsModal = new RightListViewModal();
                choosedItemsModal.setITEM_NO(ITEM_NO);
                choosedItemsModal.setLOCATION_ID(LOCATION_ID);
                choosedItemsModal.setUOM_ID(UOM_ID);
                choosedItemsModal.setTAXABLE(TAXABLE);

                choosedItemsModal.setITEM_AVG_COST(ITEM_AVG_COST);
                choosedItemsModal.setITEM_STD_COST(ITEM_STD_COST);
                choosedItemsModal.setITEM_PRICE(ITEM_PRICE);
                choosedItemsModal.setITEM_PRICE2(ITEM_PRICE2);
                choosedItemsModal.setITEM_PRICE3(ITEM_PRICE3);

            } while (cursor1.moveToNext());
        }
        cursor1.close();

        return choosedItemsModal;

    }

    ///---> get itms details from Order
    private RightListViewModal getItemDetailsFromOrder(String irn_No, String item_No) {

        // Same lookup again, against the sales order detail table and keyed by ORDER_NO. The
        // result is null when that order has no such item.
        String selectQuerya = "select * from TGSL_SALESORD_DETL where ORDER_NO = ? and ITEM_NO = ?";
        Cursor cursor1 = database.rawQuery(selectQuerya,
                new String[]{String.valueOf(irn_No), String.valueOf(item_No)});
        cursor1.moveToFirst();

        RightListViewModal choosedItemsModal = null;

        if (!cursor1.isAfterLast()) {
            do {
                int ITEM_NO_INDEX = cursor1.getColumnIndex("ITEM_NO");
                int LOCATION_ID_INDEX = cursor1.getColumnIndex("LOCATION_ID");
                int UOM_ID_INDEX = cursor1.getColumnIndex("UOM_ID");
                int TAXABLE_INDEX = cursor1.getColumnIndex("TAXABLE");

                int ITEM_AVG_COST_INDEX = cursor1.getColumnIndex("ITEM_AVG_COST");
                int ITEM_STD_COST_INDEX = cursor1.getColumnIndex("ITEM_STD_COST");
                int ITEM_PRICE_INDEX = cursor1.getColumnIndex("ITEM_PRICE");
                int ITEM_PRICE2_INDEX = cursor1.getColumnIndex("ITEM_PRICE2");
                int ITEM_PRICE3_INDEX = cursor1.getColumnIndex("ITEM_PRICE3");

                String ITEM_NO = cursor1.getString(ITEM_NO_INDEX);
                String LOCATION_ID = cursor1.getString(LOCATION_ID_INDEX);
                String UOM_ID = cursor1.getString(UOM_ID_INDEX);
                String TAXABLE = cursor1.getString(TAXABLE_INDEX);

                String ITEM_AVG_COST = cursor1.getString(ITEM_AVG_COST_INDEX);
                String ITEM_STD_COST = cursor1.getString(ITEM_STD_COST_INDEX);
                String ITEM_PRICE = cursor1.getString(ITEM_PRICE_INDEX);
                String ITEM_PRICE2 = cursor1.getString(ITEM_PRICE2_INDEX);
                String ITEM_PRICE3 = cursor1.getString(ITEM_PRICE3_INDEX);

                choosedItemsModal = new RightListViewModal();
                choosedItemsModal.setITEM_NO(ITEM_NO);
                choosedItemsModal.setLOCATION_ID(LOCATION_ID);
                choosedItemsModal.setUOM_ID(UOM_ID);
                choosedItemsModal.setTAXABLE(TAXABLE);

                choosedItemsModal.setITEM_AVG_COST(ITEM_AVG_COST);
                choosedItemsModal.setITEM_STD_COST(ITEM_STD_COST);
                choosedItemsModal.setITEM_PRICE(ITEM_PRICE);

                choosedItemsModal.setITEM_PRICE2(ITEM_PRICE2);
                choosedItemsModal.setITEM_PRICE3(ITEM_PRICE3);

            } while (cursor1.moveToNext());
        }
        cursor1.close();

        return choosedItemsModal;

    }


    Button fobBtn;
    Button customerBtn;
    EditText taxTv;
    Button shipViaBtn;
    ExpandableListView leftLV;
    leftViewExpandingArrayAdapter leftVewEAdapter;
    ArrayList<String> leftViewArra;
    ArrayList<CustomerDetails> customerList;
    ArrayList<ShipModal> shipViaArray;
    ArrayList<String> customerAdressArray;
    ArrayList<String> customerName;
    ArrayList<RightListViewModal> quotesArray;
    private SQLiteDatabase database;

    Button homeBtn;

    @Override
    protected void onPause() {
        super.onPause();

    }

    /**
     * All three unregister steps share one try block, so the first that fails skips the ones after
     * it. Android throws for a receiver that is not registered, and refreshCaseDetailsList is
     * registered only on the screen "1" path.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            this.networkStateReceiver.removeListener(this);
            this.unregisterReceiver(this.networkStateReceiver);
            this.unregisterReceiver(this.refreshCaseDetailsList);

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (!database.isOpen()) {
                database = dbOpenHelper.openDataBase();
            } else if (!database.isOpen()) {
                database.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Other screens leave a value under "Jalnevo_screen" to say which module this activity
        // should open. Each handled value is reset to "0" and committed before acting, so a
        // request is used only once. A missing value reads as "" and matches no branch.
        sharedPref = getSharedPreferences("JALNEVO_NEWCASE", MODE_PRIVATE);
        ///Initiateing the shared preference Case Management
        sharedit = sharedPref.edit();

        // Screen requested by the other activities
        String caseDetailValue = sharedPref.getString("Jalnevo_screen","");
        Log.i("check",caseDetailValue);

        // "1" opens case management: it marks that button, registers the case-detail refresh
        // receiver, then triggers the sync button.
        if (caseDetailValue.equals("1")){
            sharedit.putString("Jalnevo_screen","0");
            sharedit.commit();
            Log.i("check1","yes");
            DisableButton(homeBtn);
            EnableButton(prodCaseManagementBtn);
            registerReceiver(refreshCaseDetailsList, new IntentFilter("refresh_case_detail_list"));
            test();
            test1();
            syncLayout.performClick();

        }
        else if (caseDetailValue.equals("2")){
            sharedit.putString("Jalnevo_screen","0");
            sharedit.commit();
            Log.i("check1","yes");
            DisableButton(homeBtn);
            EnableButton(deliveryMangementBtn);
            btnsyncPickList.performClick();

        }
        else if (caseDetailValue.equals("3")){
            sharedit.putString("Jalnevo_screen","0");
            sharedit.commit();
            DisableButton(deliveryMangementBtn);
            DisableButton(prodCaseManagementBtn);
            DisableButton(pantryMangementBtn);
            EnableButton(homeBtn);
            home();
        }
        else if (caseDetailValue.equals("4")){
            sharedit.putString("Jalnevo_screen","0");
            sharedit.commit();
            DisableButton(homeBtn);
            EnableButton(pantryMangementBtn);


        }

    }

    QuickAction addQuickACtion;

    /**
     * Only records that a sync has finished; it does not change the screen.
     */
    @Override
    public void logoutFinish() {
        isSynced = true;
    }

    /**
     * Uses runOnUiThread for every view change and starts the item list on the thread pool, so it
     * can be called from a worker thread. The order matters: temporary quote rows are deleted
     * before getAllTmpQuotes reloads quotesArray, and the progress view is dismissed after the try
     * block, so it closes even when loading fails.
     */
    private void loadAfterSynce() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SVProgressHUD.showInView(HomeActivity.this, "Loading", true);
            }
        });
        try {

            Log.i("Homeactivity", "Synced the data chanage:");
            database = dbOpenHelper.openDataBase();
            // Deleting every row of TMP_TGMA_QUOTE_DETL drops any quote being edited before it was
            // synced.
            database.delete("TMP_TGMA_QUOTE_DETL", null, null);
            setLeftView();
            getSpectCustomer();

            isQuoteList = false;
            isEdit = true;
            ArrayList<RightListViewModal> tmpQuotes = getAllTmpQuotes();
            quotesArray.clear();
            quotesArray.addAll(tmpQuotes);
            setQuotesView();
            isUpdate = false;
            customerLoded = false;
            SubtotalTv.setText("");
            // Page 1 shows the quote rows; page 0 is the empty view, labelled "( Empty )".
            if (quotesArray.size() > 0) {
                ViewFlipper(1);
            } else {
                ViewFlipper(0);
                myChartTxtV.setText("( Empty )");
            }
            runOnUiThread(new Runnable() {

                @Override
                public void run() {


                    // The first category is selected and opened again, so the right-hand list
                    // below loads that category.
                    leftVewEAdapter.notifyDataSetChanged();
                    categoryID = leftViewArra.get(0);
                    selectedPositionLeftLV = 0;
                    leftLV.expandGroup(0);


                }
            });

            // Runs on the shared thread pool so it does not wait behind other AsyncTasks that use
            // the default serial executor.
            rightLoadBg = new RightlistViewDataBg();
            rightLoadBg.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception e) {
            Log.i("Homeactivity", "Exception Synced the data chanage:" + e.getMessage());

        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SVProgressHUD.dismiss(HomeActivity.this);

            }
        });

    }

    /**
     * Asks before logging out; "No" just closes the dialog.
     */
    private void alertViewLogout() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Warning!");
        builder.setMessage("Do you want to logout ?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                logout();
            }
        });
        builder.setNegativeButton("No", null);



        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // AlertDialog returns its buttons only after show(), so the red and white styling is
        // applied after the dialog is visible. The null check keeps a missing button from stopping
        // it.
        Button positive_button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        if(positive_button!= null){

            positive_button.setBackgroundColor(getResources().getColor(R.color.red));
            positive_button.setTextColor(getResources().getColor(R.color.white));
        }

    }


    /**
     * Clears both login flags in the default preferences, closes this activity and opens the login
     * screen.
     */
    private void logout() {

        final SharedPreferences demoPref = PreferenceManager.getDefaultSharedPreferences(this);

        demoPref.edit().putBoolean("IsLogged", false).commit();
        demoPref.edit().putBoolean("isManual", false).commit();

        Intent intent = new Intent(this, LoginActivity.class);
        finish();
        startActivity(intent);


    }

    /**
     * Both dates must use dd/MM/yyyy. A parse error is only printed, so a date that fails to parse
     * stays null for the steps below. Today is formatted and then parsed again to drop the time of
     * day.
     */
    public String get_count_of_days(String Created_date_String, String Expire_date_String) {

        Date Created_convertedDate = null, Expire_CovertedDate = null, todayWithZeroTime = null;

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

        try {
            Created_convertedDate = dateFormat.parse(Created_date_String);
            Expire_CovertedDate = dateFormat.parse(Expire_date_String);

            Date today = new Date();

            todayWithZeroTime = dateFormat.parse(dateFormat.format(today));

        } catch (ParseException e) {
            e.printStackTrace();
        }


        int c_year = 0, c_month = 0, c_day = 0;

        // Count from the later of the created date and today
        if (Created_convertedDate.after(todayWithZeroTime)) {
            Calendar c_cal = Calendar.getInstance();
            c_cal.setTime(Created_convertedDate);
            c_year = c_cal.get(Calendar.YEAR);
            c_month = c_cal.get(Calendar.MONTH);
            c_day = c_cal.get(Calendar.DAY_OF_MONTH);

        } else {
            Calendar c_cal = Calendar.getInstance();
            c_cal.setTime(todayWithZeroTime);
            c_year = c_cal.get(Calendar.YEAR);
            c_month = c_cal.get(Calendar.MONTH);
            c_day = c_cal.get(Calendar.DAY_OF_MONTH);
        }

        Calendar e_cal = Calendar.getInstance();
        e_cal.setTime(Expire_CovertedDate);

        int e_year = e_cal.get(Calendar.YEAR);
        int e_month = e_cal.get(Calendar.MONTH);
        int e_day = e_cal.get(Calendar.DAY_OF_MONTH);

        Calendar date1 = Calendar.getInstance();
        Calendar date2 = Calendar.getInstance();

        // Clearing first sets hours, minutes and milliseconds to zero, so only the calendar day
        // counts in the difference.
        date1.clear();
        date1.set(c_year, c_month, c_day);
        date2.clear();
        date2.set(e_year, e_month, e_day);

        long diff = date2.getTimeInMillis() - date1.getTimeInMillis();

        float dayCount = (float) diff / (24 * 60 * 60 * 1000);

        // The cast cuts the fraction toward zero, so 9.9 days is reported as "9 Days".
        return ("" + (int) dayCount + " Days");
    }


    /**
     * Rebuilds the popup from customerAdressArray each time it is shown. removeAll first keeps
     * entries from the last showing from piling up. Every entry uses action id 1, so a choice can
     * only be told apart by its position or text.
     */
    public void quickAddress(View view) {


        addQuickACtion.removeAll();

        for (int i = 0; i < customerAdressArray.size(); i++) {
            ActionItem nextItem = new ActionItem(1, customerAdressArray.get(i), null);
            addQuickACtion.addActionItem(nextItem);

        }


        addQuickACtion.show(view);


    }


}
