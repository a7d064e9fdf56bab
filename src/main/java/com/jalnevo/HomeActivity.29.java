/*
 * Loads the line items of one invoice, sales order or quote from the local SQLite database into
 * RightListViewModal objects for the screen. Each public-facing loader (getInvoices, getOrders,
 * getQuotes) builds two SQL strings for the same document number. One string joins the detail
 * lines with the item master, the other with the item group table. Both go through a matching
 * query helper that walks the cursor and copies each row into a model, and the two result lists
 * are concatenated. Every helper also writes the row's PRICE_OPTION into the shared price_option
 * field. That field therefore holds the value from whichever row was read last.
 */
package com.jalnevo;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextWatcher;

import androidx.appcompat.app.AppCompatActivity;
import com.jalnevo.modal.RightListViewModal;
import java.util.ArrayList;

/**
 * Besides the lookups shown, the activity implements text watching, logout and network-state
 * callbacks. The document loaders rely only on the database field being open.
 */
public class HomeActivity extends AppCompatActivity implements TextWatcher, LogoutInterface, NetworkStateReceiver.NetworkStateReceiverListener {

    /**
     * Shared by all three query helpers through rawQuery. It must be assigned and open before any
     * getInvoices, getOrders or getQuotes call, or the first rawQuery fails.
     */
    private SQLiteDatabase database;
    /**
     * Overwritten once per row read by any helper, so after a load it holds the PRICE_OPTION of
     * the last row processed. Example: the master query yields options 1 then 2 and the group
     * query yields no rows; the field ends as 2. If neither query returns rows, it keeps its
     * earlier value.
     */
    int price_option;

    /**
     * Returns every line of one invoice, with master-table items first and group-table items
     * after. An item number present in both tables produces two entries. A null quote_no becomes
     * the text "null" through String.valueOf, so it matches only a document literally numbered
     * that way.
     */
    private ArrayList<RightListViewModal> getInvoices(final String quote_no) {
        ArrayList<RightListViewModal> mItemList = new ArrayList<>();
        // escape quotes so the number is always read as a literal
        String quoted = String.valueOf(quote_no).replace("'", "''");
        // lines may refer to items in the item master or in the item group table
        String sql = new String("Select A.UOM_ID,A.LOCATION_ID,A.ITEM_NO,B.ITEM_DESC,B.TAXABLE,B.ITEM_DESC_LONG, A.ITEM_AVG_COST,A.ITEM_IMAGE,A.ORD_QTY,A.ITEM_PRICE,A.ITEM_PRICE2,A.ITEM_PRICE3,A.ITEM_STD_COST,A.PRICE_OPTION,A.INVOICE_NO,A.UPDATE_USER,A.UPDATE_DATE,C.CUST_ID, C.FOB, C.SHIP_ID,C.STATUS,C.AMOUNT,C.TAX_AMOUNT from TGAR_INVO_DETL A ,TGMA_ITEM_MAST B,TGAR_INVOICE C where A.INVOICE_NO ='" + quoted + "' and A.ITEM_NO = B.ITEM_NO and C.INVOICE_NO ='" + quoted + "'");
        // The comma joins pair each detail row whose ITEM_NO is in B with every TGAR_INVOICE row
        // carrying the same number. With one header row, each line appears once. With no header
        // row, the query returns nothing even if detail lines exist.
        mItemList.addAll(getInvoicesQuery(sql));
        // Same select list as the first query, with the group table in place of the item master.
        // Lines whose item exists only in the group table are found only here.
        String sql2 = new String("Select A.UOM_ID,A.LOCATION_ID,A.ITEM_NO,B.ITEM_DESC,B.TAXABLE,B.ITEM_DESC_LONG, A.ITEM_AVG_COST,A.ITEM_IMAGE,A.ORD_QTY,A.ITEM_PRICE,A.ITEM_PRICE2,A.ITEM_PRICE3,A.ITEM_STD_COST,A.PRICE_OPTION,A.INVOICE_NO,A.UPDATE_USER,A.UPDATE_DATE,C.CUST_ID, C.FOB, C.SHIP_ID,C.STATUS,C.AMOUNT,C.TAX_AMOUNT from TGAR_INVO_DETL A ,TGMA_ITEM_GET_GROUP B,TGAR_INVOICE C where A.INVOICE_NO ='" + quoted + "' and A.ITEM_NO = B.ITEM_NO and C.INVOICE_NO ='" + quoted + "'");
        // Appending after the master results fixes the order: a caller indexing this list sees all
        // master-table lines before any group-table lines.
        mItemList.addAll(getInvoicesQuery(sql2));

        // Always non-null. It is empty when both queries return no rows.
        return mItemList;
    }

