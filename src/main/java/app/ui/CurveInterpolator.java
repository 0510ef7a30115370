/*
 * Interpolator whose curve is picked by an integer at construction; both numbered curves give the
 * same ease-out.
 */
package app.ui;

import android.view.animation.Interpolator;

public final class CurveInterpolator implements Interpolator {

    public final int curve;

    public CurveInterpolator(int curve) {
        this.curve = curve;
    }

    @Override
    public final float getInterpolation(float value) {
        float f;
        // Curves 1 and 2 compute (x-1)^5+1, so 0.5 gives 0.96875. Any other number gives |1-x|,
        // which runs backwards, so 0.25 gives 0.75.
        switch (curve) {
            case 1:
                float v = value - 1;
                return v * v * v * v * v + 1;

            case 2:
                float v1 = value - 1;
                return v1 * v1 * v1 * v1 * v1 + 1;
            default:
                f = Math.abs(1 - value);
                return f;
        }
    }
}
