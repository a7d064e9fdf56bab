/*
 * Feeds a spinner with case issue types, showing each TGSFA_CASE_ISSUE_TYPE's ISSUE_TYPE_DESC in
 * black text. An entry whose description is exactly "Search By Issue" is drawn bold and all others
 * normal, in both the closed and the dropdown view. The arrow on the closed view depends on the
 * caller tag given to the constructor. getPosition maps a description back to an index so a caller
 * can set the selection.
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
import com.jalnevo.modal.Table_models.Case_Related.TGSFA_CASE_ISSUE_TYPE;

import java.util.ArrayList;

public class CaseIssueTypesSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {
	private LayoutInflater mInflater = null;
	private ArrayList<TGSFA_CASE_ISSUE_TYPE> statusData =null;
	private Context mContext;
	/**
	 * Caller tag that getView compares against; it must be non-null, since equalsIgnoreCase is
	 * called on it.
	 */
	private String mfromWhereCalling;
	
	public CaseIssueTypesSpinnerAdapter(Context context, ArrayList<TGSFA_CASE_ISSUE_TYPE> caseTypeOrContact_or_SalesTeam, String fromWhereCalling) {
		mInflater = LayoutInflater.from(context);
		statusData = caseTypeOrContact_or_SalesTeam;
		mContext = context;
		mfromWhereCalling=fromWhereCalling; 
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
		holder.Titletext.setText(statusData.get(position).getISSUE_TYPE_DESC());
		  // The typeface is set both ways because a recycled view keeps the typeface of its last
		  // item; this match is exact and case-sensitive.
		  if(statusData.get(position).getISSUE_TYPE_DESC().equals("Search By Issue"))
		  {
			holder.Titletext.setTypeface(null,  Typeface.BOLD); 
		  }
		  else
		  {
			holder.Titletext.setTypeface(null,  Typeface.NORMAL);
		  }
		return convertView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.spinner_rows, null);
			holder = new ViewHolder();
			holder.Titletext = (TextView) convertView.findViewById(R.id.spinner_title);
			// A case-insensitive match on the caller tag picks service_down_arrow for that one
			// caller and down_arrow for every other; the choice is made only when a row is
			// inflated.
			if((mfromWhereCalling.equalsIgnoreCase("XCaseManagementServiceDetails")))
			{
				holder.Titletext.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.service_down_arrow,0);
			}
			else
			{
				holder.Titletext.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.down_arrow,0);
			}
			
			holder.Titletext.setTextColor(Color.BLACK);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.Titletext.setText(statusData.get(position).getISSUE_TYPE_DESC());
		  // Same bold-or-normal rule as the dropdown, so the placeholder looks the same when it is
		  // the selected item.
		  if(statusData.get(position).getISSUE_TYPE_DESC().equals("Search By Issue"))
		  {
			holder.Titletext.setTypeface(null,  Typeface.BOLD); 
		  }
		  else
		  {
			holder.Titletext.setTypeface(null,  Typeface.NORMAL);
		  }
		return convertView;
	}

	class ViewHolder {
		TextView Titletext = null;
	}

	@Override
	public Object getItem(int position) {
		return statusData.get(position);
	}

	@Override
	public int getCount() {
		return statusData.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	/**
	 * Returns the first index whose description matches desc1 ignoring case, or 0 when none does,
	 * which looks the same as a match on the first entry. With "Search By Issue" at 0 and
	 * "Billing" at 1, "billing" gives 1 and "Other" gives 0.
	 */
	public int getPosition(String desc1){
	    int i=0;
	    // Writes the requested description to standard output on each call.
	    System.out.println("selected status 1 : "+desc1);
	    for(int j=0; j<statusData.size(); j++){
	        if(statusData.get(j).getISSUE_TYPE_DESC().toString().equalsIgnoreCase(desc1)){
	            i=j;
	            break;
	        }
	    }
	    return i;
	}
}
