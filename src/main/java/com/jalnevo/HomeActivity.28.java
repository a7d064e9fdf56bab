/*
 * Keeps a temporary quote cart in a local SQLite database and mirrors it in the screen's state.
 * insertqoutesTmp adds an item as a new cart row with quantity 1 and a freshly chosen quote
 * number, or changes the quantity of a row already there. It then rewrites the per-category item
 * labels, shows a toast and refreshes the cart total label. getAllTmpQuotes reads every cart row
 * back into models, joined first with the item master table and then with the group table. Both
 * methods share the database handle, the cart table and the price_option column choice, so the
 * database must be open and the fields set before either runs.
 */
package com.jalnevo;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.jalnevo.modal.RightListViewModal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Screen that owns the cart state below; the cart methods read its selection and edit flags and
 * write the category labels and the total label.
 */
public class HomeActivity extends AppCompatActivity implements TextWatcher, LogoutInterface, NetworkStateReceiver.NetworkStateReceiverListener {

    /**
     * Label that receives the cart total, in the form ( $ amount ), after every insertqoutesTmp
     * call.
     */
    TextView myChartTxtV;

    String categoryID;

    /**
     * Ordered category headers; selectedPositionLeftLV indexes into it, and each entry is a key of
     * leftChildData.
     */
    ArrayList<String> leftViewArra;
    /**
     * Maps each header to its item lines, each written as ITEM_NO - (qty), e.g. A100 - (2);
     * insertqoutesTmp appends and rewrites these strings and parses the number back from between
     * the last ( and the final character.
     */
    HashMap<String, List<String>> leftChildData;

    /**
     * Edit-mode flags read when a new cart row is inserted; see the quote number choice in
     * insertqoutesTmp.
     */
    Boolean isUpdate;
    Boolean isEdit;
    Boolean isNewQuote;
    /**
     * Quote number of the quote being edited, kept as text and parsed with Integer.parseInt, so it
     * must hold digits when the edit flags select it.
     */
    String sltdQuoteN;

    /**
     * Index of the selected header; a newly added item's line goes under leftViewArra at this
     * index.
     */
    int selectedPositionLeftLV;

    ArrayList<RightListViewModal> quotesArray;

    /**
     * Written unchanged into UPDATE_DATE of each new cart row.
     */
    String currentDateandTime;

    /**
     * Selects the price column the cart works with: 1 is ITEM_PRICE, 2 is ITEM_PRICE2, 3 is
     * ITEM_PRICE3; other values read no price, write no price on updates and fall back to
     * ITEM_PRICE for the totals.
     */
    int price_option;
    /**
     * Open database shared by both methods; every query and write here goes through it.
     */
    private SQLiteDatabase database;

    /**
     * Static, so one value is shared by all instances; stored as UPDATE_USER on each new cart row.
     */
    public static String userId;


