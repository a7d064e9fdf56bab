/*
 * Uploads delivery records changed on the device to the server's SetDeliveryDetails endpoint and
 * then starts a fresh delivery sync. savePackSlips first checks for a network, then userDEtails
 * reads credentials from the default shared preferences, and UpdateDeliveryDeatils opens the
 * database and gathers master rows marked "UP" with their detail lines. It serializes them as
 * "PACKSLIPS" JSON and CallAPI_UploadData posts them. The async callback hands the reply to
 * Call_Service, which writes the returned values back into TGIN_DELIVERY_MAST in one transaction
 * and always ends by running DeliveryManagementSyncData. Instance fields carry state between these
 * steps, so userDEtails must run before UpdateDeliveryDeatils, and savePackSlips must set the
 * activity and views before any callback fires.
 */
package com.jalnevo.customclass;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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

import com.jalnevo.AVLoadingIndicatorDialogForMap;
import com.jalnevo.DataBaseHelper;
import com.jalnevo.Helper.DB_Helper.DataBaseManagement;
import com.jalnevo.Helper.GsonHelper;
import com.jalnevo.Helper.REST_APIResult;
import com.jalnevo.Helper.UploadHelper.UploadBaseReq;
import com.jalnevo.Helper.UploadHelper.UploadDataFormat;
import com.jalnevo.HomeActivity;
import com.jalnevo.constants.Constants;
import com.jalnevo.modal.DeliverySyncResponse;
import com.jalnevo.modal.Table_models.Delivery_Related.TGIN_DELIVERY_DETL;
import com.jalnevo.modal.Table_models.Delivery_Related.TGIN_DELIVERY_MAST;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.protocol.HTTP;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds per-upload state (credentials, open database, views) in instance fields, so one instance
 * serves one upload started through savePackSlips.
 */
public class DeliveryUpdateManagementToServer {
    private static final String DB_NAME = Constants.DB_NAME;
    String userId = "";
    String password = "";
    String updated_Date = "";
    String company = "";
    String currentDateandTime = "";
    private Context mContext;
    private Activity mActivity;
    private SQLiteDatabase database;
    private ListView mDM_ListView;
    private TextView lastTimeTv;
    private SharedPreferences preferenceShare;
    private UploadBaseReq uploadBaseReq;
    private File signatureFile;
    private ArrayList<TGIN_DELIVERY_DETL> packList_items;
    private DeliveryManagementData deliveryManagementData;
    private AsyncHttpClient client;
    private String Tag = "UpdateDMToServer";
    /**
     * Query string "userName=...&userPassword=...&companyAcro=..." built in userDEtails and
     * appended to the endpoint URL.
     */
    private String commonArguments;
    /**
     * Starts false and is not set elsewhere in this class, so userDEtails takes the date-parsing
     * branch.
     */
    private boolean flag = false;
    private AVLoadingIndicatorDialogForMap AVdialog;
    private DataBaseManagement dataBaseManagement;
    DataBaseHelper dbOpenHelper;
    /**
     * Filled only from the first entry of the server's "Delivery Responce" array when SUCCESS is
     * "0". Being static, they are shared by all instances and keep their previous values when a
     * reply fails to parse or reports another status.
     */
    public static String invoiceNo = "",ImageURL="",billAddress = "",shipAddress = "",packSlipNo = "",route = "",
            termsID = "",CustPONo = "",accountsManager = "",subTotal = "",taxAmount = "",
            sugarTaxAmount = "",totalAmount = "";


