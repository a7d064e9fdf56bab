/*
 * Binds item master rows to editable purchase-receipt cards in a RecyclerView. On each card the
 * user sets the received quantity and price, ticks the item in or out, changes its bin location
 * and records serial numbers. Edits flow from the two TextWatcher classes into the shared item
 * list and, for rows with an empty ITEM_STATUS, into InvMaster's temporary store; InvMaster also
 * supplies the UOM, bin and serial lookups. For serialized rows, each bind fires a Volley request
 * whose callback runs on a background thread and saves the server's serials through InvMaster. The
 * serial and location dialogs read and write the same list, and saving a location rebinds every
 * row.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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

public class MR_PurchaseReceiptAdapter extends RecyclerView.Adapter<MR_PurchaseReceiptAdapter.ViewHolder> {

    private String Tag = "InvQty_Adjust_RVAdapter";
    private Context mContext;
    private Activity mActivity;
    private BinSpinnerAdapter binSpinnerAdapter;
    /**
     * Recreated on each opening of the serial dialog, so it always holds the serials of the item
     * whose dialog was opened last.
     */
    private ItemSerial_RVAdapter itemSerial_rvAdapter;
    /**
     * Shared by the dialog's add button and ItemSerial_RVAdapter. Entries appended or replaced
     * here show up in the grid after notifyDataSetChanged.
     */
    private List<TGIN_ITEM_SERIAL> itemSerialList;
    /**
     * Rebuilt by initVolleyCallback on every bind of a serialized row, so the current callback
     * carries the position of the most recently bound serialized row.
     */
    VolleyService mVolleyService;
    IResult mResultCallback = null;
    /**
     * Set just before a request is sent and read again when the callback runs, rather than
     * captured per request.
     */
    private String CallingFor;
    private List<TGMA_ITEM_MAST> mItem_mastList;
    private CurrencyMangement currencyMangement;
    private InvMaster mInvMaster;
    /**
     * Reloaded from the whole bin table each time the location dialog opens.
     */
    private ArrayList<TGIN_BIN_MAST> Bin_List;
    private Dialog addSerial_dialog,location_dialog;
    /**
     * The serial dialog's views are kept in fields so that updateSerialNoET and
     * updateSerialMssageTxt can reach the open dialog. They stay null until openAddSerialDialog
     * first runs.
     */
    private EditText serialNo;
    private TextView serial_remain;
    /**
     * Index into itemSerialList that is overwritten when the add button is in UPDATE mode.
     */
    private int selectedSerialPos;
    private Button mBtn_add_item_serial;
    private SharedPreferences preferenceShare;

    /**
     * The item list is held by reference, so every edit made by the watchers and dialogs changes
     * the caller's list.
     */
    public MR_PurchaseReceiptAdapter(Context context, Activity mactivity, List<TGMA_ITEM_MAST> mItem_mastList, SharedPreferences preferenceShare, InvMaster mInvMaster) {
        this.mContext = context;
        this.mActivity = mactivity;
        this.mItem_mastList = mItem_mastList;
        this.currencyMangement = new CurrencyMangement();
        this.preferenceShare = preferenceShare;
        this.mInvMaster = mInvMaster;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each holder gets its own pair of watchers, created once and re-pointed at a new position
        // on every bind, so a recycled view edits the row it now shows.
        View view = LayoutInflater.from(mContext).inflate(R.layout.purchase_order_item, parent, false);
        ItemQtyEditTextListener qtyEditTextListener = new ItemQtyEditTextListener();
        ItemPriceEditTextListener priceEditTextListener = new ItemPriceEditTextListener();
        return new ViewHolder(view, qtyEditTextListener, priceEditTextListener);
    }

    /**
     * Tracks the received-quantity field of one holder: it stores NEW_QTY, shows the back order
     * and, for existing rows, saves the row and re-prices it.
     */
    private class ItemQtyEditTextListener implements TextWatcher {
        private int position;
        private TextView priceDiffTV, backOdrTV;

        public void updatePosition(int position) {
            this.position = position;
        }

        public void setTextView(TextView PriceDiffTV){
            this.priceDiffTV = PriceDiffTV;
        }

        public void setBOTextView(TextView BOTV){
            this.backOdrTV = BOTV;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            if (charSequence.length() != 0) {
                // Back order is CURRENT_QTY minus the typed quantity, e.g. 10 and 7 give 3, 10 and
                // 12 give -2. Integer.parseInt throws NumberFormatException on text that is not a
                // whole number.
                int backOder = (Integer.parseInt(mItem_mastList.get(position).getCURRENT_QTY()) - Integer.parseInt(charSequence.toString()));
                backOdrTV.setText(String.valueOf(backOder));
                mItem_mastList.get(position).setNEW_QTY(charSequence.toString());
                // Only rows with an empty ITEM_STATUS are saved and re-priced; a row marked "I"
                // only updates NEW_QTY and the back order.
                if ((mItem_mastList.get(position).getITEM_STATUS() == null || mItem_mastList.get(position).getITEM_STATUS().isEmpty())) {
                    if (mItem_mastList.get(position).getNEW_VALUE() != null && !mItem_mastList.get(position).getNEW_VALUE().isEmpty()) {
                        if (mItem_mastList.get(position).getNEW_QTY() != null && !mItem_mastList.get(position).getNEW_QTY().isEmpty()) {

                            // The row is written to the temp store, keyed by SR_NO parsed as an
                            // int, before its amount is computed.
                            mInvMaster.AddUpdateItemToTemp(mItem_mastList.get(position), Integer.parseInt(mItem_mastList.get(position).getSR_NO()));

                            // The amount is stored on the row so onBindViewHolder can show it
                            // again after recycling without recomputing.
                            double AMOUNT = mInvMaster.getItemAmount(Double.parseDouble(mItem_mastList.get(position).getNEW_VALUE()), Double.parseDouble(mItem_mastList.get(position).getNEW_QTY()));
                            mItem_mastList.get(position).setItemPriceDiff(AMOUNT);
                            priceDiffTV.setText(currencyMangement.getCurrencySymbol() + " " + mInvMaster.FormmatedDoubleVal(mItem_mastList.get(position).getItemPriceDiff()));
                        }
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    /**
     * Tracks the price field of one holder: it stores NEW_VALUE and, for existing rows, saves the
     * row and re-prices it when a quantity is also present.
     */
    private class ItemPriceEditTextListener implements TextWatcher {
        private int position;
        private TextView priceDiffTV;

        public void updatePosition(int position) {
            this.position = position;
        }

        public void setTextView(TextView PriceDiffTV){
            this.priceDiffTV = PriceDiffTV;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            if (charSequence.length() != 0) {
                mItem_mastList.get(position).setNEW_VALUE(charSequence.toString());
                // Unlike the quantity watcher, this one saves the row before checking for a
                // quantity, so a price change is kept even while NEW_QTY is empty.
                if (mItem_mastList.get(position).getITEM_STATUS() == null || mItem_mastList.get(position).getITEM_STATUS().isEmpty()) {
                    //Update or insert record in db
                    mInvMaster.AddUpdateItemToTemp(mItem_mastList.get(position), Integer.parseInt(mItem_mastList.get(position).getSR_NO()));
                    if (mItem_mastList.get(position).getNEW_VALUE() != null && !mItem_mastList.get(position).getNEW_VALUE().isEmpty()) {
                        if (mItem_mastList.get(position).getNEW_QTY() != null && !mItem_mastList.get(position).getNEW_QTY().isEmpty()) {
                            double AMOUNT = mInvMaster.getItemAmount(Double.parseDouble(mItem_mastList.get(position).getNEW_VALUE()), Double.parseDouble(mItem_mastList.get(position).getNEW_QTY()));
                            mItem_mastList.get(position).setItemPriceDiff(AMOUNT);
                            priceDiffTV.setText(currencyMangement.getCurrencySymbol() + " " + mInvMaster.FormmatedDoubleVal(mItem_mastList.get(position).getItemPriceDiff()));
                        }
                    }
                }
            }else{
                // Clearing the field leaves the previous NEW_VALUE on the row and only shows a
                // warning.
                ShowCustomToast("Item price should not be blank");
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    /**
     * Keeps a card's views and its two watchers; the row click handler does nothing.
     */
    public class ViewHolder extends  RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView mtxtItemNo, mtxtItemDesc,mtxtItemAmount,mtxtItemStatus,mItemImgTxt,mLocationTxt,mBackOdrQty;
        public ImageView mItemImg, mItem_Serialized,mItemNew,mItemStatus;
        public EditText mItem_Qty,mItemUOM,mItem_Price;
        public CheckBox mchk_Item;
        public ItemQtyEditTextListener itemQtyEditTextListener;
        public ItemPriceEditTextListener itemPriceEditTextListener;

        public ViewHolder(@NonNull View itemView, ItemQtyEditTextListener qtyEditTextListener, ItemPriceEditTextListener priceEditTextListener) {
            super(itemView);
            itemView.setOnClickListener(this);
            mtxtItemNo = (TextView) itemView.findViewById(R.id.txtItemNo);
            mtxtItemDesc = (TextView) itemView.findViewById(R.id.txtItemDesc);
            mtxtItemAmount = (TextView) itemView.findViewById(R.id.txtItemAmount);
            mtxtItemStatus = (TextView) itemView.findViewById(R.id.txtItemStatus);
            mItemImg = itemView.findViewById(R.id.item_image);
            mItemImgTxt = (TextView) itemView.findViewById(R.id.imgTxt);
            mLocationTxt = (TextView) itemView.findViewById(R.id.item_location);
            mItem_Qty = itemView.findViewById(R.id.edit_item_qty);
            mBackOdrQty = itemView.findViewById(R.id.back_odr_qty);
            mItemUOM = itemView.findViewById(R.id.edit_item_uom);
            mItem_Price = itemView.findViewById(R.id.edit_item_price);
            mItem_Serialized = itemView.findViewById(R.id.item_serialized);
            mItemNew = itemView.findViewById(R.id.item_new);
            mItemStatus = itemView.findViewById(R.id.item_status);
            mchk_Item = (CheckBox) itemView.findViewById(R.id.chk_item_flag);

            // The watchers are attached only here, once per holder. Binding just moves their
            // position and target views, so listeners never pile up on a recycled EditText.
            itemPriceEditTextListener = priceEditTextListener;
            mItem_Price.addTextChangedListener(itemPriceEditTextListener);

            itemQtyEditTextListener = qtyEditTextListener;
            mItem_Qty.addTextChangedListener(itemQtyEditTextListener);

        }

        @Override
        public void onClick(View view) {

        }
    }



    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Descriptions over 20 characters are cut, e.g. a 25-character text shows its first 20
        // followed by "...".
        if (mItem_mastList.get(position).getITEM_DESC().length() > 20) {
            holder.mtxtItemDesc.setText(mItem_mastList.get(position).getITEM_DESC().substring(0, 20) + "...");
        } else {
            holder.mtxtItemDesc.setText(mItem_mastList.get(position).getITEM_DESC());
        }

        if (mItem_mastList.get(position).getITEM_NO().length() > 20) {
            holder.mtxtItemNo.setText(mItem_mastList.get(position).getITEM_NO().substring(0, 20) + "...");
        } else {
            holder.mtxtItemNo.setText(mItem_mastList.get(position).getITEM_NO());
        }

        //set Item Image
        if (mItem_mastList.get(position).getITEM_IMAGE() != null && !mItem_mastList.get(position).getITEM_IMAGE().isEmpty()) {
            holder.mItemImgTxt.setVisibility(View.GONE);
            holder.mItemImg.setVisibility(View.VISIBLE);
            // Spaces in the image name become %20 so the appended path forms a valid URL.
            PicassoTrustAll.getInstance(mContext)
                    .load(Constants.ItemImageBaseURL+ mItem_mastList.get(position).getITEM_IMAGE().replaceAll(" ","%20"))
                    .into(holder.mItemImg);
        }else {
            holder.mItemImg.setVisibility(View.GONE);
            holder.mItemImgTxt.setVisibility(View.VISIBLE);
            // With no image, the first two characters of the description stand in, e.g. "Pump"
            // gives "Pu" and "A" gives "A".
            holder.mItemImgTxt.setText(mItem_mastList.get(position).getITEM_DESC().substring(0, Math.min(2, mItem_mastList.get(position).getITEM_DESC().length())));
        }

        holder.mItemUOM.setText(mInvMaster.getItemUOMValue(mItem_mastList.get(position).getUOM_ID()).getUOM_DESC());

        holder.mchk_Item.setChecked(mItem_mastList.get(position).isITEM_FLAG());

        // Click handlers read holder.getAdapterPosition() when clicked instead of the bound
        // position, so they act on whatever row the holder shows at that moment.
        holder.mchk_Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unticking turns the flag off, disables the quantity field and forces it to "0".
                // That setText runs the quantity watcher at once, which stores NEW_QTY "0" and
                // sets the back order to CURRENT_QTY, and the next step then sets the back order
                // text to "0".
                if (mItem_mastList.get(holder.getAdapterPosition()).isITEM_FLAG()) {  //Unchecked
                    mItem_mastList.get(holder.getAdapterPosition()).setITEM_FLAG(false);
                    int pos = Integer.parseInt(mItem_mastList.get(holder.getAdapterPosition()).getCURRENT_QTY()) - Integer.parseInt(holder.mItem_Qty.getText().toString());
                    holder.mBackOdrQty.setText(String.valueOf(pos));
                    holder.mItem_Qty.setEnabled(false);
                    holder.mItem_Qty.setText("0");
                    holder.mBackOdrQty.setText("0");
                    if (Build.VERSION.SDK_INT >= 23) {
                        holder.mItem_Qty.setBackground(mContext.getDrawable(R.drawable.edit_text_back_diable));
                    }
                } else {
                    // Ticking restores the quantity to CURRENT_QTY, so the back order works out to
                    // zero, e.g. 10 minus 10.
                    mItem_mastList.get(holder.getAdapterPosition()).setITEM_FLAG(true);
                    holder.mItem_Qty.setEnabled(true);
                    holder.mItem_Qty.setText(mItem_mastList.get(holder.getAdapterPosition()).getCURRENT_QTY());

                    int backOder = (Integer.parseInt(mItem_mastList.get(holder.getAdapterPosition()).getCURRENT_QTY()) - Integer.parseInt(holder.mItem_Qty.getText().toString()));
                    holder.mBackOdrQty.setText(String.valueOf(backOder));
                    if (Build.VERSION.SDK_INT >= 23) {
                        holder.mItem_Qty.setBackground(mContext.getDrawable(R.drawable.edit_text_back));
                    }
                }
            }
        });

        // Price shows as 0.0 when the row has no NEW_VALUE yet.
        double PRICE = 0.0;
        if (mItem_mastList.get(position).getNEW_VALUE() != null && !mItem_mastList.get(position).getNEW_VALUE().isEmpty()) {
            PRICE = Double.parseDouble(mItem_mastList.get(position).getNEW_VALUE());
        }
        // The watchers must be re-pointed before the setText calls, because setText runs them at
        // once. Otherwise this row's text would be written into the row the holder showed before.
        // As a result, binding a row with an empty ITEM_STATUS also saves it to the temp store.
        holder.itemPriceEditTextListener.updatePosition(holder.getAdapterPosition());
        holder.itemPriceEditTextListener.setTextView(holder.mtxtItemAmount);
        holder.mItem_Price.setText(mInvMaster.FormmatedDoubleVal(PRICE));

        holder.itemQtyEditTextListener.updatePosition(holder.getAdapterPosition());
        holder.itemQtyEditTextListener.setTextView(holder.mtxtItemAmount);
        holder.itemQtyEditTextListener.setBOTextView(holder.mBackOdrQty);
        // A null NEW_QTY shows as empty text, which the quantity watcher ignores.
        holder.mItem_Qty.setText(mItem_mastList.get(holder.getAdapterPosition()).getNEW_QTY());

        String newQtyTxt = holder.mItem_Qty.getText().toString();
        // An empty quantity gives a back order of 0; otherwise it is CURRENT_QTY minus the shown
        // quantity.
        int backOder = newQtyTxt.isEmpty() ? 0 : (Integer.parseInt(mItem_mastList.get(holder.getAdapterPosition()).getCURRENT_QTY()) - Integer.parseInt(newQtyTxt));
        holder.mBackOdrQty.setText(String.valueOf(backOder));

        // Shows the amount stored by the watchers, not a fresh computation.
        holder.mtxtItemAmount.setText(currencyMangement.getCurrencySymbol() + " " + mInvMaster.FormmatedDoubleVal(mItem_mastList.get(holder.getAdapterPosition()).getItemPriceDiff()));

        holder.mLocationTxt.setText(mInvMaster.getLocationById(mItem_mastList.get(holder.getAdapterPosition()).getFROMLOCATION_ID()).getBIN_NAME());

        // Only STATUS "1" shows the status detail and its icon; null or any other value hides
        // both.
        if (mItem_mastList.get(position).getSTATUS() != null) {
            if (mItem_mastList.get(position).getSTATUS().equalsIgnoreCase("1")) {
                holder.mtxtItemStatus.setVisibility(View.VISIBLE);
                holder.mtxtItemStatus.setText(mItem_mastList.get(position).getSTATUS_DETAIL());
                holder.mItemStatus.setVisibility(View.VISIBLE);
            } else {
                holder.mtxtItemStatus.setVisibility(View.GONE);
                holder.mItemStatus.setVisibility(View.GONE);
            }
        } else {
            holder.mtxtItemStatus.setVisibility(View.GONE);
            holder.mItemStatus.setVisibility(View.GONE);
        }

        // Tapping the status icon clears the status, resets NEW_QTY to CURRENT_QTY and rebinds
        // every row so the change shows.
        holder.mItemStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mItem_mastList.get(holder.getAdapterPosition()).setSTATUS(null);
                mItem_mastList.get(holder.getAdapterPosition()).setSTATUS_DETAIL(null);
                mItem_mastList.get(holder.getAdapterPosition()).setNEW_QTY(mItem_mastList.get(holder.getAdapterPosition()).getCURRENT_QTY()) ;
                notifyDataSetChanged();
            }
        });

        // Badges are reset on every bind because holders are recycled; the branches below show
        // them again only for rows that need them.
        holder.mItem_Serialized.setVisibility(View.GONE);
        holder.mItemNew.setVisibility(View.GONE);
        holder.mtxtItemAmount.setVisibility(View.VISIBLE);
        if (mItem_mastList.get(position).getITEM_STATUS() == null || mItem_mastList.get(position).getITEM_STATUS().isEmpty()) {
            //Display view if item having serial no
            if ("Y".equals(mItem_mastList.get(position).getSERIALIZED())) {
                holder.mItem_Serialized.setVisibility(View.VISIBLE);
                // initVolleyCallback must run first because it creates the mVolleyService used by
                // the request.
                initVolleyCallback(position);
                getItemSerialNoFromServer(mItem_mastList.get(position).getITEM_NO(),mItem_mastList.get(position).getFROMLOCATION_ID());
            }
        } else {
            // A row with ITEM_STATUS "I" shows the new-item badge and hides the amount; INVISIBLE
            // keeps the amount's space in the layout.
            if (mItem_mastList.get(position).getITEM_STATUS().equalsIgnoreCase("I")) {
                holder.mItemNew.setVisibility(View.VISIBLE);
                holder.mtxtItemAmount.setVisibility(View.INVISIBLE);
            }
        }

        holder.mItem_Serialized.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A quantity is required because the serial dialog parses NEW_QTY to count how
                // many serials remain.
                if (mItem_mastList.get(holder.getAdapterPosition()).getNEW_QTY().isEmpty()) {
                    Toast toast = Toast.makeText(mActivity, "New Stock should not empty", Toast.LENGTH_SHORT);//Link this toast to main activity
                    View toastView = toast.getView(); //This'll return the default View of the Toast.
                    toastView.setBackgroundResource(R.color.jalnevo_app_color);
                    TextView text = toastView.findViewById(android.R.id.message);
                    text.setPadding(10, 5, 10, 5);
                    text.setTextColor(Color.RED);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {
                    openAddSerialDialog(holder.getAdapterPosition(), mItem_mastList.get(holder.getAdapterPosition()));
                }
            }
        });

        holder.mLocationTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openLocationDialog(holder.getAdapterPosition(),mItem_mastList.get(holder.getAdapterPosition()).getITEM_NO());
            }
        });
    }

    /**
     * Sends a GET for the item's serials at a location. The item number and location are
     * URI-encoded, and the user details come from InvMaster.
     */
    private void getItemSerialNoFromServer(String itemNo,String locationId) {
        String URL = Constants.baseURL+ "GetItemSrno?"+ mInvMaster.userDEtails(mContext) +"&itemNo="+Uri.encode(itemNo)+"&locationId="+Uri.encode(locationId);
        CallingFor = "GET_ITEM_SERIAL_NO";
        // The logged URL has the userPassword parameter value masked.
        Log.i(Tag, "Calling For : "+CallingFor+" URL is : "+URL.replaceAll("userPassword=[^&]*", "userPassword=****"));

        mVolleyService.getDataVolley("GET_CALL", CallingFor, URL);
    }

    @Override
    public int getItemCount() {
        return mItem_mastList.size();
    }

    /**
     * Fills the spinner with every bin and preselects the row's current location.
     */
    private void addLocationToSpinner(final Spinner spinner,int position) {
        String sqlQurey = "Select * from TGIN_BIN_MAST";
        Bin_List = mInvMaster.getAllLocation(sqlQurey);
        // With no bins the spinner gets no adapter, and the selection below stays 0.
        if (Bin_List.size() > 0) {
            binSpinnerAdapter = new BinSpinnerAdapter(mContext, Bin_List);
            spinner.setAdapter(binSpinnerAdapter);
        }

        int count = 0;

        // If several bins match, the last one wins; with no match the first bin (index 0) is
        // selected.
        for (int i = 0; i < Bin_List.size(); i++) {
            if (Bin_List.get(i).getBIN_ID().equals(mItem_mastList.get(position).getFROMLOCATION_ID())) {
                count = i;
            }
        }

        final int finalCount = count;
        // The selection is posted to the spinner's message queue so it runs after the adapter has
        // been attached and laid out.
        spinner.post(new Runnable() {
            @Override
            public void run() {
                spinner.setSelection(finalCount);
            }
        });
    }

    /**
     * Creates a callback bound to one row position and a new VolleyService that reports to it.
     */
    private void initVolleyCallback(final int adapterPosition){
        mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, final JSONObject response) {
                // Both outcomes are handed to AsyncTask.execute, so Call_Service runs off the main
                // thread. It touches only InvMaster and the item list, not views.
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        Call_Service(response.toString(),CallingFor,adapterPosition);
                    }
                });
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        Call_Service("Error",CallingFor,adapterPosition);
                    }
                });
            }
        };

        mVolleyService = new VolleyService(mResultCallback,mContext);
    }
    /**
     * Handles only the serial-number reply; other values of callingFor are ignored.
     */
    private void Call_Service(String response, String callingFor, int position) {
        if (callingFor.equals("GET_ITEM_SERIAL_NO")) {
            if (!response.equals("Error")) {
                Type resultsArray = new TypeToken<List<TGIN_ITEM_SERIAL>>() {}.getType();
                // The reply is parsed once to check its runtime class: "ArrayList" means a list of
                // serials, and anything else is treated as a REST_APIResult carrying a message.
                String result = GsonHelper.convertFromJSON_TO_List(response, resultsArray).getClass().getSimpleName();
                if (result.equalsIgnoreCase("ArrayList")) {
                    List<TGIN_ITEM_SERIAL> serialList = GsonHelper.convertFromJSON_TO_List(response, resultsArray);
                    if (serialList != null) {
                        for (TGIN_ITEM_SERIAL tgin_item_serial : serialList) {
                            // Each server serial is stamped with the row's location, its SR_NO and
                            // the source "I", then saved as a new entry (-1).
                            tgin_item_serial.setLOCATION_ID(mItem_mastList.get(position).getFROMLOCATION_ID());
                            tgin_item_serial.setITEM_SR_NO(mItem_mastList.get(position).getSR_NO());
                            tgin_item_serial.setSERIAL_FROM("I");
                            mInvMaster.AddSerialNoInTable(tgin_item_serial, -1);
                         }
                    }
                }else {
                    DisplayApiResponse(response, resultsArray);
                }
            } else {
                Log.i(Tag, "Some Error : " + response    );
            }
        }
    }

    /**
     * Logs the message of a non-list reply.
     */
    private void DisplayApiResponse(String response, Type resultsArray) {
        REST_APIResult rest_apiResult = GsonHelper.convertFromJSON_TO_List(response, resultsArray);
        Log.i(Tag, "Rest API response : " + rest_apiResult.getRESULT().getMESSAGE());
    }

    /**
     * Puts the open serial dialog into edit mode: it loads the chosen serial into the field and
     * relabels the button, which the add handler reads as its mode.
     */
    public void updateSerialNoET(String serialNo,int position) {
        if (addSerial_dialog != null) {
            this.serialNo.setText(serialNo);
            mBtn_add_item_serial.setText("UPDATE");
            selectedSerialPos = position;
        }
    }
    /**
     * An empty message hides the remaining-count text; a non-empty one sets the text but does not
     * make a hidden view visible again.
     */
    public void updateSerialMssageTxt(String msg){
        if(addSerial_dialog != null){
            if(msg.isEmpty()){
                serial_remain.setVisibility(View.GONE);
            }else{
                serial_remain.setText(msg);
            }

        }
    }
    /**
     * Opens a dialog listing the item's stored serials and comparing their count with NEW_QTY. The
     * user can add serials up to the quantity, edit one, or pick extras to remove.
     */
    private void openAddSerialDialog(int position, TGMA_ITEM_MAST item_mast) {
        addSerial_dialog = new Dialog(mContext);
        addSerial_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        addSerial_dialog.setContentView(R.layout.add_item_serialno_layout);
        addSerial_dialog.show();

        serialNo = (EditText) addSerial_dialog.findViewById(R.id.edit_item_serial_no);
        mBtn_add_item_serial = (Button) addSerial_dialog.findViewById(R.id.btn_add_itemSerial);
        Button mBtn_save_itemSerial = (Button) addSerial_dialog.findViewById(R.id.btn_save_itemSerial);
        TextView serial_info = (TextView) addSerial_dialog.findViewById(R.id.item_desc);
        LinearLayout serailLL = addSerial_dialog.findViewById(R.id.add_item_no_layout);
        serial_info.setText(item_mast.getITEM_DESC() + "  (Serial No.)");

        ImageView close_popup_dialog = (ImageView) addSerial_dialog.findViewById(R.id.image_close);
        close_popup_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (addSerial_dialog.isShowing()) {
                    addSerial_dialog.dismiss();
                }
            }
        });

        // The save button only closes the dialog; serials are already written to InvMaster as they
        // are added.
        mBtn_save_itemSerial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (addSerial_dialog.isShowing()) {
                    addSerial_dialog.dismiss();
                }
            }
        });

        itemSerialList = mInvMaster.getSerialNoByItemNo(item_mast.getSR_NO(),item_mast.getITEM_NO(),item_mast.getFROMLOCATION_ID());

        // Remaining is NEW_QTY minus stored serials, e.g. 5 and 3 give 2 to add, 5 and 7 give -2
        // to select for removal, and 5 and 5 give 0, which locks input.
        int remaining = Integer.parseInt(item_mast.getNEW_QTY()) - itemSerialList.size();

        serial_remain = addSerial_dialog.findViewById(R.id.item_ser_remain);

        if(remaining == 0){
            serial_remain.setVisibility(View.GONE);
            ButtonDisable(mBtn_add_item_serial);
            EditTextDisable(serialNo);
        }else{
            if (remaining < 0) {
                mBtn_add_item_serial.setVisibility(View.GONE);
                serialNo.setVisibility(View.GONE);
                serailLL.setVisibility(View.GONE);
                serial_remain.setText("Please select " + Math.abs(remaining) + " item serial number from below to eliminate item from stock.");
            } else {
                serailLL.setVisibility(View.VISIBLE);
                serial_remain.setText("Add " + remaining + " more serial number");
            }
        }

        itemSerial_rvAdapter = null;
        RecyclerView itemSerial_RV = (RecyclerView) addSerial_dialog.findViewById(R.id.inv_item_serial_RV);
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(mContext, 3);
        itemSerial_RV.setLayoutManager(mLayoutManager);

            if (itemSerial_rvAdapter == null) {
                // The last argument tells the grid adapter whether it is in removal mode (too many
                // serials) and how many to pick, via the absolute value of remaining.
                if (remaining < 0) {
                    itemSerial_rvAdapter = new ItemSerial_RVAdapter(mContext, itemSerialList, mInvMaster, Math.abs(remaining), this, true);
                } else {
                    itemSerial_rvAdapter = new ItemSerial_RVAdapter(mContext, itemSerialList, mInvMaster, Math.abs(remaining), this, false);
                }
                itemSerial_RV.setAdapter(itemSerial_rvAdapter);
            } else {
                itemSerial_rvAdapter.notifyDataSetChanged();
            }

        // Builds a serial entry from the field, tagged source "L" and status "I", for the item's
        // SR_NO, item number and location.
        mBtn_add_item_serial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!serialNo.getText().toString().isEmpty()) {

                    TGIN_ITEM_SERIAL item_serial = new TGIN_ITEM_SERIAL();
                    item_serial.setITEM_SR_NO(item_mast.getSR_NO());
                    item_serial.setITEM_NO(item_mast.getITEM_NO());
                    item_serial.setLOCATION_ID(item_mast.getFROMLOCATION_ID());
                    item_serial.setITEM_SER_NO(serialNo.getText().toString());
                    item_serial.setSERIAL_FROM("L");
                    item_serial.setSTATUS("I");

                    // The button label is the mode flag. "UPDATE" overwrites the entry at
                    // selectedSerialPos in the table and the list, then returns to "ADD".
                    if(mBtn_add_item_serial.getText().toString().equalsIgnoreCase("UPDATE")){
                        mInvMaster.AddSerialNoInTable(item_serial, selectedSerialPos);
                        itemSerialList.set(selectedSerialPos,item_serial);
                        serialNo.setText("");
                        mBtn_add_item_serial.setText("ADD");
                        itemSerial_rvAdapter.notifyDataSetChanged();
                    }else{
                        // A new serial is saved only if InvMaster reports it absent. Then the
                        // remaining count is worked out again with the same rules as when the
                        // dialog opened.
                        if (!mInvMaster.CheckItemSerialExist(item_serial)) {
                            mInvMaster.AddSerialNoInTable(item_serial,-1);
                            itemSerialList.add(item_serial);
                            int remaining = Integer.parseInt(item_mast.getNEW_QTY()) - itemSerialList.size();
                            serial_remain.setText("Add " + remaining + " more serial number");
                            serialNo.setText("");
                            if(remaining == 0){
                                serial_remain.setVisibility(View.GONE);
                                ButtonDisable(mBtn_add_item_serial);
                                EditTextDisable(serialNo);
                            }else{
                                if (remaining < 0) {
                                    mBtn_add_item_serial.setVisibility(View.GONE);
                                    serialNo.setVisibility(View.GONE);
                                    serial_remain.setText("Please select " + Math.abs(remaining) + " serial number from below to eliminate from stock.");
                                } else {
                                    serial_remain.setText("Add " + remaining + " more serial number");
                                }
                            }
                            itemSerial_rvAdapter.notifyDataSetChanged();
                        } else {
                            ShowCustomToast("Serial No. already added please try another");
                        }
                    }
                }else{
                    ShowCustomToast("Serial No. should not be blank");
                }
            }
        });
    }

    /**
     * Shows a short, centred toast with a white message on the app colour, tied to the activity.
     */
    private void ShowCustomToast(String toastMsg) {
        Toast toast = Toast.makeText(mActivity, toastMsg, Toast.LENGTH_SHORT);//Link this toast to main activity
        View toastView = toast.getView(); //This'll return the default View of the Toast.
        toastView.setBackgroundResource(R.color.jalnevo_app_color);
        TextView text = toastView.findViewById(android.R.id.message);
        text.setTextColor(Color.WHITE);
        text.setPadding(10, 5, 10, 5);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Context.getDrawable needs API 21, so older devices only get the disabled state without the
     * background change.
     */
    private void EditTextDisable(EditText editText){
        editText.setEnabled(false);
        if (Build.VERSION.SDK_INT>=21){
            editText.setBackground(mContext.getDrawable(R.drawable.edit_text_back_diable));
        }
    }
    private void ButtonEnable(Button button){
        button.setEnabled(true);
        if (Build.VERSION.SDK_INT>=23){
            button.setBackground(mContext.getDrawable(R.color.disable_button));
        }
    }
    private void ButtonDisable(Button button){
        button.setEnabled(false);
        if (Build.VERSION.SDK_INT>=23){
            button.setBackground(mContext.getDrawable(R.color.disable_button));
        }
    }

    /**
     * Opens a bin picker for one row. Saving writes the chosen bin to the row's FROMLOCATION_ID
     * and rebinds every row, which refreshes the location text and, for serialized rows, fetches
     * serials for the new bin.
     */
    private void openLocationDialog(int position,String itemNo) {
        location_dialog = new Dialog(mContext);
        location_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        location_dialog.setContentView(R.layout.layout_truck_spinner);
        location_dialog.show();

        Button save_truck =(Button) location_dialog.findViewById(R.id.save_truck);
        TextView popup_title = (TextView) location_dialog.findViewById(R.id.popup_title);
        popup_title.setText("BIN LOCATION");

        ImageView close_popup_dialog = (ImageView) location_dialog.findViewById(R.id.image_close);
        close_popup_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(location_dialog.isShowing()){
                    location_dialog.dismiss();
                }
            }
        });

        final Spinner truck_Spinner =(Spinner)location_dialog.findViewById(R.id.spinner_truck);
        addLocationToSpinner(truck_Spinner,position);
        save_truck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The spinner items are TGIN_BIN_MAST, since they come from Bin_List through
                // BinSpinnerAdapter.
                mItem_mastList.get(position).setFROMLOCATION_ID(((TGIN_BIN_MAST)truck_Spinner.getSelectedItem()).getBIN_ID());
                if (location_dialog.isShowing()) {
                    location_dialog.dismiss();
                }
                notifyDataSetChanged();
            }
        });
    }
}