    /**
     * Same two-query pattern as getInvoices, but over the sales order detail and header tables
     * keyed by ORDER_NO. Lines are ordered master first, then group.
     */
    private ArrayList<RightListViewModal> getOrders(final String quote_no) {
        ArrayList<RightListViewModal> mItemList = new ArrayList<>();
        // escape quotes so the number is always read as a literal
        String quoted = String.valueOf(quote_no).replace("'", "''");
        // The header is joined only by ORDER_NO, so a missing sales order header row yields no
        // lines for that order.
        String sql = new String("Select A.UOM_ID,A.LOCATION_ID,A.ITEM_NO,B.ITEM_DESC,B.TAXABLE,B.ITEM_DESC_LONG, A.ITEM_AVG_COST,A.ITEM_IMAGE,A.ORD_QTY,A.ITEM_PRICE,A.ITEM_PRICE2,A.ITEM_PRICE3,A.ITEM_STD_COST,A.PRICE_OPTION,A.ORDER_NO,A.UPDATE_USER,A.UPDATE_DATE,C.CUST_ID, C.FOB, C.SHIP_ID,C.STATUS,C.AMOUNT,C.TAX_AMOUNT from TGSL_SALESORD_DETL A ,TGMA_ITEM_MAST B,TGSL_SALES_ORDER C where A.ORDER_NO ='" + quoted + "' and A.ITEM_NO = B.ITEM_NO and C.ORDER_NO ='" + quoted + "'");
        // getOrdersQuery reads ORDER_NO as the document number column, which matches the
        // A.ORDER_NO selected here.
        mItemList.addAll(getOrdersQuery(sql));
        // Group-table counterpart of the previous query. An item in both B tables gives a
        // duplicate line.
        String sql2 = new String("Select A.UOM_ID,A.LOCATION_ID,A.ITEM_NO,B.ITEM_DESC,B.TAXABLE,B.ITEM_DESC_LONG, A.ITEM_AVG_COST,A.ITEM_IMAGE,A.ORD_QTY,A.ITEM_PRICE,A.ITEM_PRICE2,A.ITEM_PRICE3,A.ITEM_STD_COST,A.PRICE_OPTION,A.ORDER_NO,A.UPDATE_USER,A.UPDATE_DATE,C.CUST_ID, C.FOB, C.SHIP_ID,C.STATUS,C.AMOUNT,C.TAX_AMOUNT from TGSL_SALESORD_DETL A ,TGMA_ITEM_GET_GROUP B,TGSL_SALES_ORDER C where A.ORDER_NO ='" + quoted + "' and A.ITEM_NO = B.ITEM_NO and C.ORDER_NO ='" + quoted + "'");
        // Results are concatenated, not merged, so no de-duplication by ITEM_NO happens here.
        mItemList.addAll(getOrdersQuery(sql2));

        return mItemList;
    }

