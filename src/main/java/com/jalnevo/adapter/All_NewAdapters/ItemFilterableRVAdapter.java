/*
 * Lists items as cards in a RecyclerView showing only the matches of its filter, so no rows appear
 * until a filter pass has run. The filter compares the typed text, ignoring case, with the start
 * of each item's description or item number in a copy made in the constructor, and copies the
 * matches into suggestions, which drives both binding and the item count. Tapping a card writes
 * the barcode given at construction onto that item and passes it to the hosting
 * InvAdjustmentActivity.
 */
package com.jalnevo.adapter.All_NewAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnevo.Helper.PicassoTrustAll;
import com.jalnevo.InvAdjustmentActivity;
import com.jalnevo.R;
import com.jalnevo.constants.Constants;
import com.jalnevo.constants.CurrencyMangement;
import com.jalnevo.modal.Table_models.Items_Related.TGMA_ITEM_MAST;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Filterable item list adapter
 * Filters by item description and item no; a click assigns the given barcode to the chosen item.
 */
public class ItemFilterableRVAdapter extends RecyclerView.Adapter<ItemFilterableRVAdapter.ViewHolder> implements Filterable {

    public Context context;
    /**
     * tempItems is the full copy searched by the filter; suggestions holds the rows on screen and
     * starts empty.
     */
    public List<TGMA_ITEM_MAST> items,tempItems, suggestions;

    public DecimalFormat df;
    public CurrencyMangement currencyMangement;
    /**
     * Barcode written onto whichever item the user taps.
     */
    public String itemBarcode;
    public CustomFilter mFilter;

    public ItemFilterableRVAdapter(Context context, List<TGMA_ITEM_MAST> objects, String barcode) {
        this.context = context;
        this.items = objects;
        itemBarcode = barcode;
        // Two fixed decimals with no forced leading zero, so values below one format as ".50";
        // FormmatedDoubleVal adds the zero.
        df = new DecimalFormat("#.00");
        currencyMangement = new CurrencyMangement();
        // Created once here; getFilter hands back this same instance each time.
        mFilter = new CustomFilter(ItemFilterableRVAdapter.this);
        tempItems = new ArrayList<>(objects);
        suggestions = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);

        View view;

        view = inflater.inflate(R.layout.item_cardview_layout, parent, false);


        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Setting the Values for the items from the filtered list
        if (suggestions.get(position).getITEM_DESC().length() > 20) {
            // Descriptions over 20 characters are cut to their first 20 plus "...", e.g. 25
            // characters show as 23.
            holder.mtxtItemDesc.setText(suggestions.get(position).getITEM_DESC().substring(0, 20) + "...");
        } else
            holder.mtxtItemDesc.setText(suggestions.get(position).getITEM_DESC());

        // Stays 0.0 when the item has no average cost, which shows as "0.00".
        double ITEM_PRICE = 0.0;
        if(suggestions.get(position).getITEM_AVG_COST() != null)
            ITEM_PRICE = Double.parseDouble(suggestions.get(position).getITEM_AVG_COST());

            holder.mtxtItemPrice.setText(currencyMangement.getCurrencySymbol() + " " + FormmatedDoubleVal(ITEM_PRICE));

        if (suggestions.get(position).getITEM_IMAGE() != null && !suggestions.get(position).getITEM_IMAGE().isEmpty()) {
            holder.mItemImgTxt.setVisibility(View.GONE);
            holder.mItemImg.setVisibility(View.VISIBLE);

            // Spaces in the image name become %20 before it is appended to the base URL, e.g. "red
            // cup.jpg" becomes "red%20cup.jpg".
            PicassoTrustAll.getInstance(context).load(Constants.ItemImageBaseURL + suggestions.get(position).getITEM_IMAGE().replaceAll(" ", "%20")).into(holder.mItemImg);
        } else {
            holder.mItemImg.setVisibility(View.GONE);
            holder.mItemImgTxt.setVisibility(View.VISIBLE);
            String desc = suggestions.get(position).getITEM_DESC();
            // Without an image, up to the first two characters of the description stand in for it;
            // a one-letter description shows that letter.
            holder.mItemImgTxt.setText(desc.substring(0, Math.min(2, desc.length())));
        }
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, not the full item list.
        return suggestions.size();
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    public class CustomFilter extends Filter {
        private ItemFilterableRVAdapter mAdapter;

        private CustomFilter(ItemFilterableRVAdapter mAdapter) {
            super();
            this.mAdapter = mAdapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            if (constraint != null) {
                List<TGMA_ITEM_MAST> filtered = new ArrayList<>();
                for (TGMA_ITEM_MAST mast : tempItems) {
                    if (mast.getITEM_DESC().toLowerCase().startsWith(constraint.toString().toLowerCase()) ||
                            mast.getITEM_NO().toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                        filtered.add(mast);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                filterResults.count = filtered.size();
                return filterResults;
            } else {
                // Null text gives results with null values, so publishResults keeps the current
                // rows but still notifies.
                return new FilterResults();
            }


        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // An empty match list is still non-null here, so text matching nothing clears every
            // row, unlike the two array adapters.
            if (results != null && results.values != null) {
                suggestions.clear();
                suggestions.addAll((List<TGMA_ITEM_MAST>) results.values);
            }
            mAdapter.notifyDataSetChanged();

        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        // Views Fields Declared
        public TextView mtxtItemDesc;
        public TextView mtxtItemPrice;
        public ImageView mItemImg;
        public TextView mItemImgTxt;

        public ViewHolder(View itemView) {

            super(itemView);
            itemView.setOnClickListener(this);

            mtxtItemDesc = (TextView) itemView.findViewById(R.id.txtItemName);
            mtxtItemPrice = (TextView) itemView.findViewById(R.id.txtItemPrice);
            mItemImg = (ImageView) itemView.findViewById(R.id.item_image);
            mItemImgTxt = (TextView) itemView.findViewById(R.id.imgTxt);

        }

        @Override
        public void onClick(View view) {

            // Sets the barcode on the same object held in the copy and in the caller's list, since
            // the filter moves references rather than copies; the context must be an
            // InvAdjustmentActivity for the cast that follows.
            suggestions.get(getAdapterPosition()).setITEM_BAR_CODE(itemBarcode);

            ((InvAdjustmentActivity) context).closeUpdateItemBarcodeUpdate(suggestions.get(getAdapterPosition()));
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

        // Example traces: 0.5 formats as ".50" and becomes "0.50"; 0 formats as ".00" and becomes
        // "0.00"; 12.5 stays "12.50".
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
