/*
 * Backs an auto-complete field whose suggestions are purchase order rows, showing and inserting
 * the PO number. The filter always searches a copy of the full list taken at construction. It then
 * replaces the adapter's contents with the matches, which getView reads back by position.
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
import com.jalnevo.modal.Table_models.MaterialReceipt_Related.TGMA_VENDORS;

import java.util.ArrayList;
import java.util.List;

public class PurchaseOrderFilterableAdapter extends ArrayAdapter<TGMA_VENDORS> {
    Context context;
    int resource, textViewResourceId;
    /**
     * vendors is the same list handed to the ArrayAdapter constructor, so the clear() and add()
     * calls in publishResults rewrite it. tempvendors is a separate copy of the starting entries
     * and is the fixed pool the filter searches.
     */
    List<TGMA_VENDORS> vendors,tempvendors,suggestions;

    public PurchaseOrderFilterableAdapter(Context context, int resource, int textViewResourceId, List<TGMA_VENDORS> objects) {
        super(context, resource, textViewResourceId, objects);
        this.context = context;
        this.resource = resource;
        this.textViewResourceId = textViewResourceId;
        this.vendors = objects;
        tempvendors = new ArrayList<TGMA_VENDORS>(objects);
        suggestions = new ArrayList<TGMA_VENDORS>();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.item_filter_row, parent, false);
        }
        // Rows are read from vendors, the list the filter rewrites, so positions here line up with
        // the adapter's current count.
        TGMA_VENDORS custom = vendors.get(position);
        if (custom != null) {
            TextView vendor_name = (TextView) view.findViewById(R.id.lbl_name);
            if (vendor_name != null) {
                vendor_name.setText(custom.getPUR_ORD_NO());
            }
        }
        return view;
    }

    @Override
    public Filter getFilter() {
        return nameFilter;
    }

    Filter nameFilter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {

            // When a suggestion is picked, its PO number is the text placed in the field.
            return ((TGMA_VENDORS) resultValue).getPUR_ORD_NO();
        }

        @Override
        protected Filter.FilterResults performFiltering(CharSequence constraint) {
            if (constraint != null) {
                // performFiltering runs on a worker thread, so each call builds its own list.
                List<TGMA_VENDORS> suggestions = new ArrayList<TGMA_VENDORS>();

                for (TGMA_VENDORS m_vendors : tempvendors) {
                    // Matching is case-insensitive: the PO number may contain the typed text
                    // anywhere, while the vendor id or vendor name must start with it. For
                    // example, "ab" matches PO "XAB1" and also a vendor named "Abc Ltd".
                    if (m_vendors.getPUR_ORD_NO().toLowerCase().contains(constraint.toString().toLowerCase())
                            ||m_vendors.getVNDR_ID().toLowerCase().startsWith(constraint.toString().toLowerCase())
                            ||m_vendors.getVNDR_NAME().toLowerCase().startsWith(constraint.toString().toLowerCase()) ){

                        suggestions.add(m_vendors);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
                return filterResults;
            } else {
                // A null constraint returns empty results with a count of 0, which publishResults
                // ignores.
                return new Filter.FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            List<TGMA_VENDORS> filteredList = (ArrayList<TGMA_VENDORS>) results.values;
            // Contents are replaced only when there is at least one match. If nothing matches, the
            // list stays as it was last shown.
            if (results != null && results.count > 0) {
                clear();
                for (TGMA_VENDORS c : filteredList) {
                    add(c);
                    notifyDataSetChanged();
                }
            }
        }
    };
}