    /**
     * Quote variant of the loader. Its select lists add CONTACT_ID, SHIPPING_AMOUNT and
     * SUBTOTAL_AMOUNT from the quote header, and getQuotesQuery copies those extra columns into
     * each model.
     */
    private ArrayList<RightListViewModal> getQuotes(final String quote_no) {
        ArrayList<RightListViewModal> mItemList = new ArrayList<>();
        // escape quotes so the number is always read as a literal
        String quoted = String.valueOf(quote_no).replace("'", "''");
        // Header totals and contact are repeated on every returned line, because each detail row
        // is joined with the single matching TGMA_QUOTE_MAST row.
        String sql = new String("Select A.UOM_ID,A.LOCATION_ID,A.ITEM_NO,B.ITEM_DESC,B.TAXABLE,B.ITEM_DESC_LONG, A.ITEM_AVG_COST,A.ITEM_IMAGE,A.ORD_QTY,A.ITEM_PRICE,A.ITEM_PRICE2,A.ITEM_PRICE3,A.ITEM_STD_COST,A.PRICE_OPTION,A.QUOTE_NO,A.UPDATE_USER,A.UPDATE_DATE,C.CONTACT_ID,C.CUST_ID, C.FOB, C.SHIP_ID,C.STATUS,C.AMOUNT,C.TAX_AMOUNT,C.SHIPPING_AMOUNT,C.SUBTOTAL_AMOUNT from TGMA_QUOTE_DETL A ,TGMA_ITEM_MAST B,TGMA_QUOTE_MAST C where A.QUOTE_NO ='" + quoted + "' and A.ITEM_NO = B.ITEM_NO and C.QUOTE_NO ='" + quoted + "'");
        // Master-table quote lines are added first.
        mItemList.addAll(getQuotesQuery(sql));
        // CONTACT_ID sits at a different position than in the first query. Columns are looked up
        // by name in getQuotesQuery, so the order does not affect the result.
        String sql2 = new String("Select A.UOM_ID,A.LOCATION_ID,A.ITEM_NO,B.ITEM_DESC,B.TAXABLE,B.ITEM_DESC_LONG, A.ITEM_AVG_COST,A.ITEM_IMAGE,A.ORD_QTY,A.ITEM_PRICE,A.ITEM_PRICE2,A.ITEM_PRICE3,A.ITEM_STD_COST,A.PRICE_OPTION,A.QUOTE_NO,A.UPDATE_USER,A.UPDATE_DATE,C.CUST_ID, C.FOB,C.CONTACT_ID, C.SHIP_ID,C.STATUS,C.AMOUNT,C.TAX_AMOUNT,C.SHIPPING_AMOUNT,C.SUBTOTAL_AMOUNT from TGMA_QUOTE_DETL A ,TGMA_ITEM_GET_GROUP B,TGMA_QUOTE_MAST C where A.QUOTE_NO ='" + quoted + "' and A.ITEM_NO = B.ITEM_NO and C.QUOTE_NO ='" + quoted + "'");
        // Group-table quote lines follow the master-table lines.
        mItemList.addAll(getQuotesQuery(sql2));

        return mItemList;
    }

