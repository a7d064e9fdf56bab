/*
 * Shows the items picked for a stock transfer between bin locations as a scrolling list and keeps
 * each item's transfer state in step with both the local store and the server. Binding fills each
 * row from its item and wires clicks that open a bin-picker dialog or a serial-number dialog.
 * Typed transfer quantities are checked against the source stock and saved through the inventory
 * master as they change. Stock and serial lookups go through one shared Volley service that
 * initVolleyCallback rebuilds before every request, so the position and location type of the
 * latest request decide which row a response updates. Responses are parsed on a background
 * executor, and UI changes are posted back to the activity thread.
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
import com.jalnevo.modal.Table_models.Inventory_Related.StockOnhandRes;
import com.jalnevo.modal.Table_models.Inventory_Related.TGIN_BIN_MAST;
import com.jalnevo.modal.Table_models.Inventory_Related.TGIN_ITEM_SERIAL;
import com.jalnevo.modal.Table_models.Items_Related.TGMA_ITEM_MAST;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class InvTransfer_Item_RVAdapter extends RecyclerView.Adapter<InvTransfer_Item_RVAdapter.ViewHolder> {

    private Context mContext;
    private Activity mActivity;
    private List<TGMA_ITEM_MAST> mItem_mastList;
    /**
     * Built as "#.0000", so values keep four decimals and have no forced integer digit;
     * FormmatedDoubleVal adds the leading zero.
     */
    private DecimalFormat df;
    private CurrencyMangement currencyMangement;
    private SharedPreferences preferenceShare;
    private InvMaster mInvMaster;
    /**
     * Log tag used for every request and error message written by this adapter.
     */
    private String Tag="InvQty_Adjust_RVAdapter";


    /**
     * Bins loaded for the most recent location dialog; addLocationToSpinner replaces the list on
     * each opening.
     */
    private ArrayList<TGIN_BIN_MAST> Bin_List;
    private BinSpinnerAdapter locationSpinnerAdapter;
    /**
     * Replaced by each initVolleyCallback call; every request method here sends through whichever
     * instance was built last.
     */
    VolleyService mVolleyService;
    IResult mResultCallback = null;
    /**
     * Request type of the latest call; the callback receives the same value back as requestType
     * and Call_Service branches on it.
     */
    private String CallingFor;
    /**
     * Hold only the most recently opened dialogs; Call_Service and updateSerialMssageTxt act on
     * these references.
     */
    private Dialog location_dialog, addSerial_dialog;
    private List<TGIN_ITEM_SERIAL> itemSerialList;

    private ItemSerial_RVAdapter itemSerial_rvAdapter;
    /**
     * Both views belong to the serial dialog opened last and are rebound on each
     * openAddSerialDialog call.
     */
    private TextView serial_remain;
    private EditText serialNo;


    public InvTransfer_Item_RVAdapter(Context mContext, Activity mActivity, List<TGMA_ITEM_MAST> mItem_mastList,
                                      SharedPreferences preferenceShare,InvMaster mInvMaster) {
        this.mContext = mContext;
        this.mActivity = mActivity;
        this.mItem_mastList = mItem_mastList;
        this.df = new DecimalFormat("#.0000");
        this.currencyMangement = new CurrencyMangement();
        this.preferenceShare = preferenceShare;
        this.mInvMaster = mInvMaster;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each holder gets its own quantity watcher, created here once, so rebinding a recycled
        // holder only repoints the watcher and never adds a second one.
        View view = LayoutInflater.from(mContext).inflate(R.layout.inventory_transfer_mgmt_list_item, parent, false);
        TransferQtyEditTextListener mtransferQtyEditTextListener = new TransferQtyEditTextListener();
        return new ViewHolder(view, mtransferQtyEditTextListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder Vholder, int position) {

        // Descriptions and item numbers longer than 20 characters are cut to 20 and given "...",
        // so a 25-character number shows its first 20 characters plus the dots.
        if (mItem_mastList.get(position).getITEM_DESC().length() > 20) {
            Vholder.mtxtItemDesc.setText(mItem_mastList.get(position).getITEM_DESC().substring(0, 20) + "...");
        } else {
            Vholder.mtxtItemDesc.setText(mItem_mastList.get(position).getITEM_DESC());
        }

        if (mItem_mastList.get(position).getITEM_NO().length() > 20) {
            Vholder.mtxtItemNo.setText(mItem_mastList.get(position).getITEM_NO().substring(0, 20) + "...");
        } else {
            Vholder.mtxtItemNo.setText(mItem_mastList.get(position).getITEM_NO());
        }

        // With an image name, the name is appended to the image base URL with each space encoded
        // as %20; without one, the first two characters of the description (or fewer if it is
        // shorter) stand in for the picture.
        if ((mItem_mastList.get(position).getITEM_IMAGE() != null) && !mItem_mastList.get(position).getITEM_IMAGE().isEmpty()) {
            Vholder.mItemImgTxt.setVisibility(View.GONE);
            Vholder.mItemImg.setVisibility(View.VISIBLE);
            PicassoTrustAll.getInstance(mContext).
                    load(Constants.ItemImageBaseURL + mItem_mastList.get(position).getITEM_IMAGE().replaceAll(" ", "%20")).into(Vholder.mItemImg);
        } else {
            Vholder.mItemImg.setVisibility(View.GONE);
            Vholder.mItemImgTxt.setVisibility(View.VISIBLE);
            Vholder.mItemImgTxt.setText(mItem_mastList.get(position).getITEM_DESC().substring(0, Math.min(2, mItem_mastList.get(position).getITEM_DESC().length())));

        }

        // The unit label is looked up by UOM_ID through the inventory master rather than stored on
        // the item.
        Vholder.mItemUOM.setText(mInvMaster.getItemUOMValue(mItem_mastList.get(position).getUOM_ID()).getUOM_DESC());

        // A missing average cost counts as 0.0, so the cost column shows a zero amount instead of
        // failing.
        double Item_avg_cost = (mItem_mastList.get(position).getITEM_AVG_COST() != null) ? Double.parseDouble(mItem_mastList.get(position).getITEM_AVG_COST()) : 0.0;
        Vholder.mCurrent_Cost.setText(currencyMangement.getCurrencySymbol()+" "+FormmatedDoubleVal(Item_avg_cost));

        Vholder.mInv_current_stock.setText(mItem_mastList.get(position).getCURRENT_QTY());

        // The watcher must point at this row before setText below, because setText fires
        // onTextChanged and the watcher writes into the item at its stored position.
        Vholder.newTransQtyEditTextListener.updatePosition(Vholder.getAdapterPosition());
        Vholder.newTransQtyEditTextListener.setTextView(Vholder.mtxtItemPriceDiff);

        // The empty check short-circuits before parseInt, so an empty stock disables input.
        // Otherwise the stock must be an integer string; only a nonzero stock lets the user type a
        // transfer quantity.
        if (!mItem_mastList.get(position).getCURRENT_QTY().isEmpty() && Integer.parseInt(mItem_mastList.get(position).getCURRENT_QTY()) != 0) {
            Vholder.mTransfer_Qty.setText(mItem_mastList.get(Vholder.getAdapterPosition()).getNEW_QTY());
            EditTextEnable(Vholder.mTransfer_Qty);

        } else {
            Vholder.mTransfer_Qty.setText(mItem_mastList.get(Vholder.getAdapterPosition()).getNEW_QTY());
            EditTextDisable(Vholder.mTransfer_Qty);
        }
        Vholder.mtxtItemPriceDiff.setText(currencyMangement.getCurrencySymbol()+" "+FormmatedDoubleVal(mItem_mastList.get(Vholder.getAdapterPosition()).getItemPriceDiff()));
        Vholder.mInv_LocationTxt.setText(mInvMaster.getLocationById(mItem_mastList.get(Vholder.getAdapterPosition()).getFROMLOCATION_ID()).getBIN_NAME());
        // A missing name for the destination bin (for example after a source change clears
        // TOLOCATION_ID) shows the selection prompt instead.
        if (mInvMaster.getLocationById(mItem_mastList.get(Vholder.getAdapterPosition()).getTOLOCATION_ID()).getBIN_NAME()==null) {
            Vholder.mTransfer_LocationTxt.setText("Select Transfer Location");    
        }else {
            Vholder.mTransfer_LocationTxt.setText(mInvMaster.getLocationById(mItem_mastList.get(Vholder.getAdapterPosition()).getTOLOCATION_ID()).getBIN_NAME());
        }

        Vholder.mTransfer_current_stock.setText(mItem_mastList.get(position).getTR_CURRENT_QTY());

        // Serialized items fetch their serial numbers for the source bin on every bind. The
        // callback is built first because the request uses the service created there, and an empty
        // location type means the response takes the serial branch.
        if ("Y".equals(mItem_mastList.get(position).getSERIALIZED())) {
            Vholder.mItem_Serialized.setVisibility(View.VISIBLE);
            initVolleyCallback(position,"");
            getItemSerialNoFromServer(mItem_mastList.get(position).getITEM_NO(), mItem_mastList.get(position).getFROMLOCATION_ID());
        } else {
            Vholder.mItem_Serialized.setVisibility(View.GONE);
        }

        Vholder.mItem_Serialized.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The serial dialog works from the transfer quantity, so it stays closed until one
                // has been entered.
                if (mItem_mastList.get(Vholder.getAdapterPosition()).getNEW_QTY().isEmpty()) {
                    ShowCustomToast("Transfer Stock should not empty", Gravity.BOTTOM);
                } else {
                    openAddSerialDialog(Vholder.getAdapterPosition(), mItem_mastList.get(Vholder.getAdapterPosition()));
                }
            }
        });


        // The source picker passes an empty bin id, so every bin is offered. The destination
        // picker passes the source bin so that bin is left out of the choices.
        Vholder.mInv_LocationTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLocationDialog(Vholder.getAdapterPosition(), mItem_mastList.get(Vholder.getAdapterPosition()).getITEM_NO(),mItem_mastList.get(Vholder.getAdapterPosition()).getSR_NO(), "INV_LOC","");
            }
        });

        Vholder.mTransfer_LocationTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLocationDialog(Vholder.getAdapterPosition(), mItem_mastList.get(Vholder.getAdapterPosition()).getITEM_NO(),mItem_mastList.get(Vholder.getAdapterPosition()).getSR_NO(), "TR_LOC",mItem_mastList.get(Vholder.getAdapterPosition()).getFROMLOCATION_ID());
            }
        });
        // Only status "1" shows the status text and its refresh icon; null or any other status
        // hides both.
        if ((mItem_mastList.get(position).getSTATUS() != null)) {
            if (mItem_mastList.get(position).getSTATUS().equalsIgnoreCase("1")) {
                Vholder.mtxtItemStatus.setVisibility(View.VISIBLE);
                Vholder.mtxtItemStatus.setText(mItem_mastList.get(position).getSTATUS_DETAIL());
                Vholder.mItemStatus.setVisibility(View.VISIBLE);
            } else {
                Vholder.mtxtItemStatus.setVisibility(View.GONE);
                Vholder.mItemStatus.setVisibility(View.GONE);
            }
        } else {
            Vholder.mtxtItemStatus.setVisibility(View.GONE);
            Vholder.mItemStatus.setVisibility(View.GONE);
        }

        // Refreshing re-reads stock on hand for the source bin; the "INV_LOC" type makes the
        // response overwrite CURRENT_QTY and clear the entered quantity.
        Vholder.mItemStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVolleyCallback(Vholder.getAdapterPosition(),"INV_LOC");

                getCurrentStock(mItem_mastList.get(Vholder.getAdapterPosition()).getITEM_NO(), mItem_mastList.get(Vholder.getAdapterPosition()).getFROMLOCATION_ID());
            }
        });

    }

    /**
     * Builds a fresh dialog on each call and stores its views in the shared fields, so
     * updateSerialMssageTxt always refers to the dialog opened last.
     */
    private void openAddSerialDialog(int adapterPosition, TGMA_ITEM_MAST itemMast) {
        addSerial_dialog = new Dialog(mContext);
        addSerial_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        addSerial_dialog.setContentView(R.layout.add_item_serialno_layout);
        addSerial_dialog.show();

        serialNo = addSerial_dialog.findViewById(R.id.edit_item_serial_no);
        Button mBtn_add_item_serial = addSerial_dialog.findViewById(R.id.btn_add_itemSerial);
        Button mBtbSave = addSerial_dialog.findViewById(R.id.btn_save_itemSerial);
        TextView mItemDesc = addSerial_dialog.findViewById(R.id.item_desc);
        LinearLayout mAdd_serial_ln = addSerial_dialog.findViewById(R.id.add_item_no_layout);

        mItemDesc.setText(itemMast.getITEM_DESC() + "  (Serial No.)");

        ((ImageView) addSerial_dialog.findViewById(R.id.image_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (addSerial_dialog.isShowing()) {
                    addSerial_dialog.dismiss();
                }
            }
        });


        mBtbSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (addSerial_dialog.isShowing()) {
                    addSerial_dialog.dismiss();
                }
            }
        });

        // Serials come from the local store, keyed by the item's SR_NO, item number and source
        // bin; this includes rows saved by the server fetch and by earlier manual entries.
        itemSerialList = mInvMaster.getSerialNoByItemNo(itemMast.getSR_NO(), itemMast.getITEM_NO(), itemMast.getFROMLOCATION_ID());

        // The count is the transfer quantity negated, so a quantity of 3 gives -3, which falls
        // into the "select 3 from below" branch. Zero disables manual entry; only a negative
        // quantity reaches the last branch and shows the add controls.
        int stock_diff = Integer.parseInt(itemMast.getNEW_QTY()) * (-1);

        serial_remain = addSerial_dialog.findViewById(R.id.item_ser_remain);

        if (stock_diff == 0) {
            serial_remain.setVisibility(View.GONE);
            ButtonDisable(mBtn_add_item_serial);
            EditTextDisable(serialNo);

        } else if (stock_diff < 0) {
            mBtn_add_item_serial.setVisibility(View.GONE);
            serialNo.setVisibility(View.GONE);
            mAdd_serial_ln.setVisibility(View.GONE);
            serial_remain.setText("Please select " + Math.abs(stock_diff) + " item serial number from below to transfer item from inventory stock.");
        } else {
            mAdd_serial_ln.setVisibility(View.VISIBLE);
            serial_remain.setText("Add " + stock_diff + " more serial number");
        }

        // A new child adapter is created on every opening, and only when stored serials exist;
        // with an empty list the grid has no adapter. The child gets the number to select and a
        // reference back to this adapter.
        itemSerial_rvAdapter = null;
        RecyclerView mInv_Item_Rv = addSerial_dialog.findViewById(R.id.inv_item_serial_RV);
        mInv_Item_Rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        if (itemSerialList.size() > 0) {
            if (itemSerial_rvAdapter == null) {
                itemSerial_rvAdapter = new ItemSerial_RVAdapter(mContext, itemSerialList, mInvMaster, Math.abs(stock_diff),this);
                mInv_Item_Rv.setAdapter(itemSerial_rvAdapter);
            } else {
                itemSerial_rvAdapter.notifyDataSetChanged();
            }

        }


        mBtn_add_item_serial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A typed serial is saved with the source bin and the codes "L" and "I" as they
                // stand. The duplicate check runs against the store before anything is written, so
                // a repeated number only raises a toast.
                if (!serialNo.getText().toString().isEmpty()) {
                    TGIN_ITEM_SERIAL itemSerial = new TGIN_ITEM_SERIAL();
                    itemSerial.setITEM_SR_NO(itemMast.getSR_NO());
                    itemSerial.setITEM_NO(itemMast.getITEM_NO());
                    itemSerial.setLOCATION_ID(itemMast.getFROMLOCATION_ID());
                    itemSerial.setITEM_SER_NO(serialNo.getText().toString());
                    itemSerial.setSERIAL_FROM("L");
                    itemSerial.setSTATUS("I");

                    if (!mInvMaster.CheckItemSerialExist(itemSerial)) {

                        mInvMaster.AddSerialNoInTable(itemSerial, -1);
                        itemSerialList.add(itemSerial);
                        // The remaining count is the transfer quantity minus all serials now in
                        // the list. For example, a quantity of 3 with 1 stored serial gives 3 - 2
                        // = 1 after this add, so the text asks for 1 more.
                        int remainValue = Integer.parseInt(itemMast.getNEW_QTY()) - itemSerialList.size();
                        serial_remain.setText("Add " + remainValue + " more serial number");
                        serialNo.setText("");
                        if (remainValue == 0) {
                            serial_remain.setVisibility(View.GONE);
                            ButtonDisable(mBtn_add_item_serial);
                            EditTextDisable(serialNo);
                        } else if (remainValue < 0) {
                            mBtn_add_item_serial.setVisibility(View.GONE);
                            serialNo.setVisibility(View.GONE);
                            serial_remain.setText("Please select " + Math.abs(remainValue) + " serial number from below to eliminate from stock.");
                        } else {
                            serial_remain.setText("Add " + remainValue + " more serial number");
                        }
                        itemSerial_rvAdapter.notifyDataSetChanged();
                    } else {
                        ShowCustomToast("Serial No. already added please try another", Gravity.CENTER);
                    }
                } else {
                    ShowCustomToast("Serial No. should not be blank", Gravity.CENTER);
                }

            }
        });

    }


    /**
     * Requires initVolleyCallback to have run first, since the request goes through the service
     * built there. The masked log copy replaces the userPassword query value with asterisks, and
     * item and bin are URL-encoded.
     */
    private void getItemSerialNoFromServer(String itemNo, String binId) {
        String Url = Constants.baseURL + "GetItemSrno?" + mInvMaster.userDEtails(mContext) + "&itemNo=" + Uri.encode(itemNo) + "&locationId=" + Uri.encode(binId);
        CallingFor = "GET_ITEM_SERIAL_NO";
        Log.i(Tag, "Calling For : " + CallingFor + " URL is : " + Url.replaceAll("userPassword=[^&]*", "userPassword=****"));
        mVolleyService.getDataVolley(CallingFor, CallingFor, Url);
    }

    /**
     * The background swap runs only on API 21 and above, where Context.getDrawable(int) exists;
     * below that only the enabled flag changes.
     */
    private void EditTextDisable(EditText editText) {
        editText.setEnabled(false);
        if (Build.VERSION.SDK_INT >= 21) {
            editText.setBackground(mContext.getDrawable(R.drawable.edit_text_back_diable));
        }
    }

    private void EditTextEnable(EditText editText) {
        editText.setEnabled(true);
        if (Build.VERSION.SDK_INT >= 21) {
            editText.setBackground(mContext.getDrawable(R.drawable.edit_text_back));
        }
    }

    private void ButtonEnable(Button button) {
        button.setEnabled(true);
        if (Build.VERSION.SDK_INT >= 23) {
            button.setBackground(mContext.getDrawable(R.color.disable_button));
        }
    }

    private void ButtonDisable(Button button) {
        button.setEnabled(false);
        if (Build.VERSION.SDK_INT >= 23) {
            button.setBackground(mContext.getDrawable(R.color.disable_button));
        }
    }

    /**
     * Public so the serial grid adapter can update the message it receives. An empty string hides
     * the message, and nothing happens before any serial dialog has been opened.
     */
    public void updateSerialMssageTxt(String str) {
        if (addSerial_dialog != null) {
            if (str.isEmpty()) {
                serial_remain.setVisibility(View.GONE);
            } else {
                serial_remain.setText(str);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mItem_mastList.size();
    }

    /**
     * One instance lives per view holder and follows whichever row the holder currently shows,
     * through updatePosition and setTextView.
     */
    private class TransferQtyEditTextListener implements TextWatcher {
        private int position;
        private TextView priceDiffTV;

        public void updatePosition(int position) {
            this.position = position;
        }

        public void setTextView(TextView textView) {
            this.priceDiffTV = textView;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Typed text and CURRENT_QTY must both be integer strings, or parseInt throws. A value
            // up to the stock is stored as NEW_QTY and saved to the temp table under the item's
            // SR_NO; for example, 4 against a stock of 10 is accepted.
            if (s.length() != 0) {
                if (Integer.parseInt(s.toString()) <= Integer.parseInt(mItem_mastList.get(position).getCURRENT_QTY())) {
                    mItem_mastList.get(position).setNEW_QTY(s.toString());
                    mInvMaster.AddUpdateItemToTemp(mItem_mastList.get(position), Integer.parseInt(mItem_mastList.get(position).getSR_NO()));

                    if (mItem_mastList.get(position).getCURRENT_QTY() != null && mItem_mastList.get(position).getNEW_QTY() != null) {
                        // The price difference comes from the inventory master using average cost
                        // (0.0 when missing), current stock and the new quantity; it is written to
                        // the item and to this row's price text.
                        double itemDiff = mInvMaster.getItemPriceDiff((mItem_mastList.get(position).getITEM_AVG_COST() != null) ? Double.parseDouble(mItem_mastList.get(position).getITEM_AVG_COST()) : 0.0, Double.parseDouble(mItem_mastList.get(position).getCURRENT_QTY()), Double.parseDouble(mItem_mastList.get(position).getNEW_QTY()));
                        mItem_mastList.get(position).setItemPriceDiff(itemDiff);
                        priceDiffTV.setText(currencyMangement.getCurrencySymbol() + " " + FormmatedDoubleVal(mItem_mastList.get(position).getItemPriceDiff()));
                    }
                } else {
                    // Over the stock, for example 12 against 10, the quantity is cleared and saved
                    // empty. The full refresh then rebinds the row, so the field shows the cleared
                    // value.
                    mItem_mastList.get(position).setNEW_QTY("");
                    mInvMaster.AddUpdateItemToTemp(mItem_mastList.get(position), Integer.parseInt(mItem_mastList.get(position).getSR_NO()));
                    ShowCustomToast("Transfer Quantity should not be grater than inventory Stock...", Gravity.TOP);
                    notifyDataSetChanged();
                }
            } else if (mItem_mastList.get(position).getNEW_QTY() != null && !mItem_mastList.get(position).getNEW_QTY().isEmpty()) {
                mItem_mastList.get(position).setNEW_QTY("");
                mInvMaster.AddUpdateItemToTemp(mItem_mastList.get(position), Integer.parseInt(mItem_mastList.get(position).getSR_NO()));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }


    /**
     * Adds a leading zero when the formatted value begins with the decimal point, so 0.5 formats
     * as ".5000" and is returned as "0.5000", while 12.3 stays "12.3000".
     */
    public String FormmatedDoubleVal(double cost) {
        return (df.format(cost).equalsIgnoreCase(".00")) ? "0.00" : df.format(cost).startsWith(".") ? "0" + df.format(cost) : df.format(cost);
    }

    private void addLocationToSpinner(Spinner spinner, int position, String binId) {
        // A non-empty bin id is left out of the query, with single quotes doubled so an id such as
        // O'B becomes O''B inside the SQL literal.
        String query = ((binId.isEmpty()) ? "Select * from TGIN_BIN_MAST" : "Select * from TGIN_BIN_MAST WHERE BIN_ID!='" + binId.replace("'", "''") + "'");
        Bin_List = mInvMaster.getAllLocation(query);
        int j = 0;
        // The adapter is replaced only when bins exist; with none, the spinner keeps whatever
        // adapter it had.
        if (Bin_List.size() > 0) {
            locationSpinnerAdapter = new BinSpinnerAdapter(mContext, Bin_List);
            spinner.setAdapter(locationSpinnerAdapter);
        }
        // Selects the last bin matching the item's source bin, or the first entry if none matches;
        // the destination list leaves out the source bin, so it always starts at index 0.
        for (int k = 0; k < Bin_List.size(); k++) {
            if ((Bin_List.get(k).getBIN_ID().equals(mItem_mastList.get(position).getFROMLOCATION_ID()))) {
                j = k;
            }
        }
        int finalCount = j;
        // Selection is posted to the spinner's queue so it is applied after the newly set adapter
        // has been laid out.
        spinner.post(new Runnable() {
            @Override
            public void run() {
                spinner.setSelection(finalCount);
            }
        });
    }

    /**
     * The position and location type are captured in the callback, and the service is rebuilt
     * around it. A response is applied to the row that was current when this ran, and any later
     * call replaces both for the next request.
     */
    private void initVolleyCallback(int adapterPosition, String location_Type) {
        mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                // Parsing runs on AsyncTask's background executor to keep it off the UI thread;
                // "Error" is passed as the response text to mark a failed request.
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        Call_Service(response.toString(), requestType, adapterPosition, location_Type);
                    }
                });
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        Call_Service("Error", requestType, adapterPosition, location_Type);
                    }
                });
            }
        };
        mVolleyService = new VolleyService(mResultCallback, mContext);
    }

    private void Call_Service(String responseString, String CallingFor, int adapterPosition, String location_Type) {
        Type apiResponse;
        if (CallingFor.equals("GET_STOCK_ONHAND")) {
            if (!responseString.equals("Error")) {
                apiResponse = new TypeToken<List<StockOnhandRes>>() {
                }.getType();
                // A parse result whose class is ArrayList is treated as data; any other result is
                // read as an API result object, and only its message is logged.
                String responseType = GsonHelper.convertFromJSON_TO_List(responseString, apiResponse).getClass().getSimpleName();
                if (responseType.equalsIgnoreCase("ArrayList")) {
                    List<StockOnhandRes> stockOnhandRes = GsonHelper.convertFromJSON_TO_List(responseString, apiResponse);
                    if (stockOnhandRes != null) {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                        // Each returned row is written to the captured position: the source stock
                        // for "INV_LOC", otherwise the destination stock. A source stock of zero
                        // also shows a warning toast.
                        for (StockOnhandRes stockIndex : stockOnhandRes) {
                            if (location_Type.equalsIgnoreCase("INV_LOC")) {
                                mItem_mastList.get(adapterPosition).setCURRENT_QTY(stockIndex.getSTOCK_ON_HAND());
                                if ((Integer.parseInt(stockIndex.getSTOCK_ON_HAND()) == 0)) {
                                    mActivity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast toast = Toast.makeText(mActivity, "You Can not transfer this item", Toast.LENGTH_SHORT);
                                            View view = toast.getView();
                                            view.setBackgroundResource(R.color.jalnevo_app_color);
                                            TextView text = view.findViewById(android.R.id.message);
                                            text.setPadding(10, 5, 10, 5);
                                            text.setTextColor(Color.RED);
                                            toast.setGravity(Gravity.CENTER, 0, 0);
                                            toast.show();
                                        }
                                    });

                                }

                            } else {
                                mItem_mastList.get(adapterPosition).setTR_CURRENT_QTY(stockIndex.getSTOCK_ON_HAND());
                            }
                            // The entered quantity is cleared because it was checked against the
                            // stock that has just been replaced.
                            mItem_mastList.get(adapterPosition).setNEW_QTY("");


                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A full refresh redraws the row with the new stock, and the
                                    // bin dialog that started the request is closed once data
                                    // arrives.
                                    notifyDataSetChanged();
                                    if (location_dialog != null && location_dialog.isShowing()) {
                                        location_dialog.dismiss();
                                    }

                                }
                            });
                        }
                            }
                        });
                    }
                } else {
                    DisplayApiResponse(responseString, apiResponse);
                }
            } else {
                Log.i(Tag, "Some Error : " + responseString);
            }
        } else if (CallingFor.equals("GET_ITEM_SERIAL_NO")) {
            if (!responseString.equals("Error")) {
                apiResponse = new TypeToken<List<TGIN_ITEM_SERIAL>>() {
                }.getType();
                String responseType = GsonHelper.convertFromJSON_TO_List(responseString, apiResponse).getClass().getSimpleName();
                if (responseType.equalsIgnoreCase("ArrayList")) {
                    List<TGIN_ITEM_SERIAL> itemSerialList = GsonHelper.convertFromJSON_TO_List(responseString, apiResponse);
                    if (itemSerialList != null) {
                        for (TGIN_ITEM_SERIAL itemSerial : itemSerialList) {
                            // Server serials are tagged with the row's source bin, SR_NO and
                            // source code "I" before they are stored, so openAddSerialDialog finds
                            // them by the same keys.
                            itemSerial.setLOCATION_ID(mItem_mastList.get(adapterPosition).getFROMLOCATION_ID());
                            itemSerial.setITEM_SR_NO(mItem_mastList.get(adapterPosition).getSR_NO());
                            itemSerial.setSERIAL_FROM("I");
                            mInvMaster.AddSerialNoInTable(itemSerial,-1);
                        }
                    }
                } else {
                    DisplayApiResponse(responseString, apiResponse);
                }
            } else {
                Log.i(Tag, "Some Error : " + responseString);
            }
        }
    }

    private void DisplayApiResponse(String responseString, Type apiResponse) {
        REST_APIResult rest_apiResult = GsonHelper.convertFromJSON_TO_List(responseString, apiResponse);
        Log.i(Tag, "Rest API response : " + rest_apiResult.getRESULT().getMESSAGE());
    }

    private void ShowCustomToast(String Message, int gravity) {

        // The toast's default view is restyled with the app colour and white, padded text, and the
        // requested gravity is combined with horizontal centring.
        Toast toast = Toast.makeText(mActivity, Message, Toast.LENGTH_SHORT);
        View view = toast.getView();
        view.setBackgroundResource(R.color.jalnevo_app_color);
        TextView text = view.findViewById(android.R.id.message);
        text.setTextColor(Color.WHITE);
        text.setPadding(10, 5, 10, 5);
        toast.setGravity(gravity | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();
    }

    /**
     * Public entry point for stock lookups; like the serial fetch it needs a prior
     * initVolleyCallback, which also decides whether the result goes to the source or the
     * destination stock.
     */
    public void getCurrentStock(String item_no, String binId) {
        String Url = Constants.baseURL + "GetStockOnHand?" + mInvMaster.userDEtails(mContext) + "&itemNo=" + Uri.encode(item_no) + "&locationId=" + Uri.encode(binId);
        CallingFor = "GET_STOCK_ONHAND";
        Log.i(Tag, "Calling For : " + CallingFor + " URL is : " + Url.replaceAll("userPassword=[^&]*", "userPassword=****"));
        mVolleyService.getDataVolley(CallingFor, CallingFor, Url);
    }

    /**
     * The dialog stays open after Save; Call_Service closes it when the stock response arrives,
     * and the close icon dismisses it without saving.
     */
    private void openLocationDialog(int pos, String item_no,String sr_no, String location_type,String binId) {
        location_dialog = new Dialog(mContext);
        location_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        location_dialog.setContentView(R.layout.layout_truck_spinner);
        location_dialog.show();

        Button saveTruck = location_dialog.findViewById(R.id.save_truck);
        TextView txtTitle = location_dialog.findViewById(R.id.popup_title);

        if (location_type.equalsIgnoreCase("INV_LOC")) {
            txtTitle.setText("Inventory Bin Locations");
        } else {
            txtTitle.setText("Transfer Bin Locations");
        }

        ((ImageView) location_dialog.findViewById(R.id.image_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (location_dialog.isShowing()) {
                    location_dialog.dismiss();
                }
            }
        });


        Spinner locationSpinner = (Spinner) location_dialog.findViewById(R.id.spinner_truck);

        addLocationToSpinner(locationSpinner, pos,binId);

        saveTruck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Changing the source bin clears the destination bin, its stock and the entered
                // quantity, because all of them depended on the old source.
                if (location_type.equalsIgnoreCase("INV_LOC")) {
                    mItem_mastList.get(pos).setFROMLOCATION_ID(((TGIN_BIN_MAST) locationSpinner.getSelectedItem()).getBIN_ID());
                    mItem_mastList.get(pos).setTOLOCATION_ID("");
                    mItem_mastList.get(pos).setTR_CURRENT_QTY("");
                    mItem_mastList.get(pos).setNEW_QTY("");
                } else {
                    mItem_mastList.get(pos).setTOLOCATION_ID(((TGIN_BIN_MAST) locationSpinner.getSelectedItem()).getBIN_ID());
                }
                // The callback must be rebuilt before getCurrentStock, because that call sends
                // through the service created here. The item is then saved to the temp table under
                // its SR_NO.
                initVolleyCallback(pos,location_type);
                getCurrentStock(item_no, ((TGIN_BIN_MAST) locationSpinner.getSelectedItem()).getBIN_ID());


                mInvMaster.AddUpdateItemToTemp(mItem_mastList.get(pos),Integer.parseInt(sr_no));
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView mtxtItemNo, mtxtItemDesc, mtxtItemPriceDiff, mtxtItemStatus, mItemImgTxt, mInv_LocationTxt, mInv_current_stock;
        private TextView mTransfer_current_stock, mTransfer_LocationTxt;
        public ImageView mItemImg, mItem_Serialized,mItemStatus;
        public EditText mItemUOM, mCurrent_Cost, mTransfer_Qty;
        public TransferQtyEditTextListener newTransQtyEditTextListener;


        public ViewHolder(@NonNull View itemView, TransferQtyEditTextListener newTransQtyEditTextListener) {
            super(itemView);
            // The whole-row click handler is registered but does nothing; only the individual
            // views set up in onBindViewHolder react to taps.
            itemView.setOnClickListener(this);

            mtxtItemNo = itemView.findViewById(R.id.txtItemNo);
            mtxtItemDesc = itemView.findViewById(R.id.txtItemDesc);
            mtxtItemPriceDiff = itemView.findViewById(R.id.txtItemPriceDiff);
            mtxtItemStatus = itemView.findViewById(R.id.txtItemStatus);
            mItemImg = itemView.findViewById(R.id.item_image);
            mItemImgTxt = itemView.findViewById(R.id.imgTxt);
            mItemUOM = itemView.findViewById(R.id.edit_item_uom);
            mCurrent_Cost = itemView.findViewById(R.id.edit_item_cost);
            mInv_LocationTxt = itemView.findViewById(R.id.inv_location);
            mInv_current_stock = itemView.findViewById(R.id.tv_inv_current_stock);
            mTransfer_LocationTxt = itemView.findViewById(R.id.transfer_location);
            mTransfer_current_stock = itemView.findViewById(R.id.tv_transfer_current_stock);
            mTransfer_Qty = itemView.findViewById(R.id.edit_transfer_qty);
            mItem_Serialized = itemView.findViewById(R.id.item_serialized);
            mItemStatus=itemView.findViewById(R.id.item_status);

            this.newTransQtyEditTextListener = newTransQtyEditTextListener;
            // The watcher is attached once per holder here, because adding it in onBindViewHolder
            // would stack another watcher on every rebind.
            mTransfer_Qty.addTextChangedListener(this.newTransQtyEditTextListener);

        }

        @Override
        public void onClick(View v) {

        }
    }
}
