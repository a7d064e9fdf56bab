/*
 * Shows the service-case history for one customer and machine, fetched from the server and listed
 * with CaseManagementHistoryAdapter. onCreate reads the stored login and company values, fills the
 * header text views from static fields on JalnevoConstants, starts a clock thread, builds the
 * GetCasesHistory query URL and passes it to CallAPI_GetDataForHistoryOfCase. That method shows a
 * loading dialog, checks connectivity and queues a Volley JSON request. Its response listener
 * turns RESULT.MESSAGE.CASE_HISTORY into CaseHistoryModel objects, or falls back to the no-history
 * text. onDestroy interrupts the clock thread so it stops touching the views.
 */
package com.jalnevo;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.jalnevo.Helper.AppSingleton;
import com.jalnevo.adapter.CaseManagementHistoryAdapter;
import com.jalnevo.constants.JalnevoConstants;
import com.jalnevo.constants.Constants;
import com.jalnevo.modal.CaseHistoryModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CaseManagementHistoryActivity extends AppCompatActivity {
    SharedPreferences preferenceShareUserDetails;
    /**
     * Login and company values read once in onCreate from the default SharedPreferences, each
     * defaulting to an empty string when its key is absent; the first three go into the request
     * query, prefMyCompanyName only into the header.
     */
    String prefUserId = "", prefUserPassword = "", prefCompanyName = "", prefMyCompanyName = "";
    private TextView companyName;
    /**
     * Clock thread created and started in onCreate and interrupted in onDestroy; its loop reads
     * this field, which is assigned before start() is called.
     */
    private Thread thread;
    private TextView userDateTime;

    private LinearLayout back;

    String commonArguments = "";
    String urlString = "";

    CaseManagementHistoryAdapter caseManagementAdapter;
    ArrayList<CaseHistoryModel> caseHistoryModelList;
    ListView listViewCaseCustomerHistory;
    TextView noHistoryTextView;

    /**
     * A new dialog is built on each call to CallAPI_GetDataForHistoryOfCase, and every exit path
     * of that call and of its callbacks dismisses it if it is still showing.
     */
    AVLoadingIndicatorDialogForMap AVdialog;

    TextView textCaseNumberUpdateMode, textOpenedFromUpdateMode, textParentNameUpdateMode,
            textCaseSubjectUpdateMode, textCaseDescriptionUpdateMode, textCaseRouteName,
            textOpenedDateUpdateMode, textCustomerAddressUpdateMode, textCustomerNameUpdatemode;
    LinearLayout historyHeaderLayout;

    /**
     * Intent extras; CASE_ID_EQUIP is sent to the server as MachineNo, and CASE_REF_NO only
     * decides where customerNumber comes from.
     */
    String CASE_REF_NO = "", CASE_ID_EQUIP = "";
    String customerNumber = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_management_history);

        preferenceShareUserDetails = PreferenceManager.getDefaultSharedPreferences(CaseManagementHistoryActivity.this);
        prefUserId = preferenceShareUserDetails.getString("username", "");
        prefUserPassword = preferenceShareUserDetails.getString("password", "");
        prefCompanyName = preferenceShareUserDetails.getString("companyname", "");
        prefMyCompanyName = preferenceShareUserDetails.getString("mycompanyname", "");
        companyName = (TextView) findViewById(R.id.tv_company_history);
        userDateTime = (TextView) findViewById(R.id.tv_company_history_date);

        companyName.setText(prefMyCompanyName);
        // Starts as the bare user id; after the first one-second sleep the clock thread replaces
        // it with the id, two spaces and the formatted date-time.
        userDateTime.setText(prefUserId);

        // Refreshes the user and date-time line once a second
        thread = new Thread() {
            @Override
            public void run() {
                try {
                    // An interrupt during sleep throws InterruptedException, which the empty catch
                    // absorbs so run returns; an interrupt between sleeps is seen by this check
                    // instead.
                    while (!thread.isInterrupted()) {
                        Thread.sleep(1000);
                        // TextView changes must happen on the UI thread, so each tick posts the
                        // update through runOnUiThread rather than setting the text here.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String dateTime = JalnevoConstants.myDateTime(CaseManagementHistoryActivity.this);
                                userDateTime.setText(prefUserId + "  " + dateTime);
                            }
                        });
                    }
                } catch (InterruptedException e) {
                }
            }
        };
        thread.start();

        back = (LinearLayout) findViewById(R.id.back_btn_layout_case_history);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        CASE_REF_NO = getIntent().getStringExtra("CASE_REF_NO");
        CASE_ID_EQUIP = getIntent().getStringExtra("CASE_ID_EQUIP");

        String mode = getIntent().getStringExtra("Mode");
        // With an empty case reference the customer id comes from the CUSTOMER_ID extra; otherwise
        // it is taken from the static JalnevoConstants.selectedCustomerId.
        if (CASE_REF_NO.isEmpty()) {
            customerNumber = getIntent().getStringExtra("CUSTOMER_ID");
        } else {
            customerNumber = JalnevoConstants.selectedCustomerId;
        }

        textCaseNumberUpdateMode = (TextView) findViewById(R.id.textCaseNumber);
        textOpenedFromUpdateMode = (TextView) findViewById(R.id.textOpenedFrom);
        textParentNameUpdateMode = (TextView) findViewById(R.id.textParentName);
        textCaseSubjectUpdateMode = (TextView) findViewById(R.id.textCaseSubject);
        textCaseDescriptionUpdateMode = (TextView) findViewById(R.id.textCaseDescription);
        textCaseRouteName = (TextView) findViewById(R.id.textCaseRouteName);
        textOpenedDateUpdateMode = (TextView) findViewById(R.id.textOpenedDate);
        textCustomerAddressUpdateMode = (TextView) findViewById(R.id.textCustomerAddress);
        textCustomerNameUpdatemode = (TextView) findViewById(R.id.textCustomerName);

        historyHeaderLayout = (LinearLayout) findViewById(R.id.history_header_update_mode);
        // A null mode leaves the header at its layout default; "Create" hides it, and any other
        // value, including "create" since equals is case-sensitive, shows it and fills in the case
        // number.
        if (mode != null) {
            if (mode.equals("Create")) {
                historyHeaderLayout.setVisibility(View.GONE);
            } else {
                historyHeaderLayout.setVisibility(View.VISIBLE);
                textCaseNumberUpdateMode.setText(JalnevoConstants.selectedBugNumber);
            }
        }

        // These header fields are filled whatever the mode, from static values read from
        // JalnevoConstants at this moment.
        textCustomerAddressUpdateMode.setText(JalnevoConstants.STR_CUSTOMER_ADDRESS);
        textOpenedFromUpdateMode.setText(JalnevoConstants.STR_OPEN_FROM);
        textParentNameUpdateMode.setText(JalnevoConstants.STR_PARENT_NAME);
        textCaseSubjectUpdateMode.setText(JalnevoConstants.STR_SUBJECT_NAME);
        textCaseDescriptionUpdateMode.setText(JalnevoConstants.STR_CASE_DESCRIPTION);
        textCaseRouteName.setText(JalnevoConstants.selectedRouteName);
        textCustomerNameUpdatemode.setText(JalnevoConstants.STR_CUSTOMER_NAME);
        textOpenedDateUpdateMode.setText(JalnevoConstants.STR_CASE_DATE);

        listViewCaseCustomerHistory = (ListView) findViewById(R.id.list_case_history_management);
        noHistoryTextView = (TextView) findViewById(R.id.noHistoryTextView);

        // Each value is percent-encoded with Uri.encode so characters such as & or a space cannot
        // break the query; a user name "a b" is sent as "a%20b".
        commonArguments = "userName=" + Uri.encode(prefUserId) + "&userPassword=" + Uri.encode(prefUserPassword) + "&companyAcro=" + Uri.encode(prefCompanyName) + "&CustomerNo=" + Uri.encode(customerNumber) + "&MachineNo=" + Uri.encode(CASE_ID_EQUIP);
        urlString = Constants.baseURL + "GetCasesHistory?" + commonArguments;
        // The regex replaces everything from userPassword= up to the next &, so
        // "userPassword=abc&companyAcro=X" prints as "userPassword=****&companyAcro=X".
        System.out.println("HISTORY - " + urlString.replaceAll("userPassword=[^&]*", "userPassword=****"));
        CallAPI_GetDataForHistoryOfCase(urlString, CaseManagementHistoryActivity.this);
    }

    /**
     * Called once from onCreate; context is used for the dialog, the connectivity check, the
     * request queue and the offline toast, and the views are updated only inside the callbacks.
     */
    public void CallAPI_GetDataForHistoryOfCase(String url, final Context context) {
        AVdialog = new AVLoadingIndicatorDialogForMap(context);
        // A transparent background and zero dim show only the indicator without darkening the
        // screen, and touches outside do not close it.
        AVdialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        AVdialog.getWindow().setDimAmount(0);
        AVdialog.setCanceledOnTouchOutside(false);
        AVdialog.show();
        // The password is masked first, then Uri.decode turns the percent escapes back into
        // readable characters for the log.
        Log.i("EquipmentAPICall", "Calling Url for Display Equipment : "
                + Uri.decode(url == null ? null : url.replaceAll("userPassword=[^&]*", "userPassword=****")));
        if (isNetworkAvailable(context)) {
            // With a null body Volley's JsonObjectRequest sends a GET, and both listeners below
            // run on the main thread.
            JsonObjectRequest jsObjRequest = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {
                    try {

                        // Expected shape is
                        // {"RESULT":{"SUCCESS":"0","MESSAGE":{"CASE_HISTORY":[...]}}}; a missing
                        // key throws JSONException and ends in the catch below.
                        JSONObject resultObject = response.getJSONObject("RESULT");
                        String success = resultObject.getString("SUCCESS");

                        // SUCCESS is compared as a string: "0" means data was returned, and any
                        // other value shows the no-history text.
                        if (success.equals("0")) {
                            JSONObject messageObject = resultObject.getJSONObject("MESSAGE");
                            JSONArray caseHistoryArray = messageObject.getJSONArray("CASE_HISTORY");
                            // A new list is built for every response, so no entries from an
                            // earlier call remain.
                            caseHistoryModelList = new ArrayList<CaseHistoryModel>();

                            // Every entry must carry all seventeen keys read below, because
                            // getString throws on a missing one and a single incomplete record
                            // sends the whole response to the catch, hiding the list.
                            for (int i = 0; i < caseHistoryArray.length(); i++) {
                                JSONObject caseHistoryObject = caseHistoryArray.getJSONObject(i);
                                CaseHistoryModel caseHistoryModel = new CaseHistoryModel();
                                caseHistoryModel.setCUSTOMER_ADDRESS_HISTORY(caseHistoryObject.getString("CUSTOMER_ADDRESS"));
                                caseHistoryModel.setTECH_PERSON_HISTORY(caseHistoryObject.getString("TECH_PERSON"));
                                caseHistoryModel.setREPORTEDBY_HISTORY(caseHistoryObject.getString("REPORTEDBY"));
                                caseHistoryModel.setRESOLUTIONS_HISTORY(caseHistoryObject.getString("RESOLUTIONS"));
                                caseHistoryModel.setMACHINE_DETAILS_HISTORY(caseHistoryObject.getString("MACHINE_DETAILS"));
                                // The dates come from the CASE_DATE_NEW and CASE_CLOSE_DATE_NEW
                                // keys, not from keys named like the setters.
                                caseHistoryModel.setCASE_DATE_HISTORY(caseHistoryObject.getString("CASE_DATE_NEW"));
                                caseHistoryModel.setCASE_NO_HISTORY(caseHistoryObject.getString("CASE_NO"));
                                caseHistoryModel.setROUTE_NAME_HISTORY(caseHistoryObject.getString("ROUTE_NAME"));
                                caseHistoryModel.setCUSTOMER_NAME_HISTORY(caseHistoryObject.getString("CUSTOMER_NAME"));
                                caseHistoryModel.setDESCRIPTION_HISTORY(caseHistoryObject.getString("DESCRIPTION"));
                                caseHistoryModel.setINT_COMMENTS_HISTORY(caseHistoryObject.getString("INT_COMMENTS"));
                                caseHistoryModel.setAREA_DESC_HISTORY(caseHistoryObject.getString("AREA_DESC"));
                                caseHistoryModel.setASSET_NO_HISTORY(caseHistoryObject.getString("ASSET_NO"));
                                caseHistoryModel.setSUBJECT_HISTORY(caseHistoryObject.getString("SUBJECT"));
                                caseHistoryModel.setCASE_CREATED_BY_HISTORY(caseHistoryObject.getString("CASE_CREATED_BY"));
                                caseHistoryModel.setDATE_TIME_CLOSED_HISTORY(caseHistoryObject.getString("CASE_CLOSE_DATE_NEW"));
                                caseHistoryModel.setOPEN_FROM_HISTORY(caseHistoryObject.getString("OPEN_FROM"));
                                caseHistoryModelList.add(caseHistoryModel);
                            }
                            // An array with no entries is shown the same way as a failed call,
                            // with the no-history text instead of the list.
                            if (!caseHistoryModelList.isEmpty()) {
                                listViewCaseCustomerHistory.setVisibility(View.VISIBLE);
                                noHistoryTextView.setVisibility(View.GONE);
                                // A new adapter is built per response and replaces any earlier one
                                // on the list.
                                caseManagementAdapter = new CaseManagementHistoryAdapter(CaseManagementHistoryActivity.this, CaseManagementHistoryActivity.this, caseHistoryModelList);
                                listViewCaseCustomerHistory.setAdapter(caseManagementAdapter);
                                if (AVdialog != null && AVdialog.isShowing()) {
                                    AVdialog.dismiss();
                                }
                            } else {
                                listViewCaseCustomerHistory.setVisibility(View.GONE);
                                noHistoryTextView.setVisibility(View.VISIBLE);
                                if (AVdialog != null && AVdialog.isShowing()) {
                                    AVdialog.dismiss();
                                }
                            }

                        } else {
                            listViewCaseCustomerHistory.setVisibility(View.GONE);
                            noHistoryTextView.setVisibility(View.VISIBLE);
                            if (AVdialog != null && AVdialog.isShowing()) {
                                AVdialog.dismiss();
                            }
                        }

                    } catch (JSONException e) {
                        // Parse failures end in the same empty state as a server error; any
                        // exception from dismissing the dialog is printed rather than passed on.
                        e.printStackTrace();
                        listViewCaseCustomerHistory.setVisibility(View.GONE);
                        noHistoryTextView.setVisibility(View.VISIBLE);
                        try {
                            if (AVdialog != null && AVdialog.isShowing()) {
                                AVdialog.dismiss();
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }

                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network and HTTP failures reported by Volley end here; the error is logged
                    // and the no-history text replaces the list.
                    Log.i("Request onFailure", "onFailure" + error);
                    try {
                        listViewCaseCustomerHistory.setVisibility(View.GONE);
                        noHistoryTextView.setVisibility(View.VISIBLE);
                        if (AVdialog != null && AVdialog.isShowing()) {
                            AVdialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // The request is handed to AppSingleton's addToRequestQueue under the tag
            // "DisplayEquipments"; the callbacks run later, after onCreate has returned.
            AppSingleton.getInstance(context).addToRequestQueue(jsObjRequest, "DisplayEquipments");
        } else {
            // Offline, no request is made: the dialog is dismissed, a toast is shown, and the list
            // and empty text keep their layout visibility.
            if (AVdialog != null && AVdialog.isShowing()) {
                AVdialog.dismiss();
            }
            if (context != null) {
                try {
                    // Posting through a Handler on the main Looper puts the toast on the UI thread
                    // whichever thread this method runs on.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context, "Please Connect internet and try", Toast.LENGTH_SHORT).show();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home item closes the screen; the call still falls through to the superclass
        // for every item.
        if (item.getItemId() == android.R.id.home)
            finish();

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Interrupting the clock thread makes its sleep throw, so run returns and stops posting
        // text updates after the views are gone.
        if (thread != null) {
            thread.interrupt();
        }
        super.onDestroy();
    }


    /**
     * Returns true only when an active network exists and reports itself connected; no active
     * network gives false.
     */
    private boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
