/*
 * Loads and shows the equipment linked either to the selected customer or to an existing case,
 * with a header summarising the case. onCreateView opens the local SQLite database, fills the
 * header from TGSFA_CASE, then picks one of two Volley GET endpoints depending on whether a bug
 * number is selected. The JSON reply is parsed into Case_Equipment objects, written into the
 * EQUIPTMENTS_TYPE table (replacing its contents), read back, sorted with associated items first
 * and bound to the list adapter. The fields `database`, `AVdialog` and `dialog` are shared across
 * these steps, and further methods open a read-only equipment dialog and a case-description
 * dialog.
 */
package com.jalnevo;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.jalnevo.Helper.AppSingleton;
import com.jalnevo.adapter.CaseManagementEquipmentAdapter;
import com.jalnevo.constants.JalnevoConstants;
import com.jalnevo.constants.Constants;
import com.jalnevo.customclass.CstomeDateFormatText;
import com.jalnevo.modal.CaseManagementModal;
import com.jalnevo.modal.Case_Equipment;
import com.jalnevo.modal.CurrentLoggedinUser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class XCaseManagementEquipment extends Fragment {

    /**
     * Argument keys read in onCreate. The values stored in mParam1 and mParam2 are not read
     * anywhere else in this class.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * File name handed to DataBaseHelper. Every table this fragment reads or writes (TGSFA_CASE,
     * EQUIPTMENTS_TYPE) is reached through the database opened from this file.
     */
    private static final String DB_NAME = "SpectrumMockUp.sqlite";
    TextView disCustomerName, disCaseDesc;
    DataBaseHelper dbOpenHelper;
    AVLoadingIndicatorDialogForMap AVdialog;
    SharedPreferences preference, preferenceShareUserDetails;
    ListView listEquipment;
    CaseManagementEquipmentAdapter equipmentAdapter;
    ArrayList<Case_Equipment> caseEquipmentsType = new ArrayList<Case_Equipment>();
    ArrayList<Case_Equipment> caseEquipments = new ArrayList<Case_Equipment>();
    SharedPreferences.Editor editor;
    /**
     * Holds the batch parsed from the most recent API reply. The runnable posted to the main
     * looper reads this field when it runs, not when it was posted, so a newer reply that arrives
     * first would replace what gets inserted.
     */
    ArrayList<Case_Equipment> caseAPIEquipmentsList;
    /**
     * Shared by openNotesDialog and viewEquipment. The close listeners read this field when
     * tapped, so they dismiss whichever dialog was opened last.
     */
    Dialog dialog;
    /**
     * CASE_REF_NO and caseIDEQUI come from the fragment arguments. strequipmentRefNo is set each
     * time viewEquipment runs.
     */
    String strequipmentRefNo = "", CASE_REF_NO = "", caseIDEQUI = "";
    Calendar myCalendar = Calendar.getInstance();
    ArrayList<Case_Equipment> caseEquipmentArray = new ArrayList<Case_Equipment>();
    ArrayList<CurrentLoggedinUser> currentLoggedinUser = new ArrayList<CurrentLoggedinUser>();
    CstomeDateFormatText cstomeDateFormatText = new CstomeDateFormatText();
    EditText editAddEquipmentSerialNumber = null, editAddEquipmentDatePurchased = null, editAddEquipmentQRCode = null, editAddEquipmentBarCode = null, editAddEquipmentPurchasePrice = null, editAddEquipmentWarrenty = null, editAddEquipmentMake = null, editAddEquipmentModel = null, editAddEquipmentVendor = null, editAddEquipmentOwnership = null, editAddEquipmentAssetNo;
    EditText editEquipmentLocation, editEquipment;
    TextView txtEuipmentAddEdit,No_Items;
    /**
     * Filled by setCaseDetails with the rows matching CASE_REF_NO. getAllEquipment later passes
     * this same list to the adapter, so the header lookup must run before any equipment is bound.
     */
    ArrayList<CaseManagementModal> caseManagementModalArray = new ArrayList<CaseManagementModal>();
    /**
     * Opened once in initDatabaseVariables and used by every query and insert here. It stays null
     * if opening threw, and later calls would then fail on it.
     */
    private SQLiteDatabase database;
    private String mParam1;
    private String mParam2;

    /**
     * commonArguments holds the query string built in onCreateView. The three credentials come
     * from the default shared preferences and fall back to empty strings.
     */
    String prefUserId = "", prefUserPassword = "", prefCompanyName = "", commonArguments = "";

    public XCaseManagementEquipment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional, so both params stay null when the fragment is created without a
        // bundle.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        super.onSaveInstanceState(savedInstanceState);
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_case_management_equipment, container, false);
        // This preference file and its editor are separate from the default preferences read
        // further down for the credentials.
        preference = getActivity().getSharedPreferences("com.jalnevo", Context.MODE_PRIVATE);
        editor = preference.edit();

        // Must run before setCaseDetails and getCurrentLoggedUserName, because both query
        // `database`.
        initDatabaseVariables();

        // Missing keys leave CASE_REF_NO and caseIDEQUI as null, which is different from the
        // empty-string default.
        Bundle b = getArguments();
        Log.v("bundle value", String.valueOf(b));
        if (b != null) {
            CASE_REF_NO = b.getString("CASE_REF_NO");
            caseIDEQUI = b.getString("CASE_ID_EQUIP");
        }

        // The alert only informs the user. Execution continues and the equipment request below is
        // still sent, with an empty custId.
        if (JalnevoConstants.selectedCustomerId.isEmpty()) {
            AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
            alertDialog.setTitle("Jalnevo");
            alertDialog.setMessage("Please select Customer Name or City to proceed further");
            alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            alertDialog.show();
        }

        // Missing keys give empty strings, so the request is still sent and it is up to the server
        // to reject it.
        preferenceShareUserDetails = PreferenceManager.getDefaultSharedPreferences(getActivity());
        prefUserId = preferenceShareUserDetails.getString("username", "");
        prefUserPassword = preferenceShareUserDetails.getString("password", "");
        prefCompanyName = preferenceShareUserDetails.getString("companyname", "");

        //setcase details to header
        disCustomerName = (TextView) getActivity().findViewById(R.id.dis_case_customer_name);
        // Both header views are looked up in the host activity's view hierarchy, not in the
        // inflated fragment view. They must therefore exist in the activity layout, or
        // setCaseDetails will fail on null when it sets text.
        disCaseDesc = (TextView) getActivity().findViewById(R.id.dis_case_equipment_desc);


        // No_Items and listEquipment must be bound before either API call is queued, because the
        // response callbacks toggle their visibility.
        No_Items = (TextView)view.findViewById(R.id.no_item_Msg);

        // Runs synchronously against the local database, so the header is filled before the
        // network reply arrives.
        setCaseDetails();

        listEquipment = (ListView) view.findViewById(R.id.list_equipment);

        // Queries `database`, which is why initDatabaseVariables has to come first.
        currentLoggedinUser = CstomeDateFormatText.getCurrentLoggedUserName(database);

        // With no selected bug number, equipment is fetched for the selected customer and account.
        // Otherwise it is fetched for that existing case.
        if (JalnevoConstants.selectedBugNumber.isEmpty()) {

            // For Equipment for Customers

            commonArguments = "userName=" + prefUserId + "&userPassword=" + Uri.encode(prefUserPassword) + "&companyAcro=" + prefCompanyName + "&custId=" + "'" + JalnevoConstants.selectedCustomerId + "'&accountId=" + "'" + JalnevoConstants.selectedAccountId + "'&accountOwner=" + "'" + JalnevoConstants.selectedAccountOwner + "'";

            // Each id is wrapped in single quotes inside the query string. For example, custId 42
            // is sent as custId='42'. Only the password goes through Uri.encode; the other values
            // are appended raw.
            CallAPI_GetData(Constants.baseURL + "GetCaseEquiptments_Customers?" + commonArguments, getActivity());

        } else {
            // As above, the bug number is quoted, so bug 1001 is sent as bugNumber='1001'.
            commonArguments = "userName=" + prefUserId + "&userPassword=" + Uri.encode(prefUserPassword) + "&companyAcro=" + prefCompanyName + "&bugNumber='" + JalnevoConstants.selectedBugNumber + "'";

            CallAPI_GetDataForExistingCase(Constants.baseURL + "GetCaseEquiptments_Cases?" + commonArguments, getActivity());

        }

        return view;
    }

    /**
     * Fetches the equipment attached to an existing case and hands any non-empty result to
     * insertArrayData. Every failure path dismisses the loading dialog. Parsing and UI updates
     * happen inside the Volley callbacks, so this method returns before any data arrives.
     */
    public void CallAPI_GetDataForExistingCase(final String baseURL, final Context context) {


        // A new loading dialog is created on each call and replaces the field. It has a
        // transparent background, no dimming and cannot be dismissed by an outside tap, so it
        // stays up until one of the callback paths dismisses it.
        AVdialog = new AVLoadingIndicatorDialogForMap(getActivity());
        AVdialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        AVdialog.getWindow().setDimAmount(0.0f);
        AVdialog.setCanceledOnTouchOutside(false);
        AVdialog.show();


        final String TAG = "EquipmentAPICall";
        // The query string carries the user's credentials, so only the endpoint is logged
        Log.i(TAG, "Calling Url for Display Equipment : " + Uri.decode(baseURL.split("\\?")[0]));

        // The request is only built when an active, connected network exists. Otherwise the user
        // gets a toast and nothing is queued.
        if (isNetworkAvailable(context)) {
            JsonObjectRequest customreq = new JsonObjectRequest(baseURL, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // getJSONObject and getString throw JSONException when a key is missing.
                        // The reply must therefore look like RESULT → SUCCESS and RESULT → MESSAGE
                        // → CASE_EQUIPTMENTS, or the catch below runs.
                        JSONObject jsonSuccess = response.getJSONObject("RESULT");
                        String SUCCEEDDATA = jsonSuccess.getString("SUCCESS");
                        // A SUCCESS value of "0" is the only one that leads to parsing. Any other
                        // value, such as "1", goes to the empty-list branch.
                        if (SUCCEEDDATA.equals("0")) {

                            JSONObject caseEquipments = jsonSuccess.getJSONObject("MESSAGE");
                            JSONArray equipmentArray = caseEquipments.getJSONArray("CASE_EQUIPTMENTS");

                            // A fresh list is built for every reply, so items from an earlier
                            // response never carry over.
                            caseAPIEquipmentsList = new ArrayList<Case_Equipment>();
                            for (int j = 0; j < equipmentArray.length(); j++) {

                                // Every listed key is read with getString, which throws when the
                                // key is absent. One element missing any key aborts the whole
                                // batch, so nothing is inserted.
                                JSONObject caseEquipObject = equipmentArray.getJSONObject(j);
                                Case_Equipment case_equipment = new Case_Equipment();
                                case_equipment.setLOCATION(caseEquipObject.getString("LOCATION"));
                                case_equipment.setEQUIP_MAKE(caseEquipObject.getString("EQUIP_MAKE"));
                                case_equipment.setACCOUNT_OWNER(caseEquipObject.getString("ACCOUNT_OWNER"));
                                case_equipment.setACCOUNT_ID(caseEquipObject.getString("ACCOUNT_ID"));
                                case_equipment.setSERIAL_NO(caseEquipObject.getString("SERIAL_NO"));
                                case_equipment.setVENDOR_PURCHASED(caseEquipObject.getString("VENDOR_PURCHASED"));
                                case_equipment.setCREATE_USER(caseEquipObject.getString("CREATE_USER"));
                                case_equipment.setUPDATE_DATE(caseEquipObject.getString("UPDATE_DATE"));
                                case_equipment.setSALVAGE_VALUE(caseEquipObject.getString("SALVAGE_VALUE"));
                                case_equipment.setUPDATE_USER(caseEquipObject.getString("UPDATE_USER"));
                                case_equipment.setEQUIP_TYPE(caseEquipObject.getString("EQUIP_TYPE"));
                                case_equipment.setQR_CODE(caseEquipObject.getString("QR_CODE"));
                                case_equipment.setEQUIP_NO(caseEquipObject.getString("EQUIP_NO"));
                                case_equipment.setACCOUNT_NAME(caseEquipObject.getString("ACCOUNT_NAME"));
                                case_equipment.setCREATE_DATE(caseEquipObject.getString("CREATE_DATE"));
                                case_equipment.setBAR_CODE(caseEquipObject.getString("BAR_CODE"));
                                case_equipment.setASSET_NO(caseEquipObject.getString("ASSET_NO"));

                                case_equipment.setEQUIP_MODEL(caseEquipObject.getString("EQUIP_MODEL"));
                                case_equipment.setEQUIP_DESC(caseEquipObject.getString("EQUIP_DESC"));
                                case_equipment.setWARRANTY_INFO(caseEquipObject.getString("WARRANTY_INFO"));
                                case_equipment.setOWNERSHIP(caseEquipObject.getString("OWNERSHIP"));
                                case_equipment.setIBEACON(caseEquipObject.getString("IBEACON"));
                                case_equipment.setASSOCIATED(caseEquipObject.getString("ASSOCIATED"));
                                case_equipment.setDATE_PURCHASED(caseEquipObject.getString("DATE_PURCHASED"));
                                case_equipment.setEQUIPMENT_HISTORY_COUNT(caseEquipObject.getString("EQUIPMENT_HISTORY_COUNT"));

                                caseAPIEquipmentsList.add(case_equipment);

                            }

                            // insertArrayData replaces the local table and then rebuilds the list.
                            // An empty reply skips that step and leaves the table as it was.
                            if (!caseAPIEquipmentsList.isEmpty()) {
                                // Posting to the main looper queues insertArrayData as a separate
                                // message, so it runs after this callback has returned, on the
                                // thread that owns the views.
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        insertArrayData(caseAPIEquipmentsList);
                                    }
                                });

                            } else {
                                // An empty CASE_EQUIPTMENTS array shows the no-items message. The
                                // dialog is dismissed here because insertArrayData, which would
                                // otherwise dismiss it, never runs.
                                listEquipment.setVisibility(View.INVISIBLE);
                                No_Items.setVisibility(View.VISIBLE);
                                if (AVdialog != null && AVdialog.isShowing())
                                    AVdialog.dismiss();
                            }

                        } else {
                            // Reached when SUCCESS is anything but "0". The outcome is the same as
                            // an empty list.
                            listEquipment.setVisibility(View.INVISIBLE);
                            No_Items.setVisibility(View.VISIBLE);
                            if (AVdialog != null && AVdialog.isShowing())
                                AVdialog.dismiss();
                        }


                    } catch (JSONException e) {
                        // Parse errors are only printed. The list view keeps whatever it showed
                        // before and only the loading dialog is dismissed.
                        e.printStackTrace();

                        try {
                            if (AVdialog != null && AVdialog.isShowing())
                                AVdialog.dismiss();
                        } catch (Exception a) {
                            a.printStackTrace();
                        }
                    }
                }

            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError e) {
                    // Network and HTTP errors are logged and dismiss the dialog. The list is left
                    // unchanged and the user gets no message.
                    Log.i("Request onFailure", "onFailure" + e);
                    try {
                        if (AVdialog != null && AVdialog.isShowing())
                            AVdialog.dismiss();
                    } catch (Exception a) {
                        a.printStackTrace();
                    }

                }

            });

            // The tag lets requests queued under "DisplayEquipments" be found or cancelled through
            // the shared queue. Both fetch methods use the same tag.
            AppSingleton.getInstance(context).addToRequestQueue(customreq, "DisplayEquipments");
        } else {
            // The toast is posted to the main looper, so it shows correctly even if this method is
            // called off the main thread. The null check skips the toast when the fragment has no
            // activity.
            if (context != null) {
                try {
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
            // The dialog was already shown at the top of the method, so it must be dismissed here
            // because no callback will ever run.
            if (AVdialog != null && AVdialog.isShowing())
                AVdialog.dismiss();
        }

    }

    /**
     * Works like CallAPI_GetDataForExistingCase but targets the customer endpoint. It reads the
     * array CASE_EQUIPTMENTS_CUSTOMERS, and it also makes the list visible before posting the
     * insert, so the list reappears if an earlier empty reply had hidden it.
     */
    public void CallAPI_GetData(final String baseURL, final Context context) {


        AVdialog = new AVLoadingIndicatorDialogForMap(getActivity());
        AVdialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        AVdialog.getWindow().setDimAmount(0.0f);
        AVdialog.setCanceledOnTouchOutside(false);
        AVdialog.show();


        final String TAG = "EquipmentAPICall";
        // The query string carries the user's credentials, so only the endpoint is logged
        Log.i(TAG, "Calling Url for Display Equipment : " + Uri.decode(baseURL.split("\\?")[0]));

        if (isNetworkAvailable(context)) {
            JsonObjectRequest customreq = new JsonObjectRequest(baseURL, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        JSONObject jsonSuccess = response.getJSONObject("RESULT");
                        String SUCCEEDDATA = jsonSuccess.getString("SUCCESS");
                        if (SUCCEEDDATA.equals("0")) {

                            JSONObject caseEquipments = jsonSuccess.getJSONObject("MESSAGE");
                            // This key differs from the case endpoint's CASE_EQUIPTMENTS. A reply
                            // carrying the other key throws here and ends in the catch block.
                            JSONArray equipmentArray = caseEquipments.getJSONArray("CASE_EQUIPTMENTS_CUSTOMERS");

                            caseAPIEquipmentsList = new ArrayList<Case_Equipment>();
                            for (int j = 0; j < equipmentArray.length(); j++) {

                                JSONObject caseEquipObject = equipmentArray.getJSONObject(j);
                                Case_Equipment case_equipment = new Case_Equipment();
                                case_equipment.setLOCATION(caseEquipObject.getString("LOCATION"));
                                case_equipment.setEQUIP_MAKE(caseEquipObject.getString("EQUIP_MAKE"));
                                case_equipment.setACCOUNT_OWNER(caseEquipObject.getString("ACCOUNT_OWNER"));
                                case_equipment.setACCOUNT_ID(caseEquipObject.getString("ACCOUNT_ID"));
                                case_equipment.setSERIAL_NO(caseEquipObject.getString("SERIAL_NO"));
                                case_equipment.setVENDOR_PURCHASED(caseEquipObject.getString("VENDOR_PURCHASED"));
                                case_equipment.setCREATE_USER(caseEquipObject.getString("CREATE_USER"));
                                case_equipment.setUPDATE_DATE(caseEquipObject.getString("UPDATE_DATE"));
                                case_equipment.setSALVAGE_VALUE(caseEquipObject.getString("SALVAGE_VALUE"));
                                case_equipment.setUPDATE_USER(caseEquipObject.getString("UPDATE_USER"));
                                case_equipment.setEQUIP_TYPE(caseEquipObject.getString("EQUIP_TYPE"));
                                case_equipment.setQR_CODE(caseEquipObject.getString("QR_CODE"));
                                case_equipment.setEQUIP_NO(caseEquipObject.getString("EQUIP_NO"));
                                case_equipment.setACCOUNT_NAME(caseEquipObject.getString("ACCOUNT_NAME"));
                                case_equipment.setCREATE_DATE(caseEquipObject.getString("CREATE_DATE"));
                                case_equipment.setBAR_CODE(caseEquipObject.getString("BAR_CODE"));
                                case_equipment.setASSET_NO(caseEquipObject.getString("ASSET_NO"));

                                case_equipment.setEQUIP_MODEL(caseEquipObject.getString("EQUIP_MODEL"));
                                case_equipment.setEQUIP_DESC(caseEquipObject.getString("EQUIP_DESC"));
                                case_equipment.setWARRANTY_INFO(caseEquipObject.getString("WARRANTY_INFO"));
                                case_equipment.setOWNERSHIP(caseEquipObject.getString("OWNERSHIP"));
                                case_equipment.setIBEACON(caseEquipObject.getString("IBEACON"));
                                case_equipment.setASSOCIATED(caseEquipObject.getString("ASSOCIATED"));
                                case_equipment.setDATE_PURCHASED(caseEquipObject.getString("DATE_PURCHASED"));
                                case_equipment.setEQUIPMENT_HISTORY_COUNT(caseEquipObject.getString("EQUIPMENT_HISTORY_COUNT"));

                                caseAPIEquipmentsList.add(case_equipment);

                            }

                            if (!caseAPIEquipmentsList.isEmpty()) {

                                // This is set before the posted insert runs. If the table then
                                // reads back empty, getAllEquipment hides the list again.
                                listEquipment.setVisibility(View.VISIBLE);
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        insertArrayData(caseAPIEquipmentsList);
                                    }
                                });
                            } else {
                                listEquipment.setVisibility(View.INVISIBLE);
                                No_Items.setVisibility(View.VISIBLE);
                                if (AVdialog != null && AVdialog.isShowing())
                                    AVdialog.dismiss();
                            }

                        } else {
                            listEquipment.setVisibility(View.INVISIBLE);
                            No_Items.setVisibility(View.VISIBLE);
                            if (AVdialog != null && AVdialog.isShowing())
                                AVdialog.dismiss();
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();

                        try {
                            if (AVdialog != null && AVdialog.isShowing())
                                AVdialog.dismiss();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                }

            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError e) {
                    Log.i("Request onFailure", "onFailure" + e);
                    try {
                        if (AVdialog != null && AVdialog.isShowing())
                            AVdialog.dismiss();
                    } catch (Exception a) {
                        a.printStackTrace();
                    }

                }

            });

            // Uses the same request tag as the case fetch, so both kinds of request share one
            // label in the queue.
            AppSingleton.getInstance(context).addToRequestQueue(customreq, "DisplayEquipments");
        } else {
            if (context != null) {
                try {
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
            if (AVdialog != null && AVdialog.isShowing())
                AVdialog.dismiss();
        }

    }

    /**
     * Replaces the contents of EQUIPTMENTS_TYPE with the given batch and then calls
     * getAllEquipment, so the list always reflects the table rather than the raw reply. Any
     * exception is printed and stops the method, so the read-back runs only when every insert
     * completed without throwing.
     */
    public void insertArrayData(ArrayList<Case_Equipment> equipArray) {
        try {

            String tableName = "EQUIPTMENTS_TYPE";
            // With null as the where clause, every row is removed. The table then holds exactly
            // the latest batch, and rows from another customer or case do not remain.
            database.delete(tableName, null, null);

            // One ContentValues is reused for all rows. This works because the same keys are put
            // on every pass, so each row overwrites all values of the previous one; a key added
            // conditionally would leak into later rows.
            ContentValues values = new ContentValues();

            for (int i = 0; i < equipArray.size(); i++) {

                values.put("LOCATION", equipArray.get(i).getLOCATION());
                values.put("EQUIP_MAKE", equipArray.get(i).getEQUIP_MAKE());
                values.put("ACCOUNT_OWNER", equipArray.get(i).getACCOUNT_OWNER());
                values.put("ACCOUNT_ID", equipArray.get(i).getACCOUNT_ID());
                values.put("SERIAL_NO", equipArray.get(i).getSERIAL_NO());
                values.put("VENDOR_PURCHASED", equipArray.get(i).getVENDOR_PURCHASED());
                values.put("CREATE_USER", equipArray.get(i).getCREATE_USER());
                values.put("UPDATE_DATE", equipArray.get(i).getUPDATE_DATE());
                values.put("UPDATE_USER", equipArray.get(i).getUPDATE_USER());
                values.put("EQUIP_TYPE", equipArray.get(i).getEQUIP_TYPE());
                values.put("QR_CODE", equipArray.get(i).getQR_CODE());
                values.put("EQUIP_NO", equipArray.get(i).getEQUIP_NO());
                values.put("ACCOUNT_NAME", equipArray.get(i).getACCOUNT_NAME());
                values.put("CREATE_DATE", equipArray.get(i).getCREATE_DATE());
                values.put("BAR_CODE", equipArray.get(i).getBAR_CODE());
                values.put("EQUIP_MODEL", equipArray.get(i).getEQUIP_MODEL());
                values.put("EQUIP_DESC", equipArray.get(i).getEQUIP_DESC());
                values.put("OWNERSHIP", equipArray.get(i).getOWNERSHIP());
                values.put("WARRANTY_INFO", equipArray.get(i).getWARRANTY_INFO());
                values.put("IBEACON", equipArray.get(i).getIBEACON());
                values.put("DATE_PURCHASED", equipArray.get(i).getDATE_PURCHASED());
                values.put("ASSET_NO", equipArray.get(i).getASSET_NO());
                values.put("ASSOCIATED", equipArray.get(i).getASSOCIATED());
                values.put("EQUIPMENT_HISTORY_COUNT", equipArray.get(i).getEQUIPMENT_HISTORY_COUNT());

                // CONFLICT_REPLACE means a row that collides with a unique constraint replaces the
                // existing row instead of failing. Two items with the same key in one batch leave
                // only the later one.
                database.insertWithOnConflict("EQUIPTMENTS_TYPE", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                Log.e(" insert -- ", "success");
            }

            // Reading back from the table rather than using equipArray means the list shows the
            // stored values after any replacements.
            getAllEquipment();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("Resume", "called");
    }

    /**
     * Rebuilds the adapter from every row of EQUIPTMENTS_TYPE. Items flagged "Y" in ASSOCIATED are
     * marked as assigned and sorted first, and an empty table shows the no-items message instead.
     * It also dismisses the loading dialog, which ends the successful path started by either fetch
     * method.
     */
    private void getAllEquipment() {
        caseEquipments = new ArrayList<>();
        Cursor cursor = null;

        String sql = "Select * from EQUIPTMENTS_TYPE";
        Log.v("all caseEquipments ", sql);
        // There is no where clause, so all stored rows are listed. This relies on insertArrayData
        // having cleared the table first.
        cursor = database.rawQuery(sql, null);
        // On an empty result moveToFirst leaves the cursor after the last row, so the loop body
        // never runs and caseEquipments stays empty.
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            Case_Equipment model = new Case_Equipment();
            model.setEQUIP_NO(cursor.getString(cursor.getColumnIndex("EQUIP_NO")));
            model.setEQUIP_TYPE(cursor.getString(cursor.getColumnIndex("EQUIP_TYPE")));
            model.setEQUIP_DESC(cursor.getString(cursor.getColumnIndex("EQUIP_DESC")));
            model.setEQUIP_MAKE(cursor.getString(cursor.getColumnIndex("EQUIP_MAKE")));
            model.setEQUIP_MODEL(cursor.getString(cursor.getColumnIndex("EQUIP_MODEL")));
            model.setSERIAL_NO(cursor.getString(cursor.getColumnIndex("SERIAL_NO")));
            model.setLOCATION(cursor.getString(cursor.getColumnIndex("LOCATION")));
            model.setWARRANTY_INFO(cursor.getString(cursor.getColumnIndex("WARRANTY_INFO")));
            model.setVENDOR_PURCHASED(cursor.getString(cursor.getColumnIndex("VENDOR_PURCHASED")));
            model.setDATE_PURCHASED(cursor.getString(cursor.getColumnIndex("DATE_PURCHASED")));
            model.setSALVAGE_VALUE(cursor.getString(cursor.getColumnIndex("SALVAGE_VALUE")));
            model.setOWNERSHIP(cursor.getString(cursor.getColumnIndex("OWNERSHIP")));
            model.setQR_CODE(cursor.getString(cursor.getColumnIndex("QR_CODE")));
            model.setBAR_CODE(cursor.getString(cursor.getColumnIndex("BAR_CODE")));
            model.setIBEACON(cursor.getString(cursor.getColumnIndex("IBEACON")));
            model.setASSET_NO(cursor.getString(cursor.getColumnIndex("ASSET_NO")));
            model.setEQUIPMENT_HISTORY_COUNT(cursor.getString(cursor.getColumnIndex("EQUIPMENT_HISTORY_COUNT")));
            // Only the exact value "Y" counts as assigned. For example "y", "N" or an empty string
            // all give false.
            if (cursor.getString(cursor.getColumnIndex("ASSOCIATED")).equals("Y"))
                model.setAssign(true);
            else
                model.setAssign(false);

            caseEquipments.add(model);

            cursor.moveToNext();
        }
        // The cursor is closed once all rows have been copied, before any views are updated.
        if (cursor != null) {
            cursor.close();
        }

        // An empty table hides the list and shows the message, and the previous adapter is left in
        // place.
        if (caseEquipments.size() == 0) {
            listEquipment.setVisibility(View.INVISIBLE);
            No_Items.setVisibility(View.VISIBLE);
        } else {

            // Assigned equipment first
            Collections.sort(caseEquipments, new Comparator<Case_Equipment>() {
                @Override
                public int compare(Case_Equipment equip1, Case_Equipment equip2) {
                    // The arguments are swapped, so true sorts before false. For example, with
                    // equip1 assigned and equip2 not, Boolean.compare(false, true) returns -1 and
                    // equip1 comes first. Collections.sort is stable, so table order is kept
                    // within each group.
                    return Boolean.compare(equip2.isAssign(), equip1.isAssign());
                }
            });
            // A new adapter is created on each rebuild. It receives the case rows from
            // setCaseDetails and caseIDEQUI from the arguments, and getActivity() is passed twice.
            equipmentAdapter = new CaseManagementEquipmentAdapter(getActivity(), getActivity(), caseEquipments, caseManagementModalArray, caseIDEQUI, "");
            listEquipment.setAdapter(equipmentAdapter);
        }

        try {
            // The loading dialog is dismissed on both the empty path and the filled path, which
            // ends the wait started by the fetch methods.
            if (AVdialog != null && AVdialog.isShowing())
                AVdialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Looks up the case whose BUG_NUMBER equals CASE_REF_NO and fills the header from the first
     * matching row. The description is cut to 100 characters, and a tap on it opens the full text
     * in a dialog.
     */
    private void setCaseDetails() {
        if (CASE_REF_NO != "") {

            // The bug number is passed as a bound argument rather than joined into the SQL string.
            String sql = "Select * from TGSFA_CASE where BUG_NUMBER = ?";


            // String.valueOf turns a null CASE_REF_NO into the text "null", so the query then
            // matches no row.
            Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(CASE_REF_NO)});
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                CaseManagementModal modal = new CaseManagementModal();
                // Columns are read by position, not by name. These indices therefore only hold
                // while TGSFA_CASE keeps its current column order, and adding or reordering
                // columns would silently fill the wrong fields.
                modal.setCASE_REF_NO(cursor.getString(36));
                modal.setCASE_OWNER(cursor.getString(0));
                modal.setESTIMATE_HOURS(cursor.getString(31));
                modal.setACCOUNT_NAME(cursor.getString(46));
                modal.setCASE_ORIGIN_DESC(cursor.getString(13));
                modal.setPRIORITY(cursor.getString(12));
                modal.setCONTACT_NAME(cursor.getString(47));
                modal.setASSIGNED_TO(cursor.getString(24));
                modal.setRESOLUTIONS(cursor.getString(30));
                modal.setSUBJECT(cursor.getString(17));
                modal.setCASE_STATUS_ID(cursor.getString(8));
                modal.setCONTACT_OWNER(cursor.getString(47));
                modal.setTECH_PERSON(cursor.getString(48));
                modal.setSTATUS(cursor.getString(49));
                modal.setCITY(cursor.getString(38));
                modal.setCASE_TYPE_DESC(cursor.getString(6));
                modal.setBUG_NUMBER(cursor.getString(14));
                modal.setCASE_ID(cursor.getString(1));
                modal.setDESCRIPTION(cursor.getString(20));

                caseManagementModalArray.add(modal);
                cursor.moveToNext();
            }

            // Only the first matching row feeds the header. With no match, both header views keep
            // their existing text.
            if (caseManagementModalArray.size() > 0) {
                disCustomerName.setText(caseManagementModalArray.get(0).getACCOUNT_NAME());

                // A null DESCRIPTION would throw here on trim.
                String caseDescWord = caseManagementModalArray.get(0).getDESCRIPTION().trim();

                // For example, a 150-character description is shown as its first 100 characters
                // plus "...", 103 characters in all, and becomes tappable. A description of 100
                // characters or fewer is shown whole with no click listener.
                if (caseDescWord.length() > 100) {

                    disCaseDesc.setText(caseDescWord.substring(0, 100)+ "...");
                    disCaseDesc.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Passing the description string selects the branch in openNotesDialog
                            // that hides every section except the case description.
                            openNotesDialog(caseManagementModalArray.get(0), getString(R.string.str_moreinfo_case_description));

                        }
                    });
                } else {
                    disCaseDesc.setText(caseDescWord);
                }

            }

            // Closed only inside the non-empty check, which is the only branch where the cursor
            // was opened.
            cursor.close();
        }
    }


    /*  Open Notes Dialog */

    private void openNotesDialog(CaseManagementModal singleCase, String status) {
        // Creates a fresh untitled dialog each time and stores it in the shared `dialog` field.
        // The content view must be set before the findViewById calls below.
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_more_notes);
        dialog.show();

        // Every section is visible when the layout loads. The status checks at the end hide the
        // sections that do not belong to the requested view.
        LinearLayout moreSubjectLayout = (LinearLayout) dialog.findViewById(R.id.layout_notes_subject);
        LinearLayout moreCaseDescLayout = (LinearLayout) dialog.findViewById(R.id.layout_notes_case_desc);
        LinearLayout moreInternalLayout = (LinearLayout) dialog.findViewById(R.id.layout_notes_internal);
        LinearLayout moreResolutionLayout = (LinearLayout) dialog.findViewById(R.id.layout_notes_resolution);


        TextView moreSubjecttTitle = (TextView) dialog.findViewById(R.id.txt_more_subject_heading);
        TextView moreCaseDescTitle = (TextView) dialog.findViewById(R.id.txt_more_case_desc_heading);
        TextView moreResolutionComment = (TextView) dialog.findViewById(R.id.txt_more_resolution_comment_heading);
        TextView moreInternalComment = (TextView) dialog.findViewById(R.id.txt_more_internal_comment_heading);

        TextView moreSubject = (TextView) dialog.findViewById(R.id.txt_more_subject);
        moreSubject.setText(singleCase.getSUBJECT());

        TextView moreCaseDesc = (TextView) dialog.findViewById(R.id.txt_more_case_desc);
        moreCaseDesc.setText(singleCase.getDESCRIPTION());

        TextView moreInternalCommentText = (TextView) dialog.findViewById(R.id.txt_more_internal_comment);
        moreInternalCommentText.setText(singleCase.getINT_COMMENTS());

        TextView moreResolutionCommentText = (TextView) dialog.findViewById(R.id.txt_more_resolution_comment);
        moreResolutionCommentText.setText(singleCase.getRESOLUTIONS());

        Button btnCancelNotes = (Button) dialog.findViewById(R.id.button_close_notes);
        btnCancelNotes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View showDatePicker) {
                dialog.dismiss();
            }
        });

        ImageView closeDilog = (ImageView) dialog.findViewById(R.id.image_close);
        closeDilog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });


        // This applies before the status branches, so the white background remains only in the
        // branch that keeps the internal section visible.
        moreInternalLayout.setBackgroundResource(R.color.white);

        // In the case-description view, the description title, text and layout are the only
        // sections left visible.
        if (status.equals(getString(R.string.str_moreinfo_case_description))) {
            moreSubjecttTitle.setVisibility(View.GONE);
            moreSubject.setVisibility(View.GONE);
            moreInternalCommentText.setVisibility(View.GONE);
            moreResolutionCommentText.setVisibility(View.GONE);
            moreResolutionComment.setVisibility(View.GONE);
            moreInternalComment.setVisibility(View.GONE);
            moreSubjectLayout.setVisibility(View.GONE);
            moreInternalLayout.setVisibility(View.GONE);
            moreResolutionLayout.setVisibility(View.GONE);

        } else if (status.equals(getString(R.string.str_moreinfo_case_resoultion))) {

            // In the resolution view, the resolution title, text and layout stay visible.
            moreInternalCommentText.setVisibility(View.GONE);
            moreCaseDesc.setVisibility(View.GONE);
            moreSubject.setVisibility(View.GONE);

            moreSubjecttTitle.setVisibility(View.GONE);
            moreCaseDescTitle.setVisibility(View.GONE);
            moreInternalComment.setVisibility(View.GONE);

            moreSubjectLayout.setVisibility(View.GONE);
            moreInternalLayout.setVisibility(View.GONE);
            moreCaseDescLayout.setVisibility(View.GONE);
        } else if (status.equals(getString(R.string.str_moreinfo_case_internal))) {

            // In the internal-comment view, the internal title, text and layout stay visible. A
            // status matching none of the three strings leaves every section visible.
            moreResolutionCommentText.setVisibility(View.GONE);
            moreCaseDesc.setVisibility(View.GONE);
            moreSubject.setVisibility(View.GONE);

            moreSubjecttTitle.setVisibility(View.GONE);
            moreCaseDescTitle.setVisibility(View.GONE);
            moreResolutionComment.setVisibility(View.GONE);

            moreSubjectLayout.setVisibility(View.GONE);
            moreCaseDescLayout.setVisibility(View.GONE);
            moreResolutionLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Creates the helper and opens the database. If opening returns a closed handle, it tries once
     * more. Any exception is only printed, which leaves `database` null for all later queries.
     */
    private void initDatabaseVariables() {
        try {
            dbOpenHelper = new DataBaseHelper(getActivity(), DB_NAME);
            database = dbOpenHelper.openDataBase();
            // The retry runs once. If the second handle is also closed, it is kept as it is.
            if (!database.isOpen()) {
                database = dbOpenHelper.openDataBase();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Opens a read-only dialog showing one equipment item, using the given context rather than
     * getActivity. All form fields are bound before disableEditText and setValuetoEdiTexT run,
     * because both dereference them.
     */
    public void viewEquipment(final Context context, Case_Equipment singleEquipment) {

        // The reference number is stored in a field, but nothing in this class reads it after this
        // point.
        strequipmentRefNo = singleEquipment.getEQUIP_REF_NO();
        // A fresh one-item list is created on each view, so setValuetoEdiTexT always reads the
        // item that was just passed in.
        caseEquipmentArray = new ArrayList<>();
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.view_equipment_layout);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The dialog is shown before its views are looked up. The lookups still work because
        // setContentView has already built the view tree.
        dialog.show();

        txtEuipmentAddEdit = (TextView) dialog.findViewById(R.id.txt_equipmet_add_edit);
        editAddEquipmentAssetNo = (EditText) dialog.findViewById(R.id.edit_addequipment_assetNo);
        editAddEquipmentSerialNumber = (EditText) dialog.findViewById(R.id.edit_addequipment_serial_no);
        editAddEquipmentDatePurchased = (EditText) dialog.findViewById(R.id.edit_addequipment_date_purchased);
        editAddEquipmentQRCode = (EditText) dialog.findViewById(R.id.edit_addequipment_qr_code);
        editAddEquipmentBarCode = (EditText) dialog.findViewById(R.id.edit_addequipment_bar_code);

        editEquipmentLocation = (EditText) dialog.findViewById(R.id.edit_addequipment_location);
        editEquipment = (EditText) dialog.findViewById(R.id.edit_addequipment_equipmet);

        editAddEquipmentPurchasePrice = (EditText) dialog.findViewById(R.id.edit_addequipment_purchased_price);
        editAddEquipmentWarrenty = (EditText) dialog.findViewById(R.id.edit_addequipment_warranty);
        editAddEquipmentMake = (EditText) dialog.findViewById(R.id.edit_addequipment__make);
        editAddEquipmentModel = (EditText) dialog.findViewById(R.id.edit_addequipment_model);
        editAddEquipmentVendor = (EditText) dialog.findViewById(R.id.edit_addequipment_vendor_purchase);
        editAddEquipmentOwnership = (EditText) dialog.findViewById(R.id.edit_addequipment_ownership);
        Button btncancel = (Button) dialog.findViewById(R.id.btn_addcontact_cancel);

        // Keeps the soft keyboard hidden while the dialog is open, which suits a form whose fields
        // are all disabled.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Must come after all the findViewById calls above, otherwise the setEnabled calls fail on
        // null fields.
        disableEditText();

        txtEuipmentAddEdit.setText("View Equipment");

        // Wrapping the item in a list matches setValuetoEdiTexT, which reads index 0 only.
        caseEquipmentArray.add(singleEquipment);
        setValuetoEdiTexT(caseEquipmentArray);

        btncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View showDatePicker) {

                dialog.dismiss();

            }
        });

        ImageView closeDilog = (ImageView) dialog.findViewById(R.id.image_close);
        closeDilog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Disables every form field so the dialog is view-only. Each field must already be bound by
     * viewEquipment.
     */
    private void disableEditText() {

        editAddEquipmentAssetNo.setEnabled(false);
        editEquipmentLocation.setEnabled(false);
        editEquipment.setEnabled(false);
        editAddEquipmentMake.setEnabled(false);
        editAddEquipmentModel.setEnabled(false);
        editAddEquipmentSerialNumber.setEnabled(false);

        editAddEquipmentWarrenty.setEnabled(false);
        editAddEquipmentPurchasePrice.setEnabled(false);
        editAddEquipmentVendor.setEnabled(false);
        editAddEquipmentDatePurchased.setEnabled(false);
        editAddEquipmentOwnership.setEnabled(false);
        editAddEquipmentQRCode.setEnabled(false);
        editAddEquipmentBarCode.setEnabled(false);

    }

    /**
     * Copies the first item of the list into the form. The list must hold at least one element, or
     * get(0) throws IndexOutOfBoundsException.
     */
    private void setValuetoEdiTexT(ArrayList<Case_Equipment> singleEquipmentArray) {


        editAddEquipmentAssetNo.setText(singleEquipmentArray.get(0).getASSET_NO());
        editEquipment.setText(singleEquipmentArray.get(0).getEQUIP_DESC());
        editEquipmentLocation.setText(singleEquipmentArray.get(0).getLOCATION());
        editAddEquipmentMake.setText(singleEquipmentArray.get(0).getEQUIP_MAKE());
        editAddEquipmentModel.setText(singleEquipmentArray.get(0).getEQUIP_MODEL());
        editAddEquipmentSerialNumber.setText(singleEquipmentArray.get(0).getSERIAL_NO());

        editAddEquipmentWarrenty.setText(singleEquipmentArray.get(0).getWARRANTY_INFO());
        editAddEquipmentVendor.setText(singleEquipmentArray.get(0).getVENDOR_PURCHASED());

        // The purchase date is converted with getYMDHMStoMDY1 only when it is non-null and
        // non-empty. Otherwise the field keeps the empty text of the freshly inflated layout.
        if (singleEquipmentArray.get(0).getDATE_PURCHASED() != null && !singleEquipmentArray.get(0).getDATE_PURCHASED().equals("")) {
            editAddEquipmentDatePurchased.setText(cstomeDateFormatText.getYMDHMStoMDY1(singleEquipmentArray.get(0).getDATE_PURCHASED()));
        }

        editAddEquipmentOwnership.setText(singleEquipmentArray.get(0).getOWNERSHIP());
        editAddEquipmentQRCode.setText(singleEquipmentArray.get(0).getQR_CODE());
        editAddEquipmentBarCode.setText(singleEquipmentArray.get(0).getBAR_CODE());


    }


    /**
     * Method to check Internet Connectivity
     *
     * @param context Used to check Network status
     */
    private boolean isNetworkAvailable(Context context) {
        // Reads the active network from ConnectivityManager. The result is true only when an
        // active network exists and reports itself connected, and false when no default network is
        // present.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
