/*
 * Shows quote orders in a list, one row per OrderModal with its quote number, customer name,
 * amount and creation date. Each row uses the activity_onlineqoute_per_listview layout. Rows are
 * reused through a ViewHolder kept as the view's tag, and update appends more results to the
 * backing list.
 */
package com.jalnevo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.jalnevo.R;
import com.jalnevo.modal.OrderModal;

import java.util.ArrayList;

public class QuoteListAdapter extends ArrayAdapter<OrderModal> {

    /**
     * This is the same list object handed to ArrayAdapter, so appending to it also changes what
     * the superclass counts and returns.
     */
    private ArrayList<OrderModal> items;
    private LayoutInflater inflator;
    private Context context;

    public QuoteListAdapter(Context context, ArrayList<OrderModal> items) {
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
            convertView = inflator.inflate(R.layout.activity_onlineqoute_per_listview,
                    null);
            holder = new ViewHolder();
            convertView.setTag(position);

            holder.custNTxtv = (TextView) convertView
                    .findViewById(R.id.qlCustNTxtv);

            holder.refered = (TextView) convertView.findViewById(R.id.qlQuoteReffTv);
            holder.refered.setTag(position);

            holder.qouteNTxtv = (TextView) convertView
                    .findViewById(R.id.qlQuotNTxtv);

            holder.dateCreatedTxtc = (TextView) convertView.findViewById(R.id.qldateCratedTxtv);

            // The holder replaces the earlier tag on this view, and the reuse branch relies on the
            // tag being this holder.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Bind the data to the views in this list item
        OrderModal r = items.get(position);

        holder.refered.setText(r.getQUOTE_NO());
        holder.custNTxtv.setText(r.getCUST_NAME());
        // The amount, not a quote name, is written into the qouteNTxtv view.
        holder.qouteNTxtv.setText(r.getAMOUNT());
        holder.dateCreatedTxtc.setText(r.getCREATE_DATE());

        return convertView;
    }

    private static class ViewHolder {
        TextView custNTxtv, qouteNTxtv, dateCreatedTxtc, qouteNoBtn;
        public TextView refered;
    }

    /**
     * Adds the results after the existing rows rather than replacing them, and does not filter out
     * entries already present.
     */
    public void update(ArrayList<OrderModal> results) {
        items.addAll(results);
        notifyDataSetChanged();
    }

}
