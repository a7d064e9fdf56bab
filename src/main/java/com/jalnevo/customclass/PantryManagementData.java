/*
 * Replaces the contents of four local SQLite tables with rows parsed from server JSON. Each save
 * method parses the JSON into a list of its model type. If the result is an ArrayList, it deletes
 * the matching table's rows and inserts each element, all inside one transaction. Otherwise it
 * treats the text as an API error object and logs its message. The insert methods turn a model
 * into ContentValues, take the table name from the model's class name and pass its key columns to
 * DataBaseManagement. All database work goes through the one SQLiteDatabase given to the
 * constructor.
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
import com.jalnevo.modal.Table_models.Pantry_Related.TGIN_ALL_PANTRY_ITEMS;
import com.jalnevo.modal.Table_models.Pantry_Related.TGIN_CUST_PANTRY;
import com.jalnevo.modal.Table_models.Pantry_Related.TGIN_CUST_PANTRY_ITEMS;
import com.jalnevo.modal.Table_models.Pantry_Related.TGIN_PANTRY_CUSTOMERS;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class PantryManagementData {

    /**
     * Built on the same SQLiteDatabase as database, so its deletes and writes run inside the
     * transactions the save methods open.
     */
    private DataBaseManagement dataBaseManagement;
    SharedPreferences preferenceShare;

    private String Tag;
    private SQLiteDatabase database;

    /**
     * Leaves database and dataBaseManagement null; the save and insert methods need the
     * four-argument constructor.
     */
    public PantryManagementData(){}

    public PantryManagementData(Context con, SharedPreferences preferenceShare, SQLiteDatabase database,String Tag) {
        this.preferenceShare = preferenceShare;
        this.database = database;
        this.Tag = Tag;
        dataBaseManagement = new DataBaseManagement(database);
    }

    public void savePantryCustomers(String json) {
        List<TGIN_PANTRY_CUSTOMERS> PANTRY_CUSTOMERS;
        final Type type = new TypeToken<List<TGIN_PANTRY_CUSTOMERS>>() {
        }.getType();
        // Only a parse result whose runtime class is ArrayList counts as row data; any other JSON
        // goes to DisplayApiResponse. The next line parses the JSON again for the typed list.
        if (GsonHelper.convertFromJSON_TO_List(json, type).getClass().getSimpleName().equalsIgnoreCase("ArrayList")) {
            PANTRY_CUSTOMERS = GsonHelper.convertFromJSON_TO_List(json, type);
            if (PANTRY_CUSTOMERS != null) {
                // Delete and inserts share one transaction. If any insert throws, endTransaction
                // runs without setTransactionSuccessful, the old rows are rolled back into place
                // and the exception reaches the caller.
                database.beginTransaction();
                try {
                    deleteAllEntryFromTable("TGIN_PANTRY_CUSTOMERS");
                    for (TGIN_PANTRY_CUSTOMERS objPANTRY_CUSTOMERS : PANTRY_CUSTOMERS) {
                        insertPantryCustomers(objPANTRY_CUSTOMERS);
                    }
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
            } else
                Log.i(Tag, "CaseStatus_List is null: ");
        } else {
            DisplayApiResponse(json, type);
        }

    }

    public void saveCustPantry(String json) {
        List<TGIN_CUST_PANTRY> TGIN_CUST_PANTRY;
        final Type type = new TypeToken<List<TGIN_CUST_PANTRY>>() {
        }.getType();
        if (GsonHelper.convertFromJSON_TO_List(json, type).getClass().getSimpleName().equalsIgnoreCase("ArrayList")) {
            TGIN_CUST_PANTRY = GsonHelper.convertFromJSON_TO_List(json, type);
            if (TGIN_CUST_PANTRY != null) {
                database.beginTransaction();
                try {
                    deleteAllEntryFromTable("TGIN_CUST_PANTRY");
                    for (TGIN_CUST_PANTRY objCUST_PANTRY : TGIN_CUST_PANTRY) {
                        insertCustPantry(objCUST_PANTRY);
                    }
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
            } else
                Log.i(Tag, "CaseStatus_List is null: ");
        } else {
            DisplayApiResponse(json, type);
        }

    }
    /**
     * Same flow as the other save methods, for the customer pantry item list.
     */
    public void saveCustPantryItems(String json) {
        List<TGIN_CUST_PANTRY_ITEMS> TGIN_CUST_PANTRY_ITEMS ;
        final Type type = new TypeToken<List<TGIN_CUST_PANTRY_ITEMS>>() {
        }.getType();
        if (GsonHelper.convertFromJSON_TO_List(json, type).getClass().getSimpleName().equalsIgnoreCase("ArrayList")) {
            TGIN_CUST_PANTRY_ITEMS = GsonHelper.convertFromJSON_TO_List(json, type);
            if (TGIN_CUST_PANTRY_ITEMS != null) {
                database.beginTransaction();
                try {
                    deleteAllEntryFromTable("TGIN_CUST_PANTRY_ITEMS");
                    for (TGIN_CUST_PANTRY_ITEMS objCUST_PANTRY_ITEMS : TGIN_CUST_PANTRY_ITEMS) {
                        insertCustPantryItem(objCUST_PANTRY_ITEMS);
                    }
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
            } else
                Log.i(Tag, "CaseStatus_List is null: ");
        } else {
            DisplayApiResponse(json, type);
        }

    }
    public void saveAllPantryItems(String json) {
        List<TGIN_ALL_PANTRY_ITEMS> ALL_PANTRY_ITEMS;
        final Type type = new TypeToken<List<TGIN_ALL_PANTRY_ITEMS>>() {
        }.getType();
        if (GsonHelper.convertFromJSON_TO_List(json, type).getClass().getSimpleName().equalsIgnoreCase("ArrayList")) {
            ALL_PANTRY_ITEMS = GsonHelper.convertFromJSON_TO_List(json, type);
            if (ALL_PANTRY_ITEMS != null) {
                database.beginTransaction();
                try {
                    deleteAllEntryFromTable("TGIN_ALL_PANTRY_ITEMS");
                    for (TGIN_ALL_PANTRY_ITEMS objALL_PANTRY_ITEMS : ALL_PANTRY_ITEMS) {
                        insertAllPantryItem(objALL_PANTRY_ITEMS);
                    }
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
            } else
                Log.i(Tag, "CaseStatus_List is null: ");
        } else {
            DisplayApiResponse(json, type);
        }

    }

    /**
     * The save methods call this inside their transaction, before the inserts; the selection is
     * built from an empty key array and no arguments are bound.
     */
    public void deleteAllEntryFromTable(String tableName) {
        String AdditionalSql = dataBaseManagement.GetSelectionClause(new String[]{});
        dataBaseManagement.Db_Delete(tableName, AdditionalSql, new String[]{});
    }
    public void insertPantryCustomers(TGIN_PANTRY_CUSTOMERS caseitem) {
        // The model's simple class name is used as the table name, so each model class must be
        // named exactly like its table.
        String table = caseitem.getClass().getSimpleName();
        ContentValues cv = dataBaseManagement.GetContentValueFromObject(caseitem, database);
        // keys and valu are matched by position: the selection built from keys binds valu in the
        // same order.
        String[] keys = {"CUST_ID"};
        String[] valu = {caseitem.getCUST_ID()};
        String case_SelClause = dataBaseManagement.GetSelectionClause(keys);
        dataBaseManagement.Db_Insert_Update(table, cv, valu, case_SelClause);
    }
    public void insertCustPantry(TGIN_CUST_PANTRY caseitem) {
        String table = caseitem.getClass().getSimpleName();
        ContentValues cv = dataBaseManagement.GetContentValueFromObject(caseitem, database);
        // Two-part key: a row is identified by CUST_ID together with LOCATION_ID.
        String[] keys = {"CUST_ID","LOCATION_ID"};
        String[] valu = {caseitem.getCUST_ID(),caseitem.getLOCATION_ID()};
        String case_SelClause = dataBaseManagement.GetSelectionClause(keys);
        dataBaseManagement.Db_Insert_Update(table, cv, valu, case_SelClause);
    }

    public void insertCustPantryItem(TGIN_CUST_PANTRY_ITEMS caseitem) {
        String table = caseitem.getClass().getSimpleName();
        ContentValues cv = dataBaseManagement.GetContentValueFromObject(caseitem, database);
        // Four-part key. For example, the same ITEM_NO for the same customer and location but with
        // a different CONVERT_UOM is matched as a separate row.
        String[] keys = {"CUST_ID","ITEM_NO","CONVERT_UOM","LOCATION_ID"};
        String[] valu = {caseitem.getCUST_ID(),caseitem.getITEM_NO(),caseitem.getCONVERT_UOM(),caseitem.getLOCATION_ID()};
        String case_SelClause = dataBaseManagement.GetSelectionClause(keys);
        dataBaseManagement.Db_Insert_Update(table, cv, valu, case_SelClause);
    }

    public void insertAllPantryItem(TGIN_ALL_PANTRY_ITEMS caseitem) {
        String table = caseitem.getClass().getSimpleName();
        ContentValues cv = dataBaseManagement.GetContentValueFromObject(caseitem, database);
        // Rows of this table are keyed by ITEM_NO alone, with no customer or location.
        String[] keys = {"ITEM_NO"};
        String[] valu = {caseitem.getITEM_NO()};
        String case_SelClause = dataBaseManagement.GetSelectionClause(keys);
        dataBaseManagement.Db_Insert_Update(table, cv, valu, case_SelClause);
    }


    /**
     * Parses the response with the caller's list type but reads it as a REST_APIResult, then logs
     * the message of its RESULT.
     */
    private void DisplayApiResponse(String response, Type type) {
        REST_APIResult caseStatus_result;
        caseStatus_result = GsonHelper.convertFromJSON_TO_List(response, type);
        Log.i(Tag, "Rest API response : " + caseStatus_result.getRESULT().getMESSAGE());
    }
}
