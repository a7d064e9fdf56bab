package com.jalnevo.adapter;

import android.content.Context;

import java.util.List;

/**
 * Spinner of delivery statuses, shown and tagged as they are.
 */
public class DM_StausSpinnerAdapter extends SpinnerRowsAdapter<String> {

    public DM_StausSpinnerAdapter(Context context, List<String> items) {
        super(context, items);
    }

    @Override
    String title(String item) {
        return item;
    }

    @Override
    String tag(String item) {
        return item;
    }
}
