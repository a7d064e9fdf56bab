/*
 * Turns JSON replies for vendors and purchase orders into model objects and writes them to local
 * SQLite tables through DataBaseManagement, inserting or updating by a key column. Purchase order
 * lines are not stored as orders: each line becomes a TGIN_TEMP_INVENTORY row tagged with the
 * inventory type given to the constructor. A reply that does not parse to a list is handled as an
 * error result, and its message is logged.
 */
package com.jalnevo.customclass;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.jalnevo.Helper.DB_Helper.DataBaseManagement;
import com.jalnevo.Helper.GsonHelper;
import com.jalnevo.Helper.REST_APIResult;
import com.jalnevo.modal.Table_models.Inventory_Related.TGIN_TEMP_INVENTORY;
import com.jalnevo.modal.Table_models.MaterialReceipt_Related.TGMA_PURCHASE_ORDER;
import com.jalnevo.modal.Table_models.MaterialReceipt_Related.TGMA_VENDORS;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class MaterialReceiptMast {

    private String company;
    private DataBaseManagement dataBaseManagement;
    SharedPreferences preferenceShare;
    /**
     * Written into the TYPE column of every temp inventory row created here.
     */
    String INV_TYPE;
    private String Tag;
    private SQLiteDatabase database;

    /**
     * The Context is not kept; only the preferences, the open database and the tag are stored.
     */
    public MaterialReceiptMast(Context c, SharedPreferences preferenceShare, SQLiteDatabase databaseConnection, String tag, String MAIN_INV_TYPE) {
        this.preferenceShare = preferenceShare;
        this.database = databaseConnection;
        this.Tag = tag;
        this.INV_TYPE = MAIN_INV_TYPE;
        dataBaseManagement = new DataBaseManagement(database);
    }

    /**
     * Parses the reply as an error result and logs its message; it throws if the reply has no
     * RESULT part.
     */
    private void DisplayApiResponse(String response, Type type) {
        REST_APIResult rapi_result = GsonHelper.convertFromJSON_TO_List(response, type);
        Log.i(Tag, "Rest API response : " + rapi_result.getRESULT().getMESSAGE());
    }

    public void saveVendors(String response) {   // Vendors data Save to local
        Type type = new TypeToken<List<TGMA_VENDORS>>() {
        }.getType();
        // The reply is parsed twice: once to check whether it is an ArrayList, then again to use
        // the list.
        if (GsonHelper.convertFromJSON_TO_List(response, type).getClass().getSimpleName().equalsIgnoreCase("ArrayList")) {

            List<TGMA_VENDORS> vendors_list = GsonHelper.convertFromJSON_TO_List(response, type);

            if (vendors_list != null) {

                for (TGMA_VENDORS vendors : vendors_list) {

                    insertVendors(vendors);

                }
            } else {
                DisplayApiResponse(response, type);
            }

        } else {
            DisplayApiResponse(response, REST_APIResult.class);
        }
    }

    public void savePurchaseOrder(String response) {   // Purchase order lines Save to local temp inventory
        Type type = new TypeToken<List<TGMA_PURCHASE_ORDER>>() {
        }.getType();
        if (GsonHelper.convertFromJSON_TO_List(response, type).getClass().getSimpleName().equalsIgnoreCase("ArrayList")) {

            List<TGMA_PURCHASE_ORDER> purchaseOrder_list = GsonHelper.convertFromJSON_TO_List(response, type);

            if (purchaseOrder_list != null) {

                for (TGMA_PURCHASE_ORDER purchaseOrder : purchaseOrder_list) {

                    // Maps one order line onto a temp inventory row; the average cost fills both
                    // COST and CURRENT_VALUE, and the ordered quantity fills both CURRENT_QTY and
                    // NEW_QTY.
                    TGIN_TEMP_INVENTORY tginTypInventory = new TGIN_TEMP_INVENTORY();

                    tginTypInventory.setM_SR_NO(purchaseOrder.getSR_NO());

                    tginTypInventory.setCOST(purchaseOrder.getITEM_AVG_COST());

                    tginTypInventory.setCURRENT_VALUE(purchaseOrder.getITEM_AVG_COST());

                    tginTypInventory.setCURRENT_QTY(purchaseOrder.getQTY());

                    tginTypInventory.setNEW_QTY(purchaseOrder.getQTY());

                    tginTypInventory.setINV_ITEM_NO(purchaseOrder.getITEM_NO());

                    tginTypInventory.setINV_ITEM_TYPE(purchaseOrder.getITEM_TYPE());

                    tginTypInventory.setINV_ITEM_DESC(purchaseOrder.getITEM_DESC());

                    tginTypInventory.setUOMID(purchaseOrder.getUOM());

                    // Only the exact string "Y" gives 1; "N", lowercase "y" or null all give 0.
                    tginTypInventory.setITEM_SERALIAZED("Y".equals(purchaseOrder.getSERIALIZED()) ? 1 : 0);

                    tginTypInventory.setTYPE(INV_TYPE);

                    // Each order line is written in its own transaction, which commits because it
                    // is marked successful before endTransaction.
                    database.beginTransaction();

                    insertItem_TempAdjustment(tginTypInventory);

                    database.setTransactionSuccessful();

                    database.endTransaction();

                }
            } else {
                DisplayApiResponse(response, type);
            }

        } else {
            DisplayApiResponse(response, REST_APIResult.class);
        }
    }

    public void insertItem_TempAdjustment(TGIN_TEMP_INVENTORY tginTypInventory) {

        // The model's simple class name is used as the table name.
        String className = tginTypInventory.getClass().getSimpleName();
        ContentValues cv = dataBaseManagement.GetContentValueFromObject(tginTypInventory, database);

        String where = null;

        final String[] whereValues;

        String[] uniqueFields;

        // With an SR_NO, the row is matched on that column; without one, the where clause has no
        // fields and SR_NO is removed from the values, so the row is written without it.
        if (tginTypInventory.getSR_NO() != null) {

            uniqueFields = new String[]{"SR_NO"};
            whereValues = new String[]{String.valueOf(tginTypInventory.getSR_NO())};
        } else {
            uniqueFields = new String[]{};
            whereValues = new String[]{};
            cv.remove("SR_NO");

        }

        where = dataBaseManagement.GetSelectionClause(uniqueFields);

        dataBaseManagement.Db_Insert_Update(className, cv, whereValues, where);


    }

    /**
     * Upserts an order row into the table named after its class, matched on SR_NO.
     */
    private void insertPurchaseOrder(TGMA_PURCHASE_ORDER purchaseOrder, TGIN_TEMP_INVENTORY practice) {
        String className = purchaseOrder.getClass().getSimpleName();
        ContentValues cv = dataBaseManagement.GetContentValueFromObject(purchaseOrder, database);
        String[] uniqueFields = {"SR_NO"};
        String[] whereValues = {purchaseOrder.getSR_NO()};
        String where = dataBaseManagement.GetSelectionClause(uniqueFields);
        dataBaseManagement.Db_Insert_Update(className, cv, whereValues, where);

    }

    /**
     * Upserts a vendor into the table named after its class, matched on VNDR_ID, so a repeated
     * vendor ID takes the existing row's place.
     */
    private void insertVendors(TGMA_VENDORS vendor) {
        String className = vendor.getClass().getSimpleName();
        ContentValues cv = dataBaseManagement.GetContentValueFromObject(vendor, database);
        String[] uniqueFields = {"VNDR_ID"};
        String[] whereValues = {vendor.getVNDR_ID()};
        String where = dataBaseManagement.GetSelectionClause(uniqueFields);
        dataBaseManagement.Db_Insert_Update(className, cv, whereValues, where);
    }

}
