/*
 * Supplies SpinnerRowsAdapter's two hooks for TGIN_LOCATION_MAST. The base class inflates and
 * binds each row, and LOCATION_ID sits on the title view's tag beside the text.
 */
package com.jalnevo.adapter;

import android.content.Context;

import com.jalnevo.modal.Table_models.Delivery_Related.TGIN_LOCATION_MAST;

import java.util.List;

/**
 * Spinner of locations (trucks): shows LOCATION_DESC, tags LOCATION_ID.
 */
public class LocationSpinnerAdapter extends SpinnerRowsAdapter<TGIN_LOCATION_MAST> {

    public LocationSpinnerAdapter(Context context, List<TGIN_LOCATION_MAST> items) {
        super(context, items);
    }

    @Override
    String title(TGIN_LOCATION_MAST item) {
        return item.getLOCATION_DESC();
    }

    @Override
    String tag(TGIN_LOCATION_MAST item) {
        return item.getLOCATION_ID();
    }
}
