/*
 * Shows inventory items in a list where each row's new stock quantity can be edited, and lets the
 * user change an item's bin location and record serial numbers. Each row's TextWatcher writes
 * typed quantities back into the shared item list. It saves them through mInvMaster and recomputes
 * the row's price difference. Server calls go through initVolleyCallback, which builds a fresh
 * VolleyService bound to one row position; getCurrentStock or getItemSerialNoFromServer then sends
 * the request. Call_Service handles the reply on a background thread and applies row changes on
 * the UI thread. The location and serial dialogs are kept in fields so later callbacks can reach
 * them.
 */
package com.jalnevo.adapter.All_NewAdapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.jalnevo.Helper.GsonHelper;
import com.jalnevo.Helper.PicassoTrustAll;
import com.jalnevo.Helper.REST_APIResult;
import com.jalnevo.Helper.VolleyHelper.IResult;
import com.jalnevo.Helper.VolleyHelper.VolleyService;
import com.jalnevo.MaterialReceiptActivity;
import com.jalnevo.R;
import com.jalnevo.constants.Constants;
import com.jalnevo.constants.CurrencyMangement;
import com.jalnevo.customclass.InvMaster;
import com.jalnevo.modal.Table_models.Inventory_Related.StockOnhandRes;
import com.jalnevo.modal.Table_models.Inventory_Related.TGIN_BIN_MAST;
import com.jalnevo.modal.Table_models.Inventory_Related.TGIN_ITEM_SERIAL;
import com.jalnevo.modal.Table_models.Items_Related.TGMA_ITEM_MAST;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class InvQty_Adjust_Item_RVAdapter extends RecyclerView.Adapter<InvQty_Adjust_Item_RVAdapter.ViewHolder> {

    /**
     * Log tag shared by every Log call in this adapter.
     */
    private String Tag="InvQty_Adjust_RVAdapter";
    private Context mContext;
    private Activity mActivity;
    /**
     * Backing list shown by the adapter; rows, watchers, dialogs and server callbacks all read and
     * mutate these same item objects.
     */
    private List<TGMA_ITEM_MAST> mItem_mastList;
    private InvMaster mInvMaster;
    private CurrencyMangement currencyMangement;
    /**
     * Kept as fields so the stock-refresh callback can dismiss location_dialog, and
     * updateSerialNoET and updateSerialMssageTxt can reach the open serial dialog; both stay
     * non-null after first use, even once dismissed.
     */
    private Dialog location_dialog,addSerial_dialog;
    private ArrayList<TGIN_BIN_MAST> Bin_List;
    private BinSpinnerAdapter binSpinnerAdapter;
    private SharedPreferences preferenceShare;
    private List<TGIN_ITEM_SERIAL> itemSerialList;
    private ItemSerial_RVAdapter itemSerial_rvAdapter;
    private EditText serialNo;
    /**
     * List index of the serial chosen for editing, set by updateSerialNoET and used when the add
     * button is in UPDATE mode.
     */
    private int selectedSerialPos;
    private TextView serial_remain;
    private Button mBtn_add_item_serial;
     /*- Variable for Rest API Integration */
    private String CallingFor;
     /**
      * Replaced on every initVolleyCallback call; it must be set before getCurrentStock or
      * getItemSerialNoFromServer runs, or those calls fail with a NullPointerException.
      */
     VolleyService mVolleyService;
     IResult mResultCallback = null;


    /**
     * Creates its own CurrencyMangement for the currency symbol; the list, preferences and
     * InvMaster come from the caller.
     */
    public InvQty_Adjust_Item_RVAdapter(Context mContext, Activity mActivity, List<TGMA_ITEM_MAST> item_mastList  , SharedPreferences preferenceShare , InvMaster mInvMaster) {
        this.mContext = mContext;
        this.mActivity = mActivity;
        this.mItem_mastList=item_mastList;
        this.currencyMangement=new CurrencyMangement();
        this.preferenceShare=preferenceShare;
        this.mInvMaster=mInvMaster;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // The receipt screen uses a different row layout, but ViewHolder looks up the same view
        // ids in both, so both layouts must define them.
        if(mActivity instanceof MaterialReceiptActivity) {
            v = LayoutInflater.from(mContext).inflate(R.layout.direct_receipt_item, parent, false);
        }else {
            v = LayoutInflater.from(mContext).inflate(R.layout.inventory_qty_mgmt_list_item, parent, false);
        }
        // Each holder owns one watcher for its whole life; onBindViewHolder re-targets it to the
        // bound row instead of adding a new one.
        return new ViewHolder(v, new NewStockEditTextListener());
    }

    @Override
    public void onBindViewHolder(final ViewHolder Vholder, final int position) {
        // Description and item number longer than 20 characters are cut to 20 and end in "...", so
        // a 25-character description shows its first 20 characters plus the ellipsis.
        if(mItem_mastList.get(position).getITEM_DESC().length()>20){
            Vholder.mtxtItemDesc.setText(mItem_mastList.get(position).getITEM_DESC().substring(0 , 20)+"...");
        }else {
            Vholder.mtxtItemDesc.setText(mItem_mastList.get(position).getITEM_DESC());
        }
        if(mItem_mastList.get(position).getITEM_NO().length()>20){
            Vholder.mtxtItemNo.setText(mItem_mastList.get(position).getITEM_NO().substring(0 , 20)+"...");
        }else {
            Vholder.mtxtItemNo.setText(mItem_mastList.get(position).getITEM_NO());
        }

        if((mItem_mastList.get(position).getITEM_IMAGE() != null) && (!mItem_mastList.get(position).getITEM_IMAGE().isEmpty())) {
            Vholder.mItemImgTxt.setVisibility(View.GONE);
            Vholder.mItemImg.setVisibility(View.VISIBLE);
            // Spaces in the stored image name are replaced with %20 before it is appended to the
            // image base URL.
            PicassoTrustAll.getInstance(mContext).load(Constants.ItemImageBaseURL + mItem_mastList.get(position).getITEM_IMAGE().replaceAll(" ", "%20")).into(Vholder.mItemImg);

        }else{
            Vholder.mItemImg.setVisibility(View.GONE);
            Vholder.mItemImgTxt.setVisibility(View.VISIBLE);
            // Without an image the row shows the first two characters of the description; Math.min
            // keeps a one-character description from throwing on substring.
            Vholder.mItemImgTxt.setText(mItem_mastList.get(position).getITEM_DESC().substring(0,Math.min(2, mItem_mastList.get(position).getITEM_DESC().length())));
        }


        Vholder.mItemUOM.setText(mInvMaster.getItemUOMValue(mItem_mastList.get(position).getUOM_ID()).getUOM_DESC());
        // Cost falls back to 0 when CURRENT_VALUE is null or empty; a non-numeric value throws
        // NumberFormatException.
        double item_cost=0;
        if((mItem_mastList.get(position).getCURRENT_VALUE() != null) && (!mItem_mastList.get(position).getCURRENT_VALUE().isEmpty())) {
            item_cost = Double.parseDouble(mItem_mastList.get(position).getCURRENT_VALUE());
        }
        Vholder.mCurrent_Cost.setText(currencyMangement.getCurrencySymbol()+" "+mInvMaster.FormmatedDoubleVal(item_cost));

        Vholder.mCurrent_stock.setText(mItem_mastList.get(position).getCURRENT_QTY());

        // The watcher must point at this row and its price view before mNew_stock.setText runs,
        // because setText fires onTextChanged; in the other order the bound text would be written
        // into the previously bound item.
        Vholder.newStockEditTextListener.updatePosition(Vholder.getAdapterPosition());
        Vholder.newStockEditTextListener.setTextView(Vholder.mtxtItemPriceDiff);
        Vholder.mNew_stock.setText(mItem_mastList.get(Vholder.getAdapterPosition()).getNEW_QTY());
        Vholder.mtxtItemPriceDiff.setText(currencyMangement.getCurrencySymbol()+" "+mInvMaster.FormmatedDoubleVal(mItem_mastList.get(Vholder.getAdapterPosition()).getItemPriceDiff()));

        // Resolves the item's FROMLOCATION_ID to a bin name through InvMaster to show the location
        // label.
        Vholder.mLocationTxt.setText(mInvMaster.getLocationById(mItem_mastList.get(Vholder.getAdapterPosition()).getFROMLOCATION_ID()).getBIN_NAME());

        /*Here we are show the tag type image by STATUS Tag.*/
        if((mItem_mastList.get(position).getSTATUS() != null) && mItem_mastList.get(position).getSTATUS().equalsIgnoreCase("1")){
                Vholder.mtxtStatus.setVisibility(View.VISIBLE);
                Vholder.mtxtStatus.setText(mItem_mastList.get(position).getSTATUS_DETAIL());
                Vholder.mItemStatus.setVisibility(View.VISIBLE);
        }else{
            Vholder.mtxtStatus.setVisibility(View.GONE);
            Vholder.mItemStatus.setVisibility(View.GONE);
        }

        /*Fetches the item stock on hand from the server for the item's location.*/
        Vholder.mItemStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Binds the callback to this row before the request, so the stock reply updates
                // this item.
                initVolleyCallback(Vholder.getAdapterPosition());
                getCurrentStock(mItem_mastList.get(Vholder.getAdapterPosition()).getITEM_NO() , mItem_mastList.get(Vholder.getAdapterPosition()).getFROMLOCATION_ID());

            }
        });

        Vholder.mItemNew.setVisibility(View.GONE);
        if((mItem_mastList.get(position).getITEM_STATUS() != null) && (!mItem_mastList.get(position).getITEM_STATUS().isEmpty())){
            if(mItem_mastList.get(position).getITEM_STATUS().equalsIgnoreCase("I")) {
                Vholder.mItemNew.setVisibility(View.VISIBLE);
            }

        }

        // Serialized items fetch their server serial numbers on every bind. Each fetch replaces
        // mVolleyService with one bound to this position.
        if("Y".equals(mItem_mastList.get(position).getSERIALIZED())){
            Vholder.mItem_Serialized.setVisibility(View.VISIBLE);
            initVolleyCallback(position);
            getItemSerialNoFromServer(mItem_mastList.get(position).getITEM_NO() , mItem_mastList.get(position).getFROMLOCATION_ID());
        }else{
            Vholder.mItem_Serialized.setVisibility(View.GONE);
        }

        Vholder.mItem_Serialized.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Serials are counted against NEW_QTY, so the dialog only opens once a new
                // quantity is entered; openAddSerialDialog parses it with Integer.parseInt, so it
                // must be a whole number.
                if(mItem_mastList.get(Vholder.getAdapterPosition()).getNEW_QTY().isEmpty()){
                    Toast toast=Toast.makeText(mActivity,"New Stock should not empty",Toast.LENGTH_SHORT);
                    View view =toast.getView();
                    view.setBackgroundResource(R.color.jalnevo_app_color);
                    TextView text =(TextView) view.findViewById(android.R.id.message);
                    text.setPadding(10,5,10,5);
                    text.setTextColor(Color.RED);
                    toast.setGravity(Gravity.CENTER,0,0);
                    toast.show();
                }else{
                    openAddSerialDialog(Vholder.getAdapterPosition() , mItem_mastList.get(Vholder.getAdapterPosition()));
                }
            }
        });

        /*This functionality for location selection.*/
        Vholder.mLocationTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The location dialog edits the item at the row's current adapter position.
                openLocationDialog(Vholder.getAdapterPosition(),mItem_mastList.get(Vholder.getAdapterPosition()).getITEM_NO());
            }
        });
    }

    /* methods are used for item serial no table update*/
    private void getItemSerialNoFromServer(String item_no, String location_id){
        // Item number and location are URI-encoded. The log line masks the userPassword query
        // value. The reply is routed by the GET_ITEM_SERIAL_NO request type.
        String url = Constants.baseURL+"GetItemSrno?"+mInvMaster.userDEtails(mContext)+"&itemNo="+ Uri.encode(item_no) +"&locationId="+Uri.encode(location_id);
        CallingFor= "GET_ITEM_SERIAL_NO";
        Log.i(Tag,"Calling For : "+CallingFor+" URL is : "+url.replaceAll("userPassword=[^&]*", "userPassword=****"));
        mVolleyService.getDataVolley(CallingFor,CallingFor,url);
    }

    @Override
    public int getItemCount() {
        return mItem_mastList.size();
    }

    private void addLocationToSpinner(final Spinner locationSpinner, int position) {
        // Reloads all bins from the local table each time the dialog opens; if none exist no
        // adapter is set, the loop is skipped and selection falls back to index 0.
        Bin_List= mInvMaster.getAllLocation("Select * from TGIN_BIN_MAST");
        if(Bin_List.size()>0){
            binSpinnerAdapter=new BinSpinnerAdapter(mContext,Bin_List);
            locationSpinner.setAdapter(binSpinnerAdapter);
        }

        // Finds the index of the item's current bin; with no match the spinner starts at index 0,
        // and with duplicate bin ids the last match wins.
        int count=0;
        for(int i=0;i<Bin_List.size();i++){
            if(Bin_List.get(i).getBIN_ID().equals(mItem_mastList.get(position).getFROMLOCATION_ID())){
                count=i;
            }
        }
        final int finalCount=count;
        // Selection is posted to the spinner's message queue rather than set immediately, so it
        // runs after the adapter just attached has been processed.
        locationSpinner.post(new Runnable() {
            @Override
            public void run() {
                locationSpinner.setSelection(finalCount);
            }
        });
    }

    /**
     * Holds the row's views and the watcher on the new stock field; row clicks are registered but
     * do nothing.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public TextView mtxtItemNo,mLocationTxt,mtxtItemPriceDiff;
        public TextView mtxtItemDesc,mtxtStatus,mItemImgTxt;
        /**
         * UOM and cost are EditText fields in the layout even though the adapter only sets their
         * text.
         */
        public EditText mItemUOM,mNew_stock,mCurrent_Cost;
        public TextView mCurrent_stock;
        public ImageView mItemImg,mItem_Serialized,mItemNew,mItemStatus;
        public NewStockEditTextListener newStockEditTextListener;

        public ViewHolder(View itemView, NewStockEditTextListener newStockEditTextListener) {
            super(itemView);
            itemView.setOnClickListener(this);

            mtxtItemNo=(TextView)itemView.findViewById(R.id.txtItemNo);
            mtxtItemDesc=(TextView)itemView.findViewById(R.id.txtItemDesc);
            mtxtItemPriceDiff=(TextView)itemView.findViewById(R.id.txtItemPriceDiff);
            mtxtStatus=(TextView)itemView.findViewById(R.id.txtItemStatus);
            mItemImg=(ImageView) itemView.findViewById(R.id.item_image);
            mItemImgTxt=(TextView)itemView.findViewById(R.id.imgTxt);
            mLocationTxt=(TextView)itemView.findViewById(R.id.item_location);
            mCurrent_stock=(TextView)itemView.findViewById(R.id.tv_current_stock);
            mNew_stock=(EditText) itemView.findViewById(R.id.edit_new_stock);
            mItemUOM=(EditText)itemView.findViewById(R.id.edit_item_uom);
            mCurrent_Cost= (EditText)itemView.findViewById(R.id.edit_item_cost);

            mItem_Serialized=(ImageView)itemView.findViewById(R.id.item_serialized);
            mItemNew=(ImageView)itemView.findViewById(R.id.item_new);
            mItemStatus=(ImageView)itemView.findViewById(R.id.item_status);

            this.newStockEditTextListener = newStockEditTextListener;
            mNew_stock.addTextChangedListener(newStockEditTextListener);
        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * TextWatcher that turns edits in a row's new stock field into model updates; position and
     * priceDiffTV must be set by onBindViewHolder before the field's text changes.
     */
    private class NewStockEditTextListener implements TextWatcher {

        private int position;
        private TextView priceDiffTV;
        public void updatePosition(int position) { this.position = position; }

        public void setTextView(TextView view) {
            this.priceDiffTV = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Acts when the text is non-empty or the item already had a non-empty NEW_QTY, so
            // clearing a filled field stores "" while binding an empty field to an empty item does
            // nothing.
            if (s.length() != 0 || (mItem_mastList.get(position).getNEW_QTY() != null && !mItem_mastList.get(position).getNEW_QTY().isEmpty())) {
                mItem_mastList.get(position).setNEW_QTY(s.toString());
                 // Only items whose ITEM_STATUS is null, empty, "B" or "I" are saved to the temp
                 // store; SR_NO must parse as an int.
                 if (mItem_mastList.get(position).getITEM_STATUS() == null || mItem_mastList.get(position).getITEM_STATUS().isEmpty() || mItem_mastList.get(position).getITEM_STATUS().equals("B") || mItem_mastList.get(position).getITEM_STATUS().equals("I")) {
                    mInvMaster.AddUpdateItemToTemp(mItem_mastList.get(position), Integer.parseInt(mItem_mastList.get(position).getSR_NO()));
                    // Price difference is recomputed only for non-empty input with a known current
                    // quantity; ITEM_AVG_COST and the typed value must parse as doubles, otherwise
                    // parseDouble throws.
                    if (s.length() != 0 && (mItem_mastList.get(position).getCURRENT_QTY() != null) && !mItem_mastList.get(position).getCURRENT_QTY().isEmpty() && (mItem_mastList.get(position).getNEW_QTY() != null)) {
                        double priceDiff = mInvMaster.getItemPriceDiff(Double.parseDouble(mItem_mastList.get(position).getITEM_AVG_COST()), Double.parseDouble(mItem_mastList.get(position).getCURRENT_QTY()), Double.parseDouble(mItem_mastList.get(position).getNEW_QTY()));
                        mItem_mastList.get(position).setItemPriceDiff(priceDiff);
                        priceDiffTV.setText(currencyMangement.getCurrencySymbol() + " " + mInvMaster.FormmatedDoubleVal(mItem_mastList.get(position).getItemPriceDiff()));
                        Log.i(Tag, "Item Price Diff is : " + priceDiff);
                    }
                     }
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /*
     *    Init callback initialization
     * */
    private void initVolleyCallback(final int adapterPosition){
        // Each call builds a new callback capturing adapterPosition, so the reply updates the row
        // that was current when the request was made.
        mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, final JSONObject response) {
                // Replies are handled off the UI thread via AsyncTask's executor; Call_Service
                // must post any view or adapter change back with runOnUiThread.
                AsyncTask.execute(new Runnable() {
                    public void run() {
                        Call_Service(response.toString() , requestType,adapterPosition);
                    }
                });
            }

            @Override
            public void notifyError(String requestType, final VolleyError error) {
                AsyncTask.execute(new Runnable() {
                    public void run() {
                        // Failures are passed on as the literal string "Error", which Call_Service
                        // checks before parsing.
                        Call_Service("Error",requestType,adapterPosition);
                    }
                });

            }

        };

        mVolleyService = new VolleyService(mResultCallback, mContext);
    }

    /**
     * Routes a reply by request type: GET_STOCK_ONHAND refreshes one item's stock, cost and
     * status. GET_ITEM_SERIAL_NO stores server serials locally, and other types are ignored.
     */
    private void Call_Service(String result,String callingFor,final int position){
        if(callingFor.equals("GET_STOCK_ONHAND")){
            if(!result.equals("Error")){
                Type type = new TypeToken<List<StockOnhandRes>>() {}.getType();
                    // A JSON array parses to an ArrayList and is treated as data; any other shape
                    // is treated as an API result message and only logged.
                    if((GsonHelper.convertFromJSON_TO_List(result,type)).getClass().getSimpleName().equalsIgnoreCase("ArrayList")){
                        List<StockOnhandRes> stockOnhandResList=GsonHelper.convertFromJSON_TO_List(result,type);
                        if(stockOnhandResList != null){
                            // Every returned row is applied to the same item, so with several rows
                            // the last one posted decides the stock and cost shown.
                            for(final StockOnhandRes stockOnhandRes : stockOnhandResList){
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mItem_mastList.get(position).setCURRENT_QTY(stockOnhandRes.getSTOCK_ON_HAND());
                                        mItem_mastList.get(position).setCURRENT_VALUE(stockOnhandRes.getITEM_AVG_COST());
                                        // The refreshed stock clears the typed new quantity, which
                                        // is then saved to the temp store before the list is
                                        // redrawn.
                                        mItem_mastList.get(position).setNEW_QTY("");

                                        /*clear the status tag of the item once its stock has been refreshed*/
                                        if("1".equalsIgnoreCase(mItem_mastList.get(position).getSTATUS())) {
                                            mItem_mastList.get(position).setSTATUS(null);
                                            mItem_mastList.get(position).setSTATUS_DETAIL(null);
                                        }
                                        mItem_mastList.get(position).setNEW_QTY("");
                                        mInvMaster.AddUpdateItemToTemp(mItem_mastList.get(position) , Integer.parseInt(mItem_mastList.get(position).getSR_NO()));
                                        notifyDataSetChanged();
                                            // A successful refresh closes the location dialog if
                                            // it is still open; on error or a non-list reply it
                                            // stays open.
                                            if((location_dialog != null) && (location_dialog.isShowing())) {
                                                location_dialog.dismiss();
                                            }
                                    }
                                });
                            }
                        }

                    }else{
                        DisplayApiResponse(result ,type);
                    }
               }else{
                Log.i(Tag,"Some Error : "+result);
            }
        }
        else if(callingFor.equals("GET_ITEM_SERIAL_NO")){
            if(!result.equals("Error")){
                Type type = new TypeToken<List<TGIN_ITEM_SERIAL>>() {}.getType();
                if((GsonHelper.convertFromJSON_TO_List(result,type)).getClass().getSimpleName().equalsIgnoreCase("ArrayList")){
                    List<TGIN_ITEM_SERIAL> tgin_item_serials=GsonHelper.convertFromJSON_TO_List(result,type);
                        if(tgin_item_serials != null){

                            for(TGIN_ITEM_SERIAL tgin_item_serial : tgin_item_serials){
                                // Server serials are tied to the row's location and SR_NO and
                                // marked with SERIAL_FROM "I", while serials typed in the dialog
                                // use "L".
                                tgin_item_serial.setLOCATION_ID(mItem_mastList.get(position).getFROMLOCATION_ID());
                                tgin_item_serial.setITEM_SR_NO(mItem_mastList.get(position).getSR_NO());
                                tgin_item_serial.setSERIAL_FROM("I");
                                // Stored with -1 rather than a list position, the same argument
                                // the dialog's ADD path uses.
                                mInvMaster.AddSerialNoInTable(tgin_item_serial , -1);

                            }
                        }
                }else{
                    DisplayApiResponse(result ,type);
                }
            }else{
                Log.i(Tag,"Some Error : "+result);
            }
        }
    }

    /**
     * Re-parses the raw reply into a REST_APIResult only to log its message; nothing is shown to
     * the user.
     */
    private void DisplayApiResponse(String result ,Type type) {
        REST_APIResult rest_apiResult=GsonHelper.convertFromJSON_TO_List(result,type);
        Log.i(Tag,"Rest API response : "+rest_apiResult.getRESULT().getMESSAGE());
    }

    /* Serial no add and update functionalities started form here
     */
    public void updateSerialNoET(String serialNo , int selectedPos) {
        // Acts only once a serial dialog has been built; it puts the chosen serial in the input
        // and switches the button to UPDATE mode for selectedPos.
        if(addSerial_dialog != null){
            this.serialNo.setText(serialNo);
            mBtn_add_item_serial.setText("UPDATE");
            this.selectedSerialPos=selectedPos;
        }
    }

    public void getCurrentStock(String itemNo , String Location_id) {
        // Same URL and masking scheme as the serial request; the reply is handled under
        // GET_STOCK_ONHAND.
        String url= Constants.baseURL+"GetStockOnHand?"+mInvMaster.userDEtails(mContext)+"&itemNo="+ Uri.encode(itemNo) +"&locationId="+Uri.encode(Location_id);
        CallingFor= "GET_STOCK_ONHAND";
        Log.i(Tag,"Calling For : "+CallingFor+" URL is : "+url.replaceAll("userPassword=[^&]*", "userPassword=****"));
        mVolleyService.getDataVolley(CallingFor,CallingFor,url);
    }

    public void updateSerialMssageTxt(String serial_msg) {
        // An empty message hides the remaining-serials label; any other text is shown in it.
        if(addSerial_dialog != null){
            if(serial_msg.isEmpty()){
                serial_remain.setVisibility(View.GONE);
            }else{
                serial_remain.setVisibility(View.VISIBLE);
                serial_remain.setText(serial_msg);
            }
        }
    }

    private void openAddSerialDialog(int position , TGMA_ITEM_MAST item_mast) {
        // A new dialog is built on each open, and the fields it sets are what updateSerialNoET and
        // updateSerialMssageTxt act on.
        addSerial_dialog=new Dialog(mContext);
        addSerial_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        addSerial_dialog.setContentView(R.layout.add_item_serialno_layout);
        addSerial_dialog.show();

        serialNo=(EditText)addSerial_dialog.findViewById(R.id.edit_item_serial_no);
        mBtn_add_item_serial=(Button)addSerial_dialog.findViewById(R.id.btn_add_itemSerial);
        Button mBtn_save_itemSerial=(Button)addSerial_dialog.findViewById(R.id.btn_save_itemSerial);
        TextView mItemDesc=(TextView)addSerial_dialog.findViewById(R.id.item_desc);
        LinearLayout add_item_layout=(LinearLayout)addSerial_dialog.findViewById(R.id.add_item_no_layout);

        mItemDesc.setText(item_mast.getITEM_DESC()+"  (Serial No.)");

        ImageView image_close=(ImageView)addSerial_dialog.findViewById(R.id.image_close);
        image_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if(addSerial_dialog.isShowing()){
                   addSerial_dialog.dismiss();
               }
            }
        });

        // Save only closes the dialog; serials are already written to the table as each one is
        // added or updated.
        mBtn_save_itemSerial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(addSerial_dialog.isShowing()){
                    addSerial_dialog.dismiss();
                }
            }
        });


        itemSerialList=mInvMaster.getSerialNoByItemNo(item_mast.getSR_NO() , item_mast.getITEM_NO(), item_mast.getFROMLOCATION_ID());
        // Remaining count is the new quantity minus serials already stored for this item and
        // location. With NEW_QTY 5 and 3 serials it asks for 2 more; with NEW_QTY 2 and 3 serials
        // it is -1 and asks the user to pick 1 to remove.
        int item_trackQty=Integer.parseInt(item_mast.getNEW_QTY())-itemSerialList.size();
        serial_remain=(TextView)addSerial_dialog.findViewById(R.id.item_ser_remain);
        // Zero remaining locks the input and add button because every unit already has a serial.
        if(item_trackQty == 0){
            serial_remain.setVisibility(View.GONE);
            ButtonDisable(mBtn_add_item_serial);
            EditTextDisable(serialNo);

        }else {
            if(item_trackQty < 0){
                mBtn_add_item_serial.setVisibility(View.GONE);
                serialNo.setVisibility(View.GONE);
                add_item_layout.setVisibility(View.GONE);
                serial_remain.setText("Please select " + Math.abs(item_trackQty) + " item serial number from below to eliminate item from stock.");
            }else{
                add_item_layout.setVisibility(View.VISIBLE);
                serial_remain.setText("Add " + item_trackQty + " more serial number");
            }
        }

        // Reset here so the check below always builds a new adapter for this dialog's list; with
        // no stored serials the adapter is first created by the add button.
        itemSerial_rvAdapter=null;
        RecyclerView mInv_ItemSerialRecyclerView = (RecyclerView)addSerial_dialog.findViewById(R.id.inv_item_serial_RV);
        GridLayoutManager grdLayoutMgr=new GridLayoutManager(mContext,3);
        mInv_ItemSerialRecyclerView.setLayoutManager(grdLayoutMgr);

        if(itemSerialList.size() > 0) {
            if(itemSerial_rvAdapter == null) {
                if(item_trackQty < 0) {
                    // The last flag is true only when serials exceed the new quantity; the count
                    // passed is how many serials are still to be added or removed.
                    itemSerial_rvAdapter = new ItemSerial_RVAdapter(mContext, itemSerialList,mInvMaster, Math.abs(item_trackQty),this, true);
                }else{
                    itemSerial_rvAdapter = new ItemSerial_RVAdapter(mContext, itemSerialList,mInvMaster, Math.abs(item_trackQty),this, false);
                }
                mInv_ItemSerialRecyclerView.setAdapter(itemSerial_rvAdapter);
            }else{
                itemSerial_rvAdapter.notifyDataSetChanged();
            }
        }


        mBtn_add_item_serial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // UPDATE , ADD
                if(!serialNo.getText().toString().isEmpty()) {

                    TGIN_ITEM_SERIAL tgin_item_serial = new TGIN_ITEM_SERIAL();
                    tgin_item_serial.setITEM_SR_NO(item_mast.getSR_NO());
                    tgin_item_serial.setITEM_NO(item_mast.getITEM_NO());
                    tgin_item_serial.setLOCATION_ID(item_mast.getFROMLOCATION_ID());
                    tgin_item_serial.setITEM_SER_NO(serialNo.getText().toString());
                    tgin_item_serial.setSERIAL_FROM("L");
                    tgin_item_serial.setSTATUS("I");

                    // In UPDATE mode the serial at selectedSerialPos is replaced in both the table
                    // and the list, and the button returns to ADD.
                    if(mBtn_add_item_serial.getText().toString().equalsIgnoreCase("UPDATE")){
                        mInvMaster.AddSerialNoInTable(tgin_item_serial,selectedSerialPos);
                        itemSerialList.set(selectedSerialPos,tgin_item_serial);
                        serialNo.setText("");
                        mBtn_add_item_serial.setText("ADD");
                        itemSerial_rvAdapter.notifyDataSetChanged();
                    }else {

                        // Duplicate serials are rejected through CheckItemSerialExist before
                        // anything is stored.
                        if (!mInvMaster.CheckItemSerialExist(tgin_item_serial)) {
                            mInvMaster.AddSerialNoInTable(tgin_item_serial, -1);
                            itemSerialList.add(tgin_item_serial);
                            // Count is recomputed from the grown list. With NEW_QTY 3 and 2
                            // serials, one more add gives 0, which locks the input.
                            int count = Integer.parseInt(item_mast.getNEW_QTY()) - itemSerialList.size();
                            serial_remain.setText("Add " + count + " more serial number");
                            serialNo.setText("");
                            if (count == 0) {
                                serial_remain.setVisibility(View.GONE);
                                ButtonDisable(mBtn_add_item_serial);
                                EditTextDisable(serialNo);
                            }else if (count < 0) {
                                mBtn_add_item_serial.setVisibility(View.GONE);
                                serialNo.setVisibility(View.GONE);
                                serial_remain.setText("Please select " + Math.abs(count) + " serial number from below to eliminate from stock.");
                            } else {
                                serial_remain.setText("Add " + count + " more serial number");
                            }
                            if (itemSerial_rvAdapter == null) {

                                itemSerial_rvAdapter = new ItemSerial_RVAdapter(mContext, itemSerialList, mInvMaster, Math.abs(count), InvQty_Adjust_Item_RVAdapter.this, false);

                                mInv_ItemSerialRecyclerView.setAdapter(itemSerial_rvAdapter);
                            } else {
                                itemSerial_rvAdapter.notifyDataSetChanged();
                            }
                        } else {
                            ShowCustomToast("Serial No. already added please try another");
                        }

                    }
                }else {
                    ShowCustomToast("Serial No. should not be blank");
                }
            }
        });
    }

    /* Shows a custom styled toast message
     */
    private void ShowCustomToast(String message) {
        // Same styled toast as the empty-quantity warning, but with white text.
        Toast toast=Toast.makeText(mActivity, message ,Toast.LENGTH_SHORT);
        View view =toast.getView();
        view.setBackgroundResource(R.color.jalnevo_app_color);
        TextView text =(TextView) view.findViewById(android.R.id.message);
        text.setTextColor(Color.WHITE);
        text.setPadding(10,5,10,5);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();

    }

    private void EditTextDisable(EditText serialNo) {
        serialNo.setEnabled(false);
        // Disabled styling uses Context.getDrawable, available from API 21 (Lollipop); older
        // devices only get the disabled state.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            serialNo.setBackground(mContext.getDrawable(R.drawable.edit_text_back_diable));
        }
    }

    private void ButtonEnable(Button btn) {
        btn.setEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            btn.setBackground(mContext.getDrawable(R.color.disable_button));
        }
    }

    /**
     * The background change needs API 23 (M) here; below that only the enabled flag changes.
     */
    private void ButtonDisable(Button btn) {
        btn.setEnabled(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            btn.setBackground(mContext.getDrawable(R.color.disable_button));
        }
    }

    /*
     *   Here we have create item location selection dialog to select its bin location.
     * */
    private void openLocationDialog(final int pos,final String item_no) {
        // The dialog is kept in location_dialog so a successful stock refresh can dismiss it.
        location_dialog=new Dialog(mContext);
        location_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        location_dialog.setContentView(R.layout.layout_truck_spinner);
        location_dialog.show();

        Button save_btn=(Button)location_dialog.findViewById(R.id.save_truck);
        TextView title=(TextView)location_dialog.findViewById(R.id.popup_title);
        title.setText("BIN LOCATION");

        ImageView close_iv=(ImageView)location_dialog.findViewById(R.id.image_close);
        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(location_dialog.isShowing()){
                    location_dialog.dismiss();
                }
            }
        });

        final Spinner truckSpinner=(Spinner)location_dialog.findViewById(R.id.spinner_truck);
        // Fills the spinner with all bins and preselects the item's current one.
        addLocationToSpinner(truckSpinner,pos);

        save_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both FROMLOCATION_ID and BIN_ID take the selected bin id; the row label only
                // changes when the list is redrawn.
                mItem_mastList.get(pos).setFROMLOCATION_ID(((TGIN_BIN_MAST)truckSpinner.getSelectedItem()).getBIN_ID());
                mItem_mastList.get(pos).setBIN_ID(((TGIN_BIN_MAST)truckSpinner.getSelectedItem()).getBIN_ID());

                /* current item stock on hand is fetched only when the item status is defined and
                * the item is not a new ("I") item*/
                if((mItem_mastList.get(pos).getITEM_STATUS() != null) && (!mItem_mastList.get(pos).getITEM_STATUS().equals("I"))) {
                    initVolleyCallback(pos);
                    getCurrentStock(item_no , ((TGIN_BIN_MAST)truckSpinner.getSelectedItem()).getBIN_ID());
                }
            }
        });
    }
    /* Location code iss end here
     */
}
