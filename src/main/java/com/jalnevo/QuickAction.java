/*
 * Builds a PopupWindow around a vertical LinearLayout wrapped in a ScrollView, so a long list
 * scrolls. addActionItem appends both the ActionItem and a TextView row whose click handler finds
 * its item by position. show anchors the popup under a view and makes the list at least as wide as
 * that view, and dismiss closes it. actionItems and the rows in track must stay in step, and
 * removeAll keeps them so by clearing both. The listener can be set before or after items are
 * added, because it is read only when a row is clicked.
 */
package com.jalnevo;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down list of ActionItems shown under the view that was tapped. Picking an entry calls the
 * listener with its position and action id, then closes the popup unless the entry is sticky.
 */
public class QuickAction {

    public interface OnActionItemClickListener {
        void onItemClick(QuickAction source, int pos, int actionId);
    }

    private final Context context;
    /**
     * Index i here is row i in track, and the pos captured in each click handler depends on that
     * match.
     */
    private final List<ActionItem> actionItems = new ArrayList<>();
    private final LinearLayout track;
    private final PopupWindow window;
    private OnActionItemClickListener listener;
    private int tag;

    /**
     * style is the number the screens pass (3 or 4); every popup is a vertical list.
     */
    public QuickAction(Context context, int style) {
        this.context = context;
        track = new LinearLayout(context);
        track.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroller = new ScrollView(context);
        scroller.addView(track);
        // The last argument makes the popup focusable. Together with the background drawable and
        // setOutsideTouchable below, a tap outside the popup dismisses it.
        window = new PopupWindow(scroller, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setOutsideTouchable(true);
    }

    public void addActionItem(ActionItem item) {
        // Taken before the add, so the first item gets 0 and the second gets 1. The handler uses
        // it both to find the item and as the pos passed to the listener.
        final int pos = actionItems.size();
        actionItems.add(item);
        TextView row = new TextView(context);
        row.setText(item.getTitle());
        row.setTextColor(Color.BLACK);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Converts 10dp to pixels for this screen. At a density of 2.0 that is 20px, which gives
        // 40px on the sides and 20px on the top and bottom.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
        row.setPadding(2 * pad, pad, 2 * pad, pad);
        if (item.getIcon() != null) {
            row.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), null, null, null);
        }
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionItem picked = actionItems.get(pos);
                if (listener != null) {
                    listener.onItemClick(QuickAction.this, pos, picked.getActionId());
                }
                // A sticky item leaves the popup open, so several entries can be picked one after
                // another.
                if (!picked.isSticky()) {
                    dismiss();
                }
            }
        });
        track.addView(row);
    }

    public void removeAll() {
        actionItems.clear();
        track.removeAllViews();
    }

    public void setOnActionItemClickListener(OnActionItemClickListener listener) {
        this.listener = listener;
    }

    public void show(View anchor) {
        // Applied on every show, so one popup reused on anchors of different widths fits each of
        // them. getWidth is 0 if the anchor has not been laid out yet.
        track.setMinimumWidth(anchor.getWidth());
        window.showAsDropDown(anchor);
    }

    public void dismiss() {
        window.dismiss();
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public int getTag() {
        return tag;
    }
}
