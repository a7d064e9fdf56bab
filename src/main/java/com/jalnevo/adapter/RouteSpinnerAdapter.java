/*
 * Backs a spinner of delivery routes, showing each route's name in a black row from spinner_rows
 * for both the closed spinner and its drop-down. Each bound TextView also carries the route's
 * number as its tag. Rows are reused through a ViewHolder kept as the view's tag.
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
import com.jalnevo.modal.Table_models.Delivery_Related.TGSM_ROUTE_MAST;

import java.util.ArrayList;

public class RouteSpinnerAdapter extends BaseAdapter implements
		SpinnerAdapter {

	private LayoutInflater mInflater = null;
	private ArrayList<TGSM_ROUTE_MAST> route_List = null;

	/**
	 * The list is kept by reference, so changes to it show after notifyDataSetChanged.
	 */
	public RouteSpinnerAdapter(Context context,ArrayList<TGSM_ROUTE_MAST> statusData) {
		mInflater = LayoutInflater.from(context);
		this.route_List = statusData;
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
		holder.Titletext.setText(route_List.get(position).getROUTE_NAME());
		// The tag is reset on every bind so that a recycled row carries the number of the route it
		// currently shows.
		holder.Titletext.setTag(route_List.get(position).getROUTE_NO());
		return convertView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.spinner_rows, null);
			holder = new ViewHolder();
			holder.Titletext = (TextView) convertView.findViewById(R.id.spinner_title);
			// Only the closed spinner shows the arrow, because drop-down rows are inflated without
			// it.
			holder.Titletext.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.drawable.down_arrow, 0);
			holder.Titletext.setTextColor(Color.BLACK);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.Titletext.setText(route_List.get(position).getROUTE_NAME());
		holder.Titletext.setTag(route_List.get(position).getROUTE_NO());
		return convertView;
	}

	@Override
	public int getCount() {
		return route_List.size();
	}

	@Override
	public Object getItem(int index) {
		return route_List.get(index);
	}

	/**
	 * Ids are list positions, not route numbers.
	 */
	@Override
	public long getItemId(int index) {
		return index;
	}

	class ViewHolder {
		TextView Titletext = null;
	}
}
