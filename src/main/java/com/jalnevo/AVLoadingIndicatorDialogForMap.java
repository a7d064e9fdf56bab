package com.jalnevo;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * Busy dialog: a spinning indicator with no title. Callers make its window transparent and
 * choose whether a touch outside cancels it.
 */
public class AVLoadingIndicatorDialogForMap extends Dialog {

    public AVLoadingIndicatorDialogForMap(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
    }
}
