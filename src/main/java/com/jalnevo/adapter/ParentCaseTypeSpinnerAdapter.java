/*
 * Backs a spinner of case types, showing each entry's description in a black row from the
 * spinner_rows layout for both the closed spinner and its drop-down list. Rows are reused through
 * a ViewHolder stored as the view's tag. getPosition maps a description back to its index so a
 * caller can preselect an entry. The caller string passed in only decides which arrow drawable the
 * closed spinner shows.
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
import com.jalnevo.modal.Table_models.Case_Related.TGSFA_CASE_TYPES;

import java.util.ArrayList;

public class ParentCaseTypeSpinnerAdapter extends BaseAdapter implements
		SpinnerAdapter {

	private Context mContext;
	private LayoutInflater mInflater = null;
	private ArrayList<TGSFA_CASE_TYPES> statusData = null;
	/**
	 * Compared case-insensitively in getView: "XCaseManagementServiceDetails" selects the service
	 * arrow, and any other value selects the default arrow.
	 */
	private String mfromWhereCalling;

	public ParentCaseTypeSpinnerAdapter(Context context,
			ArrayList<TGSFA_CASE_TYPES> statusData, String fromwherecalling) {
		mInflater = LayoutInflater.from(context);
		this.statusData = statusData;
		this.mContext = context;
		mfromWhereCalling=fromwherecalling;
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
		holder.Titletext.setText(statusData.get(position).getTRO_DESC());

		// Bold or normal is set on every bind because a recycled row may still carry the bold
		// style from the "Search By Case" entry.
		if (statusData.get(position).getTRO_DESC().equals("Search By Case")) {
			holder.Titletext.setTypeface(null, Typeface.BOLD);
		} else {
			holder.Titletext.setTypeface(null, Typeface.NORMAL);
		}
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
			
			// The arrow is chosen only when a row is first inflated, so reused views keep the
			// drawable they were created with.
			if (mfromWhereCalling.equalsIgnoreCase("XCaseManagementServiceDetails")) {
				holder.Titletext.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.drawable.service_down_arrow, 0);
			}
			else
			{
				holder.Titletext.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.drawable.down_arrow, 0);
			}

			holder.Titletext.setTextColor(Color.BLACK);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.Titletext.setText(statusData.get(position).getTRO_DESC());

		if (statusData.get(position).getTRO_DESC().equals("Search By Case")) {
			holder.Titletext.setTypeface(null, Typeface.BOLD);
		}
		return convertView;

	}

	@Override
	public int getCount() {
		return statusData.size();
	}

	@Override
	public Object getItem(int index) {
		return statusData.get(index);
	}

	/**
	 * Does a linear, case-insensitive match on the description, not on an id. With descriptions
	 * [All, Search By Case], "search by case" gives 1. A value that is not found gives 0, which is
	 * the same index as the first entry.
	 */
	public int getPosition(String statusId) {
		System.out.println("selected status 1 : " + statusId);
		for (int i = 0; i < statusData.size(); i++) {
			{
				if (statusData.get(i).getTRO_DESC().toString().equalsIgnoreCase(statusId)) {
					return i;
				}
			}
		}
		return 0;
	}

	class ViewHolder {
		TextView Titletext = null;
	}

	@Override
	public long getItemId(int position) {
		return position;		
	}
}
