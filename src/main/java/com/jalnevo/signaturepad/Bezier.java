/*
 * Holds a cubic Bézier segment as four TimedPoint positions and measures it. point evaluates the
 * cubic for one coordinate at parameter t. length calls it for x and y at evenly spaced t values
 * to estimate how long the curve is.
 */
package com.jalnevo.signaturepad;

public class Bezier {
    public TimedPoint startPoint;
    public TimedPoint control1;
    public TimedPoint control2;
    public TimedPoint endPoint;

    public Bezier(TimedPoint startPoint, TimedPoint control1, TimedPoint control2, TimedPoint endPoint) {
        this.startPoint = startPoint;
        this.control1 = control1;
        this.control2 = control2;
        this.endPoint = endPoint;
    }

    /**
     * Estimates arc length by sampling t = 0, 0.1, …, 1.0 (11 points) and summing the 10 straight
     * chords between them. Chords never exceed the curve, so on bends the result can come out
     * shorter than the true length.
     */
    public float length()
    {
        int steps = 10;
        float length = 0;
        double cx = 0, cy = 0, px = 0, py = 0, xDiff, yDiff;

        for (int i = 0; i <= steps; i++) {
            float t = (float)i / steps;
            cx = this.point(t, startPoint.x, control1.x, control2.x, endPoint.x);
            cy = this.point(t, startPoint.y, control1.y, control2.y, endPoint.y);
            if (i > 0) {
                xDiff = cx - px;
                yDiff = cy - py;
                length += Math.sqrt(xDiff * xDiff + yDiff * yDiff);
            }
            px = cx;
            py = cy;
        }
        return length;
    }

    /**
     * Cubic Bernstein form for one axis: at t = 0 it returns start, at t = 1 it returns end. At t
     * = 0.5 the weights are 0.125, 0.375, 0.375 and 0.125.
     */
    public double point(float t, float start, float c1, float c2, float end)
    {
        return (start * (1.0 - t) * (1.0 - t)  * (1.0 - t))
                + (3.0 *  c1 * (1.0 - t) * (1.0 - t) * t)
                + (3.0 * c2 * (1.0 - t) * t * t)
                + (end * t * t * t);
    }
}
