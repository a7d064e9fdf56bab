/*
 * Feeds case categories to a Spinner using each item's TRO_DESC, with a down arrow only on the
 * closed view. getPosition maps a stored description back to an index so a saved value can be
 * preselected. getItem and getItemId return no item data, so callers work from positions.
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
import com.jalnevo.modal.Table_models.Case_Related.TGSFA_CASE_CATEGORY;

import java.util.ArrayList;

public class CaseTypeCategorySpinnerAdapter extends BaseAdapter implements SpinnerAdapter {

	private LayoutInflater mInflater = null;
	private ArrayList<TGSFA_CASE_CATEGORY> caseType = null;

	/**
	 * The list is held by reference, so edits to it appear after notifyDataSetChanged.
	 */
	public CaseTypeCategorySpinnerAdapter(Context applicationContext, ArrayList<TGSFA_CASE_CATEGORY> caseType) {
		mInflater = LayoutInflater.from(applicationContext);
		this.caseType = caseType;
	}

	/**
	 * Contains the List Data
	 */
	class ViewHolder {
		TextView Titletext = null;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Color is fixed once per inflated row; the text is rebound on each call so recycled rows
		// stay correct.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.spinner_rows, null);
			holder = new ViewHolder();

			holder.Titletext = (TextView) convertView.findViewById(R.id.spinner_title);
			holder.Titletext.setTextColor(Color.BLACK);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.Titletext.setText(caseType.get(position).getTRO_DESC());
		
		return convertView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.spinner_rows, null);
			holder = new ViewHolder();

			holder.Titletext = (TextView) convertView.findViewById(R.id.spinner_title);
			
			// Right-side arrow at its intrinsic size, added only to rows built for the closed
			// view.
			holder.Titletext.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_arrow, 0);
			holder.Titletext.setTextColor(Color.BLACK);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.Titletext.setText(caseType.get(position).getTRO_DESC());
		
		return convertView;
	}

	@Override
	public int getCount() {
		
		return caseType.size();
	}
	
	/**
	 * Returns the first index whose TRO_DESC equals selVal ignoring case, for example "install" in
	 * ["Repair", "Install"] gives 1. No match, or a null selVal, gives 0, the same as a match on
	 * the first item. A null TRO_DESC throws.
	 */
	public int getPosition(String selVal) {
	     
	    int pos = 0;
	    
	    System.out.println("selected status 1 : " + selVal);
	    
	    for (int i = 0; i < caseType.size(); i++) {
	    	if (caseType.get(i).getTRO_DESC().toString().equalsIgnoreCase(selVal)) {
	        	pos = i;
	    		break;
	    	}
	    }
	     
	    return pos;
	}
	
	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	} 
}
