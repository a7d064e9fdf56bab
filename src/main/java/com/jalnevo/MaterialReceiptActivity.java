/*
 * Runs a material receipt screen. The user first picks a receipt mode, purchase order ("P") or
 * direct ("D"), which fetches the vendor list from the server. Items are then collected into a
 * local temporary inventory table, either from the lines of a chosen purchase order or from
 * autocomplete picks and barcode scans. Finally the items are posted as one upload. The invMaster
 * helper owns the temp tables, and inventoryItemList mirrors them for the RecyclerView, which
 * RefreshInventoryList rebuilds. Each request sets the shared CallingFor field before it is sent,
 * and Call_Service picks its branch from that value. Unknown barcodes or item numbers open dialogs
 * to create a new item or link an existing one.
 */
package com.jalnevo;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.jalnevo.Helper.AppSingleton;
import com.jalnevo.Helper.DB_Helper.DataBaseManagement;
import com.jalnevo.Helper.GsonHelper;
import com.jalnevo.Helper.REST_APIResult;
import com.jalnevo.Helper.UploadHelper.UploadDataFormat;
import com.jalnevo.Helper.VolleyHelper.IResult;
import com.jalnevo.Helper.VolleyHelper.VolleyService;
import com.jalnevo.R;
import com.jalnevo.adapter.All_NewAdapters.BinSpinnerAdapter;
import com.jalnevo.adapter.All_NewAdapters.InventorySpineerAdapter;
import com.jalnevo.adapter.All_NewAdapters.ItemCategoryFilterableArrayAdapter;
import com.jalnevo.adapter.All_NewAdapters.ItemFilterableArrayAdapter;
import com.jalnevo.adapter.All_NewAdapters.ItemFilterableRVAdapter;
import com.jalnevo.adapter.All_NewAdapters.ItemProductsSpinnerAdapter;
import com.jalnevo.adapter.All_NewAdapters.ItemTypeSpinnerAdapter;
import com.jalnevo.adapter.All_NewAdapters.MR_Direct_ReceiptAdapter;
import com.jalnevo.adapter.All_NewAdapters.MR_PurchaseReceiptAdapter;
import com.jalnevo.adapter.All_NewAdapters.PurchaseOrderFilterableAdapter;
import com.jalnevo.adapter.All_NewAdapters.VendorFilterableArrayAdapter;
import com.jalnevo.adapter.EmployeeSpinnerAdapter;
import com.jalnevo.adapter.UOMSpinnerAdapter;
import com.jalnevo.constants.JalnevoConstants;
import com.jalnevo.constants.Constants;
import com.jalnevo.customclass.InvMaster;
import com.jalnevo.customclass.MaterialReceiptMast;
import com.jalnevo.modal.PackingSlip;
import com.jalnevo.modal.Table_models.Company_Related.TGHR_EMP_MASTER;
import com.jalnevo.modal.Table_models.Inventory_Related.InventoryRes;
import com.jalnevo.modal.Table_models.Inventory_Related.TGIN_BIN_MAST;
import com.jalnevo.modal.Table_models.Inventory_Related.TGIN_TEMP_INVENTORY;
import com.jalnevo.modal.Table_models.Inventory_Related.TGMA_INVENTORY_TYPE;
import com.jalnevo.modal.Table_models.Inventory_Related.TGMA_ITEM_TYPE;
import com.jalnevo.modal.Table_models.Items_Related.TGIN_PRODUCT_MAST;
import com.jalnevo.modal.Table_models.Items_Related.TGMA_ITEM_CATEGORY;
import com.jalnevo.modal.Table_models.Items_Related.TGMA_ITEM_MAST;
import com.jalnevo.modal.Table_models.Items_Related.TGSM_UOM;
import com.jalnevo.modal.Table_models.MaterialReceipt_Related.MatreceiptReq;
import com.jalnevo.modal.Table_models.MaterialReceipt_Related.TGMA_VENDORS;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.loopj.android.http.AsyncHttpClient;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen state lives in fields shared by the click handlers, the network callbacks and the
 * dialogs. The database helpers are built in initDatabaseVariables, and most views are bound in
 * initScreenElements.
 */
public class MaterialReceiptActivity extends AppCompatActivity {
    private Activity mActivity;
    private DataBaseHelper dbOpenHelper;
    private SQLiteDatabase database;
    private DataBaseManagement dataBaseManagement;
    private InvMaster invMaster;
    private MaterialReceiptMast materialReceiptMast;
    private AsyncHttpClient client;

    private Context mContext;
    private ImageView mItemBarcodeScan, mImgPurchase, mImgDirectReceipt;
    private LinearLayout mSave_inv_layout, mMainItemLayout;
    private LinearLayout mSearchItemLayout, mMatrialReceiptTypeLayout;
    private RecyclerView.LayoutManager mItemRecyclerViewLayoutManager, mItemRVLayoutManager;
    private LinearLayout mPurchase_manager_layout;
    private AutoCompleteTextView mItemAutoCompTV, mAct_Vendor, mAct_Purchase_Order_No;
    private EditText et_item_search, mVendor_PackingSlipNo;
    private EditText et_itemBarcode, et_itemCost, et_itemNo, et_itemDesc, et_itemListPrice, mReceipt_Date, mPurchase_Date;
    private TextView tv_barcode_mandatory, userDateTime, mItemCount;
    private Spinner sp_itemType, sp_discountType, sp_uom, sp_inventoryType, sp_location, mPurchaseManagerSpineer, mReceiverSpineer;
    private CheckBox chk_itemTaxable, chk_itemSerialized;
    private Button btnPurchaseOrder, btnDirectReceipt, mSave_Button;
    private Snackbar snackbar;

    private TextView pageTitle, companyName;
    private LinearLayout btn_back, mProgressLayout;
    private RecyclerView mItemRecyclerView, mInv_ItemRecyclerView;
    private Dialog addnewItem_dialog, updateBarcodeItem_dialog;
    private AVLoadingIndicatorDialogForMap progress_dialog;

    private AutoCompleteTextView act_item_Category;
    /**
     * inventoryItemList is the list the receipt RecyclerView shows; it stays null until the first
     * item is added, and after an upload it is replaced by the rows the server reported as saved.
     * all_item_list feeds the item autocomplete; all_item_list_for_update feeds the barcode-update
     * dialog.
     */
    private List<TGMA_ITEM_MAST> inventoryItemList, all_item_list, all_item_list_for_update;
    /**
     * The item most recently picked through autocomplete, a scan or the barcode-update dialog; it
     * is modified in place (location, serialized flag, new value) before being added to the temp
     * table.
     */
    TGMA_ITEM_MAST selectedItem = new TGMA_ITEM_MAST();
    private IntentIntegrator qrScan;
    /**
     * Clock ticker started in onCreate and interrupted in onDestroy.
     */
    private Thread thread;
    private ItemFilterableArrayAdapter itemfilterableAdapter;
    private ItemFilterableRVAdapter mFoundItemAdapter;

    private VendorFilterableArrayAdapter vendorfilterableAdapter;
    private PurchaseOrderFilterableAdapter purchaseOrderfilterableAdapter;

    private Calendar myCalendar;
    private String myFormat;
    private SimpleDateFormat sdf;

    private RadioButton radioReceiptTypeButton;
    private RadioGroup radioReceiptTypeGroup;

    private List<TGMA_VENDORS> vendorList;
    private ArrayList<TGHR_EMP_MASTER> allEmpList;

    /**
     * Empty until a mode button is tapped, then holds that button's tag; getVendors sends it as
     * the "type" query parameter, and RefreshInventoryList, validateMaterialReceipt and the
     * autocomplete handler compare it with "D" and "P".
     */
    private String materialReceiptType = "";

    private MR_Direct_ReceiptAdapter mrDirectReceiptAdapter;
    private MR_PurchaseReceiptAdapter mr_purchaseReceiptAdapter;

    private TextView mtxtNo_ItemFound;
    /**
     * Used as the log tag and also passed into the InvMaster and MaterialReceiptMast constructors.
     */
    private String Tag = "MaterialReceiptActivity";
    IResult mResultCallback = null;
    private SharedPreferences preferenceShare;

