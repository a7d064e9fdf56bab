package com.jalnevo;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import com.jalnevo.modal.RightListViewModal;
import com.jalnevo.modal.Table_models.Pantry_Related.TGIN_CUST_PANTRY_ITEMS;
import com.jalnevo.signaturepad.SignaturePad;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds pantry invoice data: it prices pantry items, captures a signature as Base64 text, formats
 * amounts and loads order, quote and invoice lines from the local database. price_option and
 * imgEncString are shared state that the query loops and the signature dialog overwrite.
 */
public class PantryInvoiceActivity extends AppCompatActivity {

    private String imgEncString = "";
    int price_option = 1;
    private Dialog dialog;
    private SignaturePad mSignaturePad;
    private ImageView mClearSign, mImageViewSignatureImage;
    private Bitmap signatureBitmap;
    private SQLiteDatabase database;

    private void getItemandPrice(List<TGIN_CUST_PANTRY_ITEMS> list) {
        for (int i = 0; i < list.size(); i++) {
            // Multiplies TOTAL_QTY by ITEM_PRICE for each item and stores the product as text. A
            // null or non-numeric field throws and leaves the rest of the list unpriced. The text
            // is Java's double form, so quantity 2 at price 5 is stored as "10.0", and 3 at 2.5 as
            // "7.5".
            double AMOUNT = Double.parseDouble(list.get(i).getTOTAL_QTY()) * Double.parseDouble(list.get(i).getITEM_PRICE());
            list.get(i).setAMOUNT(AMOUNT + "");
        }
    }

    // Total quantity is the replaced plus the spoiled quantity; amount is total quantity times price.
    private void getItemandPrice1(List<TGIN_CUST_PANTRY_ITEMS> list) {
        // Both quantities must be whole-number text. "2.0", a blank or a null throws here.
        // Example: replace 2 plus spoilage 1 gives "3".
        for (int i = 0; i < list.size(); i++) {
            int TOTAL_QTY = Integer.parseInt(list.get(i).getREPLACE_QTY()) + Integer.parseInt(list.get(i).getSPOILEGE_QTY());
            list.get(i).setTOTAL_QTY(TOTAL_QTY + "");
        }
        // This pass has to run after the totals pass because it reads the TOTAL_QTY just written.
        // With total "3" and price "4.5", the amount becomes "13.5".
        for (int i = 0; i < list.size(); i++) {
            double AMOUNT = Double.parseDouble(list.get(i).getTOTAL_QTY()) * Double.parseDouble(list.get(i).getITEM_PRICE());
            list.get(i).setAMOUNT(AMOUNT + "");
        }
    }

    private void addSignatureDialog(Context context) {

        dialog = new Dialog(context);

        // requestWindowFeature must be called before setContentView, or Android throws when the
        // feature is requested.
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.add_signature_dialog_blue);
        dialog.getWindow().setSoftInputMode(16);
        dialog.show();

        ImageView imageclose = (ImageView) dialog.findViewById(R.id.image_close);
        imageclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses only if the dialog is still on screen, so a second tap does nothing.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        // setSoftInputMode replaces the whole mode, so this call overrides the one made before
        // show.
        dialog.getWindow().setSoftInputMode(3);

