/*
 * Stateful drawable that draws an indicator along its bottom edge: a row of dots when the state
 * set lacks enabled, a bar two strokes thick when focused and one stroke thick otherwise. Color
 * comes from the color filter if set, else the tint list for the current state, else -1, scaled by
 * the drawable's alpha.
 */
package app.tint;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.TintAwareDrawable;

public final class IndicatorDrawable extends Drawable implements TintAwareDrawable {
    public float strokeWidth;
    public float bottomOffset;
    /**
     * Has no initializer here, so it must be assigned before draw or setAlpha, which both use it.
     */
    public Paint paint;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    public ColorFilter colorFilter;
    private int alpha = 255;

    @Override
    public final void draw(Canvas canvas) {
        Paint paint = this.paint;
        Rect bounds = this.getBounds();
        int[] state = getState();
        boolean focused = false;
        boolean enabled = false;
        for (int stateAttr : state) {
            if (stateAttr == android.R.attr.state_focused) {
                focused = true;
            } else if (stateAttr == android.R.attr.state_enabled) {
                enabled = true;
            }
        }

        // A color filter wins over the tint list; the paint color is reset on every draw, which
        // also resets its alpha to the color's own.
        if (colorFilter != null) {
            paint.setColor(-1);
            paint.setColorFilter(colorFilter);
        } else if (tintList != null) {
            paint.setColor(tintList.getColorForState(getState(), tintList.getDefaultColor()));
            paint.setColorFilter(null);
        } else {
            paint.setColor(-1);
            paint.setColorFilter(null);
        }
        // A tint color with alpha 200 and a drawable alpha of 128 give 200 * 128 / 255 = 100.
        paint.setAlpha(paint.getAlpha() * alpha / 255);

        if (!enabled) {
            // Disabled: a row of dots along the bottom edge
            int x = 0;

            // Dot centres are strokeWidth * 3 apart and half a stroke in from the left: with
            // strokeWidth 4 they fall at x = 2, 14, 26 and so on, each of radius 2.
            while (x < bounds.width()) {
                float left = (float) x;
                canvas.drawCircle((float) x + strokeWidth / 2.0F, (float) bounds.height() - strokeWidth / 2.0F - bottomOffset / 2.0F, strokeWidth / 2.0F, paint);
                x = (int) (left + strokeWidth * 3.0F);
            }
        } else if (focused) {
            // With height 48, strokeWidth 2 and bottomOffset 4 this bar spans y 42 to 46, and the
            // unfocused bar below spans 44 to 46.
            canvas.drawRect(0.0F, (float) bounds.height() - strokeWidth * 2.0F - bottomOffset / 2.0F, (float) bounds.width(), (float) bounds.height() - bottomOffset / 2.0F, paint);
        } else {
            canvas.drawRect(0.0F, (float) bounds.height() - strokeWidth - bottomOffset / 2.0F, (float) bounds.width(), (float) bounds.height() - bottomOffset / 2.0F, paint);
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
    public final boolean isStateful() {
        return true;
    }

    @Override
    public final void setAlpha(int alpha) {
        this.alpha = alpha;
        paint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        // A color filter clears the tint, and setTintList or setTintMode clear the filter, so the
        // last call decides the color source.
        this.colorFilter = colorFilter;
        this.tintList = null;
        this.tintMode = null;
    }

    // TintAwareDrawable
    @Override
    public final void setTint(int color) {
        setTintList(ColorStateList.valueOf(color));
    }

    @Override
    public final void setTintList(ColorStateList tintList) {
        this.colorFilter = null;
        this.tintList = tintList;
    }

    @Override
    public final void setTintMode(PorterDuff.Mode tintMode) {
        this.colorFilter = null;
        this.tintMode = tintMode;
    }
}
