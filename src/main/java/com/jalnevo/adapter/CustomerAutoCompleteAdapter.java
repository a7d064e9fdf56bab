/*
 * Keeps a private copy of every name in allNames and gives the ArrayAdapter a second copy to
 * display. Each filter pass scans allNames and replaces the displayed list with the matches. The
 * full list is never changed, so deleting typed characters widens the suggestions again.
 */
package com.jalnevo.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Customer names for an AutoCompleteTextView. A name is suggested when it contains the typed text
 * anywhere, whatever the case.
 */
public class CustomerAutoCompleteAdapter extends ArrayAdapter<String> {

    private final List<String> allNames;

    public CustomerAutoCompleteAdapter(Context context, int resource, int textViewResourceId, ArrayList<String> names) {
        super(context, resource, textViewResourceId, new ArrayList<String>(names));
        this.allNames = new ArrayList<String>(names);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<String> matches = new ArrayList<String>();
                // A null constraint becomes "", which every non-null name contains, so all names
                // are offered. Both sides are lowered with Locale.US, so "ann" matches "Joanne".
                // Null names are skipped.
                String typed = constraint == null ? "" : constraint.toString().toLowerCase(Locale.US);
                for (String name : allNames) {
                    if (name != null && name.toLowerCase(Locale.US).contains(typed)) {
                        matches.add(name);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = matches;
                results.count = matches.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                clear();
                addAll((List<String>) results.values);
                notifyDataSetChanged();
            }
        };
    }
}
