// Stand-in for com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle (android-pdf-viewer, whose original is not
// served by Maven Central): a label that PDFView keeps at its right edge, showing the page in view.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class DefaultScrollHandle extends TextView {
    public DefaultScrollHandle(Context context) {
        super(context);
        int pad = (int) (6 * context.getResources().getDisplayMetrics().density);
        setPadding(2 * pad, pad, 2 * pad, pad);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xFFDDDDDD);
        setTextColor(Color.BLACK);
    }

    /** Shows "page / pageCount", pages counted from 1. */
    public void setPageNum(int page, int pageCount) {
        setText(page + " / " + pageCount);
    }
}
