/*
 * Supplies SpinnerRowsAdapter's two hooks for NoteTypeDataModel. The base class inflates and binds
 * the rows, and the tag lets a caller read the NOTETYPE_ID from the row's title view.
 */
package com.jalnevo.adapter;

import android.content.Context;

import com.jalnevo.modal.NoteTypeDataModel;

import java.util.List;

/**
 * Spinner of note types: shows NOTETYPE_DESC, tags NOTETYPE_ID.
 */
public class CommonSpinnerNoteType extends SpinnerRowsAdapter<NoteTypeDataModel> {

    public CommonSpinnerNoteType(Context context, List<NoteTypeDataModel> items) {
        super(context, items);
    }

    @Override
    String title(NoteTypeDataModel item) {
        return item.getNOTETYPE_DESC();
    }

    @Override
    String tag(NoteTypeDataModel item) {
        return item.getNOTETYPE_ID();
    }
}
