/*
 * Feeds a list of item types to a Spinner. Each row shows the type description, and its TextView
 * is tagged with the type code. The collapsed selection view and the drop-down rows share one
 * layout and view-holder pattern; only the collapsed view adds a down-arrow icon.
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
import com.jalnevo.modal.Table_models.Inventory_Related.TGMA_ITEM_TYPE;

import java.util.List;

public class ItemTypeSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {

    private LayoutInflater mInflater = null;
    private List<TGMA_ITEM_TYPE> item_types = null;

    public ItemTypeSpinnerAdapter(Context cntx ,List<TGMA_ITEM_TYPE> item_type){
        this.mInflater = LayoutInflater.from(cntx);
        this.item_types=item_type;
    }


    /**
     * Drop-down rows use black text and have no arrow icon.
     */
    @Override
    public View getDropDownView(int position, View convertView,ViewGroup parent) {

        final ViewHolder mViewholder;
        // The layout is inflated only when there is no view to recycle, and the holder is stored
        // in the view's tag. Recycled views take their holder back from the tag instead of looking
        // up the TextView again.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.spinner_rows, null);
            mViewholder = new ViewHolder();
            mViewholder.Titletext = (TextView) convertView.findViewById(R.id.spinner_title);
            mViewholder.Titletext.setTextColor(Color.BLACK);
            convertView.setTag(mViewholder);
        } else {
            mViewholder = (ViewHolder) convertView.getTag();
        }

        mViewholder.Titletext.setText(item_types.get(position).getITEM_TYPE_DESC());
        // Description is the text and the ITEM_TYPE code is the tag, so code reading the selected
        // row's TextView can get the code while the user sees the description.
        mViewholder.Titletext.setTag(item_types.get(position).getITEM_TYPE());

        return convertView;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder mViewholder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.spinner_rows, null);
            mViewholder = new ViewHolder();
            mViewholder.Titletext = (TextView) convertView.findViewById(R.id.spinner_title);
            // The arrow is added only when the view is first inflated. Recycled views passed back
            // to getView keep the arrow they already have.
            mViewholder.Titletext.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_arrow, 0);
            mViewholder.Titletext.setTextColor(Color.BLACK);
            convertView.setTag(mViewholder);
        } else {
            mViewholder = (ViewHolder) convertView.getTag();
        }

        mViewholder.Titletext.setText(item_types.get(position).getITEM_TYPE_DESC());
        mViewholder.Titletext.setTag(item_types.get(position).getITEM_TYPE());
        return convertView;
    }

    @Override
    public int getCount() {
        return item_types.size();
    }

    @Override
    public Object getItem(int position) {
        return this.item_types.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position, not any field of the item type.
        return position;
    }

    public class ViewHolder {
        TextView Titletext = null;
    }

}
