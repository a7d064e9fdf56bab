/*
 * Feeds a spinner of case statuses from a StatusData list and shows each CASE_STATUS_DESC. getView
 * draws the closed spinner with a down-arrow drawable chosen by the caller tag given to the
 * constructor, while getDropDownView draws plain black rows. Both set the "Search By Status" entry
 * in bold. getPosition maps a status description back to a list index so a caller can select it.
 */
package com.jalnevo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.jalnevo.R;
import com.jalnevo.modal.StatusData;

import java.util.ArrayList;

public class StatusSpinnserAdapter extends BaseAdapter implements SpinnerAdapter {
	private LayoutInflater mInflater = null;
	private Context mContext;
	private String mfromWhereCalling;
	private ArrayList<StatusData> statusData = null;
	/**
	 * Keeps the row's TextView in the row view's tag, so reused rows skip findViewById.
	 */
	class ViewHolder{
		TextView Titletext = null;
	}
	/**
	 * fromWhereCalling must be non-null, because getView calls equalsIgnoreCase on it whenever it
	 * inflates a row.
	 */
	public StatusSpinnserAdapter(Context context,ArrayList<StatusData> statusData,String fromWhereCalling){
		mInflater = LayoutInflater.from(context);	
		this.statusData = statusData;
		mContext = context;
		mfromWhereCalling =  fromWhereCalling;
	}

	@Override
	public View getDropDownView(int position, View convertView,
			ViewGroup parent) {
		ViewHolder holder;
		// Inflates only when there is no view to reuse. A reused view brings its holder back
		// through getTag.
		if(convertView == null){
			convertView = mInflater.inflate(R.layout.spinner_rows, null);
			holder = new ViewHolder();
			holder.Titletext = (TextView) convertView.findViewById(R.id.spinner_title);
			holder.Titletext.setTextColor(Color.BLACK);
			convertView.setTag(holder);
		}
		else
			holder = (ViewHolder) convertView.getTag();
		
		holder.Titletext.setText(statusData.get(position).getCASE_STATUS_DESC());
		// The match is exact and case-sensitive. Other rows are set back to normal so that a
		// recycled bold row does not stay bold.
		if(statusData.get(position).getCASE_STATUS_DESC().equals("Search By Status"))
			holder.Titletext.setTypeface(null, Typeface.BOLD);
		else
			holder.Titletext.setTypeface(null, Typeface.NORMAL);
		return convertView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if(convertView == null){
			convertView = mInflater.inflate(R.layout.spinner_rows, null);
			holder = new ViewHolder();
			holder.Titletext = (TextView) convertView.findViewById(R.id.spinner_title);
			// The arrow is chosen only at inflation. The caller tag is fixed for the adapter, so
			// recycled views already carry the right arrow.
			if (mfromWhereCalling.equalsIgnoreCase("XCaseManagementServiceDetails")) {
				holder.Titletext.setCompoundDrawablesWithIntrinsicBounds(0, 0,R.drawable.service_down_arrow, 0);
			} else {
				holder.Titletext.setCompoundDrawablesWithIntrinsicBounds(0, 0,R.drawable.down_arrow, 0);
				
			}
			holder.Titletext.setTextColor(Color.BLACK);
			convertView.setTag(holder);
		}
		else
			holder = (ViewHolder) convertView.getTag();
		
		holder.Titletext.setText(statusData.get(position).getCASE_STATUS_DESC());
		
		if(statusData.get(position).getCASE_STATUS_DESC().equals("Search By Status"))
			holder.Titletext.setTypeface(null, Typeface.BOLD);
		else
			holder.Titletext.setTypeface(null, Typeface.NORMAL);
		return convertView;
	}

	@Override
	public int getCount() {
		return statusData.size();
	}

	@Override
	public Object getItem(int position) {
		return statusData.get(position);
	}
	
	/**
	 * Searches case-insensitively and returns the first match, so "search by status" finds "Search
	 * By Status". With no match it returns 0, which is the same result as a match on the first
	 * entry.
	 */
	public int getPosition(String status){
		System.out.println("selected status 1 : "+status);
		int position=0;
		for(int i=0;i<statusData.size();i++){
			if(statusData.get(i).getCASE_STATUS_DESC().toString().equalsIgnoreCase(status) ){
				position=i;
				break;
			}
		}
		return position;
	}

	@Override
	public long getItemId(int position) {
		// Ids are simply the positions.
		return position;
	}

}