    /**
     * Turns one invoice query result into models, one per cursor row. The result is in cursor
     * order, and the list is empty when the query matches nothing.
     */
    private ArrayList<RightListViewModal> getInvoicesQuery(String sql) {
        ArrayList<RightListViewModal> mItemList = new ArrayList<>();
        String mItemNo, mAvgCost, mItemImage, mQuantity, mPrice, mItemDesc, mQuoteNo, mUpdateUser, mUpdateDate, mCustNo, mShipId, mItemDescLong, mFob, mStatus, mAmount, mAmountTax, mTax, mItemStdCost, mItemPrice, ITEM_PRICE3, mPriceOption, mLocId, mUCM_CONV_FACT;

        // A null selectionArgs is used because the document number is already embedded in the SQL
        // text built by getInvoices.
        Cursor cursor = database.rawQuery(sql, null);
        // On an empty result moveToFirst leaves the cursor after the last row, so isAfterLast is
        // true at once and the body never runs.
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            // Indices are looked up by column name on every row, so the helper relies on the
            // selected names, not on their position in the select list.
            int mItemNoColumn = cursor.getColumnIndex("ITEM_NO");
            int mAvgCostColumn = cursor.getColumnIndex("ITEM_AVG_COST");
            int mItemImageColumn = cursor.getColumnIndex("ITEM_IMAGE");
            int mQuantityColumn = cursor.getColumnIndex("ORD_QTY");
            int mPriceColumn = cursor.getColumnIndex("ITEM_PRICE");
            int mItemDescColumn = cursor.getColumnIndex("ITEM_DESC");
            int mQuoteNoColumn = cursor.getColumnIndex("INVOICE_NO");
            int mUpdateUserColumn = cursor.getColumnIndex("UPDATE_USER");
            int mUpdateDateColumn = cursor.getColumnIndex("UPDATE_DATE");
            int mCustNoColumn = cursor.getColumnIndex("CUST_ID");
            int mTaxColumn = cursor.getColumnIndex("TAXABLE");
            int mItemDescLongColumn = cursor.getColumnIndex("ITEM_DESC_LONG");
            int mFobColumn = cursor.getColumnIndex("FOB");
            int mShipIdColumn = cursor.getColumnIndex("SHIP_ID");
            int mStatusColumn = cursor.getColumnIndex("STATUS");
            int mAmountColumn = cursor.getColumnIndex("AMOUNT");
            int mAmountTaxColumn = cursor.getColumnIndex("TAX_AMOUNT");
            int mItemPriceColumn = cursor.getColumnIndex("ITEM_PRICE2");
            int mItemPriceColumn2 = cursor.getColumnIndex("ITEM_PRICE3");
            int mPriceOptionColumn = cursor.getColumnIndex("PRICE_OPTION");
            int mLocIdColumn = cursor.getColumnIndex("LOCATION_ID");
            int mUCMConvFactColumn = cursor.getColumnIndex("UOM_ID");
            int mItemStdCostColumn = cursor.getColumnIndex("ITEM_STD_COST");

            // Every value is read as text, including quantities, prices and amounts. The model
            // therefore receives strings exactly as SQLite renders them.
            mItemNo = cursor.getString(mItemNoColumn);
            mAvgCost = cursor.getString(mAvgCostColumn);
            mItemImage = cursor.getString(mItemImageColumn);
            mQuantity = cursor.getString(mQuantityColumn);
            mPrice = cursor.getString(mPriceColumn);
            mItemDesc = cursor.getString(mItemDescColumn);
            mQuoteNo = cursor.getString(mQuoteNoColumn);
            mUpdateUser = cursor.getString(mUpdateUserColumn);
            mUpdateDate = cursor.getString(mUpdateDateColumn);
            mCustNo = cursor.getString(mCustNoColumn);
            mTax = cursor.getString(mTaxColumn);
            mItemDescLong = cursor.getString(mItemDescLongColumn);
            mFob = cursor.getString(mFobColumn);
            mShipId = cursor.getString(mShipIdColumn);
            mStatus = cursor.getString(mStatusColumn);
            mAmount = cursor.getString(mAmountColumn);
            mAmountTax = cursor.getString(mAmountTaxColumn);
            mItemPrice = cursor.getString(mItemPriceColumn);
            ITEM_PRICE3 = cursor.getString(mItemPriceColumn2);
            mPriceOption = cursor.getString(mPriceOptionColumn);
            mLocId = cursor.getString(mLocIdColumn);
            mUCM_CONV_FACT = cursor.getString(mUCMConvFactColumn);
            mItemStdCost = cursor.getString(mItemStdCostColumn);

            // PRICE_OPTION must hold integer text. A null or non-numeric value throws
            // NumberFormatException here, which ends the loop before cursor.close runs.
            price_option = Integer.parseInt(mPriceOption);

            // Each row gets its own model. Nothing is shared between entries except the
            // price_option side effect on the activity.
            RightListViewModal item = new RightListViewModal();
            item.setITEM_NO(mItemNo);
            // The ITEM_AVG_COST value is passed to setITEM_AVG_NO.
            item.setITEM_AVG_NO(mAvgCost);
            item.setITEM_IMAGE(mItemImage);
            item.setQuantity(mQuantity);
            item.setPrice(mPrice);
            item.setITEM_STD_COST(mItemStdCost);
            // ITEM_PRICE is stored twice, through setPrice and setITEM_PRICE. ITEM_PRICE2 and
            // ITEM_PRICE3 go to their own setters.
            item.setITEM_PRICE(mPrice);
            item.setITEM_PRICE2(mItemPrice);
            item.setITEM_PRICE3(ITEM_PRICE3);
            item.setITEM_DESC(mItemDesc);
            // The invoice number is stored through setQUOTE_NO, so callers read the document
            // number from the same property for all three document kinds.
            item.setQUOTE_NO(mQuoteNo);
            item.setUPDATE_DATE(mUpdateDate);
            item.setUPDATE_USER(mUpdateUser);
            item.setCUST_ID(mCustNo);
            item.setTAXABLE(mTax);
            item.setITEM_DESC_LONG(mItemDescLong);
            item.setFOB(mFob);
            item.setSHIP_ID(mShipId);
            item.setSTATUS(mStatus);
            item.setAMOUNT(mAmount);
            item.setTAX_AMOUNT(mAmountTax);
            item.setPRICE_OPTION(mPriceOption);
            item.setLOCATION_ID(mLocId);
            // The UOM_ID column value is what reaches setUOM_ID.
            item.setUOM_ID(mUCM_CONV_FACT);
            mItemList.add(item);
        }

