/*
 * Backs an auto-complete field whose suggestions are vendors, showing and inserting the vendor
 * name. Each filter pass searches a copy of the full vendor list taken at construction, so
 * narrowing and then widening the typed text can bring back earlier entries. The matches then
 * replace the adapter's contents, which getView reads by position.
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

public class VendorFilterableArrayAdapter extends ArrayAdapter<TGMA_VENDORS> {
    Context context;
    int resource, textViewResourceId;
    /**
     * vendors is the list given to the ArrayAdapter constructor, and clear() and add() in
     * publishResults change it. tempvendors is a separate copy that holds every vendor for
     * searching.
     */
    List<TGMA_VENDORS> vendors,tempvendors,suggestions;

    public VendorFilterableArrayAdapter(Context context, int resource, int textViewResourceId, List<TGMA_VENDORS> objects) {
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
        // Rows come from vendors, the same list the filter rewrites, so they match what the
        // drop-down currently counts.
        TGMA_VENDORS custom = vendors.get(position);
        if (custom != null) {
            TextView vendor_name = (TextView) view.findViewById(R.id.lbl_name);
            if (vendor_name != null) {
                vendor_name.setText(custom.getVNDR_NAME());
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

            // Picking a suggestion writes the vendor name, not the id, into the field.
            return ((TGMA_VENDORS) resultValue).getVNDR_NAME();
        }

        @Override
        protected Filter.FilterResults performFiltering(CharSequence constraint) {
            if (constraint != null) {
                // performFiltering runs on a worker thread, so each call builds its own list.
                List<TGMA_VENDORS> suggestions = new ArrayList<TGMA_VENDORS>();

                for (TGMA_VENDORS m_vendors : tempvendors) {
                    // Case-insensitive prefix match on either the name or the id. For example,
                    // "ac" matches a vendor named "Acme" and also one whose id is "AC01", but not
                    // "Bac Co".
                    if (m_vendors.getVNDR_NAME().toLowerCase().startsWith(constraint.toString().toLowerCase())
                        ||m_vendors.getVNDR_ID().toLowerCase().startsWith(constraint.toString().toLowerCase())){

                        suggestions.add(m_vendors);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
                return filterResults;
            } else {
                // A null constraint gives a count of 0, so the shown list is left unchanged.
                return new Filter.FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            List<TGMA_VENDORS> filteredList = (ArrayList<TGMA_VENDORS>) results.values;
            // Only a non-empty result replaces the contents. Text that matches nothing leaves the
            // previous suggestions in place.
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
