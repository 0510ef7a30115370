/*
 * Abstract drawable base whose paint tracks a tint: setTintList and setTintMode store the value
 * and call updateTintFilter, which sets a PorterDuff filter and the alpha from the tint color for
 * the current state, or clears both when list or mode is missing.
 */
package app.tint;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

public abstract class TintedDrawable extends Drawable {
    public final long creationTimeMillis = System.currentTimeMillis();
    public final Paint paint = new Paint(1);
    /**
     * A tint list is set from the start but tintMode is not, so no filter applies until a mode is
     * given.
     */
    public ColorStateList tintList = ColorStateList.valueOf(-65536);
    public PorterDuff.Mode tintMode;
    public float strokeWidth = 5.0F;
    public float intrinsicHeight;
    public float intrinsicWidth;
    public int opacity;

    public final void updateTintFilter() {
        if (tintList != null && tintMode != null) {
            int color = tintList.getColorForState(getState(), tintList.getDefaultColor());
            setColorFilter(new PorterDuffColorFilter(color, tintMode));
            // Paint alpha follows the tint color: a color with alpha 128 sets 128, and with no
            // tint the alpha returns to 255, replacing any earlier setAlpha.
            setAlpha(Color.alpha(color));
        } else {
            setColorFilter(null);
            setAlpha(255);
        }
    }

    /**
     * This method is expected to return a value which one of TRANSLUCENT, TRANSPARENT, OPAQUE or UNKNOWN.
     */
    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public final void setTint(int color) {
        setTintList(ColorStateList.valueOf(color));
    }

    @Override
    public final void setTintList(ColorStateList tintList) {
        this.tintList = tintList;
        updateTintFilter();
    }

    @Override
    public final void setTintMode(PorterDuff.Mode tintMode) {
        this.tintMode = tintMode;
        updateTintFilter();
    }
}
