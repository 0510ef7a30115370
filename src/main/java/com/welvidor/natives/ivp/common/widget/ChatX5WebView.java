/*
 * A chat WebView that keeps the reader's scroll position when content grows while the user is
 * scrolled up, and shows a jump button until the bottom is reached. The constructor registers
 * callbackClient for scroll and touch hooks; when the X5 extension is available, clientExtension
 * forwards the same hooks to it, so both paths share the same flags. overScrollBy records the
 * scroll range and can swallow a scroll; onScrollChanged compares the position with that range.
 * setController must be called before the first scroll change, and updateSelfAction(true) before a
 * scroll the code triggers itself.
 */
package com.welvidor.natives.ivp.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewClientExtension;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.export.external.extension.proxy.ProxyWebViewClientExtension;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewCallbackClient;

import uj.c1_2;

public class ChatX5WebView extends WebView implements View.OnClickListener {
    /**
     * Stays null when the extension is not available at construction; then only the callback
     * client is active.
     */
    public IX5WebViewExtension x5Extension;

    public Button controller;
    /**
     * The last vertical range seen by overScrollBy, which onScrollChanged uses to detect the
     * bottom.
     */
    public int scrollRangeY;
    public boolean scrollToBottom;
    public boolean touchMode;
    public boolean scrollChanged;
    public boolean selfAction;

    /**
     * Each hook calls the matching super_ method for the default behaviour; only scroll and touch
     * hooks add state tracking.
     */
    public WebViewCallbackClient callbackClient = new WebViewCallbackClient() {

        @Override
        public void computeScroll(View view) {
            ChatX5WebView.this.super_computeScroll();
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent motionEvent, View view) {
            return ChatX5WebView.this.super_dispatchTouchEvent(motionEvent);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent motionEvent, View view) {
            return ChatX5WebView.this.super_onInterceptTouchEvent(motionEvent);
        }

        @Override
        public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY, View view) {
            ChatX5WebView.this.super_onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        }

        @Override
        public void onScrollChanged(final int l, final int t, final int oldl, final int oldt, View view) {
            c1_2.b("onScrollChanged: t " + t + ", oldt " + oldt);
            // Nothing here clears this flag, so it stays true after the first scroll change.
            scrollChanged = true;

            // Exact equality is required: with a range of 1200, t=1200 hides the button, while
            // t=1199 shows it.
            scrollToBottom = (scrollRangeY == t);
            // controller is used here without a null check, so a scroll change before
            // setController throws.
            controller.setVisibility(scrollToBottom ? View.GONE : View.VISIBLE);

            ChatX5WebView.this.super_onScrollChanged(l, t, oldl, oldt);
        }

        @Override
        public boolean onTouchEvent(MotionEvent motionEvent, View view) {
            // Only ACTION_DOWN sets touchMode; only updateSelfAction clears it.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                touchMode = true;
            }
            return ChatX5WebView.this.super_onTouchEvent(motionEvent);
        }

        @Override
        public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent, View view) {
            c1_2.b("overScrollBy: scrollY " + scrollY + ", scrollRangeY " + scrollRangeY + ", deltaY: " + deltaY + ", maxOverScrollY: " + maxOverScrollY);
            c1_2.b("selfAction: " + selfAction + ", onTouchMode: " + touchMode + ", hasScrollToBottom:" + scrollToBottom + ", scrollChanged: " + scrollChanged);
            // Stored before the skip check so the range is current even when the scroll is
            // swallowed.
            ChatX5WebView.this.scrollRangeY = scrollRangeY;

            // Keep the current position when content changes while the user has scrolled away from the bottom
            if (!selfAction && !touchMode && !scrollToBottom && scrollChanged) {
                c1_2.b("skip scroll");
                // Returning true without calling super skips the scroll, so the view stays where
                // the reader left it.
                return true;
            }
            // selfAction lasts for one scroll: after one scroll goes through, later content growth
            // is checked again.
            selfAction = false;
            return ChatX5WebView.this.super_overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
        }

        @Override
        public void invalidate() {

        }
    };

    /**
     * Forwards every hook to callbackClient so both registration paths update the same fields.
     */
    public IX5WebViewClientExtension clientExtension = new ProxyWebViewClientExtension() {
        @Override
        public void computeScroll(View view) {
            callbackClient.computeScroll(view);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent motionEvent, View view) {
            return callbackClient.dispatchTouchEvent(motionEvent, view);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent motionEvent, View view) {
            return callbackClient.onInterceptTouchEvent(motionEvent, view);
        }

        @Override
        public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY, View view) {
            callbackClient.onOverScrolled(scrollX, scrollY, clampedX, clampedY, view);
        }

        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt, View view) {
            callbackClient.onScrollChanged(l, t, oldl, oldt, view);
        }

        @Override
        public boolean onTouchEvent(MotionEvent motionEvent, View view) {
            return callbackClient.onTouchEvent(motionEvent, view);
        }

        @Override
        public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent, View view) {
            return callbackClient.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent, view);
        }

        @Override
        public void onReceivedViewSource(String s) {
        }

        @Override
        public void invalidate() {

        }
    };

    public ChatX5WebView(Context context) {
        this(context, null);
    }

    public ChatX5WebView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Registers the callback client first, then reads the extension once, so extension
     * availability is fixed at construction.
     */
    public ChatX5WebView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);

        setWebViewCallbackClient(callbackClient);
        x5Extension = getX5WebViewExtension();
        if (x5Extension != null) {
            c1_2.i("load x5 extension");
            x5Extension.setWebViewClientExtension(clientExtension);
        } else {
            c1_2.b("x5 WebView extension not loaded yet!");
        }
    }

    public void setController(Button controller) {
        this.controller = controller;
        this.controller.setOnClickListener(this);
    }

    /**
     * Pass true before a scroll the code starts itself so the next overScrollBy goes through;
     * touchMode is reset either way.
     */
    public void updateSelfAction(boolean selfAction) {
        this.selfAction = selfAction;
        touchMode = false;
    }

    public void hideScrollBars() {
        if (x5Extension != null) {
            // Extension scroll bars are hidden only when the extension exists; the standard bar
            // below is disabled in every case.
            x5Extension.setScrollBarFadingEnabled(false);
            x5Extension.setVerticalScrollBarEnabled(false);
        }
        setVerticalScrollBarEnabled(false);
    }

    /**
     * touchMode is set before pageDown(true) so the skip check lets the jump to the bottom
     * through.
     */
    @Override
    public void onClick(View v) {
        touchMode = true;
        pageDown(true);
    }

    /**
     * Detaches the extension hook and the button listener before destroying the view;
     * clientExtension is cleared only when an extension was attached.
     */
    @Override
    public void destroy() {
        if (x5Extension != null) {
            x5Extension.setWebViewClientExtension(null);
            x5Extension = null;
            clientExtension = null;
        }
        if (controller != null) {
            controller.setOnClickListener(null);
        }
        super.destroy();
    }
}
