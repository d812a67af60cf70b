package com.dorvinia.texto;

import android.graphics.PointF;

/**
 * A PointF with in-place normalization and an angle helper.
 */
public class Vector2D extends PointF {

    public Vector2D()
    {
        super();
    }

    /**
     * Divides by the length, so a zero-length vector ends with NaN components.
     */
    public void normalize()
    {
        float d=(float)Math.sqrt(x*x+y*y);
        x/=d;
        y/=d;
    }

    //normalizes both vectors in place and returns the angle between them in degrees
    public static float angleBetween(Vector2D first, Vector2D second){
        first.normalize();
        second.normalize();
        double angle1 = Math.atan2(second.y, second.x);
        double angle2 = Math.atan2(first.y, first.x);
        // Unwrapped: first at 170°, second at -170° gives -340, not 20.
        return (float) (((angle1 - angle2)) * (180 / Math.PI));
    }

}
