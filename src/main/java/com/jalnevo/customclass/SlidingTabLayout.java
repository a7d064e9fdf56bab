/*
 * A HorizontalScrollView with nothing added: both constructors only pass their arguments to the
 * superclass, so all scrolling behaviour is inherited.
 */
package com.jalnevo.customclass;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * Scrollable strip that holds the case detail tabs.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    public SlidingTabLayout(Context context) {
        super(context);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
