/*
 * Shows receipt transactions in a list. Each row gives the receipt number, customer name, receipt
 * date, amount, invoice number and the user from getCHANGEUSER. The receipt_list_per_view layout
 * is inflated only when no view is recycled, and its text views are cached in a ViewHolder set as
 * the view's tag, so later binds only set text.
 */
package com.jalnevo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.jalnevo.R;
import com.jalnevo.modal.TransactionModal;

import java.util.ArrayList;

public class ReceiptListAdapter extends ArrayAdapter<TransactionModal> {

    /**
     * The same list is passed to the ArrayAdapter superclass, so changing it changes the rows once
     * notifyDataSetChanged is called.
     */
    private ArrayList<TransactionModal> items;
    private LayoutInflater inflator;
    private Context context;

    public ReceiptListAdapter(Context context, ArrayList<TransactionModal> items) {
        super(context, 0, items);
        this.context = context;
        this.items = items;
        inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // holder pattern
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflator.inflate(R.layout.receipt_list_per_view,
                    null);
            holder = new ViewHolder();
            convertView.setTag(position);

            holder.custNTxtv = (TextView) convertView
                    .findViewById(R.id.qlCustNTxtv);

            holder.receiptno_txt = (TextView) convertView.findViewById(R.id.receiptno_txt);
            holder.receiptno_txt.setTag(position);

            holder.receiptdate_txt = (TextView) convertView
                    .findViewById(R.id.receiptdate_txt);

            holder.receiptamount_txt = (TextView) convertView.findViewById(R.id.receiptamount_txt);
            holder.invoice_number_txt = (TextView) convertView.findViewById(R.id.invoice_number_txt);
            holder.createuser_txt = (TextView) convertView.findViewById(R.id.createuser_txt);

            // This tag overwrites the earlier setTag on the same view, and the reuse branch below
            // casts the tag back to a holder.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Bind the data to the views in this list item
        TransactionModal r = items.get(position);

        // Every field is rebound on each call, so a recycled row does not keep another receipt's
        // values.
        holder.receiptno_txt.setText(r.getRECEIPT_NO());
        holder.custNTxtv.setText(r.getCUST_NAME());
        holder.receiptdate_txt.setText(r.getRECEIPT_DATE());
        holder.receiptamount_txt.setText(r.getAMOUNT());

        holder.invoice_number_txt.setText(r.getINVOICE_NO());
        // The creator column is filled from the transaction's change-user field.
        holder.createuser_txt.setText(r.getCHANGEUSER());

        return convertView;
    }

    private static class ViewHolder {
        TextView custNTxtv, receiptdate_txt, receiptno_txt,receiptamount_txt,invoice_number_txt,createuser_txt;

    }


}
