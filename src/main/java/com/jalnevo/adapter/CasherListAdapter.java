/*
 * Binds each CashModal to a bank_item_row by writing USER_ID into its bankName view. The drop-down
 * list calls the same getView, so the open and closed spinner rows look alike. A row is inflated
 * only when no recycled view is passed in.
 */
package com.jalnevo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.jalnevo.R;
import com.jalnevo.modal.CashModal;

import java.util.ArrayList;

/**
 * Spinner adapter for cashiers. It reuses the bank row layout and its bankName text view to show
 * USER_ID.
 */
public class CasherListAdapter extends ArrayAdapter<CashModal> {
	private ArrayList<CashModal> items;
	private LayoutInflater inflator;

	public CasherListAdapter(Context context, ArrayList<CashModal> items) {
		super(context, 0, items);
		this.items = items;
		inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		return getView(position, convertView, parent);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		if (row == null) {
			// With a null parent, the layout params of the row's root are not applied.
			row = inflator.inflate(R.layout.bank_item_row, null);
		}
		((TextView) row.findViewById(R.id.bankName)).setText(items.get(position).USER_ID);
		return row;
	}
}
