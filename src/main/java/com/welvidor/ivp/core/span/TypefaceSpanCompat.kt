/*
 * A typeface span that sets no font family; on every draw and measure pass it reapplies the
 * paint's current typeface style as synthetic bold and italic.
 */
package com.welvidor.ivp.core.span

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

internal class TypefaceSpanCompat protected constructor() :
    TypefaceSpan(null as String?) {
    public final override fun updateDrawState(ds: TextPaint) {
        checkStyle(ds)
    }

    public final override fun updateMeasureState(paint: TextPaint) {
        checkStyle(paint)
    }

    companion object {
        fun checkStyle(paint: TextPaint): Boolean {
            // A paint with no typeface counts as style 0, which clears fake bold and sets the skew
            // to 0.
            val oldStyle = paint.typeface?.style ?: 0
            var fakeStyle = 0
            if ((oldStyle and Typeface.BOLD) != 0) {
                fakeStyle = Typeface.BOLD
            }
            paint.isFakeBoldText = (oldStyle and Typeface.BOLD) != 0
            paint.textSkewX =
                if ((oldStyle and Typeface.ITALIC) != 0) (-0.25f) else 0f
            return fakeStyle != (oldStyle and Typeface.BOLD)
        }
    }
}
