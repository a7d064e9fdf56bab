/*
 * Supplies SpinnerRowsAdapter's two hooks for TGIN_CUST_PANTRY. The base class inflates and binds
 * each row, and LOCATION_ID rides on the title view's tag beside the visible text.
 */
package com.jalnevo.adapter;

import android.content.Context;

import com.jalnevo.modal.Table_models.Pantry_Related.TGIN_CUST_PANTRY;

import java.util.List;

/**
 * Spinner of a customer's pantries: shows LOCATION_DESC, tags LOCATION_ID.
 */
public class CustomerPantrySpinnerAdapter extends SpinnerRowsAdapter<TGIN_CUST_PANTRY> {

    public CustomerPantrySpinnerAdapter(Context context, List<TGIN_CUST_PANTRY> items) {
        super(context, items);
    }

    @Override
    String title(TGIN_CUST_PANTRY item) {
        return item.getLOCATION_DESC();
    }

    @Override
    String tag(TGIN_CUST_PANTRY item) {
        return item.getLOCATION_ID();
    }
}
