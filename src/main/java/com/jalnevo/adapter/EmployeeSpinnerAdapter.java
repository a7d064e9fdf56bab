/*
 * Supplies SpinnerRowsAdapter's two hooks for TGHR_EMP_MASTER. The base class inflates and binds
 * the rows, and a caller can read EMP_ID from the tag of the title view.
 */
package com.jalnevo.adapter;

import android.content.Context;

import com.jalnevo.modal.Table_models.Company_Related.TGHR_EMP_MASTER;

import java.util.List;

/**
 * Spinner of employees (drivers, receivers, managers): shows EMP_NAME, tags EMP_ID.
 */
public class EmployeeSpinnerAdapter extends SpinnerRowsAdapter<TGHR_EMP_MASTER> {

    public EmployeeSpinnerAdapter(Context context, List<TGHR_EMP_MASTER> items) {
        super(context, items);
    }

    @Override
    String title(TGHR_EMP_MASTER item) {
        return item.getEMP_NAME();
    }

    @Override
    String tag(TGHR_EMP_MASTER item) {
        return item.getEMP_ID();
    }
}
