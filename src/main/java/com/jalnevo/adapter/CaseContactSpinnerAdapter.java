/*
 * Feeds a spinner with customer contacts, showing each TGMA_CUST_CONT's CCONT_FNAME in black text
 * on a spinner_rows view. The closed spinner view adds a down-arrow drawable on its right side
 * that the dropdown rows lack. Both views recycle rows through a ViewHolder stored in the tag.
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
import com.jalnevo.modal.Table_models.Customer_Related.TGMA_CUST_CONT;

import java.util.ArrayList;

public class CaseContactSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {
	private LayoutInflater mInflater = null;
	private ArrayList<TGMA_CUST_CONT> caseType = null;

	public CaseContactSpinnerAdapter(Context context, ArrayList<TGMA_CUST_CONT> listof_customerContact) {
		mInflater = LayoutInflater.from(context);
		caseType = listof_customerContact;
	}

	/**
	 * Dropdown rows get black text but no arrow drawable.
	 */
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
		holder.Titletext.setText(caseType.get(position).getCCONT_FNAME());
		return convertView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.spinner_rows, null);
			holder = new ViewHolder();
			holder.Titletext = (TextView) convertView.findViewById(R.id.spinner_title);
			// The arrow is set only when the view is first inflated, on the right side; a recycled
			// view keeps it.
			holder.Titletext.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.down_arrow,0);
			holder.Titletext.setTextColor(Color.BLACK);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.Titletext.setText(caseType.get(position).getCCONT_FNAME());
		return convertView;
	}

	class ViewHolder {
		TextView Titletext = null;
	}

	/**
	 * getItem always returns null, so Spinner.getSelectedItem gives null with this adapter;
	 * callers need the selected position to index their own contact list.
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public int getCount() {
		return caseType.size();
	}

	/**
	 * Every row reports the same id, 0.
	 */
	@Override
	public long getItemId(int position) {
		return 0;
	}
}
