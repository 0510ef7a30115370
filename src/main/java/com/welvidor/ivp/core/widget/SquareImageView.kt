package com.welvidor.ivp.core.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class SquareImageView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    AppCompatImageView(
        context,
        attrs,
        defStyleAttr,
    ) {

    // Measures the height with the width spec so the view stays square.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Passing the width spec twice ignores the height spec, so a 120px width gives 120x120.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
