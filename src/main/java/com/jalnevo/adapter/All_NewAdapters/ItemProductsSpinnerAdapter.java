/*
 * Feeds a spinner with products, showing each product's description in black text in both the
 * closed view and the drop-down list. Both views reuse recycled rows through a ViewHolder kept in
 * the view's tag, and each text view also carries the product ID as its own tag, so code holding
 * the row view can read the ID directly. The closed view alone gets a down-arrow drawable.
 */
package com.jalnevo.adapter.All_NewAdapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.jalnevo.R;
import com.jalnevo.modal.Table_models.Items_Related.TGIN_PRODUCT_MAST;

import java.util.List;

public class ItemProductsSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {

    /**
     * Caches the row's title view so recycled rows skip findViewById.
     */
    public class ViewHolder {

        TextView Titletext = null;
    }

    // Inflater for inflating Layouts in Adapters
    private LayoutInflater mInflater = null;

    // Product list shown in the spinner
    private List<TGIN_PRODUCT_MAST> item_products = null;

    public ItemProductsSpinnerAdapter(Context aContext, List<TGIN_PRODUCT_MAST> item_products) {

        mInflater = LayoutInflater.from(aContext);
        this.item_products = item_products;
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup viewGroup) {

        ViewHolder holder = null;

        if (view == null) {

            // Inflated without a parent, so the root layout parameters from the row layout are not
            // applied.
            view = mInflater.inflate(R.layout.spinner_rows,
                    null);

            holder = new ViewHolder();

            holder.Titletext = (TextView) view
                    .findViewById(R.id.spinner_title);

            holder.Titletext.setTextColor(Color.BLACK);

            view.setTag(holder);
        } else {

            holder = (ViewHolder) view.getTag();
        }

        holder.Titletext.setText(item_products.get(position).getPRODUCT_DESC());
        // Set again on every bind so a recycled row never keeps another product's ID.
        holder.Titletext.setTag(item_products.get(position).getPRODUCT_ID());
        return view;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;

        if (view == null) {

            view = mInflater.inflate(R.layout.spinner_rows,
                    null);

            holder = new ViewHolder();

            holder.Titletext = (TextView) view
                    .findViewById(R.id.spinner_title);
            // The down arrow sits on the right to mark the closed spinner and is added only when a
            // row is first inflated.
            holder.Titletext.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.down_arrow,0);

            holder.Titletext.setTextColor(Color.BLACK);

            view.setTag(holder);
        } else {

            holder = (ViewHolder) view.getTag();
        }

        holder.Titletext.setText(item_products.get(position).getPRODUCT_DESC());

        holder.Titletext.setTag(item_products.get(position).getPRODUCT_ID());

        return view;
    }

    @Override
    public int getCount() {
        return item_products.size();
    }

    @Override
    public Object getItem(int i) {
        return item_products.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the row ID.
        return i;
    }
}
