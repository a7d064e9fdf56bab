/*
 * Shows item cards with description, price and image, and tapping a card adds that item through
 * PosActivityNew's insertqoutesTmp, so the context must be that activity. The price depends on the
 * static mSelectedCustomer shared by every instance: its PRICE_OPTION of "1", "2" or "3" picks
 * ITEM_PRICE, ITEM_PRICE2 or ITEM_PRICE3, and any other value or no customer falls back to
 * ITEM_PRICE. The option passed on each tap is read from that same customer.
 */
package com.jalnevo.adapter.All_NewAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnevo.Helper.PicassoTrustAll;
import com.jalnevo.PosActivityNew;
import com.jalnevo.R;
import com.jalnevo.constants.Constants;
import com.jalnevo.constants.CurrencyMangement;
import com.jalnevo.modal.Table_models.Customer_Related.TGMA_CUST_MAST;
import com.jalnevo.modal.Table_models.Items_Related.TGMA_ITEM_MAST;

import java.text.DecimalFormat;
import java.util.List;

/**
 * ItemRecyclerViewAdapter - Items are displayed in a List With Item Name, Price and Image.
 */
public class ItemRecyclerViewAdapter extends RecyclerView.Adapter<ItemRecyclerViewAdapter.ViewHolder> {

    private String Tag = "ItemRecyclerViewAdapter";

    private Context mContext; // Context Refers to the Activity Used To refer to the Activity
    /**
     * Held directly, not copied, so changes the caller makes to this list show after a notify.
     */
    private List<TGMA_ITEM_MAST> mItem_mastList = null;

    /*
        Customer Selected According to the Selected Customer Price-option index will change
     */
    public static TGMA_CUST_MAST mSelectedCustomer;
    /**
     * Price option sent with the tapped item, overwritten on every tap; stays 1 when no customer
     * is selected.
     */
    public int priceOpt = 1;

    private DecimalFormat df;

    // Class For Currency Management
    private com.jalnevo.constants.CurrencyMangement CurrencyMangement;

    /**
     * Constructor Refers to Context and Items List
     *
     * @param mContext
     * @param mItems
     */
    public ItemRecyclerViewAdapter(Context mContext, List<TGMA_ITEM_MAST> mItems) {

        this.mContext = mContext;
        this.mItem_mastList = mItems;

        // Two fixed decimals with no forced leading zero, so FormmatedDoubleVal adds the zero for
        // values below one.
        this.df = new DecimalFormat("#.00");
        this.CurrencyMangement = new CurrencyMangement();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflate the layout For Textviews
        LayoutInflater inflater = LayoutInflater.from(mContext);

        View view;

        view = inflater.inflate(R.layout.item_cardview_layout, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Setting the Values for the items from Item MasterList
        if (mItem_mastList.get(position).getITEM_DESC().length() > 20) {
            // Descriptions over 20 characters show their first 20 plus "...".
            holder.mtxtItemDesc.setText(mItem_mastList.get(position).getITEM_DESC().substring(0, 20) + "...");
        } else
            holder.mtxtItemDesc.setText(mItem_mastList.get(position).getITEM_DESC());

        double ITEM_PRICE = 0.0;
        // Only ITEM_PRICE is checked for null; when it is null the price shows 0.00 whatever
        // option the customer has.
        if(mItem_mastList.get(position).getITEM_PRICE() != null) {

            // Reads the static customer at bind time, so rows already on screen keep their old
            // price after the customer changes until they are bound again.
            if(mSelectedCustomer != null) {
                // Setting Price as per the Price Selected for Customer
                if (mSelectedCustomer.getPRICE_OPTION().equals("1"))
                    ITEM_PRICE = Double.parseDouble(mItem_mastList.get(position).getITEM_PRICE());
                else if (mSelectedCustomer.getPRICE_OPTION().equals("2"))
                    ITEM_PRICE = Double.parseDouble(mItem_mastList.get(position).getITEM_PRICE2());
                else if (mSelectedCustomer.getPRICE_OPTION().equals("3"))
                    ITEM_PRICE = Double.parseDouble(mItem_mastList.get(position).getITEM_PRICE3());
                else
                    ITEM_PRICE = Double.parseDouble(mItem_mastList.get(position).getITEM_PRICE());
            }else {
                ITEM_PRICE = Double.parseDouble(mItem_mastList.get(position).getITEM_PRICE());
            }
        }

        holder.mtxtItemPrice.setText(CurrencyMangement.getCurrencySymbol() + " " + FormmatedDoubleVal(ITEM_PRICE));

        if (mItem_mastList.get(position).getITEM_IMAGE() != null && !mItem_mastList.get(position).getITEM_IMAGE().isEmpty()) {
            holder.mItemImgTxt.setVisibility(View.GONE);
            holder.mItemImg.setVisibility(View.VISIBLE);

            // Spaces in the image name become %20 before joining the base URL.
            PicassoTrustAll.getInstance(mContext).load(Constants.ItemImageBaseURL + mItem_mastList.get(position).getITEM_IMAGE().replaceAll(" ", "%20")).into(holder.mItemImg);
        } else {
            holder.mItemImg.setVisibility(View.GONE);
            holder.mItemImgTxt.setVisibility(View.VISIBLE);
            String desc = mItem_mastList.get(position).getITEM_DESC();
            // Without an image, up to the first two characters of the description are shown
            // instead.
            holder.mItemImgTxt.setText(desc.substring(0, Math.min(2, desc.length())));
        }
    }

    @Override
    public int getItemCount() {
        // Row count is the size of the item list as it stands now.
        return mItem_mastList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        // Views Fields Declared
        public TextView mtxtItemDesc;
        public TextView mtxtItemPrice;
        public ImageView mItemImg;
        public TextView mItemImgTxt;

        public ViewHolder(View itemView) {

            super(itemView);
            // The whole card responds to taps.
            itemView.setOnClickListener(this);

            mtxtItemDesc = (TextView) itemView.findViewById(R.id.txtItemName);
            mtxtItemPrice = (TextView) itemView.findViewById(R.id.txtItemPrice);
            mItemImg = (ImageView) itemView.findViewById(R.id.item_image);
            mItemImgTxt = (TextView) itemView.findViewById(R.id.imgTxt);

        }

        @Override
        public void onClick(View view) {

            // Toasts the customer's name, then passes the item with flags false and true and the
            // customer's option parsed as an int, e.g. option "2" sends 2; with no customer it
            // sends 1.
            if (mSelectedCustomer != null) {
                Toast.makeText(mContext, "Selected Customer is : " + mSelectedCustomer.getCUST_NAME(), Toast.LENGTH_SHORT).show();
                priceOpt = Integer.parseInt(mSelectedCustomer.getPRICE_OPTION());
            } else
                priceOpt = 1;

            ((PosActivityNew) mContext).insertqoutesTmp(mItem_mastList.get(getAdapterPosition()), false, true,priceOpt);
        }
    }

    /**
     * Adding Decimal Format and 0.00 as String on TextView if 0 values available in Price
     *
     * @param value Double Item price, tax, quantity
     * @return the Formated Double as String
     */
    public String FormmatedDoubleVal(double value) {

        String formattedValue;

        // Patches the missing leading zero: 0.25 formats as ".25" and returns "0.25", zero returns
        // "0.00", 7 returns "7.00".
        if (!df.format(value).equalsIgnoreCase(".00")) {

            if (df.format(value).startsWith("."))
                formattedValue = "0" + df.format(value);
            else
                formattedValue = String.valueOf(df.format(value));
        } else
            formattedValue = "0.00";

        return formattedValue;
    }
}
