/*
 * Extends an X5 web view so that one set of scroll and touch callbacks runs whichever engine is
 * active: callbackClient is registered as the view's callback client, and clientExtension forwards
 * every event to that same callbackClient when the X5 extension is present. Those callbacks track
 * whether a touch or button press started the motion, the last vertical scroll range, and whether
 * the page sits at that range. They hide the attached controller button at the end and show it
 * elsewhere. Pressing the controller marks the motion as user-driven and pages down, and callers
 * clear that mark with resetTouchState.
 */
package com.welvidor.natives.ivp.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewClientExtension;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.export.external.extension.proxy.ProxyWebViewClientExtension;
import com.tencent.smtt.sdk.WebViewCallbackClient;

public class ChatWebView extends LollipopFixedX5WebView implements View.OnClickListener {
    public static final String TAG = "ChatWebView";
    /**
     * Set on ACTION_DOWN or a controller press and cleared only by resetTouchState; while it is
     * false, overscroll away from the end may be swallowed.
     */
    public boolean touchActive;
    /**
     * Latest scrollRangeY seen by overScrollBy; it stays 0 until the first overscroll.
     */
    public int scrollRange;
    public boolean atScrollEnd;
    public boolean scrolled;
    public Button controller;

    public IX5WebViewExtension x5Extension;

    /**
     * Holds the behaviour: each super_ call hands the event back to the default web view handling
     * after the state updates.
     */
    public WebViewCallbackClient callbackClient = new WebViewCallbackClient() {
        @Override
        public void invalidate() {
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev, View view) {
            return super_onInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev, View view) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                touchActive = true;
            }

            return super_onTouchEvent(ev);
        }

        @Override
        public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent, View view) {
            Log.d(TAG, "overScrollBy: scrollY " + scrollY + ", scrollRangeY " + scrollRangeY + ", isTouchEvent " + isTouchEvent);
            // Recorded on every call, including calls that are then swallowed, so onScrollChanged
            // compares against the newest range.
            scrollRange = scrollRangeY;

            // Swallow overscroll the user did not start while the view is scrolled away from the end
            if (!touchActive && !atScrollEnd && scrolled) {
                return true;
            }

            return super_overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
        }

        @Override
        public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY, View view) {
            super_onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        }

        @Override
        public void computeScroll(View view) {
            super_computeScroll();
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev, View view) {
            return super_dispatchTouchEvent(ev);
        }

        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt, View view) {
            Log.d(TAG, "onScrollChanged: t " + t + ", oldt " + oldt);
            scrolled = true;
            // Exact equality: with scrollRange 1200, t 1200 hides the controller, while t 1199, or
            // a range not yet recorded (0 with t 800), shows it.
            atScrollEnd = scrollRange == t;
            // controller is used without a null check, so setController must run before the first
            // scroll change.
            controller.setVisibility(atScrollEnd ? GONE : VISIBLE);
            super_onScrollChanged(l, t, oldl, oldt);
        }
    };

    /**
     * Only forwards to callbackClient, so behaviour changes belong there; invalidate and
     * onReceivedViewSource do nothing.
     */
    public IX5WebViewClientExtension clientExtension = new ProxyWebViewClientExtension() {
        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev, View view) {
            return callbackClient.onInterceptTouchEvent(ev, view);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev, View view) {
            return callbackClient.onTouchEvent(ev, view);
        }

        @Override
        public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent, View view) {
            return callbackClient.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent, view);
        }

        @Override
        public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY, View view) {
            callbackClient.onOverScrolled(scrollX, scrollY, clampedX, clampedY, view);
        }

        @Override
        public void computeScroll(View view) {
            callbackClient.computeScroll(view);
        }

        @Override
        public void invalidate() {
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev, View view) {
            return callbackClient.dispatchTouchEvent(ev, view);
        }

        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt, View view) {
            callbackClient.onScrollChanged(l, t, oldl, oldt, view);
        }

        @Override
        public void onReceivedViewSource(String s) {
        }
    };

    public ChatWebView(Context context) {
        this(context, null);
    }

    public ChatWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both paths are registered: the callback client here, and clientExtension below when
        // getX5WebViewExtension returns one.
        setWebViewCallbackClient(callbackClient);
        x5Extension = getX5WebViewExtension();
        if (x5Extension != null) {
            x5Extension.setWebViewClientExtension(clientExtension);
        } else {
            // Without the extension, clientExtension is never attached and x5Extension stays null,
            // so destroy and hideScrollBars skip their X5 steps.
            Log.d(TAG, "x5 webview extension not loaded yet!");
        }
    }

    @Override
    public void destroy() {
        // Removes clientExtension from the extension before super.destroy; this step is skipped
        // when no extension was found at construction.
        if (x5Extension != null) {
            Log.d(TAG, "destroy: ");
            x5Extension.setWebViewClientExtension(null);
            x5Extension = null;
            clientExtension = null;
        }
        if (controller != null) {
            controller.setOnClickListener(null);
        }
        super.destroy();
    }

    public void setController(Button controller) {
        this.controller = controller;
        controller.setOnClickListener(this);
    }

    public void hideScrollBars() {
        if (x5Extension != null) {
            x5Extension.setScrollBarFadingEnabled(false);
            x5Extension.setVerticalScrollBarEnabled(false);
        }
        setVerticalScrollBarEnabled(false);
    }

    public void resetTouchState() {
        touchActive = false;
    }

    @Override
    public void onClick(View view) {
        // Marked as a touch first so the overscroll that pageDown(true) triggers is not swallowed
        // by overScrollBy.
        touchActive = true;
        pageDown(true);
    }
}
