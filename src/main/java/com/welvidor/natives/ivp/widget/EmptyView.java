package com.welvidor.natives.ivp.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * The constructor only forwards to LinearLayout. animation and imageView stay null until something
 * assigns them, so check them before use.
 */
public class EmptyView extends LinearLayout {
    public AnimationDrawable animation;
    public ImageView imageView;

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
