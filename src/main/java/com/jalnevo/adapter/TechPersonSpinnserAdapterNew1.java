/*
 * Feeds a spinner of technicians from a TechPersonModal list and shows each EMP_NAME. getView
 * draws the closed spinner with a down-arrow drawable, and getDropDownView draws plain black rows.
 * Both set the "Search By Tech" entry in bold. getPosition maps a name back to its index so a
 * caller can select that technician.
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
import com.jalnevo.modal.TechPersonModal;

import java.util.ArrayList;

public class TechPersonSpinnserAdapterNew1 extends BaseAdapter implements SpinnerAdapter {
	private LayoutInflater mInflater = null;
	private ArrayList<TechPersonModal> techPersonModal = null;
	/**
	 * Keeps the row's TextView in the row view's tag, so reused rows skip the lookup.
	 */
	class ViewHolder{
		TextView Titletext = null;
	}
	public TechPersonSpinnserAdapterNew1(Context context,ArrayList<TechPersonModal> techPersonModal){
		mInflater = LayoutInflater.from(context);	
		this.techPersonModal = techPersonModal;
	}

	@Override
	public View getDropDownView(int position, View convertView,
			ViewGroup parent) {
		ViewHolder holder;
		// Inflates only when no view is offered for reuse.
		if(convertView == null){
			convertView = mInflater.inflate(R.layout.spinner_rows, null);
			holder = new ViewHolder();
			holder.Titletext = (TextView) convertView.findViewById(R.id.spinner_title);
			holder.Titletext.setTextColor(Color.BLACK);
			convertView.setTag(holder);
		}
		else
			holder = (ViewHolder) convertView.getTag();
		holder.Titletext.setText(techPersonModal.get(position).getEMP_NAME());
		// The match is exact and case-sensitive. Other rows are set back to normal so that a
		// reused bold row is cleared.
		if(techPersonModal.get(position).getEMP_NAME().equals("Search By Tech"))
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
			// The arrow is added only at inflation, so reused views already carry it.
			holder.Titletext.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_arrow, 0);
			holder.Titletext.setTextColor(Color.BLACK);
			convertView.setTag(holder);
		}
		else
			holder = (ViewHolder) convertView.getTag();
		holder.Titletext.setText(techPersonModal.get(position).getEMP_NAME());
		if(techPersonModal.get(position).getEMP_NAME().equals("Search By Tech"))
			holder.Titletext.setTypeface(null, Typeface.BOLD);
		return convertView;
	}

	@Override
	public int getCount() {
		return techPersonModal.size();
	}

	@Override
	public Object getItem(int position) {
		return techPersonModal.get(position);
	}
	
	/**
	 * Compares EMP_NAME case-insensitively and returns the first match, so "search by tech" at
	 * index 0 gives 0. When nothing matches it also returns 0, which looks the same as a match on
	 * the first row.
	 */
	public int getPosition(String status){
		System.out.println("selected status 1 : "+status);
		int position=0;
		for(int i=0;i<techPersonModal.size();i++){
			if(techPersonModal.get(i).getEMP_NAME().toString().equalsIgnoreCase(status) ){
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
