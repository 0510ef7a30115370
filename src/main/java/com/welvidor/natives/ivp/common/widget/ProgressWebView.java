/*
 * A WebView that carries its own thin horizontal progress bar and drops any touch release that
 * comes within 500 ms of the previous one. The bar is added as a child at the top-left, 5 px high
 * and full width, and starts hidden; callers reach it through getBar to show and update it.
 */
package com.welvidor.natives.ivp.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.welvidor.natives.ivp.sdk.R;

/**
 * 带进度条的 WebView
 */
public class ProgressWebView extends WebView {

    public final ProgressBar progressBar;
    public long lastClickTime = 0;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // WebView lays out its children as an AbsoluteLayout, so these params place the bar at x
        // 0, y 0 along the top edge.
        progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                5, 0, 0));
        Drawable drawable = context.getDrawable(R.drawable.ivp_common_progress_bar_states);
        progressBar.setProgressDrawable(drawable);
        addView(progressBar);

        progressBar.setVisibility(View.INVISIBLE);
    }

    public ProgressBar getBar() {
        return progressBar;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(MotionEvent.ACTION_UP == ev.getAction()) {
            long currentClickTime = System.currentTimeMillis();
            // A release within 500 ms of the last one is consumed and never reaches the WebView,
            // e.g. releases at 1000 and 1400 ms drop the second; the time is still updated, so a
            // steady run of quick taps keeps being dropped, while the DOWN and MOVE events before
            // them are still delivered.
            if((currentClickTime - lastClickTime) <= 500) {
                lastClickTime = currentClickTime;
                return true;
            }
            lastClickTime = currentClickTime;
        }

        boolean ret = super.dispatchTouchEvent(ev);
        return ret;
    }
}
