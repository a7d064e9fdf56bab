/*
 * Validates the quote, order or invoice form and stores it in the local SQLite database.
 * quoteOrderInvoiceInt picks the tables: 0 writes TGMA_QUOTE_MAST/TGMA_QUOTE_DETL, 1 writes
 * TGSL_SALES_ORDER/TGSL_SALESORD_DETL and 2 writes TGAR_INVOICE/TGAR_INVO_DETL. When isUpdate is
 * set, the existing header and line rows are updated in place. Otherwise line rows staged in
 * TMP_TGMA_QUOTE_DETL are copied across, a new header row is inserted and the staging table is
 * emptied. The save reads many fields that must already be filled: selected indices into
 * customerList, shipViaArray, quotesArray and the permanent lists, plus the form widgets. After
 * saving, the conversion flags either move the screen on to the next stage (quote to order, order
 * to invoice) or return it to the matching list panel.
 */
package com.jalnevo;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.jalnevo.modal.CustomerDetails;
import com.jalnevo.modal.MasterModal;
import com.jalnevo.modal.RightListViewModal;
import com.jalnevo.modal.ShipModal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import org.lcsky.SVProgressHUD;

/**
 * Screen that holds the form widgets, the selection indices and the mode flags read by the save
 * below; it also acts as a text watcher, a logout handler and a network-state listener.
 */
public class HomeActivity extends AppCompatActivity implements TextWatcher, LogoutInterface, NetworkStateReceiver.NetworkStateReceiverListener {
    /**
     * Handle for every read, insert, update and delete in the save, so it must be open before a
     * save is attempted.
     */
    private SQLiteDatabase database;
    EditText commentsTv, SubtotalTv, ShippingTv;
    /**
     * Static, so one value is shared by every instance; written into CREATE_USER on every header
     * and into COMPANY_ID on quote headers.
     */
    public static String userId, company;
    /**
     * EMailSendBTNTAG is overwritten with the number of the record just saved; ADDRESS_TYPE and
     * contact_id_selected are copied unchanged into header rows.
     */
    String EMailSendBTNTAG, currentDateandTime, ADDRESS_TYPE, contact_id_selected;
    /**
     * seletedQuote indexes the permanent list of the current mode, sltdShip indexes shipViaArray,
     * custStldPost indexes customerList and qoutePosition indexes quotesArray; sltdShip and
     * sltdFob use -1 for "nothing chosen". price_option is written as PRICE_OPTION on new lines,
     * and revision is written as a quote's Revision on update.
     */
    int seletedQuote, sltdShip, sltdFob, custStldPost, qoutePosition, price_option, revision;
    /**
     * Boxed Booleans that are unboxed in conditions, so isUpdate must be non-null before a save or
     * the test throws a NullPointerException.
     */
    Boolean customerLoded, isUpdate;
    EditText qouteNoTv;
    Button customerBtn;
    ArrayList<CustomerDetails> customerList;
    TextView myChartTxtV;
    Button quoteListBtn;
    /**
     * quoteOrderInvoiceInt is the mode (0, 1 or 2). A value of 1 in quoteToSoConvertInt or
     * orderToinvoiceConvertInt makes a save step into the next mode instead of showing a list. A
     * non-zero refOrderNO makes a new order carry QUOTE_NO and is reset to 0 once used.
     */
    int quoteOrderInvoiceInt, quoteToSoConvertInt, orderToinvoiceConvertInt, refOrderNO;

    /**
     * Child lists of the left expandable view keyed by each entry of leftViewArra; a new-record
     * save empties every list in place.
     */
    HashMap<String, List<String>> leftChildData;
    ArrayList<String> leftViewArra;
    leftViewExpandingArrayAdapter leftVewEAdapter;

    TextView quoteDetailTxttv;
    EditText totalAmountTv;
    Button termsBtn, fobBtn, accountManagerBtn, filterBtn, orderfilterBtn, invoicefilterBtn, convertsoBtn, invoiceListBtn, orderListBtn;

    String termsiD;
    Button  createordertoInvoice, departmentBtn, divisionBtn;


    LinearLayout quotetrnLy, orderInvoiceLy;
    EditText quotetTrnbtn, taxTv;
    Button prodCataBtn;
    /**
     * One permanent list per mode; an update reads entry seletedQuote from the list that matches
     * quoteOrderInvoiceInt and uses only its CREATE_DATE.
     */
    ArrayList<MasterModal> qoutePermantList, orderPermantList, invoicePermantList;
    /**
     * Both are reset to 0 after a new order or invoice is saved.
     */
    int onlineordertoinvoice, onlinequotetoorder;
    /**
     * quotesArray holds the lines currently on screen and supplies prices and descriptions;
     * newItemToExtQu holds lines added while editing an existing quote, matched by ITEM_NO without
     * regard to case.
     */
    ArrayList<RightListViewModal> quotesArray, newItemToExtQu;
    /**
     * Ship-via choices; sltdShip selects the entry whose SHIP_ID goes into the header.
     */
    ArrayList<ShipModal> shipViaArray;


