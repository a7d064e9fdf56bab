/*
 * Loads the equipment of a customer or of an existing case, shows it in a list, and returns the
 * chosen item to the calling screen. It can also show one item read-only and upload or browse
 * photos of an item. onCreate reads login details from preferences and the case from intent
 * extras, then calls one of two fetch methods. Each fetch parses a Volley JSON response into
 * caseAPIEquipmentsList, replaces the EQUIPTMENTS_TYPE table through insertArrayData, and reads
 * the table back in getAllEquipment to build the adapter. The image dialogs, the Modify button and
 * the photo history dialog all index caseAPIEquipmentsList by position. Picked photos come back
 * through image_attachment and are collected in bitmapArray and StringImageArray until they are
 * posted.
 */
package com.jalnevo;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.jalnevo.Helper.AppSingleton;
import com.jalnevo.adapter.AddedEquipmentImagesAdapter;
import com.jalnevo.adapter.CaseManagementEquipmentAdapter;
import com.jalnevo.constants.JalnevoConstants;
import com.jalnevo.constants.Constants;
import com.jalnevo.customclass.CstomeDateFormatText;
import com.jalnevo.modal.CaseManagementModal;
import com.jalnevo.modal.Case_Equipment;
import com.jalnevo.modal.CurrentLoggedinUser;
import com.jalnevo.ui.Imageutils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Imageutils.ImageAttachmentListener so that a picked image arrives in
 * image_attachment, which adds it to the photo strip of the add-images dialog. The picker results
 * reach imageutils through onActivityResult and onRequestPermissionsResult below. Many dialog
 * views are kept in fields because each dialog's listeners and the image callback reach them after
 * the dialog method has returned.
 */
public class CaseManagementEquipmentActivity extends AppCompatActivity implements Imageutils.ImageAttachmentListener {
    LinearLayout container;
    LinearLayout container1;
    private SQLiteDatabase database;
    DataBaseHelper dbOpenHelper;
    ListView listEquipment;
    TextView textCaseNumberUpdateMode;
    LinearLayout btnLayout;
    ArrayList<Case_Equipment> caseEquipmentsType = new ArrayList<>();
    ArrayList<Case_Equipment> caseEquipments = new ArrayList<>();
    /**
     * Static, so one value is shared by every instance of this activity. The Modify click reads it
     * as an index into caseAPIEquipmentsList. No code in this class assigns it, so it keeps 0
     * unless it is set from outside.
     */
    public static int globalSelectedPosition;
    String strequipmentRefNo = "";
    /**
     * Shared by openNotesDialog, viewEquipment and both image dialogs, so opening one of them
     * replaces the reference held for any earlier one.
     */
    Dialog dialog;
    TextView txtEuipmentAddEdit;
    private static final String DB_NAME = "SpectrumMockUp.sqlite";
    String CASE_REF_NO = "";
    String caseIDEQUI = "";
    EditText editAddEquipmentAssetNo;
    EditText editAddEquipmentSerialNumber = null;
    EditText editAddEquipmentDatePurchased = null;
    EditText editAddEquipmentQRCode = null;
    EditText editAddEquipmentBarCode = null;
    EditText editEquipmentLocation;
    EditText editEquipment;
    EditText editAddEquipmentPurchasePrice = null;
    EditText editAddEquipmentWarrenty = null;
    EditText editAddEquipmentMake = null;
    EditText editAddEquipmentModel = null;
    EditText editAddEquipmentVendor = null;
    EditText editAddEquipmentOwnership = null;

    Calendar myCalendar = Calendar.getInstance();
    ArrayList<Case_Equipment> caseEquipmentArray = new ArrayList<>();
    ArrayList<CurrentLoggedinUser> currentLoggedinUser = new ArrayList<>();
    CstomeDateFormatText cstomeDateFormatText = new CstomeDateFormatText();
    TextView disCustomerName, disCaseDesc, No_Items;
    /**
     * Stays null until the first successful fetch, and each successful response replaces it with a
     * new list in the order the server sent. The Modify click, both image dialogs and
     * openAddedImagesDialog read their item from this list by position.
     */
    ArrayList<Case_Equipment> caseAPIEquipmentsList;
    SharedPreferences.Editor editor;
    CaseManagementEquipmentAdapter equipmentAdapter;
    /**
     * Each request method creates a new instance and shows it. The response and error listeners,
     * or getAllEquipment, dismiss whichever instance the field holds at that time.
     */
    AVLoadingIndicatorDialogForMap AVdialog;

    Button btnModify;
    Button btnCancel;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    SharedPreferences preference, preferenceShareUserDetails;

    ArrayList<CaseManagementModal> caseManagementModalArray = new ArrayList<>();
    /**
     * commonArguments is rebuilt before every request. Each request overwrites it, so its value
     * always belongs to the most recent call.
     */
    String prefUserId = "", prefUserPassword = "", prefCompanyName = "", prefMyCompanyName = "", commonArguments = "";
    private TextView companyName, userDateTime;
    private LinearLayout back;
    /**
     * Background clock thread started in onCreate and interrupted in onDestroy.
     */
    private Thread thread;
    /**
     * Per-slot state for the three-slot dialog. A mode of "UN" means the slot is unchanged and
     * "DE" means the user removed its image. All three slots are reset to "UN" and empty strings
     * when addModifyImages opens and when its Cancel is pressed.
     */
    String encImage1 = "", encImage2 = "", encImage3 = "", lastInstanceCapturedFilePathImage1 = "", lastInstanceCapturedFilePathImage2 = "", lastInstanceCapturedFilePathImage3 = "", equipmentImage1Mode = "UN", equipmentImage2Mode = "UN", equipmentImage3Mode = "UN";
    Dialog dialogFullView;
    LinearLayout addModifyImage1Layout, addModifyImage2Layout, addModifyImage3Layout;
    ImageView imageViewRemove1, imageViewRemove2, imageViewRemove3;
    TextView addModifyTextLayout1, addModifyTextLayout2, addModifyTextLayout3;
    /**
     * Set to 1, 2 or 3 just before the picker opens. image_attachment does not read it, so every
     * picked image goes to the photo strip.
     */
    int imageSelectedIndex = 1;
    private String file_name;
    Imageutils imageutils;
    private Bitmap bitmap;
    ImageView imageView1, imageView2, imageView3;
    String machineImagePath1 = "", machineImagePath2 = "", machineImagePath3 = "";
    public String selectedValue = "";
    LinearLayout layoutChooseCick;
    LinearLayout layoutHeaderUpdateMode;
    TextView textOpenedFromUpdateMode;
    TextView textParentNameUpdateMode;
    TextView textCaseSubjectUpdateMode;
    TextView textCaseRoutetUpdateMode;
    TextView textOpenedDateUpdateMode;
    TextView textCustomerAddressUpdateMode;
    String headerOpenFrom;
    String headerParentName;
    String headerSubjectName;
    String headerOpenDate;
    TextView noAttachedImageFound;
    Dialog dialogAddedImges;
    GridView gridViewAttachedImages;
    private String custid = "";

    /**
     * Height of container1 in pixels, measured once per addModifyImagesNew dialog by a global
     * layout listener. It stays 0 until that first layout pass, and diaplayimagesFromArray uses it
     * to size each thumbnail.
     */
    int linearLayoutHeight;
    RelativeLayout layoutNoPhotos;
    ArrayList<String> caseEquipmentImagesArrayList;
    /**
     * imageCount tracks the size of bitmapArray and is used as the insert index in
     * addImageToHorizontalLayout. It is incremented on add and decremented on remove.
     */
    int imageCount = 0;
    ArrayList<Bitmap> bitmapArray = new ArrayList<Bitmap>();
    /**
     * StringImageArray holds the Base64 JPEG of each entry in bitmapArray, in the same order. A
     * remove icon's tag is used as the index into both lists.
     */
    ArrayList<String> StringImageArray = new ArrayList<String>();
    byte[] bytes1;

