/*
 * Backs an autocomplete text view with item categories, each row showing a category description.
 * Typing keeps the categories whose description or ID starts with the typed text, ignoring case,
 * always searched in a copy taken in the constructor. The adapter's own list is cleared and
 * refilled with each non-empty result, and picking a suggestion puts its description into the text
 * box.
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
import com.jalnevo.modal.Table_models.Items_Related.TGMA_ITEM_CATEGORY;

import java.util.ArrayList;
import java.util.List;

public class ItemCategoryFilterableArrayAdapter extends ArrayAdapter<TGMA_ITEM_CATEGORY> {

    Context context;
    int resource, textViewResourceId;
    List<TGMA_ITEM_CATEGORY> categories, tempcategories, suggestions;

    public ItemCategoryFilterableArrayAdapter(Context context, int resource, int textViewResourceId, List<TGMA_ITEM_CATEGORY> objects) {
        super(context, resource, textViewResourceId, objects);
        this.context = context;
        this.resource = resource;
        this.textViewResourceId = textViewResourceId;
        // ArrayAdapter keeps this same list as its backing store, so clear() and add() in
        // publishResults change it as well; getView reads rows from it by position.
        this.categories = objects;
        // Snapshot of the full list; filtering searches this copy so categories removed by an
        // earlier clear() can still match later text.
        tempcategories = new ArrayList<>(objects);
        suggestions = new ArrayList<>();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_filter_row, parent, false);
        }
        TGMA_ITEM_CATEGORY mast = categories.get(position);
        if (mast != null) {
            TextView lblName = (TextView) convertView.findViewById(R.id.lbl_name);
            if (lblName != null)
                lblName.setText(mast.getCATEGORY_DESC());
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
            TGMA_ITEM_CATEGORY mast = (TGMA_ITEM_CATEGORY) resultValue;
            return mast.getCATEGORY_DESC();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            if (constraint != null) {
                List<TGMA_ITEM_CATEGORY> suggestions = new ArrayList<>();
                for (TGMA_ITEM_CATEGORY mast : tempcategories) {
                    // Case-insensitive prefix test on description or ID, e.g. typing "be" matches
                    // a category described as "Beverages" or one with ID "BE01".
                    if (mast.getCATEGORY_DESC().toLowerCase().startsWith(constraint.toString().toLowerCase()) ||
                            mast.getCATEGORY_ID().toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                        suggestions.add(mast);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
                return filterResults;
            } else {
                // A null constraint yields results with count 0, so publishResults leaves the
                // current list as it is.
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            List<TGMA_ITEM_CATEGORY> filterList = (ArrayList<TGMA_ITEM_CATEGORY>) results.values;
            // Only a non-empty match replaces the list; text matching nothing keeps the previous
            // suggestions showing.
            if (results != null && results.count > 0) {
                clear();
                for (TGMA_ITEM_CATEGORY mast : filterList) {
                    add(mast);
                    notifyDataSetChanged();
                }
            }
        }
    };
}