    /**
     * Entry point: the activity, context, list view and label are kept because Call_Service passes
     * them to the follow-up sync after the HTTP reply arrives.
     */
    public void savePackSlips(Activity acti, Context cont, ListView mDM_ListView, TextView lastTimeTv) {

        mActivity = acti;
        mContext = cont;
        this.mDM_ListView = mDM_ListView;
        this.lastTimeTv = lastTimeTv;
        ConnectivityManager nt = (ConnectivityManager) acti.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = nt.getActiveNetworkInfo();
        // With no active network only the retry dialog is shown; nothing is read from the database
        // or posted.
        if (networkInfo == null) {
            checkInternetConnection(acti);
        } else {
            userDEtails(acti);
            String PackListHdrData = (UpdateDeliveryDeatils(acti));
            // Created after UpdateDeliveryDeatils because that call opens the database this object
            // is given; building it earlier would pass a null database.
            deliveryManagementData = new DeliveryManagementData(mContext, preferenceShare, database, Tag);
            // An empty payload skips the post, so in that case Call_Service and the follow-up sync
            // never run.
            if (!PackListHdrData.isEmpty()) {
                CallAPI_UploadData(Constants.baseURL + "SetDeliveryDetails?" + commonArguments, "SET_DELIVERY_DETAILS", PackListHdrData, signatureFile);
            }
        }
    }



