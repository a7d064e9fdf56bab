/*
 * Pulls delivery data from a REST service through a fixed chain of GET requests and stores each
 * response through DeliveryManagementData. Construction reads credentials and the last server sync
 * time from the default preferences, asks the server for its current database time, and builds the
 * shared query string commonArguments that each later request appends. syncDeliveryMangement then
 * starts the chain: delivery master, pack slips, routes, locations and account managers, each
 * saved off the main thread in Call_Service before the next request is queued. When dialogShow is
 * "Yes", the final step, a failed request or an offline device closes the database, dismisses the
 * loading dialog and clears HomeActivity.mDM_isSyncProcess; at the end a HomeActivity host also
 * redraws its delivery list.
 */
package com.jalnevo.customclass;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.jalnevo.AVLoadingIndicatorDialogForMap;
import com.jalnevo.Helper.AppSingleton;
import com.jalnevo.Helper.GsonHelper;
import com.jalnevo.Helper.REST_APIResult;
import com.jalnevo.HomeActivity;
import com.jalnevo.constants.Constants;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONObject;

public class DeliveryManagementSyncData {
    private Activity mActivity;
    private Context mContext;
    SharedPreferences preferenceShare;
    /**
     * Compared with "Yes": when it matches, this object closes the database and dismisses the
     * dialog when the sync ends or fails; otherwise a failed request still lets the chain continue
     * with an empty response.
     */
    private String dialogShow;
    private SQLiteDatabase database;
    private ListView mDM_listView;
    /**
     * Sort column handed to HomeActivity.displayListDeliveryManagement, together with "ASC" and
     * 10, once the last step finishes.
     */
    private final String dm_default_sortby = "ORDER_NO";
    private TextView lastTimeTv;
    /**
     * Name of the calling screen; GetUserDetails adds the updatedDate and dateFormat parameters
     * only for SettingActivity, HomeActivity and DeliveryUpdateManagement.
     */
    private final String syncingForm;

    //Explicit Declarations for this class
    private boolean flag = true;
    String userId = "", password = "", updated_Date = "", company = "";
    private String lastSyncDateTime,updated_Date_format;
    /**
     * Query string reused by every request in the chain; it is built once in GetUserDetails, which
     * the constructor runs before any sync call can be made.
     */
    private String commonArguments;
    DeliveryManagementData deliveryManagementData;
    private String Tag = "DeliveryManagementSync";

    /**
     * Created only when the host is a HomeActivity, so it stays null elsewhere and each dismiss is
     * guarded by a null check.
     */
    AVLoadingIndicatorDialogForMap dialog;

    public DeliveryManagementSyncData(String syncingForm, Activity activity, Context context, SQLiteDatabase db, String dialogShow
            , ListView mDM_list, TextView lastTime) {

        mActivity = activity;
        mContext = context;
        this.dialogShow = dialogShow;
        database = db;
        mDM_listView = mDM_list;
        lastTimeTv = lastTime;
        this.syncingForm = syncingForm;
        preferenceShare = PreferenceManager.getDefaultSharedPreferences(mActivity);

        deliveryManagementData = new DeliveryManagementData(mContext, preferenceShare, database, Tag);

        // Must run before syncDeliveryMangement, because it fills commonArguments and sends the
        // server-time request.
        GetUserDetails();

        Log.i("getUserCall","place4");

        if (activity instanceof HomeActivity) {
            dialog = new AVLoadingIndicatorDialogForMap(mActivity);
            // A transparent background and zero dim keep the indicator over the screen without
            // darkening it, and outside touches cannot cancel it.
            dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
            dialog.getWindow().setDimAmount(0);
            dialog.setCanceledOnTouchOutside(false);
            if (dialogShow.equalsIgnoreCase("Yes"))
                dialog.show();
        }
    }

