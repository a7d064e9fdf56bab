/*
 * Pulls pantry data from the REST service into the local database as a chain of requests. Building
 * the object reads credentials and the last server sync time from shared preferences. It also
 * sends a GET_DB_DATETIME request, whose answer is stored for the next sync, and builds the common
 * query string. syncPantryMangement starts the chain: pantry customers, then pantries, then
 * customer pantry items, then all pantry items. Each response is handed to PantryManagementData on
 * a background thread, and each finally block sends the next request, so a failed save or server
 * error does not stop the chain. After the last step the sync time is recorded and, when a dialog
 * was shown, it is closed and HomeActivity.mDM_isSyncProcess is cleared.
 */
package com.jalnevo.customclass;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.jalnevo.AVLoadingIndicatorDialogForMap;
import com.jalnevo.Helper.AppSingleton;
import com.jalnevo.Helper.DB_Helper.DataBaseManagement;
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

public class PantryManagementSyncData extends BaseSyncData {
    DataBaseManagement dataBaseManagement;

    /**
     * Also handed to PantryManagementData, so both classes log under the same tag.
     */
    private String Tag = "PantrySync";
    /**
     * Starts false; in GetUserDetails it selects whether the stored date is kept whole and encoded
     * or cut to its day.
     */
    private boolean flag = false;
    private PantryManagementData pantryManagementData ;
    private String updated_Date_format;
    /**
     * Name of the screen that started the sync; GetUserDetails adds the date arguments only for
     * SettingActivity and HomeActivity.
     */
    private final String syncingForm;

    /**
     * Construction already uses the network: GetUserDetails queues the GET_DB_DATETIME request
     * before the constructor returns.
     */
    public PantryManagementSyncData(String syncingForm,Activity ma, Context con,String showDialog,SQLiteDatabase db) {
        super(ma, con, showDialog, db);
        pantryManagementData = new PantryManagementData(con, preferenceShare, db,Tag);
        this.syncingForm=syncingForm;
        dataBaseManagement = new DataBaseManagement(db);
        GetUserDetails();
        Log.i("getUserCall", "place5");
        // The constructor creates a loading dialog only for a HomeActivity, which is why the last
        // sync step checks dialog for null before dismissing it.
        if (ma instanceof HomeActivity) {
            dialog = new AVLoadingIndicatorDialogForMap(ma);
            // Transparent and undimmed, and an outside touch cannot close it mid-sync.
            dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
            dialog.getWindow().setDimAmount(0);
            dialog.setCanceledOnTouchOutside(false);
            if (showDialog.equalsIgnoreCase("Yes")) {
                dialog.show();
            }
        }
    }

