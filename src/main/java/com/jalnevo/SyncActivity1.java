/*
 * Downloads a full set of reference data from the server into the local SQLite database after
 * login or from settings, then opens the home screen. onCreate wipes a fixed list of tables and
 * starts the first request. CallAPI_GetData sends each Volley request and hands the response text,
 * or an empty string on failure or no network, to Call_Service on a background thread.
 * Call_Service picks the step by name, stores the data through helper objects, and in a finally
 * block requests the next step, so an exception while saving one step does not stop the chain. The
 * steps share the open database, the preferences, commonArguments and the static mApp_menu, which
 * later steps read for feature switches.
 */
package com.jalnevo;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.jalnevo.Helper.AppSingleton;
import com.jalnevo.Helper.DB_Helper.DataBaseManagement;
import com.jalnevo.Helper.GsonHelper;
import com.jalnevo.Helper.REST_APIResult;
import com.jalnevo.constants.Constants;
import com.jalnevo.constants.JalnevoConstants;
import com.jalnevo.customclass.AddressSyncData;
import com.jalnevo.customclass.CaseManagementData;
import com.jalnevo.customclass.CaseManagementSyncData;
import com.jalnevo.customclass.CompanySyncData;
import com.jalnevo.customclass.DB_DateTime;
import com.jalnevo.customclass.DeliveryManagementSyncData;
import com.jalnevo.customclass.ItemSyncManagement;
import com.jalnevo.customclass.PantryManagementSyncData;
import com.jalnevo.modal.Table_models.APP_MENU;
import com.dd.CircularProgressButton;
import com.google.gson.reflect.TypeToken;
import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONObject;

public class SyncActivity1 extends AppCompatActivity {

    private static final String DB_NAME = Constants.DB_NAME;
    private ShimmerTextView synTv;
    private Shimmer shimmer;
    /**
     * Holds credentials, sync timestamps and the date format between runs; most reads and writes
     * in this class go through it and are committed synchronously.
     */
    private SharedPreferences preferenceShare;
    /**
     * Taken in onCreate and released in onDestroy, so the device stays awake for the whole chain
     * of requests.
     */
    private PowerManager.WakeLock wakeLock;

    private String company;
    private String userId = "";
    private String password = "";
    private String updated_Date;
    private String updated_Date_format;

    private String Tag = "SyncActivty1";
    private String lastSyncDateTime;
    /**
     * Query string of credentials, plus the last sync date and format for settings-started syncs,
     * appended to every step URL after the first.
     */
    private String commonArguments;
    /**
     * Stays "LoginActivity" unless the launching intent carries extras, in which case the stored
     * "SyncActivity" preference decides; "SettingActivity" switches the requests to the
     * date-filtered form.
     */
    private String syncingFrm = "LoginActivity";

    private Context mContext;
    private SQLiteDatabase database;
    private DataBaseHelper dbOpenHelper;
    private DataBaseManagement dataBaseManagement;

    private CompanySyncData companySyncData;
    private AddressSyncData addressSyncData;
    private CaseManagementData caseManagementData;
    private CircularProgressButton caseProgress,companyInfoProgress,addressMapDetailsProgress
            ,equiepment_service_progress,categoriesProgress,contactMapProgress,itemDetailsProgress,delivery_pantry_progress;

