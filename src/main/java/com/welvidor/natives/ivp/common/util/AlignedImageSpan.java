/*
 * Image span that centres its drawable vertically on the text. Mode 0 only moves the drawing to
 * the middle of the font's ascent and descent around the baseline, and it reports the plain
 * ImageSpan size. Mode 1 also rewrites the line metrics in getSize, so a drawable taller than the
 * text fits around the same centre. The resource constructor always uses mode 0.
 */
package com.welvidor.natives.ivp.common.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public final class AlignedImageSpan extends ImageSpan {
    public final int mode;

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b;
        switch (this.mode) {
            case 0:
                b = this.getDrawable();
                Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
                // This is twice the text centre, (y + ascent) + (y + descent). For example,
                // baseline 100, ascent -40 and descent 10 give 170, so the centre is 85, and a
                // 30-high drawable is moved to 85 - 15 = 70. bounds.bottom is used as the height,
                // which assumes the bounds start at 0.
                int lineSum = metrics.ascent + y + y + metrics.descent;
                int drawableBottom = b.getBounds().bottom;
                int transY = lineSum / 2 - drawableBottom / 2;
                canvas.save();
                canvas.translate(x, (float) transY);
                b.draw(canvas);
                canvas.restore();
                break;
            default:
                b = this.getDrawable();
                canvas.save();
                Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
                // The text centre here is y + descent - (descent - ascent) / 2, and the half
                // height comes from top and bottom. With the same numbers, 110 - 25 - 15 gives 70
                // again.
                int mTransY = y + fontMetrics.descent - (fontMetrics.descent - fontMetrics.ascent) / 2 - (b.getBounds().bottom - b.getBounds().top) / 2;
                canvas.translate(x, (float) mTransY);
                b.draw(canvas);
                canvas.restore();
        }
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        switch (this.mode) {
            case 1:
                Rect rect = this.getDrawable().getBounds();
                if (fm != null) {
                    Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
                    int fontHeight = fmPaint.descent - fmPaint.ascent;
                    int drHeight = rect.bottom - rect.top;
                    // This is the font centre relative to the baseline. With ascent -40 and
                    // descent 10 it is -15, so a 60-high drawable sets ascent to -45 and descent
                    // to 15, which makes the line taller than the text.
                    int centerY = fmPaint.ascent + fontHeight / 2;
                    fm.ascent = centerY - drHeight / 2;
                    fm.top = fm.ascent;
                    fm.bottom = centerY + drHeight / 2;
                    fm.descent = fm.bottom;
                }

                // The width is the right edge of the bounds, which equals the drawable width when
                // the bounds start at x = 0.
                return rect.right;
            default:
                return super.getSize(paint, text, start, end, fm);
        }
    }

    public AlignedImageSpan(Drawable b, int mode) {
        super(b);
        this.mode = mode;
    }

    public AlignedImageSpan(Context context, int resourceId) {
        super(context, resourceId);
        this.mode = 0;
    }
}
