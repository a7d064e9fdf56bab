/*
 * Feeds case subjects to a Spinner, showing each subject's SUBJECT_DESC in black text. The closed
 * spinner view adds a down arrow on the right, and the drop-down rows do not. getItem returns null
 * and getItemId returns 0, so callers must map the selected position back to their own list.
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
import com.jalnevo.modal.Table_models.Case_Related.TGSFA_CASE_SUBJECT;

import java.util.ArrayList;

public class CaseSubjectSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {

	private LayoutInflater mInflater = null;
	private ArrayList<TGSFA_CASE_SUBJECT> case_subjects = null;

	/**
	 * The list is kept by reference, so later changes to it show after notifyDataSetChanged.
	 */
	public CaseSubjectSpinnerAdapter(Context applicationContext, ArrayList<TGSFA_CASE_SUBJECT> case_subjects) {
		mInflater = LayoutInflater.from(applicationContext);
		this.case_subjects = case_subjects;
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
		// Text color is set once on inflation. The text itself is set on every call, so a recycled
		// row shows the right subject.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.spinner_rows, null);
			holder = new ViewHolder();

			holder.Titletext = (TextView) convertView.findViewById(R.id.spinner_title);
			holder.Titletext.setTextColor(Color.BLACK);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.Titletext.setText(case_subjects.get(position).getSUBJECT_DESC());
		
		return convertView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.spinner_rows, null);
			holder = new ViewHolder();

			holder.Titletext = (TextView) convertView.findViewById(R.id.spinner_title);
			
			// The arrow goes on the right at its intrinsic size and is set once per inflated row
			// of the closed view.
			holder.Titletext.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_arrow, 0);
			holder.Titletext.setTextColor(Color.BLACK);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.Titletext.setText(case_subjects.get(position).getSUBJECT_DESC());
		
		return convertView;
	}

	@Override
	public int getCount() {
		// The count follows the live list; every index below it must have a subject.
		return case_subjects.size();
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
