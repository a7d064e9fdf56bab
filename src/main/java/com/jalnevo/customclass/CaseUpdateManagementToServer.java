/*
 * Uploads locally changed service cases, their equipment and their equipment services from the
 * app's SQLite database to the server in one sync run. A run starts in saveTrans_Number or
 * saveTrans_Number1. Either one builds a credential query from shared preferences, asks
 * GetSyncTransNo for a sync transaction number, and on reply hands that number to
 * UpdateCaseToServer. That method reads the TGSFA_CASE rows with a non-empty CHANGE_FLAG, packs
 * them as RESULT.CASES JSON and starts an AsynTaskUpdateCases upload, then starts the equipment
 * and service uploads the same way under the same number. Each upload's onPostExecute checks the
 * reply with isSaved, and only on success deletes phone-made cases or rows flagged DE. The
 * instance shares state through its fields, mainly mContext, userId, commonArguments, dialog and
 * the database handle that initDatabaseVariables replaces on every call, so the order of calls on
 * one instance matters.
 */
package com.jalnevo.customclass;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.jalnevo.AVLoadingIndicatorDialogForMap;
import com.jalnevo.DataBaseHelper;
import com.jalnevo.Helper.API_Response;
import com.jalnevo.Helper.AppSingleton;
import com.jalnevo.Helper.GsonHelper;
import com.jalnevo.HomeActivity;
import com.jalnevo.R;
import com.jalnevo.constants.Constants;
import com.jalnevo.modal.CaseManagementModal;
import com.jalnevo.modal.CaseService;
import com.jalnevo.modal.Case_Equipment;
import com.jalnevo.modal.Table_models.Case_Related.TGSFA_CASE_CAT_PARTS_ASSIGN;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance carries a whole run: the saveTrans_Number methods fill the context and credential
 * fields that the upload methods later read, so a run should start from one of them rather than
 * from UpdateCaseToServer directly.
 */
public class CaseUpdateManagementToServer {
    /**
     * Filled from the username preference by userDEtails; besides going into the query string it
     * is sent as SYNC_CUST_FLD4 of every case, so it stays empty if an upload runs before
     * userDEtails has been called.
     */
    String userId = "";
    String password = "";
    String updated_Date = "";
    String company = "";
    private SharedPreferences preferenceShare;
    /**
     * Held already URL-encoded, unlike the other preference values, which are encoded while
     * commonArguments is being built.
     */
    private String updated_Date_format;
    private static final String TAG = "CaseUpdateManagement";
    /**
     * Loading indicator shown while the transaction-number request is pending; it stays null when
     * no Activity was given or there was no network, and the error listener checks for null before
     * dismissing it.
     */
    private AVLoadingIndicatorDialogForMap dialog;
    /**
     * Read by isNetworkAvailable and by the response listener, so it must be assigned before
     * either runs; both saveTrans methods assign it first.
     */
    private Context mContext;
    /**
     * Credentials, company, last sync time and date format as one query string, appended to the
     * GetSyncTransNo URL.
     */
    private String commonArguments;
    /**
     * Static, so one value is shared by every instance; it is passed unchanged to each
     * AsynTaskUpdateCases this class starts.
     */
    public static int timeToUploadtoServer;
    public static int tStart,tEnd;
    long start_time;
    /**
     * Replaced by a new helper on every initDatabaseVariables call.
     */
    DataBaseHelper dbOpenHelper;
    /**
     * Handle the upload methods query and the equipment and service callbacks delete from;
     * initDatabaseVariables overwrites it on each call, and UpdateCaseToServer then swaps in the
     * caller's handle for the case query.
     */
    private SQLiteDatabase database;
    /**
     * Database file name handed to DataBaseHelper by initDatabaseVariables.
     */
    private static final String DB_NAME = "SpectrumMockUp.sqlite";
    /**
     * Holds only the list built for the most recent service row; each CaseService keeps its own
     * list.
     */
    private ArrayList<TGSFA_CASE_CAT_PARTS_ASSIGN> parts_assignList;
    /**
     * Reads the login, company, last sync time and date format from default shared preferences,
     * with "" for any missing key, and joins them into commonArguments; it must run before the URL
     * is built.
     */
    public void userDEtails(final Activity context,final Context mContext) {

        this.preferenceShare = PreferenceManager.getDefaultSharedPreferences(mContext);

        // get details
        userId = preferenceShare.getString("username", "");
        password = preferenceShare.getString("password", "");
        // The last phone-server sync time, stored under ServerPhoneSyncDateTime_CM, goes to the
        // server as updatedDate.
        updated_Date = preferenceShare.getString("ServerPhoneSyncDateTime_CM", "");
        company = preferenceShare.getString("companyname", "");
        updated_Date_format = preferenceShare.getString("DBDateTime_FORMAT", "");
        // Encoded here and then appended unchanged at the end of the query, so it is escaped
        // exactly once like the other values.
        updated_Date_format = Uri.encode(updated_Date_format);

        // Every value is escaped so its characters cannot break the query; for example a company
        // of "A&B" goes as companyAcro=A%26B rather than starting a new parameter.
        this.commonArguments = "userName=" + Uri.encode(userId)
                + "&userPassword=" + Uri.encode(password)
                + "&companyAcro=" + Uri.encode(company)
                + "&updatedDate=" + Uri.encode(updated_Date)
                + "&dateFormat=" + updated_Date_format;
    }

