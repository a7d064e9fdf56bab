/*
 * Runs an inventory transfer screen. Items picked from an autocomplete list or found by a barcode
 * scan are staged through InvMaster and shown in a RecyclerView, and each one sends its own
 * stock-on-hand GET whose reply fills that entry's current quantity. Swiping an entry removes it
 * from the list, and its table row is deleted only if the undo window closes without undo. Saving
 * posts the staged inventory as JSON, and the reply rebuilds the list from the rows the server
 * accepted. Replies reach Call_Service on the UI thread, routed by a request name.
 */
package com.jalnevo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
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
import com.jalnevo.adapter.All_NewAdapters.InvTransfer_Item_RVAdapter;
import com.jalnevo.adapter.All_NewAdapters.ItemFilterableArrayAdapter;
import com.jalnevo.constants.JalnevoConstants;
import com.jalnevo.constants.Constants;
import com.jalnevo.customclass.InvMaster;
import com.jalnevo.modal.Table_models.Inventory_Related.InventoryRes;
import com.jalnevo.modal.Table_models.Inventory_Related.StockOnhandRes;
import com.jalnevo.modal.Table_models.Inventory_Related.TGIN_TEMP_INVENTORY;
import com.jalnevo.modal.Table_models.Items_Related.TGMA_ITEM_MAST;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Holds the on-screen list (inventoryItemList) separately from InvMaster's staged rows; the two
 * are kept in step by appending InvMaster's newest entry after each staging call and by rebuilding
 * the list from the upload reply.
 */
public class InvTransferActivity extends AppCompatActivity {

    /**
     * Passed to InvMaster as the inventory type for every row this screen stages.
     */
    public static final String INV_TYPE = "TR";
    private static final String TAG="InvAdjustmentActivity";
    private AutoCompleteTextView mItemAutoCompTV;
    private TextView mtxtNo_ItemFound, mItemCount;
    private RecyclerView mInv_ItemRecyclerView;
    private RecyclerView.LayoutManager mItemRecyclerViewLayoutManager;
    private ImageView mItemBarcodeScan;
    private Button mSave_Button;
    private List<TGMA_ITEM_MAST> all_item_list;
    private ItemFilterableArrayAdapter itemfilterableAdapter;
    private LinearLayout back,mSave_inv_layout;
    private Activity mActivity; private Context mContext;
    /**
     * Entries shown in the RecyclerView; created lazily on the first staged item, so it is null
     * until then.
     */
    private List<TGMA_ITEM_MAST> inventoryItemList;
    private InvTransfer_Item_RVAdapter invTransferItemRvAdapter;
    /**
     * Names the request last sent through mVolleyService; the shared callback passes it to
     * Call_Service, so it must be set before posting.
     */
    private String CallingFor;
    VolleyService mVolleyService;
    IResult mResultCallback = null;
    /**
     * All four default to an empty string when the stored preference is missing.
     */
    private String prefUserId = "", prefUserPassword = "", prefCompanyName = "", prefMyCompanyName = "";
    //Create Database
    private DataBaseHelper dbOpenHelper;
    private SQLiteDatabase database;
    private DataBaseManagement dataBaseManagement;
    /**
     * Most recently chosen or scanned item; overwritten on every selection.
     */
    TGMA_ITEM_MAST selectedItem = new TGMA_ITEM_MAST();
    private InvMaster invMaster; private IntentIntegrator qrScan;
    private TextView pageTitle,companyName,userDateTime;
    private Thread thread;
    private SharedPreferences preferenceShare,preferenceShareUserDetails;
    private Snackbar snackbar;
    private AVLoadingIndicatorDialogForMap progress_dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Preferences are read before any view is filled, because the title, company name and the
        // clock line use them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inv_transfer);
        mActivity=this;
        mContext=this;
        preferenceShareUserDetails= PreferenceManager.getDefaultSharedPreferences(InvTransferActivity.this);
        prefUserId=preferenceShareUserDetails.getString("username","");
        prefUserPassword=preferenceShareUserDetails.getString("password","");
        prefCompanyName=preferenceShareUserDetails.getString("companyname","");
        prefMyCompanyName=preferenceShareUserDetails.getString("mycompanyname","");
        pageTitle=findViewById(R.id.tv_transfer_title);
        pageTitle.setText("Inventory Transfer");
        companyName=findViewById(R.id.tv_company_transfer);
        userDateTime=findViewById(R.id.tv_company_transfer_date);

//To show Title
        companyName.setText(prefMyCompanyName);
        // Shows only the user id until the clock thread's first tick replaces it one second later.
        userDateTime.setText(prefUserId);

