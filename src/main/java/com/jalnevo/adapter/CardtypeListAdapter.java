/*
 * Shows each CardTypeModal's CCARD_TYPE_DESC for both the closed spinner and its dropdown. It
 * reuses the bank_item_row layout and its bankName text view, and recycles rows through a
 * ViewHolder in the tag.
 */
package com.jalnevo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.jalnevo.R;
import com.jalnevo.modal.CardTypeModal;

import java.util.ArrayList;

public class CardtypeListAdapter extends ArrayAdapter<CardTypeModal> {
	  private Context context;
	  private ArrayList<CardTypeModal> items;
	  private LayoutInflater inflator;
	
	  public CardtypeListAdapter(Context context,
	      ArrayList<CardTypeModal> items) {
	    super(context,0, items);
	    this.context = context;
	    this.items=items;
	    inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
	  }

	  /**
	   * Dropdown entries come from getView, so closed and open views look alike.
	   */
	  @Override
	  public View getDropDownView(int position,View convertView,ViewGroup parent) {
	    return getView(position, convertView, parent);
	  }

	  @Override
	  public View getView(int position, View convertView, ViewGroup parent) {
	   final ViewHolder holder;
	    View row = convertView;
	    if(row==null)
	    {
	     // The bank row layout serves card types too; mBankName holds that layout's bankName view,
	     // which here shows the card type description.
	     row = inflator.inflate(R.layout.bank_item_row,null);
	     holder=new ViewHolder();
	     holder.mBankName=(TextView)row.findViewById(R.id.bankName);
	     row.setTag(holder);
	    }
	    else
	    {
	    	holder=(ViewHolder)row.getTag();
	    }
	    
	    CardTypeModal modal=items.get(position);
	    holder.mBankName.setText(modal.CCARD_TYPE_DESC);
	    return row;
	  }
	  
	  private static class ViewHolder
	  {
	    TextView mBankName; 
	  }
}
