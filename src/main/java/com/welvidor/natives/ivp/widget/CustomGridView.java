/*
 * Grid view with a transparent selector whose measured height fits all of its rows.
 */
package com.welvidor.natives.ivp.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.GridView;

public class CustomGridView extends GridView {

    public CustomGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Color 0 is fully transparent, so no item highlight is drawn.
        setSelector(new ColorDrawable(0));
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is dropped; AT_MOST with 536870911 lets the grid measure as
        // tall as its rows need.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(536870911, MeasureSpec.AT_MOST));
    }
}