    public void GetUserDetails() {
        // Credentials and company are URL-encoded because they are pasted straight into query
        // strings.
        userId = Uri.encode(preferenceShare.getString("username", ""));
        password = Uri.encode(preferenceShare.getString("password", ""));
        // Server time saved by save_Server_DB_Time on an earlier run; empty before the first one.
        updated_Date = preferenceShare.getString("ServerPhoneSyncDateTime_PM", "");
        company = Uri.encode(preferenceShare.getString("companyname", ""));
        updated_Date_format = Uri.encode(preferenceShare.getString("DBDateTime_FORMAT", ""));

        String android_id = Settings.Secure.getString(mActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        Log.i(Tag, "CaseManagementSyncData ANDROID_ID : " + android_id);

        String url = Constants.baseURL + "GetDBDateTime?userName=" + userId + "&userPassword=" + password + "&companyAcro=" + company;
        SimpleDateFormat dbDataTime;
        // Phone time is taken in UTC with a 24-hour clock and stored under PhoneSyncDateTime_PM.
        dbDataTime = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        dbDataTime.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date dateObj = new Date();
        String date_time = dbDataTime.format(dateObj);
        preferenceShare.edit().putString("PhoneSyncDateTime_PM", date_time).commit();
        // Asynchronous: the server time it fetches is saved later for the next sync, so this run
        // keeps using the value read above.
        CallAPI_GetData(url, "GET_DB_DATETIME");
        if (flag) {
            Log.i(Tag, "DeliveryManagementSyncData" + updated_Date.toString());
            updated_Date = Uri.encode(updated_Date);
        } else {
            // Cuts the stored value to its day: month/day/year hour:minute:second becomes
            // month/day/year. On a ParseException, such as the empty string on a first run,
            // updated_Date stays as read and lastSyncDateTime is not changed.
            try {
                String strInputDate = updated_Date;
                SimpleDateFormat fromUser = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss");
                Date dateFsUser = fromUser.parse(strInputDate);
                SimpleDateFormat myFormat = new SimpleDateFormat("MM/dd/yyyy");
                lastSyncDateTime = myFormat.format(dateFsUser);
                updated_Date = lastSyncDateTime.toString();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Only syncs started from these two screens send updatedDate and dateFormat; any other
        // caller sends just the credentials and company.
        if(syncingForm.equals("SettingActivity") || syncingForm.equals("HomeActivity")) {
            commonArguments = "userName=" + userId + "&userPassword=" + password + "&companyAcro=" + company + "&updatedDate=" + updated_Date + "&dateFormat=" + updated_Date_format;
        }else{
            commonArguments = "userName=" + userId + "&userPassword=" + password + "&companyAcro=" + company;
        }
    }

    /**
     * Entry point of the four-step chain; each later step is sent from Call_Service.
     */
    public void syncPantryMangement() {
        String url = Constants.baseURL + "Pantry_Customers?" + commonArguments;
        CallAPI_GetData(url, "PANTRY_CUSTOMERS");
    }

    public void CallAPI_GetData(final String url, final String callingFor) {
        // keep the password out of the log
        String loggedUrl = url.replace("userPassword=" + password, "userPassword=****");
        // The replace matches because url was built from the same encoded password field.
        Log.i(Tag, "Calling Url for "+ callingFor +" is : " + Uri.decode(loggedUrl));
        Log.i(Tag, "Calling Encoded Url for "+ callingFor +" is : " + loggedUrl);
        ConnectivityManager cm = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // With no active network the request is never queued and Call_Service is not reached, so
        // the chain stops at this step.
        if (activeNetwork == null) {
            checkInternetConnection(mActivity);
        } else {
            // A null body makes Volley send a GET, and its listeners run on the main thread.
            JsonObjectRequest jsObjRequest = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // Parsing and database writes are moved off the main thread; AsyncTask.execute
                    // uses the serial executor, so responses are handled one at a time.
                    AsyncTask.execute(new Runnable() {
                        @Override
                        public void run() {
                            Call_Service(response.toString(), callingFor);
                        }
                    });
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // The dialog and sync flag are reset here only when this sync showed a dialog.
                    if (dialogShow.equals("Yes")) {
                        dialog.dismiss();
                        HomeActivity.mDM_isSyncProcess = false;
                    }
                    Toast.makeText(mActivity, Tag + " Server Timeout Error", Toast.LENGTH_LONG).show();
                    checkInternetConnection(mActivity);
                    AsyncTask.execute(new Runnable() {
                        @Override
                        public void run() {
                            // An empty response is still passed on, so the step's finally block
                            // sends the next request and the chain goes past a server error.
                            Call_Service("", callingFor);
                        }
                    });
                }
            });
            // The request is tagged with its callingFor name.
            AppSingleton.getInstance(mActivity).addToRequestQueue(jsObjRequest, callingFor);
        }
    }

    private void save_Server_DB_Time(String response) {
        List<DB_DateTime> company_List = null;
        final Type type = new TypeToken<List<DB_DateTime>>() {
        }.getType();
        if (GsonHelper.convertFromJSON_TO_List(response, type).getClass().getSimpleName().equalsIgnoreCase("ArrayList")) {
            company_List = GsonHelper.convertFromJSON_TO_List(response, type);
            if (company_List != null) {
                // Only the first element is read; an empty list makes get(0) throw, which
                // Call_Service catches and logs. Both values are read back by GetUserDetails on
                // the next sync.
                preferenceShare.edit().putString("ServerPhoneSyncDateTime_PM", company_List.get(0).getDBDATE()).commit();
                preferenceShare.edit().putString("DBDateTime_FORMAT", company_List.get(0).getDATE_FORMAT()).commit();
            } else Log.i(Tag, "company_List is null ");
        } else {
            REST_APIResult caseStatus_result;
            caseStatus_result = GsonHelper.convertFromJSON_TO_List(response, type);
            Log.i(Tag, "Rest API response : " + caseStatus_result.getRESULT().getMESSAGE());
        }

    }

