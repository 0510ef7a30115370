/*
 * Replacement span that always takes blockWidth pixels of width, whatever text it covers, and
 * draws a rectangle of that width across the line from top to bottom.
 */
package com.welvidor.natives.ivp.common.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public final class FixedWidthSpan extends ReplacementSpan {
    public final int blockWidth;

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The paint is shared with the text drawn around the span, so its style and colour are
        // saved here and put back after the rectangle. Colour 0 is fully transparent.
        Paint.Style style = paint.getStyle();
        int c = paint.getColor();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0);
        canvas.drawRect(x, (float) top, x + (float) this.blockWidth, (float) bottom, paint);
        paint.setStyle(style);
        paint.setColor(c);
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return this.blockWidth;
    }

    public FixedWidthSpan(int blockWidth) {
        this.blockWidth = blockWidth;
    }
}
