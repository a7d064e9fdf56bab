/*
 * Supplies route names to a spinner, using the same row layout for the closed view and the
 * dropdown list, and recycles row views through a ViewHolder kept in each view's tag. getPosition
 * maps a route name back to its index so callers can preselect an entry.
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
import com.jalnevo.modal.Table_models.Case_Related.TGSFA_CASE_ROUTES;

import java.util.ArrayList;

public class CaseRoutesSpinnerAdapter extends BaseAdapter implements SpinnerAdapter{
	
	
		private LayoutInflater mInflater = null;
	    private ArrayList<TGSFA_CASE_ROUTES> caseType = null;
	    
	    
	  
	    static class ViewHolder
	    {
	    	TextView Titletext = null;
	    }
	    
	    public CaseRoutesSpinnerAdapter(Context ctx, ArrayList<TGSFA_CASE_ROUTES> data) {
	        mInflater     = LayoutInflater.from(ctx);
	        this.caseType = data;
	        
	    }
	
	
	
	
	    /**
	     * A recycled convertView keeps the holder made at first inflation, so each call only
	     * resets the text. Dropdown rows get black text and no arrow.
	     */
	    public View getDropDownView(int position, View convertView, ViewGroup parent){
	    
	    	ViewHolder holder;
	    	
	    	if(convertView==null)
	        {
	            convertView  = mInflater.inflate(R.layout.spinner_rows, null);
	            
	            holder = new ViewHolder();
	            
	            holder.Titletext = (TextView) convertView.findViewById(R.id.spinner_title);
	            holder.Titletext.setTextColor(Color.BLACK);
	            
	            convertView.setTag(holder);
	        }
	        else
	        {
	            holder = (ViewHolder) convertView.getTag();
	        }
	    	
	    	holder.Titletext.setText(caseType.get(position).getROUTE_NAME());
	    	return convertView;
	    }
	
	    
	    
	    
	    /**
	     * The closed spinner view adds a down-arrow drawable on the right. It is set only at first
	     * inflation, because recycled views already carry it.
	     */
	    public View getView(int position, View convertView, ViewGroup parent) {
	       
	    	
	    	ViewHolder holder;

	        if (convertView == null) {
	            convertView = mInflater.inflate(R.layout.spinner_rows, null);

	            holder = new ViewHolder();

	            holder.Titletext = (TextView) convertView.findViewById(R.id.spinner_title);
	            holder.Titletext.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_arrow, 0);
	            holder.Titletext.setTextColor(Color.BLACK);

	            convertView.setTag(holder);

	        } else {
	            holder = (ViewHolder) convertView.getTag();
	        }

	        holder.Titletext.setText(caseType.get(position).getROUTE_NAME());
	    	
	    	return convertView;
	    }
	    
	    
	    
	    
	    /**
	     * Compares names case-insensitively and returns the first matching index. No match returns
	     * 0, the same as a match on the first entry: with routes [North, South], "south" gives 1
	     * and "East" gives 0.
	     */
	    public int getPosition(String selected_transType){
	    	System.out.println("selected status 1 : " + selected_transType);
	    	int cust_typeCount = 0;
	    	for (int i = 0; i < caseType.size(); i++){
	    		if (caseType.get(i).getROUTE_NAME().toString().equalsIgnoreCase(selected_transType))    		{
	    			cust_typeCount = i;
	                break;
	    		}
	    	}
	    	return cust_typeCount;
	    }
	    
	
	    
	    /**
	     * The count is the size of the list passed to the constructor, read at each call.
	     */
	    @Override
	    public int getCount() {
	        return caseType.size();
	    }

	    public Object getItem(int position) {
	        return null;
	    }

	    public long getItemId(int position) {
	        return 0;
	    }
	
	

}
