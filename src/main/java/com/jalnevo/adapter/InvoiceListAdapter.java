/*
 * Inflates invoice_list_row only when no recycled row is given, then fills its five text views
 * from the InvoiceModal at that position. The rows are read from the list passed to the
 * constructor, by position.
 */
package com.jalnevo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.jalnevo.R;
import com.jalnevo.modal.InvoiceModal;

import java.util.ArrayList;

/**
 * List of open invoices showing invoice number, date, customer, amount and amount due for each
 * row.
 */
public class InvoiceListAdapter extends ArrayAdapter<InvoiceModal> {
	private ArrayList<InvoiceModal> items;
	private LayoutInflater inflator;

	public InvoiceListAdapter(Context context, ArrayList<InvoiceModal> items) {
		super(context, 0, items);
		this.items = items;
		inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		if (row == null) {
			row = inflator.inflate(R.layout.invoice_list_row, null);
		}
		InvoiceModal invoice = items.get(position);
		((TextView) row.findViewById(R.id.invoice_row_no)).setText(invoice.INVOICE_NO);
		((TextView) row.findViewById(R.id.invoice_row_date)).setText(invoice.INV_DATE);
		((TextView) row.findViewById(R.id.invoice_row_customer)).setText(invoice.CUST_NAME);
		((TextView) row.findViewById(R.id.invoice_row_amount)).setText("Amount " + invoice.AMOUNT);
		((TextView) row.findViewById(R.id.invoice_row_due)).setText("Due " + invoice.INVOICE_DUE);
		return row;
	}
}
