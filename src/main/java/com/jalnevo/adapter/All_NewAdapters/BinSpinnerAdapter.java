/*
 * Feeds a spinner with bin records from a list passed in at construction, showing each bin's name
 * in one shared row layout and storing that bin's id as the text view's tag. The collapsed view
 * and the dropdown rows inflate the same layout, and only the collapsed view adds a right-hand
 * arrow drawable.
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
import com.jalnevo.modal.Table_models.Inventory_Related.TGIN_BIN_MAST;

import java.util.ArrayList;

public class BinSpinnerAdapter extends BaseAdapter implements SpinnerAdapter{
    private LayoutInflater mInflater = null;
    /**
     * Held by reference, so later changes to the caller's list show once the spinner redraws; a
     * null list fails on the first getCount.
     */
    private ArrayList<TGIN_BIN_MAST> bin_mastArrayList = null;

  public BinSpinnerAdapter(Context context, ArrayList<TGIN_BIN_MAST> bin_mastArrayList){

      mInflater = LayoutInflater.from(context);
      this.bin_mastArrayList = bin_mastArrayList;
  }

  @Override
  public View getDropDownView(int position, View convertView, ViewGroup parent){
      ViewHolder holder;
      // Rows are recycled: a new row is inflated and its holder cached in the row's tag only when
      // no old row is passed in, so a reused row keeps its colour and only gets new text and tag.
      if (convertView == null) {
          convertView = mInflater.inflate(R.layout.spinner_rows,null);
          holder = new ViewHolder();

          holder.Titletext = (TextView) convertView.findViewById(R.id.spinner_title);
          holder.Titletext.setTextColor(Color.BLACK);
          convertView.setTag(holder);
      } else {
          holder = (ViewHolder) convertView.getTag();
      }
      holder.Titletext.setText(bin_mastArrayList.get(position).getBIN_NAME());
      // The bin id sits on the TextView's tag, apart from the holder kept on the row's tag, so a
      // caller can read the id back from the shown view.
      holder.Titletext.setTag(bin_mastArrayList.get(position).getBIN_ID());
      return convertView;
  }

    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.spinner_rows,null);
            holder = new ViewHolder();

            holder.Titletext = (TextView) convertView.findViewById(R.id.spinner_title);
            // Only the collapsed view gets the down arrow; dropdown rows show plain text.
            holder.Titletext.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.down_arrow,0);
            holder.Titletext.setTextColor(Color.BLACK);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.Titletext.setText(bin_mastArrayList.get(position).getBIN_NAME());
        holder.Titletext.setTag(bin_mastArrayList.get(position).getBIN_ID());
        return convertView;

    }


    @Override
    public int getCount() {
        return bin_mastArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return bin_mastArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are list positions, not bin ids, so they shift if the list is reordered.
        return position;
    }

    public class ViewHolder {

        TextView Titletext = null;

    }
}
