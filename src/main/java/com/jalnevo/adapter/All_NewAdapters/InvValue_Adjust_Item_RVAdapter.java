/*
 * Shows one row per item for an inventory value adjustment screen, and writes typed new values
 * back into the shared item list and into mInvMaster's temp store. Each view holder owns one
 * NewStockEditTextListener, and every bind points it at that row's position and price-difference
 * view. Tapping a row's status icon builds a Volley callback for that position and then requests
 * stock on hand. The response is parsed on a background executor and applied on the UI thread, and
 * the whole list is then redrawn. CallingFor is set by the request and read by the callback, so
 * the two calls share it.
 */
package com.jalnevo.adapter.All_NewAdapters;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.jalnevo.modal.Table_models.Items_Related.TGMA_ITEM_MAST;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

public class InvValue_Adjust_Item_RVAdapter extends RecyclerView.Adapter<InvValue_Adjust_Item_RVAdapter.ViewHolder> {
    private InvMaster mInvMaster;
    private final List<TGMA_ITEM_MAST> mItem_mastList;
    private final Context mContext;
    private Activity mActivity;
    private final CurrencyMangement currencyMangement;

    /**
     * Set by getCurrentStock just before the request; Call_Service acts only when this equals
     * "GET_STOCK_ONHAND".
     */
    private String CallingFor;
    /**
     * Stays null until initVolleyCallback runs, and getCurrentStock dereferences it, so
     * initVolleyCallback must be called first.
     */
    VolleyService mVolleyService;
    IResult mResultCallback = null;
    private String Tag = "InvVal_Adjust_RVAdapter";


    /**
     * The list is kept by reference, so edits to its entries are also seen by whoever passed it
     * in.
     */
    public InvValue_Adjust_Item_RVAdapter(Context context, Activity activity, List<TGMA_ITEM_MAST> item_mastList, SharedPreferences sharedPref, InvMaster mInvMaster)
    {
        mContext = context;
        mActivity = activity;
        mItem_mastList = item_mastList;
        currencyMangement = new CurrencyMangement();

        this.mInvMaster = mInvMaster;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        final View view = LayoutInflater.from(mContext)
                .inflate(R.layout.inventory_value_mgmt_list_item, parent, false);

        // One listener is created per view holder, not per bind; onBindViewHolder retargets it for
        // each row it shows.
        return new ViewHolder(view,new NewStockEditTextListener());
    }

