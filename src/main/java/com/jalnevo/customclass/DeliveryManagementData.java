/*
 * Turns JSON responses for deliveries, pack slip lines, routes, locations and employees into rows
 * of SQLite tables named after each model class. Each save method parses the string with
 * GsonHelper. An ArrayList result is treated as data and written inside one transaction, and
 * anything else is read as a REST_APIResult whose message is logged. The insert methods map an
 * entry to ContentValues through DataBaseManagement and pass it to Db_Insert_Update, keyed on that
 * table's key columns. The Tag given to the constructor is the log tag and also decides whether
 * delivery rows get CHANGE_FLAG UP or an empty flag.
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
import com.jalnevo.modal.DeliverySyncResponse;
import com.jalnevo.modal.Table_models.Company_Related.TGHR_EMP_MASTER;
import com.jalnevo.modal.Table_models.Delivery_Related.TGIN_DELIVERY_DETL;
import com.jalnevo.modal.Table_models.Delivery_Related.TGIN_DELIVERY_MAST;
import com.jalnevo.modal.Table_models.Delivery_Related.TGIN_LOCATION_MAST;
import com.jalnevo.modal.Table_models.Delivery_Related.TGSM_ROUTE_MAST;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class DeliveryManagementData {

    /**
     * The caller's class name. Besides tagging log lines, it selects the CHANGE_FLAG value in
     * insertDeliveryMast, insertDeliveryMast1 and insertDeliveryDetl, so passing a different name
     * changes what is written.
     */
    private String Tag;
    private SQLiteDatabase database;
    SharedPreferences preferenceShare;
    private DataBaseManagement dataBaseManagement;

    /**
     * Leaves every field unset. The four-argument constructor must be used before any method
     * below, since each of them reaches the database, the helper or Tag.
     */
    public DeliveryManagementData() {

    }

    public DeliveryManagementData(Context c, SharedPreferences sharedPreferences, SQLiteDatabase sqLiteDatabase, String classname) {
        preferenceShare = sharedPreferences;
        database = sqLiteDatabase;
        Tag = classname;
        // The helper wraps the same database handle on which the save methods open their
        // transactions.
        dataBaseManagement = new DataBaseManagement(sqLiteDatabase);
    }

    public void saveDeliveryMaster(String str) {
        // Once a list has come, the table is cleared before it is written, so rows missing from
        // the list are gone afterwards. An error result leaves the table as it was.
        Type type = new TypeToken<List<TGIN_DELIVERY_MAST>>() {
        }.getType();
        // The runtime class of the parsed result tells a data list from an error body. The string
        // is then parsed a second time to get the typed value.
        if (GsonHelper.convertFromJSON_TO_List(str, type).getClass().getSimpleName().equalsIgnoreCase("ArrayList")) {

            List<TGIN_DELIVERY_MAST> deliveryMasterList = GsonHelper.convertFromJSON_TO_List(str, type);
            if (deliveryMasterList != null) {
                // The clear and all the inserts sit in one transaction, so they are committed
                // together when it ends after setTransactionSuccessful.
                database.beginTransaction();
                deleteAllEntryFromTable("TGIN_DELIVERY_MAST");
                for (TGIN_DELIVERY_MAST entry : deliveryMasterList) {
                    insertDeliveryMast(entry);
                }
                database.setTransactionSuccessful();
                database.endTransaction();
            } else {
                Log.i(Tag, "CaseStatus_List is null: ");
            }
        } else {
            // Here the same JSON is read as an error result and only its message is logged;
            // nothing is written.
            REST_APIResult restAPIResult = GsonHelper.convertFromJSON_TO_List(str, type);
            Log.i(Tag, "Rest API response : " + restAPIResult.getRESULT().getMESSAGE());
        }
    }

    /**
     * Same flow as saveDeliveryMaster for pack slip lines: TGIN_DELIVERY_DETL is emptied and
     * refilled in one transaction, and a result that is not a list only logs its message.
     */
    public void savePackSlipDetails(String str) {

        System.out.println("PACKSLIP - "+str);
        Type type = new TypeToken<List<TGIN_DELIVERY_DETL>>() {
        }.getType();
        System.out.println("PACKSLIP - "+type);
        if (GsonHelper.convertFromJSON_TO_List(str, type).getClass().getSimpleName().equalsIgnoreCase("ArrayList")) {

            List<TGIN_DELIVERY_DETL> delivery_detl_list = GsonHelper.convertFromJSON_TO_List(str, type);
            if (delivery_detl_list != null) {
                database.beginTransaction();
                deleteAllEntryFromTable("TGIN_DELIVERY_DETL");
                for (TGIN_DELIVERY_DETL item : delivery_detl_list) {
                    insertDeliveryDetl(item);
                }
                database.setTransactionSuccessful();
                database.endTransaction();
            } else {
                Log.i(Tag, "DeliveryDetail_List is null: ");
            }
        } else {
            REST_APIResult restAPIResult = GsonHelper.convertFromJSON_TO_List(str, type);
            Log.i(Tag, "Rest API response : " + restAPIResult.getRESULT().getMESSAGE());
        }
    }

    /**
     * Unlike the delivery tables, routes are not cleared first. With routes A and B stored and a
     * list holding B and C, B and C go through Db_Insert_Update keyed on ROUTE_NO, and A is left
     * untouched.
     */
    public void saveRouteDetails(String str) {
        Type type = new TypeToken<List<TGSM_ROUTE_MAST>>() {
        }.getType();
        if (GsonHelper.convertFromJSON_TO_List(str, type).getClass().getSimpleName().equalsIgnoreCase("ArrayList")) {

            List<TGSM_ROUTE_MAST> route_mastList = GsonHelper.convertFromJSON_TO_List(str, type);
            if (route_mastList != null) {
                database.beginTransaction();
                for (TGSM_ROUTE_MAST item : route_mastList) {
                    insertRoute_Mast(item);
                }
                database.setTransactionSuccessful();
                database.endTransaction();
            } else {
                Log.i(Tag, "Route_MastList_List is null: ");
            }
        } else {
            REST_APIResult restAPIResult = GsonHelper.convertFromJSON_TO_List(str, type);
            Log.i(Tag, "Rest API response : " + restAPIResult.getRESULT().getMESSAGE());
        }
    }

    /**
     * Same merge-without-clear flow as saveRouteDetails, with each entry keyed on LOCATION_ID by
     * insertLocation_Mast.
     */
    public void saveLocationDetails(String str) {
        Type type = new TypeToken<List<TGIN_LOCATION_MAST>>() {
        }.getType();
        if (GsonHelper.convertFromJSON_TO_List(str, type).getClass().getSimpleName().equalsIgnoreCase("ArrayList")) {

            List<TGIN_LOCATION_MAST> location_masts_List = GsonHelper.convertFromJSON_TO_List(str, type);
            if (location_masts_List != null) {
                database.beginTransaction();
                for (TGIN_LOCATION_MAST item : location_masts_List) {
                    insertLocation_Mast(item);
                }
                database.setTransactionSuccessful();
                database.endTransaction();
            } else {
                Log.i(Tag, "Location_Masts_List is null: ");
            }
        } else {
            REST_APIResult restAPIResult = GsonHelper.convertFromJSON_TO_List(str, type);
            Log.i(Tag, "Rest API response : " + restAPIResult.getRESULT().getMESSAGE());
        }
    }

    /**
     * Same merge-without-clear flow for employee rows, keyed on EMP_ID by insertEmp_Mast. The rows
     * land in TGHR_EMP_MASTER, the model's class name.
     */
    public void saveAccountManager(String str) {
        Type type = new TypeToken<List<TGHR_EMP_MASTER>>() {
        }.getType();
        if (GsonHelper.convertFromJSON_TO_List(str, type).getClass().getSimpleName().equalsIgnoreCase("ArrayList")) {

            List<TGHR_EMP_MASTER> emp_mastersList = GsonHelper.convertFromJSON_TO_List(str, type);
            if (emp_mastersList != null) {
                database.beginTransaction();
                for (TGHR_EMP_MASTER item : emp_mastersList) {
                    insertEmp_Mast(item);
                }
                database.setTransactionSuccessful();
                database.endTransaction();
            } else {
                Log.i(Tag, "Emp_Masts_List is null: ");
            }
        } else {
            REST_APIResult restAPIResult = GsonHelper.convertFromJSON_TO_List(str, type);
            Log.i(Tag, "Rest API response : " + restAPIResult.getRESULT().getMESSAGE());
        }
    }

    /**
     * Passes no where columns and no arguments to the helper. saveDeliveryMaster and
     * savePackSlipDetails call it inside their transaction to clear the table before refilling it.
     */
    public void deleteAllEntryFromTable(String tableName)
    {
        String[] whereCondition_Columns = {};
        String[] whereargs = {};
        String    Whereclause = dataBaseManagement.GetSelectionClause(whereCondition_Columns);
        dataBaseManagement.Db_Delete(tableName, Whereclause, whereargs);
    }

    /**
     * Removes the rows of tableName whose PACK_SLIP_NO equals pack_slip_no, so tableName must have
     * that column.
     */
    public void deleteEntryFromTable(String tableName,String pack_slip_no)
    {
        String[] whereCondition_Columns = {"PACK_SLIP_NO"};
        String[] whereargs = {pack_slip_no};
        String    Whereclause = dataBaseManagement.GetSelectionClause(whereCondition_Columns);
        dataBaseManagement.Db_Delete(tableName, Whereclause, whereargs);
    }

    /**
     * Writes a sync response into the row with the given PACK_SLIP_NO. The helper maps the
     * response onto tableName's columns, rather than using the object's class name as the insert
     * methods do.
     */
    public void updateEntryInTable(String tableName,String pack_slip_no,DeliverySyncResponse deliverySyncApiResponse)
    {
        ContentValues cv =  dataBaseManagement.GetContentValueFromTableName(deliverySyncApiResponse, tableName);
        // An empty CHANGE_FLAG is what insertDeliveryMast writes for callers other than
        // DeliveryManagementAdapter and PackSlipDetailsActivity, as opposed to UP.
        cv.put("CHANGE_FLAG", "");

        String[] whereCondition_Columns = {"PACK_SLIP_NO"};
        String[] whereargs = {pack_slip_no};
        String Whereclause = dataBaseManagement.GetSelectionClause(whereCondition_Columns);
        dataBaseManagement.Db_Insert_Update(tableName, cv, whereargs, Whereclause);
    }


    /**
     * The table name comes from the entry's class name, so the model class and the table must
     * share a name.
     */
    public void insertDeliveryMast(TGIN_DELIVERY_MAST entry) {
        String tablename = entry.getClass().getSimpleName();
        ContentValues cv = dataBaseManagement.GetContentValueFromObject(entry, database);//Content values for all columns
        // Rows written with Tag DeliveryManagementAdapter or PackSlipDetailsActivity get UP, and
        // rows written with any other Tag get an empty flag.
        if(Tag.equals("DeliveryManagementAdapter") || Tag.equals("PackSlipDetailsActivity"))
        {
            cv.put("CHANGE_FLAG", "UP");//Status of all columns except unique column
        }
        else
        {
            cv.put("CHANGE_FLAG", "");//Status of all columns except unique column
        }

        // ITEMS and PACKSLIP_SIGNATURE are removed from the values, so this method never writes
        // those two fields of the model.
        if(cv.containsKey("ITEMS"))
        {
            cv.remove("ITEMS");
        }
        if(cv.containsKey("PACKSLIP_SIGNATURE"))
        {
            cv.remove("PACKSLIP_SIGNATURE");
        }

        // The match uses ORDER_NO together with PACK_SLIP_NO, and the argument values must follow
        // the same order as the column names.
        String[] whereCondition_Columns = {"ORDER_NO", "PACK_SLIP_NO"}; //Unique Columns
        String[] whereArgs = {entry.getORDER_NO(), entry.getPACK_SLIP_NO()};  //Unique Values
        String Whereclause = dataBaseManagement.GetSelectionClause(whereCondition_Columns);
        dataBaseManagement.Db_Insert_Update(tablename, cv, whereArgs, Whereclause);
    }

    /**
     * Differs from insertDeliveryMast only in the flag. An empty CHANGE_FLAG is forced for
     * DeliveryManagementAdapter, and for any other Tag the flag is left as
     * GetContentValueFromObject produced it.
     */
    public void insertDeliveryMast1(TGIN_DELIVERY_MAST entry) {
        String tablename  = entry.getClass().getSimpleName();
        ContentValues cv  = dataBaseManagement.GetContentValueFromObject(entry, database);//Content values for all columns

        System.out.println("TESTING123");
        if(Tag.equals("DeliveryManagementAdapter"))
        {
            cv.put("CHANGE_FLAG", "");//Status of all columns except unique column
        }
        if(cv.containsKey("ITEMS"))
        {
            cv.remove("ITEMS");
        }
        if(cv.containsKey("PACKSLIP_SIGNATURE"))
        {
            cv.remove("PACKSLIP_SIGNATURE");
        }
        String[] whereCondition_Columns = {"ORDER_NO", "PACK_SLIP_NO"}; //Unique Columns
        String[] whereArgs = {entry.getORDER_NO(), entry.getPACK_SLIP_NO()};  //Unique Values
        String   Whereclause = dataBaseManagement.GetSelectionClause(whereCondition_Columns);
        dataBaseManagement.Db_Insert_Update(tablename,cv,whereArgs,Whereclause);
    }

    /**
     * Pack slip lines get UP only when Tag is PackSlipDetailsActivity, unlike master rows, which
     * also get UP for DeliveryManagementAdapter.
     */
    public void insertDeliveryDetl(TGIN_DELIVERY_DETL entry) {
        String tablename  = entry.getClass().getSimpleName();
        ContentValues cv  = dataBaseManagement.GetContentValueFromObject(entry, database);//Content values for all columns

        if(Tag.equals("PackSlipDetailsActivity"))
        {
            cv.put("CHANGE_FLAG", "UP");//Status of all columns except unique column
        }
        else
        {
            cv.put("CHANGE_FLAG", "");//Status of all columns except unique column
        }
        // Four columns identify a line, and the four values are given in the same order as the
        // column names.
        String[] whereCondition_Columns = {"PACK_SLIP_NO","SR_NO","ORDER_NO","ITEM_NO"}; //Unique Columns
        String[] whereArgs = {entry.getPACK_SLIP_NO(),entry.getSR_NO(),entry.getORDER_NO(),entry.getITEM_NO()};  //Unique Values
        String   Whereclause = dataBaseManagement.GetSelectionClause(whereCondition_Columns);
        dataBaseManagement.Db_Insert_Update(tablename,cv,whereArgs,Whereclause);
    }

    /**
     * No CHANGE_FLAG is set for route, location or employee rows; they are written with whatever
     * values the helper builds from the entry.
     */
    public void insertRoute_Mast(TGSM_ROUTE_MAST entry) {
        String tablename  = entry.getClass().getSimpleName();
        ContentValues cv = dataBaseManagement.GetContentValueFromObject(entry, database);//Content values for all columns
        String[] whereCondition_Columns = {"ROUTE_NO"}; //Unique Columns
        String[] whereArgs = {entry.getROUTE_NO()};  //Unique Values
        String   Whereclause = dataBaseManagement.GetSelectionClause(whereCondition_Columns);
        dataBaseManagement.Db_Insert_Update(tablename,cv,whereArgs,Whereclause);
    }
    /**
     * Keyed on LOCATION_ID alone, with the table name taken from the model's class name.
     */
    public void insertLocation_Mast(TGIN_LOCATION_MAST entry) {
        String tablename  = entry.getClass().getSimpleName();
        ContentValues cv = dataBaseManagement.GetContentValueFromObject(entry, database);//Content values for all columns
        String[] whereCondition_Columns = {"LOCATION_ID"}; //Unique Columns
        String[] whereArgs = {entry.getLOCATION_ID()};  //Unique Values
        String   Whereclause = dataBaseManagement.GetSelectionClause(whereCondition_Columns);
        dataBaseManagement.Db_Insert_Update(tablename,cv,whereArgs,Whereclause);
    }
    /**
     * Keyed on EMP_ID alone, with rows going to the table named TGHR_EMP_MASTER after the model
     * class.
     */
    public void insertEmp_Mast(TGHR_EMP_MASTER entry) {
        String tablename  = entry.getClass().getSimpleName();
        ContentValues cv = dataBaseManagement.GetContentValueFromObject(entry, database);//Content values for all columns
        String[] whereCondition_Columns = {"EMP_ID"}; //Unique Columns
        String[] whereArgs = {entry.getEMP_ID()};  //Unique Values
        String   Whereclause = dataBaseManagement.GetSelectionClause(whereCondition_Columns);
        dataBaseManagement.Db_Insert_Update(tablename,cv,whereArgs,Whereclause);
    }

}
