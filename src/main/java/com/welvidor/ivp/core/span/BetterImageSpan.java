/*
 * Draws a Drawable inline in text as a ReplacementSpan, with a margin rectangle and bottom,
 * baseline or center vertical alignment. getSize refreshes width and height from the drawable's
 * current bounds through updateBounds, then widens the line's font metrics so the image and its
 * vertical margins fit. draw fills the shared fontMetrics field from the paint, puts the image top
 * at the baseline plus getVerticalOffset, and shifts the canvas there. Measuring and drawing both
 * go through getVerticalOffset, so the space kept for the image and the place it is drawn agree.
 */
package com.welvidor.ivp.core.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 可设置外边距，支持底部、基线、居中对齐的图片 Span
 */
public class BetterImageSpan extends ReplacementSpan {

    //bottom 对齐
    public static final int ALIGN_BOTTOM = 0;
    public static final int ALIGN_BASELINE = 1;
    //居中
    public static final int ALIGN_CENTER = 2;

    /**
     * Width includes the left and right margins, while height is the drawable alone, without
     * margins; updateBounds recomputes both.
     */
    public int width;
    public int height;
    public final Drawable drawable;
    /**
     * Scratch metrics that draw fills from the paint and getDrawableY then reads.
     */
    public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
    public final int verticalAlignment;
    public final Rect margin;
    public Rect bounds;

    public BetterImageSpan(Drawable d) {
        this(d, ALIGN_BASELINE);
    }

    public BetterImageSpan(Drawable d, int verticalAlignment) {
        this(d, verticalAlignment, new Rect());
    }

    public BetterImageSpan(Drawable d, int verticalAlignment, Rect margin) {
        drawable = d;
        this.verticalAlignment = verticalAlignment;
        this.margin = margin;
        updateBounds();
    }

    /**
     * Maps any value other than bottom or center to ALIGN_BASELINE, so 7 becomes 1.
     */
    public static final int normalizeAlignment(int alignment) {
        switch (alignment) {
            case ALIGN_BOTTOM:
                return ALIGN_BOTTOM;
            case ALIGN_CENTER:
                return ALIGN_CENTER;
            default:
                return ALIGN_BASELINE;
        }
    }

    /**
     * Offsets are measured from the baseline, with up as negative. With baseline alignment, height
     * 40 and zero margins, the offset is -40, so the line's ascent reaches at least -40 and its
     * descent at least 0. Returns the width including the side margins.
     */
    public int adjustFontMetrics(Paint.FontMetricsInt fm) {
        int verticalOffset = getVerticalOffset(fm.ascent, fm.descent);
        int newAscent = 0;
        int newDescent = 0;
        newDescent = height + verticalOffset;
        if (verticalAlignment != ALIGN_CENTER) {
            newAscent = verticalOffset - margin.top;
        } else {//居中对齐
            newAscent = verticalOffset - margin.top;
            newDescent += margin.bottom;
        }

        extendFontMetrics(fm, newAscent, newDescent);//告诉textView要占多大高度
        return width;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    /**
     * Reads the fontMetrics field, not its own ascent and descent arguments, so draw must fill
     * that field first.
     */
    public int getDrawableY(final int baseline, final int ascent, final int descent, final int top, final int bottom) {
        int ret = baseline + getVerticalOffset(fontMetrics.ascent, fontMetrics.descent);
        return ret;
    }

    public Rect getMargin() {
        return margin;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        paint.getFontMetricsInt(fontMetrics);

        int drawableY = getDrawableY(y, fontMetrics.ascent, fontMetrics.descent, top, bottom);
        float dx = x + margin.left;
        canvas.translate(dx, drawableY);
        drawable.draw(canvas);
        canvas.translate(-dx, -drawableY);
    }

    public int getVerticalOffset(final int ascent, final int descent) {
        switch (verticalAlignment) {
            case ALIGN_BOTTOM:
                return descent - height - margin.bottom;
            case ALIGN_CENTER://居中对齐 height 是图片高度
                // Example: ascent -30, descent 10, zero margins and height 20 give -30 + 20/2 =
                // -20, so the image spans -20 to 0, centred on -10.
                return ascent + (descent - ascent + margin.top + margin.bottom - height) / 2 - margin.bottom;
            case ALIGN_BASELINE:
            default:
                return -height - margin.bottom;
        }
    }

    public void updateBounds() {
        bounds = drawable.getBounds();
        width = bounds.width() + margin.left + margin.right;
        height = bounds.height();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        updateBounds();
        if (fm == null) return width;//测量span占多宽
        return adjustFontMetrics(fm);//占多高
    }

    /**
     * Only ever enlarges the metrics, so text taller than the image keeps its own height.
     */
    public void extendFontMetrics(Paint.FontMetricsInt fm, final int newTop, final int newBottom) {
        if (newTop < fm.ascent) fm.ascent = newTop;
        if (newTop < fm.top) fm.top = newTop;
        if (newBottom > fm.descent) fm.descent = newBottom;
        if (newBottom > fm.bottom) fm.bottom = newBottom;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface BetterImageSpanAlignment {}
}
