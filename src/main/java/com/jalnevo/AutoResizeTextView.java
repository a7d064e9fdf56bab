/*
 * Keeps the text inside the view's padding by shrinking its size, in sp, between a floor and a
 * ceiling. Each text change requests a layout, and each layout measures the inner width and height
 * and calls resizeText. resizeText steps the size down from the ceiling, trying each size on a
 * StaticLayout built with the view's own paint and line spacing. It applies the first size that
 * fits.
 */
package com.jalnevo;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * TextView that shrinks its text, within the sizes given (in sp), until the text fits the view.
 */
public class AutoResizeTextView extends TextView {

    private float minTextSize;
    private float maxTextSize;

    public AutoResizeTextView(Context context) {
        this(context, null);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The XML or default text size, turned from pixels back into sp; with the floor equal to
        // it no shrinking happens until setMinTextSize lowers the floor.
        maxTextSize = getTextSize() / getResources().getDisplayMetrics().scaledDensity;
        minTextSize = maxTextSize;
    }

    public void setMinTextSize(float minTextSize) {
        this.minTextSize = minTextSize;
        requestLayout();
    }

    public void setMaxTextSize(float maxTextSize) {
        this.maxTextSize = maxTextSize;
        requestLayout();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Resizing is done in onLayout, so a new text has to force another layout pass.
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int height = bottom - top - getCompoundPaddingTop() - getCompoundPaddingBottom();
        // Before the first measure, or when the padding is larger than the view, there is no room
        // to fit text into.
        if (width > 0 && height > 0) {
            resizeText(width, height);
        }
    }

    /**
     * Largest size from maxTextSize down to minTextSize, in steps of half an sp, at which the text
     * fits width x height.
     */
    private void resizeText(int width, int height) {
        CharSequence text = getText();
        float scaled = getResources().getDisplayMetrics().scaledDensity;
        TextPaint paint = new TextPaint(getPaint());
        float size = maxTextSize;
        // The floor itself is never tried, only clamped to. Example: max 20, min 14 tries 20,
        // 19.5, … 14.5 and stops at 14 if none fits; with min 14.2 the loop ends at 14.0, which
        // the clamp below raises to 14.2.
        while (size > minTextSize) {
            paint.setTextSize(size * scaled);
            StaticLayout layout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL,
                    getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
            // getMaxLines() of zero or less is treated as no line limit.
            if (layout.getHeight() <= height && (getMaxLines() <= 0 || layout.getLineCount() <= getMaxLines())) {
                break;
            }
            size -= 0.5f;
        }
        size = Math.max(size, minTextSize);
        // setTextSize requests another layout, so it is skipped when the size is already within
        // half a pixel; otherwise every layout would lead to a new one.
        if (Math.abs(getTextSize() - size * scaled) > 0.5f) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
    }
}
