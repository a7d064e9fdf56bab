/*
 * Shows a list of year strings, one per row. Each row inflates years_item_row and keeps its
 * TextView in a ViewHolder on the row's tag.
 */
package com.jalnevo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.jalnevo.R;

import java.util.ArrayList;

public class YearsListAdapter extends ArrayAdapter {

	private static class ViewHolder {
		TextView mMakesName;
	}

	private Context context;
	private LayoutInflater inflator;
	private ArrayList<String> items;

	public YearsListAdapter(Context context, ArrayList<String> students) {
		// Hands the list to ArrayAdapter, which supplies getCount, while getView reads the items
		// field by position.
		super(context, 0, students);
		this.context = context;
		this.items = students;
		this.inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;

		// Inflates only when no view is offered for reuse. Otherwise the holder comes back from
		// the tag.
		if (convertView == null) {
			convertView = inflator.inflate(R.layout.years_item_row, null);
			holder = new ViewHolder();
			holder.mMakesName = (TextView) convertView.findViewById(R.id.nameyear);
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();

		String objValues = items.get(position);

		holder.mMakesName.setText(objValues.toString());
		return convertView;
	}
}
