/*
 * Subclasses supply title and tag for one item. getView and getDropDownView both go through bind,
 * and the two differ only in whether the down_arrow drawable is set on the right. bind sets or
 * clears that drawable every time, so a recycled row moving between the closed and open views
 * never keeps a stale arrow. The list is held by reference, so a caller that changes it must tell
 * the spinner, for example through notifyDataSetChanged.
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

import java.util.List;

/**
 * Spinner over a list in the spinner_rows layout: each row shows title(item) and carries tag(item)
 * as the text view's tag. Only the closed spinner shows the down arrow. The item id is the
 * position.
 */
abstract class SpinnerRowsAdapter<T> extends BaseAdapter implements SpinnerAdapter {

    private final LayoutInflater mInflater;
    private final List<T> items;

    SpinnerRowsAdapter(Context context, List<T> items) {
        this.mInflater = LayoutInflater.from(context);
        this.items = items;
    }

    abstract String title(T item);

    abstract String tag(T item);

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, false);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, true);
    }

    private View bind(int position, View convertView, boolean closed) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.spinner_rows, null);
        }
        TextView title = (TextView) convertView.findViewById(R.id.spinner_title);
        // The four arguments are left, top, right and bottom, and a resource id of 0 clears that
        // side.
        title.setCompoundDrawablesWithIntrinsicBounds(0, 0, closed ? R.drawable.down_arrow : 0, 0);
        title.setTextColor(Color.BLACK);
        title.setText(title(items.get(position)));
        // The tag carries the id beside the visible text. A caller holding only the row view can
        // get, for example, LOCATION_ID without going back to the list.
        title.setTag(tag(items.get(position)));
        return convertView;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with an item when the list changes.
        return position;
    }
}
