package com.welvidor.natives.ivp.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView whose text has a dark edge around it, so it stays readable over pictures.
 */
public class StrokeTextView extends AppCompatTextView {

    public StrokeTextView(Context context) {
        this(context, null);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setStrokeColor(Color.parseColor("#CC000000"));
    }

    /** The colour of the edge drawn around the text. */
    public void setStrokeColor(int color) {
        float density = getResources().getDisplayMetrics().density;
        setShadowLayer(2 * density, 0, 0, color);
    }
}
