/*
 * Image span that aligns its drawable's bottom with the line bottom, raised by verticalOffset
 * pixels. When the alignment is 1 and the text holds any letter or digit, the drawable is raised
 * further by the font descent.
 */
package com.welvidor.natives.ivp.common.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public final class TextImageSpan extends ImageSpan {
    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = this.getDrawable();
        canvas.save();
        // Example: line bottom 120, drawable bottom 30 and offset 5 give 85. In the raised case, a
        // descent of 10 then gives 75.
        int transY = bottom - b.getBounds().bottom - this.verticalOffset;
        if (this.mVerticalAlignment == 1) {
            int i = 0;
            for (int n = text.length(); i < n; ++i) {
                char aCh = text.charAt(i);
                if (Character.isLetterOrDigit(aCh)) {
                    transY -= paint.getFontMetricsInt().descent;
                    break;
                }
            }
        }

        canvas.translate(x, (float) transY);
        b.draw(canvas);
        canvas.restore();
    }

    public int verticalOffset;

    public TextImageSpan(Drawable b, int verticalAlignBaseline) {
        super(b, verticalAlignBaseline);
    }
}
