/*
 * Supplies a spinner of units of measure from a TGSM_UOM list. Each row shows UOM_DESC, and its
 * TextView is tagged with UOM_ID so the selected view carries the id. getView adds a down-arrow
 * for the closed spinner, and getDropDownView draws plain black rows. Both reuse rows through a
 * ViewHolder kept in the row view's tag.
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
import com.jalnevo.modal.Table_models.Items_Related.TGSM_UOM;

import java.util.List;

public class UOMSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {
	private LayoutInflater mInflater = null;
	private List<TGSM_UOM> mUom_List = null;

	class ViewHolder {
		TextView Titletext = null;
	}

	/**
	 * companylistModal is the unit list that getCount, getItem and both view methods read by
	 * position.
	 */
	public UOMSpinnerAdapter(Context context, List<TGSM_UOM> companylistModal) {
		mInflater = LayoutInflater.from(context);
		this.mUom_List = companylistModal;
	}

	@Override
	public View getDropDownView(int position, View convertView,
			ViewGroup parent) {
		ViewHolder holder;
		// Inflates only when there is no view to reuse. A reused view returns its holder through
		// getTag.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.spinner_rows, null);
			holder = new ViewHolder();
			holder.Titletext = (TextView) convertView
					.findViewById(R.id.spinner_title);
			holder.Titletext.setTextColor(Color.BLACK);
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();
		holder.Titletext.setText(mUom_List.get(position).getUOM_DESC());
		// The id is set on the TextView's tag, not the row's, so it does not overwrite the
		// ViewHolder stored on convertView.
		holder.Titletext.setTag(mUom_List.get(position).getUOM_ID());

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
			// The arrow is set only when the row is first inflated, since reused rows already have
			// it.
			holder.Titletext.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.drawable.down_arrow, 0);
			holder.Titletext.setTextColor(Color.BLACK);
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();
		holder.Titletext.setText(mUom_List.get(position).getUOM_DESC());
		holder.Titletext.setTag(mUom_List.get(position).getUOM_ID());

		return convertView;
	}

	@Override
	public int getCount() {
		return mUom_List.size();
	}

	@Override
	public Object getItem(int position) {
		return mUom_List.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are simply the positions.
		return position;
	}

}