        // Closed after the loop, so the cursor is released only when every row has been read
        // without an exception.
        cursor.close();
        return mItemList;

    }

    /**
     * Same row-to-model copy as getInvoicesQuery, except the document number is read from
     * ORDER_NO. A query that does not select ORDER_NO would not supply this helper's number
     * column.
     */
    private ArrayList<RightListViewModal> getOrdersQuery(String sql) {
        ArrayList<RightListViewModal> mItemList = new ArrayList<>();
        String mItemNo, mAvgCost, mItemImage, mQuantity, mPrice, mItemDesc, mQuoteNo, mUpdateUser, mUpdateDate, mCustNo, mShipId, mItemDescLong, mFob, mStatus, mAmount, mAmountTax, mTax, mItemStdCost, mItemPrice, ITEM_PRICE3, mPriceOption, mLocId, mUCM_CONV_FACT;

        // Runs the SQL built by getOrders as given. No parameters are bound.
        Cursor cursor = database.rawQuery(sql, null);
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            int mItemNoColumn = cursor.getColumnIndex("ITEM_NO");
            int mAvgCostColumn = cursor.getColumnIndex("ITEM_AVG_COST");
            int mItemImageColumn = cursor.getColumnIndex("ITEM_IMAGE");
            int mQuantityColumn = cursor.getColumnIndex("ORD_QTY");
            int mPriceColumn = cursor.getColumnIndex("ITEM_PRICE");
            int mItemDescColumn = cursor.getColumnIndex("ITEM_DESC");
            // The order number is read here and later stored through setQUOTE_NO.
            int mQuoteNoColumn = cursor.getColumnIndex("ORDER_NO");
            int mUpdateUserColumn = cursor.getColumnIndex("UPDATE_USER");
            int mUpdateDateColumn = cursor.getColumnIndex("UPDATE_DATE");
            int mCustNoColumn = cursor.getColumnIndex("CUST_ID");
            int mTaxColumn = cursor.getColumnIndex("TAXABLE");
            int mItemDescLongColumn = cursor.getColumnIndex("ITEM_DESC_LONG");
            int mFobColumn = cursor.getColumnIndex("FOB");
            int mShipIdColumn = cursor.getColumnIndex("SHIP_ID");
            int mStatusColumn = cursor.getColumnIndex("STATUS");
            int mAmountColumn = cursor.getColumnIndex("AMOUNT");
            int mAmountTaxColumn = cursor.getColumnIndex("TAX_AMOUNT");
            int mItemPriceColumn = cursor.getColumnIndex("ITEM_PRICE2");
            int mItemPriceColumn2 = cursor.getColumnIndex("ITEM_PRICE3");
            int mPriceOptionColumn = cursor.getColumnIndex("PRICE_OPTION");
            int mLocIdColumn = cursor.getColumnIndex("LOCATION_ID");
            int mUCMConvFactColumn = cursor.getColumnIndex("UOM_ID");
            int mItemStdCostColumn = cursor.getColumnIndex("ITEM_STD_COST");

            mItemNo = cursor.getString(mItemNoColumn);
            mAvgCost = cursor.getString(mAvgCostColumn);
            mItemImage = cursor.getString(mItemImageColumn);
            mQuantity = cursor.getString(mQuantityColumn);
            mPrice = cursor.getString(mPriceColumn);
            mItemDesc = cursor.getString(mItemDescColumn);
            mQuoteNo = cursor.getString(mQuoteNoColumn);
            mUpdateUser = cursor.getString(mUpdateUserColumn);
            mUpdateDate = cursor.getString(mUpdateDateColumn);
            mCustNo = cursor.getString(mCustNoColumn);
            mTax = cursor.getString(mTaxColumn);
            mItemDescLong = cursor.getString(mItemDescLongColumn);
            mFob = cursor.getString(mFobColumn);
            mShipId = cursor.getString(mShipIdColumn);
            mStatus = cursor.getString(mStatusColumn);
            mAmount = cursor.getString(mAmountColumn);
            mAmountTax = cursor.getString(mAmountTaxColumn);
            mItemPrice = cursor.getString(mItemPriceColumn);
            ITEM_PRICE3 = cursor.getString(mItemPriceColumn2);
            mPriceOption = cursor.getString(mPriceOptionColumn);
            mLocId = cursor.getString(mLocIdColumn);
            mUCM_CONV_FACT = cursor.getString(mUCMConvFactColumn);
            mItemStdCost = cursor.getString(mItemStdCostColumn);

            // Same parse and shared-field update as the invoice helper. The last order row read
            // decides price_option.
            price_option = Integer.parseInt(mPriceOption);

            RightListViewModal item = new RightListViewModal();
            item.setITEM_NO(mItemNo);
            item.setITEM_AVG_NO(mAvgCost);
            item.setITEM_IMAGE(mItemImage);
            item.setQuantity(mQuantity);
            item.setPrice(mPrice);
            item.setITEM_STD_COST(mItemStdCost);
            item.setITEM_PRICE(mPrice);
            item.setITEM_PRICE2(mItemPrice);
            item.setITEM_PRICE3(ITEM_PRICE3);
            item.setITEM_DESC(mItemDesc);
            // The order number goes into the quote-number property of the model.
            item.setQUOTE_NO(mQuoteNo);
            item.setUPDATE_DATE(mUpdateDate);
            item.setUPDATE_USER(mUpdateUser);
            item.setCUST_ID(mCustNo);
            item.setTAXABLE(mTax);
            item.setITEM_DESC_LONG(mItemDescLong);
            item.setFOB(mFob);
            item.setSHIP_ID(mShipId);
            item.setSTATUS(mStatus);
            item.setAMOUNT(mAmount);
            item.setTAX_AMOUNT(mAmountTax);
            item.setPRICE_OPTION(mPriceOption);
            item.setLOCATION_ID(mLocId);
            item.setUOM_ID(mUCM_CONV_FACT);
            mItemList.add(item);
        }

        cursor.close();
        return mItemList;

    }

    /**
     * Quote version of the row copy. It additionally reads SHIPPING_AMOUNT, SUBTOTAL_AMOUNT and
     * CONTACT_ID, so it needs SQL that selects those names, as both queries in getQuotes do.
     */
    private ArrayList<RightListViewModal> getQuotesQuery(String sql) {
        ArrayList<RightListViewModal> mItemList = new ArrayList<>();
        String mItemNo, mAvgCost, mItemImage, mQuantity, mPrice, mItemDesc, mQuoteNo, mUpdateUser, mUpdateDate, mCustNo, mShipId, mItemDescLong, mFob, mStatus, mAmount, mAmountTax, mTax,
                mItemStdCost, mItemPrice, ITEM_PRICE3, mPriceOption, mLocId, mUCM_CONV_FACT, mShipping_Amount, mSubtotal_Amount, mContactId;

        // Executes whichever of the two quote queries getQuotes passed in.
        Cursor cursor = database.rawQuery(sql, null);
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            int mItemNoColumn = cursor.getColumnIndex("ITEM_NO");
            int mAvgCostColumn = cursor.getColumnIndex("ITEM_AVG_COST");
            int mItemImageColumn = cursor.getColumnIndex("ITEM_IMAGE");
            int mQuantityColumn = cursor.getColumnIndex("ORD_QTY");
            int mPriceColumn = cursor.getColumnIndex("ITEM_PRICE");
            int mItemDescColumn = cursor.getColumnIndex("ITEM_DESC");
            int mQuoteNoColumn = cursor.getColumnIndex("QUOTE_NO");
            int mUpdateUserColumn = cursor.getColumnIndex("UPDATE_USER");
            int mUpdateDateColumn = cursor.getColumnIndex("UPDATE_DATE");
            int mCustNoColumn = cursor.getColumnIndex("CUST_ID");
            int mTaxColumn = cursor.getColumnIndex("TAXABLE");
            int mItemDescLongColumn = cursor.getColumnIndex("ITEM_DESC_LONG");
            int mFobColumn = cursor.getColumnIndex("FOB");
            int mShipIdColumn = cursor.getColumnIndex("SHIP_ID");
            int mStatusColumn = cursor.getColumnIndex("STATUS");
            int mAmountColumn = cursor.getColumnIndex("AMOUNT");
            int mAmountTaxColumn = cursor.getColumnIndex("TAX_AMOUNT");
            // These three header columns exist only in the quote select lists. Passing invoice or
            // order SQL to this helper would not supply them.
            int mShippingAmountColumn = cursor.getColumnIndex("SHIPPING_AMOUNT");
            int mSubtotalAmountColumn = cursor.getColumnIndex("SUBTOTAL_AMOUNT");
            int mContactIdColumn = cursor.getColumnIndex("CONTACT_ID");
            int mItemPriceColumn = cursor.getColumnIndex("ITEM_PRICE2");
            int mItemPriceColumn2 = cursor.getColumnIndex("ITEM_PRICE3");
            int mPriceOptionColumn = cursor.getColumnIndex("PRICE_OPTION");
            int mLocIdColumn = cursor.getColumnIndex("LOCATION_ID");
            int mUCMConvFactColumn = cursor.getColumnIndex("UOM_ID");
            int mItemStdCostColumn = cursor.getColumnIndex("ITEM_STD_COST");

            mItemNo = cursor.getString(mItemNoColumn);
            mAvgCost = cursor.getString(mAvgCostColumn);
            mItemImage = cursor.getString(mItemImageColumn);
            mQuantity = cursor.getString(mQuantityColumn);
            mPrice = cursor.getString(mPriceColumn);
            mItemDesc = cursor.getString(mItemDescColumn);
            mQuoteNo = cursor.getString(mQuoteNoColumn);
            mUpdateUser = cursor.getString(mUpdateUserColumn);
            mUpdateDate = cursor.getString(mUpdateDateColumn);
            mCustNo = cursor.getString(mCustNoColumn);
            mTax = cursor.getString(mTaxColumn);
            mItemDescLong = cursor.getString(mItemDescLongColumn);
            mFob = cursor.getString(mFobColumn);
            mShipId = cursor.getString(mShipIdColumn);
            mStatus = cursor.getString(mStatusColumn);
            mAmount = cursor.getString(mAmountColumn);
            mAmountTax = cursor.getString(mAmountTaxColumn);
            mShipping_Amount = cursor.getString(mShippingAmountColumn);
            mSubtotal_Amount = cursor.getString(mSubtotalAmountColumn);
            mContactId = cursor.getString(mContactIdColumn);
            mItemPrice = cursor.getString(mItemPriceColumn);
            ITEM_PRICE3 = cursor.getString(mItemPriceColumn2);
            mPriceOption = cursor.getString(mPriceOptionColumn);
            mLocId = cursor.getString(mLocIdColumn);
            mUCM_CONV_FACT = cursor.getString(mUCMConvFactColumn);
            mItemStdCost = cursor.getString(mItemStdCostColumn);

            // As in the other helpers, a non-integer PRICE_OPTION throws here, and the field keeps
            // the value of the last row parsed.
            price_option = Integer.parseInt(mPriceOption);

            RightListViewModal item = new RightListViewModal();
            item.setITEM_NO(mItemNo);
            item.setITEM_AVG_NO(mAvgCost);
            item.setITEM_IMAGE(mItemImage);
            item.setQuantity(mQuantity);
            item.setPrice(mPrice);
            item.setITEM_STD_COST(mItemStdCost);
            item.setITEM_PRICE(mPrice);
            item.setITEM_PRICE2(mItemPrice);
            item.setITEM_PRICE3(ITEM_PRICE3);
            item.setITEM_DESC(mItemDesc);
            item.setQUOTE_NO(mQuoteNo);
            item.setUPDATE_DATE(mUpdateDate);
            item.setUPDATE_USER(mUpdateUser);
            item.setCUST_ID(mCustNo);
            item.setTAXABLE(mTax);
            item.setITEM_DESC_LONG(mItemDescLong);
            item.setFOB(mFob);
            item.setSHIP_ID(mShipId);
            item.setSTATUS(mStatus);
            item.setAMOUNT(mAmount);
            item.setTAX_AMOUNT(mAmountTax);
            // These header-level values are copied onto every line model, so every line of one
            // quote carries the same shipping amount, subtotal and contact.
            item.setSHIPPING_AMOUNT(mShipping_Amount);
            item.setSUBTOTAL_AMOUNT(mSubtotal_Amount);
            item.setCONTACT_ID(mContactId);
            item.setPRICE_OPTION(mPriceOption);
            item.setLOCATION_ID(mLocId);
            item.setUOM_ID(mUCM_CONV_FACT);
            mItemList.add(item);
        }

        // The cursor is released before the list is returned, and the models keep only the copied
        // strings.
        cursor.close();
        return mItemList;

    }

}
