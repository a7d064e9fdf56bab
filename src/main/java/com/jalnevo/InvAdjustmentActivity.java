/*
 * Lets a user build a list of stock items for either a quantity adjustment or a value adjustment
 * and post it to the server. After a type is chosen by radio button or by one of two buttons, the
 * temporary tables are cleared and AdjustmentType and invMaster.INV_TYPE are set. Items then come
 * in by autocomplete search, by barcode scan, or through the new-item and update-barcode dialogs.
 * Each added item is written through invMaster.AddUpdateItemToTemp and mirrored in
 * inventoryItemList, which backs the RecyclerView adapter that RefreshInventoryList rebuilds.
 * Stock on hand for each new row is fetched with Volley, and Call_Service handles every response
 * on a background thread, writing back to the temp table and posting UI work to the main thread;
 * saving uploads invMaster.getInventory() and removes the rows the server accepted.
 */
package com.jalnevo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.jalnevo.Helper.DB_Helper.DataBaseManagement;
import com.jalnevo.Helper.GsonHelper;
import com.jalnevo.Helper.REST_APIResult;
import com.jalnevo.Helper.UploadHelper.UploadDataFormat;
import com.jalnevo.Helper.VolleyHelper.IResult;
import com.jalnevo.Helper.VolleyHelper.VolleyService;
import com.jalnevo.adapter.All_NewAdapters.BinSpinnerAdapter;
import com.jalnevo.adapter.All_NewAdapters.InvQty_Adjust_Item_RVAdapter;
import com.jalnevo.adapter.All_NewAdapters.InvValue_Adjust_Item_RVAdapter;
import com.jalnevo.adapter.All_NewAdapters.InventorySpineerAdapter;
import com.jalnevo.adapter.All_NewAdapters.ItemCategoryFilterableArrayAdapter;
import com.jalnevo.adapter.All_NewAdapters.ItemFilterableArrayAdapter;
import com.jalnevo.adapter.All_NewAdapters.ItemFilterableRVAdapter;
import com.jalnevo.adapter.All_NewAdapters.ItemProductsSpinnerAdapter;
import com.jalnevo.adapter.All_NewAdapters.ItemTypeSpinnerAdapter;
import com.jalnevo.adapter.UOMSpinnerAdapter;
import com.jalnevo.constants.JalnevoConstants;
import com.jalnevo.constants.Constants;
import com.jalnevo.customclass.InvMaster;
import com.jalnevo.modal.Table_models.Inventory_Related.InventoryRes;
import com.jalnevo.modal.Table_models.Inventory_Related.StockOnhandRes;
import com.jalnevo.modal.Table_models.Inventory_Related.TGIN_BIN_MAST;
import com.jalnevo.modal.Table_models.Inventory_Related.TGIN_TEMP_INVENTORY;
import com.jalnevo.modal.Table_models.Inventory_Related.TGMA_INVENTORY_TYPE;
import com.jalnevo.modal.Table_models.Inventory_Related.TGMA_ITEM_TYPE;
import com.jalnevo.modal.Table_models.Items_Related.TGIN_PRODUCT_MAST;
import com.jalnevo.modal.Table_models.Items_Related.TGMA_ITEM_CATEGORY;
import com.jalnevo.modal.Table_models.Items_Related.TGMA_ITEM_MAST;
import com.jalnevo.modal.Table_models.Items_Related.TGSM_UOM;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class InvAdjustmentActivity extends AppCompatActivity {
    //=======================RecyclerView and Adapter===========================
    private InvQty_Adjust_Item_RVAdapter invQty_adjust_item_rvAdapter;
    /**
     * One adapter per mode; RefreshInventoryList creates whichever one AdjustmentType selects, and
     * Call_Service notifies the same one after a stock lookup.
     */
    private InvValue_Adjust_Item_RVAdapter invValue_adjust_item_rvAdapter;
    private RecyclerView mItemRecyclerView, mInv_ItemRecyclerView;
    private RecyclerView.LayoutManager mItemRVLayoutManager, mItemRecyclerViewLayoutManager;
    private ItemFilterableRVAdapter mFoundItemAdapter;
    private ItemFilterableArrayAdapter itemfilterableAdapter;
    /**
     * inventoryItemList is the in-memory copy of the pending rows handed to the adapters, so
     * adding to it or removing from it changes what the list shows; it stays null until the first
     * item is added. all_item_list_for_update feeds the update-barcode dialog.
     */
    private List<TGMA_ITEM_MAST> inventoryItemList, all_item_list_for_update;
    /**
     * The item most recently picked, scanned or chosen in the update dialog; each new pick
     * overwrites it.
     */
    TGMA_ITEM_MAST selectedItem = new TGMA_ITEM_MAST();
    /**
     * Items whose ITEM_TYPE is 'I', loaded once in setActivityValues as the source for the search
     * box.
     */
    private List<TGMA_ITEM_MAST> all_item_list;
    //=======================Screen UI Element===========================
    private AutoCompleteTextView mItemAutoCompTV;
    private EditText et_item_search;
    private ImageView mImgStockAdjustment, mImgValueAdjustment, mItemBarcodeScan;
    private Button btnStockAdjustment, btnValueAdjustment;
    private TextView mItemCount;
    private LinearLayout back, mSave_inv_layout, mMainItemLayout, mAdjustmentTypeLayout;
    private Button mSave_Button;
    private TextView pageTitle, companyName, userDateTime, mtxtNo_ItemFound;
    private RadioGroup radioAdjustmentTypeGroup;
    private RadioButton radioAdjustmentButton;

    //=======================Context and Activity===========================
    private Context mContext;
    private Activity mActivity;
    private AVLoadingIndicatorDialogForMap progress_dialog;
    //=======================New Item Dialog===========================
    private Dialog addnewItem_dialog, updateBarcodeItem_dialog;
    private AutoCompleteTextView act_item_Category;
    private EditText et_itemNo, et_itemDesc, et_itemCost, et_itemListPrice, et_itemBarcode;
    private Spinner sp_itemType, sp_inventoryType, sp_uom, sp_location, sp_discountType;
    private CheckBox chk_itemTaxable, chk_itemSerialized;
    private TextView tv_barcode_mandatory;
    /**
     * CallingFor holds the tag of the last request sent. AdjustmentType stays empty until a type
     * is chosen; "QTY" selects quantity mode and any other value selects value mode.
     */
    private String CallingFor, AdjustmentType = "";


    //======================Database and other Extra EleMent=============================
    private Snackbar snackbar;
    private IntentIntegrator qrScan;
    private DataBaseManagement dataBaseManagement;
    private DataBaseHelper dbOpenHelper;
    private InvMaster invMaster;
    private SQLiteDatabase database;
    private SharedPreferences preferenceShare, preferenceShareUserDetails;
    /**
     * Clock thread that rewrites the user and time label once a second; onDestroy interrupts it.
     */
    private Thread thread;
    private String Tag = "InvAdjustmentActivity";
    /**
     * Replaced by initVolleyCallback each time a stock lookup starts, so the callback it holds is
     * tied to the row that lookup belongs to.
     */
    VolleyService mVolleyService;
    IResult mResultCallback = null;
    /**
     * Read once in onCreate from default preferences; the user id is shown in the header and all
     * three credentials plus the company go into the save upload.
     */
    private String prefUserId = "", prefUserPassword = "", prefCompanyName = "", prefMyCompanyName = "";
    

    /**
     * Reads the stored credentials, fills the header, starts the clock thread and then initializes
     * views, database and listeners in that order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inv_adjustment);
        mActivity = this;
        mContext = this;
        preferenceShareUserDetails = PreferenceManager.getDefaultSharedPreferences(this);
        prefUserId = preferenceShareUserDetails.getString("username", "");
        prefUserPassword = preferenceShareUserDetails.getString("password", "");
        prefCompanyName = preferenceShareUserDetails.getString("companyname", "");
        prefMyCompanyName = preferenceShareUserDetails.getString("mycompanyname", "");
        pageTitle = findViewById(R.id.tv_adjustment);
        pageTitle.setText("Inventory Adjustment");
        companyName = findViewById(R.id.tv_company_adjustment);
        userDateTime = findViewById(R.id.tv_company_adjustment_date);
        companyName.setText(prefMyCompanyName);
        userDateTime.setText(prefUserId);
        // Loops until interrupted; an interrupt during sleep throws InterruptedException, which
        // ends run() quietly.
        thread = new Thread() {
            @Override
            public void run() {
                try {
                    while (!thread.isInterrupted()) {
                        Thread.sleep(1000);
                        // Views may only be touched on the main thread, so each tick posts the
                        // label update there.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String cuurentDateTime = JalnevoConstants.myDateTime(InvAdjustmentActivity.this);
                                userDateTime.setText(prefUserId + "  " + cuurentDateTime);
                            }
                        });
                    }
                } catch (InterruptedException e) {
                }
            }
        };
        thread.start();
        back = findViewById(R.id.back_btn_layout_adjustment);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // initScreenElements must run first: it sets preferenceShare, which initDatabaseVariables
        // hands to InvMaster, and setActivityValues needs both the views and invMaster.
        initScreenElements();
        initDatabaseVariables();
        setActivityValues();
    }

    /**
     * Stops the clock thread and closes the database opened in initDatabaseVariables before the
     * activity is torn down.
     */
    @Override
    protected void onDestroy() {
        thread.interrupt();
        database.close();
        super.onDestroy();
    }

    /**
     * Opens the database and wraps it for queries. InvMaster is built while AdjustmentType is
     * still empty, so the chosen mode reaches it later through INV_TYPE.
     */
    private void initDatabaseVariables() {
        dbOpenHelper = new DataBaseHelper(mContext, Constants.DB_NAME);
        database = dbOpenHelper.openDataBase();
        dataBaseManagement = new DataBaseManagement(database);
        invMaster = new InvMaster(Tag, AdjustmentType, preferenceShare, mContext);
    }

    /**
     * Looks up the main screen views and creates the scanner and the first Volley service.
     */
    private void initScreenElements() {
        qrScan = new IntentIntegrator(this);
        qrScan.setBeepEnabled(true);
        mtxtNo_ItemFound = findViewById(R.id.inv_NoItem_Found);
        mInv_ItemRecyclerView = findViewById(R.id.inv_items_RecyclerView);
        // A one-column grid lays the rows out as a plain vertical list.
        int mNooOfColumns = 1;
        mItemRecyclerViewLayoutManager = new GridLayoutManager(mContext, mNooOfColumns);
        mInv_ItemRecyclerView.setLayoutManager(mItemRecyclerViewLayoutManager);
        mItemAutoCompTV = findViewById(R.id.auto_complete_item_search);
        mItemBarcodeScan = findViewById(R.id.img_scan_barcode);
        mSave_inv_layout = findViewById(R.id.save_inv_layout);
        mSave_Button = findViewById(R.id.btn_save_inventory);
        mMainItemLayout = findViewById(R.id.main_item_layout);
        mAdjustmentTypeLayout = findViewById(R.id.adjustment_type_layout);
        mImgStockAdjustment = findViewById(R.id.img_stock_adj);
        mImgValueAdjustment = findViewById(R.id.img_value_adj);
        mItemCount = findViewById(R.id.item_count);
        radioAdjustmentTypeGroup = findViewById(R.id.AdjustmentTypeGroup);
        btnStockAdjustment = findViewById(R.id.btn_stock_adj);
        btnValueAdjustment = findViewById(R.id.btn_value_adj);
        // Same default preferences file as preferenceShareUserDetails; this reference is what the
        // adapters and InvMaster receive.
        preferenceShare = PreferenceManager.getDefaultSharedPreferences(mContext);
        // The first service carries a null stock item; the save request does not read it, while
        // getCurrentStock swaps in a service bound to a real row.
        initVolleyCallback(null);
    }

    /**
     * Prepares the progress dialog, the item search, the type selectors, swipe-to-delete and the
     * save button.
     */
    private void setActivityValues() {
        if (mActivity != null) {
            // The dialog has a transparent background, no dimming and cannot be dismissed by
            // touching outside, so it stays until Call_Service closes it.
            progress_dialog = new AVLoadingIndicatorDialogForMap(mActivity);
            progress_dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
            progress_dialog.getWindow().setDimAmount(0f);
            progress_dialog.setCanceledOnTouchOutside(false);
        }
        // Candidate items for the search box; if none come back, no adapter or click handler is
        // attached, though the text watcher below still is.
        all_item_list = invMaster.searchItemByQuery("SELECT * FROM TGMA_ITEM_MAST WHERE ITEM_TYPE = 'I'");
        if (all_item_list.size() > 0) {
            // Small catalogs suggest after one character and larger ones after two: 39 items give
            // threshold 1, 40 or more give threshold 2.
            if (all_item_list.size() < 40) {
                mItemAutoCompTV.setThreshold(1);
            } else {
                mItemAutoCompTV.setThreshold(2);
            }
            itemfilterableAdapter = new ItemFilterableArrayAdapter(mContext, R.layout.activity_inv_adjustment, R.id.lbl_name, all_item_list);
            mItemAutoCompTV.setAdapter(itemfilterableAdapter);
            mItemAutoCompTV.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The clicked suggestion becomes the current selection and is turned into a
                    // pending row.
                    selectedItem = (TGMA_ITEM_MAST) parent.getItemAtPosition(position);
                    if (selectedItem != null) {
                        if (inventoryItemList == null) {
                            inventoryItemList = new ArrayList<TGMA_ITEM_MAST>();
                        }
                        // The row's source location is the item's bin, and ITEM_SERALIAZED becomes
                        // 1 only when SERIALIZED is exactly "Y"; "N" or null both give 0.
                        selectedItem.setFROMLOCATION_ID(selectedItem.getBIN_ID());
                        selectedItem.setITEM_SERALIAZED("Y".equals(selectedItem.getSERIALIZED()) ? 1 : 0);
                        // Quantity mode allows the same item more than once and asks for stock in
                        // its own bin.
                        if (AdjustmentType.equalsIgnoreCase("QTY")) {
                            invMaster.AddUpdateItemToTemp(selectedItem, 0);
                            // The row added to the visible list is the last entry of invMaster's
                            // list after the insert, not selectedItem itself, so later edits land
                            // on the row InvMaster holds.
                            inventoryItemList.add(invMaster.get_inventory_item_list().get(invMaster.get_inventory_item_list().size() - 1));
                            getCurrentStock(selectedItem.getITEM_NO(), selectedItem.getFROMLOCATION_ID());
                        } else {
                            // Value mode allows each ITEM_NO only once and asks for stock with an
                            // empty bin id, which leaves locationId out of the request.
                            if (checkItemAlreadyAvbl(selectedItem.getITEM_NO()))
                                ShowCustomToast(" Item Already Added ", Gravity.CENTER);
                            else {
                                invMaster.AddUpdateItemToTemp(selectedItem, 0);
                                inventoryItemList.add(invMaster.get_inventory_item_list().get(invMaster.get_inventory_item_list().size() - 1));
                                getCurrentStock(selectedItem.getITEM_NO(), "");
                            }
                        }
                        // Refreshes only when at least one row exists; otherwise a toast is shown.
                        if (inventoryItemList != null && inventoryItemList.size() > 0) {
                            RefreshInventoryList();
                        } else {
                            ShowCustomToast("No Item Found", Gravity.CENTER);
                        }
                    }
                    // Clearing the box readies it for the next search.
                    mItemAutoCompTV.setText("");
                }
            });
        }
        // Typing five or more characters that match nothing counts as an unknown item number: with
        // "ABCDE" and an empty suggestion list, the fifth keystroke disables the box and opens the
        // not-found dialog. A missing adapter, which happens when the catalog is empty, is treated
        // the same way. The dialog clears the text again, and that length-0 change does not reach
        // the five-character check, so the dialog opens only once.
        mItemAutoCompTV.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if (s.length() >= 5 && (itemfilterableAdapter == null || itemfilterableAdapter.suggestions.size() == 0)) {
                    mItemAutoCompTV.setEnabled(false);
                    ItemNotFoundConfimDialog("ITEM_NO", mItemAutoCompTV.getText().toString());
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // Starts the scanner; the scanned code comes back through onActivityResult.
        mItemBarcodeScan.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                qrScan.initiateScan();
            }
        });
        // Choosing a type empties both temporary tables, so rows pending under the other type are
        // lost. The button's tag becomes AdjustmentType, the chooser is hidden and INV_TYPE is set
        // to "QA" or "VA".
        radioAdjustmentTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            public void onCheckedChanged(RadioGroup group, int checkedId) {
                radioAdjustmentButton = (RadioButton) findViewById(checkedId);
                invMaster.deleteAllEntryFromTable("TGIN_TEMP_INVENTORY");
                invMaster.deleteAllEntryFromTable("TGIN_ITEM_SERIAL");
                AdjustmentType = radioAdjustmentButton.getTag().toString();
                mAdjustmentTypeLayout.setVisibility(View.GONE);
                mMainItemLayout.setVisibility(View.VISIBLE);
                if (AdjustmentType.equalsIgnoreCase("QTY")) {
                    invMaster.INV_TYPE = "QA";
                    pageTitle.setText("Quantity Adjustment");
                    mImgStockAdjustment.setColorFilter(ContextCompat.getColor(mContext, R.color.jalnevo_app_color));
                    mImgValueAdjustment.setColorFilter(ContextCompat.getColor(mContext, R.color.gray));
                } else {
                    invMaster.INV_TYPE = "VA";
                    pageTitle.setText("Value Adjustment");
                    mImgValueAdjustment.setColorFilter(ContextCompat.getColor(mContext, R.color.jalnevo_app_color));
                    mImgStockAdjustment.setColorFilter(ContextCompat.getColor(mContext, R.color.gray));
                }
            }
        });
        // Same effect as the radio path for the stock type, reading AdjustmentType from this
        // button's tag; getDrawable(int) requires API 21, hence the annotation.
        btnStockAdjustment.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                btnStockAdjustment.setBackground(mContext.getDrawable(R.drawable.ic_stock_adjustment_s));
                invMaster.deleteAllEntryFromTable("TGIN_TEMP_INVENTORY");
                invMaster.deleteAllEntryFromTable("TGIN_ITEM_SERIAL");
                AdjustmentType = btnStockAdjustment.getTag().toString();
                mAdjustmentTypeLayout.setVisibility(View.GONE);
                mMainItemLayout.setVisibility(View.VISIBLE);
                invMaster.INV_TYPE = "QA";
                pageTitle.setText("Quantity Adjustment");
                mImgStockAdjustment.setColorFilter(ContextCompat.getColor(mContext, R.color.jalnevo_app_color));
                mImgValueAdjustment.setColorFilter(ContextCompat.getColor(mContext, R.color.gray));
            }
        });
        // Value counterpart of the stock button: same table clearing, tag read from this button
        // and INV_TYPE "VA".
        btnValueAdjustment.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                btnValueAdjustment.setBackground(mContext.getDrawable(R.drawable.ic_value_adjustment_s));
                invMaster.deleteAllEntryFromTable("TGIN_TEMP_INVENTORY");
                invMaster.deleteAllEntryFromTable("TGIN_ITEM_SERIAL");
                AdjustmentType = btnValueAdjustment.getTag().toString();
                mAdjustmentTypeLayout.setVisibility(View.GONE);
                mMainItemLayout.setVisibility(View.VISIBLE);
                invMaster.INV_TYPE = "VA";
                pageTitle.setText("Value Adjustment");
                mImgValueAdjustment.setColorFilter(ContextCompat.getColor(mContext, R.color.jalnevo_app_color));
                mImgStockAdjustment.setColorFilter(ContextCompat.getColor(mContext, R.color.gray));
            }
        });
        initSwipe();
        // Upload happens only when checkSerialNoGiven accepts the pending rows; otherwise the
        // click does nothing here.
        mSave_Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checkItemSerialNoGiven = invMaster.checkSerialNoGiven(invMaster.getInventory());
                if (checkItemSerialNoGiven) {
                    if (progress_dialog != null)
                        progress_dialog.show();
                    UploadDataFormat uploadDataFormat = new UploadDataFormat();
                    String requestURL = Constants.baseURL + Constants.AdjustInventoryUrl;
                    // The base request is built on first use by userDEtails, which fills
                    // uploadBaseReq.
                    if (invMaster.uploadBaseReq == null) {
                        invMaster.userDEtails(mContext);
                    }
                    // Packs the pending temp rows under "INVENTORY" together with the base
                    // request, the credentials and the company into one JSON body.
                    JSONObject uploadObject = uploadDataFormat.getUploadJsonObject("INVENTORY", invMaster.getInventory(), invMaster.uploadBaseReq, prefUserId, prefUserPassword, prefCompanyName);
                    CallingFor = "AdjustInventory";
                    Log.i(Tag, "Calling For : " + CallingFor);
                    Log.i(Tag, "Calling For  Url is : " + requestURL);
                    // The response comes back through mResultCallback into Call_Service with the
                    // tag "AdjustInventory", which also dismisses the progress dialog.
                    mVolleyService.postDataVolley(CallingFor, CallingFor, requestURL, uploadObject);
                }
            }
        });
    }

    /**
     * Adds every item whose barcode matches, with no duplicate check and in either mode, and
     * starts a stock lookup for each one in its bin. With no match, the empty-list state is shown
     * when the list exists but is empty, and the not-found dialog opens with the barcode.
     */
    private void BarcodeScan(String scannedBarcode) {
        List<TGMA_ITEM_MAST> filter_item_list = invMaster.searchItemByBarcode(scannedBarcode);
        if (filter_item_list.size() > 0) {

            for (TGMA_ITEM_MAST selectedItem : filter_item_list) {
                if (inventoryItemList == null) {
                    inventoryItemList = new ArrayList<TGMA_ITEM_MAST>();
                }
                // The loop variable shadows the field, so the field is set explicitly to keep the
                // current selection in step.
                this.selectedItem = selectedItem;
                selectedItem.setFROMLOCATION_ID(selectedItem.getBIN_ID());
                this.selectedItem.setITEM_SERALIAZED("Y".equals(selectedItem.getSERIALIZED()) ? 1 : 0);
                invMaster.AddUpdateItemToTemp(selectedItem, 0);
                inventoryItemList.add(invMaster.get_inventory_item_list().get(invMaster.get_inventory_item_list().size() - 1));
                // Called once per match, so each call rebinds mVolleyService to the row just
                // appended.
                getCurrentStock(selectedItem.getITEM_NO(), selectedItem.getFROMLOCATION_ID());
            }
            if (inventoryItemList.size() > 0)
                RefreshInventoryList();
        } else {
            if (inventoryItemList != null && inventoryItemList.size() == 0) {
                mInv_ItemRecyclerView.setVisibility(View.GONE);
                mSave_inv_layout.setVisibility(View.GONE);
                mtxtNo_ItemFound.setVisibility(View.VISIBLE);
            }
            ItemNotFoundConfimDialog("BARCODE", scannedBarcode);
        }
    }

    /**
     * Shows a short toast whose view is recolored to the app color with white padded text; the
     * given gravity is combined with horizontal centering and both offsets are 0.
     */
    private void ShowCustomToast(String msg, int GRAVITY) {
        Toast toast = Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT);
        View view = toast.getView();
        view.setBackgroundResource(R.color.jalnevo_app_color);
        TextView text = (TextView) view.findViewById(android.R.id.message);
        text.setTextColor(Color.WHITE);
        text.setPadding(10, 5, 10, 5);
        toast.setGravity(GRAVITY | Gravity.CENTER_HORIZONTAL, 00, 00);
        toast.show();
    }

    /**
     * parseActivityResult returns null for results the scanner did not start, which then go to the
     * default handling. Null contents means the scan was cancelled, so nothing is added.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode,
                data);
        if (result != null) {
            if (result.getContents() == null) {
                Log.i(Tag, "Barcode scan cancelled");
            } else {
                BarcodeScan(result.getContents());
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Re-enables and clears the search box if the text watcher disabled it. It then lets the user
     * either create a new item or attach the code to an existing one, passing recieveType
     * ("ITEM_NO" or "BARCODE") through so each dialog knows what enteredText holds.
     */
    private void ItemNotFoundConfimDialog(String recieveType, String enteredText) {
        if (!mItemAutoCompTV.isEnabled()) {
            mItemAutoCompTV.setEnabled(true);
            mItemAutoCompTV.setText("");
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("Item Not Found");
        builder.setMessage("Currently no item is associated with this barcode do you want to create new or associated with existing item?");
        builder.setPositiveButton("NEW", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                openAddNewItemDialog(recieveType, enteredText);
            }
        });
        builder.setNegativeButton("UPDATE", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                openUpdateItemBarcodeUpdate(recieveType, enteredText);
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Builds a GetStockOnHand GET request from the credential query string returned by
     * userDEtails, with itemNo and, when given, locationId URL-encoded; an empty binLocationID
     * leaves locationId out. inventoryItemList must already hold the row being looked up, because
     * its last element becomes the stock item bound to the new callback, and Call_Service writes
     * the result into that element.
     */
    public void getCurrentStock(String itemNo, String binLocationID) {
        String requestURL = "";
        if (binLocationID.isEmpty()) {
            requestURL = Constants.baseURL + "GetStockOnHand?" + invMaster.userDEtails(mContext) + "&itemNo=" + Uri.encode(itemNo);
        } else {
            requestURL = Constants.baseURL + "GetStockOnHand?" + invMaster.userDEtails(mContext) + "&itemNo=" + Uri.encode(itemNo) + "&locationId=" + Uri.encode(binLocationID);
        }
        CallingFor = "GET_STOCK_ONHAND";
        // The log line replaces the userPassword value with asterisks before printing the URL.
        Log.i(Tag, "Calling For : " + CallingFor + " URL is : " + requestURL.replaceAll("userPassword=[^&]*", "userPassword=****"));
        initVolleyCallback(inventoryItemList.get(inventoryItemList.size() - 1));
        mVolleyService.getDataVolley(CallingFor, CallingFor, requestURL);
    }

    /**
     * Turns editing off and, on API 21 and later, switches to the disabled background.
     */
    private void EditTextDisable(EditText editText) {
        editText.setEnabled(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            editText.setBackground(mContext.getDrawable(R.drawable.edit_text_back_diable));
        }
    }

    /**
     * Only restores the normal background; callers set the field enabled themselves.
     */
    private void EditTextEnable(EditText editText) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            editText.setBackground(mContext.getDrawable(R.drawable.edit_text_back));
        }
    }

    /**
     * A left or right swipe removes the row from the visible list at once and offers Undo, which
     * puts the same object back at the same position. The temp-table row is deleted only when the
     * snackbar closes by any route other than its action: timeout, swipe-away, or being replaced
     * by a second swipe's snackbar.
     */
    private void initSwipe() {
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // Returning false disables drag reordering; only swipes are handled.
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                final int position = viewHolder.getAdapterPosition();
                final TGMA_ITEM_MAST vehicleItem = inventoryItemList.get(position);
                snackbar = Snackbar.make(mInv_ItemRecyclerView, "Do you want to undo deleted item?", Snackbar.LENGTH_LONG).setAction("Undo", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        inventoryItemList.add(position, vehicleItem);
                        mInv_ItemRecyclerView.getAdapter().notifyItemInserted(position);
                        mInv_ItemRecyclerView.scrollToPosition(position);
                    }
                }).setCallback(new Snackbar.Callback() {
                    @Override
                    public void onDismissed(Snackbar snackbar, int event) {
                        super.onDismissed(snackbar, event);
                        // DISMISS_EVENT_ACTION means Undo was pressed, so the row stays; every
                        // other dismissal commits the delete and rebuilds the list.
                        if (event != Snackbar.Callback.DISMISS_EVENT_ACTION) {
                            invMaster.deleteParticularFromInventory("TGIN_TEMP_INVENTORY", vehicleItem);
                            ShowCustomToast("Deleted From Current Inventory", Gravity.BOTTOM);
                            RefreshInventoryList();
                        }
                    }
                });
                snackbar.show();
                // Removal happens after the snackbar is built, so position still points at the
                // swiped row when the undo closure captures it.
                inventoryItemList.remove(position);
                mInv_ItemRecyclerView.getAdapter().notifyItemRemoved(position);
            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(mInv_ItemRecyclerView);
    }

    /**
     * Linear scan of the visible list comparing ITEM_NO exactly; a null or empty list gives false.
     */
    private boolean checkItemAlreadyAvbl(String item_no) {
        boolean valid = false;
        if (inventoryItemList != null && inventoryItemList.size() > 0) {
            for (TGMA_ITEM_MAST InventoryItem : inventoryItemList) {
                if (InventoryItem.getITEM_NO().equals(item_no)) {
                    valid = true;
                    break;
                }
            }
        }
        return valid;
    }

    /**
     * Builds a callback tied to stockItem and a new VolleyService around it. Success and failure
     * both run Call_Service through AsyncTask.execute, which uses the shared serial background
     * executor, so responses are processed one at a time off the main thread. A failure is passed
     * on as an empty response string.
     */
    private void initVolleyCallback(final TGMA_ITEM_MAST stockItem) {
        mResultCallback = new IResult() {
            public void notifySuccess(String requestType, JSONObject response) {
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        Call_Service(response.toString(), requestType, stockItem);
                    }
                });
            }

            public void notifyError(String requestType, VolleyError volleyError) {
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        Call_Service("", requestType, stockItem);
                    }
                });
            }
        };
        mVolleyService = new VolleyService(mResultCallback, this);
    }

    /**
     * Runs on the background executor, so every view change is posted with runOnUiThread. The
     * parsed result's class name tells a list of records, which reads as ArrayList, from another
     * JSON shape such as an error object.
     */
    private void Call_Service(String Response, String calledFor, TGMA_ITEM_MAST stockItem) {
        Log.i(Tag, Response);
        if (calledFor.equals("GET_STOCK_ONHAND")) {
            if (!Response.isEmpty()) {
                Type testType = new TypeToken<List<StockOnhandRes>>() {
                }.getType();
                // Parses the response once only to inspect its runtime class; the list is parsed
                // again on the next lines.
                String ClassName = GsonHelper.convertFromJSON_TO_List(Response, testType).getClass().getSimpleName();
                if (ClassName.equalsIgnoreCase("ArrayList")) {
                    List<StockOnhandRes> stockOnhands = GsonHelper.convertFromJSON_TO_List(Response, testType);
                    if (stockOnhands != null) {
                        for (StockOnhandRes stockOnhand : stockOnhands) {
                            if (inventoryItemList != null) {
                                // Copies stock on hand and average cost into the row bound to this
                                // request and saves it under its SR_NO, which must be a numeric
                                // string for parseInt. When several records come back, each one is
                                // saved in turn and the last one's values remain on the row.
                                stockItem.setCURRENT_QTY(stockOnhand.getSTOCK_ON_HAND());
                                stockItem.setCURRENT_VALUE(stockOnhand.getITEM_AVG_COST());
                                invMaster.AddUpdateItemToTemp(stockItem, Integer.parseInt(stockItem.getSR_NO()));
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        // Notifies whichever adapter the current mode uses, so the
                                        // row shows its new quantity or value.
                                        if (AdjustmentType.equalsIgnoreCase("QTY"))
                                            invQty_adjust_item_rvAdapter.notifyDataSetChanged();
                                        else
                                            invValue_adjust_item_rvAdapter.notifyDataSetChanged();
                                    }
                                });
                            }
                        }
                    }
                } else {
                    // A non-list reply is only logged, and the row keeps its previous values.
                    DisplayApiResponse(Response, testType);
                }
            } else {
                // Reached on network errors, since notifyError passes an empty string.
                Log.i(Tag, "Some Error : " + Response);
            }
        } else if (calledFor.equals("AdjustInventory")) {
            if (!Response.isEmpty()) {
                Type testType = new TypeToken<List<InventoryRes>>() {
                }.getType();
                final List<TGMA_ITEM_MAST> savedItemList = new ArrayList<TGMA_ITEM_MAST>();
                String ClassName = GsonHelper.convertFromJSON_TO_List(Response, testType).getClass().getSimpleName();
                if (ClassName.equalsIgnoreCase("ArrayList")) {
                    List<InventoryRes> inventorylist = GsonHelper.convertFromJSON_TO_List(Response, testType);
                    if (inventorylist != null) {
                        for (final InventoryRes inventoryRes : inventorylist) {
                            // Status "1" marks a row the server accepted: its temp record is
                            // looked up by SR_NO and item number, stamped with the status and
                            // detail, and saved. The matching item master entry is kept for the
                            // list shown afterwards.
                            if (!inventoryRes.getSYNC_STATUS().isEmpty() && inventoryRes.getSYNC_STATUS().equals("1")) {
                                Log.i(Tag, "Update current items here");
                                TGIN_TEMP_INVENTORY inventoryNew = invMaster.getInventoryItemById(inventoryRes.getSR_NO(), inventoryRes.getSYNC_ITEM_NO());
                                if (inventoryNew != null) {
                                    inventoryNew.setSTATUS(inventoryRes.getSYNC_STATUS());
                                    inventoryNew.setSTATUS_DETAIL(inventoryRes.getSYNC_DETAIL());
                                    invMaster.update_TempAdjustment(inventoryNew);
                                    // A new item is in the item master only after the next item sync.
                                    TGMA_ITEM_MAST accepted = invMaster.get_inventory_itemByItemId(inventoryRes.getSR_NO());
                                    if (accepted != null) savedItemList.add(accepted);
                                }
                            } else {
                                // Rejected rows are reported one toast each, using the server's
                                // detail text.
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        ShowCustomToast(inventoryRes.getSYNC_DETAIL().toString(), Gravity.BOTTOM);
                                    }
                                });
                            }
                        }
                    }
                    // Accepted rows leave the temp table; the visible list is then replaced with
                    // savedItemList on the main thread and rebuilt.
                    invMaster.deleteAllSuccessEntryFromTable("TGIN_TEMP_INVENTORY");
                    runOnUiThread(new Runnable() {
                        public void run() {
                            inventoryItemList = savedItemList;
                            RefreshInventoryList();
                        }
                    });
                } else {
                    // A non-list reply is read as an API result whose message is shown to the
                    // user.
                    final REST_APIResult apiResult = GsonHelper.convertFromJSON_TO_List(Response, testType);
                    runOnUiThread(new Runnable() {
                        public void run() {
                            ShowCustomToast(String.valueOf(apiResult.getRESULT().getMESSAGE()), Gravity.CENTER);
                        }
                    });
                }
            } else {
                runOnUiThread(new Runnable() {
                    public void run() {
                        ShowCustomToast("Check server side code", Gravity.CENTER);
                    }
                });
            }
            // Runs for every AdjustInventory outcome, so the dialog shown by the save button is
            // always closed.
            runOnUiThread(new Runnable() {
                public void run() {
                    progress_dialog.dismiss();
                }
            });
        }
    }

    /**
     * Shows the row count, for example "3" after three adds, and hides the label when the list is
     * empty. The adapter field for the current mode is cleared first, so a new adapter over
     * inventoryItemList and invMaster is always built and attached. The empty-state text is hidden
     * and the list and save bar are shown even when the list has no rows.
     */
    private void RefreshInventoryList() {
        if (mItemCount.getVisibility() == View.GONE) {
            mItemCount.setVisibility(View.VISIBLE);
        }
        if (inventoryItemList.size() == 0) {
            mItemCount.setVisibility(View.GONE);
        }
        mItemCount.setText(String.valueOf(inventoryItemList.size()));
        if (AdjustmentType.equalsIgnoreCase("QTY")) {
            invQty_adjust_item_rvAdapter = null;
            if (invQty_adjust_item_rvAdapter == null) {
                mtxtNo_ItemFound.setVisibility(View.GONE);
                mInv_ItemRecyclerView.setVisibility(View.VISIBLE);
                mSave_inv_layout.setVisibility(View.VISIBLE);
                invQty_adjust_item_rvAdapter = new InvQty_Adjust_Item_RVAdapter(mContext, mActivity, inventoryItemList, preferenceShare, invMaster);
                mInv_ItemRecyclerView.setAdapter(invQty_adjust_item_rvAdapter);
            } else {
                invQty_adjust_item_rvAdapter.notifyDataSetChanged();
            }
        } else {
            invValue_adjust_item_rvAdapter = null;
            if (invValue_adjust_item_rvAdapter == null) {
                mtxtNo_ItemFound.setVisibility(View.GONE);
                mInv_ItemRecyclerView.setVisibility(View.VISIBLE);
                mSave_inv_layout.setVisibility(View.VISIBLE);
                invValue_adjust_item_rvAdapter = new InvValue_Adjust_Item_RVAdapter(mContext, mActivity, inventoryItemList, preferenceShare, invMaster);
                mInv_ItemRecyclerView.setAdapter(invValue_adjust_item_rvAdapter);
            } else {
                invValue_adjust_item_rvAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Parses a non-list reply as an API result with the given type and logs its message; nothing
     * is shown to the user.
     */
    private void DisplayApiResponse(String Response, Type testType) {
        REST_APIResult myResult = GsonHelper.convertFromJSON_TO_List(Response, testType);
        Log.i(Tag, "Rest API response : " + myResult.getRESULT().getMESSAGE());
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar home button closes the screen like the back layout does.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the new-item form and fills every picker from invMaster lookups. For an unknown item
     * number the barcode field is editable and optional, and the typed text prefills number and
     * description. For a scanned code the barcode field is locked and holds the scanned value.
     */
    private void openAddNewItemDialog(final String reciveType, String enteredText) {
        addnewItem_dialog = new Dialog(mContext);
        addnewItem_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        addnewItem_dialog.setContentView(R.layout.add_new_item);
        addnewItem_dialog.show();
        Button save_new_item = addnewItem_dialog.findViewById(R.id.btn_save_item);
        ImageView closeButton = addnewItem_dialog.findViewById(R.id.image_close);
        et_itemBarcode = addnewItem_dialog.findViewById(R.id.edit_item_barcode);
        et_itemNo = addnewItem_dialog.findViewById(R.id.edit_item_no);
        et_itemDesc = addnewItem_dialog.findViewById(R.id.edit_item_desc);
        et_itemCost = addnewItem_dialog.findViewById(R.id.edit_item_cost);
        et_itemListPrice = addnewItem_dialog.findViewById(R.id.edit_list_price);
        act_item_Category = addnewItem_dialog.findViewById(R.id.auto_complete_item_category);
        tv_barcode_mandatory = addnewItem_dialog.findViewById(R.id.barcode_mandatory);
        sp_itemType = addnewItem_dialog.findViewById(R.id.spinner_item_types);
        sp_inventoryType = addnewItem_dialog.findViewById(R.id.spinner_inventory_types);
        sp_location = addnewItem_dialog.findViewById(R.id.spinner_item_location);
        sp_uom = addnewItem_dialog.findViewById(R.id.spinner_item_uom);
        sp_discountType = addnewItem_dialog.findViewById(R.id.spinner_discount_types);
        chk_itemTaxable = addnewItem_dialog.findViewById(R.id.Chk_item_taxable);
        chk_itemSerialized = addnewItem_dialog.findViewById(R.id.Chk_item_serialized);
        if (reciveType.equals("ITEM_NO")) {
            EditTextEnable(et_itemBarcode);
            et_itemBarcode.setFocusable(true);
            et_itemBarcode.setEnabled(true);
            tv_barcode_mandatory.setVisibility(View.GONE);
            et_itemNo.setText(enteredText);
            et_itemDesc.setText(enteredText);
        } else {
            EditTextDisable(et_itemBarcode);
            et_itemBarcode.setText(enteredText);
        }
        List<TGMA_ITEM_TYPE> itemType_list = invMaster.getAllItemType();
        if (itemType_list.size() > 0) {
            ItemTypeSpinnerAdapter itemTypeSpinnerAdapter = new ItemTypeSpinnerAdapter(mContext, itemType_list);
            sp_itemType.setAdapter(itemTypeSpinnerAdapter);
        }
        List<TGMA_INVENTORY_TYPE> inventoryType_list = invMaster.getAllInventoryType();
        if (inventoryType_list.size() > 0) {
            InventorySpineerAdapter inventorySpineerAdapter = new InventorySpineerAdapter(mContext, inventoryType_list);
            sp_inventoryType.setAdapter(inventorySpineerAdapter);
        }
        // Location, UOM and discount lists start with a "-1" placeholder so validateNewItem can
        // tell that no choice was made; item type and inventory type lists have no placeholder and
        // come straight from invMaster.
        ArrayList<TGIN_BIN_MAST> location_list = new ArrayList<TGIN_BIN_MAST>();
        TGIN_BIN_MAST binDefault = new TGIN_BIN_MAST();
        binDefault.setBIN_ID("-1");
        binDefault.setBIN_NAME("Select Item Bin Location");
        location_list.add(0, binDefault);
        String location_query = "Select * from TGIN_BIN_MAST";
        location_list.addAll(invMaster.getAllLocation(location_query));
        // Always true because the placeholder is added first, so the spinner always gets an
        // adapter.
        if (location_list.size() > 0) {
            BinSpinnerAdapter binSpinnerAdapter = new BinSpinnerAdapter(mContext, location_list);
            sp_location.setAdapter(binSpinnerAdapter);
        }
        List<TGSM_UOM> uom_list = new ArrayList<TGSM_UOM>();
        TGSM_UOM uomDefault = new TGSM_UOM();
        uomDefault.setUOM_ID("-1");
        uomDefault.setUOM_DESC("Select UOM");
        uom_list.add(0, uomDefault);
        uom_list.addAll(invMaster.getAllUOM());
        if (uom_list.size() > 0) {
            UOMSpinnerAdapter uomSpinnerAdapter = new UOMSpinnerAdapter(mContext, uom_list);
            sp_uom.setAdapter(uomSpinnerAdapter);
        }
        List<TGMA_ITEM_CATEGORY> itemCategory_list;
        itemCategory_list = invMaster.getAllItemCategories();
        if (itemCategory_list.size() > 0) {
            act_item_Category.setThreshold(1);
            ItemCategoryFilterableArrayAdapter categoryfilterableAdapter = new ItemCategoryFilterableArrayAdapter(mContext, R.layout.activity_inv_adjustment, R.id.lbl_name, itemCategory_list);
            act_item_Category.setAdapter(categoryfilterableAdapter);
            // Picking a category writes its description as the text and its id as the tag;
            // validation and save read the tag, not the text.
            act_item_Category.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public TGMA_ITEM_CATEGORY selectedCategory;

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    selectedCategory = (TGMA_ITEM_CATEGORY) parent.getItemAtPosition(position);
                    if (selectedCategory != null) {
                        act_item_Category.setText(selectedCategory.getCATEGORY_DESC());
                        act_item_Category.setTag(selectedCategory.getCATEGORY_ID());
                    }
                }
            });
        }
        List<TGIN_PRODUCT_MAST> productsListList = new ArrayList<TGIN_PRODUCT_MAST>();
        TGIN_PRODUCT_MAST productDefault = new TGIN_PRODUCT_MAST();
        productDefault.setPRODUCT_ID("-1");
        productDefault.setPRODUCT_DESC("Select Item Discount");
        productsListList.add(0, productDefault);
        productsListList.addAll(invMaster.getAllProducts());
        if (productsListList.size() > 0) {
            ItemProductsSpinnerAdapter productsSpinnerAdapter = new ItemProductsSpinnerAdapter(mContext, productsListList);
            sp_discountType.setAdapter(productsSpinnerAdapter);
        }
        //======================Dialog Button onClickListeners=============================
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addnewItem_dialog.isShowing()) {
                    addnewItem_dialog.dismiss();
                }
            }
        });
        // Builds the item from the form only when validation passes; otherwise the dialog stays
        // open with a toast.
        save_new_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validateNewItem(reciveType)) {
                    TGMA_ITEM_MAST invItem = new TGMA_ITEM_MAST();
                    invItem.setITEM_NO(et_itemNo.getText().toString());
                    invItem.setITEM_DESC(et_itemDesc.getText().toString());
                    invItem.setITEM_IMAGE("");
                    // The chosen bin fills LOCATION_ID, FROMLOCATION_ID and INV_LOCATION_ID, and
                    // the entered cost fills average cost, current value and cost. Quantities
                    // start at "0".
                    invItem.setLOCATION_ID(((TGIN_BIN_MAST) sp_location.getSelectedItem()).getBIN_ID());
                    invItem.setFROMLOCATION_ID(((TGIN_BIN_MAST) sp_location.getSelectedItem()).getBIN_ID());
                    invItem.setUOM_ID(((TGSM_UOM) sp_uom.getSelectedItem()).getUOM_ID());
                    invItem.setITEM_AVG_COST(et_itemCost.getText().toString());
                    invItem.setCURRENT_VALUE(et_itemCost.getText().toString());
                    invItem.setTAXABLE(chk_itemTaxable.isChecked() ? "Y" : "N");
                    invItem.setSERIALIZED(chk_itemSerialized.isChecked() ? "Y" : "N");
                    invItem.setCURRENT_QTY("0");
                    invItem.setNEW_QTY("0");
                    invItem.setITEM_STATUS("I");
                    invItem.setITEM_BAR_CODE(et_itemBarcode.getText().toString());
                    invItem.setINV_ITEM_DESC(et_itemDesc.getText().toString());
                    invItem.setCOST(et_itemCost.getText().toString());
                    invItem.setLIST_PRICE(et_itemListPrice.getText().toString());
                    invItem.setINV_ITEM_TYPE(((TGMA_ITEM_TYPE) sp_itemType.getSelectedItem()).getITEM_TYPE());
                    invItem.setINVENTORY_TYPE(((TGMA_INVENTORY_TYPE) sp_inventoryType.getSelectedItem()).getINVENTORY_TYPE());
                    invItem.setINV_ITEM_CATEGORY(act_item_Category.getTag().toString());
                    invItem.setDISCOUNT_TYPE("");
                    invItem.setINV_LOCATION_ID(((TGIN_BIN_MAST) sp_location.getSelectedItem()).getBIN_ID());
                    invItem.setITEM_TAXABLE(chk_itemTaxable.isChecked() ? "Y" : "N");
                    invItem.setITEM_SERALIAZED(chk_itemSerialized.isChecked() ? 1 : 0);
                    // Unlike the other add paths, the object built here is itself added to the
                    // visible list, and no stock lookup follows since the item is new.
                    invMaster.AddUpdateItemToTemp(invItem, 0);
                    if (inventoryItemList == null)
                        inventoryItemList = new ArrayList<TGMA_ITEM_MAST>();
                    inventoryItemList.add(invItem);
                    if (inventoryItemList.size() > 0) {
                        // SR_NO becomes the list size after the add, so a third row gets "3".
                        inventoryItemList.get(inventoryItemList.size() - 1).setSR_NO(String.valueOf(inventoryItemList.size()));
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
     * Takes an existing item chosen in the update dialog, closes that dialog, and marks the item
     * with status "B". Only in quantity mode is it written to the temp table, added to the list
     * and looked up for stock in its bin; in value mode the list is only refreshed when it already
     * has rows.
     */
    public void closeUpdateItemBarcodeUpdate(TGMA_ITEM_MAST selectedItem) {
        // The toast shows the barcode now attached to the chosen item.
        ShowCustomToast(selectedItem.getITEM_BAR_CODE(), Gravity.TOP);
        if (updateBarcodeItem_dialog != null && updateBarcodeItem_dialog.isShowing()) {
            updateBarcodeItem_dialog.dismiss();
        }
        if (selectedItem != null) {
            this.selectedItem = selectedItem;
            if (inventoryItemList == null) {
                inventoryItemList = new ArrayList<TGMA_ITEM_MAST>();
            }
            this.selectedItem.setFROMLOCATION_ID(this.selectedItem.getBIN_ID());
            this.selectedItem.setITEM_SERALIAZED("Y".equals(this.selectedItem.getSERIALIZED()) ? 1 : 0);
            this.selectedItem.setITEM_STATUS("B");
            if (AdjustmentType.equalsIgnoreCase("QTY")) {
                invMaster.AddUpdateItemToTemp(this.selectedItem, 0);
                inventoryItemList.add(invMaster.get_inventory_item_list().get(invMaster.get_inventory_item_list().size() - 1));
                getCurrentStock(this.selectedItem.getITEM_NO(), this.selectedItem.getFROMLOCATION_ID());
            }
            if (inventoryItemList != null && inventoryItemList.size() > 0) {
                RefreshInventoryList();
            } else {
                ShowCustomToast("No Item Found", Gravity.CENTER);
            }
        }
    }

    /**
     * Returns true only when both checks pass: number, description, cost and list price are
     * non-empty with a category tag other than "-1", and no picker is on a "-1" entry. For
     * example, a fully typed form with the location left on "Select Item Bin Location" returns
     * false. itemType is only logged.
     */
    private boolean validateNewItem(String itemType) {
        boolean valid = false;
        boolean fieldsFilled;
        Log.i(Tag, "Item Type : ---> " + " " + itemType);
        if (!et_itemNo.getText().toString().isEmpty() && !et_itemDesc.getText().toString().isEmpty()
                && !et_itemCost.getText().toString().isEmpty() && !et_itemListPrice.getText().toString().isEmpty()
                && !act_item_Category.getTag().toString().equals("-1")) {
            fieldsFilled = true;
        } else {
            Log.i(Tag, "comming 2");
            fieldsFilled = false;
        }
        if (!((TGMA_ITEM_TYPE) sp_itemType.getSelectedItem()).getITEM_TYPE().equals("-1")
                && !((TGMA_INVENTORY_TYPE) sp_inventoryType.getSelectedItem()).getINVENTORY_TYPE().equals("-1")
                && !((TGIN_BIN_MAST) sp_location.getSelectedItem()).getBIN_ID().equals("-1")
                && !((TGSM_UOM) sp_uom.getSelectedItem()).getUOM_ID().endsWith("-1")) {
            valid = fieldsFilled;
        } else {
            Log.i(Tag, "comming 3");
        }
        return valid;
    }

    /**
     * Opens the existing-item picker: a five-column grid of all items with ITEM_TYPE 'I', handed
     * the entered text. Each keystroke in its search field filters that adapter.
     */
    private void openUpdateItemBarcodeUpdate(final String reciveType, String enteredText) {
        updateBarcodeItem_dialog = new Dialog(mContext);
        updateBarcodeItem_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        updateBarcodeItem_dialog.setContentView(R.layout.update_item_barcode);
        updateBarcodeItem_dialog.show();
        ImageView closeButton = updateBarcodeItem_dialog.findViewById(R.id.image_close);
        et_item_search = updateBarcodeItem_dialog.findViewById(R.id.et_item_search);
        mItemRecyclerView = updateBarcodeItem_dialog.findViewById(R.id.items_RecyclerView);
        mItemRVLayoutManager = new GridLayoutManager(mContext, 5);
        mItemRecyclerView.setLayoutManager(mItemRVLayoutManager);
        mItemRecyclerView.setLayoutManager(mItemRVLayoutManager);
        all_item_list_for_update = invMaster.searchItemByQuery("SELECT * FROM TGMA_ITEM_MAST WHERE ITEM_TYPE = 'I'");
        mFoundItemAdapter = new ItemFilterableRVAdapter(mContext, all_item_list_for_update, enteredText);
        mItemRecyclerView.setAdapter(mFoundItemAdapter);
        et_item_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filtering runs through the adapter's Filter on every change rather than after
                // editing ends.
                mFoundItemAdapter.getFilter().filter(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Closing only dismisses the dialog; no item is added unless closeUpdateItemBarcodeUpdate
        // is called.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (updateBarcodeItem_dialog.isShowing()) {
                    updateBarcodeItem_dialog.dismiss();
                }
            }
        });
    }


}
