/*
 * A chat WebView paired with a button that jumps to the bottom. overScrollBy caches the vertical
 * scroll range, and onScrollChanged compares the new offset with it to set atBottom and hide or
 * show the button. While the user has not touched, the view is scrolled, and it is off the bottom,
 * overScrollBy returns true without calling super. setController must run before the first scroll,
 * since onScrollChanged uses the button.
 */
package com.welvidor.natives.ivp.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import util.Logger;

public class OldChatWebView extends LollipopFixedWebView implements
        View.OnClickListener {
    public static final String TAG = "OldChatWebView";
    public Button button;
    /**
     * Set only in overScrollBy, so it is 0 until the first call; at the top, t is 0 and atBottom
     * is true.
     */
    public int scrollRange;
    public boolean atBottom;
    /**
     * 发生过滚动后置true
     */
    public boolean scrolled;
    /**
     * 点击屏幕或按钮后置true，由clearUserTouch置false
     */
    public boolean userTouched;

    public OldChatWebView(Context context) {
        super(context);
    }

    public OldChatWebView(Context context,
                          AttributeSet attrs) {
        super(context, attrs);
    }

    public OldChatWebView(Context context,
                          AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
    }

    public void setController(Button button) {
        this.button = button;
        button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        userTouched = true;
        // pageDown(true) scrolls to the end of the content; the scroll that follows hides the
        // button.
        pageDown(true);
    }

    @Override
    public void onScrollChanged(int x, int t, int oldX, int oldT) {
        Logger.debug(TAG, "onScrollChanged: t " + t + ", oldt "
                + oldT);
        scrolled = true;
        // Exact equality against the range cached by the last overScrollBy call.
        atBottom = (scrollRange == t);
        button.setVisibility(atBottom ? GONE : VISIBLE);
        super.onScrollChanged(x, t, oldX, oldT);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Only ACTION_DOWN sets the flag; it stays true until clearUserTouch.
            userTouched = true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean overScrollBy(int deltaX, int deltaY,
                                   int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
                                   int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        Logger.debug(TAG, "overScrollBy: scrollY " + scrollY
                + ", scrollRangeY " + scrollRangeY + ", isTouchEvent "
                + isTouchEvent);
        scrollRange = scrollRangeY;
        // When none of these hold, it returns true and super is skipped for this scroll step.
        if (userTouched || atBottom || !scrolled) {
            return super.overScrollBy(deltaX, deltaY, scrollX, scrollY,
                    scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY,
                    isTouchEvent);
        }
        return true;
    }

    public void clearUserTouch() {
        userTouched = false;
    }
}
