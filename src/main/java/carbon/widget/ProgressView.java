/*
 * A view that draws a progress drawable chosen by a style attribute. The constructor reads the
 * attributes, builds either a determinate or an indeterminate TintedDrawable, and attaches it as
 * the view's drawable. Draw, layout and tint updates are then passed on to that drawable. Bar
 * width, padding and progress live on the drawable, so their accessors need one to be set.
 */
package carbon.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import carbon.R;
import carbon.view.View;
import app.tint.DeterminateProgressDrawable;
import app.tint.IndeterminateProgressDrawable;
import app.tint.TintedDrawable;
import enums.IntEnums;

/**
 * An element that can be used to display the progress of an operation.
 *
 * @attr ref R.styleable#ProgressView_carbon_barWidth
 * @attr ref R.styleable#ProgressView_carbon_progress
 * @attr ref R.styleable#ProgressView_carbon_progressStyle
 */
public class ProgressView extends View {
    public TintedDrawable drawable;

    public ProgressView(Context context, AttributeSet attrs) {
        // Uses carbon_progressViewStyle as the default style attribute, which is the same one
        // passed to obtainStyledAttributes below.
        super(context, attrs, R.attr.carbon_progressViewStyle);
        // Falls back to the carbon_ProgressView style when neither the XML nor the theme sets a
        // value; the array is recycled only after the last read.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ProgressView, R.attr.carbon_progressViewStyle, R.style.carbon_ProgressView);
        // The progressStyle integer, 0 by default, indexes the array from IntEnums.values(5); an
        // index outside that array throws.
        int shape = IntEnums.values(5)[a.getInt(R.styleable.ProgressView_carbon_progressStyle, 0)];
        // Shapes 1 to 3 get a determinate drawable with a filled paint and shorter timings of 800
        // and 500. Every other shape gets an indeterminate drawable with a stroked paint and
        // timings of 3000 and 1000.
        switch (shape) {
            case 1:
            case 2:
            case 3: {
                DeterminateProgressDrawable drawable = new DeterminateProgressDrawable();
                drawable.duration = 800;
                drawable.sweepDuration = 500;
                drawable.interpolator = new AccelerateDecelerateInterpolator();
                drawable.paint.setStyle(Paint.Style.FILL);
                drawable.paint.setColor(Color.WHITE);
                setDrawable(drawable);
                break;
            }
            default: {
                IndeterminateProgressDrawable drawable = new IndeterminateProgressDrawable();
                drawable.duration = 3000;
                drawable.sweepDuration = 1000;
                drawable.interpolator = new DecelerateInterpolator();
                drawable.sweepInterpolator = new AccelerateDecelerateInterpolator();
                drawable.paint.setStyle(Paint.Style.STROKE);
                drawable.paint.setColor(Color.WHITE);
                setDrawable(drawable);
            }
        }
        // Runs after setDrawable so that the newly built drawable picks up the tint already set on
        // the view.
        updateTint();
        drawable.shape = shape;
        // Without the attribute the stroke width defaults to 5 pixels.
        drawable.strokeWidth = a.getDimension(R.styleable.ProgressView_carbon_barWidth, 5);
        // Goes through setProgress, so the attribute value is clamped to the range 0 to 1.
        setProgress(a.getFloat(R.styleable.ProgressView_carbon_progress, 0f));
        a.recycle();
        // Both values are read before either is written, so nothing is lost. With width 5 and
        // padding 2, a visible view ends with width 7 and padding 0, and a hidden view with
        // padding 7 and width 0.
        if (getVisibility() == View.VISIBLE) {
            setBarWidth(getBarWidth() + getBarPadding());
            setBarPadding(0);
        } else {
            setBarPadding(getBarPadding() + getBarWidth());
            setBarWidth(0);
        }
    }

    @Override
    public final boolean verifyDrawable(Drawable who) {
        // Claiming the own drawable lets invalidations from its callback redraw this view.
        return super.verifyDrawable(who) || who == drawable;
    }