    /**
     * Loads the saved username, password, last sync time and company name; a missing key yields an
     * empty string rather than null.
     */
    public void userDEtails(Activity acti) {

        preferenceShare = PreferenceManager.getDefaultSharedPreferences(acti);
        userId = preferenceShare.getString("username", "");
        password = preferenceShare.getString("password", "");
        updated_Date = preferenceShare.getString("ServerPhoneSyncDateTime_DM", "");
        company = preferenceShare.getString("companyname", "");
        // Because flag is false, the stored sync time is parsed with the "MM/dd/yyyy hh:mm:ss"
        // pattern instead of being URL-encoded.
        if (flag) {
            Log.i(Tag,"DeliveryManagementSyncData"+updated_Date.toString());
            updated_Date = Uri.encode(updated_Date);
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss");
            Date today_date = null;
            // A stored value that does not match, such as an empty string on first run, throws
            // ParseException, which is only printed; updated_Date keeps its raw value.
            try {
                today_date = sdf.parse(updated_Date);
                sdf = new SimpleDateFormat("MM/dd/yyyy");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        Log.i(Tag,"DeliveryUpdateManagementToServer  Updated_Date is : "+updated_Date.toString());
        // Each value is URL-encoded, so a username "a b" is sent as "a%20b" and characters like &
        // cannot split the query.
        commonArguments = "userName=" + Uri.encode(userId) + "&userPassword=" + Uri.encode(password) + "&companyAcro=" + Uri.encode(company);
        // The same credentials also travel unencoded inside the JSON body through this request
        // object, which UpdateDeliveryDeatils passes to getUploadData.
        uploadBaseReq = new UploadBaseReq();
        uploadBaseReq.setUSERNAME(userId);
        uploadBaseReq.setUSERPASSWORD(password);
        uploadBaseReq.setCOMPANYACRO(company);
    }



    /**
     * Opens the app database through DataBaseHelper and tries opening once more if the first
     * handle is not open.
     */
    private void initDatabaseVariables(Activity acti) {
        dbOpenHelper = new DataBaseHelper(acti, DB_NAME);
        database = dbOpenHelper.openDataBase();
        if (!database.isOpen()) {
            database = dbOpenHelper.openDataBase();
        }
        dataBaseManagement = new DataBaseManagement(database);
    }

    /**
     * Returns the detail lines of one delivery master, matched on both PACK_SLIP_NO and ORDER_NO
     * and ordered by SR_NO; no matching rows gives an empty list, not null.
     */
    private List<TGIN_DELIVERY_DETL> getPackListItems(TGIN_DELIVERY_MAST Mast) {
        // The field is replaced on every call, so it only ever holds the lines of the last master
        // processed.
        packList_items = null;
        packList_items = new ArrayList<TGIN_DELIVERY_DETL>();
        TGIN_DELIVERY_DETL mDeliveryDetails = new TGIN_DELIVERY_DETL();
        Cursor c = dataBaseManagement.GetDataFromDB(mDeliveryDetails.getClass().getSimpleName(), new String[]{}, dataBaseManagement.GetSelectionClause(new String[]{"PACK_SLIP_NO", "ORDER_NO"}), new String[]{Mast.getPACK_SLIP_NO(), Mast.getORDER_NO()}, "SR_NO", "");
        if (c.getCount() > 0) {
            c.moveToFirst();
            if (!c.isAfterLast()) {
                do {
                    mDeliveryDetails = new TGIN_DELIVERY_DETL();
                    // Copies each cursor column into the public field with the same name; fields
                    // with no matching column keep their defaults.
                    for (Field field : mDeliveryDetails.getClass().getFields()) {
                        try {
                            if (!field.getName().equals("serialVersionUID") && !field.getName().equals("$change")) {
                                int columnIndex = c.getColumnIndex(field.getName());
                                if (columnIndex != -1) {
                                    // IS_DELIVERABLE is stored as text and becomes a boolean:
                                    // "true" in any letter case gives true, any other text gives
                                    // false.
                                    if (field.getName().equalsIgnoreCase("IS_DELIVERABLE")) {
                                        if (c.getString(columnIndex).equalsIgnoreCase("true")) {
                                            field.set(mDeliveryDetails, true);
                                        } else {
                                            field.set(mDeliveryDetails, false);
                                        }
                                    } else {
                                        // Every other mapped field is assigned the column's string
                                        // value.
                                        field.set(mDeliveryDetails, c.getString(columnIndex));
                                    }
                                }
                            }
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                    }
                    packList_items.add(mDeliveryDetails);
                } while (c.moveToNext());
            }
        }
        // The cursor is closed on every path that reaches here, including the empty result.
        c.close();
        return packList_items;
    }

    /**
     * Builds the upload JSON from every TGIN_DELIVERY_MAST row whose CHANGE_FLAG is "UP"; rows
     * come back in whatever order the query returns them.
     */
    public String UpdateDeliveryDeatils(Activity acti) {
        initDatabaseVariables(acti);
        TGIN_DELIVERY_MAST deliveryMast = new TGIN_DELIVERY_MAST();
        ArrayList<TGIN_DELIVERY_MAST> deliveryMast_list = new ArrayList<TGIN_DELIVERY_MAST>();
        Cursor c = dataBaseManagement.GetDataFromDB(deliveryMast.getClass().getSimpleName(), new String[]{}, dataBaseManagement.GetSelectionClause(new String[]{"CHANGE_FLAG"}), new String[]{"UP"}, "", "");

        if (c.getCount() > 0) {
            c.moveToFirst();
            if (!c.isAfterLast()) {
                do {
                    deliveryMast = new TGIN_DELIVERY_MAST();
                    // Same reflective column-to-field copy as getPackListItems, but every field is
                    // set as a string.
                    for (Field field : deliveryMast.getClass().getFields()) {
                        try {
                            if (!field.getName().equals("serialVersionUID") && !field.getName().equals("$change")) {
                                int columnIndex = c.getColumnIndex(field.getName());
                                if (columnIndex != -1) {
                                    field.set(deliveryMast, c.getString(columnIndex));
                                }
                            }
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                    }
                     deliveryMast_list.add(deliveryMast);
                } while (c.moveToNext());
            }
        }
        c.close();

        // A master with null or empty CREATE_INVOICE is sent with no items, zero totals, CRV and
        // tax, and CREATE_INVOICE "N"; any other master carries its detail lines.
        for(TGIN_DELIVERY_MAST dlv_Mast:deliveryMast_list){
            if(dlv_Mast.getCREATE_INVOICE()==null||dlv_Mast.getCREATE_INVOICE().isEmpty()) {
                dlv_Mast.setITEMS(new ArrayList<TGIN_DELIVERY_DETL>());
                dlv_Mast.setTOTAL_AMOUNT("0");
                dlv_Mast.setCRV_AMOUNT("0");
                dlv_Mast.setTAX("0");
                dlv_Mast.setCREATE_INVOICE("N");
            }else {
                dlv_Mast.setITEMS(getPackListItems(dlv_Mast));
            }
        }
        UploadDataFormat uploadReq_Format = new UploadDataFormat();
        // Needs uploadBaseReq, so userDEtails must have run before this call.
        return uploadReq_Format.getUploadData("PACKSLIPS", deliveryMast_list, uploadBaseReq);
    }

    /**
     * Posts the JSON body to the given URL and sends the reply, success or failure, to
     * Call_Service under the CallingFor key.
     */
    public void CallAPI_UploadData(String url, final String CallingFor, String postCallParams, File signature_file) {

        // the query string carries the user's credentials, so it is left out of the log
        String loggedUrl = (url != null && url.contains("?")) ? url.substring(0, url.indexOf('?')) : url;
        Log.i(Tag, "Calling Encoded Url" + " for " + CallingFor + " is : " + loggedUrl);
        // A new client is created for every call, with a 50-second timeout (50 * 1000 ms).
        client = new AsyncHttpClient();
        client.setTimeout(50*1000);
        ConnectivityManager nt = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = nt.getActiveNetworkInfo();
        // Connectivity is checked again, because this method can be called apart from
        // savePackSlips.
        if (networkInfo == null) {
            checkInternetConnection(mActivity);
        } else {
            StringEntity stringEntity = null;
            try {
                stringEntity = new StringEntity(postCallParams.toString());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Marks the body as JSON for the server.
            stringEntity.setContentType(new BasicHeader(HTTP.CONTENT_TYPE,
                    "application/json"));
            System.out.println(stringEntity.toString());
            System.out.println("TESTING SAM 123");
            client.post(mActivity, url, stringEntity, "application/json", new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(String response) {

                    System.out.println("Response111->");
                    System.out.println(response);
                    // Call_Service runs before the static fields below are filled, and its finally
                    // block has already started the follow-up sync by then.
                    Call_Service(response, CallingFor);
                    JSONObject jo = null;
                    try {
                        jo = new JSONObject(response.toString());
                        JSONObject jsonObject_result = jo.getJSONObject("RESULT");
                        String success = jsonObject_result.getString("SUCCESS");
                        // Only a SUCCESS value of "0" fills the static invoice fields; any other
                        // value leaves them as they were.
                        if (success.equals("0")) {
                            JSONObject jsonObject_Resp = jsonObject_result.getJSONObject("MESSAGE");
                            JSONArray jsonArray_Resp = jsonObject_Resp.getJSONArray("Delivery Responce");
                            // Only element 0 is read, so when several pack slips are uploaded the
                            // statics describe the first one the server lists.
                            JSONObject innerJsonObject_Resp = jsonArray_Resp.getJSONObject(0);
                            String process_info = innerJsonObject_Resp.getString("PROCESS_INFO");
                            invoiceNo =innerJsonObject_Resp.getString("INVOICE_NO");
                            ImageURL=innerJsonObject_Resp.getString("IMAGENAME");
                            billAddress=innerJsonObject_Resp.getString("BILL_ADDRESS");
                            shipAddress=innerJsonObject_Resp.getString("SHIP_ADDRESS");
                            packSlipNo=innerJsonObject_Resp.getString("PACK_SLIP_NO");
                            route=innerJsonObject_Resp.getString("ROUTE");
                            termsID=innerJsonObject_Resp.getString("TERMS_ID");
                            CustPONo=innerJsonObject_Resp.getString("CUST_PO_NO");
                            accountsManager=innerJsonObject_Resp.getString("ACCOUNTS_MANAGER");
                            subTotal=innerJsonObject_Resp.getString("SUB_TOTAL");
                            taxAmount=innerJsonObject_Resp.getString("TAX_AMOUNT");
                            sugarTaxAmount=innerJsonObject_Resp.getString("SUGAR_TAX_AMOUNT");
                            totalAmount=innerJsonObject_Resp.getString("AMOUNT");
                        }
                    } catch (JSONException e) {

                    }

                }

                @Override
                public void onFailure(Throwable e, String errorResponse) {
                    // The toast appears on any failure, while the retry dialog appears only if the
                    // network is actually down.
                    Toast.makeText(mActivity, "Server Timeout Error", Toast.LENGTH_LONG).show();
                    checkInternetConnection(mActivity);
                    // The error body is still passed on, so Call_Service's finally block still
                    // starts the follow-up sync after a failed upload.
                    Call_Service(errorResponse, CallingFor);
                }
            });
        }
    }

    /**
     * Shows Message under the title "STATUS" in a dialog that cannot be cancelled and closes only
     * with its Ok button.
     */
    private void alert_dialog(String Message, String Status) {
        AlertDialog ad = new AlertDialog.Builder(mContext).create();
        ad.setTitle("STATUS");
        ad.setMessage(Message);
        ad.setCancelable(false);
        ad.setButton(AlertDialog.BUTTON_NEUTRAL, "Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();

            }
        });
        ad.show();
    }

    /**
     * Does anything only for the "SET_DELIVERY_DETAILS" key; any other key returns at once.
     */
    private void Call_Service(String response, final String SelectedMode_ServiceCall) {

        List<DeliverySyncResponse> DeliveryDetail_List = new ArrayList<DeliverySyncResponse>();
        if (SelectedMode_ServiceCall.equals("SET_DELIVERY_DETAILS")) {
            try {
                Log.i(Tag, SelectedMode_ServiceCall + response);
                Type type = new TypeToken<List<DeliverySyncResponse>>() {
                }.getType();
                // Converts the reply once just to see whether it is an ArrayList, which marks a
                // list of per-pack-slip results rather than an error object.
                String className = GsonHelper.convertFromJSON_TO_List(response, type).getClass().getSimpleName();
                if (className.equalsIgnoreCase("ArrayList")) {
                    DeliveryDetail_List = GsonHelper.convertFromJSON_TO_List(response, type);
                    if (DeliveryDetail_List != null) {
                        // All master-row updates run in one transaction: setTransactionSuccessful
                        // is reached only if every update succeeds, and endTransaction in finally
                        // otherwise discards all of them.
                        database.beginTransaction();
                        try {
                            for (DeliverySyncResponse item : DeliveryDetail_List) {
                                // Each result updates the TGIN_DELIVERY_MAST row with the matching
                                // PACK_SLIP_NO.
                                deliveryManagementData.updateEntryInTable("TGIN_DELIVERY_MAST", item.getPACK_SLIP_NO(), item);
                            }
                            database.setTransactionSuccessful();
                        } finally {
                            database.endTransaction();
                        }
                    }else {
                        Log.i(Tag, "DeliveryDetail_List is null: ");
                    }
                } else {
                    // Any non-list reply is taken as a REST_APIResult and only its message is
                    // logged; no rows change.
                    REST_APIResult Response_API = GsonHelper.convertFromJSON_TO_List(response, type);
                    Log.i(Tag, "Rest API response : " + Response_API.getRESULT().getMESSAGE());
                }
            } catch (Exception ex) {
                // A malformed or null reply ends up here and is only logged.
                PrintAnyExceptions(ex);
            } finally {
                // Runs whatever happened above, so the list and last-sync label are refreshed from
                // the server even when the write-back failed.
                DeliveryManagementSyncData SyncDelivery = new DeliveryManagementSyncData("DeliveryUpdateManagement", mActivity, mContext, database, "Yes",mDM_ListView,lastTimeTv);
                SyncDelivery.syncDeliveryMangement();
            }
        }
    }

    /**
     * Logs only the exception message, not its stack trace.
     */
    private void PrintAnyExceptions(Exception ex) {
        Log.i(Tag, "Exception : " + ex.getMessage());
    }



    /**
     * Shows the retry dialog only if there is still no active network; otherwise it does nothing.
     */
    private void checkInternetConnection(final Activity act){

        ConnectivityManager connectivity = (ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivity.getActiveNetworkInfo();
        if ((activeNetInfo == null)){
            // Posted to the UI thread because this can be reached from the HTTP failure callback.
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AlertDialog.Builder ab_Exception = new AlertDialog.Builder(act);
                    ab_Exception.setTitle("Failed!");
                    ab_Exception.setMessage("Please make sure internet is enabled. Do you wish to try again?");
                    ab_Exception.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // "Yes" only repeats the check, showing the dialog again while
                            // offline; it does not restart the upload.
                            checkInternetConnection(act);
                        }
                    });
                    ab_Exception.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    ab_Exception.setCancelable(false);
                    ab_Exception.create().show();
                    // Clears the app-wide sync-in-progress flag each time the dialog appears,
                    // since this upload has stopped.
                    HomeActivity.isSyncProcess =false;
                }
            });
        }
    }

}