    /**
     * Because the GetDBDateTime request is asynchronous, updated_Date holds the server time saved
     * by the previous sync's save_Server_DB_Time, not the one being fetched now; the newly fetched
     * value only takes effect on the next construction.
     */
    public void GetUserDetails() {

        userId = preferenceShare.getString("username", "");
        password = preferenceShare.getString("password", "");
        updated_Date = preferenceShare.getString("ServerPhoneSyncDateTime_DM", "");
        // The stored date format is URL-encoded here, while the stored server time is encoded
        // further down before it joins the query string.
        updated_Date_format = Uri.encode(preferenceShare.getString("DBDateTime_FORMAT", ""));
        company = preferenceShare.getString("companyname", "");
        String android_id = Settings.Secure.getString(mActivity.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        Log.i(Tag, "CaseManagementSyncData ANDROID_ID : " + android_id);

        String GET_DB_DATETIME = Constants.baseURL + "GetDBDateTime?" + "userName=" + Uri.encode(userId) + "&userPassword=" + Uri.encode(password) + "&companyAcro=" + Uri.encode(company);

        Log.i("urlString",""+Constants.baseURL + "GetDBDateTime?" + "userName=" + userId + "&companyAcro=" + company);
        // Current phone time in UTC with a 24-hour clock, saved as PhoneSyncDateTime_DM before the
        // server-time request goes out.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        String PhoneTime = dateFormat.format(new Date()); // Find todays date

        preferenceShare.edit().putString("PhoneSyncDateTime_DM", PhoneTime).commit();

        // Its reply is handled later in Call_Service under GET_DB_DATETIME and starts no further
        // request.
        CallAPI_GetData(GET_DB_DATETIME, "GET_DB_DATETIME");


        // With flag true, the stored server time is only URL-encoded, since it is placed into the
        // query string as it is.
        if (flag) {
            Log.i(Tag, "DeliveryManagementSyncData" + updated_Date.toString());
            updated_Date = Uri.encode(updated_Date);
        } else {
            SimpleDateFormat iSDF = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss");
            try {
                Date date = iSDF.parse(updated_Date);
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
                lastSyncDateTime = sdf.format(date);
                updated_Date = lastSyncDateTime.toString();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        Log.i(Tag, "DeliveryManagementSyncData  Updated_Date is : " + updated_Date.toString());
        // Any other syncingForm sends just the three credential parameters, with no updatedDate or
        // dateFormat.
        if (syncingForm.equals("SettingActivity") || syncingForm.equals("HomeActivity") || syncingForm.equals("DeliveryUpdateManagement")) {
            commonArguments = "userName=" + Uri.encode(userId) + "&userPassword=" + Uri.encode(password) + "&companyAcro=" + Uri.encode(company) + "&updatedDate=" + updated_Date + "&dateFormat=" + updated_Date_format;

        } else {
            commonArguments = "userName=" + Uri.encode(userId) + "&userPassword=" + Uri.encode(password) + "&companyAcro=" + Uri.encode(company);

        }
    }

    /**
     * The first request of the chain; every later step is requested by Call_Service once the
     * previous response has been handled.
     */
    public void syncDeliveryMangement() {
        String urlString = Constants.baseURL + "GetMasterDeliveryDetails?" + commonArguments;
        System.out.println("DELIVERY_MASTER");
        System.out.println("URL-"+Constants.baseURL + "GetMasterDeliveryDetails");
        CallAPI_GetData(urlString, "DELIVERY_MASTER");
    }

    /**
     * Sends a GET, which Volley uses when no body is given, and routes the result to Call_Service
     * by callingFor; being offline or getting an error is handled here before Call_Service is
     * reached.
     */
    public void CallAPI_GetData(String url, final String callingFor) {
        System.out.println("TESTING123 START "+callingFor+" - "+Constants.getTime());
        ConnectivityManager cm = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);

        // With no active network the request is never sent, so in "Yes" mode the sync ends here
        // and the user is asked about connectivity.
        if (cm.getActiveNetworkInfo() == null) {
            if (dialogShow.equals("Yes")) {
                database.close();
                if (dialog != null)
                    dialog.dismiss();
                HomeActivity.mDM_isSyncProcess = false;
            }
            checkInternetConnection(mActivity);
        } else {


            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(final JSONObject json_response) {
                    // Volley delivers responses on the main thread; parsing and database writes
                    // are moved to a background thread so they don't block the UI.
                    AsyncTask.execute(new Runnable() {
                        @Override
                        public void run() {

                            System.out.println("TESTING123 END "+callingFor+" - "+Constants.getTime());

                            Call_Service(json_response.toString(), callingFor);
                        }
                    });

                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {

                    if (dialogShow.equals("Yes")) {
                        database.close();
                        if (dialog != null)
                            dialog.dismiss();
                        HomeActivity.mDM_isSyncProcess = false;
                    }
                    Toast.makeText(mActivity, "Server Timeout Error", Toast.LENGTH_LONG).show();
                    checkInternetConnection(mActivity);
                    // Outside "Yes" mode the failed step is still given an empty response, so its
                    // finally block queues the next request and the chain reaches its end; in
                    // "Yes" mode the chain stops here.
                    if (!dialogShow.equals("Yes")) {
                        AsyncTask.execute(new Runnable() {
                            @Override
                            public void run() {

                                Call_Service("", callingFor);

                            }
                        });
                    }
                }
            });
            // The step name is also passed as the tag of the queued request.
            AppSingleton.getInstance(mActivity).addToRequestQueue(jsonObjectRequest, callingFor);
        }

    }

    // Each step saves its response and then requests the next step of the sync chain.
    private void Call_Service(String json_response, String callingFor) {
        if (callingFor.equals("DELIVERY_MASTER")) {
            try {
                System.out.println("TESTING123 SAVE START "+callingFor+" - "+Constants.getTime());
                deliveryManagementData.saveDeliveryMaster(json_response);
                System.out.println("TESTING123 SAVE END "+callingFor+" - "+Constants.getTime());
            } catch (Exception e) {
                PrintAnyExceptions(e, callingFor);
            }finally {
                // Sitting in finally, the next request is queued even when saving throws; the
                // exception is only logged.
                String urlString = Constants.baseURL + "GetPackSlipDetails?" + commonArguments;
                CallAPI_GetData(urlString, "PACK_SLIP_DETAILS");
            }
        } else if (callingFor.equals("GET_DB_DATETIME")) {
            // Unlike the other steps this one has no finally and queues nothing; it only stores
            // the server time for the next sync.
            try {
                System.out.println("TESTING123 SAVE START "+callingFor+" - "+Constants.getTime());
                save_Server_DB_Time(json_response);
                System.out.println("TESTING123 SAVE END "+callingFor+" - "+Constants.getTime());
            } catch (Exception e) {
                PrintAnyExceptions(e, callingFor);
            }
        } else if (callingFor.equals("PACK_SLIP_DETAILS")) {
            try {
                System.out.println("TESTING123 SAVE START "+callingFor+" - "+Constants.getTime());
                deliveryManagementData.savePackSlipDetails(json_response);
                System.out.println("TESTING123 SAVE END "+callingFor+" - "+Constants.getTime());
            } catch (Exception e) {
                PrintAnyExceptions(e, callingFor);
            }finally {
                String urlString = Constants.baseURL + "GetRouteDetails?" + commonArguments;
                CallAPI_GetData(urlString, "ROUTE_DETAILS");
            }
        } else if (callingFor.equals("ROUTE_DETAILS")) {
            try {
                System.out.println("TESTING123 SAVE START "+callingFor+" - "+Constants.getTime());
                deliveryManagementData.saveRouteDetails(json_response);
                System.out.println("TESTING123 SAVE END "+callingFor+" - "+Constants.getTime());
            } catch (Exception e) {
                PrintAnyExceptions(e, callingFor);
            }finally {
                String urlString = Constants.baseURL + "GetLocationDetails?" + commonArguments;
                CallAPI_GetData(urlString, "LOCATION_DETAILS");
            }
        } else if (callingFor.equals("LOCATION_DETAILS")) {
            try {
                System.out.println("TESTING123 SAVE START "+callingFor+" - "+Constants.getTime());
                deliveryManagementData.saveLocationDetails(json_response);
                System.out.println("TESTING123 SAVE END "+callingFor+" - "+Constants.getTime());
            } catch (Exception e) {
                PrintAnyExceptions(e, callingFor);
            }finally {
                String urlString = Constants.baseURL + "GetAccountManager?" + commonArguments;
                CallAPI_GetData(urlString, "ACCOUNT_MANAGER");
            }
        } else if (callingFor.equals("ACCOUNT_MANAGER")) {
            try {
                System.out.println("TESTING123 SAVE START "+callingFor+" - "+Constants.getTime());
                deliveryManagementData.saveAccountManager(json_response);
                System.out.println("TESTING123 SAVE END "+callingFor+" - "+Constants.getTime());
            } catch (Exception e) {
                PrintAnyExceptions(e, callingFor);
            }finally {
                // Last step of the chain: in "Yes" mode the database is closed and the dialog
                // dismissed before the list is redrawn.
                if (dialogShow.equals("Yes")) {
                    database.close();
                    if(dialog!=null)
                        dialog.dismiss();
                    HomeActivity.mDM_isSyncProcess = false;
                }
                // The first three characters of the zone's short name are kept; for example, a
                // zone shown as "GMT+05:30" becomes "GMT".
                String timeStr = TimeZone.getTimeZone(TimeZone.getDefault().getID()).getDisplayName(false, TimeZone.SHORT);
                timeStr = timeStr.substring(0, 3);

                // A 12-hour pattern with an AM/PM marker; the time plus the zone suffix is stored
                // as isPhoneImgSyntime_DM.
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm aa");
                String phoneTime = sdf.format(new Date());
                preferenceShare.edit().putString("isPhoneImgSyntime_DM", phoneTime + " " + timeStr).commit();
                String imgSyncTime = preferenceShare.getString("isPhoneImgSyntime_DM", "");
                preferenceShare.edit().putString("", imgSyncTime).commit();

                SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss");
                dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                String PhoneTime = dateFormat.format(new Date()); // Find todays date

                if (dialog != null) {
                    if (dialogShow.equals("Yes")) {
                        dialog.dismiss();
                    }
                }
                HomeActivity.mDM_isSyncProcess = false;
                // Call_Service runs on a background thread, so the list refresh is posted to the
                // UI thread, and only for a HomeActivity host.
                if (mActivity instanceof HomeActivity) mActivity.runOnUiThread(new Runnable() {
                    public void run() {
                        ((HomeActivity) mActivity).displayListDeliveryManagement( mActivity, mContext, database, mDM_listView, dm_default_sortby, "ASC", 10);
                    }
                });

            }
        }
    }

    /**
     * Parses the response as a list of DB_DateTime; when the parsed value is an ArrayList, the
     * first entry's DB date and date format are stored, otherwise the response is read as a
     * REST_APIResult and only its message is logged, so the stored values stay as they were.
     */
    private void save_Server_DB_Time(String json_response) {
        Type fooType = new TypeToken<List<DB_DateTime>>() {
        }.getType();
        if ((GsonHelper.convertFromJSON_TO_List(json_response, fooType)).getClass().getSimpleName().equalsIgnoreCase("ArrayList")) {
            List<DB_DateTime> company_List = GsonHelper.convertFromJSON_TO_List(json_response, fooType);

            if (company_List != null) {
                //save the server db time into preferences and for next call access it as from date for the sync
                preferenceShare.edit().putString("ServerPhoneSyncDateTime_DM", company_List.get(0).getDBDATE()).commit();
                preferenceShare.edit().putString("DBDateTime_FORMAT", company_List.get(0).getDATE_FORMAT()).commit();

            } else {
                Log.i(Tag, "company_List is null ");
            }
        } else {
            REST_APIResult restoreUser = GsonHelper.convertFromJSON_TO_List(json_response, fooType);
            Log.i(Tag, "Rest API response : " + restoreUser.getRESULT().getMESSAGE());
        }
    }

    /**
     * Logs only the exception message, at info level, under the step name; the caller then carries
     * on.
     */
    private void PrintAnyExceptions(Exception e, String place) {
        String expResponse = e.getMessage();
        Log.i(Tag, place + "  Exception : " + expResponse);
    }

    /**
     * Re-checks the network and, while still offline, shows a non-cancelable alert on the UI
     * thread. "Yes" only re-runs this check, so the alert reappears while offline and nothing
     * happens once a network exists; the failed request is not resent. "No" just closes the alert.
     */
    private void checkInternetConnection(final Activity act) {
        ConnectivityManager cm = (ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm.getActiveNetworkInfo() == null) {

            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    AlertDialog.Builder alert = new AlertDialog.Builder(act);
                    alert.setTitle("Failed!");
                    alert.setMessage("Please make sure internet is enabled. Do you wish to try again?");
                    alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            checkInternetConnection(act);
                        }
                    });
                    alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    alert.setCancelable(false);
                    alert.create().show();
                    // Cleared whatever dialogShow is, whenever the alert is shown.
                    HomeActivity.mDM_isSyncProcess = false;
                }
            });
        }
    }

}
