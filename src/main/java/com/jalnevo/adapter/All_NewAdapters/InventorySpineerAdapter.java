/*
 * Feeds a spinner from a list of inventory types, showing each type's description and putting its
 * type code on the TextView as a tag. getView builds the closed spinner with a down-arrow
 * drawable, and getDropDownView builds the list rows without one. Both reuse convertView and keep
 * a ViewHolder in its tag so findViewById runs only when a row is first inflated.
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
import com.jalnevo.modal.Table_models.Inventory_Related.TGMA_INVENTORY_TYPE;

import java.util.List;

public class InventorySpineerAdapter extends BaseAdapter implements SpinnerAdapter
{

    private LayoutInflater mInflater = null;
    private List<TGMA_INVENTORY_TYPE> item_types = null;


    public InventorySpineerAdapter(Context context, List<TGMA_INVENTORY_TYPE> t_INVENTORY_TYPE)
    {

        mInflater = LayoutInflater.from(context);
        item_types = t_INVENTORY_TYPE;
    }


    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        if (convertView == null)
        {
            // Inflated with a null parent, so the root's layout_ attributes are not applied.
            convertView = mInflater.inflate(R.layout.spinner_rows, null);
            holder = new ViewHolder();
            holder.Titletext = (TextView) convertView.findViewById(R.id.spinner_title);

            // Colour is set only when the row is created; recycled rows keep it.
            holder.Titletext.setTextColor(Color.BLACK);

            convertView.setTag(holder);
        } else
        {
            holder = (ViewHolder) convertView.getTag();
        }
        // Text and tag are reset on each call because a recycled view still holds its previous
        // item's values.
        holder.Titletext.setText(item_types.get(position).getINVENTORY_TYPE_DESC());
        holder.Titletext.setTag(item_types.get(position).getINVENTORY_TYPE());

        return convertView;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {

        ViewHolder holder;

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.spinner_rows, null);
            holder = new ViewHolder();
            holder.Titletext = (TextView) convertView.findViewById(R.id.spinner_title);

            // Only the closed spinner view gets the down-arrow drawable on its right side.
            holder.Titletext.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_arrow, 0);
            holder.Titletext.setTextColor(Color.BLACK);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.Titletext.setText(item_types.get(position).getINVENTORY_TYPE_DESC());
        holder.Titletext.setTag(item_types.get(position).getINVENTORY_TYPE());

        return convertView;

    }

    @Override
    public int getCount()
    {
        return item_types.size();
    }

    @Override
    public Object getItem(int position)
    {
        return item_types.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The id is just the position, so it changes if the list is reordered.
        return position;
    }

    public class ViewHolder
    {
        TextView Titletext = null;
    }
}
