package com.jalnevo.adapter;

import android.content.Context;

import com.jalnevo.modal.ActivityDefaultDataModel;

import java.util.List;

/**
 * Spinner of activity types, statuses, durations or follow-up days: shows REF_NAME, tags REF_ID.
 */
public class CommonSpinnerAdapter extends SpinnerRowsAdapter<ActivityDefaultDataModel> {

    public CommonSpinnerAdapter(Context context, List<ActivityDefaultDataModel> items) {
        super(context, items);
    }

    @Override
    String title(ActivityDefaultDataModel item) {
        return item.getREF_NAME();
    }

    @Override
    String tag(ActivityDefaultDataModel item) {
        return item.getREF_ID();
    }
}
