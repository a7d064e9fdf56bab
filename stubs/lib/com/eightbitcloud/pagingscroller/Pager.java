// Stand-in for com.eightbitcloud.pagingscroller.Pager (a copy-in library with no Maven coordinates): a horizontal
// scroll view holding a row of pages that, when a drag or fling ends, settles on the page nearest to its left edge.
package com.eightbitcloud.pagingscroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class Pager extends HorizontalScrollView {
    private final LinearLayout pages;
    private boolean flung;

    public Pager(Context context) {
        this(context, null);
    }

    public Pager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.HORIZONTAL);
        addView(pages, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void addPage(View page) {
        pages.addView(page);
    }

    public void removeAllPages() {
        pages.removeAllViews();
        scrollTo(0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        flung = false;
        boolean handled = super.onTouchEvent(ev);
        int action = ev.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && !flung) {
            snapToNearestPage();
        }
        return handled;
    }

    @Override
    public void fling(int velocityX) {
        // A fling moves one page in its direction instead of coasting.
        flung = true;
        int current = nearestPage();
        int target = velocityX > 0 ? current + 1 : velocityX < 0 ? current - 1 : current;
        scrollToPage(target);
    }

    private void snapToNearestPage() {
        scrollToPage(nearestPage());
    }

    private int nearestPage() {
        int x = getScrollX();
        int best = 0;
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (Math.abs(pages.getChildAt(i).getLeft() - x) < Math.abs(pages.getChildAt(best).getLeft() - x)) {
                best = i;
            }
        }
        return best;
    }

    private void scrollToPage(int index) {
        if (pages.getChildCount() == 0) {
            return;
        }
        index = Math.max(0, Math.min(index, pages.getChildCount() - 1));
        smoothScrollTo(pages.getChildAt(index).getLeft(), 0);
    }
}