    // Saves the current quote, order or invoice (new or edited) to the local database
    // and returns its number, or "0" when validation fails.
    private String savedQuoteToDb() {
        // The progress overlay is shown before validation, and every early return dismisses it;
        // any new validation branch must dismiss it too or the overlay stays up.
        SVProgressHUD.showInView(this, "Saving", true);
        System.out.println("myChartTxtVmyChartTxtV" + myChartTxtV.getText().toString());
        // Validation compares button labels with their placeholder text, so a customer counts as
        // chosen only when the label differs exactly from "Select the customer"; changing a
        // placeholder string in one place without the other breaks the check.
        if (customerBtn.getText().equals("Select the customer")) {
            Toast.makeText(this, "Please Select the Customer", Toast.LENGTH_SHORT).show();
            SVProgressHUD.dismiss(this);
            return "0";
        }
        // "( Empty )" is the same text a non-conversion save writes back into this label, so that
        // label text is how the screen marks an empty cart.
        if (myChartTxtV.getText().equals("( Empty )")) {
            Toast.makeText(this, "No item Selected!", Toast.LENGTH_SHORT).show();
            SVProgressHUD.dismiss(this);
            return "0";
        }
        // Orders always need terms and an accounts manager; invoices need them only when new, and
        // quotes never do.
        if (quoteOrderInvoiceInt == 1) {
            if (termsBtn.getText().equals("Select the Terms")) {
                Toast.makeText(this, "Please Select the Terms", Toast.LENGTH_SHORT).show();
                SVProgressHUD.dismiss(this);
                return "0";
            }
            if (accountManagerBtn.getText().equals("Select Accounts Manager")) {
                Toast.makeText(this, "Please Select Accounts Manager", Toast.LENGTH_SHORT).show();
                SVProgressHUD.dismiss(this);
                return "0";
            }
        }
        if (quoteOrderInvoiceInt == 2 && !isUpdate) {
            if (termsBtn.getText().equals("Select the Terms")) {
                Toast.makeText(this, "Please Select the Terms", Toast.LENGTH_SHORT).show();
                SVProgressHUD.dismiss(this);
                return "0";
            }
            if (accountManagerBtn.getText().equals("Select Accounts Manager")) {
                Toast.makeText(this, "Please Select Accounts Manager", Toast.LENGTH_SHORT).show();
                SVProgressHUD.dismiss(this);
                return "0";
            }
        }
        // -1 is the "not chosen" value for both ship via and FOB, so index 0 is a valid choice.
        if (sltdShip == -1) {
            Toast.makeText(this, "Please Select the Ship Via", Toast.LENGTH_SHORT).show();
            SVProgressHUD.dismiss(this);
            return "0";
        }
        if (sltdFob == -1) {
            Toast.makeText(this, "Please Select the Fob.", Toast.LENGTH_SHORT).show();
            SVProgressHUD.dismiss(this);
            return "0";
        }
        // Failed validation returns before this point, so isUpdate and the other flags keep their
        // values and the user can retry the same save.
        customerLoded = false;
        if (isUpdate) {
            // editing an existing record
            isUpdate = false;
            // UPDATE_USER below receives this customer's CUST_NAME, and CUST_ID comes from the
            // same entry.
            CustomerDetails details = customerList.get(custStldPost);
            RightListViewModal selectedModal = quotesArray.get(qoutePosition);
            MasterModal masterModal;
            // Only CREATE_DATE is read from the master entry, so the record keeps its original
            // date while UPDATE_DATE and CREATE_DATE get the current time.
            if (quoteOrderInvoiceInt == 0) {
                masterModal = qoutePermantList.get(seletedQuote);
            } else if (quoteOrderInvoiceInt == 1) {
                masterModal = orderPermantList.get(seletedQuote);
            } else if (quoteOrderInvoiceInt == 2) {
                masterModal = invoicePermantList.get(seletedQuote);
            } else {
                masterModal = null;
            }
            // The record number comes from the selected line, not from the number field; it is the
            // WHERE key for the header update and the value returned.
            String quoteNo = selectedModal.getQUOTE_NO();
            EMailSendBTNTAG = quoteNo;
            ContentValues values = new ContentValues();
            // FOB is stored as one letter from the button label: "Origin" becomes O, "Destination"
            // becomes D and any other label becomes H.
            if (quoteOrderInvoiceInt == 0) {
                values.put("QUOTE_NO", quoteNo);
                values.put("QUOTE_TYPE", "R");
                values.put("QUOTE_DATE", masterModal.getCREATE_DATE());
                values.put("FOB",
                        fobBtn.getText().equals("Origin") ? "O" : fobBtn.getText().equals("Destination") ? "D" : "H");
                values.put("TAX_AMOUNT", taxTv.getText().toString());
                values.put("NOTES", commentsTv.getText().toString());
                values.put("AMOUNT", totalAmountTv.getText().toString());
                values.put("UPDATE_USER", details.getCUST_NAME());
                values.put("UPDATE_DATE", currentDateandTime);
                // sltdShip is known not to be -1 here; selections from 1 up read that entry, and
                // anything else, including 0, reads entry 0.
                if (sltdShip > 0 && sltdShip <= shipViaArray.size()) {
                    values.put("SHIP_ID", shipViaArray.get(sltdShip).getSHIP_ID());
                } else {
                    values.put("SHIP_ID", shipViaArray.get(0).getSHIP_ID());
                }
                values.put("CUST_ID", details.getCUST_ID());
                values.put("COMPANY_ID", company);
                values.put("CREATE_USER", userId);
                values.put("CREATE_DATE", currentDateandTime);
                values.put("SHIPPING_AMOUNT", ShippingTv.getText().toString());
                values.put("SUBTOTAL_AMOUNT", SubtotalTv.getText().toString());
                values.put("CONTACT_ID", contact_id_selected);
                values.put("ADDRESS_TYPE", ADDRESS_TYPE);
                // Only quote headers carry Revision, written as text, so revision 3 is stored as
                // "3".
                values.put("Revision", Integer.toString(revision));
            } else if (quoteOrderInvoiceInt == 1) {
                values.put("ORDER_NO", quoteNo);
                values.put("ORDER_TYPE", "R");
                values.put("ORDER_DATE", masterModal.getCREATE_DATE());
                values.put("FOB",
                        fobBtn.getText().equals("Origin") ? "O" : fobBtn.getText().equals("Destination") ? "D" : "H");
                values.put("TAX_AMOUNT", taxTv.getText().toString());
                values.put("NOTES", commentsTv.getText().toString());
                values.put("AMOUNT", totalAmountTv.getText().toString());
                values.put("UPDATE_USER", details.getCUST_NAME());
                values.put("UPDATE_DATE", currentDateandTime);
                if (sltdShip > 0 && sltdShip <= shipViaArray.size()) {
                    values.put("SHIP_ID", shipViaArray.get(sltdShip).getSHIP_ID());
                } else {
                    values.put("SHIP_ID", shipViaArray.get(0).getSHIP_ID());
                }
                values.put("CUST_ID", details.getCUST_ID());
                values.put("CREATE_USER", userId);
                values.put("CREATE_DATE", currentDateandTime);
                values.put("SHIPPING_AMOUNT", ShippingTv.getText().toString());
                values.put("SUBTOTAL_AMOUNT", SubtotalTv.getText().toString());
                values.put("CONTACT_ID", contact_id_selected);
                values.put("ADDRESS_TYPE", ADDRESS_TYPE);
            } else if (quoteOrderInvoiceInt == 2) {
                values.put("INVOICE_NO", quoteNo);
                values.put("INVOICE_TYPE", "D");
                values.put("INVOICE_DATE", masterModal.getCREATE_DATE());
                values.put("FOB",
                        fobBtn.getText().equals("Origin") ? "O" : fobBtn.getText().equals("Destination") ? "D" : "H");
                values.put("TAX_AMOUNT", taxTv.getText().toString());
                values.put("NOTES", commentsTv.getText().toString());
                values.put("AMOUNT", totalAmountTv.getText().toString());
                values.put("UPDATE_USER", details.getCUST_NAME());
                values.put("UPDATE_DATE", currentDateandTime);
                if (sltdShip > 0 && sltdShip <= shipViaArray.size()) {
                    values.put("SHIP_ID", shipViaArray.get(sltdShip).getSHIP_ID());
                } else {
                    values.put("SHIP_ID", shipViaArray.get(0).getSHIP_ID());
                }
                values.put("CUST_ID", details.getCUST_ID());
                values.put("CREATE_USER", userId);
                values.put("CREATE_DATE", currentDateandTime);
                values.put("SHIPPING_AMOUNT", ShippingTv.getText().toString());
                values.put("SUBTOTAL_AMOUNT", SubtotalTv.getText().toString());
                values.put("CONTACT_ID", contact_id_selected);
                values.put("ADDRESS_TYPE", ADDRESS_TYPE);
            }
            // The header row is matched by its number; an update that matches no row changes
            // nothing, and the return count is not checked.
            if (quoteOrderInvoiceInt == 0) {
                database.update("TGMA_QUOTE_MAST", values, "QUOTE_NO=?", new String[]{String.valueOf(quoteNo)});
            } else if (quoteOrderInvoiceInt == 1) {
                database.update("TGSL_SALES_ORDER", values, "ORDER_NO=?", new String[]{String.valueOf(quoteNo)});
            } else if (quoteOrderInvoiceInt == 2) {
                database.update("TGAR_INVOICE", values, "INVOICE_NO=?", new String[]{String.valueOf(quoteNo)});
            }
            // itemValues holds the line fields that all three modes rewrite; the item key and the
            // UPDATE_DATE stamp come from the same pass.
            for (RightListViewModal itemModal : quotesArray) {
                ContentValues itemValues = new ContentValues();
                itemValues.put("ORD_QTY", itemModal.getQuantity());
                itemValues.put("ITEM_PRICE", itemModal.getITEM_PRICE());
                itemValues.put("ITEM_PRICE2", itemModal.getITEM_PRICE2());
                itemValues.put("ITEM_PRICE3", itemModal.getITEM_PRICE3());
                itemValues.put("PRICE_OPTION", itemModal.getPRICE_OPTION());
                itemValues.put("UPDATE_DATE", currentDateandTime);
                itemValues.put("UOM_ID", itemModal.getUOM_ID());
                itemValues.put("TAXABLE", itemModal.getTAXABLE());
                if (quoteOrderInvoiceInt == 0) {
                    // items newly added to an existing quote are inserted, the others updated
                    Iterator<RightListViewModal> iterator = newItemToExtQu.iterator();
                    // The scan always runs to the end and only ever sets the flag to true, so
                    // duplicate entries in newItemToExtQu give the same result; for example,
                    // "ab12" matches a line "AB12".
                    Boolean isNewItem = false;
                    while (iterator.hasNext()) {
                        if (iterator.next().getITEM_NO().equalsIgnoreCase(itemModal.getITEM_NO())) {
                            isNewItem = true;
                        }
                    }
                    if (!isNewItem) {
                        // Existing quote lines are matched by their own QUOTE_NO and ITEM_NO, so
                        // two lines with the same item number on one quote would both receive the
                        // same values.
                        database.update("TGMA_QUOTE_DETL", itemValues,
                                "QUOTE_NO=? and ITEM_NO =?",
                                new String[]{String.valueOf(itemModal.getQUOTE_NO()), String.valueOf(itemModal.getITEM_NO())});
                        continue;
                    }
                    // New lines on an existing quote get SR_NO "1000" and HIDE_PRICE "0", take
                    // PRICE_OPTION from the screen-wide price_option rather than from the line,
                    // and take LOCATION_ID from the selected line.
                    ContentValues newItemValues = new ContentValues();
                    newItemValues.put("QUOTE_NO", itemModal.getQUOTE_NO());
                    newItemValues.put("SR_NO", "1000");
                    newItemValues.put("ITEM_NO", itemModal.getITEM_NO());
                    newItemValues.put("ITEM_AVG_COST", itemModal.getITEM_AVG_COST());
                    newItemValues.put("ITEM_IMAGE", itemModal.getITEM_IMAGE());
                    newItemValues.put("ORD_QTY", itemModal.getQuantity());
                    newItemValues.put("ITEM_STD_COST", itemModal.getITEM_STD_COST());
                    newItemValues.put("ITEM_PRICE", itemModal.getITEM_PRICE());
                    newItemValues.put("ITEM_PRICE2", itemModal.getITEM_PRICE2());
                    newItemValues.put("ITEM_PRICE3", itemModal.getITEM_PRICE3());
                    newItemValues.put("PRICE_OPTION", price_option);
                    newItemValues.put("LOCATION_ID", selectedModal.getLOCATION_ID());
                    newItemValues.put("UOM_ID", itemModal.getUOM_ID());
                    newItemValues.put("TAXABLE", itemModal.getTAXABLE());
                    newItemValues.put("ITEM_DESC", itemModal.getITEM_DESC_LONG());
                    newItemValues.put("UPDATE_USER", itemModal.getUPDATE_USER());
                    newItemValues.put("UPDATE_DATE", itemModal.getUPDATE_DATE());
                    newItemValues.put("HIDE_PRICE", "0");
                    database.insert("TGMA_QUOTE_DETL", null, newItemValues);
                    continue;
                }
                // Orders and invoices only update their existing lines, so items added while
                // editing them are not inserted by this path.
                if (quoteOrderInvoiceInt == 1) {
                    // The order's detail key uses the number the line returns from getQUOTE_NO,
                    // which for these lines is the order number loaded into them.
                    database.update("TGSL_SALESORD_DETL", itemValues,
                            "ORDER_NO=? and ITEM_NO =?",
                            new String[]{String.valueOf(itemModal.getQUOTE_NO()), String.valueOf(itemModal.getITEM_NO())});
                    continue;
                }
                if (quoteOrderInvoiceInt == 2) {
                    database.update("TGAR_INVO_DETL", itemValues,
                            "INVOICE_NO=? and ITEM_NO =?",
                            new String[]{String.valueOf(itemModal.getQUOTE_NO()), String.valueOf(itemModal.getITEM_NO())});
                }
            }
            // The progress overlay is replaced by a message that shows for 1.5 seconds, before the
            // screen changes below.
            SVProgressHUD.dismiss(this);
            SVProgressHUD.showInViewWithoutIndicator(this, "Saved Successfully", 1.5F);
            // After a quote update, the quote list button is highlighted; with the conversion flag
            // set, the screen moves to order mode and panel 1, otherwise the unsynced quote list
            // is reloaded on panel 2.
            if (quoteOrderInvoiceInt == 0) {
                quoteListBtn.setBackgroundResource(R.drawable.btn_stld);
                quoteListBtn.setTextColor(Color.rgb(0, 0, 0));
                prodCataBtn.setBackgroundColor(0);
                prodCataBtn.setTextColor(Color.rgb(255, 255, 255));
                if (quoteToSoConvertInt == 1) {
                    quoteDetailTxttv.setText("Order Details");
                    orderInvoiceLy.setVisibility(View.VISIBLE);
                    quotetrnLy.setVisibility(View.VISIBLE);
                    // The mode changes here, so the next save in this session writes to the order
                    // tables.
                    quoteOrderInvoiceInt = 1;
                    quoteListBtn.setBackgroundColor(0);
                    quoteListBtn.setTextColor(Color.rgb(255, 255, 255));
                    orderListBtn.setBackgroundResource(R.drawable.btn_stld);
                    orderListBtn.setTextColor(Color.rgb(0, 0, 0));
                    prodCataBtn.setBackgroundColor(0);
                    prodCataBtn.setTextColor(Color.rgb(255, 255, 255));
                    convertsoBtn.setVisibility(View.GONE);
                    ViewFlipper(1);
                } else {
                    filterBtn.setText("Not Synced");
                    setQoutePerListView(0);
                    ViewFlipper(2);
                }
            } else if (quoteOrderInvoiceInt == 1) {
                quoteListBtn.setBackgroundResource(0);
                quoteListBtn.setTextColor(Color.rgb(255, 255, 255));
                prodCataBtn.setBackgroundColor(0);
                prodCataBtn.setTextColor(Color.rgb(255, 255, 255));
                quoteToSoConvertInt = 0;
                if (orderToinvoiceConvertInt == 1) {
                    quoteDetailTxttv.setText("Invoice Details");
                    orderInvoiceLy.setVisibility(View.VISIBLE);
                    quotetrnLy.setVisibility(View.VISIBLE);
                    quoteOrderInvoiceInt = 2;
                    quoteListBtn.setBackgroundColor(0);
                    quoteListBtn.setTextColor(Color.rgb(255, 255, 255));
                    invoiceListBtn.setBackgroundResource(R.drawable.btn_stld);
                    invoiceListBtn.setTextColor(Color.rgb(0, 0, 0));
                    orderListBtn.setBackgroundColor(0);
                    orderListBtn.setTextColor(Color.rgb(255, 255, 255));
                    prodCataBtn.setBackgroundColor(0);
                    prodCataBtn.setTextColor(Color.rgb(255, 255, 255));
                    convertsoBtn.setVisibility(View.GONE);
                    createordertoInvoice.setVisibility(View.GONE);
                    ViewFlipper(1);
                } else {
                    orderfilterBtn.setText("Not Synced");
                    setOrderPerListView(0);
                    ViewFlipper(3);
                }
            } else if (quoteOrderInvoiceInt == 2) {
                quoteListBtn.setBackgroundResource(0);
                quoteListBtn.setTextColor(Color.rgb(255, 255, 255));
                prodCataBtn.setBackgroundColor(0);
                prodCataBtn.setTextColor(Color.rgb(255, 255, 255));
                setInvoicePerListView(0);
                invoicefilterBtn.setText("Not Synced");
                ViewFlipper(5);
                orderToinvoiceConvertInt = 0;
            }
            // The update path returns the number taken from the selected line.
            return quoteNo;
        }
        // new record: copy the items from the temporary table into the detail table
        new ArrayList<>();
        // Every staged row is read; moveToFirst followed by isAfterLast sends an empty staging
        // table to the branch that leaves quoteNo null.
        Cursor cursor = database.rawQuery("Select * From TMP_TGMA_QUOTE_DETL", null);
        cursor.moveToFirst();
        String quoteNo;
        if (!cursor.isAfterLast()) {
            do {
                int quoteNoIndex = cursor.getColumnIndex("QUOTE_NO");
                int srNoIndex = cursor.getColumnIndex("SR_NO");
                int itemNoIndex = cursor.getColumnIndex("ITEM_NO");
                int itemAvgCostIndex = cursor.getColumnIndex("ITEM_AVG_COST");
                int itemImageIndex = cursor.getColumnIndex("ITEM_IMAGE");
                int ordQtyIndex = cursor.getColumnIndex("ORD_QTY");
                int itemPriceIndex = cursor.getColumnIndex("ITEM_PRICE");
                int updateUserIndex = cursor.getColumnIndex("UPDATE_USER");
                int updateDateIndex = cursor.getColumnIndex("UPDATE_DATE");
                int hidePriceIndex = cursor.getColumnIndex("HIDE_PRICE");
                int itemStdCostIndex = cursor.getColumnIndex("ITEM_STD_COST");
                // quoteNo is overwritten on each row, so the last staged row's QUOTE_NO becomes
                // the new quote's header number and the return value; orders and invoices number
                // their rows from qouteNoTv instead.
                quoteNo = cursor.getString(quoteNoIndex);
                EMailSendBTNTAG = quoteNo;
                String srNo = cursor.getString(srNoIndex);
                String itemNo = cursor.getString(itemNoIndex);
                String itemAvgCost = cursor.getString(itemAvgCostIndex);
                String itemImage = cursor.getString(itemImageIndex);
                String ordQty = cursor.getString(ordQtyIndex);
                cursor.getString(itemPriceIndex);
                String updateUser = cursor.getString(updateUserIndex);
                String updateDate = cursor.getString(updateDateIndex);
                String hidePrice = cursor.getString(hidePriceIndex);
                String itemStdCost = cursor.getString(itemStdCostIndex);
                // A quote line copies the staged columns, then takes prices, location, unit, tax
                // flag and long description from the first on-screen line with the same ITEM_NO
                // (compared with case); if no line matches, only the staged columns are inserted.
                if (quoteOrderInvoiceInt == 0) {
                    ContentValues values = new ContentValues();
                    values.put("QUOTE_NO", quoteNo);
                    values.put("SR_NO", srNo);
                    values.put("ITEM_NO", itemNo);
                    values.put("ITEM_AVG_COST", itemAvgCost);
                    values.put("ITEM_IMAGE", itemImage);
                    values.put("ORD_QTY", ordQty);
                    values.put("ITEM_STD_COST", itemStdCost);
                    for (RightListViewModal modal : quotesArray) {
                        if (!modal.getITEM_NO().equals(itemNo)) {
                            continue;
                        }
                        values.put("ITEM_PRICE", modal.getITEM_PRICE());
                        values.put("ITEM_PRICE2", modal.getITEM_PRICE2());
                        values.put("ITEM_PRICE3", modal.getITEM_PRICE3());
                        values.put("PRICE_OPTION", price_option);
                        if (price_option == 1) {
                            Float.parseFloat(modal.getITEM_PRICE());
                        } else if (price_option == 2) {
                            Float.parseFloat(modal.getITEM_PRICE2());
                        } else {
                            Float.parseFloat(modal.getITEM_PRICE3());
                        }
                        values.put("LOCATION_ID", modal.getLOCATION_ID());
                        values.put("UOM_ID", modal.getUOM_ID());
                        values.put("TAXABLE", modal.getTAXABLE());
                        values.put("ITEM_DESC", modal.getITEM_DESC_LONG());
                        break;
                    }
                    values.put("UPDATE_USER", updateUser);
                    values.put("UPDATE_DATE", updateDate);
                    values.put("HIDE_PRICE", hidePrice);
                    database.insert("TGMA_QUOTE_DETL", null, values);
                } else {
                    // Order lines are numbered from the number field, and continue skips the
                    // invoice test for the same row.
                    if (quoteOrderInvoiceInt == 1) {
                        ContentValues values = new ContentValues();
                        values.put("ORDER_NO", qouteNoTv.getText().toString());
                        values.put("SR_NO", srNo);
                        values.put("ITEM_NO", itemNo);
                        values.put("ITEM_AVG_COST", itemAvgCost);
                        values.put("ITEM_IMAGE", itemImage);
                        values.put("ORD_QTY", ordQty);
                        values.put("ITEM_STD_COST", itemStdCost);
                        for (RightListViewModal modal : quotesArray) {
                            if (!modal.getITEM_NO().equals(itemNo)) {
                                continue;
                            }
                            values.put("ITEM_PRICE", modal.getITEM_PRICE());
                            values.put("ITEM_PRICE2", modal.getITEM_PRICE2());
                            values.put("ITEM_PRICE3", modal.getITEM_PRICE3());
                            values.put("PRICE_OPTION", price_option);
                            System.out.println("price_optionprice_option" + price_option);
                            if (price_option == 1) {
                                Float.parseFloat(modal.getITEM_PRICE());
                            } else if (price_option == 2) {
                                Float.parseFloat(modal.getITEM_PRICE2());
                            } else {
                                Float.parseFloat(modal.getITEM_PRICE3());
                            }
                            values.put("LOCATION_ID", modal.getLOCATION_ID());
                            values.put("UOM_ID", modal.getUOM_ID());
                            values.put("TAXABLE", modal.getTAXABLE());
                            values.put("ITEM_DESC", modal.getITEM_DESC_LONG());
                            break;
                        }
                        values.put("UPDATE_USER", updateUser);
                        values.put("UPDATE_DATE", updateDate);
                        values.put("HIDE_PRICE", hidePrice);
                        database.insert("TGSL_SALESORD_DETL", null, values);
                        continue;
                    }
                    // Invoice lines follow the same copy rules, numbered from the number field as
                    // INVOICE_NO.
                    if (quoteOrderInvoiceInt == 2) {
                        ContentValues values = new ContentValues();
                        values.put("INVOICE_NO", qouteNoTv.getText().toString());
                        values.put("SR_NO", srNo);
                        values.put("ITEM_NO", itemNo);
                        values.put("ITEM_AVG_COST", itemAvgCost);
                        values.put("ITEM_IMAGE", itemImage);
                        values.put("ORD_QTY", ordQty);
                        values.put("ITEM_STD_COST", itemStdCost);
                        for (RightListViewModal modal : quotesArray) {
                            if (!modal.getITEM_NO().equals(itemNo)) {
                                continue;
                            }
                            values.put("ITEM_PRICE", modal.getITEM_PRICE());
                            values.put("ITEM_PRICE2", modal.getITEM_PRICE2());
                            values.put("ITEM_PRICE3", modal.getITEM_PRICE3());
                            values.put("PRICE_OPTION", price_option);
                            if (price_option == 1) {
                                Float.parseFloat(modal.getITEM_PRICE());
                            } else if (price_option == 2) {
                                Float.parseFloat(modal.getITEM_PRICE2());
                            } else {
                                Float.parseFloat(modal.getITEM_PRICE3());
                            }
                            values.put("LOCATION_ID", modal.getLOCATION_ID());
                            values.put("UOM_ID", modal.getUOM_ID());
                            values.put("TAXABLE", modal.getTAXABLE());
                            values.put("ITEM_DESC", modal.getITEM_DESC_LONG());
                            break;
                        }
                        values.put("UPDATE_USER", updateUser);
                        values.put("UPDATE_DATE", updateDate);
                        values.put("HIDE_PRICE", hidePrice);
                        database.insert("TGAR_INVO_DETL", null, values);
                    }
                }
            } while (cursor.moveToNext());
            // Each group's child list is cleared in place, so every key in leftViewArra must exist
            // in leftChildData or clear() throws on a null list; the adapter is then told to
            // redraw.
            for (String i : leftViewArra) {
                List<String> uslist = leftChildData.get(i);
                uslist.clear();
                leftChildData.put(i, uslist);
                leftChildData.size();
            }
            leftVewEAdapter.notifyDataSetChanged();
        } else {
            // With nothing staged no lines are written, yet a header row is still inserted below,
            // and the method returns null.
            quoteNo = null;
        }
        // The cursor is closed before the staging table is emptied, for every mode, so the same
        // staged lines are never copied twice.
        cursor.close();
        database.delete("TMP_TGMA_QUOTE_DETL", null, null);
        // The header's UPDATE_USER and CUST_ID come from the customer selected by custStldPost.
        CustomerDetails details = customerList.get(custStldPost);
        new ShipModal();
        if (sltdShip >= 0) {
            ShipModal modal = shipViaArray.get(sltdShip);
        }
        // Both branches read entry sltdShip, so a new header's SHIP_ID comes from the chosen
        // ship-via entry, and a choice of 0 uses entry 0.
        ShipModal modal;
        if (sltdShip > 0 && sltdShip <= shipViaArray.size()) {
            modal = shipViaArray.get(sltdShip);
        } else {
            modal = shipViaArray.get(sltdShip);
        }
        ContentValues values = new ContentValues();
        // A new quote gets QUOTE_TYPE "Sample", STATUS "0", Revision "0" and the current time as
        // QUOTE_DATE, CREATE_DATE and UPDATE_DATE.
        if (quoteOrderInvoiceInt == 0) {
            values.put("QUOTE_NO", quoteNo);
            values.put("QUOTE_TYPE", "Sample");
            values.put("QUOTE_DATE", currentDateandTime);
            values.put("FOB",
                    fobBtn.getText().equals("Origin") ? "O" : fobBtn.getText().equals("Destination") ? "D" : "H");
            values.put("TAX_AMOUNT", taxTv.getText().toString());
            values.put("NOTES", commentsTv.getText().toString());
            values.put("AMOUNT", totalAmountTv.getText().toString());
            values.put("UPDATE_USER", details.getCUST_NAME());
            values.put("UPDATE_DATE", currentDateandTime);
            if (modal == null) {
                values.put("SHIP_ID", modal.getSHIP_ID().toString());
            } else {
                values.put("SHIP_ID", shipViaArray.get(sltdShip).getSHIP_ID());
            }
            values.put("CUST_ID", details.getCUST_ID());
            values.put("COMPANY_ID", company);
            values.put("CREATE_USER", userId);
            values.put("CREATE_DATE", currentDateandTime);
            values.put("STATUS", "0");
            values.put("SHIPPING_AMOUNT", ShippingTv.getText().toString());
            values.put("SUBTOTAL_AMOUNT", SubtotalTv.getText().toString());
            values.put("CONTACT_ID", contact_id_selected);
            values.put("ADDRESS_TYPE", ADDRESS_TYPE);
            values.put("Revision", "0");
        } else if (quoteOrderInvoiceInt == 1) {
            // A new order is numbered from the number field, and QUOTE_NO takes the reference
            // text, which links the order to its source quote.
            values.put("ORDER_NO", qouteNoTv.getText().toString());
            if (quotetTrnbtn.getText().toString() != null) {
                values.put("QUOTE_NO", quotetTrnbtn.getText().toString());
            }
            String fob = fobBtn.getText().equals("Origin") ? "O" : fobBtn.getText().equals("Destination") ? "D" : "H";
            values.put("ORDER_TYPE", "Sample");
            values.put("ORDER_DATE", currentDateandTime);
            values.put("FOB", fob);
            values.put("TAX_AMOUNT", taxTv.getText().toString());
            values.put("NOTES", commentsTv.getText().toString());
            values.put("AMOUNT", totalAmountTv.getText().toString());
            values.put("UPDATE_USER", details.getCUST_NAME());
            values.put("UPDATE_DATE", currentDateandTime);
            values.put("CUST_ID", details.getCUST_ID());
            values.put("CREATE_USER", userId);
            values.put("CREATE_DATE", currentDateandTime);
            values.put("STATUS", "0");
            values.put("SHIPPING_AMOUNT", ShippingTv.getText().toString());
            values.put("SUBTOTAL_AMOUNT", SubtotalTv.getText().toString());
            values.put("CONTACT_ID", contact_id_selected);
            // A non-zero refOrderNO puts QUOTE_NO again from the same field, then resets to 0, so
            // it affects only this one save.
            if (refOrderNO != 0) {
                values.put("QUOTE_NO", quotetTrnbtn.getText().toString());
                System.out.println("coming refnooooooooooooo");
                System.out.println("coming refnooooooooooooo" + quotetTrnbtn.getText().toString());
                refOrderNO = 0;
            }
            // REVISION_NO starts at "0"; TERMS_ID comes from termsiD, and DIVISION_ID and DEPT_ID
            // store the button labels as they are shown.
            values.put("REVISION_NO", "0");
            values.put("TERMS_ID", termsiD);
            values.put("DIVISION_ID", divisionBtn.getText().toString());
            values.put("DEPT_ID", departmentBtn.getText().toString());
            if (modal == null) {
                values.put("SHIP_ID", modal.getSHIP_ID().toString());
            } else {
                values.put("SHIP_ID", shipViaArray.get(sltdShip).getSHIP_ID());
            }
        } else if (quoteOrderInvoiceInt == 2) {
            // A new invoice takes its number from the number field and ORDER_NO from the reference
            // field; INVOICE_SUB_TYPE is "INV" and INVOICE_TYPE is an empty string.
            values.put("INVOICE_NO", qouteNoTv.getText().toString());
            if (quotetTrnbtn.getText().toString() != null) {
                values.put("ORDER_NO", quotetTrnbtn.getText().toString());
            }
            String fob = fobBtn.getText().equals("Origin") ? "O" : fobBtn.getText().equals("Destination") ? "D" : "H";
            values.put("INVOICE_TYPE", "");
            values.put("INVOICE_SUB_TYPE", "INV");
            values.put("INVOICE_DATE", currentDateandTime);
            values.put("FOB", fob);
            values.put("TAX_AMOUNT", taxTv.getText().toString());
            values.put("NOTES", commentsTv.getText().toString());
            values.put("AMOUNT", totalAmountTv.getText().toString());
            values.put("UPDATE_USER", details.getCUST_NAME());
            values.put("UPDATE_DATE", currentDateandTime);
            values.put("CUST_ID", details.getCUST_ID());
            values.put("CREATE_USER", userId);
            values.put("CREATE_DATE", currentDateandTime);
            values.put("STATUS", "0");
            values.put("SHIPPING_AMOUNT", ShippingTv.getText().toString());
            values.put("SUBTOTAL_AMOUNT", SubtotalTv.getText().toString());
            values.put("CONTACT_ID", contact_id_selected);
            values.put("ADDRESS_TYPE", ADDRESS_TYPE);
            values.put("REVISION_NO", "0");
            values.put("TERMS_ID", termsiD);
            values.put("DIVISION_ID", divisionBtn.getText().toString());
            values.put("DEPT_ID", departmentBtn.getText().toString());
            if (modal == null) {
                values.put("SHIP_ID", modal.getSHIP_ID().toString());
            } else {
                values.put("SHIP_ID", shipViaArray.get(sltdShip).getSHIP_ID());
            }
        }
        // The header is inserted after its lines, and insert failures are not checked, so a failed
        // header insert still leaves the copied lines in place.
        if (quoteOrderInvoiceInt == 0) {
            database.insert("TGMA_QUOTE_MAST", null, values);
        } else if (quoteOrderInvoiceInt == 1) {
            database.insert("TGSL_SALES_ORDER", null, values);
        } else if (quoteOrderInvoiceInt == 2) {
            database.insert("TGAR_INVOICE", null, values);
        }
        // During a conversion the cart label is left as it is, so the "( Empty )" check at the top
        // does not block the next save in the new mode.
        if (quoteToSoConvertInt != 1 && orderToinvoiceConvertInt != 1) {
            myChartTxtV.setText("( Empty )");
        }
        SVProgressHUD.dismiss(this);
        SVProgressHUD.showInViewWithoutIndicator(this, "Saved Successfully", 1.5F);
        // Navigation after a new quote matches the update path: either the screen moves to order
        // mode on panel 1, or the unsynced quote list is reloaded on panel 2.
        if (quoteOrderInvoiceInt == 0) {
            quoteListBtn.setBackgroundResource(R.drawable.btn_stld);
            quoteListBtn.setTextColor(Color.rgb(0, 0, 0));
            prodCataBtn.setBackgroundColor(0);
            prodCataBtn.setTextColor(Color.rgb(255, 255, 255));
            if (quoteToSoConvertInt == 1) {
                quoteDetailTxttv.setText("Order Details");
                orderInvoiceLy.setVisibility(View.VISIBLE);
                quotetrnLy.setVisibility(View.VISIBLE);
                quoteOrderInvoiceInt = 1;
                quoteListBtn.setBackgroundColor(0);
                quoteListBtn.setTextColor(Color.rgb(255, 255, 255));
                orderListBtn.setBackgroundResource(R.drawable.btn_stld);
                orderListBtn.setTextColor(Color.rgb(0, 0, 0));
                prodCataBtn.setBackgroundColor(0);
                prodCataBtn.setTextColor(Color.rgb(255, 255, 255));
                convertsoBtn.setVisibility(View.GONE);
                ViewFlipper(1);
            } else {
                filterBtn.setText("Not Synced");
                setQoutePerListView(0);
                ViewFlipper(2);
            }
        } else if (quoteOrderInvoiceInt == 1) {
            quoteListBtn.setBackgroundColor(0);
            quoteListBtn.setTextColor(Color.rgb(255, 255, 255));
            prodCataBtn.setBackgroundColor(0);
            prodCataBtn.setTextColor(Color.rgb(255, 255, 255));
            // Clearing quoteToSoConvertInt, and onlinequotetoorder in both branches below, means a
            // finished conversion does not repeat on the next save.
            quoteToSoConvertInt = 0;
            if (orderToinvoiceConvertInt == 1) {
                quoteDetailTxttv.setText("Invoice Details");
                orderInvoiceLy.setVisibility(View.VISIBLE);
                quotetrnLy.setVisibility(View.VISIBLE);
                quoteOrderInvoiceInt = 2;
                quoteListBtn.setBackgroundColor(0);
                quoteListBtn.setTextColor(Color.rgb(255, 255, 255));
                invoiceListBtn.setBackgroundResource(R.drawable.btn_stld);
                invoiceListBtn.setTextColor(Color.rgb(0, 0, 0));
                orderListBtn.setBackgroundColor(0);
                orderListBtn.setTextColor(Color.rgb(255, 255, 255));
                prodCataBtn.setBackgroundColor(0);
                prodCataBtn.setTextColor(Color.rgb(255, 255, 255));
                convertsoBtn.setVisibility(View.GONE);
                createordertoInvoice.setVisibility(View.GONE);
                onlinequotetoorder = 0;
                ViewFlipper(1);
            } else {
                orderfilterBtn.setText("Not Synced");
                setOrderPerListView(0);
                onlinequotetoorder = 0;
                ViewFlipper(3);
            }
        } else if (quoteOrderInvoiceInt == 2) {
            // A new invoice also deselects the order list button, clears both order-to-invoice
            // flags and shows the unsynced invoice list on panel 5.
            quoteListBtn.setBackgroundColor(0);
            quoteListBtn.setTextColor(Color.rgb(255, 255, 255));
            orderListBtn.setBackgroundColor(0);
            orderListBtn.setTextColor(Color.rgb(255, 255, 255));
            prodCataBtn.setBackgroundColor(0);
            prodCataBtn.setTextColor(Color.rgb(255, 255, 255));
            orderToinvoiceConvertInt = 0;
            onlineordertoinvoice = 0;
            invoicefilterBtn.setText("Not Synced");
            setInvoicePerListView(0);
            ViewFlipper(5);
        }
        // Returns the QUOTE_NO of the last staged row, or null if nothing was staged, in every
        // mode, even when the order or invoice header used the number field.
        return quoteNo;
    }
}
