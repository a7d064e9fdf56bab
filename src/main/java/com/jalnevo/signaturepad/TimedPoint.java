package com.jalnevo.signaturepad;

/**
 * A touch point of a signature stroke and the time it was seen.
 */
public class TimedPoint {
    public final float x;
    public final float y;
    public final long timestamp;

    public TimedPoint(float x, float y) {
        this.x = x;
        this.y = y;
        this.timestamp = System.currentTimeMillis();
    }

    public float distanceTo(TimedPoint start) {
        return (float) Math.sqrt((x - start.x) * (x - start.x) + (y - start.y) * (y - start.y));
    }

    /**
     * Pixels per millisecond from start to this point; 0 when no time has passed.
     */
    public float velocityFrom(TimedPoint start) {
        long elapsed = timestamp - start.timestamp;
        return elapsed > 0 ? distanceTo(start) / elapsed : 0;
    }
}