    private void Call_Service(String json, String callingFor) {
        // Each branch saves one response, and its finally block then queues the next request even
        // when the save threw, in the order PANTRY_CUSTOMERS, CUST_PANTRY, CUST_PANTRY_ITEMS,
        // ALL_PANTRY_ITEMS.
        if (callingFor.equals("PANTRY_CUSTOMERS")) {
            try {
                pantryManagementData.savePantryCustomers(json);
            } catch (Exception e) {
                PrintAnyExceptions(e);
            } finally {
                String url = Constants.baseURL + "Pantry?" + commonArguments;
                CallAPI_GetData(url, "CUST_PANTRY");
            }
        }else if (callingFor.equals("GET_DB_DATETIME")) {
            try {
                save_Server_DB_Time(json);
            } catch (Exception e) {
                PrintAnyExceptions(e);
            }
        } else if (callingFor.equals("CUST_PANTRY")) {
            try {
                pantryManagementData.saveCustPantry(json);
            } catch (Exception e) {
                PrintAnyExceptions(e);
            } finally {
                String url = Constants.baseURL + "Pantry_CustomersItems?" + commonArguments;
                CallAPI_GetData(url, "CUST_PANTRY_ITEMS");
            }
        }
        else if (callingFor.equals("CUST_PANTRY_ITEMS")) {
            try {
                pantryManagementData.saveCustPantryItems(json);
            } catch (Exception e) {
                PrintAnyExceptions(e);
            } finally {
                String url = Constants.baseURL + "Pantry_AllItems?" + commonArguments;
                CallAPI_GetData(url, "ALL_PANTRY_ITEMS");
            }
        }
        else if (callingFor.equals("ALL_PANTRY_ITEMS")) {
            try {
                pantryManagementData.saveAllPantryItems(json);
            } catch (Exception e) {
                PrintAnyExceptions(e);
            } finally {
                // End of the chain: the finish time is stored in the device's local time zone with
                // a 12-hour clock and an AM/PM marker.
                String dateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm aa").format(new Date());
                preferenceShare.edit().putString("isPhoneImgSyntime" + "_PM", dateFormat).commit();
                String form_sync_time = preferenceShare.getString("isPhoneImgSyntime" + "_PM", "");
                preferenceShare.edit().putString("", form_sync_time).commit();
                if (dialogShow.equals("Yes")) {
                    if (dialog != null)
                        dialog.dismiss();
                    HomeActivity.mDM_isSyncProcess = false;
                }
            }
        }
    }

    /**
     * Logs only the exception message, at info level, and lets the caller's finally block go on.
     */
    private void PrintAnyExceptions(Exception e) {
        Log.i(Tag, "Exception : " + e.getMessage());
    }

    /**
     * Can be reached from the background thread that runs Call_Service, so the dialog is built
     * through runOnUiThread. It appears only while there is still no active network.
     */
    private void checkInternetConnection(final Activity act) {
        ConnectivityManager cm = (ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork == null) {
            act.runOnUiThread(new Runnable() {
                public void run() {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(act);
                    alertDialog.setTitle("Failed!");
                    alertDialog.setMessage("Please make sure internet is enabled. Do you wish to try again?");
                    alertDialog.setPositiveButton("Yes", new AlertDialog.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            // Yes just re-runs the check, showing a fresh dialog while still
                            // offline; it does not resend the lost request.
                            checkInternetConnection(act);
                        }
                    });
                    alertDialog.setNegativeButton("No", new AlertDialog.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
                    alertDialog.setCancelable(false);
                    AlertDialog dialog = alertDialog.create();
                    dialog.show();
                    // The sync flag is cleared as soon as the offline dialog is shown.
                    HomeActivity.mDM_isSyncProcess = false;
                }
            });
        }
    }
}