    /**
     * Adds one item to the cart or changes its quantity, then refreshes labels and total. When
     * checkFromCartLayout is true, crtQty is the new quantity to store and the active price column
     * becomes crtQty times the model's price. When it is false, the stored quantity goes up by
     * one. showToast only controls the confirmation toast.
     */
    private void insertqoutesTmp(RightListViewModal itemModal, Boolean checkFromCartLayout, int crtQty, Boolean showToast) {
        // Reads the item's current cart row with its stored prices; the join with the item master
        // limits the match to items known there.
        String query = "SELECT A.ORD_QTY,A.ITEM_PRICE,A.ITEM_PRICE2,A.ITEM_PRICE3,A.ITEM_AVG_COST ,B.ITEM_DESC_LONG From TMP_TGMA_QUOTE_DETL A , TGMA_ITEM_MAST B where A.ITEM_NO = ? and A.ITEM_NO == B.ITEM_NO";
        String[] itemArgs = new String[]{String.valueOf(itemModal.getITEM_NO())};
        float itemPrice = 0;
        Cursor c = database.rawQuery(query, itemArgs);
        // With no match through the item master, the same cart lookup is retried against the group
        // table; an item not yet in the cart leaves an empty cursor either way.
        if(c.getCount()==0){
            c.close();
            query = "SELECT A.ORD_QTY,A.ITEM_PRICE,A.ITEM_PRICE2,A.ITEM_PRICE3,A.ITEM_AVG_COST ,B.ITEM_DESC_LONG From TMP_TGMA_QUOTE_DETL A ,TGMA_ITEM_GET_GROUP B where A.ITEM_NO = ? and A.ITEM_NO == B.ITEM_NO";
            c = database.rawQuery(query, itemArgs);

        }
        c.moveToFirst();
        // Stays 0 when the cursor is empty, which is what sends the item down the insert path
        // below.
        int tempQty = 0;  // to save the qty temporarily
        float total = 0;
        int ordQty = c.getColumnIndex("ORD_QTY");
        int item_price = c.getColumnIndex("ITEM_PRICE");
        int item_price2 = c.getColumnIndex("ITEM_PRICE2");
        int item_price3 = c.getColumnIndex("ITEM_PRICE3");

        // Parsing happens inside try, so a malformed stored quantity or price is logged and the
        // price falls back to 0; a quantity that parsed before a price failure is kept.
        if(c.getCount()>0){
            try{
                tempQty = Integer.parseInt(c.getString(ordQty));

                // Only the column picked by price_option is read; a null or empty value counts as
                // price 0.
                if(this.price_option==1){
                    if(c.getString(item_price)!=null && c.getString(item_price).length()>0){
                        itemPrice = Float.parseFloat(c.getString(item_price));
                    }else{
                        itemPrice = 0;
                    }

                }else if(this.price_option==2){
                    if(c.getString(item_price2)!=null && c.getString(item_price2).length()>0){
                        itemPrice = Float.parseFloat(c.getString(item_price2));
                    }else{
                        itemPrice = 0;
                    }

                }else if(this.price_option==3){
                    if(c.getString(item_price3)!=null && c.getString(item_price3).length()>0){

                        itemPrice = Float.parseFloat(c.getString(item_price3));
                    }else{
                        itemPrice = 0;
                    }
                }
            }catch (Exception e){
                Log.i("HomeActivity", "exception price"+e.getMessage());
                itemPrice = 0;
            }
        }
        c.close();

        // Zero means the item has no cart row yet, or its stored quantity is 0, so a new row is
        // inserted with quantity 1.
        if(tempQty ==0){

/************************ Get quote Number code ***************************/

            System.out.println("getting myInvoiceNo"+"SELECT  Distinct INVOICE_NO From TGAR_INVO_DETL ORDER BY INVOICE_NO DESC");

            // Each query is ordered descending so that its first row holds the largest existing
            // number in its table; an empty table leaves the matching value at 0.
            Cursor cursorOrder = database.rawQuery("SELECT  Distinct ORDER_NO From TGSL_SALESORD_DETL ORDER BY ORDER_NO DESC", null);
            Cursor cursorInvoice = database.rawQuery("SELECT  Distinct INVOICE_NO From TGAR_INVO_DETL ORDER BY INVOICE_NO DESC", null);
            Cursor cursorQuote = database.rawQuery("SELECT  Distinct QUOTE_NO From TGMA_QUOTE_DETL ORDER BY QUOTE_NO DESC", null);

            cursorQuote.moveToFirst();
            cursorOrder.moveToFirst();
            cursorInvoice.moveToFirst();

            int ordCol = cursorQuote.getColumnIndex("QUOTE_NO");
            int ordCol2 = cursorOrder.getColumnIndex("ORDER_NO");
            int ordCol3 = cursorInvoice.getColumnIndex("INVOICE_NO");

            System.out.println("getting myInvoiceNo"+ordCol3);

            int myQuoteNo = 0;
            int myOrderNo = 0;
            int myInvoiceNo = 0;
            int myChoosenNo = 0; //highest quote no;

            if(cursorQuote.getCount()>0){
                myQuoteNo = Integer.parseInt(cursorQuote.getString(ordCol));

                System.out.println("getting ordernooooooooo111111"+myQuoteNo);
            }

            if(cursorOrder.getCount()>0){
                myOrderNo = Integer.parseInt(cursorOrder.getString(ordCol2));
                System.out.println("getting ordernooooooooo"+myOrderNo);
            }

            if(cursorInvoice.getCount()>0){
                myInvoiceNo = Integer.parseInt(cursorInvoice.getString(ordCol3));
                System.out.println("getting invoicenooooooooo"+myInvoiceNo);
            }

            // The new quote number follows the highest quote, order or invoice number
            if(myQuoteNo <= myOrderNo && myInvoiceNo <= myOrderNo) {
                System.out.println("orderis bigggggg"+myOrderNo);
                myChoosenNo = myOrderNo;
            } else {
                myChoosenNo = 2000;
            }

            // Together the three checks end with the largest of the three values, since at least
            // one always holds and ties pass. For example, quote 2005, order 2010 and invoice 2003
            // end at 2010. The 2000 set in the else above is replaced whenever order is not the
            // largest.
            if(myOrderNo <= myQuoteNo && myInvoiceNo <= myQuoteNo) {
                System.out.println("quote is bigggg"+myQuoteNo);
                myChoosenNo = myQuoteNo;
            }

            if(myOrderNo <= myInvoiceNo && myQuoteNo <= myInvoiceNo) {
                System.out.println("invice is bigggg"+myInvoiceNo);
                myChoosenNo = myInvoiceNo;
            }

            System.out.println("final i nmber issssss"+myChoosenNo);
            // With no existing numbers the first quote is 2000; otherwise it is one past the
            // largest, so the example above gives 2011.
            if(myChoosenNo == 0){
                myChoosenNo = 2000;
                System.out.println("final i nmber issssssif"+myChoosenNo);
            }else{
                myChoosenNo = myChoosenNo + 1;
                System.out.println("final i nmber isssssselse"+myChoosenNo);
            }
            // Editing an existing quote keeps its own number instead; all three flags must be
            // non-null here, since == on a null Boolean unboxes it and throws.
            if(isNewQuote == false && isEdit == true && isUpdate == true) {

                myChoosenNo = Integer.parseInt(sltdQuoteN);
                Log.i("", "quotesArray size:"+quotesArray.size()+"");

            }
            cursorQuote.close();
            cursorInvoice.close();
            cursorOrder.close();

            // New cart rows always start with SR_NO 1000, quantity 1 and HIDE_PRICE 0; missing
            // prices and average cost are stored as the text 00.00.
            ContentValues values= new ContentValues();
            values.put("QUOTE_NO", myChoosenNo);
            values.put("SR_NO", "1000");
            values.put("ITEM_NO", itemModal.getITEM_NO());
            values.put("ITEM_IMAGE", itemModal.getITEM_IMAGE());
            values.put("ORD_QTY", "1");

            if(itemModal.getITEM_AVG_NO()!=null && itemModal.getITEM_AVG_NO().length()>0){
                values.put("ITEM_AVG_COST", itemModal.getITEM_AVG_NO());
            }else{
                values.put("ITEM_AVG_COST", "00.00");
            }

            if(itemModal.getITEM_PRICE()!=null && itemModal.getITEM_PRICE().length()>0){
                values.put("ITEM_PRICE", itemModal.getITEM_PRICE());
            }else{
                values.put("ITEM_PRICE", "00.00");
            }

            if(itemModal.getITEM_PRICE2()!=null && itemModal.getITEM_PRICE2().length()>0){
                values.put("ITEM_PRICE2", itemModal.getITEM_PRICE2());
            }else{
                values.put("ITEM_PRICE2", "00.00");
            }

            if(itemModal.getITEM_PRICE3()!=null && itemModal.getITEM_PRICE3().length()>0){
                values.put("ITEM_PRICE3", itemModal.getITEM_PRICE3());
            }else{
                values.put("ITEM_PRICE3", "00.00");
            }

            values.put("UPDATE_USER", userId);
            values.put("UPDATE_DATE", currentDateandTime);
            values.put("HIDE_PRICE", "0");
            values.put("LOCATION_ID", itemModal.getLOCATION_ID());
            values.put("UOM_ID", itemModal.getUOM_ID());
            values.put("TAXABLE", itemModal.getTAXABLE());
            values.put("ITEM_STD_COST", itemModal.getITEM_STD_COST());
            database.insert("TMP_TGMA_QUOTE_DETL", null, values);

            String getItemsQuery =  String.format("SELECT * From TMP_TGMA_QUOTE_DETL where  ITEM_NO = ?");
            // Re-reads the row just inserted; only the toast follows, and its text does not depend
            // on the row.
            Cursor latestData = database.rawQuery(getItemsQuery, itemArgs);
            latestData.moveToFirst();

            // Show a toast for item added to the cart:
            String lastItemQty = String.format("Item Added to the Cart ");
            if(showToast){
                Toast toast= Toast.makeText(this, lastItemQty, Toast.LENGTH_SHORT);
                toast.show();
            }
            latestData.close();

            // The new item's line is appended under the currently selected header with count 1,
            // e.g. A100 - (1); that header must already have a list in leftChildData, because the
            // list is fetched and added to directly.
            String HeaderS1111ss = leftViewArra.get(selectedPositionLeftLV);
            List<String> selectedleftlv = leftChildData.get(HeaderS1111ss);

            String sltditm = itemModal.getITEM_NO();
            selectedleftlv.add(sltditm +" - "+"("+1+")");
            leftChildData.put(HeaderS1111ss, selectedleftlv);
            int byIndex = leftViewArra.indexOf(categoryID);

        } else {
            //Item already in the cart -> update quantity:
            if(checkFromCartLayout){
                // From the cart screen, crtQty is the new quantity and the active price column
                // becomes quantity times the model's unit price, e.g. 3 times 4.50 gives 13.5; a
                // missing model price leaves itemPrice at the stored value.
                if(this.price_option == 1) {
                    if(itemModal.getITEM_PRICE()!=null && itemModal.getITEM_PRICE().length()>0){
                        itemPrice = Float.parseFloat(itemModal.getITEM_PRICE());
                    }

                }else if(this.price_option == 2){

                    if(itemModal.getITEM_PRICE2()!=null && itemModal.getITEM_PRICE2().length()>0){
                        itemPrice = Float.parseFloat(itemModal.getITEM_PRICE2());
                    }
                }else if(this.price_option == 3){

                    if(itemModal.getITEM_PRICE3()!=null && itemModal.getITEM_PRICE3().length()>0){
                        itemPrice = Float.parseFloat(itemModal.getITEM_PRICE3());
                    }
                }
                total = crtQty * itemPrice;
            } else {
                // Otherwise the quantity goes up by one, and the stored price of the active column
                // is written back unchanged.
                total = itemPrice;
                crtQty = tempQty + 1;
            }

            String itemQty = Integer.toString(crtQty);
            ContentValues itemsValues= new ContentValues();
            itemsValues.put("ORD_QTY", itemQty);

            // Only the active column is changed; with price_option outside 1 to 3, only the
            // quantity is updated.
            if(this.price_option == 1) {
                itemsValues.put("ITEM_PRICE", total);
            } else if(this.price_option == 2){
                itemsValues.put("ITEM_PRICE2", total);
            } else if(this.price_option == 3){
                itemsValues.put("ITEM_PRICE3", total);
            }

            // Matches by ITEM_NO alone, so every cart row for that item gets the same quantity and
            // price.
            database.update("TMP_TGMA_QUOTE_DETL", itemsValues, "ITEM_NO=?", itemArgs);

            String getItemsQuery =  String.format("SELECT * From TMP_TGMA_QUOTE_DETL where  ITEM_NO = ?");
            Cursor latestData = database.rawQuery(getItemsQuery, itemArgs);
            latestData.moveToFirst();
            // Read back after the update so that the toast shows the quantity as stored, e.g. A100
            // Quantity  : 3.
            String qtyS = latestData.getString(latestData.getColumnIndex("ORD_QTY"));
            String lastItemQty = String.format("%s Quantity  : %s", itemModal.getITEM_NO(), qtyS);
            if(showToast){
                Toast toast= Toast.makeText(this, lastItemQty, Toast.LENGTH_SHORT);
                toast.show();
            }
            latestData.close();

            // Rebuilds every header's list and raises the count in that item's lines by one per
            // call, e.g. A100 - (2) becomes A100 - (3).
            for(int i=0; i<leftViewArra.size(); i++) {
                String HeaderS = leftViewArra.get(i);

                List<String> selectedleftlv = leftChildData.get(HeaderS);

                List<String> selectedleftlvNew = new ArrayList<>();

                for(String sltdItem :selectedleftlv){

                    String sltditm = new String();
                    // The item number is the text before the last ' - (' and the count is the text
                    // between the last ( and the final character; lines without that marker are
                    // not copied into the new list.
                    int counterr = sltdItem.lastIndexOf( " - (" );
                    if(counterr!=-1){
                        sltditm = sltdItem.substring(0,counterr);
                        if(sltditm.equals(itemModal.getITEM_NO())){

                            int counterrr = sltdItem.lastIndexOf( ")" );
                            if(counterrr!=-1){
                                int sqty = Integer.parseInt(sltdItem.substring(sltdItem.lastIndexOf("(") + 1, sltdItem.length()-1));
                                sqty +=1;
                                selectedleftlvNew.add(sltditm +" - "+"("+sqty+")");
                            }

                        }else{
                            selectedleftlvNew.add(sltdItem);
                        }
                        // Stored after each line so that the map holds the list built so far; the
                        // loop keeps reading the old list, which is a separate object.
                        leftChildData.put(HeaderS, selectedleftlvNew);
                        int byIndex = leftViewArra.indexOf(categoryID);
                    }
                }
            }

        }

        // Picks the column to sum from price_option, defaulting to ITEM_PRICE.
        String ordQtyColsum;
        if(this.price_option==1){
            ordQtyColsum = "ITEM_PRICE";
        }else if(this.price_option==2){
            ordQtyColsum = "ITEM_PRICE2";
        }else if(this.price_option==3){
            ordQtyColsum = "ITEM_PRICE3";
        }else{
            ordQtyColsum = "ITEM_PRICE";
        }


        // Total quote amount
        String totQuery = "Select sum("+ordQtyColsum+") From TMP_TGMA_QUOTE_DETL";
        // SQLite names the result column with the literal text sum(COLUMN), which is why the same
        // text is used to look it up.
        Cursor totC = database.rawQuery(totQuery, null);
        totC.moveToFirst();
        String ordQtyTotal = String.format("%s", totC.getString(totC.getColumnIndex("sum("+ordQtyColsum+")")));
        totC.close();


        // Two fixed decimals with the device locale's grouping, e.g. 1234.5 formats as 1,234.50 in
        // an English locale.
        NumberFormat formatter = NumberFormat.getNumberInstance();
        formatter.setMinimumFractionDigits(2);
        formatter.setMaximumFractionDigits(2);

        float ordqtSum = 0;
        if(ordQtyTotal.length()>0){
            ordqtSum = Float.parseFloat(ordQtyTotal);
        }
        double ordqtSumd =  ordqtSum;
        this.myChartTxtV.setText("( $ "+formatter.format(ordqtSumd)+" )");

        // Sum of all items (qty x price of total quote amount)


        String ordQtyC = "Select "+ordQtyColsum+" * ORD_QTY 'a' From TMP_TGMA_QUOTE_DETL";
        // Returns one row per cart line, with price times quantity under the alias a; the rows are
        // added up in Java.
        Cursor cu = database.rawQuery(ordQtyC, null);
        float total1 = 0;
        cu.moveToFirst();

        // An empty result skips the loop and leaves total1 at 0.
        if(!cu.isAfterLast()){
            do{
                total1 = total1 + Float.parseFloat(cu.getString(cu.getColumnIndex("a")));

            }while (cu.moveToNext());
        }

        cu.close();

        this.myChartTxtV.setText("( $ "+formatter.format(ordqtSumd)+" )");
        // The last setText wins, so the label shows total1 as a plain float; rows of 4.5 × 2 and 9
        // × 2 give ( $ 27.0 ).
        this.myChartTxtV.setText("( $ "+total1+" )");

    }