    /**
     * Runs the setup in order: preferences, clock thread, header views, database, intent extras,
     * button wiring, case header, and finally one equipment fetch. The fetch must come last
     * because its response reaches listEquipment and the header views found earlier.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_case_management_equipment);


        // The login details come from the default shared preferences. The editor further down
        // belongs to a separate, named private preferences file.
        preferenceShareUserDetails = PreferenceManager.getDefaultSharedPreferences(this);
        prefUserId = preferenceShareUserDetails.getString("username", "");
        prefUserPassword = preferenceShareUserDetails.getString("password", "");
        prefCompanyName = preferenceShareUserDetails.getString("companyname", "");
        prefMyCompanyName = preferenceShareUserDetails.getString("mycompanyname", "");

        companyName = findViewById(R.id.tv_company_equipment);
        userDateTime = findViewById(R.id.tv_company_equipment_date);
        companyName.setText(prefMyCompanyName);
        // Until the clock thread's first tick about one second later, the label shows only the
        // user id.
        userDateTime.setText(prefUserId);

        // Updating date time in every second
        thread = new Thread() {
            @Override
            public void run() {
                try {
                    // The loop checks the interrupt flag on each pass. An interrupt during sleep
                    // throws InterruptedException, which the empty catch turns into a normal end
                    // of run, so onDestroy's interrupt stops the thread either way.
                    while (!thread.isInterrupted()) {
                        Thread.sleep(1000);
                        // The text is updated through runOnUiThread because views may only be
                        // touched on the main thread, and this loop runs on its own thread.
                        CaseManagementEquipmentActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String dateTime = JalnevoConstants.myDateTime(CaseManagementEquipmentActivity.this);
                                userDateTime.setText(prefUserId + "  " + dateTime);
                            }
                        });
                    }
                } catch (InterruptedException e) {
                }
            }
        };

        thread.start();

        back = findViewById(R.id.back_btn_layout_case_equipment);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // This editor is opened on a named MODE_PRIVATE preferences file, not on the default
        // preferences read above.
        preference = getSharedPreferences("com.jalnevo", Context.MODE_PRIVATE);
        editor = preference.edit();
        // The database must be open before setCaseDetails and the user lookup below query it.
        // setCaseDetails opens it again on its own.
        initDatabaseVariables();

        // All four extras may be null if the caller omits them. Mode is dereferenced by equals
        // further down, so the caller must supply it.
        CASE_REF_NO = getIntent().getStringExtra("CASE_REF_NO");
        caseIDEQUI = getIntent().getStringExtra("CASE_ID_EQUIP");
        selectedValue = getIntent().getStringExtra("SelValue");
        String selectedMode = getIntent().getStringExtra("Mode");

        disCustomerName = findViewById(R.id.textCustomerName);
        disCaseDesc = findViewById(R.id.textCaseDescription);
        No_Items = findViewById(R.id.no_item_Msg);

        textCaseNumberUpdateMode = findViewById(R.id.textCaseNumber);
        textOpenedFromUpdateMode = findViewById(R.id.textOpenedFrom);
        textParentNameUpdateMode = findViewById(R.id.textParentName);
        textCaseSubjectUpdateMode = findViewById(R.id.textCaseSubject);
        textCaseRoutetUpdateMode = findViewById(R.id.textCaseRouteName);
        textOpenedDateUpdateMode = findViewById(R.id.textOpenedDate);
        textCustomerAddressUpdateMode = findViewById(R.id.textCustomerAddress);

        imageutils = new Imageutils(this);

        btnLayout = findViewById(R.id.layout_button);

        btnModify = findViewById(R.id.btn_modify);
        // Modify starts disabled at half opacity. btnLayoutVisibility enables it when it receives
        // any flag other than -1.
        btnModify.setEnabled(false);
        btnModify.setAlpha(0.5f);
        btnCancel = findViewById(R.id.btn_cancel);

        layoutHeaderUpdateMode = findViewById(R.id.equipment_header_update_mode);

        // Copies six fields of the record at globalSelectedPosition in caseAPIEquipmentsList into
        // a result Intent, then closes the screen. The caller receives EquipmentName from
        // EQUIP_TYPE and EquipDisplayName from the composed display name.
        btnModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!caseAPIEquipmentsList.isEmpty()){
                    String selectedDisplayName = caseAPIEquipmentsList.get(globalSelectedPosition).getDISPLAY_EQUIPMENT_NAME();
                    String eqNo = caseAPIEquipmentsList.get(globalSelectedPosition).getEQUIP_NO();
                    String equipName = caseAPIEquipmentsList.get(globalSelectedPosition).getEQUIP_TYPE();
                    String selectedSerialNo = caseAPIEquipmentsList.get(globalSelectedPosition).getSERIAL_NO();
                    String selectedPOSNo = caseAPIEquipmentsList.get(globalSelectedPosition).getPOS_NO();
                    String selectedArea = caseAPIEquipmentsList.get(globalSelectedPosition).getAREA_DESC();

                    Intent i = new Intent();

                    i.putExtra("EquipmentName", equipName);
                    i.putExtra("EquipDisplayName", selectedDisplayName);
                    i.putExtra("EquipmentId", eqNo);
                    i.putExtra("selectedSerialNo", selectedSerialNo);
                    i.putExtra("selectedPOSNo", selectedPOSNo);
                    i.putExtra("selectedArea", selectedArea);
                    // The caller must check result code 121 to tell this result apart from a plain
                    // back or Cancel, both of which finish without setResult.
                    setResult(121, i);
                    finish();
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // In Create mode the customer id comes from the shared JalnevoConstants value and the case
        // header is hidden. In every other mode the id comes from the Cust_id extra and the header
        // is filled from extras and shared constants. Both branches set the same button label.
        if (selectedMode.equals("Create")) {
            btnModify.setText("Raise Case");
            layoutHeaderUpdateMode.setVisibility(View.GONE);
            custid = JalnevoConstants.selectedCustomerId;
        } else {
            btnModify.setText("Raise Case");
            custid = getIntent().getStringExtra("Cust_id");
            layoutHeaderUpdateMode.setVisibility(View.VISIBLE);
            headerOpenFrom = getIntent().getStringExtra("OPEN_FROM");
            headerParentName = getIntent().getStringExtra("PARENT_NAME");
            headerSubjectName = getIntent().getStringExtra("SUBJECT_NAME");
            headerOpenDate = getIntent().getStringExtra("CASE_DATE");

            textCaseNumberUpdateMode.setText(CASE_REF_NO);
            textCaseSubjectUpdateMode.setText(headerSubjectName);
            textOpenedFromUpdateMode.setText(headerOpenFrom);
            textParentNameUpdateMode.setText(headerParentName);
            textOpenedDateUpdateMode.setText(headerOpenDate);
            textCaseRoutetUpdateMode.setText(JalnevoConstants.selectedRouteName);
            textCustomerAddressUpdateMode.setText(JalnevoConstants.STR_CUSTOMER_ADDRESS);
        }


        // Called after the header is filled. It fills the customer name and description from the
        // local TGSFA_CASE row whose BUG_NUMBER equals CASE_REF_NO.
        setCaseDetails();

        listEquipment = findViewById(R.id.list_equipment);
        currentLoggedinUser = CstomeDateFormatText.getCurrentLoggedUserName(database, this);
        // An empty selectedBugNumber selects the customer endpoint, whose id arguments are wrapped
        // in single quotes. For example, custid C1 becomes custId='C1'. Any other bug number
        // selects the case endpoint with bugNumber passed unquoted. Only the password is
        // URL-encoded with Uri.encode.
        if (JalnevoConstants.selectedBugNumber.isEmpty()) {
            commonArguments = "userName=" + prefUserId + "&userPassword=" + Uri.encode(prefUserPassword) + "&companyAcro=" + prefCompanyName + "&custId='" + custid + "'&accountId='" + JalnevoConstants.selectedAccountId + "'&accountOwner='" + JalnevoConstants.selectedAccountOwner + "'";
            String baseURLwithArgument = Constants.baseURL + "GetCaseEquiptments_Customers" + "?" + commonArguments;
            CallAPI_GetData(baseURLwithArgument, this);
        } else {
            commonArguments = "userName=" + prefUserId + "&userPassword=" + Uri.encode(prefUserPassword) + "&companyAcro=" + prefCompanyName + "&bugNumber=" + JalnevoConstants.selectedBugNumber;
            String baseURLwithArgument = Constants.baseURL + "GetCaseEquiptments_Cases" + "?" + commonArguments;
            CallAPI_GetDataForExistingCase(baseURLwithArgument, this);
        }
    }

    /**
     * Shows the button bar whatever the flag is. A flag of -1 leaves Modify disabled at 0.5 alpha,
     * and any other value enables it at full opacity. For example, 3 enables it and -1 dims it.
     */
    public void btnLayoutVisibility(int request_flag) {
        btnLayout.setVisibility(View.VISIBLE);
        btnModify.setEnabled(request_flag != -1);
        btnModify.setAlpha(request_flag != -1 ? 1.0f : 0.5f);
    }

