/*
 * Paragraph span that reserves a fixed leading margin and paints a given number string into it,
 * like a list marker. The layout asks getLeadingMargin for each line's indent, then calls
 * drawLeadingMargin per line. Only the line where the span starts gets the number.
 */
package com.welvidor.ivp.core.util;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.Px;
import androidx.annotation.VisibleForTesting;

public class NumberSpan implements LeadingMarginSpan {

    @VisibleForTesting
    public static final float DEFAULT_INDENT = 15;
    public static Path path;
    @Px
    public int gapWidth = 4;

    @ColorInt
    public int color = Color.WHITE;

    public final String number;

    public NumberSpan(String number) {
        this.number = number;
    }

    public NumberSpan(String number, @Px int gapWidth) {
        this.number = number;
        this.gapWidth = gapWidth;
    }

    public NumberSpan(String number, @Px int gapWidth, @ColorInt int color) {
        this.number = number;
        this.gapWidth = gapWidth;
        this.color = color;
    }

    @Override
    public int getLeadingMargin(boolean first) {
        // Every line gets the same width, so wrapped lines align under the first. With the default
        // gapWidth of 4 this is 4 * 2 + 30 = 38 px.
        return gapWidth * 2 + 30;
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        Spanned spanned = (Spanned) text;
        if (spanned.getSpanStart(this) == start) {
            Paint.Style style = p.getStyle();
            int oldColor = p.getColor();
            // White acts as the "no color" marker, so a span given white draws in the paint's
            // current color. Color and style are restored afterwards because the Paint is shared
            // with the text being laid out.
            if (color != Color.WHITE) {
                p.setColor(color);
            }
            p.setStyle(Paint.Style.FILL);
            // Drawn at x = 0 on the line's baseline, not at the x passed in.
            c.drawText(number, 0, number.length(), 0, baseline, p);
            p.setColor(oldColor);
            p.setStyle(style);
        }
    }
}