    @Override
    public void onBindViewHolder(@NonNull final InvValue_Adjust_Item_RVAdapter.ViewHolder holder, final int position) {

        // Text over 20 characters is cut to its first 20 plus "..."; a 25-character description
        // shows 20 characters followed by "...". A null description throws NullPointerException
        // here.
        if (mItem_mastList.get(position).getITEM_DESC().length() > 20)
        {
            holder.mtxtItemDesc.setText(mItem_mastList.get(position).getITEM_DESC().substring(0, 20) + "...");
        }
        else
        {
            holder.mtxtItemDesc.setText(mItem_mastList.get(position).getITEM_DESC());
        }

        if (mItem_mastList.get(position).getITEM_NO().length() > 20)
        {
            holder.mtxtItemNo.setText(mItem_mastList.get(position).getITEM_NO().substring(0, 20) + "...");
        }
        else
        {
            holder.mtxtItemNo.setText(mItem_mastList.get(position).getITEM_NO());
        }

        holder.mItemUOM.setText(mInvMaster.getItemUOMValue(mItem_mastList.get(position).getUOM_ID()).getUOM_DESC());

        // Falls back to 0.00 when CURRENT_VALUE is null or empty; a non-numeric value makes
        // parseDouble throw NumberFormatException.
        double curr_value = 0.00;
        if(mItem_mastList.get(position).getCURRENT_VALUE() != null && !mItem_mastList.get(position).getCURRENT_VALUE().isEmpty())
        {
            curr_value = Double.parseDouble(mItem_mastList.get(position).getCURRENT_VALUE());
        }
        holder.mCurrent_Cost.setText(currencyMangement.getCurrencySymbol() + " " + mInvMaster.FormmatedDoubleVal(curr_value));

        holder.mCurrent_stock.setText(mItem_mastList.get(position).getCURRENT_QTY());

        // Load item image
        if(mItem_mastList.get(position).getITEM_IMAGE() != null && !mItem_mastList.get(position).getITEM_IMAGE().isEmpty())
        {
            holder.mItemImgTxt.setVisibility(View.GONE);
            holder.mItemImg.setVisibility(View.VISIBLE);

            // Spaces are replaced with %20 so that file names containing spaces still form a
            // usable URL; "red cup.jpg" becomes "red%20cup.jpg".
            String Image_URL = (Constants.ItemImageBaseURL + mItem_mastList.get(position).getITEM_IMAGE().replaceAll(" ", "%20"));

            PicassoTrustAll.getInstance(mContext).load(Image_URL).into(holder.mItemImg);
        }
        else
        {
            holder.mItemImg.setVisibility(View.GONE);
            holder.mItemImgTxt.setVisibility(View.VISIBLE);
            // Falls back to showing the first two characters of the description; Math.min stops a
            // one-character description from throwing.
            holder.mItemImgTxt.setText(mItem_mastList.get(position).getITEM_DESC().substring(0, Math.min(2, mItem_mastList.get(position).getITEM_DESC().length())));
        }

        // Set Data
        holder.mCurrent_stock.setEnabled(false);
        holder.mCurrent_stock.setText(mItem_mastList.get(position).getCURRENT_QTY());
        // The listener must be pointed at this row before the setText below. setText fires
        // onTextChanged, and a listener still aimed at the previously bound row would write this
        // row's value into that row.
        holder.newStockEditTextListener.updatePosition(holder.getAdapterPosition());
        holder.newStockEditTextListener.setTextView(holder.mtxtItemPriceDiff);
        // This setText triggers the listener. For a non-empty value, the listener saves the value
        // to the temp store again and recomputes the difference.
        holder.mNew_value.setText(mItem_mastList.get(holder.getAdapterPosition()).getNEW_VALUE());
        // This runs after the listener has fired, so the stored difference is what stays on
        // screen, including zero or negative values that the listener itself would have blanked.
        holder.mtxtItemPriceDiff.setText(currencyMangement.getCurrencySymbol() + " " + mInvMaster.FormmatedDoubleVal(mItem_mastList.get(holder.getAdapterPosition()).getItemPriceDiff()));


        // Check Item Status
        if(mItem_mastList.get(position).getSTATUS() != null && mItem_mastList.get(position).getSTATUS().equalsIgnoreCase("1"))
        {
            holder.mtxtItemStatus.setVisibility(View.VISIBLE);
            holder.mtxtItemStatus.setText(mItem_mastList.get(position).getSTATUS_DETAIL());

            holder.mItemStatus.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.mtxtItemStatus.setVisibility(View.GONE);

            holder.mItemStatus.setVisibility(View.GONE);
        }

        // The listener is replaced on every bind, and it reads getAdapterPosition at click time,
        // so it follows the row if that row has moved.
        holder.mItemStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // Refresh item status code
                initVolleyCallback(holder.getAdapterPosition());
                getCurrentStock(mItem_mastList.get(holder.getAdapterPosition()).getITEM_NO());
            }
        });

    }


    @Override
    public int getItemCount() {
        return mItem_mastList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        public TextView mtxtItemNo;
        public TextView mtxtItemDesc;
        public TextView mtxtItemPrice;
        public TextView mtxtItemStatus;
        public ImageView mItemImg;
        public TextView mItemImgTxt;

        public TextView mCurrent_stock;
        public EditText mNew_value;

        public TextView mtxtItemPriceDiff;
        public TextView mLocationTxt;
        public EditText mItemUOM;
        public EditText mCurrent_Cost;

        public ImageView mItem_Serialized;
        public ImageView mItemStatus;

        public NewStockEditTextListener newStockEditTextListener;

        public ViewHolder(View view, NewStockEditTextListener newStockEditTextListener)
        {
            super(view);
            view.setOnClickListener(this);

            mtxtItemNo = (TextView) view.findViewById(R.id.txtItemNo);
            mtxtItemDesc = (TextView) view.findViewById(R.id.txtItemDesc);
            // Both this field and mtxtItemPriceDiff look up R.id.txtItemPriceDiff, so they refer
            // to the same view.
            mtxtItemPrice = (TextView) view.findViewById(R.id.txtItemPriceDiff);
            mtxtItemStatus = (TextView) view.findViewById(R.id.txtItemStatus);
            mItemImg = (ImageView) view.findViewById(R.id.item_image);
            mItemImgTxt = (TextView) view.findViewById(R.id.imgTxt);
            mCurrent_stock = (TextView) view.findViewById(R.id.tv_current_stock);
            mNew_value = (EditText) view.findViewById(R.id.edit_new_cost);
            mtxtItemPriceDiff = (TextView) view.findViewById(R.id.txtItemPriceDiff);
            mLocationTxt = (TextView) view.findViewById(R.id.item_location);
            mItemUOM = (EditText) view.findViewById(R.id.edit_item_uom);
            mCurrent_Cost = (EditText) view.findViewById(R.id.edit_item_cost);

            mItem_Serialized = (ImageView) view.findViewById(R.id.item_serialized);
            mItemStatus = (ImageView) view.findViewById(R.id.item_status);

            this.newStockEditTextListener = newStockEditTextListener;
            // Attached only once, here; later binds change only the listener's position and target
            // view.
            mNew_value.addTextChangedListener(newStockEditTextListener);

        }

        @Override
        public void onClick(View v)
        {
        }
    }


    // Initialize volley Callback
    private void initVolleyCallback(final int adapterPosition) {
        // Each new callback captures the position that was tapped; both success and error hand the
        // work to AsyncTask's background executor, so Call_Service never runs on the main thread.
        mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, final JSONObject response) {
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        Call_Service(response.toString(), CallingFor, adapterPosition);
                    }
                });
            }

            @Override
            public void notifyError(String requestType, final VolleyError error) {
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        // A failure is passed on as the literal string "Error", which Call_Service
                        // checks for in place of a JSON body.
                        Call_Service("Error", CallingFor, adapterPosition);
                    }
                });

            }
        };
        mVolleyService = new VolleyService(mResultCallback, mContext);
    }


    /**
     * Parses a stock-on-hand reply and applies it to the row at adapterPosition. Any other
     * CalledFor value is ignored.
     */
    private void Call_Service(String response, String CalledFor, int adapterPosition)
    {
        Type listType;
        if (CalledFor.equals("GET_STOCK_ONHAND"))
        {

            if (!response.equals("Error"))
            {
                listType = new TypeToken<List<StockOnhandRes>>(){}.getType();
                // The response is converted once to check that the result is an ArrayList, and
                // then converted again to use it. Any other result is logged through
                // DisplayApiResponse.
                if (GsonHelper.convertFromJSON_TO_List(response, listType).getClass().getSimpleName().equalsIgnoreCase("ArrayList"))
                {
                    List<StockOnhandRes> stockOnhandRes = GsonHelper.convertFromJSON_TO_List(response, listType);

                    if(stockOnhandRes != null)
                    {
                        // Every entry updates the same row, so with several entries the last one's
                        // quantity and cost remain, and the list redraws once per entry.
                        for (final StockOnhandRes stockonhand : stockOnhandRes)
                        {
                            final int itemPosition = adapterPosition;
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run()
                                {
                                    mItem_mastList.get(itemPosition).setCURRENT_QTY(stockonhand.getSTOCK_ON_HAND());
                                    mItem_mastList.get(itemPosition).setCURRENT_VALUE(stockonhand.getITEM_AVG_COST());

                                    // Clear Existing New Cost
                                    mItem_mastList.get(itemPosition).setNEW_VALUE("");

                                    // Update in TempItemList
                                    if("1".equalsIgnoreCase(mItem_mastList.get(itemPosition).getSTATUS()))
                                    {
                                        mItem_mastList.get(itemPosition).setSTATUS(null);
                                        mItem_mastList.get(itemPosition).setSTATUS_DETAIL(null);
                                    }
                                    // SR_NO is parsed as the integer key for the temp store; a
                                    // non-numeric SR_NO throws NumberFormatException.
                                    mInvMaster.AddUpdateItemToTemp(mItem_mastList.get(itemPosition), Integer.parseInt(mItem_mastList.get(itemPosition).getSR_NO()));

                                    notifyDataSetChanged();
                                }
                            });
                        }
                    }
                }
                else
                {
                    // API Response
                    DisplayApiResponse(response, listType);
                }
            }
            else
            {
                // On error the row is left unchanged and the failure is only logged.
                Log.i(Tag, "Some Error : " + response);
            }
        }

    }

    // API Response
    private void DisplayApiResponse(String response, Type listType)
    {
        REST_APIResult restAPIResult;
        restAPIResult = GsonHelper.convertFromJSON_TO_List(response, listType);
        Log.i(Tag, "Rest API response : " + restAPIResult.getRESULT().getMESSAGE());
    }

    // Get current stock on hand from API
    public void getCurrentStock(String ITEM_NO)
    {
        // Uri.encode keeps spaces or '&' in an item number from breaking the query string.
        String LoginParams = Constants.baseURL + "GetStockOnHand?" + mInvMaster.userDEtails(mContext) + "&itemNo=" + Uri.encode(ITEM_NO);

        CallingFor = "GET_STOCK_ONHAND";
        // The regex masks the password value up to the next '&', so "userPassword=abc&x=1" is
        // logged as "userPassword=****&x=1".
        Log.i(Tag, "Calling For : " + CallingFor + " URL is : " + LoginParams.replaceAll("userPassword=[^&]*", "userPassword=****"));

        mVolleyService.getDataVolley("GET_CALL", CallingFor, LoginParams);
    }

    /**
     * Tracks which row and which difference view it currently serves; both fields are set by
     * onBindViewHolder before text is put into the field.
     */
    private class NewStockEditTextListener implements TextWatcher {

        private int position;
        private TextView priceDiffTV;

        public void updatePosition(int position) {
            this.position = position;
        }

        public void setTextView(TextView priceDiffTV) {
            this.priceDiffTV = priceDiffTV;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Non-empty text is stored as NEW_VALUE and saved to the temp store on every
            // keystroke, before the difference is computed.
            if (s.length() != 0)
            {
                mItem_mastList.get(position).setNEW_VALUE(s.toString());
                mInvMaster.AddUpdateItemToTemp(mItem_mastList.get(position), Integer.parseInt(mItem_mastList.get(position).getSR_NO()));

                // Update UI for Item Price Differnce
                if (mItem_mastList.get(position).getCURRENT_QTY() != null && mItem_mastList.get(position).getNEW_VALUE() != null)
                {

                    double getItemPriceDiff;
                    try
                    {
                        // The difference comes from the current quantity, ITEM_AVG_COST and the
                        // typed value. Partial input such as "." or a null cost makes parsing
                        // fail, and the difference becomes 0.
                        getItemPriceDiff = mInvMaster.getItemPriceDiff(Double.parseDouble(mItem_mastList.get(position).getCURRENT_QTY()), Double.parseDouble(mItem_mastList.get(position).getITEM_AVG_COST())
                                , Double.parseDouble(mItem_mastList.get(position).getNEW_VALUE()));
                    }
                    catch (NumberFormatException | NullPointerException e)
                    {
                        getItemPriceDiff = 0;
                    }

                    mItem_mastList.get(position).setItemPriceDiff(getItemPriceDiff);

                    // Only a positive difference is shown; zero or a negative value blanks the
                    // view.
                    if(mItem_mastList.get(position).getItemPriceDiff() > 0)
                    {
                        priceDiffTV.setText(currencyMangement.getCurrencySymbol() + " " +
                                mInvMaster.FormmatedDoubleVal(mItem_mastList.get(position).getItemPriceDiff()));
                    }
                    else
                    {
                        priceDiffTV.setText("");
                    }

                    Log.i(Tag, "Item Price Diff is : " + getItemPriceDiff);
                }
            }
            else if (mItem_mastList.get(position).getNEW_VALUE() != null && !mItem_mastList.get(position).getNEW_VALUE().isEmpty())
            {
                mItem_mastList.get(position).setNEW_VALUE("");
                mItem_mastList.get(position).setItemPriceDiff(0);
                mInvMaster.AddUpdateItemToTemp(mItem_mastList.get(position), Integer.parseInt(mItem_mastList.get(position).getSR_NO()));
                priceDiffTV.setText("");
            }

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }


}