    /**
     * Returns every cart row as a model, first those joined with the item master and then those
     * joined with the group table. An item present in both tables appears twice, and an empty cart
     * gives an empty list.
     */
    private ArrayList<RightListViewModal> getAllTmpQuotes() {
        ArrayList<RightListViewModal> allSelectedquotes = new ArrayList<>();

        // The three prices come from the cart row (A), so they reflect quantity updates made by
        // insertqoutesTmp; descriptions, TAXABLE and ITEM_STD_COST come from the item master (B).
        String query = "select A.UOM_ID,A.LOCATION_ID,A.ITEM_NO,B.ITEM_DESC, A.ITEM_AVG_COST,A.ITEM_IMAGE,A.ORD_QTY,A.ITEM_PRICE,A.ITEM_PRICE2,A.ITEM_PRICE3,B.ITEM_STD_COST,A.QUOTE_NO,A.UPDATE_USER,A.UPDATE_DATE,B.TAXABLE,B.ITEM_DESC_LONG from TMP_TGMA_QUOTE_DETL A, TGMA_ITEM_MAST B where A.ITEM_NO = B.ITEM_NO";

        Cursor cursor = database.rawQuery(query, null);

        cursor.moveToFirst();
        int itemNoIndex, itemAvgCostIndex, itemImageIndex, qtyIndex,itemPriceIndex,itemPrice2Index,itemPrice3Index,itemDescIndex,itemQuoteNo,itemDATEIndex,itemUserIndex,TAXABLEIndex,ITEM_DESC_LONG,LOCATION_ID,UOM_ID,ITEM_STD_COST;
        String itemNo, itemAvgNo, itemImage,qty,price,itemdesc,itemQuote, itemDate,itemUser,itemTaxable,ITEM_DESC_LONGs,ITEM_PRICE2s,ITEM_PRICE3s,LOCATION_IDs,UOM_IDs,ITEM_STD_COSTs;

        // moveToFirst on an empty cursor leaves it after the last row, so the loop body is
        // skipped.
        if(!cursor.isAfterLast()){
            do{
                // Column indices are looked up by name for every row; values are read as strings
                // and copied into the model unchanged.
                itemNoIndex = cursor.getColumnIndex("ITEM_NO");
                itemAvgCostIndex = cursor.getColumnIndex("ITEM_AVG_COST");
                itemImageIndex = cursor.getColumnIndex("ITEM_IMAGE");
                qtyIndex = cursor.getColumnIndex("ORD_QTY");
                itemPriceIndex = cursor.getColumnIndex("ITEM_PRICE");
                itemPrice2Index = cursor.getColumnIndex("ITEM_PRICE2");
                itemPrice3Index = cursor.getColumnIndex("ITEM_PRICE3");
                itemDescIndex = cursor.getColumnIndex("ITEM_DESC");
                itemQuoteNo = cursor.getColumnIndex("QUOTE_NO");
                itemUserIndex = cursor.getColumnIndex("UPDATE_USER");
                itemDATEIndex = cursor.getColumnIndex("UPDATE_DATE");
                TAXABLEIndex = cursor.getColumnIndex("TAXABLE");
                ITEM_DESC_LONG  = cursor.getColumnIndex("ITEM_DESC_LONG");
                LOCATION_ID  = cursor.getColumnIndex("LOCATION_ID");
                UOM_ID  = cursor.getColumnIndex("UOM_ID");
                ITEM_STD_COST  = cursor.getColumnIndex("ITEM_STD_COST");

                itemNo = cursor.getString(itemNoIndex);
                itemAvgNo = cursor.getString(itemAvgCostIndex);
                itemImage = cursor.getString(itemImageIndex);
                qty = cursor.getString(qtyIndex);
                price = cursor.getString(itemPriceIndex);
                itemdesc = cursor.getString(itemDescIndex);
                itemQuote = cursor.getString(itemQuoteNo);
                itemUser = cursor.getString(itemUserIndex);
                itemDate = cursor.getString(itemDATEIndex);
                itemTaxable = cursor.getString(TAXABLEIndex);

                ITEM_DESC_LONGs = cursor.getString(ITEM_DESC_LONG);
                ITEM_PRICE2s = cursor.getString(itemPrice2Index);
                ITEM_PRICE3s = cursor.getString(itemPrice3Index);

                LOCATION_IDs = cursor.getString(LOCATION_ID);
                UOM_IDs = cursor.getString(UOM_ID);
                ITEM_STD_COSTs = cursor.getString(ITEM_STD_COST);

                RightListViewModal newItem = new RightListViewModal();
                newItem.setITEM_NO(itemNo);
                // The average cost fills both ITEM_AVG_NO and ITEM_AVG_COST, just as price fills
                // both price and ITEM_PRICE below.
                newItem.setITEM_AVG_NO(itemAvgNo);
                newItem.setITEM_AVG_COST(itemAvgNo);
                newItem.setITEM_IMAGE(itemImage);
                newItem.setQuantity(qty);
                newItem.setPrice(price);

                newItem.setITEM_STD_COST(ITEM_STD_COSTs);
                newItem.setITEM_DESC(itemdesc);
                newItem.setQUOTE_NO(itemQuote);
                newItem.setUPDATE_DATE(itemDate);
                newItem.setUPDATE_USER(itemUser);
                newItem.setTAXABLE(itemTaxable);

                newItem.setITEM_DESC_LONG(ITEM_DESC_LONGs);
                newItem.setITEM_PRICE(price);
                newItem.setITEM_PRICE2(ITEM_PRICE2s);
                newItem.setITEM_PRICE3(ITEM_PRICE3s);

                newItem.setLOCATION_ID(LOCATION_IDs);
                newItem.setUOM_ID(UOM_IDs);
                allSelectedquotes.add(newItem);

            }while (cursor.moveToNext());
        }

        cursor.close();

        // Here the prices and the standard cost come from the group table (B) rather than the cart
        // row, while quantity, quote number and the update fields still come from the cart.
        String query_group = "select A.UOM_ID,A.LOCATION_ID,A.ITEM_NO,B.ITEM_DESC, A.ITEM_AVG_COST,A.ITEM_IMAGE,A.ORD_QTY,B.ITEM_PRICE,B.ITEM_PRICE2,B.ITEM_STD_COST,B.ITEM_PRICE3,A.QUOTE_NO,A.UPDATE_USER,A.UPDATE_DATE,B.TAXABLE,B.ITEM_DESC_LONG from TMP_TGMA_QUOTE_DETL A, TGMA_ITEM_GET_GROUP B where A.ITEM_NO = B.ITEM_NO";

        Cursor cursor_grp = database.rawQuery(query_group, null);
        cursor_grp.moveToFirst();

        if(!cursor_grp.isAfterLast()){
            do{
                itemNoIndex = cursor_grp.getColumnIndex("ITEM_NO");
                itemAvgCostIndex = cursor_grp.getColumnIndex("ITEM_AVG_COST");
                itemImageIndex = cursor_grp.getColumnIndex("ITEM_IMAGE");
                qtyIndex = cursor_grp.getColumnIndex("ORD_QTY");
                itemPriceIndex = cursor_grp.getColumnIndex("ITEM_PRICE");
                itemPrice2Index = cursor_grp.getColumnIndex("ITEM_PRICE2");
                itemPrice3Index = cursor_grp.getColumnIndex("ITEM_PRICE3");
                itemDescIndex = cursor_grp.getColumnIndex("ITEM_DESC");

                itemQuoteNo = cursor_grp.getColumnIndex("QUOTE_NO");
                itemUserIndex = cursor_grp.getColumnIndex("UPDATE_USER");
                itemDATEIndex = cursor_grp.getColumnIndex("UPDATE_DATE");
                TAXABLEIndex = cursor_grp.getColumnIndex("TAXABLE");
                ITEM_DESC_LONG  = cursor_grp.getColumnIndex("ITEM_DESC_LONG");
                LOCATION_ID  = cursor_grp.getColumnIndex("LOCATION_ID");
                UOM_ID  = cursor_grp.getColumnIndex("UOM_ID");
                ITEM_STD_COST  = cursor_grp.getColumnIndex("ITEM_STD_COST");

                itemNo = cursor_grp.getString(itemNoIndex);
                itemAvgNo = cursor_grp.getString(itemAvgCostIndex);
                itemImage = cursor_grp.getString(itemImageIndex);
                qty = cursor_grp.getString(qtyIndex);
                price = cursor_grp.getString(itemPriceIndex);
                itemdesc = cursor_grp.getString(itemDescIndex);
                itemQuote = cursor_grp.getString(itemQuoteNo);
                itemUser = cursor_grp.getString(itemUserIndex);
                itemDate = cursor_grp.getString(itemDATEIndex);
                itemTaxable = cursor_grp.getString(TAXABLEIndex);

                ITEM_DESC_LONGs = cursor_grp.getString(ITEM_DESC_LONG);
                ITEM_PRICE2s = cursor_grp.getString(itemPrice2Index);
                ITEM_PRICE3s = cursor_grp.getString(itemPrice3Index);

                LOCATION_IDs = cursor_grp.getString(LOCATION_ID);
                UOM_IDs = cursor_grp.getString(UOM_ID);
                ITEM_STD_COSTs = cursor_grp.getString(ITEM_STD_COST);

                // Same field mapping as the item master loop, so callers cannot tell from a model
                // which table it was joined with.
                RightListViewModal newItem = new RightListViewModal();
                newItem.setITEM_NO(itemNo);
                newItem.setITEM_AVG_NO(itemAvgNo);
                newItem.setITEM_AVG_COST(itemAvgNo);
                newItem.setITEM_IMAGE(itemImage);
                newItem.setQuantity(qty);
                newItem.setPrice(price);
                newItem.setITEM_DESC(itemdesc);
                newItem.setQUOTE_NO(itemQuote);
                newItem.setUPDATE_DATE(itemDate);
                newItem.setUPDATE_USER(itemUser);
                newItem.setTAXABLE(itemTaxable);

                newItem.setITEM_DESC_LONG(ITEM_DESC_LONGs);
                newItem.setITEM_PRICE(price);
                newItem.setITEM_PRICE2(ITEM_PRICE2s);
                newItem.setITEM_PRICE3(ITEM_PRICE3s);

                newItem.setLOCATION_ID(LOCATION_IDs);
                newItem.setUOM_ID(UOM_IDs);
                newItem.setITEM_STD_COST(ITEM_STD_COSTs);
                allSelectedquotes.add(newItem);

            }while (cursor_grp.moveToNext());
        }

        cursor_grp.close();

        return allSelectedquotes;
    }
}