    @Override
    public final void draw(Canvas canvas) {
        // The drawable is drawn after the view's own content, so it paints on top.
        super.draw(canvas);
        if (drawable != null)
            drawable.draw(canvas);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Bounds change only on a layout change with a non-zero size, and the drawable always
        // covers the whole view from 0,0.
        if (changed && getWidth() != 0 && getHeight() != 0 && drawable != null)
            drawable.setBounds(0, 0, getWidth(), getHeight());
    }

    @Override
    public final void measureDimensions(int widthMeasureSpec, int heightMeasureSpec) {
        // EXACTLY takes the spec size, AT_MOST takes the suggested minimum capped by the spec
        // size, and UNSPECIFIED keeps the minimum. For example, AT_MOST 100 with a minimum of 48
        // gives 48, and with a minimum of 120 gives 100.
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        int height;

        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            width = getSuggestedMinimumWidth();
            if (widthMode == MeasureSpec.AT_MOST) {
                width = Math.min(widthSize, width);
            }
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            height = getSuggestedMinimumHeight();
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, heightSize);
            }
        }

        setMeasuredDimension(width, height);
    }


    public TintedDrawable getDrawable() {
        return drawable;
    }

    /**
     * The old drawable's callback is cleared first, so it no longer invalidates this view; the new
     * drawable then reports to this view.
     */
    public void setDrawable(TintedDrawable drawable) {
        if (this.drawable != null)
            this.drawable.setCallback(null);
        this.drawable = drawable;
        if (drawable != null) {
            drawable.setCallback(this);
        }
    }

    /**
     * The bar and progress accessors read the drawable directly, so they need a non-null drawable.
     */
    public float getBarWidth() {
        return drawable.strokeWidth;
    }

    public void setBarWidth(float width) {
        drawable.strokeWidth = width;
    }

    public float getBarPadding() {
        return drawable.barPadding;
    }

    public void setBarPadding(float padding) {
        drawable.barPadding = padding;
    }

    public float getProgress() {
        return drawable.progress;
    }

    public void setProgress(float progress) {
        // Clamps to the range 0 to 1: 1.5 becomes 1 and -0.2 becomes 0.
        drawable.progress = Math.max(0.0f, Math.min(progress, 1.0f));
    }

    @Override
    public final void updateTint() {
        // If either the tint or the tint mode is missing, the drawable's tint is cleared
        // completely.
        if (this.tint == null || this.tintMode == null) {
            if (drawable != null)
                drawable.setTintList(null);
        } else {
            // Picks the color for the view's current drawable state, and falls back to the list's
            // default color when no state matches.
            int color = this.tint.getColorForState(getDrawableState(), this.tint.getDefaultColor());
            if (drawable != null) {
                drawable.setTint(color);
                drawable.setTintMode(this.tintMode);
            }
        }
    }

    @Override
    public void setMarginLeft(int margin) {
        com.google.protobuf.SharedHelpers.m(this, margin);
    }

    @Override
    public void setMarginTop(int margin) {
        com.google.protobuf.SharedHelpers.p(this, margin);
    }

    @Override
    public void setMarginRight(int margin) {
        com.google.protobuf.SharedHelpers.n(this, margin);
    }

    @Override
    public void setMarginStart(int margin) {
        com.google.protobuf.SharedHelpers.o(this, margin);
    }

    @Override
    public void setMarginEnd(int margin) {
        com.google.protobuf.SharedHelpers.l(this, margin);
    }

    @Override
    public void setMarginBottom(int margin) {
        com.google.protobuf.SharedHelpers.k(this, margin);
    }

    @Override
    public void setMargins(int margin) {
        com.google.protobuf.SharedHelpers.q(this, margin);
    }

    /**
     * The four deprecated maximum-size accessors only forward to the max width and height
     * accessors.
     */
    @Override
    @Deprecated
    public int getMaximumWidth() {
        return getMaxWidth();
    }

    @Override
    @Deprecated
    public void setMaximumWidth(int maxWidth) {
        setMaxWidth(maxWidth);
    }

    @Override
    @Deprecated
    public int getMaximumHeight() {
        return getMaxHeight();
    }

    @Override
    @Deprecated
    public void setMaximumHeight(int maxHeight) {
        setMaxHeight(maxHeight);
    }

}
