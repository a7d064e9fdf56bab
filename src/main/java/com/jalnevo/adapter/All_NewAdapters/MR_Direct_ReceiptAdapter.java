/*
 * Binds a list of item-master records to editable receipt rows showing item number, description,
 * image or initials, unit, price, quantity, line amount, bin location and status icons. Each row
 * has two TextWatchers that write edited price and quantity back into its list item, save the item
 * through InvMaster and refresh the amount text. Serialized rows with no ITEM_STATUS start a
 * Volley request, and its callback stores the serial numbers returned by the server through
 * InvMaster. Tapping the serial icon opens a dialog to add, replace or choose serials against the
 * entered quantity. Tapping the location opens a bin spinner dialog that changes the item's
 * FROMLOCATION_ID and rebinds every row.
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
import com.jalnevo.R;
import com.jalnevo.constants.Constants;
import com.jalnevo.constants.CurrencyMangement;
import com.jalnevo.customclass.InvMaster;
import com.jalnevo.modal.Table_models.Inventory_Related.TGIN_BIN_MAST;
import com.jalnevo.modal.Table_models.Inventory_Related.TGIN_ITEM_SERIAL;
import com.jalnevo.modal.Table_models.Items_Related.TGMA_ITEM_MAST;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MR_Direct_ReceiptAdapter extends RecyclerView.Adapter<MR_Direct_ReceiptAdapter.ViewHolder> {

    private String Tag = "InvQty_Adjust_RVAdapter";
    private Context mContext;
    private Activity mActivity;
    private List<TGMA_ITEM_MAST> mItem_mastList;
    /**
     * Reloaded from TGIN_BIN_MAST each time the location dialog opens, and the spinner's selection
     * index points into it.
     */
    private ArrayList<TGIN_BIN_MAST> Bin_List;
    private InvMaster mInvMaster;
    private SharedPreferences preferenceShare;
    private CurrencyMangement currencyMangement;

    /**
     * The views of the most recently opened serial dialog are kept in fields so that
     * updateSerialNoET and updateSerialMssageTxt can reach them later; they stay null until the
     * first serial dialog is built.
     */
    private Dialog addSerial_dialog,location_dialog;
    private ItemSerial_RVAdapter itemSerial_rvAdapter;
    private List<TGIN_ITEM_SERIAL> itemSerialList;

    /**
     * Index into itemSerialList of the serial being edited; it is read only when the add button's
     * text is UPDATE.
     */
    private int selectedSerialPos;
    private Button mBtn_add_item_serial;
    private EditText serialNo;
    private TextView serial_remain;
    private BinSpinnerAdapter binSpinnerAdapter;

    public MR_Direct_ReceiptAdapter(Context mContext, Activity mActivity, List<TGMA_ITEM_MAST> mItem_mastList, SharedPreferences preferenceShare, InvMaster mInvMaster) {
        this.mContext = mContext;
        this.mActivity = mActivity;
        // The list is stored by reference, so the watchers' edits change the caller's item objects
        // directly.
        this.mItem_mastList = mItem_mastList;
        currencyMangement = new CurrencyMangement();
        this.preferenceShare = preferenceShare;
        this.mInvMaster = mInvMaster;
    }

    @Override
    public MR_Direct_ReceiptAdapter.ViewHolder onCreateViewHolder(ViewGroup itemView, int viewType) {
        View listItem = LayoutInflater.from(mContext).inflate(R.layout.direct_receipt_item, itemView, false);
        // Each holder gets its own pair of watchers, which stay attached for the holder's lifetime
        // and are pointed at a new row on every bind.
        return new MR_Direct_ReceiptAdapter.ViewHolder(listItem, new ItemQtyEditTextListener(),new ItemPriceEditTextListener());
    }

    @Override
    public void onBindViewHolder(final MR_Direct_ReceiptAdapter.ViewHolder Vholder, int position) {

        // Long text is cut to 20 characters plus "...", so a 25-character description displays as
        // 23 characters.
        if(mItem_mastList.get(position).getITEM_DESC().length() > 20) {
            Vholder.mtxtItemDesc.setText(mItem_mastList.get(position).getITEM_DESC().substring(0, 20) + "...");
        }else {
            Vholder.mtxtItemDesc.setText(mItem_mastList.get(position).getITEM_DESC());
        }

        if(mItem_mastList.get(position).getITEM_NO().length() > 20){
            Vholder.mtxtItemNo.setText(mItem_mastList.get(position).getITEM_NO().substring(0, 20) + "...");
        }else {
            Vholder.mtxtItemNo.setText(mItem_mastList.get(position).getITEM_NO());
        }

        // A non-empty image name loads the picture; otherwise a text placeholder replaces it, and
        // both views are toggled because recycled rows may hold the other state.
        if(mItem_mastList.get(position).getITEM_IMAGE() != null && !mItem_mastList.get(position).getITEM_IMAGE().isEmpty()) {

           Vholder.mItemImgTxt.setVisibility(View.GONE);
           Vholder.mItemImg.setVisibility(View.VISIBLE);

            // Spaces in the file name are encoded before joining it to the base URL, so "a b.png"
            // becomes "a%20b.png".
            PicassoTrustAll.getInstance(mContext)
                    .load(Constants.ItemImageBaseURL + mItem_mastList.get(position).getITEM_IMAGE().replaceAll(" ", "%20"))
                    .into(Vholder.mItemImg);

        }else {

          Vholder.mItemImg.setVisibility(View.GONE);
          Vholder.mItemImgTxt.setVisibility(View.VISIBLE);

          // The placeholder shows up to the first two characters, with Math.min keeping short
          // names in range: "Bolt" gives "Bo" and "X" gives "X".
          Vholder.mItemImgTxt.setText(mItem_mastList.get(position).getITEM_DESC().substring(0, Math.min(2, mItem_mastList.get(position).getITEM_DESC().length())));

        }

        Vholder.mItemUOM.setText(mInvMaster.getItemUOMValue(mItem_mastList.get(position).getUOM_ID()).getUOM_DESC());

        //SetPrice
        double price = 0.0;
        // With no NEW_VALUE the price shown is the formatted value of 0.0.
        if (mItem_mastList.get(position).getNEW_VALUE() != null && !mItem_mastList.get(position).getNEW_VALUE().isEmpty()) {
            price = Double.parseDouble(mItem_mastList.get(position).getNEW_VALUE());
        }
        // The watchers must be pointed at this row before the setText calls below, because setText
        // fires them and they write into whichever position they hold.
        Vholder.itemPriceEditTextListener.updatePosition(Vholder.getAdapterPosition());
        Vholder.itemPriceEditTextListener.setTextView(Vholder.mtxtItemAmount);
        // This setText fires the price watcher, so the formatted price is written back into
        // NEW_VALUE and, for items with empty ITEM_STATUS, saved through AddUpdateItemToTemp
        // during binding.
        Vholder.mItem_Price.setText(mInvMaster.FormmatedDoubleVal(price));

        //SetQuantity
        Vholder.itemQtyEditTextListener.updatePosition(Vholder.getAdapterPosition());
        Vholder.itemQtyEditTextListener.setTextView(Vholder.mtxtItemAmount);
        // Setting the quantity also fires the quantity watcher, which stores the same text back
        // into NEW_QTY and recalculates the amount when both price and quantity are present.
        Vholder.mItem_Qty.setText(mItem_mastList.get(Vholder.getAdapterPosition()).getNEW_QTY());

        //Set Total Price
        Vholder.mtxtItemAmount.setText(currencyMangement.getCurrencySymbol() + " "+ mInvMaster.FormmatedDoubleVal(mItem_mastList.get(Vholder.getAdapterPosition()).getItemPriceDiff()));


        // The bin name is looked up from the item's FROMLOCATION_ID on every bind, so a changed
        // location shows after notifyDataSetChanged.
        String locationName = mInvMaster.getLocationById(mItem_mastList.get(Vholder.getAdapterPosition()).getFROMLOCATION_ID()).getBIN_NAME();
        Vholder.mLocationTxt.setText(locationName);

        //Setting status of item
        if(mItem_mastList.get(position).getSTATUS() != null) {
            String itemStatus = mItem_mastList.get(position).getSTATUS();
            // Only STATUS "1" (case-insensitive) shows STATUS_DETAIL and the status icon; a null
            // or any other value hides both.
            if (itemStatus.equalsIgnoreCase("1")) {
                Vholder.mtxtItemStatus.setVisibility(View.VISIBLE);
                Vholder.mtxtItemStatus.setText(mItem_mastList.get(position).getSTATUS_DETAIL());
                Vholder.mItemStatus.setVisibility(View.VISIBLE);

            } else {
                Vholder.mtxtItemStatus.setVisibility(View.GONE);
                Vholder.mItemStatus.setVisibility(View.GONE);
            }
        }else {
            Vholder.mtxtItemStatus.setVisibility(View.GONE);
            Vholder.mItemStatus.setVisibility(View.GONE);
        }

        // The status icon only rebuilds the Volley callback bound to this row; it sends no request
        // itself.
        Vholder.mItemStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initVolleyCallback(Vholder.getAdapterPosition());
            }
        });

        // All three views are reset before the branches below because holders are recycled and may
        // still show another row's icons.
        Vholder.mItem_Serialized.setVisibility(View.GONE);
        Vholder.mItemNew.setVisibility(View.GONE);
        Vholder.mtxtItemAmount.setVisibility(View.VISIBLE);
        // Serials are fetched only for items with empty ITEM_STATUS and SERIALIZED "Y", and
        // initVolleyCallback must run first because the request goes through the mVolleyService it
        // creates.
        if(mItem_mastList.get(position).getITEM_STATUS() == null || mItem_mastList.get(position).getITEM_STATUS().isEmpty()) {

            if ("Y".equals(mItem_mastList.get(position).getSERIALIZED())) {
                Vholder.mItem_Serialized.setVisibility(View.VISIBLE);
                initVolleyCallback(position);
                //Download Serial No List from server if exist
                getItemSerialNoFromServer(mItem_mastList.get(position).getITEM_NO(),mItem_mastList.get(position).getFROMLOCATION_ID());
            }

        }else {
            // ITEM_STATUS "I" marks the row with the new icon and hides the amount; INVISIBLE
            // keeps its layout space.
            if(mItem_mastList.get(position).getITEM_STATUS().equalsIgnoreCase("I")){
                Vholder.mItemNew.setVisibility(View.VISIBLE);
                Vholder.mtxtItemAmount.setVisibility(View.INVISIBLE);
            }
        }

        Vholder.mItem_Serialized.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog parses NEW_QTY as an integer to count the serials still needed, so an
                // empty quantity is stopped here with a toast.
                if(mItem_mastList.get(Vholder.getAdapterPosition()).getNEW_QTY().isEmpty()){
                    Toast toast = Toast.makeText(mActivity, "New Stock should not empty" ,Toast.LENGTH_SHORT);
                    View v = toast.getView();
                    v.setBackgroundResource(R.color.jalnevo_app_color);
                    TextView text = v.findViewById(android.R.id.message);
                    text.setPadding(10,5,10,5);
                    text.setTextColor(Color.RED);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }else {
                    openAddSerialDialog(Vholder.getAdapterPosition(),mItem_mastList.get(Vholder.getAdapterPosition()));
                }

            }
        });

        Vholder.mLocationTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openLocationDialog(Vholder.getAdapterPosition(),mItem_mastList.get(Vholder.getAdapterPosition()).getITEM_NO());
            }
        });



    }

    /**
     * Sends a GET through the current mVolleyService, and setting CallingFor here makes the shared
     * callback route the reply to the serial branch of Call_Service.
     */
    private void getItemSerialNoFromServer(String iTEM_NO, String fROMLOCATION_ID) {

        String url = Constants.baseURL + "GetItemSrno?" + mInvMaster.userDEtails(mContext) + "&itemNo="+Uri.encode(iTEM_NO)+"&locationId="+Uri.encode(fROMLOCATION_ID);
        CallingFor = "GET_ITEM_SERIAL_NO";
        // The user password query value is masked before logging, so "userPassword=abc&itemNo=5"
        // is logged as "userPassword=****&itemNo=5".
        Log.i(Tag,"Calling For : "+CallingFor +" URL is : "+url.replaceAll("userPassword=[^&]*", "userPassword=****"));

        mVolleyService.getDataVolley("GET_CALL", CallingFor, url);

    }

    @Override
    public int getItemCount() {
        return mItem_mastList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public TextView mtxtItemNo,mtxtItemDesc,mtxtItemAmount,mtxtItemStatus,mItemImgTxt,mLocationTxt;
        public ImageView mItemImg,mItem_Serialized,mItemNew,mItemStatus;
        public EditText mItem_Qty,mItemUOM,mItem_Price;

        public ItemQtyEditTextListener itemQtyEditTextListener;
        public ItemPriceEditTextListener itemPriceEditTextListener;


        public ViewHolder(View itemView, ItemQtyEditTextListener itemQtyEditTextListener, ItemPriceEditTextListener itemPriceEditTextListener) {
            super(itemView);

            itemView.setOnClickListener(this);

            mtxtItemNo = (TextView) itemView.findViewById(R.id.txtItemNo);
            mtxtItemDesc = (TextView) itemView.findViewById(R.id.txtItemDesc);
            mtxtItemAmount = (TextView) itemView.findViewById(R.id.txtItemAmount);
            mtxtItemStatus = (TextView) itemView.findViewById(R.id.txtItemStatus);
            mItemImg = (ImageView) itemView.findViewById(R.id.item_image);
            mItemImgTxt = (TextView) itemView.findViewById(R.id.imgTxt);
            mLocationTxt = (TextView) itemView.findViewById(R.id.item_location);
            mItem_Qty = (EditText) itemView.findViewById(R.id.edit_item_qty);
            mItemUOM = (EditText) itemView.findViewById(R.id.edit_item_uom);
            mItem_Price = (EditText) itemView.findViewById(R.id.edit_item_price);
            mItem_Serialized = (ImageView) itemView.findViewById(R.id.item_serialized);
            mItemNew = (ImageView) itemView.findViewById(R.id.item_new);
            mItemStatus = (ImageView) itemView.findViewById(R.id.item_status);

            this.itemPriceEditTextListener = itemPriceEditTextListener;
            mItem_Price.addTextChangedListener(itemPriceEditTextListener);

            this.itemQtyEditTextListener = itemQtyEditTextListener;
            mItem_Qty.addTextChangedListener(itemQtyEditTextListener);

        }

        @Override
        public void onClick(View view) {

        }


    }

    private void addLocationToSpinner(final Spinner spinner, int adapterPosition) {
        Bin_List = mInvMaster.getAllLocation("Select * from TGIN_BIN_MAST");
        // The spinner adapter is set only when the table has rows; with an empty list the loop
        // below is skipped and the selection index stays 0.
        if (Bin_List.size() > 0) {
            binSpinnerAdapter = new BinSpinnerAdapter(mContext, Bin_List);
            spinner.setAdapter(binSpinnerAdapter);
        }

        // Finds the bin matching the item's current location; if several match the last one wins,
        // and if none match the first bin is preselected.
        int index = 0;
        for (int i = 0; i < Bin_List.size(); i++) {
            if (Bin_List.get(i).getBIN_ID().equals(mItem_mastList.get(adapterPosition).getFROMLOCATION_ID())) {
                index = i;
            }
        }

        final int finalCount = index;
        // The selection is posted to run after the spinner has taken its adapter, so the
        // preselected bin is applied once the view is ready.
        spinner.post(new Runnable() {
            @Override
            public void run() {
                spinner.setSelection(finalCount);
            }
        });
    }

    /**
     * CallingFor is read when a response arrives, not when the request was sent, so it holds
     * whatever the latest request set.
     */
    private String CallingFor;
    VolleyService mVolleyService;
    IResult mResultCallback = null;

    /**
     * Builds a new callback that captures adapterPosition and replaces both mResultCallback and
     * mVolleyService. A request sent right afterwards therefore reports back with that row's
     * position.
     */
    private void initVolleyCallback(final int adapterPosition) {

        mResultCallback = new IResult() {
            @Override
            public void notifySuccess( final String requestType, final JSONObject response) {
                // Parsing and the database writes in Call_Service run on a background thread
                // through AsyncTask.execute, not on the UI thread.
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        Call_Service(response.toString(), CallingFor,adapterPosition);
                    }
                });

            }

            @Override
            public void notifyError(String requestType, final VolleyError error) {

                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Failures are passed on as the literal text "Error", which Call_Service
                        // only logs.
                        Call_Service("Error",CallingFor,adapterPosition);
                    }
                });

            }
        };

        mVolleyService = new VolleyService(mResultCallback, mContext);
    }

    private void Call_Service(String response,String callingFor,int adapterPosition) {
        // Only GET_ITEM_SERIAL_NO replies are handled; other CallingFor values are ignored.
        if(callingFor.equals("GET_ITEM_SERIAL_NO")){
            if(!(response.equals("Error"))){

                Type Serial_No_List = new TypeToken<List<TGIN_ITEM_SERIAL>>() {}.getType();
                // The reply is parsed once just to check the result's runtime class: an ArrayList
                // means a serial list, and anything else is treated as a REST_APIResult message.
                String list_type = GsonHelper.convertFromJSON_TO_List(response,Serial_No_List).getClass().getSimpleName();

                if(list_type.equalsIgnoreCase("ArrayList")){

                    List<TGIN_ITEM_SERIAL> itemList = GsonHelper.convertFromJSON_TO_List(response, Serial_No_List);
                    if (itemList != null) {
                        // Each server serial is stamped with the row's location and SR_NO and
                        // marked SERIAL_FROM "I" before being inserted with index -1, the same
                        // index the add-button path uses for new rows.
                        for(TGIN_ITEM_SERIAL item:itemList){
                             item.setLOCATION_ID(mItem_mastList.get(adapterPosition).getFROMLOCATION_ID());
                             item.setITEM_SR_NO(mItem_mastList.get(adapterPosition).getSR_NO());
                             item.setSERIAL_FROM("I");
                             mInvMaster.AddSerialNoInTable(item,-1);
                        }
                    }

                }else{
                    DisplayApiResponse(response,Serial_No_List);
                }

            }else {
                Log.i(Tag,"Some Error : "+response);
            }
        }
    }

    private void DisplayApiResponse(String response,Type type_model) {
        Object json_model_result = GsonHelper.convertFromJSON_TO_List(response, type_model);
        // Casts the parsed result to REST_APIResult and logs only its MESSAGE text.
        Log.i(Tag,"Rest API response : "+((REST_APIResult) json_model_result).getRESULT().getMESSAGE());
    }

    /**
     * Switches the open serial dialog into edit mode by loading the chosen serial and remembering
     * its index. The add button then replaces that entry instead of appending; nothing happens if
     * no dialog was ever built.
     */
    public void updateSerialNoET(String sr_no,int position){
        if(addSerial_dialog != null) {
            serialNo.setText(sr_no);
            mBtn_add_item_serial.setText("UPDATE");
            selectedSerialPos = position;
        }
    }

    /**
     * An empty message hides the remaining-count text, and any other message replaces it and shows
     * it.
     */
    public void updateSerialMssageTxt(String message){

        if(addSerial_dialog != null) {
            if (message.isEmpty()) {
                serial_remain.setVisibility(View.GONE);
            } else {
                serial_remain.setText(message);
                serial_remain.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * One instance per holder, and position must be updated on each bind before the EditText's
     * text is set.
     */
    private class ItemQtyEditTextListener implements TextWatcher {
        private int position;
        private TextView priceDiffTV;

        public void updatePosition(int position) {
            this.position = position;
        }

        public void setTextView(TextView textView){
            priceDiffTV = textView;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            // NEW_QTY is updated on every change, including clearing the field, but saving and
            // recalculating happen only for non-empty text.
            mItem_mastList.get(position).setNEW_QTY(s.toString());
            if(s.length() != 0) {

                if((mItem_mastList.get(position).getITEM_STATUS() == null || mItem_mastList.get(position).getITEM_STATUS().isEmpty())) {

                    // The amount comes from InvMaster.getItemAmount(price, qty) and is cached with
                    // setItemPriceDiff so later binds show it without recomputing.
                    if (mItem_mastList.get(position).getNEW_VALUE() != null && !mItem_mastList.get(position).getNEW_VALUE().isEmpty() && mItem_mastList.get(position).getNEW_QTY() != null && !mItem_mastList.get(position).getNEW_QTY().isEmpty()) {
                        // SR_NO is parsed as an int and passed as the key for saving the item
                        // through AddUpdateItemToTemp.
                        mInvMaster.AddUpdateItemToTemp(mItem_mastList.get(position), Integer.parseInt(mItem_mastList.get(position).getSR_NO()));

                        double price = mInvMaster.getItemAmount(Double.parseDouble(mItem_mastList.get(position).getNEW_VALUE()),Double.parseDouble(mItem_mastList.get(position).getNEW_QTY()));
                        mItem_mastList.get(position).setItemPriceDiff(price);
                        priceDiffTV.setText(currencyMangement.getCurrencySymbol() + " " + mInvMaster.FormmatedDoubleVal(mItem_mastList.get(position).getItemPriceDiff()));
                    }

                }

           }

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    /**
     * Mirrors the quantity watcher for the price field and shares the same row's amount TextView.
     */
    private class ItemPriceEditTextListener implements TextWatcher {

        private int position;
        private TextView priceDiffTV;

        public ItemPriceEditTextListener(){
        }

        public void updatePosition(int position) {
            this.position = position;
        }

        public void setTextView(TextView textView){
            priceDiffTV = textView;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            // A cleared price only shows a toast, and NEW_VALUE keeps its last non-empty value.
            if(s.length() != 0){

                mItem_mastList.get(position).setNEW_VALUE(s.toString());

                if(mItem_mastList.get(position).getITEM_STATUS() == null || mItem_mastList.get(position).getITEM_STATUS().isEmpty()) {

                    // Unlike the quantity watcher, the item is saved through AddUpdateItemToTemp
                    // before checking that a quantity exists; only the amount refresh needs both
                    // values.
                    mInvMaster.AddUpdateItemToTemp(mItem_mastList.get(position), Integer.parseInt(mItem_mastList.get(position).getSR_NO()));

                    if (mItem_mastList.get(position).getNEW_VALUE() != null && !mItem_mastList.get(position).getNEW_VALUE().isEmpty() && mItem_mastList.get(position).getNEW_QTY() != null && !mItem_mastList.get(position).getNEW_QTY().isEmpty()) {

                        double newPrice = mInvMaster.getItemAmount(Double.parseDouble(mItem_mastList.get(position).getNEW_VALUE()), Double.parseDouble(mItem_mastList.get(position).getNEW_QTY()));
                        mItem_mastList.get(position).setItemPriceDiff(newPrice);
                        priceDiffTV.setText(currencyMangement.getCurrencySymbol() + " " + mInvMaster.FormmatedDoubleVal(mItem_mastList.get(position).getItemPriceDiff()));
                    }
                }

            }else {
                ShowCustomToast("Item price should not be blank");
            }

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }


    }

    /**
     * Builds the serial dialog and compares the saved serials with NEW_QTY. The result decides
     * whether the user can add serials, is blocked at the exact count, or must choose serials to
     * remove.
     */
    private void openAddSerialDialog(final int pos,final TGMA_ITEM_MAST item_mast) {

        addSerial_dialog = new Dialog(mContext);
        addSerial_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        addSerial_dialog.setContentView(R.layout.add_item_serialno_layout);
        addSerial_dialog.show();

        serialNo = (EditText) addSerial_dialog.findViewById(R.id.edit_item_serial_no);
        mBtn_add_item_serial = (Button) addSerial_dialog.findViewById(R.id.btn_add_itemSerial);
        Button mBtn_save_item_serial = (Button) addSerial_dialog.findViewById(R.id.btn_save_itemSerial);
        TextView item_desc = (TextView) addSerial_dialog.findViewById(R.id.item_desc);
        LinearLayout add_item_no_layout = (LinearLayout)addSerial_dialog.findViewById(R.id.add_item_no_layout);

        item_desc.setText(item_mast.getITEM_DESC() + "  (Serial No.)");

        ImageView image_close = (ImageView) addSerial_dialog.findViewById(R.id.image_close);

        image_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(addSerial_dialog.isShowing()){
                    addSerial_dialog.dismiss();
                }
            }
        });

        mBtn_save_item_serial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(addSerial_dialog.isShowing()){
                    addSerial_dialog.dismiss();
                }
            }
        });

        // The list is shared with the serial list adapter below, so later adds and replacements
        // through it show after notifyDataSetChanged.
        itemSerialList = mInvMaster.getSerialNoByItemNo(item_mast.getSR_NO(),item_mast.getITEM_NO(),item_mast.getFROMLOCATION_ID());
        // Example: with NEW_QTY "5", 3 saved serials give 2 ("Add 2 more serial number"), 5 give
        // 0, and 7 give -2, which asks the user to select 2.
        int remain_item_name = (Integer.parseInt(item_mast.getNEW_QTY())) - itemSerialList.size();

        serial_remain = (TextView) addSerial_dialog.findViewById(R.id.item_ser_remain);

        // At exactly zero remaining, the input and add button are disabled so no extra serial can
        // be entered.
        if (remain_item_name == 0) {

            serial_remain.setVisibility(View.GONE);
            ButtonDisable(mBtn_add_item_serial);
            EditTextDisable(serialNo);

        }else if (remain_item_name < 0) {

            mBtn_add_item_serial.setVisibility(View.GONE);
            serialNo.setVisibility(View.GONE);
            add_item_no_layout.setVisibility(View.GONE);

            //show serial no. for deleting

            serial_remain.setText("Please select " + Math.abs(remain_item_name) + " item serial number from below to eliminate item from stock.");

        }else{

            add_item_no_layout.setVisibility(View.VISIBLE);
            serial_remain.setText("Add " + remain_item_name + " more serial number");

        }

        // Cleared so each opening builds a fresh serial list adapter with the current count and
        // mode.
        itemSerial_rvAdapter = null;

        RecyclerView serialRV = (RecyclerView) addSerial_dialog.findViewById(R.id.inv_item_serial_RV);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        serialRV.setLayoutManager(layoutManager);

        if(itemSerial_rvAdapter == null){
                // The true flag puts the serial list adapter in the mode used when saved serials
                // exceed the quantity, and it receives the absolute surplus.
                if (remain_item_name < 0) {
                    itemSerial_rvAdapter = new ItemSerial_RVAdapter(mContext, itemSerialList, mInvMaster, Math.abs(remain_item_name),this,true);
                }else {
                    itemSerial_rvAdapter = new ItemSerial_RVAdapter(mContext, itemSerialList, mInvMaster, Math.abs(remain_item_name),this,false);
                }
                serialRV.setAdapter(itemSerial_rvAdapter);
            }else{
                itemSerial_rvAdapter.notifyDataSetChanged();
            }

        mBtn_add_item_serial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Serials added here are marked SERIAL_FROM "L" and STATUS "I", which sets them
                // apart from the "I" source given to server-loaded ones.
                if (!serialNo.getText().toString().isEmpty()) {

                    TGIN_ITEM_SERIAL tgin_item_serial = new TGIN_ITEM_SERIAL();
                    tgin_item_serial.setITEM_SR_NO(item_mast.getSR_NO());
                    tgin_item_serial.setITEM_NO(item_mast.getITEM_NO());
                    tgin_item_serial.setLOCATION_ID(item_mast.getFROMLOCATION_ID());
                    tgin_item_serial.setITEM_SER_NO(serialNo.getText().toString());
                    tgin_item_serial.setSERIAL_FROM("L");
                    tgin_item_serial.setSTATUS("I");

                    // The update path writes at selectedSerialPos without the duplicate check,
                    // then returns the button to ADD mode.
                    if(mBtn_add_item_serial.getText().toString().equalsIgnoreCase("UPDATE")){
                        mInvMaster.AddSerialNoInTable(tgin_item_serial,selectedSerialPos);
                        itemSerialList.set(selectedSerialPos,tgin_item_serial);
                        serialNo.setText("");
                        mBtn_add_item_serial.setText("ADD");
                        itemSerial_rvAdapter.notifyDataSetChanged();
                    }else {

                        // New serials are checked through InvMaster.CheckItemSerialExist before
                        // insertion, so a repeated number only shows a toast.
                        if (mInvMaster.CheckItemSerialExist(tgin_item_serial)) {
                            ShowCustomToast("Serial No. already added please try another");
                        } else {

                            mInvMaster.AddSerialNoInTable(tgin_item_serial, -1);
                            itemSerialList.add(tgin_item_serial);
                            // The remaining count is recomputed from the grown list, and the same
                            // three cases as the initial check are applied again.
                            int remain_item_count = (Integer.parseInt(item_mast.getNEW_QTY())) - itemSerialList.size();

                            serial_remain.setText("Add " + remain_item_count + " more serial number");
                            serialNo.setText("");

                            if (remain_item_count == 0) {

                                serial_remain.setVisibility(View.GONE);
                                ButtonDisable(mBtn_add_item_serial);
                                EditTextDisable(serialNo);

                            }else if (remain_item_count < 0) {

                                mBtn_add_item_serial.setVisibility(View.GONE);
                                serialNo.setVisibility(View.GONE);

                                serial_remain.setText("Please select " + Math.abs(remain_item_count) + " serial number from below to eliminate from stock.");

                            } else {

                                serial_remain.setText("Add " + remain_item_count + " more serial number");

                            }

                            itemSerial_rvAdapter.notifyDataSetChanged();
                        }
                    }

                } else {
                    ShowCustomToast("Serial No. should not be blank");
                }
            }
        });

    }

    /**
     * Shows a centered short toast with the app colour background and white padded text, taking
     * the toast's default view and its android.R.id.message TextView.
     */
    private void ShowCustomToast(String msg) {
        //ShowCustom Toast

        Toast toast = Toast.makeText(mActivity, msg ,Toast.LENGTH_SHORT);
        View toastView = toast.getView();
        toastView.setBackgroundResource(R.color.jalnevo_app_color);
        TextView text = toastView.findViewById(android.R.id.message);
        text.setTextColor(Color.WHITE);
        text.setPadding(10,5,10,5);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();

    }

    /**
     * The field is always disabled, but the disabled background is applied only on API 21 and
     * above.
     */
    private void EditTextDisable(EditText editText) {
        editText.setEnabled(false);
        if(Build.VERSION.SDK_INT >= 21) {
            editText.setBackground(mContext.getDrawable(R.drawable.edit_text_back_diable));
        }
    }

    private void ButtonEnable(Button button){
        button.setEnabled(true);
        if(Build.VERSION.SDK_INT >= 23) {
            button.setBackground(mContext.getDrawable(R.color.disable_button));
        }
    }

    /**
     * The button is always disabled, but the disable_button background is applied only on API 23
     * and above.
     */
    private void ButtonDisable(Button button){
        button.setEnabled(false);
        if(Build.VERSION.SDK_INT >= 23) {
            button.setBackground(mContext.getDrawable(R.color.disable_button));
        }
    }

    /**
     * Opens a bin picker for one row, preselecting the item's current location through
     * addLocationToSpinner.
     */
    private void openLocationDialog(final int pos, String itemNo) {

        location_dialog = new Dialog(mContext);
        location_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        location_dialog.setContentView(R.layout.layout_truck_spinner);
        location_dialog.show();

        Button truck_select_btn = (Button) location_dialog.findViewById(R.id.save_truck);
        TextView popup_title = (TextView)location_dialog.findViewById(R.id.popup_title);

        popup_title.setText("BIN LOCATION");

        ImageView image_close = (ImageView) location_dialog.findViewById(R.id.image_close);

        image_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(location_dialog.isShowing()){
                    location_dialog.dismiss();
                }
            }
        });

        final Spinner truckSpinner = (Spinner) location_dialog.findViewById(R.id.spinner_truck);

        addLocationToSpinner(truckSpinner, pos);

        truck_select_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The spinner holds TGIN_BIN_MAST entries from Bin_List, so the selected item is
                // cast to read its BIN_ID.
                String selectedLocation_id = ((TGIN_BIN_MAST)truckSpinner.getSelectedItem()).getBIN_ID();

                // Saving the new location and then calling notifyDataSetChanged rebinds every row.
                // Serialized rows with empty ITEM_STATUS then request serials again for their
                // current location.
                mItem_mastList.get(pos).setFROMLOCATION_ID(selectedLocation_id);
                initVolleyCallback(pos);
                location_dialog.dismiss();
                notifyDataSetChanged();
            }
        });

    }

}
