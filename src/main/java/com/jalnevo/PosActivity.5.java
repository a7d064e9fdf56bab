package com.jalnevo;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.widget.Toast;
import com.jalnevo.modal.RightListViewModal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

    public class PosActivity extends Activity {
        private SQLiteDatabase database;
        int selectedPositionLeftLV;
        String categoryID;
        ArrayList<String> leftViewArra;
        HashMap<String, List<String>> leftChildData;
        int price_option;
        private Context mContext;
        /**
         * Adds an item to the temporary quote table, or raises its quantity if it is already
         * there, then refreshes the category lists and the cart. The cart holds at most one row
         * per ITEM_NO because updates match on ITEM_NO alone.
         */
        protected void insertqoutesTmp(RightListViewModal data, boolean editquantity, int insertordqty
                , boolean atItemPress){//temp orders


            //Check is item already there
            String get1 = "SELECT  A.ORD_QTY,A.ITEM_PRICE,A.ITEM_PRICE2,A.ITEM_PRICE3, " +
                    "A.ITEM_AVG_COST ,B.ITEM_DESC_LONG " +
                    "From TMP_TGMA_QUOTE_DETL A , TGMA_ITEM_MAST B where  " +
                    "A.ITEM_NO = ? " +
                    "and A.ITEM_NO == B.ITEM_NO";

            // A cart row is found only if the item also exists in the item master, or in
            // TGMA_ITEM_GET_GROUP (the fallback query).
            Cursor curGet1 = database.rawQuery(get1, new String[]{String.valueOf(data.getITEM_NO())});
            if(curGet1.getCount()==0){
                curGet1.close();

                get1 = "SELECT  A.ORD_QTY,A.ITEM_PRICE,A.ITEM_PRICE2,A.ITEM_PRICE3, " +
                                "A.ITEM_AVG_COST ,B.ITEM_DESC_LONG " +
                                "From TMP_TGMA_QUOTE_DETL A ," +
                                "TGMA_ITEM_GET_GROUP  B where  " +
                                "A.ITEM_NO = ? " +
                                "and A.ITEM_NO == B.ITEM_NO";

                curGet1 = database.rawQuery(get1, new String[]{String.valueOf(data.getITEM_NO())});
            }
            // Only the first matching row is read.
            curGet1.moveToFirst();
            int myOrdQty=0;

            float pricef=0;
            float result=0;
            int myOrdQtyColIndex = curGet1.getColumnIndex("ORD_QTY");
            int myItemPriceColIndex = curGet1.getColumnIndex("ITEM_PRICE");
            int myItemPrice2ColIndex = curGet1.getColumnIndex("ITEM_PRICE2");
            int myItemPrice3ColIndex = curGet1.getColumnIndex("ITEM_PRICE3");
            // With no row, myOrdQty stays 0 and the insert branch runs.
            if (curGet1.getCount()>0) {
                try {
                    myOrdQty = Integer.parseInt(curGet1.getString(myOrdQtyColIndex));

                    // price_option 1, 2 or 3 picks ITEM_PRICE, ITEM_PRICE2 or ITEM_PRICE3. Any
                    // other value leaves pricef at 0.
                    if(price_option==1){
                        if(curGet1.getString(myItemPriceColIndex)!=null&&
                                curGet1.getString(myItemPriceColIndex).length()>0) {
                            pricef = Float.parseFloat(curGet1.getString(myItemPriceColIndex));
                        }

                    }else if (price_option==2) {
                        if (curGet1.getString(myItemPrice2ColIndex) != null &&
                                curGet1.getString(myItemPrice2ColIndex).length() > 0) {
                            pricef = Float.parseFloat(curGet1.getString(myItemPrice2ColIndex));
                        }
                    }else if (price_option==3){
                        if (curGet1.getString(myItemPrice3ColIndex) != null &&
                                curGet1.getString(myItemPrice3ColIndex).length() > 0) {
                            pricef               = Float.parseFloat(curGet1.getString(myItemPrice3ColIndex));
                        }
                    }
                }
                catch (Exception e){
                    Log.i("HomeActivity","exception price" +e.getMessage());
                }

            }

            curGet1.close();

            if(myOrdQty==0) {

                {//Check Master Quote for max quote NO
                    int newQuoteOrderNo=0;

                    // The new quote number must be above every existing order, invoice and quote
                    // number, so all three tables are checked.
                    String selectQuery1 ="SELECT  Distinct ORDER_NO From TGSL_SALESORD_DETL ORDER BY ORDER_NO DESC";
                    String selectQuery2 ="SELECT  Distinct INVOICE_NO From TGAR_INVO_DETL ORDER BY INVOICE_NO DESC";
                    String selectQuery3 ="SELECT  Distinct QUOTE_NO From TGMA_QUOTE_DETL ORDER BY QUOTE_NO DESC";
                    System.out.println("getting myInvoiceNo" + selectQuery2);


                    // After the descending sort, each cursor's first row holds that table's
                    // highest number.
                    Cursor cursor = database.rawQuery(selectQuery3, null);
                    Cursor cursor1 = database.rawQuery(selectQuery1, null);
                    Cursor cursor2 = database.rawQuery(selectQuery2, null);


                    cursor.moveToFirst();
                    cursor1.moveToFirst();
                    cursor2.moveToFirst();



                    int colIndex3   = cursor.getColumnIndex("QUOTE_NO");
                    int colIndex1   = cursor1.getColumnIndex("ORDER_NO");
                    int colIndex2   = cursor2.getColumnIndex("INVOICE_NO");
                    System.out.println("getting myInvoiceNo" + colIndex2);
                    int ordernoInt3=0, ordernoInt1=0, ordernoInt2=0;

                    //Read the highest quote, order and invoice numbers
                    if (cursor.getCount()>0){
                        ordernoInt3 = Integer.parseInt(cursor.getString(colIndex3));
                        System.out.println("getting ordernooooooooo111111" + ordernoInt3);
                    }
                    if(cursor1.getCount()>0){
                        ordernoInt1 = Integer.parseInt(cursor1.getString(colIndex1));
                        System.out.println("getting ordernooooooooo" + ordernoInt1);
                    }

                    if(cursor2.getCount()>0){
                        ordernoInt2 = Integer.parseInt(cursor2.getString(colIndex2));
                        System.out.println("getting invoicenooooooooo" + ordernoInt2);
                    }


                    int fnumber  = 2000;

                    //Find Biggest No
                    {


                        // One of the three is always the largest, so fnumber is always
                        // overwritten. On a tie, the later check wins with the same value.
                        // Example: quote 2005, order 2010, invoice 2003 gives fnumber 2010 and a
                        // new number of 2011.
                        if (ordernoInt3 <= ordernoInt1 && ordernoInt2 <= ordernoInt1) {
                            System.out.println("orderis bigggggg" + ordernoInt1);
                            fnumber  = ordernoInt1;
                        }

                        if (ordernoInt1 <= ordernoInt3 && ordernoInt2 <= ordernoInt3) {
                            System.out.println("quote is bigggg" + ordernoInt3);
                            fnumber  = ordernoInt3;
                        }

                        if (ordernoInt1 <= ordernoInt2 && ordernoInt3 <= ordernoInt2) {
                            System.out.println("invice is bigggg" + ordernoInt2);
                            fnumber  = ordernoInt2;
                        }

                    }
                    System.out.println("final i nmber issssss" + fnumber);

                    // Only when all three tables are empty does numbering start at 2000.
                    if(fnumber==0){
                        System.out.println("final i nmber issssssif" + 2000);
                        newQuoteOrderNo =2000;
                    }else {

                        newQuoteOrderNo = fnumber+1;
                        System.out.println("final i nmber isssssselse" + newQuoteOrderNo);
                    }


                    cursor.close();
                    cursor1.close();
                    cursor2.close();

                    {
                        ContentValues cv = new ContentValues();

                        cv.put("QUOTE_NO", newQuoteOrderNo);
                        cv.put("SR_NO", "1000");
                        cv.put("ITEM_NO", data.getITEM_NO());
                        cv.put("ITEM_IMAGE", data.getITEM_IMAGE());
                        // A newly added item always starts at quantity 1.
                        cv.put("ORD_QTY", "1");
                        // A missing cost or price is stored as "00.00", so later sums and parses
                        // still see a number.
                        if(data.getITEM_AVG_NO() != null && data.getITEM_AVG_NO().length()>0)
                            cv.put("ITEM_AVG_COST", data.getITEM_AVG_NO());
                        else
                            cv.put("ITEM_AVG_COST", "00.00");
                        if(data.getITEM_PRICE() != null && data.getITEM_PRICE().length()>0)
                            cv.put("ITEM_PRICE", data.getITEM_PRICE());
                        else
                            cv.put("ITEM_PRICE", "00.00");
                        if(data.getITEM_PRICE2() != null && data.getITEM_PRICE2().length()>0)
                            cv.put("ITEM_PRICE2", data.getITEM_PRICE2());
                        else
                            cv.put("ITEM_PRICE2", "00.00");

                        if(data.getITEM_PRICE3() != null && data.getITEM_PRICE3().length()>0)
                            cv.put("ITEM_PRICE3", data.getITEM_PRICE3());
                        else
                            cv.put("ITEM_PRICE3", "00.00");

                        cv.put("UPDATE_USER", "admin");
                        cv.put("UPDATE_DATE", "");
                        cv.put("HIDE_PRICE", "0");
                        cv.put("LOCATION_ID", data.getLOCATION_ID());
                        cv.put("UOM_ID", data.getUOM_ID());
                        cv.put("TAXABLE", data.getTAXABLE());
                        cv.put("ITEM_STD_COST", data.getITEM_STD_COST());

                        database.insert("TMP_TGMA_QUOTE_DETL", null, cv);

                        String insert1 = String.format("SELECT  *  From TMP_TGMA_QUOTE_DETL where  " +
                                "ITEM_NO = ?" );
                        Cursor curInsert = database.rawQuery(insert1, new String[]{String.valueOf(data.getITEM_NO())});


                        curInsert.moveToFirst();


                        String msg  =String.format("Item Added to the Cart ");

                        if(atItemPress){
                            Toast toast = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT );
                            toast.show();
                        }

                        curInsert.close();

                        // The new entry goes under the currently selected left category, whose
                        // list must already exist. Its "ITEM - (n)" format is what the quantity
                        // loop below parses.
                        String subcat = leftViewArra.get(selectedPositionLeftLV);
                        List<String> posListCheck = leftChildData.get(subcat);
                        // add product to list
                        posListCheck.add(data.getITEM_NO() + " - (" + "1" + ")");
                        leftChildData.put(subcat, posListCheck);
                        leftViewArra.indexOf(categoryID);

                    }
                }
            }else{
                int qty =0;
                // When editing, the stored price becomes the unit price from data times the
                // entered quantity. Example: quantity 3 at 2.50 stores 7.50.
                if (editquantity){
                    // line price is the unit price of the item times the entered quantity
                    if(price_option==1){
                        if(data.getITEM_PRICE() != null && data.getITEM_PRICE().length()>0)
                            pricef = Float.parseFloat(data.getITEM_PRICE());
                    }else if (price_option==2) {
                        if(data.getITEM_PRICE2() != null && data.getITEM_PRICE2().length()>0)
                            pricef = Float.parseFloat(data.getITEM_PRICE2());
                    }else if (price_option==3) {
                        if(data.getITEM_PRICE3() != null && data.getITEM_PRICE3().length()>0)
                            pricef = Float.parseFloat(data.getITEM_PRICE3());
                    }
                    result = insertordqty*pricef;
                    qty  = insertordqty;
                }else {
                    // Without editing, the price read from the row is written back unchanged and
                    // the quantity goes up by one.
                    result = pricef;
                    qty  = myOrdQty+1;
                }



                ContentValues updateorder = new ContentValues();

                updateorder.put("ORD_QTY", Integer.toString(qty));

                if(price_option==1){
                    updateorder.put("ITEM_PRICE", result);
                }else  if (price_option==2) {

                    updateorder.put("ITEM_PRICE2", result);
                }else  if (price_option==3) {
                    updateorder.put("ITEM_PRICE3", result);

                }
                // Only the column for the active price option is updated.
                database.update("TMP_TGMA_QUOTE_DETL", updateorder,
                        "ITEM_NO=?" , new String[]{String.valueOf(data.getITEM_NO())});


                String update1 = String.format(
                        "SELECT  *  From TMP_TGMA_QUOTE_DETL where  " +
                                "ITEM_NO = ?");
                Cursor curupdate = database.rawQuery(update1, new String[]{String.valueOf(data.getITEM_NO())});
                curupdate.moveToFirst();
                String sum = curupdate.getString(curupdate.getColumnIndex("ORD_QTY"));

                String msg  =String.format("%s Quantity  : %s",
                        data.getITEM_NO(),sum
                );



                if(atItemPress){
                    Toast toast = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT );
                    toast.show();
                }


                curupdate.close();





                // Each category's list is rebuilt. An entry for this item has its shown count
                // raised by one, whether or not the quantity was edited.
                for(int i=0; i < leftViewArra.size();i++){

                    String nowSuCat = leftViewArra.get(i);
                    List<String> tem = new ArrayList<String>();
                    for(String s: leftChildData.get(nowSuCat)){
                        // The split is at the last " - (", so item numbers that contain that text
                        // still match.
                        int temp = s.lastIndexOf(" - (");
                        if(temp != -1) {
                            String itemNo = s.substring(0,temp);
                            if (itemNo.equals(data.getITEM_NO()) ) {
                                // change qty
                                String itemqty ="";
                                int curindex = s.lastIndexOf(")");
                                if(curindex!=-1) {
                                    int curindex1 = s.lastIndexOf("(");
                                    // The count is taken between the last "(" and the final
                                    // character. Example: "A12 - (3)" becomes "A12 - (4)". A
                                    // matching entry without ")" is left out of the rebuilt list.
                                    itemqty = s.substring(curindex1 + 1, s.length() - 1);
                                    int curInd = Integer.parseInt(itemqty) + 1;
                                    tem.add(data.getITEM_NO() + " - (" + curInd + ")");
                                }

                            } else {
                                // Other items are copied unchanged. Entries with no " - (" are not
                                // added to the rebuilt list.
                                tem.add(s);
                            }
                            leftChildData.put(nowSuCat, tem);
                        }}
                    int ratingGridCount  =leftViewArra.indexOf(categoryID);
                }
            }
            //calcuate total
            String priceType ="ITEM_PRICE";
            // Any other price option falls back to ITEM_PRICE.
            if(price_option==1){
                priceType ="ITEM_PRICE";
            }else  if (price_option==2) {
                priceType="ITEM_PRICE2";
            }else  if (price_option==3) {
                priceType="ITEM_PRICE3";
            }
            String itotal =String.format(
                    "Select sum("+priceType+") From TMP_TGMA_QUOTE_DETL" );
            Cursor curtotal = database.rawQuery(itotal, null);
            curtotal.moveToFirst();
            // SQLite names an unaliased aggregate column after its expression text, so the lookup
            // uses the same "sum(...)" string.
            itotal =String.format(
                    "%s" , curtotal.getString(curtotal.getColumnIndex("sum(" + priceType + ")")));
            curtotal.close();
            NumberFormat formatter = NumberFormat.getNumberInstance();
            formatter.setMinimumFractionDigits(2);
            formatter.setMaximumFractionDigits(2);

            float scostL =00;


            if(itotal.length()>0)
                scostL = Float.parseFloat(itotal);
            float scostL1 =0;
            //Price times quantity total
            {
                // Price times quantity is computed per row and summed here. The quoted 'a' is
                // taken by SQLite as the column alias.
                String itotal1 ="Select "+ priceType+" * ORD_QTY 'a' From TMP_TGMA_QUOTE_DETL";

                Cursor curtotal1 = database.rawQuery(itotal1, null);
                curtotal1.moveToFirst();
                if (!curtotal1.isAfterLast()) {
                    do {
                        // Each row's product must be numeric, or parseFloat throws.
                        scostL1 += (Float.parseFloat(curtotal1.getString(curtotal1.getColumnIndex("a"))));
                    }while (curtotal1.moveToNext());
                }
                curtotal1.close();
            }


            // The cart is refreshed only after every database change above is done.
            myCartButtonclick();


        }
    }