    /**
     * Copied from default SharedPreferences in onCreate; the user id, password and company name go
     * into every request URL and into the upload body.
     */
    String prefUserId = "";
    String prefUserPassword = "";
    String prefCompanyName = "";
    String prefMyCompanyName = "";
    String companyLogo = "";
    String company = "";
    /**
     * Rebuilt by getVendors and getPurchaseOrder before each GET request.
     */
    private String commonArguments = "";
    /**
     * Routing key for Call_Service: set just before a request is sent and read again when its
     * response or error arrives, so a response is handled according to the value most recently
     * set.
     */
    private String CallingFor;
    VolleyService mVolleyService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_receipt);
        // Lifts the StrictMode thread restrictions for this thread, so disk and network work done
        // on the main thread is not flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mActivity = this;
        mContext = this;

        // Preferences must be loaded before initDatabaseVariables, because the InvMaster and
        // MaterialReceiptMast constructors receive preferenceShare.
        preferenceShare = PreferenceManager.getDefaultSharedPreferences(this);
        companyLogo = preferenceShare.getString("companyLog", "");
        prefUserId = preferenceShare.getString("username", "");
        prefUserPassword = preferenceShare.getString("password", "");
        prefCompanyName = preferenceShare.getString("companyname", "");
        company = preferenceShare.getString("companyname", "");
        prefMyCompanyName = preferenceShare.getString("mycompanyname", "");
        // Opens the database and creates invMaster, which the click handlers and setActivityValues
        // use, so this has to come before them.
        initDatabaseVariables();
        pageTitle = (TextView) findViewById(R.id.inventory_receipt);
        pageTitle.setText("Material Receipt");
        companyName = (TextView) findViewById(R.id.tv_company_inventoryreceipt);
        userDateTime = (TextView) findViewById(R.id.tv_company_inventoryreceipt_date);
        companyName.setText(prefMyCompanyName);
        // Shows the bare user id until the ticker below adds the time a second later.
        userDateTime.setText(prefUserId);
        // Every second, posts an update of the user/date-time label to the UI thread; the loop
        // ends when interrupt() makes sleep throw, and that exception just lets run() return.
        thread = new Thread() {
            @Override
            public void run() {
                try {
                    while (!thread.isInterrupted()) {
                        Thread.sleep(1000);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String dateTime = JalnevoConstants.myDateTime(MaterialReceiptActivity.this);
                                userDateTime.setText(prefUserId + "  " + dateTime);
                            }
                        });
                    }
                } catch (InterruptedException e) {
                }
            }
        };
        thread.start();

        btn_back = (LinearLayout) findViewById(R.id.back_btn_layout_material_receipt);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Binds the buttons and other views that the listeners below reference, so it must run
        // before any setOnClickListener call on them.
        initScreenElements();
        // Purchase-order mode: the user picks a purchase order, and its lines become the receipt
        // items.
        btnPurchaseOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnPurchaseOrder.setBackground(mContext.getDrawable(R.drawable.ic_purchase_s));
                // The mode string comes from the button's tag, not from a literal; the same value
                // is sent as the vendor query type.
                materialReceiptType = btnPurchaseOrder.getTag().toString();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mSearchItemLayout.setBackground(mContext.getDrawable(R.drawable.edit_text_back_diable));
                }
                // The item search and barcode scanner are disabled because items in this mode come
                // only from the purchase order lines.
                mItemBarcodeScan.setEnabled(false);
                mItemAutoCompTV.setEnabled(false);
                invMaster.INV_TYPE = "P";
                pageTitle.setText("Purchase Order");
                mImgPurchase.setColorFilter(ContextCompat.getColor(mContext, R.color.jalnevo_app_color));
                mImgDirectReceipt.setColorFilter(ContextCompat.getColor(mContext, R.color.gray));
                // The purchase manager spinner is disabled, so the save handler leaves
                // SYNC_PUR_MANAGER unset for purchase receipts.
                mPurchase_manager_layout.setVisibility(View.GONE);
                mPurchaseManagerSpineer.setEnabled(false);
                mPurchase_Date.setEnabled(false);
                // The vendor field is locked; it is filled from the chosen purchase order row when
                // one is picked.
                mAct_Vendor.setEnabled(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mPurchase_Date.setBackground(mContext.getDrawable(R.drawable.edit_text_back_diable));
                    mAct_Vendor.setBackground(mContext.getDrawable(R.drawable.edit_text_back_diable));
                }
                // The GET_VENDORS response handler hides the mode chooser and shows the main item
                // layout, so the form appears only after this request succeeds.
                getVendors();
            }
        });
        // Direct mode: items are added by search or scan, and a purchase manager must be chosen.
        btnDirectReceipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnDirectReceipt.setBackground(mContext.getDrawable(R.drawable.ic_direct_receipt_s));
                materialReceiptType = btnDirectReceipt.getTag().toString();
                invMaster.INV_TYPE = "D";
                // Swipe-to-delete is attached only in this mode; its callbacks notify
                // mrDirectReceiptAdapter, which exists only for direct receipts.
                initSwipe();
                pageTitle.setText("Direct Receipt");
                mImgDirectReceipt.setColorFilter(ContextCompat.getColor(mContext, R.color.jalnevo_app_color));
                mImgPurchase.setColorFilter(ContextCompat.getColor(mContext, R.color.gray));

                // Index 0 holds a placeholder with EMP_ID "-1"; validateMaterialReceipt treats
                // that id as "nothing selected". The list is rebuilt on every tap.
                allEmpList = new ArrayList<>();
                TGHR_EMP_MASTER tghr_emp_master = new TGHR_EMP_MASTER();
                tghr_emp_master.setEMP_ID("-1");
                tghr_emp_master.setEMP_NAME("Select Manager");
                allEmpList.add(0, tghr_emp_master);
                allEmpList.addAll(invMaster.getAllEmployess());

                if (allEmpList.size() > 0) {
                    EmployeeSpinnerAdapter adapter = new EmployeeSpinnerAdapter(mContext, allEmpList);
                    mPurchaseManagerSpineer.setAdapter(adapter);
                }
                // The purchase order field is disabled; the GET_VENDORS handler wires the purchase
                // order adapter only when this field is enabled, so direct mode skips it.
                mAct_Purchase_Order_No.setEnabled(false);
                mPurchase_Date.setEnabled(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mAct_Purchase_Order_No.setBackground(mContext.getDrawable(R.drawable.edit_text_back_diable));
                    mPurchase_Date.setBackground(mContext.getDrawable(R.drawable.edit_text_back_diable));
                }
                getVendors();
            }
        });
        // Sets up the item autocomplete, scanner, receipt date, receiver spinner and save button.
        // These work in either mode, but the mode string stays empty until a button is tapped.
        setActivityValues();
    }

    /**
     * Opens the SQLite database named in Constants and wraps it in DataBaseManagement for the
     * generic insert/update in insertItem_TempAdjustment.
     */
    private void initDatabaseVariables() {
        dbOpenHelper = new DataBaseHelper(mContext, Constants.DB_NAME);
        database = dbOpenHelper.openDataBase();
        dataBaseManagement = new DataBaseManagement(database);
        // materialReceiptType is still the empty string here; the mode is applied later by setting
        // invMaster.INV_TYPE in the button handlers.
        invMaster = new InvMaster(Tag, materialReceiptType, preferenceShare, mContext);
        materialReceiptMast = new MaterialReceiptMast(mContext, preferenceShare, database, Tag, materialReceiptType);
    }

    /**
     * Looks up the main screen views and creates the barcode scanner integration; its scan results
     * come back through onActivityResult.
     */
    private void initScreenElements() {
        qrScan = new IntentIntegrator(this);
        qrScan.setBeepEnabled(true);

        mtxtNo_ItemFound = (TextView) findViewById(R.id.inv_NoItem_Found);
        mInv_ItemRecyclerView = (RecyclerView) findViewById(R.id.inv_items_RecyclerView);
        // A one-column grid makes the receipt list a plain vertical list.
        mItemRecyclerViewLayoutManager = new GridLayoutManager(mContext, 1);
        mInv_ItemRecyclerView.setLayoutManager(mItemRecyclerViewLayoutManager);

        mItemAutoCompTV = (AutoCompleteTextView) findViewById(R.id.auto_complete_item_search);
        mItemBarcodeScan = (ImageView) findViewById(R.id.img_scan_barcode);
        mSave_inv_layout = (LinearLayout) findViewById(R.id.save_inv_layout);
        mSave_Button = (Button) findViewById(R.id.btn_save_inventory);
        mMainItemLayout = (LinearLayout) findViewById(R.id.main_item_layout);
        mMatrialReceiptTypeLayout = (LinearLayout) findViewById(R.id.receipt_type_layout);
        mProgressLayout = (LinearLayout) findViewById(R.id.progressLayout);
        mImgPurchase = (ImageView) findViewById(R.id.img_purchase);
        mImgDirectReceipt = (ImageView) findViewById(R.id.img_direct_order);
        mItemCount = (TextView) findViewById(R.id.item_count);
        radioReceiptTypeGroup = (RadioGroup) findViewById(R.id.ReceiptTypeGroup);
        btnPurchaseOrder = (Button) findViewById(R.id.btn_purchase_order);
        btnDirectReceipt = (Button) findViewById(R.id.btn_direct_receipt);
        // Reloads the same default preferences object already read in onCreate.
        preferenceShare = PreferenceManager.getDefaultSharedPreferences(mContext);
        mSearchItemLayout = (LinearLayout) findViewById(R.id.item_search_bar_layout);
        mPurchase_manager_layout = (LinearLayout) findViewById(R.id.purchase_manager_layout);
        mAct_Purchase_Order_No = (AutoCompleteTextView) findViewById(R.id.ac_purchase_order_no);
        mPurchase_Date = (EditText) findViewById(R.id.edit_purchase_date);
        mAct_Vendor = (AutoCompleteTextView) findViewById(R.id.ac_vendor);
        mVendor_PackingSlipNo = (EditText) findViewById(R.id.edit_packing_slip_no);

        mReceipt_Date = (EditText) findViewById(R.id.edit_receipt_date);
        mReceiverSpineer = (Spinner) findViewById(R.id.spinner_receiver);
        mPurchaseManagerSpineer = (Spinner) findViewById(R.id.spinner_purchase_manager);
        initVolleyCallback();
    }

    /**
     * Handles a scanned code: every item matching the barcode or serial is pushed into the temp
     * table and shown. With no match, the empty-state view is shown (if the list is empty) and the
     * not-found dialog opens.
     */
    private void BarcodeScan(String serialOrBarcodeNo) {

        List<TGMA_ITEM_MAST> found_item;
        // The lookup may return several items for one code; each one is added separately.
        found_item = invMaster.searchItemByBarcode(serialOrBarcodeNo);
        if (found_item.size() > 0) {
            for (TGMA_ITEM_MAST item : found_item) {
                if (inventoryItemList == null) {
                    inventoryItemList = new ArrayList<>();
                }
                selectedItem = item;
                // The item's current bin becomes its from-location, SERIALIZED "Y" maps to 1 and
                // anything else to 0, and the new value starts at the average cost.
                selectedItem.setFROMLOCATION_ID(item.getBIN_ID());
                selectedItem.setITEM_SERALIAZED("Y".equals(item.getSERIALIZED()) ? 1 : 0);
                selectedItem.setNEW_VALUE(selectedItem.getITEM_AVG_COST());
                invMaster.AddUpdateItemToTemp(item, 0);
                // Takes the last row of invMaster's inventory list, so it relies on
                // AddUpdateItemToTemp having appended the new row at the end. Unlike the
                // autocomplete path, this does not check the receipt mode; scanning is disabled in
                // purchase mode.
                inventoryItemList.add(invMaster.get_inventory_item_list().get(invMaster.get_inventory_item_list().size() - 1));
            }
            if (inventoryItemList.size() > 0) {
                RefreshInventoryList();
            }

        } else {
            // Only toggles the empty-state view when a list already exists and is empty; a null
            // list leaves the views unchanged.
            if (inventoryItemList != null) {
                if (inventoryItemList.size() == 0) {
                    mInv_ItemRecyclerView.setVisibility(View.GONE);
                    mSave_inv_layout.setVisibility(View.GONE);
                    mtxtNo_ItemFound.setVisibility(View.VISIBLE);
                }
            }
            ItemNotFoundConfimDialog("BARCODE", serialOrBarcodeNo);
        }
    }

    /**
     * Configures everything that does not depend on the mode: progress dialog, item search,
     * scanner, receipt date, receiver spinner and save action.
     */
    private void setActivityValues() {
        if (mActivity != null) {
            // The loading dialog has a transparent background and no dimming, and an outside touch
            // cannot cancel it.
            progress_dialog = new AVLoadingIndicatorDialogForMap(mActivity);
            progress_dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
            progress_dialog.getWindow().setDimAmount(0f);
            progress_dialog.setCanceledOnTouchOutside(false);
        }
        // Only rows with ITEM_TYPE 'I' are offered in the search; with none, no adapter is set and
        // the text watcher below treats every 5-character entry as not found.
        all_item_list = invMaster.searchItemByQuery("SELECT * FROM TGMA_ITEM_MAST WHERE ITEM_TYPE = 'I'");
        if (all_item_list.size() > 0) {

            // Smaller catalogs suggest after one character, larger ones after two: 25 items gives
            // threshold 1, 120 items gives threshold 2.
            if (all_item_list.size() < 40) {
                mItemAutoCompTV.setThreshold(1);
            } else {
                mItemAutoCompTV.setThreshold(2);
            }
            itemfilterableAdapter = new ItemFilterableArrayAdapter(mContext, R.layout.activity_inv_adjustment, R.id.lbl_name, all_item_list);
            mItemAutoCompTV.setAdapter(itemfilterableAdapter);
            mItemAutoCompTV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                    selectedItem = (TGMA_ITEM_MAST) parent.getItemAtPosition(i);
                    if (selectedItem != null) {
                        if (inventoryItemList == null) {
                            inventoryItemList = new ArrayList<>();
                        }
                        selectedItem.setFROMLOCATION_ID(selectedItem.getBIN_ID());
                        selectedItem.setITEM_SERALIAZED("Y".equals(selectedItem.getSERIALIZED()) ? 1 : 0);
                        // Same preparation as in BarcodeScan: from-location from the bin,
                        // serialized flag from "Y", new value from the average cost.
                        selectedItem.setNEW_VALUE(selectedItem.getITEM_AVG_COST());
                        // Only direct receipts add picked items to the temp inventory here
                        if (materialReceiptType.equalsIgnoreCase("D")) {
                            invMaster.AddUpdateItemToTemp(selectedItem, 0);
                            inventoryItemList.add(invMaster.get_inventory_item_list().get(invMaster.get_inventory_item_list().size() - 1));
                        }
                        // In purchase mode nothing was added above, so an empty list shows the "No
                        // Item Found" toast instead.
                        if (inventoryItemList != null && inventoryItemList.size() > 0) {
                            RefreshInventoryList();
                        } else {
                            ShowCustomToast("No Item Found", Gravity.CENTER);
                        }
                    }
                    // Clears the search so the next item can be typed at once; the empty text does
                    // not trigger the not-found check below.
                    mItemAutoCompTV.setText("");
                }
            });
        }
        mItemAutoCompTV.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // After five or more characters with no suggestions, the field is disabled and the
                // typed text is offered as a new item number. ItemNotFoundConfimDialog re-enables
                // and clears the field, and the length-0 text change it causes does not retrigger
                // this check.
                if (s.length() >= 5 && (itemfilterableAdapter == null || itemfilterableAdapter.suggestions.size() == 0)) {
                    mItemAutoCompTV.setEnabled(false);
                    ItemNotFoundConfimDialog("ITEM_NO", mItemAutoCompTV.getText().toString());
                }
            }
        });
        mItemBarcodeScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qrScan.initiateScan();
            }
        });
        // The receipt date defaults to now as day/month/year with 24-hour time; Locale.US keeps
        // the digits ASCII regardless of device locale.
        myCalendar = Calendar.getInstance();
        myFormat = "dd/MM/yyyy HH:mm:ss";
        sdf = new SimpleDateFormat(myFormat, Locale.US);
        mReceipt_Date.setText(sdf.format(myCalendar.getTime()));
        mReceipt_Date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog mDate = new DatePickerDialog(mActivity, datePicker, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                // Caps the picker at the current time, so a future receipt date cannot be chosen.
                mDate.getDatePicker().setMaxDate(System.currentTimeMillis());
                mDate.show();
            }
        });
        // Receiver choices get the same "-1" placeholder at index 0 that validation checks for.
        allEmpList = new ArrayList<>();
        TGHR_EMP_MASTER tghr_emp_master = new TGHR_EMP_MASTER();
        tghr_emp_master.setEMP_ID("-1");
        tghr_emp_master.setEMP_NAME("Select Receiver");
        allEmpList.add(0, tghr_emp_master);
        allEmpList.addAll(invMaster.getAllEmployess());

        if (allEmpList.size() > 0) {
            EmployeeSpinnerAdapter adapter = new EmployeeSpinnerAdapter(mContext, allEmpList);
            mReceiverSpineer.setAdapter(adapter);
            // Finds the logged-in employee in the list; if several entries share the id, the last
            // one wins, and with no match the placeholder at index 0 stays selected.
            int matchedPosition = 0;
            for (int i = 0; i < allEmpList.size(); i++) {
                if (allEmpList.get(i).getEMP_ID().equals(invMaster.getLoggedinUser().getEMP_ID())) {
                    matchedPosition = i;
                }
            }
            final int finalCount = matchedPosition;
            // Posted so the selection is applied after the spinner has its adapter laid out; the
            // tag records the chosen EMP_ID.
            mReceiverSpineer.post(new Runnable() {
                @Override
                public void run() {
                    mReceiverSpineer.setSelection(finalCount);
                    mReceiverSpineer.setTag(allEmpList.get(finalCount).getEMP_ID());
                }
            });
        }

        // On save: validate the header, build a MatreceiptReq from the form, merge it with the
        // temp rows, and POST the result.
        mSave_Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validateMaterialReceipt()) {
                    if (progress_dialog != null) {
                        progress_dialog.show();
                    }

                    MatreceiptReq matreceiptReq = new MatreceiptReq();
                    // The purchase manager is sent only when its spinner is enabled, which the
                    // purchase-order mode turns off.
                    if (mPurchaseManagerSpineer.isEnabled()) {
                        matreceiptReq.setSYNC_PUR_MANAGER(((TGHR_EMP_MASTER) mPurchaseManagerSpineer.getSelectedItem()).getEMP_ID());
                    }
                    matreceiptReq.setSYNC_RECEIVER_ID(((TGHR_EMP_MASTER) mReceiverSpineer.getSelectedItem()).getEMP_ID());
                    // The vendor id comes from the field's tag, set when a vendor or a purchase
                    // order row is picked.
                    matreceiptReq.setSYNC_VNDR_ID(mAct_Vendor.getTag().toString());
                    matreceiptReq.setSYNC_PONO(mAct_Purchase_Order_No.getText().toString());
                    matreceiptReq.setSYNC_PACK_SLIPNO(mVendor_PackingSlipNo.getText().toString());
                    matreceiptReq.setSYNC_RECEIPT_DATE(mReceipt_Date.getText().toString());
                    matreceiptReq.setSYNC_PO_DATE(mPurchase_Date.getText().toString());

                    // invMaster combines this header with the temporary item rows into the list
                    // that is uploaded.
                    List<MatreceiptReq> all_material_receipt = invMaster.getTempMaterialReceipt(matreceiptReq);

                    // The upload happens only when checkSerialNoGiven_M accepts the rows;
                    // otherwise nothing is posted from here.
                    if (invMaster.checkSerialNoGiven_M(all_material_receipt)) {
                        UploadDataFormat updateAdjustMent = new UploadDataFormat();
                        String url = Constants.baseURL + Constants.MaterialReceiptUrl;
                        String AdjObj = "TGIN_TEMP_MATRECEIPT";
                        // Wraps the rows under the key "TGIN_TEMP_MATRECEIPT" together with
                        // invMaster's base request fields and the stored credentials.
                        JSONObject adjMainJsonObj = updateAdjustMent.getUploadJsonObject(AdjObj, all_material_receipt,
                                invMaster.uploadBaseReq, prefUserId, prefUserPassword, prefCompanyName);

                        // The regex replaces the USERPASSWORD value with asterisks before logging,
                        // e.g. "USERPASSWORD":"abc" is logged as "USERPASSWORD":"****".
                        Log.i(Tag, adjMainJsonObj.toString().replaceAll("\"USERPASSWORD\":\"[^\"]*\"", "\"USERPASSWORD\":\"****\""));
                        // Set before sending so that Call_Service routes the POST response to its
                        // MATERIAL_RECEIPT branch.
                        CallingFor = "MATERIAL_RECEIPT";
                        Log.i(Tag, "Calling For : " + CallingFor);
                        Log.i(Tag, "Calling For  Url is : " + url);
                        insertUpdateServiceDetails(url, adjMainJsonObj);
                    }
                } else {
                    ShowCustomToast("Please Fill All Required Fields", Gravity.TOP);
                }

            }
        });
    }

    /**
     * Empties the temporary inventory, item serial, vendor and purchase order tables. It is called
     * when a purchase order is picked and when the server rejects an uploaded row.
     */
    private void DeleteTempInv() {
        invMaster.deleteAllEntryFromTable("TGIN_TEMP_INVENTORY");
        invMaster.deleteAllEntryFromTable("TGIN_ITEM_SERIAL");
        invMaster.deleteAllEntryFromTable("TGMA_VENDORS");
        invMaster.deleteAllEntryFromTable("TGMA_PURCHASE_ORDER");
    }

    /**
     * The progress layout and the item list swap visibility, so only one of them is shown at a
     * time.
     */
    private void ShowProgressBar() {
        mProgressLayout.setVisibility(View.VISIBLE);
        mInv_ItemRecyclerView.setVisibility(View.GONE);
    }

    private void HideProgressBar() {
        mProgressLayout.setVisibility(View.GONE);
        mInv_ItemRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Linear scan by ITEM_NO; a null or empty list yields false.
     */
    private boolean checkItemAlreadyAvbl(String item_no) {
        boolean itemexist = false;
        if (inventoryItemList != null && inventoryItemList.size() > 0) {
            for (TGMA_ITEM_MAST item : inventoryItemList) {
                if (item.getITEM_NO().equals(item_no)) {
                    itemexist = true;
                    break;
                }
            }
        }
        return itemexist;
    }

    /**
     * Swiping left or right removes a row; dragging is disabled because onMove returns false.
     */
    private void initSwipe() {
        ItemTouchHelper.SimpleCallback simpleCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                                  @NonNull RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                // The position and item are captured so that Undo can put the same item back in
                // the same slot.
                int position = viewHolder.getAdapterPosition();
                TGMA_ITEM_MAST deletedItem = inventoryItemList.get(position);
                snackbar = Snackbar.make(mInv_ItemRecyclerView, "Do you want to undo deleted item?", Snackbar.LENGTH_LONG)
                        .setAction("Undo", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                inventoryItemList.add(position, deletedItem);
                                mrDirectReceiptAdapter.notifyItemInserted(position);
                                mInv_ItemRecyclerView.scrollToPosition(position);
                            }
                        }).setCallback(new Snackbar.Callback() {
                            @Override
                            public void onDismissed(Snackbar transientBottomBar, int event) {
                                super.onDismissed(transientBottomBar, event);
                                // The database row is deleted only when the snackbar closes for
                                // any reason other than its Undo action, so an undone swipe never
                                // touches the temp table.
                                if (event != DISMISS_EVENT_ACTION) {
                                    invMaster.deleteParticularFromInventory("TGIN_TEMP_INVENTORY", deletedItem);
                                    ShowCustomToast("Deleted From Current Inventory", Gravity.BOTTOM);
                                    RefreshInventoryList();
                                }
                            }
                        });
                snackbar.show();
                // The row leaves the on-screen list right away, before the snackbar outcome is
                // known.
                inventoryItemList.remove(position);
                mrDirectReceiptAdapter.notifyItemRemoved(position);
            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleCallback);
        itemTouchHelper.attachToRecyclerView(mInv_ItemRecyclerView);
    }

    /**
     * Recolors the default toast view; the gravity passed in is combined with horizontal
     * centering, so Gravity.TOP shows the toast top-center.
     */
    private void ShowCustomToast(String msg, int gravity_align) {
        Toast toast = Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT);
        View view = toast.getView();
        view.setBackgroundResource(R.color.jalnevo_app_color);
        TextView text = (TextView) view.findViewById(android.R.id.message);
        text.setTextColor(Color.WHITE);
        text.setPadding(10, 5, 10, 5);
        toast.setGravity(gravity_align | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // parseActivityResult returns null for results that are not scanner results, which go to
        // the superclass; a scanner result with null contents means the scan was cancelled.
        IntentResult qrResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (qrResult != null) {
            if (qrResult.getContents() == null) {
                Log.i(Tag, "Barcode scan cancelled");
            } else {
                BarcodeScan(qrResult.getContents());
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * Offers two ways to resolve an unknown code: NEW opens the add-item form, and UPDATE (the
     * negative button) opens the list of existing items. FetchingType ("BARCODE" or "ITEM_NO")
     * tells the form which field the search value fills.
     */
    private void ItemNotFoundConfimDialog(String FetchingType, String searchValue) {
        // Restores the search field that the text watcher disabled, and clears the text that
        // triggered the dialog.
        if (!mItemAutoCompTV.isEnabled()) {
            mItemAutoCompTV.setEnabled(true);
            mItemAutoCompTV.setText("");
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("Item Not Found");
        builder.setMessage("Currently no item is associated with this barcode do you want to create new or associated with existing item?");
        builder.setPositiveButton(
                "NEW",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        openAddNewItemDialog(FetchingType, searchValue);
                    }
                });
        builder.setNegativeButton(
                "UPDATE",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        openUpdateItemBarcodeUpdate(FetchingType, searchValue);
                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

    /**
     * Handles every server reply according to CallingFor. The GET paths call this on a background
     * thread, while the POST path calls it from Volley's response listener, so each UI change is
     * wrapped in runOnUiThread. A null object becomes an empty response and shows the error toast.
     */
    private void Call_Service(JSONObject jsonObject, String CallingFor) {
        Log.i(Tag, "" + jsonObject);
        Log.i(Tag, "" + CallingFor);
        String response = "";
        if (jsonObject != null) {
            response = jsonObject.toString();
        }
        if (!response.isEmpty()) {
            if (CallingFor.equals("MATERIAL_RECEIPT")) {
                // The upload reply is expected as a list of InventoryRes; GsonHelper returns
                // either an ArrayList or, for an error envelope, a REST_APIResult, which the
                // class-name check tells apart.
                Type type = new TypeToken<List<InventoryRes>>() {
                }.getType();
                final List<TGMA_ITEM_MAST> savedItemList = new ArrayList<>();
                Object object = GsonHelper.convertFromJSON_TO_List(response, type);
                if (object.getClass().getSimpleName().equalsIgnoreCase("ArrayList")) {
                    List<InventoryRes> res = (List<InventoryRes>) object;

                    if (res != null) {
                        for (final InventoryRes inventoryRes : res) {
                            // A SYNC_STATUS of "1" updates that temp row's status and detail and
                            // collects the saved item. Any other value, including an empty one,
                            // clears all temp tables and closes the screen showing the server's
                            // detail text.
                            if (!inventoryRes.getSYNC_STATUS().isEmpty() && inventoryRes.getSYNC_STATUS().equals("1")) {
                                Log.i(Tag, "Update current items here");
                                TGIN_TEMP_INVENTORY tgmaItemInventory = invMaster.getInventoryItemById(inventoryRes.getSR_NO(), inventoryRes.getSYNC_ITEM_NO());
                                if (tgmaItemInventory != null) {
                                    tgmaItemInventory.setSTATUS(inventoryRes.getSYNC_STATUS());
                                    tgmaItemInventory.setSTATUS_DETAIL(inventoryRes.getSYNC_DETAIL());
                                    invMaster.update_TempAdjustment(tgmaItemInventory);
                                    savedItemList.add(invMaster.get_inventory_itemByItemId(inventoryRes.getSR_NO()));
                                }
                            } else {
                                DeleteTempInv();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        finish();
                                        ShowCustomToast(inventoryRes.getSYNC_DETAIL().toString(), Gravity.BOTTOM);
                                    }
                                });
                            }
                        }

                        // The displayed list is replaced with the items the server accepted, and
                        // the loading dialog is closed.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                inventoryItemList = savedItemList;
                                RefreshInventoryList();
                                progress_dialog.dismiss();
                            }
                        });
                    }
                } else {
                    // Non-list replies are treated as an API result envelope, and its message is
                    // shown.
                    final REST_APIResult apiResult = (REST_APIResult) object;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ShowCustomToast(String.valueOf(apiResult.getRESULT().getMESSAGE()), Gravity.CENTER);
                        }
                    });
                }

            } else if (CallingFor.equals("GET_VENDORS")) {
                // Stores the vendor response locally; the list used below is then read back from
                // the database, not from the JSON.
                materialReceiptMast.saveVendors(response);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Leaves the mode chooser and shows the item entry layout.
                        mMatrialReceiptTypeLayout.setVisibility(View.GONE);
                        mMainItemLayout.setVisibility(View.VISIBLE);
                        vendorList = invMaster.getAllVendors();
                        if (vendorList.size() > 0) {
                            // Same threshold rule as the item search: under 40 vendors,
                            // suggestions after one character.
                            if (vendorList.size() < 40) {
                                mAct_Vendor.setThreshold(1);
                            } else {
                                mAct_Vendor.setThreshold(2);
                            }
                            vendorfilterableAdapter = new VendorFilterableArrayAdapter(mContext, R.layout.activity_inv_adjustment, R.id.lbl_name, vendorList);
                            mAct_Vendor.setAdapter(vendorfilterableAdapter);
                            mAct_Vendor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                                    TGMA_VENDORS selectedItem = (TGMA_VENDORS) parent.getItemAtPosition(i);
                                    if (selectedItem != null) {
                                        // Picking a vendor empties the temp inventory and serial
                                        // tables, so items gathered for a previous vendor are
                                        // dropped; the vendor id goes into the tag that save and
                                        // validation read.
                                        invMaster.deleteAllEntryFromTable("TGIN_TEMP_INVENTORY");
                                        invMaster.deleteAllEntryFromTable("TGIN_ITEM_SERIAL");
                                        mAct_Vendor.setTag(selectedItem.getVNDR_ID());
                                    }
                                }
                            });
                            // Wired only in purchase mode; the purchase order suggestions use the
                            // same vendor rows, each carrying a purchase order number, date,
                            // vendor name and id.
                            if (mAct_Purchase_Order_No.isEnabled()) {
                                if (vendorList.size() < 40) {
                                    mAct_Purchase_Order_No.setThreshold(1);
                                } else {
                                    mAct_Purchase_Order_No.setThreshold(2);
                                }
                                purchaseOrderfilterableAdapter = new PurchaseOrderFilterableAdapter(mContext, R.layout.activity_inv_adjustment, R.id.lbl_name, vendorList);
                                mAct_Purchase_Order_No.setAdapter(purchaseOrderfilterableAdapter);
                                mAct_Purchase_Order_No.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                                        TGMA_VENDORS selectedItem = (TGMA_VENDORS) parent.getItemAtPosition(i);
                                        if (selectedItem != null) {
                                            // The net effect is an empty list and cleared temp
                                            // tables before the new order's lines are loaded; the
                                            // progress view hides the list meanwhile.
                                            inventoryItemList = null;
                                            ShowProgressBar();
                                            if (inventoryItemList == null) {
                                                inventoryItemList = new ArrayList<>();
                                                DeleteTempInv();
                                            }
                                            RefreshInventoryList();
                                            // The order number goes into the tag that validation
                                            // checks, and the date and vendor fields are filled
                                            // from the same row.
                                            mAct_Purchase_Order_No.setTag(selectedItem.getPUR_ORD_NO());
                                            mPurchase_Date.setText(selectedItem.getPUR_ORD_DATE());
                                            mAct_Vendor.setText(selectedItem.getVNDR_NAME());
                                            mAct_Vendor.setTag(selectedItem.getVNDR_ID());
                                            getPurchaseOrder(selectedItem.getPUR_ORD_NO());
                                        }
                                        // Locked while the order loads; the GET_PURCHASE_ORDER
                                        // branch re-enables it once at least one line is in the
                                        // temp table.
                                        mAct_Purchase_Order_No.setEnabled(false);
                                    }
                                });
                            }
                        }

                    }
                });

            } else if (CallingFor.equals("GET_PURCHASE_ORDER")) {
                // Expects RESULT.SUCCESS "0" and an array under MESSAGE["PURCHASE ORDER"]. Each
                // line is written to the temp table with the average cost as both cost and current
                // value, QTY as both current and new quantity, and ITEM_TYPE in both type fields.
                try {
                    JSONObject jResult = jsonObject.getJSONObject("RESULT");
                    System.out.println("RESPONSE ->1");
                    if (jResult.getString("SUCCESS").equals("0")) {
                        JSONObject pResult = jResult.getJSONObject("MESSAGE");
                        JSONArray jArray = pResult.getJSONArray("PURCHASE ORDER");

                        System.out.println("RESPONSE ->2");
                        for (int i = 0; i < jArray.length(); i++) {
                            System.out.println("RESPONSE ->3");
                            JSONObject json_data = jArray.getJSONObject(i);
                            PackingSlip packingSlip = new PackingSlip();
                            String SERIALIZED = json_data.getString("SERIALIZED");
                            String UOM = json_data.getString("UOM");
                            String ITEM_NO = json_data.getString("ITEM_NO");
                            String AMOUNT = json_data.getString("AMOUNT");
                            String QTY = json_data.getString("QTY");
                            String ITEM_AVG_COST = json_data.getString("ITEM_AVG_COST");
                            String SR_NO = json_data.getString("SR_NO");
                            String ITEM_DESC = json_data.getString("ITEM_DESC");
                            String GROUP_ITEM = json_data.getString("GROUP_ITEM");
                            String ITEM_PRICE = json_data.getString("ITEM_PRICE");
                            String ITEM_TYPE = json_data.getString("ITEM_TYPE");
                            TGIN_TEMP_INVENTORY tempInventory = new TGIN_TEMP_INVENTORY();
                            tempInventory.setM_SR_NO(SR_NO);
                            tempInventory.setCOST(ITEM_AVG_COST);
                            tempInventory.setCURRENT_VALUE(ITEM_AVG_COST);
                            tempInventory.setCURRENT_QTY(QTY);
                            tempInventory.setNEW_QTY(QTY);
                            tempInventory.setINV_ITEM_NO(ITEM_NO);
                            tempInventory.setINV_ITEM_TYPE(ITEM_TYPE);
                            tempInventory.setINV_ITEM_DESC(ITEM_DESC);
                            tempInventory.setUOMID(UOM);
                            // Only SERIALIZED "Y" becomes 1; any other value becomes 0.
                            tempInventory.setITEM_SERALIAZED(SERIALIZED.equals("Y") ? 1 : 0);
                            tempInventory.setTYPE(ITEM_TYPE);
                            insertItem_TempAdjustment(tempInventory);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                System.out.println("RESPONSE ->4");
                // Reloads from the temp table rather than using the parsed lines; because that
                // table was cleared when the order was picked, it holds this order's lines.
                inventoryItemList = invMaster.get_inventory_item_list();
                System.out.println("RESPONSE ->5");
                System.out.println("RESPONSE ->5 - " + inventoryItemList.size());
                // The UI is updated only when at least one row was loaded.
                if (inventoryItemList.size() > 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progress_dialog.dismiss();
                            HideProgressBar();
                            RefreshInventoryList();
                            mAct_Purchase_Order_No.setEnabled(true);
                        }
                    });
                }
            }
        } else {
            // Reached for a null reply, which the GET error path, the empty-URL path and the POST
            // error listener all pass in.
            Log.i(Tag, "Some Error : " + jsonObject);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ShowCustomToast("Check server side code", Gravity.CENTER);
                }
            });
        }
    }

    /**
     * Saves one temporary inventory row in the table named after the object's class. With SR_NO
     * set, the write is keyed on SR_NO; without it, SR_NO is removed from the values and the row
     * is written without a key clause.
     */
    public void insertItem_TempAdjustment(TGIN_TEMP_INVENTORY ad) {
        String tableName = ad.getClass().getSimpleName();
        final ContentValues contentValues = dataBaseManagement.GetContentValueFromObject(ad, database);
        String[] selectionField = {};
        String[] selectionArgs = {};
        if (ad.getSR_NO() != null) {
            selectionField = new String[]{"SR_NO"};
            selectionArgs = new String[]{String.valueOf(ad.getSR_NO())};
        } else {
            contentValues.remove("SR_NO");
        }
        String selectionName = dataBaseManagement.GetSelectionClause(selectionField);
        dataBaseManagement.Db_Insert_Update(tableName, contentValues, selectionArgs, selectionName);
    }

    /**
     * Parses a reply into a REST_APIResult and logs only its message.
     */
    private void DisplayApiResponse(String json_Response, Type type) {
        REST_APIResult apiResult = null;
        apiResult = GsonHelper.convertFromJSON_TO_List(json_Response, type);
        Log.i(Tag, "Rest API response : " + apiResult.getRESULT().getMESSAGE());
    }

    /**
     * Keeps the time-of-day already in myCalendar and replaces only the year, month and day;
     * DatePicker months are zero-based, as Calendar expects.
     */
    DatePickerDialog.OnDateSetListener datePicker = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            mReceipt_Date.setText(sdf.format(myCalendar.getTime()));
        }

    };

    /**
     * Requests the vendors for the current mode. Only the password is URL-encoded, and the mode
     * string must already be set, which both mode button handlers do before calling this.
     */
    public void getVendors() {
        commonArguments = "userName=" + prefUserId + "&userPassword=" + Uri.encode(prefUserPassword) + "&companyAcro=" + prefCompanyName;
        String url = Constants.baseURL + "GetVendors?" + commonArguments + "&type=" + materialReceiptType;
        CallingFor = "GET_VENDORS";
        Log.i(Tag, "Calling For : " + CallingFor);
        CallAPI_GetData(url, CallingFor);
    }

    /**
     * Requests the lines of one purchase order with the same credential parameters; the reply goes
     * to the GET_PURCHASE_ORDER branch of Call_Service.
     */
    public void getPurchaseOrder(String purchaseOrderId) {
        commonArguments = "userName=" + prefUserId + "&userPassword=" + Uri.encode(prefUserPassword) + "&companyAcro=" + prefCompanyName;
        String url = Constants.baseURL + "GetPurchaseOrder?" + commonArguments + "&purOrderNo=" + purchaseOrderId;
        CallingFor = "GET_PURCHASE_ORDER";
        Log.i(Tag, "Calling For : " + CallingFor);
        CallAPI_GetData(url, CallingFor);
    }

    /**
     * Disables the field and, on Lollipop and later, gives it the disabled background.
     */
    private void EditTextDisable(EditText editText) {
        editText.setEnabled(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            editText.setBackground(mContext.getDrawable(R.drawable.edit_text_back_diable));
        }
    }

    /**
     * Only restores the normal background; callers enable the field themselves.
     */
    private void EditTextEnable(EditText editText) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            editText.setBackground(mContext.getDrawable(R.drawable.edit_text_back));
        }
    }

    /**
     * Requires a non-null inventoryItemList. The count label is hidden for an empty list and shows
     * the size otherwise, and a fresh adapter matching the mode is created on every call. With no
     * mode chosen, the list view is left as it is.
     */
    private void RefreshInventoryList() {
        if (mItemCount.getVisibility() == View.GONE) {
            mItemCount.setVisibility(View.VISIBLE);
        }
        if (inventoryItemList.size() == 0) {
            mItemCount.setVisibility(View.GONE);
        }
        mItemCount.setText(String.valueOf(inventoryItemList.size()));
        if (materialReceiptType.equalsIgnoreCase("D")) {
            mrDirectReceiptAdapter = null;
            if (mrDirectReceiptAdapter == null) {
                mtxtNo_ItemFound.setVisibility(View.GONE);
                mInv_ItemRecyclerView.setVisibility(View.VISIBLE);
                mrDirectReceiptAdapter = new MR_Direct_ReceiptAdapter(mContext, mActivity, inventoryItemList, preferenceShare, invMaster);
                mInv_ItemRecyclerView.setAdapter(mrDirectReceiptAdapter);
            } else {
                mrDirectReceiptAdapter.notifyDataSetChanged();
            }
        } else if (materialReceiptType.equalsIgnoreCase("P")) {
            mr_purchaseReceiptAdapter = null;
            if (mr_purchaseReceiptAdapter == null) {
                mtxtNo_ItemFound.setVisibility(View.GONE);
                mInv_ItemRecyclerView.setVisibility(View.VISIBLE);
                mr_purchaseReceiptAdapter = new MR_PurchaseReceiptAdapter(mContext, mActivity, inventoryItemList, preferenceShare, invMaster);
                mInv_ItemRecyclerView.setAdapter(mr_purchaseReceiptAdapter);
            } else {
                (mr_purchaseReceiptAdapter).notifyDataSetChanged();
            }
        }
    }

    /**
     * Builds the new-item form. For an ITEM_NO lookup, the barcode field is editable and not
     * required, and the typed text fills the item number and description. For a barcode lookup,
     * the scanned code is placed in the barcode field, which is locked.
     */
    private void openAddNewItemDialog(String FetchingType, String searchValue) {
        addnewItem_dialog = new Dialog(mContext);
        addnewItem_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        addnewItem_dialog.setContentView(R.layout.add_new_item);
        addnewItem_dialog.show();

        Button btn_Save = (Button) addnewItem_dialog.findViewById(R.id.btn_save_item);
        ImageView imgMin = (ImageView) addnewItem_dialog.findViewById(R.id.image_close);
        et_itemBarcode = (EditText) addnewItem_dialog.findViewById(R.id.edit_item_barcode);
        et_itemNo = (EditText) addnewItem_dialog.findViewById(R.id.edit_item_no);
        et_itemDesc = (EditText) addnewItem_dialog.findViewById(R.id.edit_item_desc);
        et_itemCost = (EditText) addnewItem_dialog.findViewById(R.id.edit_item_cost);
        et_itemListPrice = (EditText) addnewItem_dialog.findViewById(R.id.edit_list_price);
        act_item_Category = (AutoCompleteTextView) addnewItem_dialog.findViewById(R.id.auto_complete_item_category);
        tv_barcode_mandatory = (TextView) addnewItem_dialog.findViewById(R.id.barcode_mandatory);
        sp_itemType = (Spinner) addnewItem_dialog.findViewById(R.id.spinner_item_types);
        sp_inventoryType = (Spinner) addnewItem_dialog.findViewById(R.id.spinner_inventory_types);
        sp_location = (Spinner) addnewItem_dialog.findViewById(R.id.spinner_item_location);
        sp_uom = (Spinner) addnewItem_dialog.findViewById(R.id.spinner_item_uom);
        sp_discountType = (Spinner) addnewItem_dialog.findViewById(R.id.spinner_discount_types);
        chk_itemTaxable = (CheckBox) addnewItem_dialog.findViewById(R.id.Chk_item_taxable);
        chk_itemSerialized = (CheckBox) addnewItem_dialog.findViewById(R.id.Chk_item_serialized);

        if (FetchingType.equals("ITEM_NO")) {
            EditTextEnable(et_itemBarcode);
            et_itemBarcode.setFocusable(true);
            et_itemBarcode.setEnabled(true);
            tv_barcode_mandatory.setVisibility(View.GONE);
            et_itemNo.setText(searchValue);
            et_itemDesc.setText(searchValue);
        } else {
            EditTextDisable(et_itemBarcode);
            et_itemBarcode.setText(searchValue);
        }

        // Item types and inventory types are listed without a placeholder row, yet validateNewItem
        // still rejects a selected value of "-1".
        List<TGMA_ITEM_TYPE> allItemTypes;
        allItemTypes = invMaster.getAllItemType();
        if (allItemTypes.size() > 0) {
            ItemTypeSpinnerAdapter adapter = new ItemTypeSpinnerAdapter(mContext, allItemTypes);
            sp_itemType.setAdapter(adapter);
        }

        List<TGMA_INVENTORY_TYPE> inventoryTypes;
        inventoryTypes = invMaster.getAllInventoryType();
        if (inventoryTypes.size() > 0) {
            InventorySpineerAdapter adapter = new InventorySpineerAdapter(mContext, inventoryTypes);
            sp_inventoryType.setAdapter(adapter);
        }

        // Bin, UOM and discount lists get a "-1" placeholder at index 0, so an untouched spinner
        // fails validation.
        ArrayList<TGIN_BIN_MAST> allLocations = new ArrayList<>();
        TGIN_BIN_MAST location = new TGIN_BIN_MAST();
        location.setBIN_ID("-1");
        location.setBIN_NAME("Select Item Bin Location");
        allLocations.add(0, location);
        allLocations.addAll(invMaster.getAllLocation("Select * from TGIN_BIN_MAST"));
        if (allLocations.size() > 0) {
            BinSpinnerAdapter adapter = new BinSpinnerAdapter(mContext, allLocations);
            sp_location.setAdapter(adapter);
        }

        List<TGSM_UOM> allUOM = new ArrayList<>();
        TGSM_UOM tgsm_uom = new TGSM_UOM();
        tgsm_uom.setUOM_ID("-1");
        tgsm_uom.setUOM_DESC("Select UOM");
        allUOM.add(0, tgsm_uom);
        allUOM.addAll(invMaster.getAllUOM());
        if (allUOM.size() > 0) {
            UOMSpinnerAdapter adapter = new UOMSpinnerAdapter(mContext, allUOM);
            sp_uom.setAdapter(adapter);
        }

        List<TGMA_ITEM_CATEGORY> allItemCategories;
        allItemCategories = invMaster.getAllItemCategories();
        if (allItemCategories.size() > 0) {
            // Category suggestions start after one character; picking one stores CATEGORY_ID in
            // the tag that validation and save read.
            act_item_Category.setThreshold(1);
            ItemCategoryFilterableArrayAdapter adapter = new ItemCategoryFilterableArrayAdapter(mContext,
                    R.layout.activity_inv_adjustment, R.id.lbl_name,
                    allItemCategories);
            act_item_Category.setAdapter(adapter);
            act_item_Category.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                TGMA_ITEM_CATEGORY selectedItem;

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    selectedItem = (TGMA_ITEM_CATEGORY) parent.getItemAtPosition(position);
                    if (selectedItem != null) {
                        act_item_Category.setText(selectedItem.getCATEGORY_DESC());
                        act_item_Category.setTag(selectedItem.getCATEGORY_ID());
                    }
                }
            });
        }

        List<TGIN_PRODUCT_MAST> allProducts = new ArrayList<>();
        TGIN_PRODUCT_MAST tgin_product_mast = new TGIN_PRODUCT_MAST();
        tgin_product_mast.setPRODUCT_ID("-1");
        tgin_product_mast.setPRODUCT_DESC("Select Item Discount");
        allProducts.add(0, tgin_product_mast);
        allProducts.addAll(invMaster.getAllProducts());
        if (allProducts.size() > 0) {
            ItemProductsSpinnerAdapter adapter = new ItemProductsSpinnerAdapter(mContext, allProducts);
            sp_discountType.setAdapter(adapter);
        }

        imgMin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addnewItem_dialog.isShowing()) {
                    addnewItem_dialog.dismiss();
                }
            }
        });

        btn_Save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validateNewItem(FetchingType)) {
                    // The new item starts with zero current and new quantity, status "I", and the
                    // entered cost as both average cost and new value.
                    TGMA_ITEM_MAST newItem = new TGMA_ITEM_MAST();
                    newItem.setITEM_NO(et_itemNo.getText().toString());
                    newItem.setITEM_DESC(et_itemDesc.getText().toString());
                    newItem.setITEM_IMAGE("");
                    newItem.setLOCATION_ID(((TGIN_BIN_MAST) sp_location.getSelectedItem()).getBIN_ID());
                    newItem.setFROMLOCATION_ID(((TGIN_BIN_MAST) sp_location.getSelectedItem()).getBIN_ID());
                    newItem.setUOM_ID(((TGSM_UOM) sp_uom.getSelectedItem()).getUOM_ID());
                    newItem.setITEM_AVG_COST(et_itemCost.getText().toString());
                    newItem.setCURRENT_VALUE("");
                    newItem.setNEW_VALUE(et_itemCost.getText().toString());
                    newItem.setTAXABLE(chk_itemTaxable.isChecked() ? "Y" : "N");
                    newItem.setSERIALIZED(chk_itemSerialized.isChecked() ? "Y" : "N");
                    newItem.setCURRENT_QTY("0");
                    newItem.setNEW_QTY("0");
                    newItem.setITEM_STATUS("I");
                    newItem.setITEM_BAR_CODE(et_itemBarcode.getText().toString());
                    newItem.setINV_ITEM_DESC(et_itemDesc.getText().toString());
                    newItem.setCOST(et_itemCost.getText().toString());
                    newItem.setLIST_PRICE(et_itemListPrice.getText().toString());
                    newItem.setINV_ITEM_TYPE(((TGMA_ITEM_TYPE) sp_itemType.getSelectedItem()).getITEM_TYPE());
                    newItem.setINVENTORY_TYPE(((TGMA_INVENTORY_TYPE) sp_inventoryType.getSelectedItem()).getINVENTORY_TYPE());
                    newItem.setINV_ITEM_CATEGORY(act_item_Category.getTag().toString());
                    newItem.setDISCOUNT_TYPE("");
                    newItem.setINV_LOCATION_ID(((TGIN_BIN_MAST) sp_location.getSelectedItem()).getBIN_ID());
                    newItem.setITEM_TAXABLE(chk_itemTaxable.isChecked() == true ? "Y" : "N");
                    newItem.setITEM_SERALIAZED(chk_itemSerialized.isChecked() == true ? 1 : 0);
                    // The item is added to the temp table, and the form object itself (not a
                    // reloaded row) is appended to the displayed list.
                    invMaster.AddUpdateItemToTemp(newItem, 0);
                    if (inventoryItemList == null) {
                        inventoryItemList = new ArrayList<>();
                    }
                    inventoryItemList.add(newItem);
                    if (inventoryItemList.size() > 0) {
                        RefreshInventoryList();
                    }
                    if (addnewItem_dialog.isShowing()) {
                        addnewItem_dialog.dismiss();
                    }
                } else {
                    ShowCustomToast("Please Fill All Required Fields", Gravity.TOP);
                }
            }
        });
    }

    /**
     * Takes an existing item chosen to link with the unknown code: closes the barcode-update
     * dialog if it is open, then prepares the item like the autocomplete path with ITEM_STATUS
     * "B". Only direct mode adds it to the temp table.
     */
    public void closeUpdateItemBarcodeUpdate(TGMA_ITEM_MAST Item) {
        ShowCustomToast(Item.getITEM_BAR_CODE(), Gravity.TOP);
        if (updateBarcodeItem_dialog != null) {
            if (updateBarcodeItem_dialog.isShowing()) {
                updateBarcodeItem_dialog.dismiss();
            }
        }
        if (Item != null) {
            selectedItem = Item;
            if (inventoryItemList == null) {
                inventoryItemList = new ArrayList<>();
            }
            selectedItem.setFROMLOCATION_ID(selectedItem.getBIN_ID());
            selectedItem.setITEM_SERALIAZED("Y".equals(selectedItem.getSERIALIZED()) ? 1 : 0);
            selectedItem.setNEW_VALUE(selectedItem.getITEM_AVG_COST());
            selectedItem.setITEM_STATUS("B");
            // Only direct receipts add the item to the temp inventory here
            if (materialReceiptType.equalsIgnoreCase("D")) {
                invMaster.AddUpdateItemToTemp(selectedItem, 0);
                inventoryItemList.add(invMaster.get_inventory_item_list().get(invMaster.get_inventory_item_list().size() - 1));
            }
            if (inventoryItemList != null && inventoryItemList.size() > 0) {
                RefreshInventoryList();
            } else {
                ShowCustomToast("No Item Found", Gravity.CENTER);
            }
        }
    }

    /**
     * The receipt header is valid only with a vendor tag other than "-1", a packing slip number, a
     * receipt date and a real receiver. Direct mode also requires a purchase manager, and purchase
     * mode a purchase order tag other than "-1". E.g. a direct receipt still on "Select Manager"
     * returns false.
     */
    private boolean validateMaterialReceipt() {
        Log.i(Tag, "Material Receipt Type : --" + "->  " + materialReceiptType);
        boolean result = false;
        if (!mAct_Vendor.getTag().toString().equals("-1") && !mVendor_PackingSlipNo.getText().toString().isEmpty() && !mReceipt_Date.getText().toString().isEmpty()
                && !((TGHR_EMP_MASTER) mReceiverSpineer.getSelectedItem()).getEMP_ID().equals("-1")) {
            result = true;
        } else {
            Log.i(Tag, "validateMaterialReceipt comming 1");
            result = false;
        }

        if (materialReceiptType.equals("D") && ((TGHR_EMP_MASTER) mPurchaseManagerSpineer.getSelectedItem()).getEMP_ID().equals("-1")) {
            Log.i(Tag, "validateMaterialReceipt comming 2");
            result = false;
        }

        if (materialReceiptType.equals("P") && mAct_Purchase_Order_No.getTag().toString().equals("-1")) {
            Log.i(Tag, "validateMaterialReceipt comming 3");
            result = false;
        }
        return result;
    }

    /**
     * A new item needs a number, description, cost, list price and category, and none of the four
     * spinners may sit on a "-1" id.
     */
    private boolean validateNewItem(String FetchingType) {
        Log.i(Tag, "Item Type : --" + "->  " + FetchingType);
        boolean result = false;
        if (!et_itemNo.getText().toString().isEmpty() && !et_itemDesc.getText().toString().isEmpty() && !et_itemCost.getText().toString().isEmpty()
                && !et_itemListPrice.getText().toString().isEmpty() && !act_item_Category.getTag().toString().equals("-1")) {
            result = true;
        } else {
            Log.i(Tag, "comming 2");
            result = false;
        }
        if (((TGMA_ITEM_TYPE) sp_itemType.getSelectedItem()).getITEM_TYPE().equals("-1")
                || ((TGMA_INVENTORY_TYPE) sp_inventoryType.getSelectedItem()).getINVENTORY_TYPE().equals("-1")
                || ((TGIN_BIN_MAST) sp_location.getSelectedItem()).getBIN_ID().equals("-1")
                || ((TGSM_UOM) sp_uom.getSelectedItem()).getUOM_ID().equals("-1")) {
            Log.i(Tag, "comming 3");
            result = false;
        }
        return result;
    }

    /**
     * Shows all 'I' type items in a five-column grid for linking to the unknown code; the adapter
     * also receives the search value. Each keystroke in the search box re-runs the adapter's
     * filter.
     */
    private void openUpdateItemBarcodeUpdate(String FetchingType, String searchValue) {
        updateBarcodeItem_dialog = new Dialog(mContext);
        updateBarcodeItem_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        updateBarcodeItem_dialog.setContentView(R.layout.update_item_barcode);
        updateBarcodeItem_dialog.show();

        ImageView imgMin = (ImageView) updateBarcodeItem_dialog.findViewById(R.id.image_close);
        et_item_search = (EditText) updateBarcodeItem_dialog.findViewById(R.id.et_item_search);
        mItemRecyclerView = (RecyclerView) updateBarcodeItem_dialog.findViewById(R.id.items_RecyclerView);
        mItemRVLayoutManager = new GridLayoutManager(mContext, 5);
        mItemRecyclerView.setLayoutManager(mItemRVLayoutManager);

        all_item_list_for_update = invMaster.searchItemByQuery("SELECT * FROM TGMA_ITEM_MAST WHERE ITEM_TYPE = 'I'");
        mFoundItemAdapter = new ItemFilterableRVAdapter(mContext, all_item_list_for_update, searchValue);
        mItemRecyclerView.setAdapter(mFoundItemAdapter);

        et_item_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mFoundItemAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        imgMin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (updateBarcodeItem_dialog.isShowing()) {
                    updateBarcodeItem_dialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the clock ticker so it no longer posts label updates after the screen is gone.
        thread.interrupt();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home button closes the screen, and the event is still passed to the superclass.
        if (id == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends a GET and hands the reply to Call_Service off the main thread. Routing uses the
     * CallingFor field, which the callers set to the same value as Calling. An empty URL or a
     * Volley error leads to Call_Service with null, and being offline shows only a toast with no
     * callback.
     */
    public void CallAPI_GetData(final String url, final String Calling) {

        if (url.isEmpty()) {
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    Call_Service(null, CallingFor);
                }
            });
        } else {
            JsonObjectRequest jsonObjectRequest;
            Log.i(Tag, "Calling Url for " + CallingFor);
            System.out.println();
            if (isNetworkAvailable()) {
                // With a null body, this JsonObjectRequest constructor issues a GET.
                jsonObjectRequest = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(final JSONObject json_response) {
                        AsyncTask.execute(new Runnable() {
                            @Override
                            public void run() {
                                Call_Service(json_response, CallingFor);
                            }
                        });
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.i(CallingFor + " Request onFailure ", "onFailure" + error);
                        Toast.makeText(mActivity, "Server Timeout error", Toast.LENGTH_LONG).show();
                        AsyncTask.execute(new Runnable() {
                            @Override
                            public void run() {
                                Call_Service(null, CallingFor);
                            }
                        });
                    }
                });
                // The request is tagged with the current CallingFor value in the shared queue.
                AppSingleton.getInstance(mActivity).addToRequestQueue(jsonObjectRequest, CallingFor);
            } else {
                Handler mainHandler = new Handler(Looper.getMainLooper());
                Runnable myRunnable = new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mContext, "No Network Please check and try", Toast.LENGTH_SHORT).show();
                    }
                };
                mainHandler.post(myRunnable);
            }
        }
    }

    /**
     * Online means an active network exists and reports itself connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * POSTs the upload body. Volley delivers the reply on the main thread, and Call_Service runs
     * before the progress dialog is dismissed.
     */
    public void insertUpdateServiceDetails(String Url, JSONObject adjMainJsonObj) {
        if (progress_dialog != null) {
            progress_dialog.show();
            progress_dialog.setCanceledOnTouchOutside(false);
        }
        JsonObjectRequest jsonAdjObjectRequest = new JsonObjectRequest(Request.Method.POST, Url, adjMainJsonObj,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        System.out.println("RESPONSE->" + response);
                        Call_Service(response, CallingFor);
                        if (progress_dialog != null) {
                            if (progress_dialog.isShowing()) {
                                progress_dialog.dismiss();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Call_Service(null, CallingFor);
                if (progress_dialog != null) {
                    if (progress_dialog.isShowing()) {
                        progress_dialog.dismiss();
                    }
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // Marks the body as UTF-8 JSON for the server.
                params.put("Content-Type", "application/json; charset=utf-8");
                return params;
            }
        };
        // Volley grows the timeout by the multiplier on each retry: 5 s, then 5 + 10 = 15 s, then
        // 15 + 30 = 45 s, for up to three attempts.
        jsonAdjObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 2, 2.0F));
        AppSingleton.getInstance(MaterialReceiptActivity.this).addToRequestQueue1(jsonAdjObjectRequest);
    }

    private void initVolleyCallback() {
    }
}