    private Activity mActivity;
    private boolean flag = true;
    /**
     * Static, so it outlives this activity; set by saveAppMenu to the last menu row saved and read
     * by the item, delivery, pantry and case steps for their "Y" switches.
     */
    public static APP_MENU mApp_menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syn_icon);

        mContext = SyncActivity1.this;
        mActivity =SyncActivity1.this;
        synTv = findViewById(R.id.synctv);
        shimmer = new Shimmer();
        shimmer.start(synTv);
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // A full wake lock keeps both screen and CPU on; it has no timeout, so it is held until
        // onDestroy releases it.
        wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK,"My Lock");
        wakeLock.acquire();
        preferenceShare = PreferenceManager.getDefaultSharedPreferences(mContext);
        JalnevoConstants.loadedInitiallyFlag = true;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The extras themselves are never read; their presence only makes the source screen
            // come from preferences.
            syncingFrm = preferenceShare.getString("SyncActivity","LoginActivity");
        }

        dbOpenHelper = new DataBaseHelper(SyncActivity1.this, DB_NAME);
        database = dbOpenHelper.openDataBase();
        dataBaseManagement = new DataBaseManagement(database);

        // Runs before any request, so every sync replaces the local data instead of merging into
        // it; APP_MENU is not in this list and is cleared later in the APP_MENUS step.
        clearDatabase();

        synTv.setText("Synchronization is in progress, Please wait..");
        caseProgress = findViewById(R.id.caseInfoProgress);
        companyInfoProgress = findViewById(R.id.companyInfoProgress);
        addressMapDetailsProgress = findViewById(R.id.addressMapDetailsProgress);
        equiepment_service_progress = findViewById(R.id.equiepment_serviceProgress);
        delivery_pantry_progress = findViewById(R.id.delivery_pantryProgress);

        caseProgress.setIndeterminateProgressMode(true);
        companyInfoProgress.setIndeterminateProgressMode(true);
        addressMapDetailsProgress.setIndeterminateProgressMode(true);
        equiepment_service_progress.setIndeterminateProgressMode(true);
        delivery_pantry_progress.setIndeterminateProgressMode(true);

        caseProgress.getProgress();
        companyInfoProgress.getProgress();
        addressMapDetailsProgress.getProgress();
        equiepment_service_progress.getProgress();
        delivery_pantry_progress.getProgress();

        // All five buttons start in the running state at 50; ProgressUpdate later sets a button to
        // 100 once its group of steps has been handled.
        caseProgress.setProgress(50);
        companyInfoProgress.setProgress(50);
        addressMapDetailsProgress.setProgress(50);
        equiepment_service_progress.setProgress(50);
        delivery_pantry_progress.setProgress(50);

        // Starts the chain; everything after this point is driven by request callbacks.
        GetUserDetails();
        Log.i("getUserCall","place1");
    }
    /**
     * Each delete passes a null where clause and null arguments, which removes every row of the
     * named table.
     */
    private void clearDatabase() {

        System.out.println("DB IS START TO CLEAR");
        database.delete("TGSM_COMPANY",null,null);
        database.delete("TGMA_CUST_MAST",null,null);
        database.delete("TGCC_CUST_MAST",null,null);
        database.delete("TGMA_ITEM_CATEGORY",null,null);
        database.delete("TGMA_ITEM_MAST",null,null);
        database.delete("TGMA_ITEM_ACCESSORIES",null,null);
        database.delete("TGMA_ITEM_GET_GROUP",null,null);
        database.delete("TGMA_ITEM_ATTACH",null,null);
        database.delete("TGMA_ITEM_GET_GROUP_DETAILS",null,null);
        database.delete("TGMA_ITEM_SPARE_ACCE_DETL",null,null);
        database.delete("TGMA_KIT_DETL",null,null);
        database.delete("TGMA_CUST_ADD",null,null);
        database.delete("TGMA_CUST_CONT",null,null);
        database.delete("TGMA_CUST_CONTACT_MAP",null,null);
        database.delete("TGMA_CUST_ADD_MAP",null,null);
        database.delete("TGMA_CUSTOMIZE_TAX",null,null);
        database.delete("TGMA_STATE_DETAILS",null,null);
        database.delete("TGMA_SHIP_VIA",null,null);
        database.delete("TGMA_TERMS_DETAILS",null,null);
        database.delete("SystemInfo",null,null);
        database.delete("TGGL_CHART_ACC",null,null);
        database.delete("TGAR_INVOICE",null,null);
        database.delete("TGAR_INVO_DETL",null,null);
        database.delete("TGAR_RECEIPT",null,null);
        database.delete("TGSFA_CASE_CATEGORY",null,null);
        database.delete("TGSFA_CASE_TYPES",null,null);
        database.delete("TGAR_RECP_DETL",null,null);
        database.delete("TGMA_COMPANY_INFO",null,null);
        database.delete("TGGL_CHART_ACC",null,null);
        database.delete("TGMA_QUOTE_DETL",null,null);
        database.delete("TGMA_QUOTE_MAST",null,null);
        database.delete("TGSL_SALESORD_DETL",null,null);
        database.delete("TGSL_SALES_ORDER",null,null);
        database.delete("TGMA_DRAWERS",null,null);
        database.delete("TGMA_CASHEIRS",null,null);
        database.delete("TGSM_FOB",null,null);
        database.delete("TGIN_DELIVERY_MAST",null,null);
        database.delete("TGSM_ROUTE_MAST",null,null);
        database.delete("TGIN_DELIVERY_DETL",null,null);
        database.delete("TGIN_LOCATION_MAST",null,null);
        database.delete("TGHR_EMP_MASTER",null,null);
        System.out.println("DB IS CLEARED SUCCESSFULLY");

    }

    /**
     * Reads the stored login and sync values, issues the first request for the server's date and
     * time, then builds commonArguments and the helper objects that later steps use.
     */
    public void GetUserDetails(){

        // The phone's local time in a month/day/year, 12-hour pattern with an AM/PM marker and a
        // trailing space, saved as the phone-side sync time.
        String SyncTime = new SimpleDateFormat("MM/dd/yyyy hh:mm aa ").format(new Date());
        String time_zone = TimeZone.getDefault().getID();
        TimeZone tz = TimeZone.getTimeZone(time_zone);
        String strTz = tz.getDisplayName(false, TimeZone.SHORT).substring(0, 3);
        preferenceShare.edit().putString("isPhoneSyntime", SyncTime).commit();
        String PHONEDATETIME = preferenceShare.getString("isPhoneSyntime", "");
        preferenceShare.edit().putString("", PHONEDATETIME).commit();
        userId = preferenceShare.getString("username", "");
        // The password is URL-encoded because it is placed raw into a query string; a "&" or space
        // in it would otherwise split or break the parameters.
        password = Uri.encode(preferenceShare.getString("password", ""));
        updated_Date = preferenceShare.getString("PhoneSyncDateTime_CM", "");
        company = preferenceShare.getString("companyname", "");
        // This format was stored by the previous run's save_Server_DB_Time; the value saved in
        // this run only takes effect on the next sync.
        updated_Date_format = Uri.encode(preferenceShare.getString("DBDateTime_FORMAT", ""));
        String getDbDateTime = Constants.baseURL + "GetDBDateTime?" + "userName=" + userId + "&userPassword=" + password + "&companyAcro=" + company;
        // Only queues the request; the response arrives later through Volley, so the lines below
        // run before the DB time is saved.
        CallAPI_GetData(getDbDateTime,"GET_DB_DATETIME");

        // An empty value means no earlier sync was recorded, and the date is then sent as empty in
        // settings-started syncs.
        if (!updated_Date.isEmpty()) {
            if (flag) {
                Log.i(Tag, "Sync Date time" + updated_Date.toString());
                updated_Date = Uri.encode(updated_Date);
            } else {
                try {
                    // Expects month/day/year with 12-hour time and seconds; lastSyncDateTime keeps
                    // only the date part, and a mismatch in the stored pattern is printed and
                    // leaves updated_Date as it was.
                    Date date = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss").parse(updated_Date);
                    lastSyncDateTime = new SimpleDateFormat("MM/dd/yyyy").format(date);
                    updated_Date = preferenceShare.getString("PhoneSyncDateTime_CM", "");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            Log.i(Tag, "Updated_Date is : " + updated_Date.toString());
        }

        // A settings-started sync sends updatedDate and dateFormat, e.g.
        // "...&companyAcro=C&updatedDate=<encoded date>&dateFormat=<encoded format>", so the
        // server can filter by date; a login sync sends only the three credential fields.
        if("SettingActivity".equals(syncingFrm)) {
            commonArguments = "userName="+userId+"&userPassword="+password+"&companyAcro="+company+"&updatedDate="+updated_Date+"&dateFormat="+updated_Date_format;
        }else{
            commonArguments = "userName="+userId+"&userPassword="+password+"&companyAcro="+company;
        }

        // Built after commonArguments so all three helpers exist before any response reaches
        // Call_Service, and they write into the same open database.
        companySyncData = new CompanySyncData(preferenceShare, database, Tag, company);
        addressSyncData = new AddressSyncData(preferenceShare,database,Tag);
        caseManagementData = new CaseManagementData(preferenceShare,database,Tag);

    }

    /**
     * Sends one step's request and always ends by handing a response string to Call_Service,
     * including an empty one when the URL is empty, the network is down or the request fails,
     * which keeps the chain moving.
     */
    public void CallAPI_GetData(final String url, final String CallingFor) {

        // An empty URL marks a step that does its own work, or a step being skipped, and it runs
        // on a background thread with no response text.
        if (url.isEmpty()) {
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    Call_Service("", CallingFor);
                }
            });
        } else{
            // The URL carries the user's credentials, so only the step name is logged
            Log.i(Tag, "Calling Url for " + CallingFor);
           System.out.println();
            if (isNetworkAvailable()) {
                // A null request body makes this a GET request in Volley.
                JsonObjectRequest jsonCompany = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(final JSONObject json_response) {
                        // Volley delivers responses on the main thread; the saving and the next
                        // request are moved to a background thread so database work does not block
                        // the UI.
                        AsyncTask.execute(new Runnable() {
                            @Override
                            public void run() {
                                Call_Service(json_response.toString(), CallingFor);
                            }
                        });
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError e) {
                        // A failed step is logged and the user warned, then the chain continues
                        // with an empty response so later steps still run.
                        Log.i(CallingFor + " Request onFailure ", "onFailure" + e);
                        Toast.makeText(mActivity, "Server Timeout error", Toast.LENGTH_LONG).show();
                        AsyncTask.execute(new Runnable() {
                            @Override
                            public void run() {
                                Call_Service("", CallingFor);
                            }
                        });
                    }
                });
                // The step name is used as the request's tag in the shared queue.
                AppSingleton.getInstance(mActivity).addToRequestQueue(jsonCompany, CallingFor);
            } else {
                // This method is also called from background threads through Call_Service, so the
                // toast is posted to the main looper rather than shown here.
                Handler mainHandler = new Handler(Looper.getMainLooper());
                Runnable myRunnable = new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mContext, "No Network Please check and try", Toast.LENGTH_SHORT).show();
                    }
                };
                mainHandler.post(myRunnable);
                // Continues with an empty response; when the network stays down, each following
                // step takes this path too, so the chain runs to its end without data.
                CallAPI_GetData("", CallingFor);
            }
        }
    }
    /**
     * Stores the server's date and date format from the first record; the helper returns either a
     * list or an error envelope, told apart by the runtime class name.
     */
    private void save_Server_DB_Time(final String json_response) {
        final Type REVIEW_TYPE_DB = new TypeToken<List<DB_DateTime>>() {}.getType();
        if (GsonHelper.convertFromJSON_TO_List(json_response, REVIEW_TYPE_DB).getClass().getSimpleName().equalsIgnoreCase("ArrayList")) {
            final List<DB_DateTime> company_List = GsonHelper.convertFromJSON_TO_List(json_response, REVIEW_TYPE_DB);
            if(company_List != null) {
                // Only the first record is used; an empty list throws here, and Call_Service
                // catches and logs that before moving on.
                preferenceShare.edit().putString("ServerPhoneSyncDateTime_CM", company_List.get(0).getDBDATE()).commit();
                preferenceShare.edit().putString("DBDateTime_FORMAT", company_List.get(0).getDATE_FORMAT()).commit();
            }
            else{
                Log.i(Tag, "company_List is null ");
            }
        } else {
            // Anything not parsed as a list is read as the server's error envelope and only its
            // message is logged.
            final REST_APIResult restAPIResult = GsonHelper.convertFromJSON_TO_List(json_response, REVIEW_TYPE_DB);
            Log.i(Tag, "Rest API response : " + restAPIResult.getRESULT().getMESSAGE());
        }
    }

    // Each step stores its response and then requests the next step of the sync chain
    private void Call_Service(String json_Response, String callingFor) {

        Log.e("CHECK:","---"+callingFor);
        if (callingFor.equals("GET_DB_DATETIME")) {
            try {
                save_Server_DB_Time(json_Response);
            } catch (final Exception ex) {
                PrintAnyExceptions(ex);
            } finally {
                // The start time is recorded in UTC with seconds, before company details are
                // fetched, whether or not the DB time was saved.
                SimpleDateFormat Startdf = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss");
                Startdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                String SyncStartTime = Startdf.format(new Date());
                preferenceShare.edit().putString("SyncStartTime" ,SyncStartTime).commit();
                CallAPI_GetData(Constants.baseURL + "CompanyDetails_Json?" + commonArguments,"COMPANY_DETAILS");
            }
        }
        // From here each step saves one response and requests the next, for example
        // COMPANY_DETAILS, then GET_BANKS with paymentMode=C, then APP_MENUS.
        if(callingFor.equals("COMPANY_DETAILS")) {
        try {
            companySyncData.saveCompany(json_Response);
        } catch (final Exception ex) {
            PrintAnyExceptions(ex);
        }finally {
            CallAPI_GetData(Constants.baseURL + "GetBanks?" + commonArguments+"&paymentMode=C","GET_BANKS");
        }
        }
        if(callingFor.equals("GET_BANKS")) {
            try {
                companySyncData.saveBanks(json_Response);
            } catch (final Exception ex) {
                PrintAnyExceptions(ex);
            }finally {
                CallAPI_GetData(Constants.baseURL + "GetAppMenus?" + commonArguments,"APP_MENUS");
            }
        }
        if(callingFor.equals("APP_MENUS")) {
            try {
                // The menu table is emptied right before saving, so one sync leaves only the rows
                // from this response.
                deleteAllEntryFromTable("APP_MENU");
                saveAppMenu(json_Response);
            } catch (final Exception ex) {
                PrintAnyExceptions(ex);
            }finally {
                CallAPI_GetData(Constants.baseURL + "GetCasesType?" + commonArguments,"PARENT_CASE_TYPE");
            }
        } else  if(callingFor.equals("PARENT_CASE_TYPE")) {
            try {
                caseManagementData.saveParentCaseTypes(json_Response);
            } catch (final Exception ex) {
                // These case steps print the stack trace instead of using PrintAnyExceptions, but
                // still move on in finally.
                ex.printStackTrace();
            } finally {
                CallAPI_GetData(Constants.baseURL + "GetIssueType?" + commonArguments,"CASE_ISSUE_TYPE");
            }
        } else  if(callingFor.equals("CASE_ISSUE_TYPE")) {
            try {
                caseManagementData.saveIssueTypes(json_Response);
            } catch (final Exception ex) {
                ex.printStackTrace();
            } finally {
                // Company info is marked done here and again after the server date is saved; the
                // repeat has no further visible effect.
                ProgressUpdate(companyInfoProgress);
                CallAPI_GetData(Constants.baseURL + "GetServerDate_Json?" + commonArguments,"SERVER_DATEINFO");
            }
        }
        if (callingFor.equals("SERVER_DATEINFO")) {
            try {
                companySyncData.saveServerDate(json_Response);
            } catch (final Exception ex) {
                PrintAnyExceptions(ex);
            } finally {
                ProgressUpdate(companyInfoProgress);
                CallAPI_GetData(Constants.baseURL + "GetTaxDetails_Json?" + commonArguments,"TAX_DETAILS");
            }
        }
        if(callingFor.equals("TAX_DETAILS")) {
            try {
                companySyncData.saveTaxDetails(json_Response);
            } catch (final Exception ex) {
                PrintAnyExceptions(ex);
            }finally {
                CallAPI_GetData(Constants.baseURL + "GetStateDetails_Json?" + commonArguments,"STATE_DETAILS");
            }
        }
        if(callingFor.equals("STATE_DETAILS")) {
            try {
                companySyncData.saveStateDetails(json_Response);
            } catch (final Exception ex) {
                PrintAnyExceptions(ex);
            }finally {
                CallAPI_GetData(Constants.baseURL + "GetShipViaDetails_Json?" + commonArguments,"SHIP_VIA_DETAILS");
            }
        }
        if(callingFor.equals("SHIP_VIA_DETAILS")) {
            try {
                companySyncData.saveShipViaDetails(json_Response);
            } catch (final Exception ex) {
                PrintAnyExceptions(ex);
            }finally {
                CallAPI_GetData(Constants.baseURL + "GetTermDetails_Json?" + commonArguments,"TERM_DETAILS");
            }
        }
        if(callingFor.equals("TERM_DETAILS")) {
            try {
                companySyncData.saveTearmDetails(json_Response);
            } catch (final Exception ex) {
                PrintAnyExceptions(ex);
            }finally {
                CallAPI_GetData(Constants.baseURL + "GetFOBDetails_Json?" + commonArguments,"FOB_DETAILS");
            }
        }
        if(callingFor.equals("FOB_DETAILS")) {
            try {
                companySyncData.saveFOBDetails(json_Response);
            } catch (final Exception ex) {
                PrintAnyExceptions(ex);
            }finally {
                CallAPI_GetData(Constants.baseURL + "GetAddressDetails_Json?" + commonArguments,"ADDRESS_DETAILS");
            }
        }
        if(callingFor.equals("ADDRESS_DETAILS")) {
            try {
                addressSyncData.saveAddress(json_Response);
            } catch (final Exception ex) {
                PrintAnyExceptions(ex);
            }finally {
                CallAPI_GetData(Constants.baseURL + "GetAddressMapDetails_Json?" + commonArguments,"ADDRESS_MAP_DETAILS");
            }
        }
        if(callingFor.equals("ADDRESS_MAP_DETAILS")) {
            try {
                addressSyncData.saveAddressMap(json_Response);
            } catch (final Exception ex) {
                PrintAnyExceptions(ex);
            }finally {
                CallAPI_GetData(Constants.baseURL + "GetContactDetails_Json?" + commonArguments,"CONTACT_DETAILS");
            }
        }
        if(callingFor.equals("CONTACT_DETAILS")) {
            try {
                addressSyncData.saveContacts(json_Response);
            } catch (final Exception ex) {
                PrintAnyExceptions(ex);
            }finally {
                CallAPI_GetData(Constants.baseURL + "GetContactMapDetails_Json?" + commonArguments,"CONTACT_MAP_DETAILS");
            }
        }
        if(callingFor.equals("CONTACT_MAP_DETAILS")) {
            try {
                companySyncData.saveContactMap(json_Response);
            } catch (final Exception ex) {
                PrintAnyExceptions(ex);
            }finally {
                // The next three steps carry an empty URL because their helper classes fetch and
                // save their own data.
                CallAPI_GetData("","ITEM_MANAGEMENT_DATA");
            }
        }

        if (callingFor.equals("ITEM_MANAGEMENT_DATA")) {
            try {
                // For a loaded menu, item data is synced when either POS or inventory management
                // is enabled.
                if(mApp_menu!=null && mApp_menu.getANDROID_ENABLE_POS().equals("Y") || mApp_menu.getANDROID_ENABLE_INV_MANAGEMENT().equals("Y") ) {
                    ItemSyncManagement itemSyncManagement = new ItemSyncManagement(syncingFrm, mActivity, mContext, "No", database);
                    itemSyncManagement.syncItemMangement();
                }
            } catch (final Exception ex) {
                PrintAnyExceptions(ex);
            } finally {
                CallAPI_GetData("","DELIVERY_MANAGEMENT_DATA");
            }
        }
        if (callingFor.equals("DELIVERY_MANAGEMENT_DATA")) {
            try {
                // Address and map details are marked done when delivery sync begins, whether or
                // not delivery is enabled.
                ProgressUpdate(addressMapDetailsProgress);
                if(mApp_menu!=null && mApp_menu.getANDROID_ENABLE_DELIVER().equals("Y")) {
                    DeliveryManagementSyncData deliveryManagementSyncData = new DeliveryManagementSyncData(syncingFrm, mActivity, mContext, database, "No" ,null, null);
                    deliveryManagementSyncData.syncDeliveryMangement();
                }
            } catch (final Exception ex) {
                PrintAnyExceptions(ex);
            } finally {
                CallAPI_GetData("","PANTRY_MANAGEMENT_DATA");
            }
        }
        if (callingFor.equals("PANTRY_MANAGEMENT_DATA")) {
            try {
                // Pantry sync and its completed state only happen when the menu enables pantry; an
                // exception here is logged and the finally block still decides the ending.
                if(mApp_menu.getANDROID_ENABLE_PANTRY().equals("Y")) {
                    PantryManagementSyncData pantryManagementSyncData = new PantryManagementSyncData(syncingFrm, mActivity, mContext, "No", database);
                    pantryManagementSyncData.syncPantryMangement();
                    ProgressUpdate(delivery_pantry_progress);
                }
            } catch (final Exception ex) {
                PrintAnyExceptions(ex);
            }finally {
                // With case management enabled the chain hands over to the case sync helper;
                // otherwise the sync is recorded as finished and the home screen is opened.
                if(mApp_menu!=null && mApp_menu.getANDROID_ENABLE_CASE().equals("Y")) {
                    ProgressUpdate(caseProgress);
                    CaseManagementSyncData caseManagementSyncData = new CaseManagementSyncData(syncingFrm, mActivity, mContext, database);
                    caseManagementSyncData.syncAllDataFromServer();
                    // Sets the equipment and service button back to the running state of 50 after
                    // case sync has been started.
                    ProgressUpdate1(equiepment_service_progress);
                } else {
                    // IsSyn is committed before the home screen starts, and finish removes this
                    // screen so Back does not return to it.
                    preferenceShare.edit().putBoolean("IsSyn", true).commit();
                    startActivity(new Intent(mContext, HomeActivity.class));
                    finish();
                }
            }
        }
    }

    /**
     * Inserts all menu rows in one transaction; after the loop mApp_menu is the last row, e.g.
     * with three rows it holds the third one.
     */
    public void saveAppMenu(final String json_response) {
        final Type REVIEW_TYPE_COMPANY = new TypeToken<List<APP_MENU>>() {
        }.getType();

        // The JSON is parsed twice, once to check whether a list came back and once to use it.
        if (GsonHelper.convertFromJSON_TO_List(json_response, REVIEW_TYPE_COMPANY).getClass().getSimpleName().equalsIgnoreCase("ArrayList")) {

            final List<APP_MENU> app_menus = GsonHelper.convertFromJSON_TO_List(json_response,REVIEW_TYPE_COMPANY);
            if (app_menus != null) {

                database.beginTransaction();
                for (APP_MENU app_menu : app_menus) {
                    insertAppMenu(database, app_menu);
                    mApp_menu = app_menu;
                }

                database.setTransactionSuccessful();
                database.endTransaction();
            } else {
                Log.i(Tag, "company_List is null ");
            }
        } else {
            NotValidData(json_response, REVIEW_TYPE_COMPANY);
        }
    }

    /**
     * Reparses the same response as the server's error envelope and logs only its message.
     */
    private void NotValidData(String json_response, Type REVIEW_TYPE_COMPANY) {
        final REST_APIResult restAPIResult = GsonHelper.convertFromJSON_TO_List(json_response, REVIEW_TYPE_COMPANY);
        Log.i(Tag, "Rest API response : " + restAPIResult.getRESULT().getMESSAGE());
    }

    /**
     * The target table name comes from the record's class name, so APP_MENU rows go to the table
     * of that name, with no where conditions.
     */
    private void insertAppMenu(SQLiteDatabase database, APP_MENU objectRecord) {
        String table_name = objectRecord.getClass().getSimpleName();
        ContentValues initial_values;
        String[] updateConditionWhere = {};
        String[] updateConditionArgs = {};
        initial_values = dataBaseManagement.GetContentValueFromObject(objectRecord, database);
        String selection = dataBaseManagement.GetSelectionClause(updateConditionWhere);
        dataBaseManagement.Db_Insert_Update(table_name, initial_values, updateConditionArgs, selection);
    }

    /**
     * Builds the selection from an empty condition list with no arguments and passes it to
     * Db_Delete; Call_Service uses this on APP_MENU before reloading the menus.
     */
    public void deleteAllEntryFromTable(final String objectName) {
        String[] updateConditionWhere = {};
        String[] updateConditionArgs = {};
        String selection = dataBaseManagement.GetSelectionClause(updateConditionWhere);
        dataBaseManagement.Db_Delete(objectName, selection, updateConditionArgs);
    }

    /**
     * Call_Service runs on a background thread, so the button change is posted to the UI thread;
     * 100 shows the completed state.
     */
    private void ProgressUpdate(final CircularProgressButton Progressbtn) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Progressbtn.setProgress(100);
            }
        });
    }
    /**
     * Same UI-thread posting as ProgressUpdate, but sets 50 to show a running state.
     */
    private void ProgressUpdate1(final CircularProgressButton Progressbtn) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Progressbtn.setProgress(50);
            }
        });
    }
    /**
     * Checks only that the active network reports connected; whether the server can be reached is
     * found out when the request succeeds or fails.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    protected void onDestroy() {
        // The isHeld check is needed because releasing a wake lock that is no longer held throws a
        // runtime exception.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        super.onDestroy();
    }

    /**
     * Logs only the exception message at info level, without its stack trace.
     */
    private void PrintAnyExceptions (final Exception ex){
        Log.i(Tag, "Exception : " + ex.getMessage());
    }
}
