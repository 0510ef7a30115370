package app.tint;

import android.content.res.ColorStateList;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import svgkit.SvgDocument;

/**
 * Just a class to store information about the SVG drawable.
 * <p>
 * This constant state is then used to create SvgDrawable. It holds the parsed document, the
 * intrinsic size, the paint and the color filter / tint settings.
 */
public final class VectorConstantState extends Drawable.ConstantState {
    public SvgDocument svg;
    public Paint paint;
    public ColorFilter colorFilter;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    public int width;
    public int height;

    /**
     * Indicates the configurations (from {@link android.content.res.Configuration}) that can safely
     * be ignored when the Drawable is updated.
     *
     * @return A bit field of configuration changes that can be ignored
     */
    @Override
    public final int getChangingConfigurations() {
        return 0;
    }

    @Override
    public final Drawable newDrawable() {
        SvgDrawable vectorDrawable = new SvgDrawable();
        vectorDrawable.mutated = false;
        vectorDrawable.state = this;
        vectorDrawable.setBounds(0, 0, this.width, this.height);
        return vectorDrawable;
    }
}
