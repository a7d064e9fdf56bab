/*
 * Backs the item autocomplete text view, where each row and each chosen value read as the item
 * description followed by the item number in brackets. Typing keeps the items whose description or
 * number starts with the text, ignoring case, searched in a copy taken at construction. The
 * adapter's own list is cleared and refilled with each non-empty result.
 */
package com.jalnevo.adapter.All_NewAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.jalnevo.R;
import com.jalnevo.modal.Table_models.Items_Related.TGMA_ITEM_MAST;

import java.util.ArrayList;
import java.util.List;

/**
 * Item Descriptions autocomplete adapter
 * Filter the item descriptions and item no for inserting items into ctrl(item descriptions based autocomplete text view)
 */
public class ItemFilterableArrayAdapter extends ArrayAdapter<TGMA_ITEM_MAST> {

    Context context;
    int resource, textViewResourceId;
    public List<TGMA_ITEM_MAST> items, tempItems, suggestions;

    public ItemFilterableArrayAdapter(Context context, int resource, int textViewResourceId, List<TGMA_ITEM_MAST> objects) {
        super(context, resource, textViewResourceId, objects);
        this.context = context;
        this.resource = resource;
        this.textViewResourceId = textViewResourceId;
        // Same list ArrayAdapter uses as its store, so the filter's clear() and add() change it
        // and getView always reads the current matches.
        this.items = objects;
        // Full copy that every filter pass searches, unaffected by clearing the shown list.
        tempItems = new ArrayList<>(objects);
        suggestions = new ArrayList<>();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_filter_row, parent, false);
        }
        TGMA_ITEM_MAST mast = items.get(position);
        if (mast != null) {
            TextView lblName = (TextView) convertView.findViewById(R.id.lbl_name);
            if (lblName != null)
                lblName.setText(mast.getITEM_DESC() + " (" + mast.getITEM_NO() + ")");
        }
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return nameFilter;
    }

    Filter nameFilter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            TGMA_ITEM_MAST mast = (TGMA_ITEM_MAST) resultValue;
            // The chosen item's text, e.g. description "Sugar" with number "1001" becomes "Sugar
            // (1001)".
            return mast.getITEM_DESC() + " (" + mast.getITEM_NO() + ")";
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            if (constraint != null) {
                // Replaces the public suggestions field on every pass, so code reading it sees the
                // list from the latest filtering.
                suggestions = new ArrayList<>();
                for (TGMA_ITEM_MAST mast : tempItems) {
                    if (mast.getITEM_DESC().toLowerCase().startsWith(constraint.toString().toLowerCase()) ||
                            mast.getITEM_NO().toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                        suggestions.add(mast);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
                return filterResults;
            } else {
                // Null text returns count 0, which publishResults ignores, keeping the current
                // rows.
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            List<TGMA_ITEM_MAST> filterList = (ArrayList<TGMA_ITEM_MAST>) results.values;
            // Only a non-empty result replaces the rows; text that matches nothing leaves the
            // previous list in place.
            if (results != null && results.count > 0) {
                clear();
                for (TGMA_ITEM_MAST mast : filterList) {
                    add(mast);
                    notifyDataSetChanged();
                }
            }
        }
    };
}