        mSignaturePad = (SignaturePad) dialog.findViewById(R.id.signature_pad);
        mClearSign = (ImageView) dialog.findViewById(R.id.clear_sign);
        final Button btn_add_signature = (Button) dialog.findViewById(R.id.btn_add_signature);
        final Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);


        mClearSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSignaturePad.clear();
            }
        });

        btn_add_signature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing first means the field holds no earlier signature while the new one is
                // being encoded.
                imgEncString = "";
                // The pad view is still read after the dialog is dismissed. Only the window
                // closes; the field keeps its reference to the pad.
                dialog.dismiss();
                signatureBitmap = mSignaturePad.getSignatureBitmap();
                // mImageViewSignatureImage is never assigned in this method, so it must already
                // point at a view before the add button is pressed.
                mImageViewSignatureImage.setImageBitmap(signatureBitmap);

                // NO_WRAP yields one Base64 line with no line breaks, which lets the string be
                // stored or sent as a single value.
                imgEncString = Base64.encodeToString(getBytesFromBitmap(signatureBitmap), Base64.NO_WRAP);
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public static String currencyFormat1(String amount) {
        // These texts short-circuit to "0.00" without parsing. A null amount throws on equals. Any
        // other non-numeric text throws in parseDouble.
        if (amount.equals("0") || amount.equals("") || amount.equals(".0") || amount.equals(".00") || amount.equals("null")) {
            return "0.00";
        } else {
            // DecimalFormat groups by the last interval in the pattern, three digits, so 1234567.5
            // formats as "1,234,567.50". The integer part has no required zero, so 0.5 formats as
            // ".50" and "0.0" formats as ".00".
            DecimalFormat formatter = new DecimalFormat("##,##,##,##,##,###.00");
            return formatter.format(Double.parseDouble(amount));
        }

    }

    public String currencyFormat2(String amount) {
        return currencyFormat3(amount, null);
    }

    /**
     * Runs the same select twice, first joined to TGMA_ITEM_MAST and then to TGMA_ITEM_GET_GROUP.
     * Rows from the item master come first in the returned list. An item number found in both
     * tables appears twice.
     */
    private ArrayList<RightListViewModal> getOrders(String orderNumber) {
        ArrayList<RightListViewModal> rightListViewModals = new ArrayList<>();
        // Single quotes are doubled so the number cannot break out of the SQL literal.
        String safeOrderNumber = orderNumber == null ? null : orderNumber.replace("'", "''");
        // A has to match the order number and the item, and C has to match the order number. An
        // order with no header row in TGSL_SALES_ORDER therefore returns no lines. A null number
        // is concatenated as the text null and matches only an ORDER_NO of 'null'.
        String getOrderItemsDetails = "Select A.UOM_ID,A.LOCATION_ID,A.ITEM_NO,B.ITEM_DESC,B.TAXABLE,B.ITEM_DESC_LONG, " +
                "A.ITEM_AVG_COST,A.ITEM_IMAGE,A.ORD_QTY,A.ITEM_PRICE,A.ITEM_PRICE2,A.ITEM_PRICE3," +
                "A.ITEM_STD_COST,A.PRICE_OPTION," +
                "A.ORDER_NO,A.UPDATE_USER,A.UPDATE_DATE,C.CUST_ID, C.FOB, C.SHIP_ID,C.STATUS," +
                "C.AMOUNT,C.TAX_AMOUNT from TGSL_SALESORD_DETL A ,TGMA_ITEM_MAST B," +
                "TGSL_SALES_ORDER C where A.ORDER_NO ='" + safeOrderNumber + "'" +
                " and A.ITEM_NO = B.ITEM_NO and C.ORDER_NO ='" + safeOrderNumber + "'";
        rightListViewModals.addAll(getOrdersQuery(new String(getOrderItemsDetails)));
        String getOrderItemsDetails1 = "Select A.UOM_ID,A.LOCATION_ID,A.ITEM_NO,B.ITEM_DESC,B.TAXABLE,B.ITEM_DESC_LONG, " +
                "A.ITEM_AVG_COST,A.ITEM_IMAGE,A.ORD_QTY,A.ITEM_PRICE,A.ITEM_PRICE2,A.ITEM_PRICE3," +
                "A.ITEM_STD_COST,A.PRICE_OPTION," +
                "A.ORDER_NO,A.UPDATE_USER,A.UPDATE_DATE,C.CUST_ID, C.FOB, C.SHIP_ID,C.STATUS," +
                "C.AMOUNT,C.TAX_AMOUNT from TGSL_SALESORD_DETL A ,TGMA_ITEM_GET_GROUP B," +
                "TGSL_SALES_ORDER C where A.ORDER_NO ='" + safeOrderNumber + "'" +
                " and A.ITEM_NO = B.ITEM_NO and C.ORDER_NO ='" + safeOrderNumber + "'";
        rightListViewModals.addAll(getOrdersQuery(new String(getOrderItemsDetails1)));
        return rightListViewModals;
    }

    /**
     * Same two-pass pattern as getOrders, against the quote detail and quote master tables. Quote
     * rows also select CONTACT_ID, SHIPPING_AMOUNT and SUBTOTAL_AMOUNT for getQuotesQuery.
     */
    private ArrayList<RightListViewModal> getQuotes(String quoteNumber) {
        ArrayList<RightListViewModal> rightListViewModals = new ArrayList<>();
        // Single quotes are doubled so the number cannot break out of the SQL literal.
        String safeQuoteNumber = quoteNumber == null ? null : quoteNumber.replace("'", "''");
        String getQuitemsDetails = "Select A.UOM_ID,A.LOCATION_ID,A.ITEM_NO,B.ITEM_DESC,B.TAXABLE,B.ITEM_DESC_LONG, " +
                "A.ITEM_AVG_COST,A.ITEM_IMAGE,A.ORD_QTY,A.ITEM_PRICE,A.ITEM_PRICE2,A.ITEM_PRICE3," +
                "A.ITEM_STD_COST,A.PRICE_OPTION," +
                "A.QUOTE_NO,A.UPDATE_USER,A.UPDATE_DATE,C.CONTACT_ID,C.CUST_ID, C.FOB, C.SHIP_ID,C.STATUS," +
                "C.AMOUNT,C.TAX_AMOUNT,C.SHIPPING_AMOUNT,C.SUBTOTAL_AMOUNT from TGMA_QUOTE_DETL A ,TGMA_ITEM_MAST B," +
                "TGMA_QUOTE_MAST C where A.QUOTE_NO ='" + safeQuoteNumber + "'" +
                " and A.ITEM_NO = B.ITEM_NO and C.QUOTE_NO ='" + safeQuoteNumber + "'";
        rightListViewModals.addAll(getQuotesQuery(new String(getQuitemsDetails)));
        String getQuitemsDetails1 = "Select A.UOM_ID,A.LOCATION_ID,A.ITEM_NO,B.ITEM_DESC,B.TAXABLE,B.ITEM_DESC_LONG, " +
                "A.ITEM_AVG_COST,A.ITEM_IMAGE,A.ORD_QTY,A.ITEM_PRICE,A.ITEM_PRICE2,A.ITEM_PRICE3," +
                "A.ITEM_STD_COST,A.PRICE_OPTION," +
                "A.QUOTE_NO,A.UPDATE_USER,A.UPDATE_DATE,C.CUST_ID, C.FOB,C.CONTACT_ID, C.SHIP_ID,C.STATUS," +
                "C.AMOUNT,C.TAX_AMOUNT,C.SHIPPING_AMOUNT,C.SUBTOTAL_AMOUNT from TGMA_QUOTE_DETL A ,TGMA_ITEM_GET_GROUP B," +
                "TGMA_QUOTE_MAST C where A.QUOTE_NO ='" + safeQuoteNumber + "'" +
                " and A.ITEM_NO = B.ITEM_NO and C.QUOTE_NO ='" + safeQuoteNumber + "'";
        rightListViewModals.addAll(getQuotesQuery(new String(getQuitemsDetails1)));
        return rightListViewModals;
    }

    /**
     * Maps each row of the given select to a RightListViewModal. The select must include every
     * column read below, including INVOICE_NO. An empty result leaves the loop unentered, returns
     * an empty list and leaves price_option as it was.
     */
    private ArrayList<RightListViewModal> getInvoicesQuery(String getInvoiceItemsDetails) {
        ArrayList<RightListViewModal> rightListViewModals = new ArrayList<>();
        Cursor rs;
        rs = database.rawQuery(getInvoiceItemsDetails, null);
        // Before the first row, moveToFirst on an empty cursor leaves isAfterLast true, which is
        // what ends the loop at once.
        rs.moveToFirst();
        int itemCode = 0, price = 0, itemName = 0,
                quantity, SpecialOrderID, update_date, update_user, cust_id;
        while (!rs.isAfterLast()) {
            itemCode = rs.getColumnIndex("ITEM_NO");
            String salesOrderNo = rs.getString(itemCode);
            itemCode = rs.getColumnIndex("ITEM_AVG_COST");
            String itemAvgCost = rs.getString(itemCode);
            itemCode = rs.getColumnIndex("ITEM_IMAGE");
            String itemImage = rs.getString(itemCode);
            quantity = rs.getColumnIndex("ORD_QTY");
            String ordeQTY = rs.getString(quantity);
            price = rs.getColumnIndex("ITEM_PRICE");
            String itemPrice = rs.getString(price);
            itemName = rs.getColumnIndex("ITEM_DESC");
            String itemDesc = rs.getString(itemName);
            SpecialOrderID = rs.getColumnIndex("INVOICE_NO");
            String invocieNo = rs.getString(SpecialOrderID);
            update_user = rs.getColumnIndex("UPDATE_USER");
            String update_User = rs.getString(update_user);
            update_date = rs.getColumnIndex("UPDATE_DATE");
            String update_Date = rs.getString(update_date);
            cust_id = rs.getColumnIndex("CUST_ID");
            String cust_Id = rs.getString(cust_id);
            SpecialOrderID = rs.getColumnIndex("TAXABLE");
            String tAXABLE = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("ITEM_DESC_LONG");
            String ITEM_DESC_LONG = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("FOB");
            String FOB = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("SHIP_ID");
            String SHIP_ID = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("STATUS");
            String STATUS = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("AMOUNT");
            String AMOUNT = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("TAX_AMOUNT");
            String TAX_AMOUNT = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("ITEM_PRICE2");
            String ITEM_PRICE2 = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("ITEM_PRICE3");
            String ITEM_PRICE3 = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("PRICE_OPTION");
            String PRICE_OPTION = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("LOCATION_ID");
            String LOCATION_ID = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("UOM_ID");
            String UOM_ID = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("ITEM_STD_COST");
            String ITEM_STD_COST = rs.getString(SpecialOrderID);

            // A null or non-numeric PRICE_OPTION throws here. The field is overwritten on every
            // row, so after the loop it holds the last row's option.
            price_option = Integer.parseInt(PRICE_OPTION);

            RightListViewModal rightListViewModal = new RightListViewModal();
            rightListViewModal.setITEM_NO(salesOrderNo);
            rightListViewModal.setITEM_AVG_NO(itemAvgCost);
            rightListViewModal.setITEM_IMAGE(itemImage);
            rightListViewModal.setQuantity(ordeQTY);
            // The same ITEM_PRICE value goes into both setPrice and setITEM_PRICE. The second and
            // third prices are carried separately.
            rightListViewModal.setPrice(itemPrice);
            rightListViewModal.setITEM_STD_COST(ITEM_STD_COST);
            rightListViewModal.setITEM_PRICE(itemPrice);
            rightListViewModal.setITEM_PRICE2(ITEM_PRICE2);
            rightListViewModal.setITEM_PRICE3(ITEM_PRICE3);
            rightListViewModal.setITEM_DESC(itemDesc);
            // The invoice number is stored through setQUOTE_NO, so list consumers read it from the
            // QUOTE_NO slot.
            rightListViewModal.setQUOTE_NO(invocieNo);
            rightListViewModal.setUPDATE_DATE(update_Date);
            rightListViewModal.setUPDATE_USER(update_User);
            rightListViewModal.setCUST_ID(cust_Id);
            rightListViewModal.setTAXABLE(tAXABLE);
            rightListViewModal.setITEM_DESC_LONG(ITEM_DESC_LONG);
            rightListViewModal.setFOB(FOB);
            rightListViewModal.setSHIP_ID(SHIP_ID);
            rightListViewModal.setSTATUS(STATUS);
            rightListViewModal.setAMOUNT(AMOUNT);
            rightListViewModal.setTAX_AMOUNT(TAX_AMOUNT);

            rightListViewModal.setPRICE_OPTION(PRICE_OPTION);
            rightListViewModal.setLOCATION_ID(LOCATION_ID);
            rightListViewModal.setUOM_ID(UOM_ID);

            rightListViewModals.add(rightListViewModal);
            rs.moveToNext();
        }
        rs.close();
        return rightListViewModals;
    }

    /**
     * Same mapping as getInvoicesQuery, except the document number comes from ORDER_NO. Every
     * listed column must be in the select, which the getOrders queries supply.
     */
    private ArrayList<RightListViewModal> getOrdersQuery(String getOrderItemsDetails) {
        ArrayList<RightListViewModal> rightListViewModals = new ArrayList<>();
        Cursor rs;
        rs = database.rawQuery(getOrderItemsDetails, null);
        rs.moveToFirst();
        int itemCode, price, itemName,
                quantity, SpecialOrderID, update_date, update_user, cust_id;
        while (!rs.isAfterLast()) {
            itemCode = rs.getColumnIndex("ITEM_NO");
            String salesOrderNo = rs.getString(itemCode);
            itemCode = rs.getColumnIndex("ITEM_AVG_COST");
            String itemAvgCost = rs.getString(itemCode);
            itemCode = rs.getColumnIndex("ITEM_IMAGE");
            String itemImage = rs.getString(itemCode);
            quantity = rs.getColumnIndex("ORD_QTY");
            String ordeQTY = rs.getString(quantity);
            price = rs.getColumnIndex("ITEM_PRICE");
            String itemPrice = rs.getString(price);
            itemName = rs.getColumnIndex("ITEM_DESC");
            String itemDesc = rs.getString(itemName);
            SpecialOrderID = rs.getColumnIndex("ORDER_NO");
            String invocieNo = rs.getString(SpecialOrderID);
            update_user = rs.getColumnIndex("UPDATE_USER");
            String update_User = rs.getString(update_user);
            update_date = rs.getColumnIndex("UPDATE_DATE");
            String update_Date = rs.getString(update_date);
            cust_id = rs.getColumnIndex("CUST_ID");
            String cust_Id = rs.getString(cust_id);
            SpecialOrderID = rs.getColumnIndex("TAXABLE");
            String tAXABLE = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("ITEM_DESC_LONG");
            String ITEM_DESC_LONG = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("FOB");
            String FOB = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("SHIP_ID");
            String SHIP_ID = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("STATUS");
            String STATUS = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("AMOUNT");
            String AMOUNT = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("TAX_AMOUNT");
            String TAX_AMOUNT = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("ITEM_PRICE2");
            String ITEM_PRICE2 = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("ITEM_PRICE3");
            String ITEM_PRICE3 = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("PRICE_OPTION");
            String PRICE_OPTION = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("LOCATION_ID");
            String LOCATION_ID = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("UOM_ID");
            String UOM_ID = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("ITEM_STD_COST");
            String ITEM_STD_COST = rs.getString(SpecialOrderID);

            // Same rule as the invoice mapping: the value must be numeric, and the last row's
            // option is the one left in the field.
            price_option = Integer.parseInt(PRICE_OPTION);

            RightListViewModal rightListViewModal = new RightListViewModal();
            rightListViewModal.setITEM_NO(salesOrderNo);
            rightListViewModal.setITEM_AVG_NO(itemAvgCost);
            rightListViewModal.setITEM_IMAGE(itemImage);
            rightListViewModal.setQuantity(ordeQTY);
            rightListViewModal.setPrice(itemPrice);
            rightListViewModal.setITEM_STD_COST(ITEM_STD_COST);
            rightListViewModal.setITEM_PRICE(itemPrice);
            rightListViewModal.setITEM_PRICE2(ITEM_PRICE2);
            rightListViewModal.setITEM_PRICE3(ITEM_PRICE3);
            rightListViewModal.setITEM_DESC(itemDesc);
            // The order number is stored through setQUOTE_NO, like the invoice and quote numbers,
            // so all three lists expose it in the same slot.
            rightListViewModal.setQUOTE_NO(invocieNo);
            rightListViewModal.setUPDATE_DATE(update_Date);
            rightListViewModal.setUPDATE_USER(update_User);
            rightListViewModal.setCUST_ID(cust_Id);
            rightListViewModal.setTAXABLE(tAXABLE);
            rightListViewModal.setITEM_DESC_LONG(ITEM_DESC_LONG);
            rightListViewModal.setFOB(FOB);
            rightListViewModal.setSHIP_ID(SHIP_ID);
            rightListViewModal.setSTATUS(STATUS);
            rightListViewModal.setAMOUNT(AMOUNT);
            rightListViewModal.setTAX_AMOUNT(TAX_AMOUNT);

            rightListViewModal.setPRICE_OPTION(PRICE_OPTION);
            rightListViewModal.setLOCATION_ID(LOCATION_ID);
            rightListViewModal.setUOM_ID(UOM_ID);

            rightListViewModals.add(rightListViewModal);
            rs.moveToNext();
        }
        rs.close();
        return rightListViewModals;
    }

    /**
     * Same mapping as getOrdersQuery, with QUOTE_NO as the document number. It also reads
     * SHIPPING_AMOUNT, SUBTOTAL_AMOUNT and CONTACT_ID, which only the quote selects provide.
     */
    private ArrayList<RightListViewModal> getQuotesQuery(String getQuitemsDetails) {
        ArrayList<RightListViewModal> rightListViewModals = new ArrayList<>();
        Cursor rs;
        rs = database.rawQuery(getQuitemsDetails, null);
        rs.moveToFirst();
        int itemCode = 0, price = 0, itemName = 0,
                quantity, SpecialOrderID, update_date, update_user, cust_id;
        while (!rs.isAfterLast()) {
            itemCode = rs.getColumnIndex("ITEM_NO");
            String salesOrderNo = rs.getString(itemCode);
            itemCode = rs.getColumnIndex("ITEM_AVG_COST");
            String itemAvgCost = rs.getString(itemCode);
            itemCode = rs.getColumnIndex("ITEM_IMAGE");
            String itemImage = rs.getString(itemCode);
            quantity = rs.getColumnIndex("ORD_QTY");
            String ordeQTY = rs.getString(quantity);
            price = rs.getColumnIndex("ITEM_PRICE");
            String itemPrice = rs.getString(price);
            itemName = rs.getColumnIndex("ITEM_DESC");
            String itemDesc = rs.getString(itemName);
            SpecialOrderID = rs.getColumnIndex("QUOTE_NO");
            String invocieNo = rs.getString(SpecialOrderID);
            update_user = rs.getColumnIndex("UPDATE_USER");
            String update_User = rs.getString(update_user);
            update_date = rs.getColumnIndex("UPDATE_DATE");
            String update_Date = rs.getString(update_date);
            cust_id = rs.getColumnIndex("CUST_ID");
            String cust_Id = rs.getString(cust_id);
            SpecialOrderID = rs.getColumnIndex("TAXABLE");
            String tAXABLE = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("ITEM_DESC_LONG");
            String ITEM_DESC_LONG = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("FOB");
            String FOB = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("SHIP_ID");
            String SHIP_ID = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("STATUS");
            String STATUS = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("AMOUNT");
            String AMOUNT = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("TAX_AMOUNT");
            String TAX_AMOUNT = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("SHIPPING_AMOUNT");
            String SHIPPING_AMOUNT = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("SUBTOTAL_AMOUNT");
            String SUBTOTAL_AMOUNT = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("CONTACT_ID");
            String CONTACT_ID = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("ITEM_PRICE2");
            String ITEM_PRICE2 = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("ITEM_PRICE3");
            String ITEM_PRICE3 = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("PRICE_OPTION");
            String PRICE_OPTION = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("LOCATION_ID");
            String LOCATION_ID = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("UOM_ID");
            String UOM_ID = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("ITEM_STD_COST");
            String ITEM_STD_COST = rs.getString(SpecialOrderID);

            // Same numeric requirement. After the loop, price_option reflects the last quote line
            // read.
            price_option = Integer.parseInt(PRICE_OPTION);

            RightListViewModal rightListViewModal = new RightListViewModal();
            rightListViewModal.setITEM_NO(salesOrderNo);
            rightListViewModal.setITEM_AVG_NO(itemAvgCost);
            rightListViewModal.setITEM_IMAGE(itemImage);
            rightListViewModal.setQuantity(ordeQTY);
            rightListViewModal.setPrice(itemPrice);
            rightListViewModal.setITEM_STD_COST(ITEM_STD_COST);
            rightListViewModal.setITEM_PRICE(itemPrice);
            rightListViewModal.setITEM_PRICE2(ITEM_PRICE2);
            rightListViewModal.setITEM_PRICE3(ITEM_PRICE3);
            rightListViewModal.setITEM_DESC(itemDesc);
            rightListViewModal.setQUOTE_NO(invocieNo);
            rightListViewModal.setUPDATE_DATE(update_Date);
            rightListViewModal.setUPDATE_USER(update_User);
            rightListViewModal.setCUST_ID(cust_Id);
            rightListViewModal.setTAXABLE(tAXABLE);
            rightListViewModal.setITEM_DESC_LONG(ITEM_DESC_LONG);
            rightListViewModal.setFOB(FOB);
            rightListViewModal.setSHIP_ID(SHIP_ID);
            rightListViewModal.setSTATUS(STATUS);
            rightListViewModal.setAMOUNT(AMOUNT);
            rightListViewModal.setTAX_AMOUNT(TAX_AMOUNT);
            rightListViewModal.setSHIPPING_AMOUNT(SHIPPING_AMOUNT);
            rightListViewModal.setSUBTOTAL_AMOUNT(SUBTOTAL_AMOUNT);
            rightListViewModal.setCONTACT_ID(CONTACT_ID);

            rightListViewModal.setPRICE_OPTION(PRICE_OPTION);
            rightListViewModal.setLOCATION_ID(LOCATION_ID);
            rightListViewModal.setUOM_ID(UOM_ID);

            rightListViewModals.add(rightListViewModal);
            rs.moveToNext();
        }
        rs.close();
        return rightListViewModals;
    }
}