        // Refreshes the user/date-time line every second
        thread=new Thread(){
            @Override
            public void run() {
                try {
                    // The loop ends either when this check sees the interrupt set by onDestroy or
                    // when sleep throws InterruptedException, which is caught and ends run.
                    while (!thread.isInterrupted()){
                        Thread.sleep(1000);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The TextView may only be changed on the UI thread, so each tick
                                // posts the update instead of setting the text here.
                                String myCurrentDateTime= JalnevoConstants.myDateTime(InvTransferActivity.this);
                                userDateTime.setText( prefUserId+ "  " + myCurrentDateTime);
                            }
                        });
                    }
                }
                catch (InterruptedException ignored){
                }
            }
        };
        thread.start();


        back=findViewById(R.id.back_btn_layout_transfer);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //Screen elements
        initScreenElements();
        //Database variables
        initDatabaseVariables();

        //Activity related values
        setActivityValues();
    }

    private void initDatabaseVariables() {
        // Opens the database named by Constants.DB_NAME; the handle is kept so onDestroy can close
        // it.
        dbOpenHelper=new DataBaseHelper(mContext, Constants.DB_NAME);
        database=dbOpenHelper.openDataBase();
        dataBaseManagement=new DataBaseManagement(database);
        // InvMaster gets the log tag, the transfer type and the shared preferences, so
        // preferenceShare must already be assigned.
        invMaster=new InvMaster(TAG,INV_TYPE, preferenceShare, mContext);
    }

    private void initScreenElements() {
        // Scanner results come back through onActivityResult; beep is turned on so each scan is
        // audible.
        qrScan=new IntentIntegrator(this);
        qrScan.setBeepEnabled(true);
        mtxtNo_ItemFound=findViewById(R.id.inv_NoItem_Found);
        mInv_ItemRecyclerView=findViewById(R.id.inv_items_RecyclerView);
        // A one-column grid, which lays entries out as a single vertical list.
        mItemRecyclerViewLayoutManager=new GridLayoutManager(mContext,1);
        mInv_ItemRecyclerView.setLayoutManager(mItemRecyclerViewLayoutManager);

        mItemAutoCompTV=findViewById(R.id.auto_complete_item_search);
        mItemBarcodeScan=findViewById(R.id.img_scan_barcode);
        mSave_inv_layout=findViewById(R.id.save_inv_layout);
        mSave_Button=findViewById(R.id.btn_save_inventory);
        mItemCount=findViewById(R.id.item_count);

        //Preferences
        preferenceShare= PreferenceManager.getDefaultSharedPreferences(mContext);

        //Init volley calls
        initVolleyCallback();
    }

    private void setActivityValues(){
        // The progress dialog is only created when an activity is set; later code checks it for
        // null before showing it.
        if(mActivity!=null){
            progress_dialog=new AVLoadingIndicatorDialogForMap(mActivity);
            progress_dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
            progress_dialog.getWindow().setDimAmount(0);
            progress_dialog.setCanceledOnTouchOutside(false);
        }
        // Only rows with ITEM_TYPE 'I' are offered for search and transfer.
        String query_item = "SELECT * FROM TGMA_ITEM_MAST WHERE ITEM_TYPE = 'I'";
        all_item_list=invMaster.searchItemByQuery(query_item);

        //clear all data from tables
        invMaster.deleteAllEntryFromTable("TGIN_TEMP_INVENTORY");
        invMaster.deleteAllEntryFromTable("TGIN_ITEM_SERIAL");

        // With no items the autocomplete gets no adapter or click listener, but scan, swipe and
        // save are still wired.
        if(all_item_list.size()>0){
            // The suggestion threshold depends on list size: 39 items show suggestions after 1
            // typed character, while 40 or more need 2.
            if(all_item_list.size()<40){
                mItemAutoCompTV.setThreshold(1);
            }else{
                mItemAutoCompTV.setThreshold(2);
            }
            itemfilterableAdapter=new ItemFilterableArrayAdapter(mContext,R.layout.activity_inv_adjustment,R.id.lbl_name, all_item_list);
            mItemAutoCompTV.setAdapter(itemfilterableAdapter);
            mItemAutoCompTV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    selectedItem = ((TGMA_ITEM_MAST) parent.getItemAtPosition(position));
                    if (selectedItem != null) {
                        if (inventoryItemList == null)
                            inventoryItemList = new ArrayList<>();
                        // The transfer's source location is taken from the item's own BIN_ID,
                        // which is also the location sent with the stock request.
                        selectedItem.setFROMLOCATION_ID(selectedItem.getBIN_ID());
                        // SERIALIZED "Y" maps to 1 and any other value, including null, maps to 0,
                        // because the comparison is called on the literal.
                        selectedItem.setITEM_SERALIAZED("Y".equals(selectedItem.getSERIALIZED()) ? 1 : 0);
                        // Passes 0 as the second argument; the stock reply later stages the same
                        // item again with its parsed SR_NO.
                        invMaster.AddUpdateItemToTemp(selectedItem, 0);
                        inventoryItemList.add(invMaster.get_inventory_item_list().get(invMaster.get_inventory_item_list().size() - 1));
                        // The stock reply is written to the last entry of inventoryItemList when
                        // the request is sent, so this item must be the one just appended.
                        getCurrentStock(selectedItem.getITEM_NO(),selectedItem.getFROMLOCATION_ID());
                        if (inventoryItemList.size() > 0) {
                            RefreshInventoryList();
                        } else {
                            mInv_ItemRecyclerView.setVisibility(View.GONE);
                            mSave_inv_layout.setVisibility(View.GONE);
                            mtxtNo_ItemFound.setVisibility(View.VISIBLE);
                        }
                    }
                    // Clears the search text so the next item can be typed straight away.
                    mItemAutoCompTV.setText("");

                }
            });
        }

        mItemBarcodeScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Barcode Scan events will be handled here
                qrScan.initiateScan();
            }
        });

        // Swipe handling is attached only once, here, to the RecyclerView.
        initSwipe();

        mSave_Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent unless InvMaster confirms the serial numbers for the staged
                // inventory; no message is shown here when it refuses.
                if(invMaster.checkSerialNoGiven(invMaster.getInventory()))
                {
                    // The dialog is dismissed at the end of the TransferInventory branch of
                    // Call_Service, on both success and error replies.
                    if(progress_dialog!=null) progress_dialog.show();
                    UploadDataFormat uploadDataFormat=new UploadDataFormat();;
                    String uploadUrl= Constants.baseURL + Constants.AdjustInventoryUrl;
                    // Builds one JSON body under the key "INVENTORY" from the staged rows,
                    // InvMaster's base request and the stored user id, password and company.
                    JSONObject postObject=uploadDataFormat.getUploadJsonObject("INVENTORY", invMaster.getInventory(),invMaster.uploadBaseReq, prefUserId, prefUserPassword, prefCompanyName);
                    // Set before posting, because the shared callback reads this field to route
                    // the reply.
                    CallingFor = "TransferInventory";
                    Log.i(TAG, "Calling For : "+ CallingFor);
                    Log.i(TAG, "Calling For  Url is : " + uploadUrl);
                    mVolleyService.postDataVolley("POST_CALL", CallingFor, uploadUrl, postObject);
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null for request codes that are not the scanner's, which
        // sends those results to super below.
        IntentResult result= IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if(result!=null){
            // No contents means the scan was cancelled or read nothing.
            if(result.getContents()==null){
                Toast.makeText(this, "No Item Found", Toast.LENGTH_LONG).show();
            }
            else{
                // An unknown barcode adds nothing; the code below then shows either the current
                // list or the empty state.
                if(invMaster.searchItemByBarcode(result.getContents()).size()>0){
                    // Every item matching the barcode is staged and gets its own stock request.
                    // Each reply updates the item that was last in the list when its request was
                    // sent.
                    for (TGMA_ITEM_MAST item : invMaster.searchItemByBarcode(result.getContents())){
                        if (inventoryItemList == null)
                            inventoryItemList = new ArrayList<>();
                        // selectedItem ends up as the last matched item after the loop.
                        selectedItem = item;
                        item.setFROMLOCATION_ID(item.getBIN_ID());
                        selectedItem.setITEM_SERALIAZED("Y".equals(item.getSERIALIZED())? 1 : 0);
                        invMaster.AddUpdateItemToTemp(item, 0);
                        inventoryItemList.add(invMaster.get_inventory_item_list().get(invMaster.get_inventory_item_list().size() - 1));
                        getCurrentStock(item.getITEM_NO(),item.getFROMLOCATION_ID());

                    }
                }
                // Checks for null because a scan can be the first action on the screen, before
                // inventoryItemList exists.
                if (inventoryItemList != null && inventoryItemList.size() > 0) {
                    RefreshInventoryList();
                } else {
                    mInv_ItemRecyclerView.setVisibility(View.GONE);
                    mSave_inv_layout.setVisibility(View.GONE);
                    mtxtNo_ItemFound.setVisibility(View.VISIBLE);
                }
            }
        }
        else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void getCurrentStock(String itemNo,String location_Id) {
        // The item number and the location id are URI-encoded. The log prints the endpoint
        // without its query string.
        String uploadUrl = Constants.baseURL + "GetStockOnHand?" + invMaster.userDEtails(mContext) + "&itemNo=" + Uri.encode(itemNo) + "&locationId=" + Uri.encode(location_Id);
        // Local variable; it shadows the CallingFor field, so a stock request leaves the field,
        // and with it the routing of the transfer reply, unchanged.
        String CallingFor = "GET_STOCK_ONHAND";
        // The reply is tied to the entry that is last in the list when the request is sent.
        final TGMA_ITEM_MAST stockTarget = (inventoryItemList != null && inventoryItemList.size() > 0) ? inventoryItemList.get(inventoryItemList.size() - 1) : null;
        Log.i(TAG, "Calling For : " + CallingFor + " URL is : " + Constants.baseURL + "GetStockOnHand");
        // A new VolleyService is built for each request so each reply carries its own stockTarget
        // instead of going through the shared mResultCallback.
        new VolleyService(stockResultCallback(stockTarget), InvTransferActivity.this).getDataVolley("GET_CALL", CallingFor, uploadUrl);
    }

    /**
     * Captures the target entry for one stock request; success passes the JSON text on, failure
     * passes the "Error" marker that Call_Service checks for.
     */
    private IResult stockResultCallback(final TGMA_ITEM_MAST stockTarget) {
        return new IResult() {
            @Override
            public void notifySuccess(String requestTag, final JSONObject response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Call_Service(response.toString(), "GET_STOCK_ONHAND", stockTarget);
                    }
                });
            }

            @Override
            public void notifyError(String requestTag, final VolleyError error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Call_Service("Error", "GET_STOCK_ONHAND", stockTarget);
                    }
                });
            }
        };
    }

    /**
     * Registers left and right swipes only; the zero drag flags turn reordering off.
     */
    private void initSwipe(){
        ItemTouchHelper.SimpleCallback simpleCallback=new ItemTouchHelper.SimpleCallback(0
                ,ItemTouchHelper.LEFT| ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                // Returning false refuses any move, since drag is not in use.
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
               // The position is captured before the entry is removed, so undo can reinsert it at
               // the same place.
               final int adapterPosition = viewHolder.getAdapterPosition();
                final TGMA_ITEM_MAST itemMast = inventoryItemList.get(adapterPosition);
                // The item is only deleted from the table once the snackbar is dismissed without undo
                snackbar = Snackbar.make(mInv_ItemRecyclerView,"Do you want to undo deleted item?", Snackbar.LENGTH_LONG)
                        .setAction("Undo", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Undo only restores the screen list; the table row was never
                                // deleted because onDismissed skips the action event.
                                inventoryItemList.add(adapterPosition,itemMast);
                                invTransferItemRvAdapter.notifyItemInserted(adapterPosition);
                                mInv_ItemRecyclerView.scrollToPosition(adapterPosition);
                            }
                        })
                        .setCallback(new Snackbar.Callback(){
                            @Override
                            public void onDismissed(Snackbar transientBottomBar, int event) {
                                super.onDismissed(transientBottomBar, event);
                                // Every dismissal other than pressing Undo (timeout, swipe or
                                // being replaced by another snackbar) commits the delete of this
                                // entry's staged row.
                                if(event!=Snackbar.Callback.DISMISS_EVENT_ACTION){
                                    invMaster.deleteParticularFromInventory("TGIN_TEMP_INVENTORY",itemMast);
                                    ShowCustomToast("Deleted From Current Inventory", Gravity.BOTTOM);
                                    RefreshInventoryList();
                                }

                            }
                        });
                snackbar.show();
                // The entry leaves the screen list at once, while its table row stays until the
                // snackbar is dismissed.
                inventoryItemList.remove(adapterPosition);
                invTransferItemRvAdapter.notifyItemRemoved(adapterPosition);

            }
        };
        ItemTouchHelper itemTouchHelper=new ItemTouchHelper(simpleCallback);
        itemTouchHelper.attachToRecyclerView(mInv_ItemRecyclerView);
    }
    /**
     * The shared callback used for the save request; both success and error run Call_Service on
     * the UI thread with the current CallingFor.
     */
    private void initVolleyCallback(){
        mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestTag, final JSONObject response) {
                // Call_Service runs on the UI thread, so the list and views are only touched there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Call_Service(response.toString(), CallingFor);
                    }
                });
            }

            @Override
            public void notifyError(String requestTag, final VolleyError error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An error becomes an empty response, which the TransferInventory branch
                        // reports as a toast and then closes the progress dialog.
                        Call_Service("", CallingFor);
                    }
                });
            }
        };

        mVolleyService = new VolleyService(mResultCallback, InvTransferActivity.this);

    }

    /**
     * Handles a transfer reply; stock replies come through stockResultCallback with their own item.
     */
    private void Call_Service(final String call_response, String Callingfor){
        // Passes no stock target, so a stock reply routed through here would update nothing.
        Call_Service(call_response, Callingfor, null);
    }

    /**
     * Callingfor names the request the reply belongs to; a stock reply is written to stockTarget.
     */
    private void Call_Service(final String call_response, String Callingfor, final TGMA_ITEM_MAST stockTarget){
        Log.i(TAG, call_response);
        // A stock reply marked "Error" is only logged, leaving the entry's current quantity as it
        // was.
        if (Callingfor.equals("GET_STOCK_ONHAND")){
            if(!call_response.equals("Error")){
                java.lang.reflect.Type type = new TypeToken<List<StockOnhandRes>>() {}.getType();
                // The reply is parsed twice: first only to learn whether Gson produced an
                // ArrayList, then again for the rows. Any other result is treated as a
                // REST_APIResult message and only logged.
                if(GsonHelper.convertFromJSON_TO_List(call_response, type).getClass().getSimpleName().equalsIgnoreCase("ArrayList")) {
                    List<StockOnhandRes> stockOnhandRes = GsonHelper.convertFromJSON_TO_List(call_response, type);
                    if(stockOnhandRes!=null) {
                        // Each row overwrites the same target, so when the reply has several rows
                        // the last row's STOCK_ON_HAND is kept.
                        for (final StockOnhandRes stockOnhandRes1 : stockOnhandRes) {
                            if(stockTarget!=null){
                                stockTarget.setCURRENT_QTY(stockOnhandRes1.getSTOCK_ON_HAND());
                                // Stages the target again with its own SR_NO so the stored row
                                // gets the quantity; SR_NO must hold a decimal integer, or
                                // parseInt throws NumberFormatException.
                                invMaster.AddUpdateItemToTemp(stockTarget, Integer.parseInt(stockTarget.getSR_NO()));
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        invTransferItemRvAdapter.notifyDataSetChanged();
                                    }
                                });
                            }
                        }
                    }
                } else {
                    DisplayApiResponse(call_response, type);
                }
            }
            else {
                Log.i(TAG, "Some Error : " + call_response);
            }
        }else
            if(Callingfor.equals("TransferInventory")){
                Log.i(TAG, call_response);
                if(!call_response.isEmpty()) {
                    java.lang.reflect.Type type = new TypeToken<List<InventoryRes>>() {}.getType();

                    // A list reply rebuilds the screen list from scratch. Only rows the server marks
                    // with SYNC_STATUS "1" are updated and listed again; any other row only produces
                    // a toast with its SYNC_DETAIL. Any other reply only shows its message.
                    if (GsonHelper.convertFromJSON_TO_List(call_response, type).getClass().getSimpleName().equalsIgnoreCase("ArrayList")) {
                        // The old list is dropped, so after a transfer reply the screen shows only
                        // the rows this reply accepted.
                        inventoryItemList = null;
                        if (inventoryItemList == null)
                            inventoryItemList = new ArrayList<>();
                        List<InventoryRes> inventoryRes = GsonHelper.convertFromJSON_TO_List(call_response, type);
                        if (inventoryRes != null) {
                            for (final InventoryRes inventoryRes1 : inventoryRes) {
                                // The empty check does not guard against null; a null SYNC_STATUS
                                // would throw here.
                                if (!inventoryRes1.getSYNC_STATUS().isEmpty() && inventoryRes1.getSYNC_STATUS().equals("1")) {
                                    Log.i(TAG, "Update current items here");
                                    // Looks the staged row up by the reply's SR_NO and item
                                    // number; a row that is not found is skipped and not listed.
                                    TGIN_TEMP_INVENTORY item = invMaster.getInventoryItemById(inventoryRes1.getSR_NO(), inventoryRes1.getSYNC_ITEM_NO());
                                    if (item != null) {
                                        item.setSTATUS(inventoryRes1.getSYNC_STATUS());
                                        item.setSTATUS_DETAIL(inventoryRes1.getSYNC_DETAIL());
                                        invMaster.update_TempAdjustment(item);
                                        // The listed entry is read back from InvMaster after the
                                        // status update, so it carries the new status and detail.
                                        inventoryItemList.add(invMaster.get_inventory_itemByItemId(inventoryRes1.getSR_NO()));
                                    }
                                } else {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ShowCustomToast(inventoryRes1.getSYNC_DETAIL().toString(), Gravity.CENTER);
                                        }
                                    });
                                }
                            }
                        }
                        // Rows the reply did not mark successful are removed from the staged table
                        // only after the whole reply has been processed.
                        invMaster.deleteAllSuccessEntryFromTable("TGIN_TEMP_INVENTORY");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Dropping the adapter makes RefreshInventoryList build a new one
                                // over the newly created list instead of notifying the old one.
                                invTransferItemRvAdapter = null;
                                RefreshInventoryList();
                            }
                        });
                    } else {
                        // A reply that is not a list is parsed as a REST_APIResult; its RESULT
                        // must be present, or getMESSAGE throws.
                        final REST_APIResult apiResult = GsonHelper.convertFromJSON_TO_List(call_response, type);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ShowCustomToast(String.valueOf(apiResult.getRESULT().getMESSAGE()), Gravity.CENTER);
                            }
                        });
                    }
                }else{

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ShowCustomToast("Check server side code", Gravity.CENTER);
                        }
                    });
                }
                // Runs for every TransferInventory reply, list or not, empty or not, so the dialog
                // opened by the save button is always closed.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progress_dialog.dismiss();
                    }
                });
            }

    }
    /**
     * Requires inventoryItemList to be non-null. The count label is shown when the list has
     * entries and hidden when it is empty.
     */
    private void RefreshInventoryList(){
        if (mItemCount.getVisibility() == View.GONE)
            mItemCount.setVisibility(View.VISIBLE);
        if (inventoryItemList.size() == 0)
            mItemCount.setVisibility(View.GONE);
        mItemCount.setText(String.valueOf(inventoryItemList.size()));
        // Builds the adapter and reveals the list and save bar only when no adapter exists yet;
        // later calls just notify the existing adapter of changes.
        if(invTransferItemRvAdapter ==null){
            mtxtNo_ItemFound.setVisibility(View.GONE);
            mInv_ItemRecyclerView.setVisibility(View.VISIBLE);
            mSave_inv_layout.setVisibility(View.VISIBLE);
            invTransferItemRvAdapter =new InvTransfer_Item_RVAdapter(mContext,mActivity, inventoryItemList, preferenceShare, invMaster);
            mInv_ItemRecyclerView.setAdapter(invTransferItemRvAdapter);
        }else{
            invTransferItemRvAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Only logs the server's message; nothing is shown to the user.
     */
    private void DisplayApiResponse(String call_response, java.lang.reflect.Type _type) {

        REST_APIResult apiResult = GsonHelper.convertFromJSON_TO_List(call_response, _type);
        Log.i(TAG, "Rest API response : " + apiResult.getRESULT().getMESSAGE());
    }

    private void ShowCustomToast(String message, int position){
        // Uses mActivity as the context, so toasts carry the activity's theme.
        Toast toast = Toast.makeText(mActivity, message, Toast.LENGTH_SHORT);
        View view = toast.getView();
        view.setBackgroundResource(R.color.jalnevo_app_color);
        TextView text = view.findViewById(android.R.id.message);
        text.setTextColor(Color.WHITE);
        text.setPadding(10, 5, 10, 5);
        // Vertical placement comes from the caller (BOTTOM or CENTER), and it is always centered
        // horizontally.
        toast.setGravity(position| Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();
    }

    @Override
    protected void onDestroy() {
        // Interrupting stops the clock thread so it no longer posts to a destroyed activity; the
        // database opened in initDatabaseVariables is closed here.
        if (thread != null) thread.interrupt();
        if (database != null) database.close();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        // The toolbar home button closes the screen; the item is still passed on to the superclass
        // afterward.
        if (id == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
