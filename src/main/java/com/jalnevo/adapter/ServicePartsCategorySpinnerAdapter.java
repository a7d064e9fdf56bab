/*
 * Backs a spinner of parts categories using each category's description, with the service arrow on
 * the closed spinner and plain black rows in the drop-down. Rows are reused through a ViewHolder
 * kept as the view's tag. getCount hides a last category with id -1, the id PartsUsedAdapter gives
 * its miscellaneous category, so that entry is not offered while it sits at the end of the list.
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
import com.jalnevo.modal.PartsCategory;

import java.util.List;

public class ServicePartsCategorySpinnerAdapter extends BaseAdapter implements SpinnerAdapter {
    private Context mContext;
    private LayoutInflater mInflater = null;
    private List<PartsCategory> partsCategories = null;

    /**
     * The list is kept by reference, so the id -1 check in getCount reflects whatever the list
     * holds at the moment of the call.
     */
    public ServicePartsCategorySpinnerAdapter(Context context, List<PartsCategory> partsCategoryList){
        mInflater = LayoutInflater.from(context);
        partsCategories = partsCategoryList;
        mContext=context;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {

            convertView = mInflater.inflate(R.layout.spinner_rows, null);
            holder = new ViewHolder();

            holder.Titletext = (TextView) convertView
                    .findViewById(R.id.spinner_title);
            holder.Titletext.setTextColor(Color.BLACK);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.Titletext.setText(partsCategories.get(position).getParts_Cat_Desc());
        
        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {

            convertView = mInflater.inflate(R.layout.spinner_rows, null);
            holder = new ViewHolder();

            holder.Titletext = (TextView) convertView
                    .findViewById(R.id.spinner_title);
            holder.Titletext.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.drawable.service_down_arrow, 0);

            holder.Titletext.setTextColor(Color.BLACK);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.Titletext.setText(partsCategories.get(position).getParts_Cat_Desc());

        return convertView;
    }

    @Override
    public int getCount() {
        // The miscellaneous category (id -1) at the end is not offered for selection
        if (!partsCategories.isEmpty() && partsCategories.get(partsCategories.size()-1).getParts_Cat_Id()==-1){
            return partsCategories.size()-1;
        }
        return partsCategories.size();
    }

    @Override
    public Object getItem(int position) {
        // This is not bounded by getCount, so an index equal to the reduced count still returns
        // the hidden category.
        return partsCategories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder {
        TextView Titletext = null;
    }
}
