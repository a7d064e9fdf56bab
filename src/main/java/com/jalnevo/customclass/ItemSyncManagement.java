/*
 * Downloads the item-related tables from the server as a chain of Volley GET requests and stores
 * each reply in the local database through ItemManagementData. The constructor reads the stored
 * credentials and last sync date, requests the server's database time, and builds the shared query
 * string commonArguments that every later URL appends. syncItemMangement starts the chain, and
 * Call_Service saves each reply on a background thread before it requests the next data set:
 * categories, barcodes, details, bins, UOM, inventory UOM, products, accessories, group items,
 * then group item details. The last step records the finish time and, when a dialog is shown,
 * closes the database and dismisses the dialog.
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

public class ItemSyncManagement extends BaseSyncData {

    /**
     * Used as the log tag and the toast prefix, and passed to ItemManagementData.
     */
    private String Tag = "ItemSync";
    /**
     * Does the parsing and local saving for each step of the chain; this class only fetches and
     * sequences.
     */
    private ItemManagementData itemManagementData;
    private boolean flag = true;
    private String updated_Date_format;
    /**
     * Name of the calling screen; it decides in GetUserDetails whether the query string carries
     * the last update date.
     */
    private final String syncingForm;

    /**
     * The dialog is created only for a HomeActivity host, and it is shown only when isShowDialog
     * is "Yes" in any letter case.
     */
    public ItemSyncManagement(String f, final Activity a, final Context c, String isShowDialog, SQLiteDatabase databaseConnection) {
        super(a, c, isShowDialog, databaseConnection);
        this.itemManagementData = new ItemManagementData(c, preferenceShare, databaseConnection, Tag);
        this.syncingForm = f;
        // Must run before syncItemMangement, because it builds commonArguments, which every
        // request URL in the chain uses.
        GetUserDetails();
        Log.i("getUserCall", "place3");
        if (a instanceof HomeActivity) {
            dialog = new AVLoadingIndicatorDialogForMap(a);
            // A transparent background with zero dim keeps the screen behind the spinner visible.
            dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
            dialog.getWindow().setDimAmount(0);
            dialog.setCanceledOnTouchOutside(false);
            if (isShowDialog.equalsIgnoreCase("Yes")) {
                dialog.show();
            }
        }
    }

    public void GetUserDetails() {

        // Credentials are URL-encoded because they are put straight into query strings.
        userId = Uri.encode(preferenceShare.getString("username", ""));
        password = Uri.encode(preferenceShare.getString("password", ""));
        // Read before the GET_DB_DATETIME request below is sent, so this run uses the server time
        // saved by an earlier run; the new reply only affects later runs.
        updated_Date = preferenceShare.getString("ServerPhoneSyncDateTime_ITEM", "");
        company = Uri.encode(preferenceShare.getString("companyname", ""));
        updated_Date_format = preferenceShare.getString("DBDateTime_FORMAT", "");
        updated_Date_format = Uri.encode(updated_Date_format);
        String ANDROID_ID = Settings.Secure.getString(mActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        Log.i(Tag, "CaseManagementSyncData ANDROID_ID : " + ANDROID_ID);


        String urlStatusRequest = Constants.baseURL + "GetDBDateTime?" + "userName=" + userId + "&userPassword=" + password + "&companyAcro=" + company;
        // Records the phone's current time in UTC with the pattern MM/dd/yyyy HH:mm:ss, in 24-hour
        // form.
        SimpleDateFormat dateFormatGet = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        dateFormatGet.setTimeZone(TimeZone.getTimeZone("UTC"));
        String strUsDate = dateFormatGet.format(new Date());

        preferenceShare.edit().putString("PhoneSyncDateTime_ITEM", strUsDate).commit();

        // Asynchronous; its reply reaches Call_Service, which only saves the server time and
        // starts no further request.
        CallAPI_GetData(urlStatusRequest, "GET_DB_DATETIME");


        // flag starts as true, so the stored date is sent URL-encoded in its original form.
        if (flag == true) {
            Log.i(Tag, "DeliveryManagementSyncData" + updated_Date.toString());
            updated_Date = Uri.encode(updated_Date);
        } else {
            try {
                Date date = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss").parse(updated_Date);
                lastSyncDateTime = new SimpleDateFormat("MM/dd/yyyy").format(date);
                updated_Date = lastSyncDateTime.toString();
            } catch (final ParseException e) {
                e.printStackTrace();
            }
        }


        // Only the settings and home screens sync incrementally from the last update date
        if (syncingForm.equals("SettingActivity") || syncingForm.equals("HomeActivity")) {
            // Incremental form, for example
            // userName=u&userPassword=p&companyAcro=c&updatedDate=<encoded
            // date>&dateFormat=<encoded format>; any other caller gets the full data set without a
            // date filter.
            commonArguments = "userName=" + userId + "&userPassword=" + password + "&companyAcro=" + company + "&updatedDate=" + updated_Date + "&dateFormat=" + updated_Date_format;
        } else {
            commonArguments = "userName=" + userId + "&userPassword=" + password + "&companyAcro=" + company;
        }

    }

    // Load all Items related data

    public void syncItemMangement() {
        // First link of the chain; each later request is issued from Call_Service when the
        // previous reply has been handled.
        String urlItem_Categories = Constants.baseURL + "GetItemCategories_Json?" + commonArguments;
        System.out.println("ITEM_CATEGORIES");
        // The password is replaced with asterisks before printing, matching the encoded form that
        // sits in the URL.
        System.out.println("URL-" + urlItem_Categories.replace("userPassword=" + password, "userPassword=****"));
        CallAPI_GetData(urlItem_Categories, "ITEM_CATEGORIES");
    }


    // Http Requesting to Jsonobjectrequest using Volley Library

    public void CallAPI_GetData(String urls, final String CallingFor) {
        // the password is masked before the url is logged
        String maskedUrl = urls.replace("userPassword=" + password, "userPassword=****");
        // The decoded copy is easier to read in the log, and the copy below shows exactly what is
        // sent.
        Log.i(Tag, "Calling Url for " + CallingFor + " is : " + Uri.decode(maskedUrl));
        Log.i(Tag, "Calling Encoded Url for " + CallingFor + " is : " + maskedUrl);
        final ConnectivityManager cm = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo info = cm.getActiveNetworkInfo();
        // With no active network, no request is queued and the chain stops here, so the sync does
        // not continue after the user answers the dialog.
        if (info == null) {
            checkInternetConnection(mActivity);
        } else {
            // A null request body makes Volley send this JsonObjectRequest as a GET.
            JsonObjectRequest request = new JsonObjectRequest(urls, null, new Response.Listener<JSONObject>() {
                public void onResponse(final JSONObject json_response) {
                    // The reply arrives on the main thread, so saving and starting the next
                    // request are moved off it to a background thread.
                    AsyncTask.execute(new Runnable() {
                        @Override
                        public void run() {
                            Call_Service(json_response.toString(), CallingFor);
                        }
                    });
                }
            }, new Response.ErrorListener() {
                public void onErrorResponse(VolleyError volleyError) {
                    Log.i(CallingFor + " Request onFailure ", "onFailure" + volleyError);
                    // When a dialog is visible, a failure ends the whole sync: the database is
                    // closed and the spinner removed.
                    if (dialogShow.equals("Yes")) {
                        database.close();
                        dialog.dismiss();
                    }
                    Toast.makeText(mActivity, Tag + "Server Timeout Error", Toast.LENGTH_LONG).show();
                    checkInternetConnection(mActivity);
                    // Without a dialog, the failed step is passed on with an empty response, so
                    // its save fails or logs and the finally block still requests the next data
                    // set.
                    if (!dialogShow.equals("Yes")) {
                        AsyncTask.execute(new Runnable() {
                            @Override
                            public void run() {
                                Call_Service("", CallingFor);
                            }
                        });
                    }
                }
            });
            // The tag CallingFor is attached to the request in the shared queue.
            AppSingleton.getInstance(mActivity).addToRequestQueue(request, CallingFor);
        }

    }

    /**
     * Stores the server's current database time and date format, which the next run sends as
     * updatedDate and dateFormat.
     */
    private void save_Server_DB_Time(String response) {

        // save the Time to save and update records server and phone

        Type type = new TypeToken<List<DB_DateTime>>() {
        }.getType();
        // A list result means the server returned data; any other object is handled as an error
        // result whose message is logged.
        if (GsonHelper.convertFromJSON_TO_List(response, type).getClass().getSimpleName().equalsIgnoreCase("ArrayList")) {
            List<DB_DateTime> company_List = GsonHelper.convertFromJSON_TO_List(response, type);
            if (company_List != null) {
                // Only the first entry is used, so an empty list throws; Call_Service catches it
                // and logs it.
                preferenceShare.edit().putString("ServerPhoneSyncDateTime_ITEM", company_List.get(0).getDBDATE()).commit();
                preferenceShare.edit().putString("DBDateTime_FORMAT", company_List.get(0).getDATE_FORMAT()).commit();
            } else {
                Log.i(Tag, "company_List is null ");
            }
        } else {
            REST_APIResult rapi_result = GsonHelper.convertFromJSON_TO_List(response, type);
            Log.i(Tag, "Rest API response : " + rapi_result.getRESULT().getMESSAGE());

        }

    }

    // Saves the response for callingFor and requests the next data set in the chain

    private void Call_Service(String response, String callingFor) {

        // Each branch saves its reply inside try, and the finally block always requests the next
        // data set, so one failed save does not stop the chain.
        if (callingFor.equals("ITEM_CATEGORIES")) {   // for the table Load
            try {
                itemManagementData.saveItemCategories(response);
            } catch (Exception e) {
                PrintAnyExceptions(e);

            } finally {
                String urlItemBarcode = Constants.baseURL + "GetInvItems?" + commonArguments;
                CallAPI_GetData(urlItemBarcode, "ITEM_BARCODE");

            }
        } else if (callingFor.equals("ITEM_BARCODE")) {   // for the table Load
            try {
                itemManagementData.saveItemBarcode(response);
            } catch (Exception e) {
                PrintAnyExceptions(e);
            } finally {
                // itemId is sent empty, followed by the usual common arguments.
                String urlItemDetails = Constants.baseURL + "GetItemDetails_Json?itemId=" + "&" + commonArguments;
                CallAPI_GetData(urlItemDetails, "ITEM_DETAILS");

            }
        } else if (callingFor.equals("ITEM_DETAILS")) {   // for the table Load
            try {
                itemManagementData.saveItemDetails(response);
            } catch (Exception e) {
                PrintAnyExceptions(e);
            } finally {
                String url = Constants.baseURL + "Bins?" + commonArguments;
                CallAPI_GetData(url, "GET_BINS");
            }
        } else if (callingFor.equals("GET_BINS")) {   // for the table Load
            try {
                itemManagementData.savebins(response);
            } catch (Exception e) {
                PrintAnyExceptions(e);
            } finally {
                String url = Constants.baseURL + "GetUom?" + commonArguments;
                CallAPI_GetData(url, "GET_UOM");
            }
        } else if (callingFor.equals("GET_UOM")) {   // for the table Load
            try {
                itemManagementData.saveGetUOM(response);
            } catch (Exception e) {
                PrintAnyExceptions(e);
            } finally {
                String url = Constants.baseURL + "GetInvUom?" + commonArguments;
                CallAPI_GetData(url, "GET_INV_UOM");

            }
        }
        else if (callingFor.equals("GET_INV_UOM")) {   // for the table Load
            try {
                itemManagementData.saveGetINV_UOM(response);
            } catch (Exception e) {
                PrintAnyExceptions(e);
            } finally {
                String url = Constants.baseURL + "GetProducts?" + commonArguments;
                CallAPI_GetData(url, "GET_PRODUCTS");
            }
        }
        else if (callingFor.equals("GET_PRODUCTS")) {   // for the table Load
            try {
                itemManagementData.saveItemproducts(response);
            } catch (Exception e) {
                PrintAnyExceptions(e);
            } finally {
                String urlItemAccessories = Constants.baseURL + "GetItemAccessories_Json?" + commonArguments;
                CallAPI_GetData(urlItemAccessories, "ITEM_ACCESSORIES");
            }
        }
        else if (callingFor.equals("ITEM_ACCESSORIES")) {   // for the table Load
            try {
                itemManagementData.saveItemAccessories(response);
            } catch (Exception e) {
                PrintAnyExceptions(e);
            } finally {
                String urlGroupItems = Constants.baseURL + "GetGroupItems_Json?" + commonArguments;
                CallAPI_GetData(urlGroupItems, "GROUP_ITEMS");

            }
        } else if (callingFor.equals("GROUP_ITEMS")) {
            try {
                itemManagementData.saveGroupItems(response);
            } catch (Exception e) {
                PrintAnyExceptions(e);
            } finally {
                String urlGroupItemDetails = Constants.baseURL + "GetGroupItemDetails_Json?" + commonArguments;
                CallAPI_GetData(urlGroupItemDetails, "GROUP_ITEM_DETAILS");

            }

        } else if (callingFor.equals("GROUP_ITEM_DETAILS")) {
            // Last link of the chain: nothing further is requested after this branch.
            try {
                itemManagementData.saveGroupItemsDetails(response);
            } catch (Exception e) {
                PrintAnyExceptions(e);
            } finally {
                // This finish time is 12-hour with AM/PM and uses the device's default time zone,
                // unlike the UTC time saved in GetUserDetails.
                SimpleDateFormat dateFormatGet = new SimpleDateFormat("MM/dd/yyyy hh:mm aa");
                String strUsDate = dateFormatGet.format(new Date());
                this.preferenceShare.edit().putString("isPhoneImgSyntime_ITEM", strUsDate).commit();
                String lastUpdateDate = this.preferenceShare.getString("isPhoneImgSyntime_ITEM", "");
                this.preferenceShare.edit().putString("", lastUpdateDate).commit();
                // When a dialog is shown, the database connection ends here at the close of the
                // chain, so this object can't run a second sync on it.
                if (dialogShow.equals("Yes")) {
                    database.close();
                    dialog.dismiss();
                }
            }
        }

        // If we want get and save db date time function

        else if (callingFor.equals("GET_DB_DATETIME")) {
            try {
                save_Server_DB_Time(response);
            } catch (Exception e) {
                PrintAnyExceptions(e);
            }
        }
    }

    /**
     * Only the message is logged; the stack trace is not kept.
     */
    private void PrintAnyExceptions(Exception e) {
                      /* 1. log the exception to identify the type of error i.e may be a parser issue*/
        Log.i(Tag, "Exception : " + e.getMessage());
    }

    // To check Internet Connection in device

    private void checkInternetConnection(final Activity mActivity) {
        // Network state is checked again because this is also reached after a Volley error, when a
        // network may still be present.
        final ConnectivityManager cm = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null) {
            // The alert must be built on the UI thread, because callers run on background or
            // Volley threads.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    final Activity act = mActivity;
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mActivity);

                    // set title
                    alertDialogBuilder.setTitle("Failed!");

                    // set dialog message
                    alertDialogBuilder
                            .setMessage("Please make sure internet is enabled. Do you wish to try again?")
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    // "Yes" only checks connectivity again and shows this dialog
                                    // again while still offline; the failed request is not resent.
                                    checkInternetConnection(act);
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            });

                    // Not cancelable, so the user must pick Yes or No.
                    alertDialogBuilder
                            .setCancelable(false);

                    // create alert dialog
                    AlertDialog alertDialog = alertDialogBuilder.create();

                    // show it
                    alertDialog.show();

                    // Clears the home screen's sync-in-progress flag.
                    HomeActivity.mDM_isSyncProcess = false;

                }
            });
        }
    }
}