    /**
     * Fetches the equipment attached to an existing case with a Volley GET and parses the
     * CASE_EQUIPTMENTS array into caseAPIEquipmentsList. A non-empty list is handed to
     * insertArrayData on the main looper, which stores it and refreshes the list view. The
     * AVdialog shown here is closed by getAllEquipment on success, or by the failure branches
     * below.
     */
    public void CallAPI_GetDataForExistingCase(final String stringURL, final Context context) {
        AVdialog = new AVLoadingIndicatorDialogForMap(context);
        // no dim background
        AVdialog.getWindow().getDecorView()
                .setBackgroundResource(android.R.color.transparent);
        AVdialog.getWindow().setDimAmount(0.0f);
        AVdialog.setCanceledOnTouchOutside(false);
        AVdialog.show();
        // Masks the password before logging by replacing everything after userPassword= up to the
        // next ampersand, then decodes the URL for readability. For example,
        // userName=a&userPassword=x%21&companyAcro=c is logged as
        // userName=a&userPassword=****&companyAcro=c.
        Log.i("EquipmentAPICall", "Calling Url for Display Equipment : " + Uri.decode(stringURL.replaceAll("userPassword=[^&]*", "userPassword=****")));
        boolean isNetworkAvail = isNetworkAvailable(context);

        // With no connected network no request is sent, and only a toast is posted.
        if (isNetworkAvail) {
            JsonObjectRequest jsObjRequest = new JsonObjectRequest(stringURL, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        Log.i("TESTING", "4444441");
                        // Expected shape is RESULT.SUCCESS plus RESULT.MESSAGE.CASE_EQUIPTMENTS.
                        // org.json getString and getJSONObject throw JSONException when a key is
                        // absent, so one missing field in any record aborts the whole parse and
                        // goes to the catch below.
                        JSONObject jsonObjectResponse = response.getJSONObject("RESULT");
                        Log.i("TESTING", "4444442");
                        String Status = jsonObjectResponse.getString("SUCCESS");
                        // A SUCCESS value of the string "0" marks success. Any other value hides
                        // the list.
                        if (Status.equals("0")) {
                            Log.i("TESTING", "4444442");
                            JSONObject jsonObjectEquipments = jsonObjectResponse.getJSONObject("MESSAGE");
                            JSONArray jsonArray = jsonObjectEquipments.getJSONArray("CASE_EQUIPTMENTS");
                            caseAPIEquipmentsList = new ArrayList<Case_Equipment>();
                            // Every listed key must be present in each record. getString turns a
                            // JSON null into the text "null" and a number into its string form.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject obj = jsonArray.getJSONObject(i);
                                Case_Equipment equipmentRecord = new Case_Equipment();
                                equipmentRecord.setLOCATION((obj.getString("LOCATION")));
                                equipmentRecord.setEQUIP_MAKE((obj.getString("EQUIP_MAKE")));
                                equipmentRecord.setACCOUNT_OWNER((obj.getString("ACCOUNT_OWNER")));
                                equipmentRecord.setACCOUNT_ID((obj.getString("ACCOUNT_ID")));
                                equipmentRecord.setSERIAL_NO((obj.getString("SERIAL_NO")));
                                equipmentRecord.setVENDOR_PURCHASED((obj.getString("VENDOR_PURCHASED")));
                                equipmentRecord.setCREATE_USER((obj.getString("CREATE_USER")));
                                equipmentRecord.setUPDATE_DATE((obj.getString("UPDATE_DATE")));
                                equipmentRecord.setSALVAGE_VALUE((obj.getString("SALVAGE_VALUE")));
                                equipmentRecord.setUPDATE_USER((obj.getString("UPDATE_USER")));
                                equipmentRecord.setEQUIP_TYPE((obj.getString("EQUIP_TYPE")));
                                equipmentRecord.setQR_CODE((obj.getString("QR_CODE")));
                                equipmentRecord.setEQUIP_NO((obj.getString("EQUIP_NO")));
                                equipmentRecord.setACCOUNT_NAME((obj.getString("ACCOUNT_NAME")));
                                equipmentRecord.setCREATE_DATE((obj.getString("CREATE_DATE")));
                                equipmentRecord.setBAR_CODE((obj.getString("BAR_CODE")));
                                equipmentRecord.setASSET_NO((obj.getString("ASSET_NO")));
                                equipmentRecord.setEQUIP_MODEL((obj.getString("EQUIP_MODEL")));
                                equipmentRecord.setEQUIP_DESC((obj.getString("EQUIP_DESC")));
                                equipmentRecord.setWARRANTY_INFO((obj.getString("WARRANTY_INFO")));
                                equipmentRecord.setOWNERSHIP((obj.getString("OWNERSHIP")));
                                equipmentRecord.setIBEACON(obj.getString("IBEACON"));
                                equipmentRecord.setASSOCIATED(obj.getString("ASSOCIATED"));
                                equipmentRecord.setDATE_PURCHASED(obj.getString("DATE_PURCHASED"));
                                equipmentRecord.setAREA_DESC(obj.getString("AREA_DESC"));
                                equipmentRecord.setMANUFACTURER(obj.getString("MANUFACTURER"));

                                // The image keys are shifted by one: MACHINE_IMAGE goes to image
                                // 1, MACHINE_IMAGE1 to image 2, and MACHINE_IMAGE2 to image 3.
                                // insertArrayData and getAllEquipment use the same mapping, so the
                                // slots survive the round trip through SQLite.
                                equipmentRecord.setMACHINE_IMAGE1(obj.getString("MACHINE_IMAGE"));
                                equipmentRecord.setMACHINE_IMAGE2(obj.getString("MACHINE_IMAGE1"));
                                equipmentRecord.setMACHINE_IMAGE3(obj.getString("MACHINE_IMAGE2"));
                                equipmentRecord.setSTICKER(obj.getString("STICKER"));
                                equipmentRecord.setEQUIPMENT_HISTORY_COUNT(obj.getString("EQUIPMENT_HISTORY_COUNT"));
                                equipmentRecord.setMACHINE_CODE(obj.getString("MACHINE_CODE"));
                                obj.getString("STICKER");

                                String equipNo = obj.getString("EQUIP_NO");
                                String serial = obj.getString("SERIAL_NO");

                                // Builds the label shown for the item. EQUIP_NO E100 with
                                // SERIAL_NO S7 gives "E100 - S7", and with an empty serial it
                                // gives just "E100".
                                if (serial.isEmpty())
                                    equipmentRecord.setDISPLAY_EQUIPMENT_NAME(equipNo);
                                else
                                    equipmentRecord.setDISPLAY_EQUIPMENT_NAME(equipNo + " - " + serial);

                                // Keeps only the text before the first comma. For example, "12,13"
                                // becomes "12". A value with no comma, such as "12", is stored as
                                // an empty string.
                                String posNo = obj.getString("POS_NO");
                                if (posNo.contains(","))
                                    equipmentRecord.setPOS_NO(posNo.split(",")[0]);
                                else
                                    equipmentRecord.setPOS_NO("");

                                caseAPIEquipmentsList.add(equipmentRecord);
                            }
                            System.out.println("TEST111");

                            // An empty array on success leaves the table and the list as they
                            // were.
                            if (!caseAPIEquipmentsList.isEmpty()) {
                                Handler handler = new Handler(Looper.getMainLooper());
                                // Posting to the main looper makes sure the SQLite write and the
                                // adapter rebuild in insertArrayData run on the UI thread.
                                handler.post(new Runnable() {
                                    public void run() {
                                        insertArrayData(caseAPIEquipmentsList);
                                    }
                                });

                            }
                            System.out.println("TEST222");
                        } else {
                            // A non-success status hides the list but keeps its last adapter, and
                            // closes the loading dialog.
                            listEquipment.setVisibility(View.INVISIBLE);
                            if (AVdialog != null && AVdialog.isShowing()) {
                                AVdialog.dismiss();
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        try {
                            if (AVdialog != null && AVdialog.isShowing()) {
                                AVdialog.dismiss();
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // A network or HTTP failure only logs and closes the loading dialog. The list
                    // keeps whatever it showed before.
                    Log.i("Request onFailure", "onFailure" + volleyError);
                    try {
                        if (AVdialog != null && AVdialog.isShowing()) {
                            AVdialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Queued through the AppSingleton queue under the tag "DisplayEquipments". The other
            // GET methods in this class reuse the same tag.
            AppSingleton.getInstance(context).addToRequestQueue(jsObjRequest, "DisplayEquipments");
        } else {
            // The toast is posted to the main looper, so this branch works from any thread that
            // calls the method.
            if (context != null) {
                try {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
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

    /**
     * Same flow as CallAPI_GetDataForExistingCase for the customer endpoint. The response array
     * key is CASE_EQUIPTMENTS_CUSTOMERS, and the list is made visible before the stored rows are
     * reloaded. A re-fetch after an image upload also comes through here when no bug number is
     * set.
     */
    public void CallAPI_GetData(final String stringURL, final Context context) {
        AVdialog = new AVLoadingIndicatorDialogForMap(context);
        // no dim background
        AVdialog.getWindow().getDecorView()
                .setBackgroundResource(android.R.color.transparent);
        AVdialog.getWindow().setDimAmount(0.0f);
        AVdialog.setCanceledOnTouchOutside(false);
        AVdialog.show();
        Log.i("EquipmentAPICall", "Calling Url for Display Equipment : " + Uri.decode(stringURL.replaceAll("userPassword=[^&]*", "userPassword=****")));
        boolean isNetworkAvail = isNetworkAvailable(context);

        if (isNetworkAvail) {
            JsonObjectRequest jsObjRequest = new JsonObjectRequest(stringURL, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        JSONObject jsonObjectResponse = response.getJSONObject("RESULT");
                        String Status = jsonObjectResponse.getString("SUCCESS");
                        if (Status.equals("0")) {
                            JSONObject jsonObjectEquipments = jsonObjectResponse.getJSONObject("MESSAGE");
                            // The customer endpoint nests its records under
                            // CASE_EQUIPTMENTS_CUSTOMERS instead of CASE_EQUIPTMENTS.
                            JSONArray jsonArray = jsonObjectEquipments.getJSONArray("CASE_EQUIPTMENTS_CUSTOMERS");
                            caseAPIEquipmentsList = new ArrayList<Case_Equipment>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject obj = jsonArray.getJSONObject(i);
                                Case_Equipment equipmentRecord = new Case_Equipment();
                                equipmentRecord.setLOCATION((obj.getString("LOCATION")));
                                equipmentRecord.setEQUIP_MAKE((obj.getString("EQUIP_MAKE")));
                                equipmentRecord.setACCOUNT_OWNER((obj.getString("ACCOUNT_OWNER")));
                                equipmentRecord.setACCOUNT_ID((obj.getString("ACCOUNT_ID")));
                                equipmentRecord.setSERIAL_NO((obj.getString("SERIAL_NO")));
                                equipmentRecord.setVENDOR_PURCHASED((obj.getString("VENDOR_PURCHASED")));
                                equipmentRecord.setCREATE_USER((obj.getString("CREATE_USER")));
                                equipmentRecord.setUPDATE_DATE((obj.getString("UPDATE_DATE")));
                                equipmentRecord.setSALVAGE_VALUE((obj.getString("SALVAGE_VALUE")));
                                equipmentRecord.setUPDATE_USER((obj.getString("UPDATE_USER")));
                                equipmentRecord.setEQUIP_TYPE((obj.getString("EQUIP_TYPE")));
                                equipmentRecord.setQR_CODE((obj.getString("QR_CODE")));
                                equipmentRecord.setEQUIP_NO((obj.getString("EQUIP_NO")));
                                equipmentRecord.setACCOUNT_NAME((obj.getString("ACCOUNT_NAME")));
                                equipmentRecord.setCREATE_DATE((obj.getString("CREATE_DATE")));
                                equipmentRecord.setBAR_CODE((obj.getString("BAR_CODE")));
                                equipmentRecord.setASSET_NO((obj.getString("ASSET_NO")));
                                equipmentRecord.setEQUIP_MODEL((obj.getString("EQUIP_MODEL")));
                                equipmentRecord.setEQUIP_DESC((obj.getString("EQUIP_DESC")));
                                equipmentRecord.setWARRANTY_INFO((obj.getString("WARRANTY_INFO")));
                                equipmentRecord.setOWNERSHIP((obj.getString("OWNERSHIP")));
                                equipmentRecord.setIBEACON(obj.getString("IBEACON"));
                                equipmentRecord.setASSOCIATED(obj.getString("ASSOCIATED"));
                                equipmentRecord.setAREA_DESC(obj.getString("AREA_DESC"));
                                equipmentRecord.setMACHINE_CODE(obj.getString("MACHINE_CODE"));
                                equipmentRecord.setMACHINE_IMAGE1(obj.getString("MACHINE_IMAGE"));
                                equipmentRecord.setMACHINE_IMAGE2(obj.getString("MACHINE_IMAGE1"));
                                equipmentRecord.setMACHINE_IMAGE3(obj.getString("MACHINE_IMAGE2"));
                                equipmentRecord.setMANUFACTURER(obj.getString("MANUFACTURER"));
                                equipmentRecord.setSTICKER(obj.getString("STICKER"));
                                equipmentRecord.setEQUIPMENT_HISTORY_COUNT(obj.getString("EQUIPMENT_HISTORY_COUNT"));
                                obj.getString("STICKER");

                                String equipNo = obj.getString("EQUIP_NO");
                                String serial = obj.getString("SERIAL_NO");

                                if (serial.isEmpty())
                                    equipmentRecord.setDISPLAY_EQUIPMENT_NAME(equipNo);
                                else
                                    equipmentRecord.setDISPLAY_EQUIPMENT_NAME(equipNo + " - " + serial);

                                // Same first-segment rule as the case endpoint: "12,13" gives
                                // "12", and a value with no comma gives "".
                                String posNo = obj.getString("POS_NO");
                                if (posNo.contains(","))
                                    equipmentRecord.setPOS_NO(posNo.split(",")[0]);
                                else
                                    equipmentRecord.setPOS_NO("");

                                equipmentRecord.setDATE_PURCHASED(obj.getString("DATE_PURCHASED"));

                                caseAPIEquipmentsList.add(equipmentRecord);
                            }


                            if (!caseAPIEquipmentsList.isEmpty()) {
                                // Visibility is restored here because a previous non-success
                                // response or an empty table may have set the list to INVISIBLE.
                                listEquipment.setVisibility(View.VISIBLE);
                                Handler handler = new Handler(Looper.getMainLooper());
                                handler.post(new Runnable() {
                                    public void run() {
                                        insertArrayData(caseAPIEquipmentsList);
                                    }
                                });
                            }
                        } else {
                            listEquipment.setVisibility(View.INVISIBLE);
                            if (AVdialog != null && AVdialog.isShowing()) {
                                AVdialog.dismiss();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        try {
                            if (AVdialog != null && AVdialog.isShowing()) {
                                AVdialog.dismiss();
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    Log.i("Request onFailure", "onFailure" + volleyError);
                    try {
                        if (AVdialog != null && AVdialog.isShowing()) {
                            AVdialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            AppSingleton.getInstance(context).addToRequestQueue(jsObjRequest, "DisplayEquipments");
        } else {
            if (context != null) {
                try {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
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

    /**
     * Replaces the EQUIPTMENTS_TYPE table with the given list, then reloads and displays it
     * through getAllEquipment. On any exception the rest of the rows are skipped and
     * getAllEquipment is not called.
     */
    public void insertArrayData(ArrayList<Case_Equipment> list) {
        try {
            // Deleting every row first makes the table hold only this response, so equipment from
            // a previous customer or case does not remain in the list.
            database.delete("EQUIPTMENTS_TYPE", null, null);
            // One ContentValues object is reused for all rows. Every column is put again on each
            // pass, so no value from the previous row carries over.
            ContentValues contentValues = new ContentValues();

            for (int i = 0; i < list.size(); i++) {
                contentValues.put("LOCATION", list.get(i).getLOCATION());
                contentValues.put("EQUIP_MAKE", list.get(i).getEQUIP_MAKE());
                contentValues.put("ACCOUNT_OWNER", list.get(i).getACCOUNT_OWNER());
                contentValues.put("ACCOUNT_ID", list.get(i).getACCOUNT_ID());
                contentValues.put("SERIAL_NO", list.get(i).getSERIAL_NO());
                contentValues.put("VENDOR_PURCHASED", list.get(i).getVENDOR_PURCHASED());
                contentValues.put("CREATE_USER", list.get(i).getCREATE_USER());
                contentValues.put("UPDATE_DATE", list.get(i).getUPDATE_DATE());
                contentValues.put("UPDATE_USER", list.get(i).getUPDATE_USER());
                contentValues.put("EQUIP_TYPE", list.get(i).getEQUIP_TYPE());
                contentValues.put("QR_CODE", list.get(i).getQR_CODE());
                contentValues.put("EQUIP_NO", list.get(i).getEQUIP_NO());
                contentValues.put("ACCOUNT_NAME", list.get(i).getACCOUNT_NAME());
                contentValues.put("CREATE_DATE", list.get(i).getCREATE_DATE());
                contentValues.put("BAR_CODE", list.get(i).getBAR_CODE());
                contentValues.put("EQUIP_MODEL", list.get(i).getEQUIP_MODEL());
                contentValues.put("EQUIP_DESC", list.get(i).getEQUIP_DESC());
                contentValues.put("OWNERSHIP", list.get(i).getOWNERSHIP());
                contentValues.put("WARRANTY_INFO", list.get(i).getWARRANTY_INFO());
                contentValues.put("IBEACON", list.get(i).getIBEACON());
                contentValues.put("DATE_PURCHASED", list.get(i).getDATE_PURCHASED());
                contentValues.put("ASSET_NO", list.get(i).getASSET_NO());
                contentValues.put("ASSOCIATED", list.get(i).getASSOCIATED());
                contentValues.put("AREA_DESC", list.get(i).getAREA_DESC());
                contentValues.put("MACHINE_CODE", list.get(i).getMACHINE_CODE());
                // Image slots are written back under the same shifted keys they were read from:
                // image 1 under MACHINE_IMAGE, image 2 under MACHINE_IMAGE1, and image 3 under
                // MACHINE_IMAGE2.
                contentValues.put("MACHINE_IMAGE", list.get(i).getMACHINE_IMAGE1());
                contentValues.put("MACHINE_IMAGE1", list.get(i).getMACHINE_IMAGE2());
                contentValues.put("MACHINE_IMAGE2", list.get(i).getMACHINE_IMAGE3());
                contentValues.put("STICKER", list.get(i).getSTICKER());
                contentValues.put("DISPLAY_EQUIPMENT_NAME", list.get(i).getDISPLAY_EQUIPMENT_NAME());
                contentValues.put("POS_NO", list.get(i).getPOS_NO());
                contentValues.put("EQUIPMENT_HISTORY_COUNT", list.get(i).getEQUIPMENT_HISTORY_COUNT());
                contentValues.put("MACHINE_CODE", list.get(i).getMACHINE_CODE());
                contentValues.put("MANUFACTURER", list.get(i).getMANUFACTURER());

                // CONFLICT_REPLACE deletes any existing row that violates a uniqueness constraint
                // of the table before inserting, so a repeated key keeps the last record instead
                // of failing.
                database.insertWithOnConflict("EQUIPTMENTS_TYPE", null, contentValues,
                        SQLiteDatabase.CONFLICT_REPLACE);
                Log.e(" insert -- ", "success");
            }

            // The list is always rebuilt from the table, not from the list passed in, so the
            // adapter sees the stored column values.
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
     * Reads every row of EQUIPTMENTS_TYPE into a new caseEquipments list, sorts it, and binds it
     * to a new adapter. It ends by closing the loading dialog opened by the fetch, and this is the
     * success-path exit for both fetch methods.
     */
    private void getAllEquipment() {

        caseEquipments = new ArrayList<Case_Equipment>();

        String sql = "Select * from EQUIPTMENTS_TYPE";
        Log.v("all caseEquipments ", sql);
        Cursor c = database.rawQuery(sql, null);
        // moveToFirst followed by the isAfterLast check skips the do-while when the table is
        // empty, so an empty cursor adds no records.
        c.moveToFirst();
        if (!c.isAfterLast()) {
            do {
                Case_Equipment equipmentRecord = new Case_Equipment();
                // getColumnIndex returns -1 for a column the table lacks, and getString(-1) then
                // fails, so every name read here must exist in EQUIPTMENTS_TYPE.
                equipmentRecord.setEQUIP_NO(c.getString(c.getColumnIndex("EQUIP_NO")));
                equipmentRecord.setEQUIP_TYPE(c.getString(c.getColumnIndex("EQUIP_TYPE")));
                equipmentRecord.setEQUIP_DESC(c.getString(c.getColumnIndex("EQUIP_DESC")));
                equipmentRecord.setEQUIP_MAKE(c.getString(c.getColumnIndex("EQUIP_MAKE")));
                equipmentRecord.setEQUIP_MODEL(c.getString(c.getColumnIndex("EQUIP_MODEL")));
                equipmentRecord.setSERIAL_NO(c.getString(c.getColumnIndex("SERIAL_NO")));
                equipmentRecord.setLOCATION(c.getString(c.getColumnIndex("LOCATION")));
                equipmentRecord.setWARRANTY_INFO(c.getString(c.getColumnIndex("WARRANTY_INFO")));
                equipmentRecord.setVENDOR_PURCHASED(c.getString(c.getColumnIndex("VENDOR_PURCHASED")));
                equipmentRecord.setDATE_PURCHASED(c.getString(c.getColumnIndex("DATE_PURCHASED")));
                equipmentRecord.setSALVAGE_VALUE(c.getString(c.getColumnIndex("SALVAGE_VALUE")));
                equipmentRecord.setOWNERSHIP(c.getString(c.getColumnIndex("OWNERSHIP")));
                equipmentRecord.setQR_CODE(c.getString(c.getColumnIndex("QR_CODE")));
                equipmentRecord.setBAR_CODE(c.getString(c.getColumnIndex("BAR_CODE")));
                equipmentRecord.setIBEACON(c.getString(c.getColumnIndex("IBEACON")));
                equipmentRecord.setASSET_NO(c.getString(c.getColumnIndex("ASSET_NO")));
                equipmentRecord.setAREA_DESC(c.getString(c.getColumnIndex("AREA_DESC")));

                // Reads the shifted image columns back into slots 1 to 3, matching the order used
                // in insertArrayData.
                equipmentRecord.setMACHINE_IMAGE1(c.getString(c.getColumnIndex("MACHINE_IMAGE")));
                equipmentRecord.setMACHINE_IMAGE2(c.getString(c.getColumnIndex("MACHINE_IMAGE1")));
                equipmentRecord.setMACHINE_IMAGE3(c.getString(c.getColumnIndex("MACHINE_IMAGE2")));
                equipmentRecord.setSTICKER(c.getString(c.getColumnIndex("STICKER")));
                equipmentRecord.setDISPLAY_EQUIPMENT_NAME(c.getString(c.getColumnIndex("DISPLAY_EQUIPMENT_NAME")));
                equipmentRecord.setPOS_NO(c.getString(c.getColumnIndex("POS_NO")));
                equipmentRecord.setEQUIPMENT_HISTORY_COUNT(c.getString(c.getColumnIndex("EQUIPMENT_HISTORY_COUNT")));
                equipmentRecord.setMACHINE_CODE(c.getString(c.getColumnIndex("MACHINE_CODE")));
                equipmentRecord.setMANUFACTURER(c.getString(c.getColumnIndex("MANUFACTURER")));

                c.getString(c.getColumnIndex("ASSOCIATED"));

                caseEquipments.add(equipmentRecord);
            } while (c.moveToNext());
        }
        c.close();
        if (caseEquipments.size() == 0) {
            // An empty table hides the list but keeps its old adapter.
            listEquipment.setVisibility(View.INVISIBLE);
        } else {
            // Orders records whose isAssign() returns true ahead of the rest by comparing o2
            // against o1. Collections.sort is stable, so records with equal flags keep the table's
            // row order.
            Collections.sort(caseEquipments, new Comparator<Case_Equipment>() {
                @Override
                public int compare(Case_Equipment o1, Case_Equipment o2) {
                    return Boolean.compare(o2.isAssign(), o1.isAssign());
                }
            });
            // A new adapter is created on every reload, and it receives the activity twice, the
            // sorted list, the case array, caseIDEQUI and selectedValue.
            equipmentAdapter = new CaseManagementEquipmentAdapter(this, this, caseEquipments, caseManagementModalArray, caseIDEQUI, selectedValue);
            listEquipment.setAdapter(equipmentAdapter);
            equipmentAdapter.notifyDataSetChanged();
        }
        // Closes the fetch's loading dialog whether the table was empty or not.
        try {
            if (AVdialog != null && AVdialog.isShowing()) {
                AVdialog.dismiss();
            }

        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Loads the local case row for CASE_REF_NO and shows its account name and description in the
     * header. The database is reopened first, so this method does not depend on the open done
     * earlier in onCreate.
     */
    private void setCaseDetails() {
        initDatabaseVariables();
        if (CASE_REF_NO != "") {
            String sql = "Select * from TGSFA_CASE where BUG_NUMBER = ?";
            // The bug number is passed as a bound argument rather than joined into the SQL string.
            Cursor c = database.rawQuery(sql, new String[]{String.valueOf(CASE_REF_NO)});
            c.moveToFirst();
            if (!c.isAfterLast()) {
                do {

                    CaseManagementModal modal = new CaseManagementModal();
                    // Columns are read by position, not by name, so these indexes depend on the
                    // exact column order of TGSFA_CASE. Inserting or reordering a column there
                    // changes which values land in the model.
                    modal.setCASE_REF_NO(c.getString(36));
                    modal.setCASE_OWNER(c.getString(0));
                    modal.setESTIMATE_HOURS(c.getString(31));
                    modal.setACCOUNT_NAME(c.getString(46));
                    modal.setCASE_ORIGIN_DESC(c.getString(13));
                    modal.setPRIORITY(c.getString(12));
                    modal.setCONTACT_NAME(c.getString(47));
                    modal.setASSIGNED_TO(c.getString(24));
                    modal.setRESOLUTIONS(c.getString(30));
                    modal.setSUBJECT(c.getString(17));
                    modal.setCASE_STATUS_ID(c.getString(8));
                    modal.setCONTACT_OWNER(c.getString(47));
                    modal.setTECH_PERSON(c.getString(48));
                    modal.setSTATUS(c.getString(49));
                    modal.setCITY(c.getString(38));
                    modal.setCASE_TYPE_DESC(c.getString(6));
                    modal.setBUG_NUMBER(c.getString(14));
                    modal.setCASE_ID(c.getString(1));
                    modal.setDESCRIPTION(c.getString(20));

                    caseManagementModalArray.add(modal);
                } while (c.moveToNext());
            }

            // Only the first matching row is shown. Each call appends to caseManagementModalArray,
            // which is also handed to the equipment adapter.
            if (caseManagementModalArray.size() > 0) {
                disCustomerName.setText(caseManagementModalArray.get(0).getACCOUNT_NAME());
                String caseDesc = caseManagementModalArray.get(0).getDESCRIPTION();
                caseDesc = caseDesc.trim();
                // The description is trimmed, then cut to 100 characters plus "..." when it is
                // longer. For example, a 150-character text shows its first 100 characters and an
                // ellipsis, and tapping it opens the full text in the notes dialog. Texts of 100
                // characters or fewer are shown whole, with no tap handler.
                if (caseDesc.length() > 100) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(caseDesc.substring(0, 100));
                    builder.append("...");
                    disCaseDesc.setText(builder.toString());
                    disCaseDesc.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openNotesDialog(caseManagementModalArray.get(0), getString(R.string.str_moreinfo_case_description));
                        }
                    });
                } else {
                    disCaseDesc.setText(caseDesc);
                }
            }
            c.close();
        }
    }

    /**
     * Shows one section of the case notes in a dialog: subject, description, internal comment or
     * resolution. moreType is compared with string resources, and the matching branch hides the
     * other sections. This class only passes the description resource.
     */
    private void openNotesDialog(CaseManagementModal modal, String moreType) {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_more_notes);
        dialog.show();

        LinearLayout layoutSubject = dialog.findViewById(R.id.layout_notes_subject);
        LinearLayout layoutDescription = dialog.findViewById(R.id.layout_notes_case_desc);
        LinearLayout layoutInternal = dialog.findViewById(R.id.layout_notes_internal);
        LinearLayout layoutResolution = dialog.findViewById(R.id.layout_notes_resolution);

        TextView txtViewSubjectHeading = dialog.findViewById(R.id.txt_more_subject_heading);
        TextView txtViewDescriptionHeading = dialog.findViewById(R.id.txt_more_case_desc_heading);
        TextView txtViewResolutionHeading = dialog.findViewById(R.id.txt_more_resolution_comment_heading);
        TextView txtViewInternalHeading = dialog.findViewById(R.id.txt_more_internal_comment_heading);

        TextView txtViewSubject = dialog.findViewById(R.id.txt_more_subject);
        txtViewSubject.setText(modal.getSUBJECT());
        TextView txtViewDescription = dialog.findViewById(R.id.txt_more_case_desc);
        txtViewDescription.setText(modal.getDESCRIPTION());
        TextView txtViewInternal = dialog.findViewById(R.id.txt_more_internal_comment);
        txtViewInternal.setText(modal.getINT_COMMENTS());
        TextView txtViewResolution = dialog.findViewById(R.id.txt_more_resolution_comment);
        txtViewResolution.setText(modal.getRESOLUTIONS());

        Button btnNotesDialog = dialog.findViewById(R.id.button_close_notes);
        btnNotesDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        ImageView imageViewClose = dialog.findViewById(R.id.image_close);
        imageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        layoutInternal.setBackgroundResource(R.color.white);
        // A moreType matching none of the three resources hides nothing, so every section shows.
        if (moreType.equals(getString(R.string.str_moreinfo_case_description))) {
            txtViewSubject.setVisibility(View.GONE);
            txtViewInternal.setVisibility(View.GONE);
            txtViewResolution.setVisibility(View.GONE);
            txtViewSubjectHeading.setVisibility(View.GONE);
            txtViewResolutionHeading.setVisibility(View.GONE);
            txtViewInternalHeading.setVisibility(View.GONE);

            layoutSubject.setVisibility(View.GONE);
            layoutInternal.setVisibility(View.GONE);
            layoutResolution.setVisibility(View.GONE);
        } else if (moreType.equals(getString(R.string.str_moreinfo_case_resoultion))) {
            txtViewInternal.setVisibility(View.GONE);
            txtViewDescription.setVisibility(View.GONE);
            txtViewSubject.setVisibility(View.GONE);
            txtViewSubjectHeading.setVisibility(View.GONE);
            txtViewDescriptionHeading.setVisibility(View.GONE);
            txtViewInternalHeading.setVisibility(View.GONE);

            layoutSubject.setVisibility(View.GONE);
            layoutInternal.setVisibility(View.GONE);
            layoutDescription.setVisibility(View.GONE);
        } else if (moreType.equals(getString(R.string.str_moreinfo_case_internal))) {
            txtViewResolution.setVisibility(View.GONE);
            txtViewDescription.setVisibility(View.GONE);
            txtViewSubject.setVisibility(View.GONE);
            txtViewSubjectHeading.setVisibility(View.GONE);
            txtViewDescriptionHeading.setVisibility(View.GONE);
            txtViewResolutionHeading.setVisibility(View.GONE);

            layoutSubject.setVisibility(View.GONE);
            layoutDescription.setVisibility(View.GONE);
            layoutResolution.setVisibility(View.GONE);
        }
    }

    /**
     * Creates a new DataBaseHelper on the fixed database file name and stores the opened database
     * in the shared database field. Failures are only printed, which leaves the field as it was,
     * possibly still null.
     */
    private void initDatabaseVariables() {
        try {
            dbOpenHelper = new DataBaseHelper(CaseManagementEquipmentActivity.this, DB_NAME);
            database = dbOpenHelper.openDataBase();
            // The helper is asked once more if the first call returned a database that is not
            // open.
            if (!database.isOpen()) {
                database = dbOpenHelper.openDataBase();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a read-only dialog showing one equipment record. The record is wrapped in a one-item
     * list because setValuetoEdiTexT reads index 0. The view fields are stored in activity fields,
     * which disableEditText and setValuetoEdiTexT then use.
     */
    public void viewEquipment(Context context, final Case_Equipment case_equipment) {
        strequipmentRefNo = case_equipment.getEQUIP_REF_NO();
        caseEquipmentArray = new ArrayList<Case_Equipment>();
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.view_equipment_layout);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.show();
        txtEuipmentAddEdit = dialog
                .findViewById(R.id.txt_equipmet_add_edit);
        editAddEquipmentAssetNo = dialog
                .findViewById(R.id.edit_addequipment_assetNo);
        editAddEquipmentSerialNumber = dialog
                .findViewById(R.id.edit_addequipment_serial_no);
        editAddEquipmentDatePurchased = dialog
                .findViewById(R.id.edit_addequipment_date_purchased);
        editAddEquipmentQRCode = dialog
                .findViewById(R.id.edit_addequipment_qr_code);
        editAddEquipmentBarCode = dialog
                .findViewById(R.id.edit_addequipment_bar_code);
        editEquipmentLocation = dialog
                .findViewById(R.id.edit_addequipment_location);
        editEquipment = dialog.findViewById(R.id.edit_addequipment_equipmet);
        editAddEquipmentPurchasePrice = dialog
                .findViewById(R.id.edit_addequipment_purchased_price);
        editAddEquipmentWarrenty = dialog
                .findViewById(R.id.edit_addequipment_warranty);
        editAddEquipmentMake = dialog
                .findViewById(R.id.edit_addequipment__make);
        editAddEquipmentModel = dialog
                .findViewById(R.id.edit_addequipment_model);
        editAddEquipmentVendor = dialog.findViewById(R.id.edit_addequipment_vendor_purchase);
        editAddEquipmentOwnership = dialog.findViewById(R.id.edit_addequipment_ownership);

        // Click cancel to dismiss android custom dialog box
        Button cancelButton = dialog.findViewById(R.id.btn_addcontact_cancel);
        // The soft keyboard is kept hidden because every field in this dialog is disabled below.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Must run after the findViewById calls above, because it dereferences each of the
        // thirteen edit-text fields.
        disableEditText();
        txtEuipmentAddEdit.setText("View Equipment");
        caseEquipmentArray.add(case_equipment);
        setValuetoEdiTexT(caseEquipmentArray);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        ImageView imageViewClose1 = dialog.findViewById(R.id.image_close);
        imageViewClose1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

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
     * Fills the view dialog from the first record of the list. The list must hold at least one
     * element, or get(0) throws.
     */
    private void setValuetoEdiTexT(ArrayList<Case_Equipment> array) {
        editAddEquipmentAssetNo.setText(array.get(0).getASSET_NO());
        editEquipment.setText(array.get(0).getEQUIP_TYPE());
        editEquipmentLocation.setText(array.get(0).getEQUIP_TYPE());
        editAddEquipmentMake.setText(array.get(0).getEQUIP_MAKE());
        editAddEquipmentModel.setText(array.get(0).getEQUIP_MODEL());
        editAddEquipmentSerialNumber.setText(array.get(0).getSERIAL_NO());
        editAddEquipmentWarrenty.setText(array.get(0).getWARRANTY_INFO());
        editAddEquipmentVendor.setText(array.get(0).getVENDOR_PURCHASED());
        // The purchase date is converted with getYMDHMStoMDY1 only when it is non-null and
        // non-empty. Otherwise that field stays blank.
        if (array.get(0).getDATE_PURCHASED() != null && !array.get(0).getDATE_PURCHASED().equals(""))
            editAddEquipmentDatePurchased.setText(cstomeDateFormatText.getYMDHMStoMDY1(array.get(0).getDATE_PURCHASED()));
        editAddEquipmentOwnership.setText(array.get(0).getOWNERSHIP());
        editAddEquipmentQRCode.setText(array.get(0).getQR_CODE());
        editAddEquipmentBarCode.setText(array.get(0).getBAR_CODE());
    }

    /**
     * Reports true only when an active network exists and is connected. A null NetworkInfo,
     * meaning no active network, gives false.
     */
    private boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home/up item closes the screen the same way the back layout does.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Stops the clock thread so it no longer posts text updates to a destroyed activity.
        thread.interrupt();
        super.onDestroy();
    }

    /*ADD OR MODIFY DILOG*/
    public void addModifyImages(final Context ctx, final int selectedPosition) {
        // Opens the three-slot image dialog for the item at selectedPosition in
        // caseAPIEquipmentsList. Each slot shows the server image if one exists, can be removed
        // (its mode becomes "DE"), opened full size, or replaced through the picker. Submit posts
        // the three mode flags and encoded images to CaseEquipImageInsert, but only when at least
        // one mode differs from "UN".
        dialog = new Dialog(ctx);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_modify_images_dialog);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.show();
        final ShimmerFrameLayout mShimmerViewContainer = dialog.findViewById(R.id.shimmer_view_container);
        mShimmerViewContainer.startShimmerAnimation();
        // Clears any slot state left from a previous opening, so the flags always describe changes
        // made in this dialog only.
        encImage1 = "";
        equipmentImage1Mode = "UN";
        lastInstanceCapturedFilePathImage1 = "";

        encImage2 = "";
        equipmentImage2Mode = "UN";
        lastInstanceCapturedFilePathImage2 = "";

        encImage3 = "";
        equipmentImage3Mode = "UN";
        lastInstanceCapturedFilePathImage3 = "";

        ImageView imageViewClose = dialog.findViewById(R.id.image_close);
        imageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        TextView textViewHeading = dialog.findViewById(R.id.equipment_name);
        // The heading and, later, equip_no both read caseAPIEquipmentsList, so selectedPosition
        // must be a valid index into it.
        textViewHeading.setText(caseAPIEquipmentsList.get(selectedPosition).getEQUIP_TYPE());

        addModifyImage1Layout = dialog.findViewById(R.id.add_modify_image1);
        addModifyImage2Layout = dialog.findViewById(R.id.add_modify_image2);
        addModifyImage3Layout = dialog.findViewById(R.id.add_modify_image3);

        addModifyTextLayout1 = dialog.findViewById(R.id.add_image_text_view1);
        addModifyTextLayout2 = dialog.findViewById(R.id.add_image_text_view2);
        addModifyTextLayout3 = dialog.findViewById(R.id.add_image_text_view3);

        addModifyTextLayout3.setText("Add Image3");
        addModifyTextLayout2.setText("Add Image2");
        addModifyTextLayout1.setText("Add Image1");

        imageViewRemove1 = dialog.findViewById(R.id.img_remove_icon1);
        imageViewRemove2 = dialog.findViewById(R.id.img_remove_icon2);
        imageViewRemove3 = dialog.findViewById(R.id.img_remove_icon3);

        imageView1 = dialog.findViewById(R.id.dialogImageView1);
        imageView2 = dialog.findViewById(R.id.dialogImageView2);
        imageView3 = dialog.findViewById(R.id.dialogImageView3);

        imageView1.setDrawingCacheEnabled(true);

        // The shimmer stops 6000 ms after the dialog opens, on a fixed timer that does not depend
        // on whether the images have finished loading.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mShimmerViewContainer.stopShimmerAnimation();
            }
        }, 6000);

        // Server paths for the three slots. An empty string means the slot has no stored image,
        // which hides its remove icon and keeps the "Add" label.
        machineImagePath1 = caseAPIEquipmentsList.get(selectedPosition).getMACHINE_IMAGE1();
        machineImagePath2 = caseAPIEquipmentsList.get(selectedPosition).getMACHINE_IMAGE2();
        machineImagePath3 = caseAPIEquipmentsList.get(selectedPosition).getMACHINE_IMAGE3();

        // After confirmation, slot 1 is marked "DE", its local data is cleared, and the label
        // returns to "Add Image1". The view is reloaded through Glide 100 ms later with the
        // now-empty local path, so it shows the camera placeholder instead of the old picture.
        imageViewRemove1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final AlertDialog alertDialog = new AlertDialog.Builder(CaseManagementEquipmentActivity.this).create();
                alertDialog.setTitle("Jalnevo");
                alertDialog.setMessage("Are you sure you want to remove this image?");

                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        alertDialog.dismiss();
                        addModifyTextLayout1.setText("Add Image1");
                        encImage1 = "";
                        equipmentImage1Mode = "DE";
                        lastInstanceCapturedFilePathImage1 = "";
                        imageViewRemove1.setVisibility(View.GONE);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Glide.with(CaseManagementEquipmentActivity.this).load(lastInstanceCapturedFilePathImage1).crossFade().thumbnail(0.5f).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.camera_image_placeholder2)
                                        .into(imageView1);
                            }
                        }, 100);
                    }
                });
                alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        alertDialog.dismiss();
                    }
                });
                alertDialog.show();


            }
        });

        // Same confirm-and-clear flow as slot 1, applied to slot 2 and its own fields.
        imageViewRemove2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final AlertDialog alertDialog = new AlertDialog.Builder(CaseManagementEquipmentActivity.this).create();
                alertDialog.setTitle("Jalnevo");
                alertDialog.setMessage("Are you sure you want to remove this image?");

                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        alertDialog.dismiss();
                        addModifyTextLayout2.setText("Add Image2");
                        encImage2 = "";
                        equipmentImage2Mode = "DE";
                        lastInstanceCapturedFilePathImage2 = "";
                        imageViewRemove2.setVisibility(View.GONE);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Glide.with(CaseManagementEquipmentActivity.this).load(lastInstanceCapturedFilePathImage2).crossFade().thumbnail(0.5f).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.camera_image_placeholder2)
                                        .into(imageView2);
                            }
                        }, 100);
                    }
                });
                alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        alertDialog.dismiss();
                    }
                });
                alertDialog.show();


            }
        });

        // Same confirm-and-clear flow as slot 1, applied to slot 3 and its own fields.
        imageViewRemove3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final AlertDialog alertDialog = new AlertDialog.Builder(CaseManagementEquipmentActivity.this).create();
                alertDialog.setTitle("Jalnevo");
                alertDialog.setMessage("Are you sure you want to remove this image?");

                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        alertDialog.dismiss();
                        addModifyTextLayout3.setText("Add Image3");
                        encImage3 = "";
                        equipmentImage3Mode = "DE";
                        lastInstanceCapturedFilePathImage3 = "";
                        imageViewRemove3.setVisibility(View.GONE);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Glide.with(CaseManagementEquipmentActivity.this).load(lastInstanceCapturedFilePathImage3).crossFade().thumbnail(0.5f).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.camera_image_placeholder2)
                                        .into(imageView3);
                            }
                        }, 100);
                    }
                });
                alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        alertDialog.dismiss();
                    }
                });
                alertDialog.show();


            }
        });

        // An existing server image switches the slot to "Modify" and shows its remove icon. The
        // Glide load is delayed by 100 ms after the dialog is shown.
        if (!machineImagePath1.isEmpty()) {
            imageViewRemove1.setVisibility(View.VISIBLE);
            addModifyTextLayout1.setText("Modify Image1");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Glide.with(CaseManagementEquipmentActivity.this).load(machineImagePath1).crossFade().thumbnail(0.5f).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.camera_image_placeholder2)
                            .into(imageView1);
                }
            }, 100);
        } else {
            imageViewRemove1.setVisibility(View.GONE);
        }

        if (!machineImagePath2.isEmpty()) {
            imageViewRemove2.setVisibility(View.VISIBLE);
            addModifyTextLayout2.setText("Modify Image2");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Glide.with(CaseManagementEquipmentActivity.this).load(machineImagePath2).crossFade().thumbnail(0.5f).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.camera_image_placeholder2)
                            .into(imageView2);
                }
            }, 100);
        } else {
            imageViewRemove2.setVisibility(View.GONE);
        }

        if (!machineImagePath3.isEmpty()) {
            addModifyTextLayout3.setText("Modify Image3");
            imageViewRemove3.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Glide.with(CaseManagementEquipmentActivity.this).load(machineImagePath3).crossFade().thumbnail(0.5f).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.camera_image_placeholder2)
                            .into(imageView3);
                }
            }, 100);
        } else {
            imageViewRemove3.setVisibility(View.GONE);
        }

        // Chooses what to show full size. A locally captured path wins over the server path. With
        // neither, viewImage gets two empty strings and loads the empty URL, which leaves the
        // placeholder.
        imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (lastInstanceCapturedFilePathImage1.isEmpty()) {
                        if (machineImagePath1.isEmpty()) {
                            viewImage("", "", ctx);
                        } else {
                            viewImage("", machineImagePath1, ctx);
                        }

                    } else {
                        viewImage(lastInstanceCapturedFilePathImage1, "", ctx);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    viewImage(ctx);
                }
            }
        });

        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (lastInstanceCapturedFilePathImage2.isEmpty()) {
                        if (machineImagePath2.isEmpty()) {
                            viewImage("", "", ctx);
                        } else {
                            viewImage("", machineImagePath2, ctx);
                        }
                    } else {
                        viewImage(lastInstanceCapturedFilePathImage2, "", ctx);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    viewImage(ctx);
                }
            }
        });

        imageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (lastInstanceCapturedFilePathImage3.isEmpty()) {
                        if (machineImagePath3.isEmpty()) {
                            viewImage("", "", ctx);
                        } else {
                            viewImage("", machineImagePath3, ctx);
                        }
                    } else {
                        viewImage(lastInstanceCapturedFilePathImage3, "", ctx);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    viewImage(ctx);
                }
            }
        });


        // Each slot records its number in imageSelectedIndex, then opens the same picker with
        // argument 1.
        addModifyImage1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageSelectedIndex = 1;
                imageutils.imagepicker(1);
            }
        });

        addModifyImage2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageSelectedIndex = 2;
                imageutils.imagepicker(1);
            }
        });

        addModifyImage3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageSelectedIndex = 3;
                imageutils.imagepicker(1);
            }
        });

        Button btnImageSubmit = dialog.findViewById(R.id.btn_image_submit);
        Button btnImageCancel = dialog.findViewById(R.id.btn_image_cancel);

        btnImageSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When all three modes are still "UN", nothing is sent and an information dialog
                // explains that no image changed.
                if (equipmentImage1Mode.equals("UN") && equipmentImage2Mode.equals("UN") && equipmentImage3Mode.equals("UN")) {
                    final AlertDialog alertDialog = new AlertDialog.Builder(CaseManagementEquipmentActivity.this).create();
                    alertDialog.setTitle("Jalnevo" + "");
                    alertDialog.setMessage("No images were changed or added on this equipment");
                    alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    alertDialog.show();
                } else {
                    try {
                        // Builds the body {"Images":[{image1_flag, image2_flag, image3_flag,
                        // create_user, equip_no, image_name1, image_name2, image_name3}]}. Each
                        // flag is "UN" or "DE", and each image_name is the slot's encImage string.
                        JSONObject finalImageJsonObject = new JSONObject();

                        JSONArray imageJsonArray = new JSONArray();
                        JSONObject imageJsonResultObj = new JSONObject();
                        imageJsonResultObj.put("image1_flag", equipmentImage1Mode);
                        imageJsonResultObj.put("image2_flag", equipmentImage2Mode);
                        imageJsonResultObj.put("image3_flag", equipmentImage3Mode);
                        imageJsonResultObj.put("create_user", prefUserId);
                        imageJsonResultObj.put("equip_no", caseAPIEquipmentsList.get(selectedPosition).getEQUIP_NO());
                        imageJsonResultObj.put("image_name1", encImage1);
                        imageJsonResultObj.put("image_name2", encImage2);
                        imageJsonResultObj.put("image_name3", encImage3);
                        imageJsonArray.put(imageJsonResultObj);
                        finalImageJsonObject.put("Images", imageJsonArray);

                        commonArguments = "userName=" + prefUserId + "&userPassword=" + Uri.encode(prefUserPassword) + "&companyAcro=" + prefCompanyName;
                        String baseURLwithArgument = Constants.baseURL + "CaseEquipImageInsert" + "?" + commonArguments;
                        // The open dialog is passed along so that insertUpdateImages can close it
                        // only when the server reports success.
                        insertUpdateImages(baseURLwithArgument, finalImageJsonObject, dialog);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });

        btnImageCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel clears all slot state before closing, so nothing from this session leaks
                // into the next opening. The close icon dismisses without this reset, but the next
                // addModifyImages call resets the state anyway.
                encImage1 = "";
                encImage2 = "";
                encImage3 = "";

                equipmentImage1Mode = "UN";
                equipmentImage2Mode = "UN";
                equipmentImage3Mode = "UN";

                lastInstanceCapturedFilePathImage1 = "";
                lastInstanceCapturedFilePathImage2 = "";
                lastInstanceCapturedFilePathImage3 = "";

                dialog.dismiss();

            }
        });
    }

    /*ADD OR MODIFY DILOG*/
    public void addModifyImagesNew(final Context ctx, final int selectedPosition) {
        // Opens the multi-image upload dialog for the item at selectedPosition. Images picked
        // through imageutils arrive in image_attachment, are added as thumbnails to container, and
        // at most five are posted in one request to CaseEquipImageInsert. The underlined text
        // opens the list of images already stored for the item.
        dialog = new Dialog(ctx);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_modify_images_dialog_new);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.show();
        // Starts each dialog with empty image lists and a zero count and height. Without this,
        // thumbnails from a previous upload would be sent again.
        bitmapArray = new ArrayList<>();
        StringImageArray = new ArrayList<>();
        imageCount = 0;
        linearLayoutHeight = 0;

        ImageView imageViewClose = dialog.findViewById(R.id.image_close);
        imageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        TextView textViewHeading = dialog.findViewById(R.id.equipment_name);
        textViewHeading.setText(caseAPIEquipmentsList.get(selectedPosition).getEQUIP_TYPE());

        layoutNoPhotos = (RelativeLayout) dialog.findViewById(R.id.layout_no_photos);
        container = (LinearLayout) dialog.findViewById(R.id.container);
        container1 = (LinearLayout) dialog.findViewById(R.id.container1);

        TextView textViewInstructions = dialog.findViewById(R.id.equipment_view_images);
        textViewInstructions.setPaintFlags(textViewInstructions.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        textViewInstructions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the images already stored on the server for this item, fetched with
                // GetEquipmentImageList.
                openAddedImagesDialog(selectedPosition);
            }
        });

        // Thumbnails are sized from the measured height of container1
        container1.getViewTreeObserver().addOnGlobalLayoutListener(new
                                                                           ViewTreeObserver.OnGlobalLayoutListener() {
                                                                               @Override
                                                                               public void onGlobalLayout() {
                                                                                   // Captures container1's measured height after the
                                                                                   // first layout pass, then removes the listener so
                                                                                   // later layouts do not change the thumbnail size
                                                                                   // mid-session.
                                                                                   linearLayoutHeight = container1.getHeight();
                                                                                   container1.getWidth();
                                                                                   container1.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                                                               }
                                                                           });

        ImageView imageViewAdd = (ImageView) dialog.findViewById(R.id.dialogImageView1);
        imageViewAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Allows opening the picker while four or fewer images are held, so the fifth can
                // still be added. For example, size 4 opens the picker, while size 5 shows the
                // five-image limit dialog.
                if (bitmapArray.size() <= 4) {
                    imageSelectedIndex = 1;
                    imageutils.imagepicker(1);
                } else {
                    callDialogToConfirm();
                }
            }
        });

        Button btnImageSubmit = dialog.findViewById(R.id.btn_image_submit);
        Button btnImageCancel = dialog.findViewById(R.id.btn_image_cancel);

        btnImageSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty selection shows an alert and sends nothing.
                if (bitmapArray.isEmpty()) {
                    customAlertDialog("Add a image to submit");
                } else {
                    try {
                        // Submit is disabled and dimmed once a post starts. Nothing in this dialog
                        // enables it again, so a later upload needs the dialog to be reopened.
                        btnImageSubmit.setEnabled(false);
                        btnImageSubmit.setAlpha(0.5f);

                        JSONObject finalImageJsonObject = new JSONObject();

                        JSONArray imageJsonArray = new JSONArray();
                        JSONObject imageJsonResultObj = new JSONObject();
                        imageJsonResultObj.put("userName", prefUserId);
                        imageJsonResultObj.put("equip_no", caseAPIEquipmentsList.get(selectedPosition).getEQUIP_NO());
                        JSONArray imageNameArray = new JSONArray();
                        System.out.println("IMAGEARRAY");
                        System.out.println("IMAGEARRAY " + bitmapArray.size());
                        // The payload is built only when five or fewer bitmaps are held. More than
                        // five leaves the button disabled and sends nothing.
                        if (bitmapArray.size() <= 5) {
                            System.out.println("STRINGIMAGEARRAY " + StringImageArray.size());
                            // Each encoded image becomes its own {"image_name1": base64} object in
                            // the IMAGES array, in the order it was picked. The key is the same
                            // for every entry.
                            for (int i = 0; i < StringImageArray.size(); i++) {
                                JSONObject imageNameOBJ = new JSONObject();
                                imageNameOBJ.put("image_name1", StringImageArray.get(i));
                                System.out.println("FORLOOP - " + StringImageArray.get(i));

                                imageNameArray.put(imageNameOBJ);
                            }
                            imageJsonResultObj.put("IMAGES", imageNameArray);
                            imageJsonArray.put(imageJsonResultObj);
                            finalImageJsonObject.put("EQUIPMENT_IMAGES", imageJsonArray);

                            JSONObject jsonObjectRES = new JSONObject();
                            // The final body is nested as
                            // {"RESULT":{"EQUIPMENT_IMAGES":[{"userName","equip_no","IMAGES":[...]}]}}.
                            jsonObjectRES.put("RESULT", finalImageJsonObject);

                            commonArguments = "userName=" + prefUserId + "&userPassword=" + Uri.encode(prefUserPassword) + "&companyAcro=" + prefCompanyName;
                            String baseURLwithArgument = Constants.baseURL + "CaseEquipImageInsert" + "?" + commonArguments;
                            insertUpdateImages(baseURLwithArgument, jsonObjectRES, dialog);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        btnImageCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Shown when the user tries to pick a sixth image. OK only closes the message, and the
     * selection is left unchanged.
     */
    private void callDialogToConfirm() {
        AlertDialog.Builder builder = new AlertDialog.Builder(CaseManagementEquipmentActivity.this);
        builder.setTitle("Jalnevo");
        builder.setMessage("You can select only 5 images per instance");
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Encodes the picked bitmap as a JPEG at quality 90 in Base64 with the DEFAULT flag, which
     * inserts line breaks into the output. It then appends the bitmap and redraws the thumbnail
     * strip. If encoding throws, the bitmap is still added but no string is stored for it.
     */
    private void addImageToHorizontalLayout(Bitmap bitmap) {

        try {
            ByteArrayOutputStream baos = null;
            baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);
            String encImage = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
            StringImageArray.add(encImage);
        } catch (Exception e) {
            e.printStackTrace();

        }

        // imageCount equals the current size of bitmapArray, so inserting at that index appends.
        // For example, with two images held, the third goes to index 2 and imageCount becomes 3.
        bitmapArray.add(imageCount, bitmap);
        imageCount++;

        // bitmapArray has just received an element, so the container branch runs and every
        // thumbnail is redrawn.
        if (bitmapArray.size() > 0) {
            enableContainer();
            diaplayimagesFromArray(bitmapArray);
        } else {
            displayEmptyPhotoText();
        }


    }

    /**
     * Swaps the empty-state view for the thumbnail row.
     */
    private void enableContainer() {
        layoutNoPhotos.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
    }


    /**
     * Shows the empty-state view and hides the thumbnail row, used after the last image is
     * removed.
     */
    private void displayEmptyPhotoText() {
        layoutNoPhotos.setVisibility(View.VISIBLE);
        container.setVisibility(View.GONE);
    }

    /**
     * Clears the container and rebuilds one tile for each bitmap, so tile positions always match
     * list indexes after any add or remove. Each tile is a square RelativeLayout holding a
     * rounded, center-cropped image and a delete icon in its top-right corner.
     */
    private void diaplayimagesFromArray(final ArrayList<Bitmap> bitmapArray) {
        container.removeAllViews();
        for (int index = 0; index < bitmapArray.size(); index++) {
            // Tiles are square, with sides equal to the measured container1 height. The image
            // inside is 30 px smaller. For example, a height of 240 gives 240×240 tiles with a
            // 210×210 image and 20 px of left padding.
            RelativeLayout.LayoutParams relativelayoutparams = new RelativeLayout.LayoutParams(linearLayoutHeight, linearLayoutHeight);
            RelativeLayout relativeLayout = new RelativeLayout(this);
            relativeLayout.setLayoutParams(relativelayoutparams);
            relativeLayout.setTag(imageCount + 200);
            relativeLayout.setId(imageCount + 200);
            relativeLayout.setPadding(20, 0, 0, 10);

            ImageView imageViewRemoveIcon = new ImageView(this);
            // The delete icon's tag is the tile's current index. The click handler uses this tag
            // to remove the matching entry from both StringImageArray and bitmapArray.
            imageViewRemoveIcon.setTag(index);
            imageViewRemoveIcon.setId(imageCount + 100);

            imageViewRemoveIcon.setImageResource(R.drawable.delete);
            imageViewRemoveIcon.setBackground(ContextCompat.getDrawable(this, R.drawable.close_btn_rounded_corner));

            RelativeLayout.LayoutParams imageRemoveParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            imageRemoveParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            imageRemoveParams.rightMargin = 3;
            imageRemoveParams.topMargin = 2;
            imageViewRemoveIcon.setLayoutParams(imageRemoveParams);

            RoundedImageView imageView = new RoundedImageView(this);
            RelativeLayout.LayoutParams imageViewParams = new RelativeLayout.LayoutParams(linearLayoutHeight - 30, linearLayoutHeight - 30);
            imageViewParams.addRule(RelativeLayout.CENTER_VERTICAL);
            imageViewParams.topMargin = 3;
            imageView.setScaleType(RoundedImageView.ScaleType.CENTER_CROP);
            imageView.setImageBitmap(bitmapArray.get(index));
            imageView.setLayoutParams(imageViewParams);
            imageView.setTag(imageCount);
            imageView.setId(imageCount);
            imageView.setCornerRadius(8);

            relativeLayout.addView(imageView);
            relativeLayout.addView(imageViewRemoveIcon);
            container.addView(relativeLayout);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

            // Removes the entry at the tag's index from both lists, lowers imageCount, and
            // redraws, which renumbers the remaining tags from 0. For example, with three images,
            // removing index 1 leaves two tiles tagged 0 and 1 and sets imageCount to 2. When the
            // last image goes, the empty-state view returns.
            imageViewRemoveIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int idOfChild = (int) v.getTag();
                    StringImageArray.remove(idOfChild);
                    if (CaseManagementEquipmentActivity.this.bitmapArray.size() > 0) {
                        imageCount = imageCount - 1;
                        CaseManagementEquipmentActivity.this.bitmapArray.remove(idOfChild);
                        diaplayimagesFromArray(CaseManagementEquipmentActivity.this.bitmapArray);
                        if (CaseManagementEquipmentActivity.this.bitmapArray.size() == 0) {
                            displayEmptyPhotoText();
                        } else {
                            enableContainer();
                        }
                    }

                }
            });
        }
    }

    /*update or modify images api post*/
    public void insertUpdateImages(String stringURL, JSONObject imageJsonObj, Dialog imageProgressDialog) {
        // POSTs the image JSON to the given URL and reports the outcome in a dialog. A success
        // closes imageProgressDialog and shows a success alert whose OK re-fetches the equipment
        // list. A failure leaves the image dialog open so the user can retry.
        AVdialog = new AVLoadingIndicatorDialogForMap(CaseManagementEquipmentActivity.this);
        // no dim background
        AVdialog.getWindow().getDecorView()
                .setBackgroundResource(android.R.color.transparent);
        AVdialog.getWindow().setDimAmount(0.0f);
        AVdialog.setCanceledOnTouchOutside(false);
        AVdialog.show();

        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, stringURL, imageJsonObj, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // This endpoint replies with top-level Status and Message keys, not the
                    // RESULT/SUCCESS wrapper used by the GET endpoints. A Status of "0" is
                    // success.
                    String status = response.getString("Status");
                    if (status.equals("0")) {
                        imageProgressDialog.dismiss();
                        String message = response.getString("Message");
                        customSuccessAlertDialog(message);
                    } else {
                        String message = response.getString("Message");
                        customAlertDialog(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Runs after both the success and the failure branch, so the loading dialog closes
                // on every parsed or unparsed reply.
                if (AVdialog != null && AVdialog.isShowing()) {
                    AVdialog.dismiss();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (AVdialog != null && AVdialog.isShowing()) {
                    AVdialog.dismiss();
                }

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/json; charset=utf-8");
                return params;
            }
        };
        AppSingleton.getInstance(CaseManagementEquipmentActivity.this).addToRequestQueue1(jsObjRequest);
    }

    /**
     * Shows one image full screen. A non-empty local file path is loaded after 1000 ms. Otherwise
     * the URL is loaded after 100 ms, and an empty URL leaves the placeholder.
     */
    private void viewImage(final String imageFilePath, final String imageUrl, Context ctx) {
        dialogFullView = new Dialog(ctx);
        dialogFullView.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogFullView.setContentView(R.layout.view_full_image_dialog);
        dialogFullView.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialogFullView.show();

        ImageView imageViewClose = dialogFullView.findViewById(R.id.image_close);
        imageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogFullView.isShowing()) {
                    dialogFullView.dismiss();
                }
            }
        });

        final ImageView imageFullView = dialogFullView.findViewById(R.id.dialogImageView1);
        if (!imageFilePath.isEmpty()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Glide.with(CaseManagementEquipmentActivity.this).load(imageFilePath).crossFade().thumbnail(0.5f).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.camera_image_placeholder2)
                            .into(imageFullView);
                }
            }, 1000);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Glide.with(CaseManagementEquipmentActivity.this).load(imageUrl).crossFade().thumbnail(0.5f).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.camera_image_placeholder2)
                            .into(imageFullView);
                }
            }, 100);
        }
    }

    /**
     * Fallback used when opening an image fails. It shows the full-view dialog with its close
     * button but loads nothing into the image view.
     */
    private void viewImage(Context ctx) {
        dialogFullView = new Dialog(ctx);
        dialogFullView.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogFullView.setContentView(R.layout.view_full_image_dialog);
        dialogFullView.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialogFullView.show();
        ImageView imageViewClose = dialogFullView.findViewById(R.id.image_close);
        imageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogFullView.isShowing()) {
                    dialogFullView.dismiss();
                }
            }
        });
        ImageView imageFullView = dialogFullView.findViewById(R.id.dialogImageView1);
    }

    /**
     * Forwards picker and camera results to imageutils, which reports a finished pick back through
     * image_attachment.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        imageutils.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Forwards permission results to imageutils, so the picker can continue after the user grants
     * access.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        imageutils.request_permission_result(requestCode, permissions, grantResults);

    }

    /**
     * Callback from imageutils with the picked bitmap and its file name. Only the bitmap is used:
     * it is added to the multi-image strip whichever dialog started the pick.
     */
    @Override
    public void image_attachment(int from, String filename, Bitmap file, Uri uri) {
        this.bitmap = file;
        this.file_name = filename;

        String abc = Environment.getExternalStorageDirectory()
                + File.separator + "ImageAttach" + File.separator;

        String abc1 = Environment.getExternalStorageDirectory()
                + File.separator + "ImageAttach" + File.separator + file_name;

        addImageToHorizontalLayout(bitmap);
    }

    /**
     * Neutral error or notice dialog whose OK only dismisses it.
     */
    public void customAlertDialog(String message) {
        android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(this).create();
        alertDialog.setTitle("Jalnevo");
        alertDialog.setMessage(message);
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        alertDialog.show();
    }

    /**
     * Success dialog. Its OK re-fetches the equipment list so updated image paths reach
     * caseAPIEquipmentsList and the list view.
     */
    public void customSuccessAlertDialog(String message) {
        android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(this).create();
        alertDialog.setTitle("Jalnevo");
        alertDialog.setMessage(message);
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Repeats onCreate's choice of endpoint. In this case branch the bug
                        // number is wrapped in single quotes, unlike the unquoted value sent from
                        // onCreate.
                        if (JalnevoConstants.selectedBugNumber.isEmpty()) {
                            commonArguments = "userName=" + prefUserId + "&userPassword=" + Uri.encode(prefUserPassword) + "&companyAcro=" + prefCompanyName + "&custId='" + custid + "'&accountId='" + JalnevoConstants.selectedAccountId + "'&accountOwner='" + JalnevoConstants.selectedAccountOwner + "'";
                            String baseURLwithArgument = Constants.baseURL + "GetCaseEquiptments_Customers" + "?" + commonArguments;
                            CallAPI_GetData(baseURLwithArgument, CaseManagementEquipmentActivity.this);
                        } else {
                            commonArguments = "userName=" + prefUserId + "&userPassword=" + Uri.encode(prefUserPassword) + "&companyAcro=" + prefCompanyName + "&bugNumber='" + JalnevoConstants.selectedBugNumber + "'";
                            String baseURLwithArgument = Constants.baseURL + "GetCaseEquiptments_Cases" + "?" + commonArguments;
                            CallAPI_GetDataForExistingCase(baseURLwithArgument, CaseManagementEquipmentActivity.this);
                        }
                    }
                });
        alertDialog.show();
    }

    /**
     * Opens a dialog listing the images already stored for the item at selectedPosition, and
     * starts the GetEquipmentImageList fetch that fills its grid. The grid views are kept in
     * fields because the response listener fills them later.
     */
    private void openAddedImagesDialog(int selectedPosition) {
        dialogAddedImges = new Dialog(this);
        dialogAddedImges.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogAddedImges.setContentView(R.layout.view_added_images_dialog);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The dialog width is 80% of the screen width. For example, a 1080 px wide display gives
        // an 864 px dialog, with height wrapping the content.
        int width = (int) (displayMetrics.widthPixels * 0.8);
        dialogAddedImges.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogAddedImges.show();

        TextView equipmentName = (TextView) dialogAddedImges.findViewById(R.id.equipmentName);
        ImageView imageViewCamera = (ImageView) dialogAddedImges.findViewById(R.id.image_close);
        ImageView imageViewClose = (ImageView) dialogAddedImges.findViewById(R.id.image_close);
        noAttachedImageFound = (TextView) dialogAddedImges.findViewById(R.id.txt_no_attachments_found);
        gridViewAttachedImages = (GridView) dialogAddedImges.findViewById(R.id.list_case_attachments);

        String equipType = caseAPIEquipmentsList.get(selectedPosition).getEQUIP_TYPE();
        String equipNo = caseAPIEquipmentsList.get(selectedPosition).getEQUIP_NO();
        equipmentName.setText(equipType);


        // equipNo is appended unquoted and unencoded, while only the password goes through
        // Uri.encode.
        commonArguments = "userName=" + prefUserId + "&userPassword=" + Uri.encode(prefUserPassword) + "&companyAcro=" + prefCompanyName + "&equipNo=" + equipNo;
        String baseURLwithArgument = Constants.baseURL + "GetEquipmentImageList" + "?" + commonArguments;
        CallAPIToGetAddedEquipmentImages(baseURLwithArgument, this);


        imageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogAddedImges.isShowing()) {
                    dialogAddedImges.dismiss();
                }
            }
        });

        imageViewCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogAddedImges.dismiss();
            }
        });
    }

    /**
     * Fetches the stored image paths for one item and binds them to the grid in dialogAddedImges.
     * An empty list or any failure shows the no-attachments text instead. openAddedImagesDialog
     * must have set noAttachedImageFound and gridViewAttachedImages before the response arrives.
     */
    public void CallAPIToGetAddedEquipmentImages(final String stringURL, final Context context) {
        AVdialog = new AVLoadingIndicatorDialogForMap(context);
        // no dim background
        AVdialog.getWindow().getDecorView()
                .setBackgroundResource(android.R.color.transparent);
        AVdialog.getWindow().setDimAmount(0.0f);
        AVdialog.setCanceledOnTouchOutside(false);
        AVdialog.show();
        Log.i("EquipmentAPICall", "Calling Url for Display Equipment : " + Uri.decode(stringURL.replaceAll("userPassword=[^&]*", "userPassword=****")));
        boolean isNetworkAvail = isNetworkAvailable(context);

        if (isNetworkAvail) {
            JsonObjectRequest jsObjRequest = new JsonObjectRequest(stringURL, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        JSONObject jsonObjectResponse = response.getJSONObject("RESULT");
                        String Status = jsonObjectResponse.getString("SUCCESS");
                        if (Status.equals("0")) {
                            JSONObject jsonObjectEquipments = jsonObjectResponse.getJSONObject("MESSAGE");
                            // Expected shape is RESULT.MESSAGE.EQUIPMENTIMAGE_LIST, an array of
                            // objects whose FILE_PATH values are collected in order.
                            JSONArray jsonArray = jsonObjectEquipments.getJSONArray("EQUIPMENTIMAGE_LIST");
                            caseEquipmentImagesArrayList = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject obj = jsonArray.getJSONObject(i);
                                caseEquipmentImagesArrayList.add(obj.getString("FILE_PATH"));
                            }

                            // A non-empty list hides the empty text and binds a new
                            // AddedEquipmentImagesAdapter. An empty list shows the "no
                            // attachments" text.
                            if (!caseEquipmentImagesArrayList.isEmpty()) {
                                noAttachedImageFound.setVisibility(View.GONE);
                                gridViewAttachedImages.setVisibility(View.VISIBLE);
                                AddedEquipmentImagesAdapter addedEquipmentImagesAdapter = new AddedEquipmentImagesAdapter(CaseManagementEquipmentActivity.this, CaseManagementEquipmentActivity.this, caseEquipmentImagesArrayList);
                                gridViewAttachedImages.setAdapter(addedEquipmentImagesAdapter);
                            } else {
                                noAttachedImageFound.setVisibility(View.VISIBLE);
                                gridViewAttachedImages.setVisibility(View.GONE);
                            }
                        }
                        // Also runs when SUCCESS is not "0", in which case the grid and the empty
                        // text keep their layout defaults.
                        if (AVdialog != null && AVdialog.isShowing()) {
                            AVdialog.dismiss();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        try {
                            if (AVdialog != null && AVdialog.isShowing()) {
                                AVdialog.dismiss();
                            }
                            // A parse failure shows the no-attachments text, so the dialog does
                            // not sit with an empty grid.
                            noAttachedImageFound.setVisibility(View.VISIBLE);
                            gridViewAttachedImages.setVisibility(View.GONE);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    Log.i("Request onFailure", "onFailure" + volleyError);
                    try {
                        // A network failure shows the empty state as well as closing the loading
                        // dialog.
                        noAttachedImageFound.setVisibility(View.VISIBLE);
                        gridViewAttachedImages.setVisibility(View.GONE);
                        if (AVdialog != null && AVdialog.isShowing()) {
                            AVdialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            AppSingleton.getInstance(context).addToRequestQueue(jsObjRequest, "DisplayEquipments");
        } else {
            // Offline, no request is made. A toast is posted, and the opened dialog keeps its
            // layout defaults.
            if (context != null) {
                try {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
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
}
