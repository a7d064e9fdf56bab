/*
 * Supplies a spinner with customer names from a list of pantry customer records. Both the closed
 * view and the drop-down rows use the spinner_rows layout with black text, and only the closed
 * view adds a down-arrow drawable on the right. Each row's text view also carries the customer
 * name as its tag. getItem returns the whole customer record and the item id is just the position.
 */
package com.jalnevo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.jalnevo.R;
import com.jalnevo.modal.Table_models.Pantry_Related.TGIN_PANTRY_CUSTOMERS;

import java.util.List;

public class PantryCustomerSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {
    private LayoutInflater mInflater = null;
    /**
     * Kept by reference, so later changes to the caller's list appear after the spinner redraws.
     */
    private List<TGIN_PANTRY_CUSTOMERS> mPentryCustomerList = null;

    public PantryCustomerSpinnerAdapter(Context context, List<TGIN_PANTRY_CUSTOMERS> mPentryCustomerList) {
        this.mInflater = LayoutInflater.from(context);
        this.mPentryCustomerList = mPentryCustomerList;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.spinner_rows, null);
            holder = new ViewHolder();
            holder.Titletext = (TextView) convertView.findViewById(R.id.spinner_title);
            holder.Titletext.setTextColor(Color.BLACK);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.Titletext.setText(mPentryCustomerList.get(position).getCUST_NAME());
        // The tag holds the name string, not the customer record, so code reading the tag gets
        // only the name.
        holder.Titletext.setTag(mPentryCustomerList.get(position).getCUST_NAME());

        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {

            convertView = mInflater.inflate(R.layout.spinner_rows, null);
            holder = new ViewHolder();
            holder.Titletext = (TextView) convertView.findViewById(R.id.spinner_title);
            // The right-hand arrow is applied once at inflation, and recycled views keep it.
            holder.Titletext.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_arrow, 0);
            holder.Titletext.setTextColor(Color.BLACK);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.Titletext.setText(mPentryCustomerList.get(position).getCUST_NAME());
        holder.Titletext.setTag(mPentryCustomerList.get(position).getCUST_NAME());

        return convertView;
    }

    @Override
    public int getCount() {
        return mPentryCustomerList.size();
    }

    @Override
    public Object getItem(int position) {
        return mPentryCustomerList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it changes if the list order changes.
        return position;
    }

    class ViewHolder {
        TextView Titletext = null;
    }
}
