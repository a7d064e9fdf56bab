/*
 * Shows each BanksModal's ACCOUNT_NAME in a bank_item_row view and uses the same row for the
 * closed spinner and for its dropdown list. Rows are recycled through a ViewHolder kept in the
 * view's tag.
 */
package com.jalnevo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.jalnevo.R;
import com.jalnevo.modal.BanksModal;

import java.util.ArrayList;

public class BanksListAdapter extends ArrayAdapter<BanksModal> {
	  private Context context;
	  private ArrayList<BanksModal> items;
	  private LayoutInflater inflator;
	
	  public BanksListAdapter(Context context,
	      ArrayList<BanksModal> items) {
	    super(context,0, items);
	    this.context = context;
	    this.items=items;
	    inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
	  }

	  /**
	   * Dropdown entries are built by getView, so they look the same as the selected item.
	   */
	  @Override
	  public View getDropDownView(int position,View convertView,ViewGroup parent) {
	    return getView(position, convertView, parent);
	  }

	  @Override
	  public View getView(int position, View convertView, ViewGroup parent) {
	   final ViewHolder holder;
	    View row = convertView;
	    // A null convertView means there is no row to recycle, so a new one is inflated and its
	    // TextView is looked up once.
	    if(row==null)
	    {
	     row = inflator.inflate(R.layout.bank_item_row,null);
	     holder=new ViewHolder();
	     holder.mBankName=(TextView)row.findViewById(R.id.bankName);
	     row.setTag(holder);
	    }
	    else
	    {
	    	holder=(ViewHolder)row.getTag();
	    }
	    
	    // Only the account name is shown; the rest of the model is not used for display.
	    BanksModal modal=items.get(position);
	    holder.mBankName.setText(modal.ACCOUNT_NAME);
	    return row;
	  }
	  
	  private static class ViewHolder
	  {
	    TextView mBankName; 
	  }
}
