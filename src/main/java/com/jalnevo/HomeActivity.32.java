/*
 * Drives a screen listing quotes, orders and invoices stored in a local SQLite table.
 * setQoutePerListView loads master rows into qoutePermantList and the per-quote list, and
 * setQuotesView sizes and refills the line-item list, then copies the selected master record into
 * the header fields. The unit-price dialog passes an edited price to quantitySpinner, which
 * updates one line item in quotesArray, saves it or recalculates totals, and then patches the
 * visible row in place. The shared fields quotesArray, the three master lists, seletedQuote,
 * quoteOrderInvoiceInt and price_option decide which record and which price column each method
 * reads, so they must be set before these methods run.
 */
package com.jalnevo;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.jalnevo.modal.MasterModal;
import com.jalnevo.modal.RightListViewModal;
import com.jalnevo.modal.ShipModal;
import java.util.ArrayList;
import java.util.HashSet;
import org.lcsky.SVProgressHUD;

/**
 * Holds the screen's widgets and state in fields that the methods below read and overwrite
 * directly, so the order of calls decides what is shown.
 */
public class HomeActivity extends AppCompatActivity implements NetworkStateReceiver.NetworkStateReceiverListener, TextWatcher,LogoutInterface {
    Button shipViaBtn, fobBtn;
    EditText createdByTv, commentsTv, createdDateTv, SubtotalTv, ShippingTv, taxTv, totalAmountTv, qouteNoTv, quoteStatusTv;
    ListView quotesLV, qoutePerLV;
    QuotesListAdapter quotesViewAdapter;
    QoutePerListAdapter quotePerListAdapater;
    ScrollView perQuoteScrollview;
    Button SynBtn;
    CheckBox sendAllCB;
    ArrayList<MasterModal> qoutePermantList;
    ArrayList<MasterModal> orderPermantList;
    ArrayList<MasterModal> invoicePermantList;
    ArrayList<RightListViewModal> quotesArray;
    /**
     * Chooses what quantitySpinner does after an edit: when false the item is saved through
     * insertqoutesTmp, and when true only getTaxAmountOfCustomer is called.
     */
    Boolean isQuoteList;
    DataBaseHelper dbOpenHelper;
    Boolean isUpdate;
    Boolean customerLoded;
    Boolean isEdit;
    ArrayList<ShipModal> shipViaArray;
    Boolean isNewQuote;
    String pdfBtnTag;
    /**
     * Compared against 7 in setQuotesView to pick the row height used for the line-item list.
     */
    public double sizeInInches;
    /**
     * Indexes of the ship-via entry in shipViaArray and of the FOB choice (0, 1 or 2), set when a
     * master record is shown.
     */
    int sltdShip,sltdFob;
    /**
     * Position in the master list picked by quoteOrderInvoiceInt; any value below zero means no
     * record is selected, and setQuotesView then fills no header fields.
     */
    int seletedQuote;
    /**
     * Emptied each time the per-quote list is reloaded, so stale selections never refer to rows
     * that have been rebuilt.
     */
    HashSet<String> seltdQuote;
    /**
     * Number of loaded quotes whose STATUS is "0", recounted on every load.
     */
    int nonSynQuoteCount;
    private Context context;
    private SQLiteDatabase database;
    /**
     * quoteOrderInvoiceInt picks the master list (0 quote, 1 order, 2 invoice). price_option picks
     * the price column (1, 2 or 3) that is edited and used for line totals.
     */
    int quoteOrderInvoiceInt,price_option;
    /**
     * Sets the line-item list height from the row count, reloads its adapter from quotesArray, and
     * then fills the header fields, first from the first line item and then from the selected
     * master record.
     */
    private void setQuotesView() {
        int height=0;
        // Fixed height per row. On screens of 7 inches or more, 5 rows give 5*70 = 350 and 8 rows
        // give 8*60 = 480. On smaller screens each row takes 100 either way, so 8 rows give 800.
        if(sizeInInches>= 7)  {
            height = quotesArray.size()*70;
            if(quotesArray.size()>6){
                height = quotesArray.size()*60;
            }
        }
        else {
            height = quotesArray.size()*100;
            if(quotesArray.size()>6){
                height = quotesArray.size()*100;
            }
        }
        Log.i("","quotesArray.size "+ quotesArray.size());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, // This will define list view width
                height // Here is your desire height for list view
        );
        quotesLV.setLayoutParams(params);
        // Clearing before addAll keeps the adapter from holding duplicates when this method runs
        // again.
        quotesViewAdapter.clear();
        quotesViewAdapter.addAll(quotesArray);
        quotesViewAdapter.notifyDataSetChanged();
        // An existing quote being edited keeps the values already shown
        if(!isNewQuote && isEdit && isUpdate)
            return;
        // The first line item supplies the quote number, the date and the sync label. An empty
        // quotesArray leaves these fields as they were.
        if(quotesArray.size()>0) {
            RightListViewModal model = quotesArray.get(0);
            qouteNoTv.setText(model.getQUOTE_NO());
            pdfBtnTag=model.getQUOTE_NO();
            createdDateTv.setText(model.getUPDATE_DATE());
            // A null STATUS and any value other than "1" both show "Not Synced".
            if(model.getSTATUS()!=null)
                if(model.getSTATUS().equals("1"))
                    quoteStatusTv.setText(" Synced");
                else
                    quoteStatusTv.setText("Not Synced");
            else
                quoteStatusTv.setText("Not Synced");
        }
        // The three branches below are identical apart from the list they read from.
        if (this.seletedQuote > -1){
            if(quoteOrderInvoiceInt==0){//Quote
                // The size check skips the header fill when seletedQuote points past the end of
                // the list, for example after a reload that returned fewer rows.
                if(qoutePermantList.size()>this.seletedQuote) {
                    MasterModal masteModal = qoutePermantList.get(this.seletedQuote);
                    // The reference number replaces the quote number only for synced records
                    // (STATUS "1"). Other records keep the number taken from the first line item.
                    if(masteModal.getSTATUS().equals("1")) {
                        qouteNoTv.setText(masteModal.getQUOTE_REF_NO());
                        pdfBtnTag=masteModal.getQUOTE_REF_NO();
                    }
                    createdByTv.setText(masteModal.getCREATE_USER());
                    SubtotalTv.setText(masteModal.getSUBTOTAL_AMOUNT());
                    ShippingTv.setText(masteModal.getSHIPPING_AMOUNT());
                    taxTv.setText(masteModal.getTAX_AMOUNT());
                    totalAmountTv.setText(masteModal.getAMOUNT());
                    commentsTv.setText(masteModal.getNOTES());
                    int i=0;
                    // Walks the whole shipViaArray, so if several entries share the ID the last
                    // match wins. If nothing matches, the button text and sltdShip keep their
                    // earlier values.
                    for(ShipModal shipModal1:shipViaArray){
                        if(shipModal1.getSHIP_ID().equals(masteModal.getSHIP_ID())){
                            shipViaBtn.setText(shipModal1.getSHIP_VIA());
                            sltdShip=i;
                        }
                        i++;

                    }
                    // FOB codes map to choice indexes: "O" gives 0, "D" gives 1, and any other
                    // code gives 2.
                    if(masteModal.getFOB().equals("O")){
                        fobBtn.setText("Origin");
                        sltdFob=0;
                    }
                    else if(masteModal.getFOB().equals("D")){
                        fobBtn.setText("Destination");
                        sltdFob=1;
                    }
                    else{
                        fobBtn.setText("EXW Houston");
                        sltdFob=2;
                    }
                }
                } else if(quoteOrderInvoiceInt==1) {//Order
                // Order branch: the same header fill as the quote branch, but read from
                // orderPermantList.
                if(orderPermantList.size()>this.seletedQuote){
                    MasterModal masteModal= orderPermantList.get(this.seletedQuote);
                    if(masteModal.getSTATUS().equals("1")) {
                        qouteNoTv.setText(masteModal.getQUOTE_REF_NO());
                        pdfBtnTag=masteModal.getQUOTE_REF_NO();
                    }
                    createdByTv.setText(masteModal.getCREATE_USER());
                    SubtotalTv.setText(masteModal.getSUBTOTAL_AMOUNT());
                    ShippingTv.setText(masteModal.getSHIPPING_AMOUNT());
                    taxTv.setText(masteModal.getTAX_AMOUNT());
                    totalAmountTv.setText(masteModal.getAMOUNT());
                    commentsTv.setText(masteModal.getNOTES());
                    int i=0;
                    for(ShipModal shipModal1:shipViaArray){
                        if(shipModal1.getSHIP_ID().equals(masteModal.getSHIP_ID())){
                            shipViaBtn.setText(shipModal1.getSHIP_VIA());
                            sltdShip=i;
                        }
                        i++;
                    }
                    if(masteModal.getFOB().equals("O")){
                        fobBtn.setText("Origin");
                        sltdFob=0;
                    }
                    else if(masteModal.getFOB().equals("D")){
                        fobBtn.setText("Destination");
                        sltdFob=1;
                    }
                    else{
                        fobBtn.setText("EXW Houston");
                        sltdFob=2;
                    }
                    }
                }else if(quoteOrderInvoiceInt==2) {//Invoice
                // Invoice branch: the same header fill, read from invoicePermantList.
                if(invoicePermantList.size()>this.seletedQuote){
                    MasterModal masteModal= invoicePermantList.get(this.seletedQuote);
                    if(masteModal.getSTATUS().equals("1")) {
                        qouteNoTv.setText(masteModal.getQUOTE_REF_NO());
                        pdfBtnTag=masteModal.getQUOTE_REF_NO();
                    }
                    createdByTv.setText(masteModal.getCREATE_USER());
                    SubtotalTv.setText(masteModal.getSUBTOTAL_AMOUNT());
                    ShippingTv.setText(masteModal.getSHIPPING_AMOUNT());
                    taxTv.setText(masteModal.getTAX_AMOUNT());
                    totalAmountTv.setText(masteModal.getAMOUNT());
                    commentsTv.setText(masteModal.getNOTES());
                    int i=0;
                    for(ShipModal shipModal1:shipViaArray){
                        if(shipModal1.getSHIP_ID().equals(masteModal.getSHIP_ID())){
                            shipViaBtn.setText(shipModal1.getSHIP_VIA());
                            sltdShip=i;
                        }
                        i++;
                    }
                    if(masteModal.getFOB().equals("O")){
                        fobBtn.setText("Origin");
                        sltdFob=0;
                    }
                    else if(masteModal.getFOB().equals("D")){
                        fobBtn.setText("Destination");
                        sltdFob=1;
                    }
                    else{
                        fobBtn.setText("EXW Houston");
                        sltdFob=2;
                    }
                }
            }
         }
        }

    /**
     * Shows a modal dialog for editing one line item's unit price. position is the item's index as
     * text and is parsed only when OK is pressed.
     */
    private void alertviewForUnitprice(String unitPrice,String position){
        LayoutInflater li = LayoutInflater.from(this);
        View promptsView = li.inflate(R.layout.prompts, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                this);
        alertDialogBuilder.setView(promptsView);

        final EditText userInputExe = (EditText) promptsView
                .findViewById(R.id.editTextDialogUserInput);
        userInputExe.setText(unitPrice);
        // Places the cursor after the pre-filled price so typing continues from the end.
        userInputExe.setSelection(unitPrice.length());
        userInputExe.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Reformat the input as a dollar amount with two decimals
                if (!s.toString().matches(
                        "^\\$(\\d{1,3}(\\,\\d{3})*|(\\d+))(\\.\\d{2})?$"))
                {
                    // Keeps only the digits, so "$12.345" becomes "12345", which is treated as a
                    // count of cents.
                    String userInput = ""+s.toString().replaceAll("[^\\d]", "");
                    StringBuilder cashAmountBuilder = new StringBuilder(userInput);

                    // Removes leading zeros but always keeps at least three digits, so "00123"
                    // becomes "123".
                    while (cashAmountBuilder.length() > 3 && cashAmountBuilder.charAt(0) == '0')
                    {
                        cashAmountBuilder.deleteCharAt(0);
                    }
                    // Pads short input up to three digits, so "5" becomes "005", which ends as
                    // "$0.05".
                    while (cashAmountBuilder.length() < 3)
                    {
                        cashAmountBuilder.insert(0, '0');
                    }
                    // Puts the decimal point before the last two digits: "12345" becomes "123.45",
                    // and then "$123.45".
                    cashAmountBuilder.insert(cashAmountBuilder.length()-2, '.');
                    cashAmountBuilder.insert(0, '$');

                    String updated =  cashAmountBuilder.toString();
                    // The subtraction works out to substring(0, 11), so text longer than 10
                    // characters is cut to its first 11 characters. For example, "$12345678.90"
                    // becomes "$12345678.9".
                    if(updated.length()>10)
                        updated=updated.substring(0,updated.length()-(updated.length()-11));
                    // setText calls onTextChanged again. A result such as "$123.45" matches the
                    // pattern, so the nested call leaves it alone. A cut value such as
                    // "$12345678.9" does not match, so it is reformatted once more to
                    // "$1234567.89", which does match.
                    userInputExe.setText(updated);
                    // Moves the cursor back to the end, because setText would otherwise leave it
                    // elsewhere.
                    userInputExe.setSelection(userInputExe.getText().toString().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        });

        // set dialog message
        alertDialogBuilder
                .setCancelable(false)
                .setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,int id) {
                                // Removes the "$" so that "$1.23" parses as 1.23.
                                String price=userInputExe.getText().toString().replace("$","");
                                try {
                                    // Spinner 0 is passed, but with quantityChanges false the
                                    // quantity is read from the item itself. If the price or
                                    // position fails to parse, the exception is printed and
                                    // nothing is changed.
                                    quantitySpinner(0, Integer.parseInt(position), Float.parseFloat(price),false);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        })
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,int id) {
                                dialog.cancel();
                            }
                        });

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();
    }
    /**
     * Has two modes. With quantityChanges true, the quantity becomes spinner+1 (index 0 gives
     * quantity 1) and prices are left alone. With false, the item keeps its quantity and amount is
     * written into the price column chosen by price_option.
     */
    private void quantitySpinner(int spinner,int i,float amount,Boolean quantityChanges){
        // Spinner positions start at 0 and quantities start at 1, hence the +1.
        int quantitySpinner=spinner+1;
        // An index past the end of quotesArray is ignored entirely.
        if(quotesArray.size()>i) {
            RightListViewModal model = quotesArray.get(i);
            if(!quantityChanges){
                quantitySpinner= Integer.parseInt(model.getQuantity());
            }
            // A price_option outside 1 to 3 matches no case, so no price is written.
            switch (price_option){
                case 1:
                    // The new amount is stored only when this column already holds a non-empty
                    // value. An empty price column stays empty.
                    if (model.getITEM_PRICE() != null && model.getITEM_PRICE().length()>0) {
                        float price = Float.parseFloat(model.getITEM_PRICE());
                       if(!quantityChanges) {
                           price = amount;
                           model.setITEM_PRICE(Float.toString(price));
                       }
                    }
                    break;
                case 2:
                    if (model.getITEM_PRICE2() != null && model.getITEM_PRICE2().length()>0) {
                        float price = Float.parseFloat(model.getITEM_PRICE2());
                        if(!quantityChanges) {
                            price=amount;
                            model.setITEM_PRICE2(Float.toString(price));
                        }
                    }
                    break;
                case 3:
                    if (model.getITEM_PRICE3() != null && model.getITEM_PRICE3().length()>0) {
                        float price = Float.parseFloat(model.getITEM_PRICE3());
                        if(!quantityChanges) {
                            price = amount;
                            model.setITEM_PRICE3(Float.toString(price));
                    }
                }
                     break;
            }
            if(quantityChanges)
                model.setQuantity(Integer.toString(quantitySpinner));
            // Rebuilds the list with the edited model at index i. Because model came from
            // quotesArray.get(i), the list keeps the same order and the same objects.
            ArrayList<RightListViewModal> arrayList = new ArrayList<>();
            int count=0;
            for (RightListViewModal rightListViewModal : quotesArray) {
                if (i == count) {
                    arrayList.add(model);
                } else {
                    arrayList.add(rightListViewModal);
                }
                count++;
            }
            quotesArray.clear();
            quotesArray.addAll(arrayList);
            // Outside quote-list mode the edited item is saved, and the bill-to details are
            // refreshed once a customer is loaded. In quote-list mode only the tax is
            // recalculated.
            if (!isQuoteList) {
                insertqoutesTmp(model, true,quantitySpinner,true);
                if (customerLoded) {
                    getSpectCustomerBillToDetails();
                }
            } else {
                getTaxAmountOfCustomer();
            }
            // getChildAt counts only visible rows, so the first visible position is subtracted. A
            // row scrolled off screen returns null, the method stops, and the row is redrawn from
            // quotesArray later.
            final View view = quotesLV.getChildAt(i - quotesLV.getFirstVisiblePosition());
            if (view == null) {
                return;
            }
            // Looks up the row's widgets by ID in order to change the visible row without
            // reloading the whole adapter.
            Button unitPriceButton = (Button) view.findViewById(R.id.qUnitPriceTxtv);
            Button quantityButton = view.findViewById(R.id.qQuantityBtn);
            TextView quotePriceTV = view.findViewById(R.id.qPriceTxtv);
            quantityButton.setText(Integer.toString(quantitySpinner));

            // The line total starts from ITEM_PRICE times the quantity, and the switch below
            // replaces it with the column chosen by price_option. For example, a price of 2.5 and
            // a quantity of 4 give 10.0.
            float price = Float.parseFloat(model.getITEM_PRICE()) * Integer.parseInt(model.getQuantity());
            switch (price_option) {
                case 1:
                    if (model.getITEM_PRICE() != null && model.getITEM_PRICE().length() > 0) {
                        float price1 = Float.parseFloat(model.getITEM_PRICE());
                         price = price1* Integer.parseInt(model.getQuantity());
                    }
                    break;
                case 2:
                    if (model.getITEM_PRICE2() != null && model.getITEM_PRICE2().length() > 0) {
                        float price1 = Float.parseFloat(model.getITEM_PRICE2());
                        price = price1* Integer.parseInt(model.getQuantity());
                    }
                    break;
                case 3:
                    if (model.getITEM_PRICE3() != null && model.getITEM_PRICE3().length() > 0) {
                        float price1 = Float.parseFloat(model.getITEM_PRICE3());
                        price = price1* Integer.parseInt(model.getQuantity());
                    }
                    break;
            }
            // The unit-price button changes only in price-edit mode. A quantity change leaves it
            // as it was.
            if(!quantityChanges){
                unitPriceButton.setText("$"+Float.toString(amount));
            }
            // Float concatenation prints at least one decimal digit, so 10.0 shows as "$10.0".
            quotePriceTV.setText("$"+price);
        }
    }

    /**
     * Reloads qoutePermantList from TGMA_QUOTE_MAST, newest QUOTE_NO first. A quoteStatus of zero
     * or more keeps only rows with that STATUS, and a negative value loads every row.
     */
    public void setQoutePerListView(int quoteStatus) {
        try {
            // The progress overlay stays on screen until the dismiss call after the adapter has
            // been refilled.
            SVProgressHUD.showInView(this,"Loading...",true);
            qoutePermantList.clear();
            String selectQuery = "";
            if(quoteStatus>=0)
            selectQuery = "Select * From  TGMA_QUOTE_MAST where STATUS = \""+ quoteStatus+"\" order by QUOTE_NO Desc";
            else
            selectQuery = "Select * From  TGMA_QUOTE_MAST order by QUOTE_NO Desc ";
            // Creates a new helper on every call and replaces the database field, so each reload
            // works on a fresh handle.
            dbOpenHelper = new DataBaseHelper(context, "SpectrumMockUp.sqlite");
            database = dbOpenHelper.openDataBase();
            database = dbOpenHelper.getReadableDatabase();
            // The reads run inside a transaction that is marked successful only after the cursor
            // has been fully read and closed.
            database.beginTransaction();
            Boolean allQuoteSynced=true;
            try {
                Cursor c = database.rawQuery(selectQuery, null);
                // For an empty result moveToFirst fails and isAfterLast is true, so no rows are
                // added and the list ends up empty.
                c.moveToFirst();
                if (!c.isAfterLast()) {
                    do {
                        MasterModal model = new MasterModal();
                        // Looks up column indexes by name on every row. A column missing from the
                        // table would give an index of -1.
                        int quoteNoColumn = c.getColumnIndex("QUOTE_NO");
                        int createUserColumnIndex = c.getColumnIndex("CREATE_USER");
                        int amountColumnIndex = c.getColumnIndex("AMOUNT");
                        int createDateColumnIndex = c.getColumnIndex("CREATE_DATE");
                        int statusColumnIndex = c.getColumnIndex("STATUS");
                        int quoteRefNoColumnIndex = c.getColumnIndex("QUOTE_REF_NO");
                        int taxAmountColumnIndex = c.getColumnIndex("TAX_AMOUNT");
                        int shipIDColumnIndex= c.getColumnIndex("SHIP_ID");
                        int subTotalAmountColumnIndex= c.getColumnIndex("SUBTOTAL_AMOUNT");
                        int shippingAmountColumnIndex= c.getColumnIndex("SHIPPING_AMOUNT");
                        int notesColumnIndex= c.getColumnIndex("NOTES");
                        int FOBColumnIndex= c.getColumnIndex("FOB");
                        int customerIdColumnIndex=c.getColumnIndex("CUST_ID");
                        int contactIdColumnIndex=c.getColumnIndex("CONTACT_ID");
                        int addressTypeColumnIndex=c.getColumnIndex("ADDRESS_TYPE");
                        int revisionColumnIndex=c.getColumnIndex("Revision");

                        String quoteNo = c.getString(quoteNoColumn);
                        String createUser = c.getString(createUserColumnIndex);
                        String amount = c.getString(amountColumnIndex);
                        String createDate = c.getString(createDateColumnIndex);
                        String status = c.getString(statusColumnIndex);
                        String quoteRefNo = c.getString(quoteRefNoColumnIndex);
                        String taxAmount = c.getString(taxAmountColumnIndex);
                        String shipID = c.getString(shipIDColumnIndex);
                        String subTotalAmount = c.getString(subTotalAmountColumnIndex);
                        String shippingAmt = c.getString(shippingAmountColumnIndex);
                        String nots = c.getString(notesColumnIndex);
                        String fob = c.getString(FOBColumnIndex);
                        String customerId= c.getString(customerIdColumnIndex);
                        String contactId= c.getString(contactIdColumnIndex);
                        String addressType= c.getString(addressTypeColumnIndex);
                        String revision= c.getString(revisionColumnIndex);

                        model.setQUOTE_NO(quoteNo);
                        model.setCREATE_USER(createUser);
                        model.setAMOUNT(amount);
                        model.setCREATE_DATE(createDate);
                        model.setSTATUS(status);
                        model.setQUOTE_REF_NO(quoteRefNo);
                        model.setTAX_AMOUNT(taxAmount);
                        model.setSHIP_ID(shipID);
                        model.setSUBTOTAL_AMOUNT(subTotalAmount);
                        model.setSHIPPING_AMOUNT(shippingAmt);
                        model.setNOTES(nots);
                        model.setFOB(fob);
                        model.setCUST_ID(customerId);
                        model.setCONTACT_ID(contactId);
                        model.setADDRESS_TYPE(addressType);
                        model.setRevision(revision);

                        qoutePermantList.add(model);
                        // STATUS "0" marks an unsynced quote. A single such row is enough to make
                        // the sync button visible.
                        if(model.getSTATUS().equals("0"))
                            allQuoteSynced=false;
                    } while (c.moveToNext());
                }
                c.close();
                database.setTransactionSuccessful();
            } finally {
                // endTransaction runs even if reading throws, so the transaction never stays open.
                database.endTransaction();
            }
            // The sync button is only ever made visible here and never hidden, so it stays visible
            // after a later load in which every quote is synced.
            if(!allQuoteSynced)
            SynBtn.setVisibility(View.VISIBLE);
            // Recounts the unsynced quotes, so the count never carries over from an earlier load.
            nonSynQuoteCount=0;
            for(MasterModal model:qoutePermantList){
                if(model.getSTATUS().equals("0")){
                    nonSynQuoteCount++;
                    allQuoteSynced=false;
                }
            }
            // The send-all checkbox is hidden when every loaded quote is synced, and also when no
            // rows were loaded.
            if(allQuoteSynced){
                sendAllCB.setVisibility(View.GONE);
            }else{
                sendAllCB.setVisibility(View.VISIBLE);
            }
            // The selection is cleared before the adapter is refilled, because the selected
            // entries may no longer match the new rows.
            seltdQuote.clear();
            quotePerListAdapater.clear();
            quotePerListAdapater.addAll(qoutePermantList);
            quotePerListAdapater.notifyDataSetChanged();
            SVProgressHUD.dismiss(this);
            qoutePerLV.setScrollX(0);
            // Scrolls the horizontal container back to its start after the reload.
            perQuoteScrollview.scrollTo(-20,0);
            // Gives the list its full content height so that the enclosing scroll view, not the
            // list, does the scrolling.
            setListViewHeightBasedOnChildren(qoutePerLV);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Measures every adapter row and sets the list height to the sum of the row heights plus the
     * dividers between them. A list with no adapter is left unchanged.
     */
    private void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null)
            return;
        // Uses the list's current width with an UNSPECIFIED mode, so the rows are measured without
        // a width limit.
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
        int totalHeight = 0;
        View view = null;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // Passes the previous row back in as the convertView, so the adapter can reuse one
            // view for every measurement.
            view = listAdapter.getView(i, view, listView);
            // Only the first row gets explicit layout params, and the view is reused for every
            // later row, so those params stay in place.
            if (i == 0)
                view.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            totalHeight += view.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // One divider fewer than rows: 3 rows of 80 with dividers of 2 give 240 + 2*2 = 244. An
        // empty adapter gives a negative divider term (-1 times the divider height).
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // Fresh params that carry the computed height replace the list's own params, and
        // requestLayout then applies the new height.
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, // This will define list view width
                params.height // Here is your desire height for list view
        );
        listView.setLayoutParams(params1);
        listView.requestLayout();
    }
}
