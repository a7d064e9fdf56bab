/*
 * Turns finger strokes into ink on an off-screen bitmap that onDraw copies to the screen.
 * onTouchEvent resets the stroke state on each press and passes every touch point to addPoint.
 * From the third point on, addPoint builds a curve through the last three points, and drawCurve
 * draws it as short lines whose width moves from the previous segment's width to one set by the
 * smoothed speed. ensureCanvas creates the bitmap lazily at the view's current size, and clear
 * drops it so the next stroke starts on a fresh one.
 */
package com.jalnevo.signaturepad;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * View the customer signs on with a finger. Each stroke is smoothed into Bezier curves through the
 * touch points; a faster stroke draws a thinner line. getSignatureBitmap gives the drawing on a
 * white ground.
 */
public class SignaturePad extends View {

    public interface OnSignedListener {
        void onStartSigning();

        void onSigned();

        void onClear();
    }

    /**
     * Width bounds in pixels: a still finger gives MAX_WIDTH, and fast strokes are held at
     * MIN_WIDTH.
     */
    private static final float MIN_WIDTH = 2f;
    private static final float MAX_WIDTH = 6f;
    /** Weight of the newest speed in the smoothed speed of a stroke. */
    private static final float VELOCITY_FILTER = 0.9f;

    private final List<TimedPoint> points = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSignedListener onSignedListener;
    private Bitmap signatureBitmap;
    private Canvas signatureCanvas;
    /**
     * Speed and width of the last segment drawn, carried into the next one so that speed smoothing
     * and width ramps continue across segments.
     */
    private float lastVelocity;
    private float lastWidth;

    public SignaturePad(Context context) {
        this(context, null);
    }

    public SignaturePad(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setOnSignedListener(OnSignedListener listener) {
        onSignedListener = listener;
    }

    public void clear() {
        points.clear();
        signatureBitmap = null;
        signatureCanvas = null;
        invalidate();
        if (onSignedListener != null) {
            onSignedListener.onClear();
        }
    }

    /**
     * The signature drawn on white, the size of the pad.
     */
    public Bitmap getSignatureBitmap() {
        // A new bitmap on each call, so the caller owns it; the max with 1 keeps createBitmap from
        // failing on a view not yet laid out.
        Bitmap result = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        if (signatureBitmap != null) {
            canvas.drawBitmap(signatureBitmap, 0, 0, null);
        }
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the gesture while the user signs;
                // released again on the lift.
                getParent().requestDisallowInterceptTouchEvent(true);
                points.clear();
                lastVelocity = 0;
                // The first segment starts at the mid width, 4 with bounds of 2 and 6.
                lastWidth = (MIN_WIDTH + MAX_WIDTH) / 2;
                addPoint(new TimedPoint(x, y));
                if (onSignedListener != null) {
                    onSignedListener.onStartSigning();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                addPoint(new TimedPoint(x, y));
                break;
            case MotionEvent.ACTION_UP:
                addPoint(new TimedPoint(x, y));
                // Down then up gives only two points, too few for addPoint to draw, so without
                // this a tap would leave no mark; with lastWidth 4 the dot has radius 2.
                if (points.size() < 3) {
                    // a tap: a dot
                    ensureCanvas();
                    paint.setStyle(Paint.Style.FILL);
                    signatureCanvas.drawCircle(x, y, lastWidth / 2, paint);
                    paint.setStyle(Paint.Style.STROKE);
                }
                getParent().requestDisallowInterceptTouchEvent(false);
                if (onSignedListener != null) {
                    onSignedListener.onSigned();
                }
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    /**
     * With three points a, b, c, draws the curve from the middle of ab to the middle of bc that b
     * pulls on, so consecutive curves meet smoothly.
     */
    private void addPoint(TimedPoint point) {
        points.add(point);
        int n = points.size();
        if (n < 3) {
            return;
        }
        TimedPoint a = points.get(n - 3);
        TimedPoint b = points.get(n - 2);
        TimedPoint c = point;
        // Example: a=(0,0), b=(10,0), c=(10,10) give start (5,0) and end (10,5), and the next
        // curve starts at (10,5), so segments share endpoints.
        TimedPoint start = new TimedPoint((a.x + b.x) / 2, (a.y + b.y) / 2);
        TimedPoint end = new TimedPoint((b.x + c.x) / 2, (b.y + c.y) / 2);
        // the quadratic curve start-b-end as a cubic one
        TimedPoint control1 = new TimedPoint(start.x + 2f / 3 * (b.x - start.x), start.y + 2f / 3 * (b.y - start.y));
        // With those numbers the controls are (8.33,0) and (10,1.67), two thirds of the way from
        // each end toward b, which traces the same curve as the quadratic.
        TimedPoint control2 = new TimedPoint(end.x + 2f / 3 * (b.x - end.x), end.y + 2f / 3 * (b.y - end.y));
        // Example: a first segment at 1 px/ms after a press gives 0.9 * 1 + 0.1 * 0 = 0.9.
        float velocity = VELOCITY_FILTER * c.velocityFrom(a) + (1 - VELOCITY_FILTER) * lastVelocity;
        // Width falls as speed rises: speed 0 gives 6, speed 1 gives 3, and speed 5 gives 1, which
        // is raised to 2.
        float width = Math.max(MIN_WIDTH, MAX_WIDTH / (velocity + 1));
        drawCurve(new Bezier(start, control1, control2, end), lastWidth, width);
        lastVelocity = velocity;
        lastWidth = width;
    }

    private void drawCurve(Bezier curve, float startWidth, float endWidth) {
        ensureCanvas();
        // One line per unit of curve.length(), rounded up; a curve of length 0 gives no steps and
        // draws nothing.
        int steps = (int) Math.ceil(curve.length());
        float px = curve.startPoint.x;
        float py = curve.startPoint.y;
        for (int i = 1; i <= steps; i++) {
            float t = (float) i / steps;
            float x = (float) curve.point(t, curve.startPoint.x, curve.control1.x, curve.control2.x, curve.endPoint.x);
            float y = (float) curve.point(t, curve.startPoint.y, curve.control1.y, curve.control2.y, curve.endPoint.y);
            // The width is interpolated along the curve, so a segment going from 6 to 3 is 4.5
            // wide halfway.
            paint.setStrokeWidth(startWidth + t * (endWidth - startWidth));
            signatureCanvas.drawLine(px, py, x, y, paint);
            px = x;
            py = y;
        }
    }

    private void ensureCanvas() {
        if (signatureBitmap == null) {
            signatureBitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
            signatureCanvas = new Canvas(signatureBitmap);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Before the first stroke, or after clear, nothing is drawn and only the background shows.
        if (signatureBitmap != null) {
            canvas.drawBitmap(signatureBitmap, 0, 0, null);
        }
    }
}
