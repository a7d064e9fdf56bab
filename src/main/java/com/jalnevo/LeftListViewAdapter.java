/*
 * Backs a list widget with the strings held in data. getView reuses the recycled row view when one
 * is given and otherwise inflates activity_left_listview with no parent.
 */
package com.jalnevo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import java.util.ArrayList;

public class LeftListViewAdapter extends BaseAdapter{

    public ArrayList<String> data = new ArrayList<String>();
    /**
     * The field is static, so each new adapter replaces the inflater shared by all instances with
     * one from its own context.
     */
    public static LayoutInflater inflater=null;
    public LeftListViewAdapter(Context context, ArrayList<String> d){
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.data = d;
    }
    public int getCount() {

        return 0;
    }

    public String getItem(int position) {
        return data.get(position);
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // The recycled view is returned as is, and a new row is inflated only when convertView is
        // null.
        View vi=convertView;

        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            vi = inflater.inflate(R.layout.activity_left_listview, null);
        }

        return vi;
    }

    static class ViewHolder {
        Button btn;
    }
}