    /**
     * Starts a sync run: fetches a transaction number from GetSyncTransNo and, on success, uploads
     * cases, equipment and services under it through UpdateCaseToServer. The passed database is
     * used for the case query and the case deletes, and is closed if the request fails; offline,
     * the method only shows a toast and clears HomeActivity.isSyncProcess.
     */
    public void saveTrans_Number(final  Activity context, final Context mContext, final SQLiteDatabase database, final ListView listCaseManagement, final TextView lastTimeTv) {
        Log.d("TIMECHECK","APICALL_SYNC - START TIME - "+ Constants.getTime());
        // Assigned before userDEtails and isNetworkAvailable, which both need a context; without
        // it isNetworkAvailable would dereference a null field.
        this.mContext = mContext;
        userDEtails(context,mContext);
        String url = Constants.baseURL + "GetSyncTransNo?"+ commonArguments;
        // the query string carries the user's password, so only the endpoint is logged
        Log.d("TIMECHECK","APICALL_SYNC - URL - "+Constants.baseURL + "GetSyncTransNo");

        // The dialog needs an Activity window, so with a null Activity the request still runs,
        // only without the indicator.
        if (context != null && isNetworkAvailable()){
            dialog = new AVLoadingIndicatorDialogForMap(context);
            dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
            dialog.getWindow().setDimAmount(0.0f);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }

        // Checked a second time to choose between sending the request and showing the offline
        // toast.
        if (isNetworkAvailable()) {

            Log.i(TAG, "GET_SYNC_TRANSNO   " + Constants.baseURL + "GetSyncTransNo");
            // With a null body this JsonObjectRequest is sent as a GET, so every parameter travels
            // in the URL built from commonArguments.
            JsonObjectRequest stringRequest = new JsonObjectRequest(url,null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.i(TAG, "GET_SYNC_TRANSNO Response from Server" + response.toString());
                            GsonHelper.Initialize();
                            // The reply must parse into API_Response with a RESULT holding
                            // SYNC_TRANS_NO; that number then tags every case, equipment and
                            // service record uploaded in this run.
                            API_Response res = GsonHelper.gson.fromJson(response.toString(), API_Response.class);
                            Log.d("TIMECHECK","APICALL_SYNC - END TIME - "+ Constants.getTime());
                            Log.d("TIMECHECK","APICALL_SYNC SAVE DATA - START TIME - "+ Constants.getTime());
                            // Uses the mContext field set at the start of the run, and passes the
                            // dialog on so all three upload tasks are handed the same indicator.
                            UpdateCaseToServer(CaseUpdateManagementToServer.this.mContext, context, database, listCaseManagement, res.getRESULT().getSYNC_TRANS_NO(), lastTimeTv, dialog);
                            Log.d("TIMECHECK","APICALL_SYNC SAVE DATA - END TIME - "+ Constants.getTime());
                        }

                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // On a failed request no upload starts: the dialog is dismissed and
                            // the caller's database is closed, and an exception while doing so is
                            // only printed.
                            try {
                                if(dialog!=null){
                                    dialog.dismiss();
                                }
                                Log.i(TAG, "Error " + error);
                                database.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
            // Queued under the tag GET_SYNC_TRANSNO on the shared queue from AppSingleton.
            AppSingleton.getInstance(mContext).addToRequestQueue(stringRequest,"GET_SYNC_TRANSNO");
        } else {
            Toast.makeText(mContext, "Please Connect internet and try", Toast.LENGTH_SHORT).show();
            // Cleared here because no request was sent, so no callback will follow.
            HomeActivity.isSyncProcess = false;

        }

    }
    /**
     * True only when an active network exists and reports itself connected; it reads mContext, so
     * it must not run before that field is set.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return (ni != null && ni.isConnected());
    }

    /**
     * Reads changed cases, posts them to SetCaseDetailValues_V2 tagged with transNo, then starts
     * the equipment and service uploads. The case query and the post-success deletes both use the
     * passed database, not the handle that initDatabaseVariables opens.
     */
    public void UpdateCaseToServer(final Context mContext,Activity context,final SQLiteDatabase database,final ListView listCaseManagement,final String transNo,final TextView lastTimeTv,final AVLoadingIndicatorDialogForMap dialog) {
        Log.d("TIMECHECK","APICALL_SYNC SET CASE DETAILS API CALL - END TIME - "+ Constants.getTime());
        String caseUpdation = Constants.baseURL + "SetCaseDetailValues_V2";
        ArrayList<CaseManagementModal> caseList = new ArrayList<CaseManagementModal>();
        // Opens a fresh handle into this.database, which the next statement replaces with the
        // caller's handle for the case query.
        initDatabaseVariables(mContext);
        this.database = database;
        Log.d("TIMECHECK","APICALL_SYNC SELECT QUERY - START TIME - "+ Constants.getTime());
        // In SQL a NULL CHANGE_FLAG fails this comparison just as an empty one does, so only rows
        // with a non-empty flag are read.
        String sql = "Select * from TGSFA_CASE where CHANGE_FLAG!=''";
        System.out.println("UPDATETOSERVER_QUERY_STRING - "+sql);
        Cursor cur = this.database.rawQuery(sql, null);
        // On an empty result moveToFirst leaves the cursor past the end, so the loop is skipped
        // and an empty CASES array is still built and handed to the upload task.
        cur.moveToFirst();
        if (cur.isAfterLast() == false) {
            do {

                CaseManagementModal caseSyncModal = new CaseManagementModal();
                // Columns are read by position from Select *, so this mapping depends on the
                // column order of TGSFA_CASE; adding or reordering columns shifts every numbered
                // read, while the reads by name stay correct.
                caseSyncModal.setCASE_DATE(cur.getString(45));
                caseSyncModal.setCASE_REF_NO(cur.getString(36));
                caseSyncModal.setACCOUNT_NAME(cur.getString(46));
                caseSyncModal.setCONTACT_NAME(cur.getString(47));
                caseSyncModal.setCITY(cur.getString(38));
                caseSyncModal.setCASE_OWNER(cur.getString(0));
                caseSyncModal.setCONTACT_ID(cur.getString(3));
                caseSyncModal.setCONTACT_OWNER(cur.getString(2));
                caseSyncModal.setACCOUNT_OWNER(cur.getString(4));
                caseSyncModal.setACCOUNT_ID(cur.getString(5));
                caseSyncModal.setCASE_ORIGIN_DESC(cur.getString(13));
                caseSyncModal.setCASE_STATUS_ID(cur.getString(8));
                caseSyncModal.setDATE_TIME_OPENED(cur.getString(9));
                caseSyncModal.setDATE_TIME_CLOSED(cur.getString(10));
                caseSyncModal.setESTIMATE_HOURS(cur.getString(31));
                caseSyncModal.setASSIGNED_TO(cur.getString(24));
                caseSyncModal.setPROJECT_ID(cur.getString(15));
                caseSyncModal.setSUBJECT(cur.getString(17));
                caseSyncModal.setDESCRIPTION(cur.getString(20));
                caseSyncModal.setINT_COMMENTS(cur.getString(21));
                caseSyncModal.setRESOLUTIONS(cur.getString(30));
                // This column becomes SYNC_FLAG, which later decides whether the payload carries
                // the server case id and the real create date.
                caseSyncModal.setSYNC_FLAG(cur.getString(50));
                caseSyncModal.setPRIORITY(cur.getString(12));
                caseSyncModal.setCASE_TYPE_DESC(cur.getString(6));
                caseSyncModal.setCUSTOM_FIELD1(cur.getString(53));
                caseSyncModal.setCUSTOM_FIELD2(cur.getString(54));
                caseSyncModal.setCUSTOM_FIELD3(cur.getString(55));
                caseSyncModal.setCUSTOM_FIELD4(cur.getString(56));
                caseSyncModal.setBUG_NUMBER(cur.getString(14));
                caseSyncModal.setUPDATE_DATE(cur.getString(29));
                // Sent only for rows whose flag is UP.
                caseSyncModal.setCASE_ID(cur.getString(1));
                caseSyncModal.setCREATE_DATE(cur.getString(27));
                caseSyncModal.setCREATE_USER(cur.getString(26));
                caseSyncModal.setUPDATE_USER(cur.getString(28));
                // Reads by name look the index up on every row and need the column to exist in
                // TGSFA_CASE.
                caseSyncModal.setREPORTEDBY(cur.getString(cur.getColumnIndex("REPORTEDBY")));
                caseSyncModal.setCASE_UPDATE_STATUS(cur.getString(59));
                caseSyncModal.setOPEN_FROM(cur.getString(cur.getColumnIndex("OPEN_FROM")));
                caseSyncModal.setREPORTED_BY(cur.getString(cur.getColumnIndex("REPORTED_BY")));
                caseSyncModal.setCASE_CREATED_BY(cur.getString(cur.getColumnIndex("CASE_CREATED_BY")));
                caseSyncModal.setCUSTOMER_ADDRESS(cur.getString(cur.getColumnIndex("CUSTOMER_ADDRESS")));
                caseSyncModal.setCUSTOMER_NAME(cur.getString(cur.getColumnIndex("CUSTOMER_NAME")));
                caseSyncModal.setAREA(cur.getString(cur.getColumnIndex("AREA")));
                caseSyncModal.setMACHINE_DETAILS(cur.getString(cur.getColumnIndex("MACHINE_DETAILS")));
                caseSyncModal.setEMAIL(cur.getString(43));
                caseSyncModal.setPHONE(cur.getString(42));
                caseSyncModal.setIS_REFUND_PAID(cur.getString(cur.getColumnIndex("IS_REFUND_PAID")));
                caseSyncModal.setIS_MONEY_COLLECTED(cur.getString(cur.getColumnIndex("IS_MONEY_COLLECTED")));
                caseSyncModal.setISSUE_TYPE_ID(cur.getString(cur.getColumnIndex("ISSUE_TYPE_ID")));
                caseSyncModal.setISSUE_TYPE(cur.getString(cur.getColumnIndex("ISSUE_TYPE")));
                caseSyncModal.setPARENT_CASE_TYPE_ID(cur.getString(cur.getColumnIndex("PARENT_CASE_TYPE_ID")));
                caseSyncModal.setPARENT_CASE_TYPE(cur.getString(cur.getColumnIndex("PARENT_CASE_TYPE")));
                // The INTERNAL_COMMENTS and RESOLUTION_COMMENTS columns fill the RECENT_ fields,
                // separate from INT_COMMENTS and RESOLUTIONS, which are read by position above.
                caseSyncModal.setRECENT_INTERNAL_COMMENTS(cur.getString(cur.getColumnIndex("INTERNAL_COMMENTS")));
                caseSyncModal.setRECENT_RESOLUTION_COMMENTS(cur.getString(cur.getColumnIndex("RESOLUTION_COMMENTS")));
                caseSyncModal.setREFUND_AMOUNT(cur.getString(cur.getColumnIndex("REFUND_AMOUNT")));
                caseSyncModal.setMACHINE_ID(cur.getString(cur.getColumnIndex("MACHINE_ID")));
                caseSyncModal.setTECH_PERSON(cur.getString(cur.getColumnIndex("TECH_PERSON")));
                // This id, not ASSIGNED_TO, is what the payload sends as SYNC_ASSIGNED_TO.
                caseSyncModal.setTECHPERSON_ID(cur.getString(cur.getColumnIndex("TECH_PERSON_ID")));
                caseSyncModal.setSPECIAL_INSTRUCTION(cur.getString(cur.getColumnIndex("SPECIAL_INSTRUCTION")));
                caseSyncModal.setCLIENT_NAME(cur.getString(cur.getColumnIndex("CLIENT_NAME")));
                caseSyncModal.setCLIENT_SIGNATURE(cur.getString(cur.getColumnIndex("CLIENT_SIGNATURE")));
                caseList.add(caseSyncModal);
            } while (cur.moveToNext());
        }
        Log.d("TIMECHECK","APICALL_SYNC SELECT QUERY - END TIME - "+ Constants.getTime());
        Log.d("TIMECHECK","APICALL_SYNC PACK JSON DATA - START TIME - "+ Constants.getTime());

        try {
            JSONObject jsonObject = new JSONObject();
            JSONObject mainObj = new JSONObject();
            JSONArray resultArrayCase = new JSONArray();

            for (int i = 0; i < caseList.size(); i++) {

                CaseManagementModal m = caseList.get(i);
                JSONObject obj = new JSONObject();
                obj.put("CASE_REF_NO", m.getCASE_REF_NO());
                obj.put("SYNC_CASE_OWNER", m.getCASE_OWNER());
                // The ternaries send "" for a NULL column.
                obj.put("SYNC_CONTACT_OWNER", m.getCONTACT_OWNER() == null ? "" : m.getCONTACT_OWNER());
                obj.put("SYNC_TRANS_NO", transNo);
                obj.put("SYNC_CONTACT_ID", m.getCONTACT_ID() == null ? "" : m.getCONTACT_ID());
                // String concatenation turns a NULL column into the text null; for example a NULL
                // ACCOUNT_OWNER goes as "null", not as "".
                obj.put("SYNC_ACCOUNT_OWNER", "" + m.getACCOUNT_OWNER());
                obj.put("SYNC_ACCOUNT_ID", "" + m.getACCOUNT_ID());
                obj.put("SYNC_CASE_ORIGIN_DESC", "" + m.getCASE_ORIGIN_DESC());
                // Sent blank; the row's case type description goes under SYNC_CASE_REASON_DESC on
                // the next key instead.
                obj.put("SYNC_CASE_TYPE_DESC", "");
                obj.put("SYNC_CASE_REASON_DESC", "" + m.getCASE_TYPE_DESC());
                obj.put("SYNC_CASE_STATUS_ID", "" + m.getCASE_STATUS_ID());
                // Opened and closed times are read from the row but always sent blank.
                obj.put("SYNC_DATE_TIME_OPENED", "");
                obj.put("SYNC_DATE_TIME_CLOSED", "");
                obj.put("SYNC_ESTIMATE_HOURS", "" + m.getESTIMATE_HOURS());
                obj.put("SYNC_CUST_FLD1", m.getCUSTOM_FIELD1()==null?"":m.getCUSTOM_FIELD1());
                obj.put("SYNC_CUST_FLD2", m.getCUSTOM_FIELD2()==null?"":m.getCUSTOM_FIELD2());
                obj.put("SYNC_CUST_FLD3", m.getCUSTOM_FIELD3()==null?"":m.getCUSTOM_FIELD3());
                // Carries the logged-in username from preferences, not the row's CUSTOM_FIELD4.
                obj.put("SYNC_CUST_FLD4", userId);

                obj.put("SYNC_PRIORITY", ""+ m.getPRIORITY());

                // Assignment is taken from TECH_PERSON_ID, with "" when it is NULL.
                obj.put("SYNC_ASSIGNED_TO", m.getTECHPERSON_ID()==null?"":m.getTECHPERSON_ID());
                obj.put("SYNC_SUBJECT", "" + m.getSUBJECT());
                obj.put("SYNC_DESCRIPTION", "" + m.getDESCRIPTION());

                obj.put("SYNC_INT_COMMENTS", m.getINT_COMMENTS()==null?"":m.getINT_COMMENTS());
                obj.put("SYNC_RESOLUTIONS", m.getRESOLUTIONS()==null?"":m.getRESOLUTIONS());
                obj.put("SYNC_BUG_NUMBER", "" + m.getBUG_NUMBER());
                obj.put("SYNC_UPDATE_USER", "" + m.getUPDATE_USER());
                // In org.json, putting a null value removes the key, so a NULL CREATE_USER leaves
                // SYNC_CREATE_USER out of the object instead of sending it empty; the same holds
                // for the other plain puts below, such as SYNC_REFUND_AMOUNT and
                // SYNC_CLIENT_SIGNATURE.
                obj.put("SYNC_CREATE_USER", m.getCREATE_USER());
                obj.put("SYNC_UPDATE_DATE", "" + m.getUPDATE_DATE());
                obj.put("SYNC_REPORTEDBY", "" + m.getREPORTEDBY());
                obj.put("SYNC_CASE_UPDATE_STATUS", "" + m.getCASE_UPDATE_STATUS());
                obj.put("SYNC_EMAIL", m.getEMAIL()==null?"":m.getEMAIL());
                obj.put("SYNC_PHONE", m.getPHONE()==null?"":m.getPHONE());
                obj.put("SYNC_FLAG", "" + m.getSYNC_FLAG());
                // Refund-paid and money-collected default to N when the column is NULL.
                obj.put("SYNC_IS_REFUND_PAID",m.getIS_REFUND_PAID()==null?"N":m.getIS_REFUND_PAID());
                obj.put("SYNC_IS_MONEY_COLLECTED",m.getIS_MONEY_COLLECTED()==null?"N":m.getIS_MONEY_COLLECTED());

                obj.put("SYNC_ISSUE_TYPE_ID",m.getISSUE_TYPE_ID()==null?"":m.getISSUE_TYPE_ID());
                obj.put("SYNC_CASE_TYPE_ID",m.getPARENT_CASE_TYPE_ID()==null?"":m.getPARENT_CASE_TYPE_ID());
                obj.put("SYNC_LATEST_INT_COMMENTS",m.getRECENT_INTERNAL_COMMENTS());
                obj.put("SYNC_LATEST_RESOLUTIONS",m.getRECENT_RESOLUTION_COMMENTS());
                obj.put("SYNC_REFUND_AMOUNT",m.getREFUND_AMOUNT());
                obj.put("MACHINE_ID",m.getMACHINE_ID());
                obj.put("SYNC_CLIENT_NAME",m.getCLIENT_NAME());
                obj.put("SYNC_CLIENT_SIGNATURE",m.getCLIENT_SIGNATURE());
                // CASE  ID Only For UPDATE
                if (m.getSYNC_FLAG().equals("UP")) {
                    // UP rows carry SYNC_CASE_ID and their stored create date, while any other
                    // flag sends a blank create date and no case id. The flag must be non-null,
                    // because equals is called on it.
                    obj.put("SYNC_CASE_ID", "" + m.getCASE_ID());
                    obj.put("SYNC_CREATE_DATE", "" + m.getCREATE_DATE());
                } else {
                    obj.put("SYNC_CREATE_DATE", "");
                }



                resultArrayCase.put(obj);
            }
            // The body takes the form {"RESULT":{"CASES":[...]}}, with one object per case in
            // cursor order.
            mainObj.put("CASES", resultArrayCase);
            jsonObject.put("RESULT", mainObj);
            Log.e("Case server call:",jsonObject.toString());
            System.out.println("uploadCases"+caseUpdation);
            Log.d("TIMECHECK","APICALL_SYNC PACK JSON DATA - END TIME - "+ Constants.getTime());
            Log.d("TIMECHECK","APICALL_SYNC ASYNC CALL - START TIME - "+ Constants.getTime());
            // Starts the case upload. onPostExecute runs when the task finishes, and nothing here
            // waits for it before the equipment and service uploads start.
            new AsynTaskUpdateCases(transNo,caseUpdation, jsonObject, context, mContext, mContext.getString(R.string.str_case_update_json_parameter),database,listCaseManagement,lastTimeTv,dialog,timeToUploadtoServer) {
                @Override
                protected void onPostExecute(String result) {
                    // The cases made on the phone (negative numbers) go only once the server has taken them.
                    if (isSaved(result)) {
                        Log.d("TIMECHECK","APICALL_SYNC DELETE SPECIFIC - START TIME - "+ Constants.getTime());
                        // Inside the callback, database is this method's parameter, so the deletes
                        // go to the caller's handle, and one transaction covers the whole batch.
                        // Example: a BUG_NUMBER of -17 matches like '-%' and is deleted, while
                        // 1042 does not match and stays.
                        database.beginTransaction();
                        for (CaseManagementModal m : caseList)
                            database.delete("TGSFA_CASE", "BUG_NUMBER like '-%' and BUG_NUMBER=?", new String[]{"" + m.getBUG_NUMBER()});
                        database.setTransactionSuccessful();
                        database.endTransaction();
                        Log.d("TIMECHECK","APICALL_SYNC DELETE SPECIFIC - END TIME - "+ Constants.getTime());
                    }
                    // The base class's handling runs after the deletes, whether or not the reply
                    // counted as saved.
                    super.onPostExecute(result);
                }
            }.execute();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Closed only after every row has been copied into models, so the upload task no longer
        // needs the cursor.
        cur.close();
        // The cases' machines and services go up under the same sync transaction.
        UpdateCaseEquipmentToServer(mContext, context, listCaseManagement, transNo, lastTimeTv, dialog);
        // Each follow-up upload opens its own handle through initDatabaseVariables and reuses the
        // same transNo and dialog.
        UpdateCaseServiceToServer(mContext, context, listCaseManagement, transNo, lastTimeTv, dialog);
    }

    /**
     * Posts changed TGSFA_CASE_EQUIPMENT rows to SetEquiptmentDetails as RESULT.EQUIPTMENTS under
     * the given transNo, and removes rows flagged DE once the reply counts as saved. It has no
     * database parameter, so it works on whatever handle the field holds.
     */
    public void UpdateCaseEquipmentToServer(final Context mContext, final Activity context, final ListView listCaseManagement, final String transNo, final TextView lastTimeTv, final AVLoadingIndicatorDialogForMap dialog) {
        String caseEquipment = Constants.baseURL + "SetEquiptmentDetails";
        ArrayList<Case_Equipment> EquipmentList = new ArrayList<Case_Equipment>();
        new CstomeDateFormatText();
        // Replaces this.database with a newly opened handle; both the cursor below and the
        // callback's delete use the field.
        initDatabaseVariables(mContext);
        // The same non-empty CHANGE_FLAG filter as for cases, so NULL and empty flags are skipped.
        Cursor cur = database.rawQuery("Select * from TGSFA_CASE_EQUIPMENT where CHANGE_FLAG!=''", null);
        cur.moveToFirst();
        if (cur.isAfterLast() == false) {
            do {
                Case_Equipment equipmntSyncModal = new Case_Equipment();

                // These positional reads tie the mapping to the column order of
                // TGSFA_CASE_EQUIPMENT.
                equipmntSyncModal.setEQUIP_REF_NO(cur.getString(0));

                equipmntSyncModal.setCASE_REF_NO(cur.getString(3));
                equipmntSyncModal.setEQUIP_NO(cur.getString(4));
                equipmntSyncModal.setCASE_OWNER(cur.getString(1));
                equipmntSyncModal.setCASE_ID(cur.getString(2));
                equipmntSyncModal.setCUST_ID(cur.getString(5));
                equipmntSyncModal.setEQUIP_TYPE(cur.getString(6));
                equipmntSyncModal.setEQUIP_DESC(cur.getString(7));
                equipmntSyncModal.setEQUIP_MAKE(cur.getString(8));
                equipmntSyncModal.setEQUIP_MODEL(cur.getString(9));
                equipmntSyncModal.setSERIAL_NO(cur.getString(10));
                equipmntSyncModal.setLOCATION(cur.getString(11));
                equipmntSyncModal.setWARRANTY_INFO(cur.getString(12));
                equipmntSyncModal.setVENDOR_PURCHASED(cur.getString(13));
                equipmntSyncModal.setDATE_PURCHASED(cur.getString(14));
                equipmntSyncModal.setSALVAGE_VALUE(cur.getString(15));
                equipmntSyncModal.setOWNERSHIP(cur.getString(16));
                equipmntSyncModal.setQR_CODE(cur.getString(17));
                equipmntSyncModal.setBAR_CODE(cur.getString(18));
                equipmntSyncModal.setIBEACON(cur.getString(19));

                equipmntSyncModal.setCHANGE_FLAG(cur.getString(30));
                equipmntSyncModal.setEQUIP_NO(cur.getString(4));
                equipmntSyncModal.setBUG_NUMBER(cur.getString(31));
                equipmntSyncModal.setCREATE_DATE(cur.getString(26));
                equipmntSyncModal.setUPDATE_DATE(cur.getString(28));
                equipmntSyncModal.setUPDATE_USER(cur.getString(27));
                equipmntSyncModal.setCREATE_USER(cur.getString(25));
                EquipmentList.add(equipmntSyncModal);
            } while (cur.moveToNext());
        }

        try {
            JSONObject jsonObject = new JSONObject();
            JSONObject mainObj = new JSONObject();
            JSONArray resultArrayCase = new JSONArray();

            for (int i = 0; i < EquipmentList.size(); i++) {

                Case_Equipment m = EquipmentList.get(i);
                JSONObject obj = new JSONObject();

                // EQUIPTMENT_REF_NO and SYNC_EQUIP_REF_NO carry the same value.
                obj.put("EQUIPTMENT_REF_NO", m.getEQUIP_REF_NO());
                obj.put("SYNC_TRANS_NO", transNo);
                obj.put("SYNC_EQUIP_REF_NO", m.getEQUIP_REF_NO());
                obj.put("SYNC_CASE_OWNER", m.getCASE_OWNER());
                obj.put("SYNC_CASE_ID", m.getCASE_ID());
                obj.put("SYNC_BUG_NUMBER", m.getCASE_REF_NO());
                obj.put("SYNC_EQUIP_NO", m.getEQUIP_NO());
                obj.put("SYNC_CUST_ID", m.getCUST_ID());
                obj.put("SYNC_EQUIP_TYPE", m.getEQUIP_TYPE());
                obj.put("SYNC_EQUIP_DESC", m.getEQUIP_DESC());
                obj.put("SYNC_EQUIP_MAKE", m.getEQUIP_MAKE());
                obj.put("SYNC_EQUIP_MODEL", m.getEQUIP_MODEL());
                obj.put("SYNC_SERIAL_NO", m.getSERIAL_NO());
                obj.put("SYNC_LOCATION", m.getLOCATION());
                obj.put("SYNC_WARRANTY_INFO", m.getWARRANTY_INFO());
                obj.put("SYNC_VENDOR_PURCHASED", m.getVENDOR_PURCHASED());
                obj.put("SYNC_DATE_PURCHASED", m.getDATE_PURCHASED());
                obj.put("SYNC_SALVAGE_VALUE", m.getSALVAGE_VALUE());
                obj.put("SYNC_OWNERSHIP", m.getOWNERSHIP());
                obj.put("SYNC_QR_CODE", m.getQR_CODE());
                obj.put("SYNC_BAR_CODE", m.getBAR_CODE());
                obj.put("SYNC_IBEACON", m.getIBEACON());

                obj.put("SYNC_FLAG", m.getCHANGE_FLAG());
                // put replaces the value already stored under a key, so SYNC_BUG_NUMBER ends up
                // holding BUG_NUMBER rather than the CASE_REF_NO put earlier; SYNC_EQUIP_NO is
                // also put twice, with the same value.
                obj.put("SYNC_BUG_NUMBER", m.getBUG_NUMBER());
                obj.put("SYNC_EQUIP_NO", m.getEQUIP_NO());
                obj.put("SYNC_UPDATE_DATE", m.getUPDATE_DATE());
                obj.put("SYNC_UPDATE_USER", m.getUPDATE_USER());
                obj.put("SYNC_CREATE_USER", m.getCREATE_USER());


                // IN rows send a blank create date, DE rows send none, and any other flag, such as
                // UP, sends the stored create date. The non-empty filter keeps CHANGE_FLAG
                // non-null, which the equals calls need.
                if (m.getCHANGE_FLAG().equals("IN")) {
                    obj.put("SYNC_CREATE_DATE", "");
                } else if (m.getCHANGE_FLAG().equals("DE")) {
                    // the row goes once the server has taken its deletion
                } else {
                    obj.put("SYNC_CREATE_DATE", "" + m.getCREATE_DATE());
                }

                resultArrayCase.put(obj);
            }
            // The body takes the form {"RESULT":{"EQUIPTMENTS":[...]}}.
            mainObj.put("EQUIPTMENTS", resultArrayCase);
            jsonObject.put("RESULT", mainObj);
            Log.e("Equipment server call:", jsonObject.toString());


            // The database passed here is the field's handle at this moment. In the callback,
            // database is the field again, read only when the callback runs, so by then it can be
            // the later handle opened by UpdateCaseServiceToServer.
            new AsynTaskUpdateCases(transNo, caseEquipment, jsonObject, context, mContext, mContext.getString(R.string.str_case_equipment_update_json_parameter), database,listCaseManagement,lastTimeTv,dialog,timeToUploadtoServer) {
                @Override
                protected void onPostExecute(String result) {
                    // Without a saved reply nothing is removed; on success only rows still flagged
                    // DE are deleted, matched by EQUIP_REF_NO, one statement per row and outside
                    // any transaction.
                    if (isSaved(result))
                        for (Case_Equipment m : EquipmentList)
                            if (m.getCHANGE_FLAG().equals("DE"))
                                database.delete("TGSFA_CASE_EQUIPMENT", "CHANGE_FLAG='DE' and EQUIP_REF_NO=?", new String[]{"" + m.getEQUIP_REF_NO()});
                    super.onPostExecute(result);
                }
            }.execute();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        cur.close();
    }


    /**
     * Posts changed TGSFA_CASE_EQUIP_SERVICE rows to SetServicesDetails as RESULT.SERVICES. Each
     * row carries the parts assigned to its equipment reference and service number, and DE rows
     * are deleted after a saved reply.
     */
    public void UpdateCaseServiceToServer(final Context mContext, final Activity context, final ListView listCaseManagement, final String transNo, final TextView lastTimeTv, final AVLoadingIndicatorDialogForMap dialog) {
        String equipmentService = Constants.baseURL + "SetServicesDetails";
        // Converter used below for service dates that contain a hyphen.
        CstomeDateFormatText cdft = new CstomeDateFormatText();
        ArrayList<CaseService> serviceList = new ArrayList<CaseService>();
        initDatabaseVariables(mContext);
        Cursor cur = database.rawQuery("Select * from TGSFA_CASE_EQUIP_SERVICE where CHANGE_FLAG!=''", null);
        cur.moveToFirst();
        if (cur.isAfterLast() == false) {
            do {
                CaseService caseServiceModal = new CaseService();

                // These positional reads tie the mapping to the column order of
                // TGSFA_CASE_EQUIP_SERVICE.
                caseServiceModal.setSERVICE_REF_NO(cur.getString(12));
                caseServiceModal.setEQUIP_NO(cur.getString(2));
                caseServiceModal.setSR_NO(cur.getString(1));
                caseServiceModal.setSERVICE_DESC(cur.getString(3));
                caseServiceModal.setSERVICE_DATE(cur.getString(4));
                caseServiceModal.setTECH_NOTES(cur.getString(5));
                caseServiceModal.setINTERNAL_NOTES(cur.getString(6));
                caseServiceModal.setEQUIP_REF_NO(cur.getString(0));
                caseServiceModal.setCREATE_DATE(cur.getString(8));
                caseServiceModal.setCHANGE_FLAG(cur.getString(14));
                caseServiceModal.setBUG_NUMBER(cur.getString(15));
                caseServiceModal.setUPDATE_DATE(cur.getString(10));
                caseServiceModal.setUPDATE_USER(cur.getString(9));
                caseServiceModal.setCREATE_USER(cur.getString(7));
                caseServiceModal.setSERVICE_STATUS(cur.getString(11));
                caseServiceModal.setBillRefund(cur.getString(16));
                caseServiceModal.setIsBillRefunded(cur.getString(17));
                caseServiceModal.setMiscPart(cur.getString(18));

                // A new list for each service row, so every CaseService keeps its own parts.
                parts_assignList = new ArrayList<>();

                // Parts are matched on both the service's equipment reference and its SR_NO, which
                // are bound as arguments rather than joined into the SQL text.
                String strQuery = "select * from TGSFA_CASE_CAT_PARTS_ASSIGN where EQUIP_REF_NO=? and SR_NO=?";

                Cursor curParts = database.rawQuery(strQuery, new String[]{String.valueOf(caseServiceModal.getEQUIP_REF_NO()), String.valueOf(caseServiceModal.getSR_NO())});

                curParts.moveToFirst();
                if (curParts.isAfterLast() == false) {

                    do {
                        TGSFA_CASE_CAT_PARTS_ASSIGN obj = new TGSFA_CASE_CAT_PARTS_ASSIGN();
                        obj.setEQUIP_REF_NO(caseServiceModal.getEQUIP_REF_NO());
                        obj.setSR_NO(caseServiceModal.getSR_NO());

                        // The category is read as an integer and stored as text; for example 7
                        // becomes "7".
                        obj.setPARTS_CATEGORY_ID(String.valueOf(curParts.getInt(curParts.getColumnIndex("PARTS_CATEGORY_ID"))));
                        obj.setEQUIPMENT_PARTS_ID(curParts.getString(curParts.getColumnIndex("EQUIPMENT_PARTS_ID")));
                        // Each part takes the create user and date of its service row, not of the
                        // parts table.
                        obj.setCREATE_USER(caseServiceModal.getCREATE_USER());
                        obj.setCREATE_DATE(caseServiceModal.getCREATE_DATE());
                        // Parts with an empty id are dropped; the id must not be NULL, because
                        // isEmpty is called on it.
                        if (!obj.getEQUIPMENT_PARTS_ID().isEmpty())
                            parts_assignList.add(obj);

                    } while (curParts.moveToNext());
                }
                // Closed inside the service loop, so at most one parts cursor is open at a time.
                curParts.close();
                caseServiceModal.setParts_assignList(parts_assignList);

                serviceList.add(caseServiceModal);
            } while (cur.moveToNext());
        }

        try {
            JSONObject jsonObject = new JSONObject();
            JSONObject mainObj = new JSONObject();
            JSONArray resultArrayCase = new JSONArray();

            for (int i = 0; i < serviceList.size(); i++) {

                CaseService m = serviceList.get(i);
                JSONObject obj = new JSONObject();

                obj.put("SERVICE_REF_NO", m.getSERVICE_REF_NO());
                obj.put("SYNC_TRANS_NO", transNo);
                obj.put("SYNC_EQUIP_REF_NO", m.getEQUIP_REF_NO());
                obj.put("SYNC_EQUIP_NO", m.getEQUIP_NO());
                obj.put("SYNC_EQUIP_TYPE", m.getEQUIP_TYPE());
                obj.put("SYNC_EQUIP_DESC", "");
                obj.put("SYNC_SERVICE_DESC", m.getSERVICE_DESC());
                // Dates containing a hyphen go through getYMDHMStoMDY1 before sending, and any
                // other form is sent as stored. SERVICE_DATE must be non-null here.
                if (m.getSERVICE_DATE().contains("-")) {
                    obj.put("SYNC_SERVICE_DATE", cdft.getYMDHMStoMDY1(m.getSERVICE_DATE()));
                } else {
                    obj.put("SYNC_SERVICE_DATE", m.getSERVICE_DATE());
                }
                obj.put("SYNC_SERVICE_STATUS", m.getSERVICE_STATUS());
                // The five custom fields and SYNC_EQUIP_DESC are always sent blank.
                obj.put("SYNC_CUST_FLD1", "");
                obj.put("SYNC_CUST_FLD2", "");
                obj.put("SYNC_CUST_FLD3", "");
                obj.put("SYNC_CUST_FLD4", "");
                obj.put("SYNC_CUST_FLD5", "");
                obj.put("SYNC_SR_NO", m.getSR_NO());
                obj.put("SYNC_TECH_NOTES", m.getTECH_NOTES());
                obj.put("SYNC_INTERNAL_NOTES", m.getINTERNAL_NOTES());
                obj.put("SYNC_BUG_NUMBER", m.getBUG_NUMBER());
                obj.put("SYNC_UPDATE_DATE", m.getUPDATE_DATE());
                obj.put("SYNC_UPDATE_USER", m.getUPDATE_USER());
                obj.put("SYNC_CREATE_USER", m.getCREATE_USER());
                obj.put("SYNC_BILL_REFUND", m.getBillRefund());
                obj.put("SYNC_IS_BILL_COLLECT", m.getIsBillRefunded());
                obj.put("SYNC_MISC_PARTS", m.getMiscPart());
                // The service's parts list is serialized by GsonHelper.convertToJSON and sent
                // under this single key.
                obj.put("SYNC_PART_ASSIGN", GsonHelper.convertToJSON(m.getParts_assignList()));

                obj.put("SYNC_FLAG", m.getCHANGE_FLAG());
                // UP sends the stored create date, DE sends none, and any other flag sends a blank
                // one, the opposite default of the equipment upload, where unrecognised flags send
                // the date.
                if (m.getCHANGE_FLAG().equals("UP"))
                    obj.put("SYNC_CREATE_DATE", "" + m.getCREATE_DATE());
                else if (m.getCHANGE_FLAG().equals("DE")) {
                    // the row goes once the server has taken its deletion
                } else {
                    obj.put("SYNC_CREATE_DATE", "");
                }

                resultArrayCase.put(obj);
            }
            // The body takes the form {"RESULT":{"SERVICES":[...]}}.
            mainObj.put("SERVICES", resultArrayCase);
            jsonObject.put("RESULT", mainObj);
            String responseBody = jsonObject.toString();
            System.out.println("SERVICES responseBody: " + responseBody);

            // As in the equipment upload, the callback's database is the field, read when the
            // callback runs.
            new AsynTaskUpdateCases(transNo, equipmentService, jsonObject, context, mContext, mContext.getString(R.string.str_case_service_update_json_parameter), database,listCaseManagement,lastTimeTv,dialog,timeToUploadtoServer) {
                @Override
                protected void onPostExecute(String result) {
                    // On a saved reply, rows still flagged DE are deleted by SR_NO alone, so two
                    // DE rows that share SR_NO 5 under different equipment would both go.
                    if (isSaved(result))
                        for (CaseService m : serviceList)
                            if (m.getCHANGE_FLAG().equals("DE"))
                                database.delete("TGSFA_CASE_EQUIP_SERVICE", "CHANGE_FLAG='DE' and SR_NO=?", new String[]{"" + m.getSR_NO()});
                    super.onPostExecute(result);
                }
            }.execute();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        cur.close();

    }

    // An upload is taken when the server's reply says SUCCESS "0".
    private static boolean isSaved(String reply) {
        // A null reply, text that is not JSON, or a missing RESULT or SUCCESS all land in the
        // catch and count as not saved. Example: {"RESULT":{"SUCCESS":"0"}} is saved and
        // {"RESULT":{"SUCCESS":"1"}} is not; a numeric 0 also passes, because getString turns it
        // into text.
        try {
            return "0".equals(new JSONObject(reply).getJSONObject("RESULT").getString("SUCCESS"));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Builds a new DataBaseHelper for DB_NAME on every call and stores the handle from
     * openDataBase in the field, replacing the previous helper and handle. getWritableDatabase
     * runs first and its result is not kept; if the opened handle reports itself closed,
     * openDataBase is called once more.
     */
    private void initDatabaseVariables(Context mContext){
        dbOpenHelper = new DataBaseHelper(mContext, DB_NAME);
        dbOpenHelper.getWritableDatabase();
        this.database = dbOpenHelper.openDataBase();
        if (!database.isOpen()) {
            this.database = dbOpenHelper.openDataBase();
        }
    }

    /**
     * Sends the same GetSyncTransNo request as saveTrans_Number, without the timing logs. Offline
     * it only shows the toast and leaves HomeActivity.isSyncProcess unchanged.
     */
    public void saveTrans_Number1(final Activity context, final Context mContext, final SQLiteDatabase database, final ListView listCaseManagement, final TextView lastTimeTv) {
        this.mContext = mContext;
        userDEtails(context,mContext);
        String url = Constants.baseURL + "GetSyncTransNo?"+ commonArguments;
        if (context != null && isNetworkAvailable()){
            dialog = new AVLoadingIndicatorDialogForMap(context);
            dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
            dialog.getWindow().setDimAmount(0.0f);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
        if (isNetworkAvailable()) {

            JsonObjectRequest stringRequest = new JsonObjectRequest(url,null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            GsonHelper.Initialize();
                            API_Response res = GsonHelper.gson.fromJson(response.toString(), API_Response.class);
                            // Continues in UpdateCaseToServer, not UpdateCaseToServer1, so the
                            // equipment and service uploads follow the cases here too.
                            UpdateCaseToServer(CaseUpdateManagementToServer.this.mContext, context, database, listCaseManagement, res.getRESULT().getSYNC_TRANS_NO(), lastTimeTv, dialog);

                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            try {
                                if(dialog!=null){
                                    dialog.dismiss();
                                }
                                Log.i(TAG, "Error " + error);
                                // The caller's database is closed on failure, as in
                                // saveTrans_Number.
                                database.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
            AppSingleton.getInstance(mContext).addToRequestQueue(stringRequest,"GET_SYNC_TRANSNO");
        } else {
            Toast.makeText(mContext, "Please Connect internet and try", Toast.LENGTH_SHORT).show();

        }

    }
    /**
     * Reads, packs and uploads cases exactly as UpdateCaseToServer does, minus the logging, and
     * applies the same post-success deletes; it does not start the equipment or service uploads.
     */
    public void UpdateCaseToServer1(final Context mContext,Activity context,final SQLiteDatabase database,final ListView listCaseManagement,final String transNo,final TextView lastTimeTv,final AVLoadingIndicatorDialogForMap dialog) {
        String caseUpdation = Constants.baseURL + "SetCaseDetailValues_V2";
        ArrayList<CaseManagementModal> caseList = new ArrayList<CaseManagementModal>();
        initDatabaseVariables(mContext);
        // The case query runs on the caller's handle, which replaces the one just opened.
        this.database = database;
        String sql = "Select * from TGSFA_CASE where CHANGE_FLAG!=''";
        Cursor cur = this.database.rawQuery(sql, null);
        cur.moveToFirst();
        if (cur.isAfterLast() == false) {
            do {

                CaseManagementModal caseSyncModal = new CaseManagementModal();
                // The same positional mapping as in UpdateCaseToServer, so a change to TGSFA_CASE
                // columns has to be made in both places.
                caseSyncModal.setCASE_DATE(cur.getString(45));
                caseSyncModal.setCASE_REF_NO(cur.getString(36));
                caseSyncModal.setACCOUNT_NAME(cur.getString(46));
                caseSyncModal.setCONTACT_NAME(cur.getString(47));
                caseSyncModal.setCITY(cur.getString(38));
                caseSyncModal.setCASE_OWNER(cur.getString(0));
                caseSyncModal.setCONTACT_ID(cur.getString(3));
                caseSyncModal.setCONTACT_OWNER(cur.getString(2));
                caseSyncModal.setACCOUNT_OWNER(cur.getString(4));
                caseSyncModal.setACCOUNT_ID(cur.getString(5));
                caseSyncModal.setCASE_ORIGIN_DESC(cur.getString(13));
                caseSyncModal.setCASE_STATUS_ID(cur.getString(8));
                caseSyncModal.setDATE_TIME_OPENED(cur.getString(9));
                caseSyncModal.setDATE_TIME_CLOSED(cur.getString(10));
                caseSyncModal.setESTIMATE_HOURS(cur.getString(31));
                caseSyncModal.setASSIGNED_TO(cur.getString(24));
                caseSyncModal.setPROJECT_ID(cur.getString(15));
                caseSyncModal.setSUBJECT(cur.getString(17));
                caseSyncModal.setDESCRIPTION(cur.getString(20));
                caseSyncModal.setINT_COMMENTS(cur.getString(21));
                caseSyncModal.setRESOLUTIONS(cur.getString(30));
                caseSyncModal.setSYNC_FLAG(cur.getString(50));
                caseSyncModal.setPRIORITY(cur.getString(12));
                caseSyncModal.setCASE_TYPE_DESC(cur.getString(6));
                caseSyncModal.setCUSTOM_FIELD1(cur.getString(53));
                caseSyncModal.setCUSTOM_FIELD2(cur.getString(54));
                caseSyncModal.setCUSTOM_FIELD3(cur.getString(55));
                caseSyncModal.setCUSTOM_FIELD4(cur.getString(56));
                caseSyncModal.setBUG_NUMBER(cur.getString(14));
                caseSyncModal.setUPDATE_DATE(cur.getString(29));
                caseSyncModal.setCASE_ID(cur.getString(1));
                caseSyncModal.setCREATE_DATE(cur.getString(27));
                caseSyncModal.setCREATE_USER(cur.getString(26));
                caseSyncModal.setUPDATE_USER(cur.getString(28));
                caseSyncModal.setREPORTEDBY(cur.getString(cur.getColumnIndex("REPORTEDBY")));
                caseSyncModal.setCASE_UPDATE_STATUS(cur.getString(59));
                caseSyncModal.setOPEN_FROM(cur.getString(cur.getColumnIndex("OPEN_FROM")));
                caseSyncModal.setREPORTED_BY(cur.getString(cur.getColumnIndex("REPORTED_BY")));
                caseSyncModal.setCASE_CREATED_BY(cur.getString(cur.getColumnIndex("CASE_CREATED_BY")));
                caseSyncModal.setCUSTOMER_ADDRESS(cur.getString(cur.getColumnIndex("CUSTOMER_ADDRESS")));
                caseSyncModal.setCUSTOMER_NAME(cur.getString(cur.getColumnIndex("CUSTOMER_NAME")));
                caseSyncModal.setAREA(cur.getString(cur.getColumnIndex("AREA")));
                caseSyncModal.setMACHINE_DETAILS(cur.getString(cur.getColumnIndex("MACHINE_DETAILS")));
                caseSyncModal.setEMAIL(cur.getString(43));
                caseSyncModal.setPHONE(cur.getString(42));
                caseSyncModal.setIS_REFUND_PAID(cur.getString(cur.getColumnIndex("IS_REFUND_PAID")));
                caseSyncModal.setIS_MONEY_COLLECTED(cur.getString(cur.getColumnIndex("IS_MONEY_COLLECTED")));
                caseSyncModal.setISSUE_TYPE_ID(cur.getString(cur.getColumnIndex("ISSUE_TYPE_ID")));
                caseSyncModal.setISSUE_TYPE(cur.getString(cur.getColumnIndex("ISSUE_TYPE")));
                caseSyncModal.setPARENT_CASE_TYPE_ID(cur.getString(cur.getColumnIndex("PARENT_CASE_TYPE_ID")));
                caseSyncModal.setPARENT_CASE_TYPE(cur.getString(cur.getColumnIndex("PARENT_CASE_TYPE")));
                caseSyncModal.setRECENT_INTERNAL_COMMENTS(cur.getString(cur.getColumnIndex("INTERNAL_COMMENTS")));
                caseSyncModal.setRECENT_RESOLUTION_COMMENTS(cur.getString(cur.getColumnIndex("RESOLUTION_COMMENTS")));
                caseSyncModal.setREFUND_AMOUNT(cur.getString(cur.getColumnIndex("REFUND_AMOUNT")));
                caseSyncModal.setMACHINE_ID(cur.getString(cur.getColumnIndex("MACHINE_ID")));
                caseSyncModal.setTECH_PERSON(cur.getString(cur.getColumnIndex("TECH_PERSON")));
                caseSyncModal.setTECHPERSON_ID(cur.getString(cur.getColumnIndex("TECH_PERSON_ID")));
                caseSyncModal.setSPECIAL_INSTRUCTION(cur.getString(cur.getColumnIndex("SPECIAL_INSTRUCTION")));
                caseSyncModal.setCLIENT_NAME(cur.getString(cur.getColumnIndex("CLIENT_NAME")));
                caseSyncModal.setCLIENT_SIGNATURE(cur.getString(cur.getColumnIndex("CLIENT_SIGNATURE")));
                caseList.add(caseSyncModal);
            } while (cur.moveToNext());
        }
        try {
            JSONObject jsonObject = new JSONObject();
            JSONObject mainObj = new JSONObject();
            JSONArray resultArrayCase = new JSONArray();

            for (int i = 0; i < caseList.size(); i++) {

                CaseManagementModal m = caseList.get(i);
                JSONObject obj = new JSONObject();
                // The field rules match UpdateCaseToServer: ternaries send "" for NULL,
                // concatenation sends the text null, and plain puts of null drop the key.
                obj.put("CASE_REF_NO", m.getCASE_REF_NO());
                obj.put("SYNC_CASE_OWNER", m.getCASE_OWNER());
                obj.put("SYNC_CONTACT_OWNER", m.getCONTACT_OWNER() == null ? "" : m.getCONTACT_OWNER());
                obj.put("SYNC_TRANS_NO", transNo);
                obj.put("SYNC_CONTACT_ID", m.getCONTACT_ID() == null ? "" : m.getCONTACT_ID());
                obj.put("SYNC_ACCOUNT_OWNER", "" + m.getACCOUNT_OWNER());
                obj.put("SYNC_ACCOUNT_ID", "" + m.getACCOUNT_ID());
                obj.put("SYNC_CASE_ORIGIN_DESC", "" + m.getCASE_ORIGIN_DESC());
                obj.put("SYNC_CASE_TYPE_DESC", "");
                obj.put("SYNC_CASE_REASON_DESC", "" + m.getCASE_TYPE_DESC());
                obj.put("SYNC_CASE_STATUS_ID", "" + m.getCASE_STATUS_ID());
                obj.put("SYNC_DATE_TIME_OPENED", "");
                obj.put("SYNC_DATE_TIME_CLOSED", "");
                obj.put("SYNC_ESTIMATE_HOURS", "" + m.getESTIMATE_HOURS());
                obj.put("SYNC_CUST_FLD1", m.getCUSTOM_FIELD1()==null?"":m.getCUSTOM_FIELD1());
                obj.put("SYNC_CUST_FLD2", m.getCUSTOM_FIELD2()==null?"":m.getCUSTOM_FIELD2());
                obj.put("SYNC_CUST_FLD3", m.getCUSTOM_FIELD3()==null?"":m.getCUSTOM_FIELD3());
                obj.put("SYNC_CUST_FLD4", userId);
                obj.put("SYNC_PRIORITY", ""+ m.getPRIORITY());
                obj.put("SYNC_ASSIGNED_TO", m.getTECHPERSON_ID()==null?"":m.getTECHPERSON_ID());
                obj.put("SYNC_SUBJECT", "" + m.getSUBJECT());
                obj.put("SYNC_DESCRIPTION", "" + m.getDESCRIPTION());

                obj.put("SYNC_INT_COMMENTS", m.getINT_COMMENTS()==null?"":m.getINT_COMMENTS());
                obj.put("SYNC_RESOLUTIONS", m.getRESOLUTIONS()==null?"":m.getRESOLUTIONS());
                obj.put("SYNC_BUG_NUMBER", "" + m.getBUG_NUMBER());
                obj.put("SYNC_UPDATE_USER", "" + m.getUPDATE_USER());
                obj.put("SYNC_CREATE_USER", m.getCREATE_USER());
                obj.put("SYNC_UPDATE_DATE", "" + m.getUPDATE_DATE());
                obj.put("SYNC_REPORTEDBY", "" + m.getREPORTEDBY());
                obj.put("SYNC_CASE_UPDATE_STATUS", "" + m.getCASE_UPDATE_STATUS());
                obj.put("SYNC_EMAIL", m.getEMAIL()==null?"":m.getEMAIL());
                obj.put("SYNC_PHONE", m.getPHONE()==null?"":m.getPHONE());
                obj.put("SYNC_FLAG", "" + m.getSYNC_FLAG());
                obj.put("SYNC_IS_REFUND_PAID",m.getIS_REFUND_PAID()==null?"N":m.getIS_REFUND_PAID());
                obj.put("SYNC_IS_MONEY_COLLECTED",m.getIS_MONEY_COLLECTED()==null?"N":m.getIS_MONEY_COLLECTED());

                obj.put("SYNC_ISSUE_TYPE_ID",m.getISSUE_TYPE_ID()==null?"":m.getISSUE_TYPE_ID());
                obj.put("SYNC_CASE_TYPE_ID",m.getPARENT_CASE_TYPE_ID()==null?"":m.getPARENT_CASE_TYPE_ID());
                obj.put("SYNC_LATEST_INT_COMMENTS",m.getRECENT_INTERNAL_COMMENTS());
                obj.put("SYNC_LATEST_RESOLUTIONS",m.getRECENT_RESOLUTION_COMMENTS());
                obj.put("SYNC_REFUND_AMOUNT",m.getREFUND_AMOUNT());
                obj.put("MACHINE_ID",m.getMACHINE_ID());
                obj.put("SYNC_CLIENT_NAME",m.getCLIENT_NAME());
                obj.put("SYNC_CLIENT_SIGNATURE",m.getCLIENT_SIGNATURE());
                // CASE  ID Only For UPDATE
                if (m.getSYNC_FLAG().equals("UP")) {
                    // The same rule as the main upload: only UP rows carry the server case id and
                    // the stored create date.
                    obj.put("SYNC_CASE_ID", "" + m.getCASE_ID());
                    obj.put("SYNC_CREATE_DATE", "" + m.getCREATE_DATE());
                }  else {
                    obj.put("SYNC_CREATE_DATE", "");
                }

                resultArrayCase.put(obj);
            }
            mainObj.put("CASES", resultArrayCase);
            jsonObject.put("RESULT", mainObj);
            String responseBodyCase = jsonObject.toString();
            // Posts to the same SetCaseDetailValues_V2 endpoint, with the same JSON parameter name
            // and transNo as the main case upload.
            new AsynTaskUpdateCases(transNo,caseUpdation, jsonObject, context, mContext, mContext.getString(R.string.str_case_update_json_parameter),database,listCaseManagement,lastTimeTv,dialog,timeToUploadtoServer) {
                @Override
                protected void onPostExecute(String result) {
                    if (isSaved(result)) {
                        // database is this method's parameter, and every case whose BUG_NUMBER
                        // starts with a minus sign is deleted in one transaction once the reply
                        // counts as saved.
                        database.beginTransaction();
                        for (CaseManagementModal m : caseList)
                            database.delete("TGSFA_CASE", "BUG_NUMBER like '-%' and BUG_NUMBER=?", new String[]{"" + m.getBUG_NUMBER()});
                        database.setTransactionSuccessful();
                        database.endTransaction();
                    }
                    super.onPostExecute(result);
                }
            }.execute();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Closed after the upload task has been started; the task works from the models built out
        // of the cursor.
        cur.close();
    }

}
