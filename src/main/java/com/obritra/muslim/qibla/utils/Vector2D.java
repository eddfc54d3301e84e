package com.obritra.muslim.qibla.utils;

import android.graphics.PointF;

/** A 2D vector, as the span between two fingers. */
public class Vector2D extends PointF {

    public Vector2D() {
        super();
    }

    public Vector2D(float x, float y) {
        super(x, y);
    }

    /** The angle in degrees that turns vector1 onto vector2; on screen (y down) positive is clockwise, as for View rotation. */
    public static float getAngle(Vector2D vector1, Vector2D vector2) {
        return (float) Math.toDegrees(Math.atan2(vector2.y, vector2.x) - Math.atan2(vector1.y, vector1.x));
    }
}
