/*
 * Static helpers that prepare a WebView for a mic game page and show or hide web content inside a
 * ConstraintLayout. Each id pair holds a container id first and a web view id second, and -1 in
 * either slot makes hideViews and showAndLoadUrl stop at once.
 */
package app.game;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.callback.CallbackHub;
import conversation.ClickAction;
import app.ui2.LogHolder;

import com.welvidor.natives.ivp.common.activity.WebViewClientImpl;

import java.util.Objects;

public final class WebViewHelper {
    public ConstraintLayout bottomLayout;
    public kotlin.Pair<Integer, Integer> bottomIds;
    public ConstraintLayout topLayout;
    public kotlin.Pair<Integer, Integer> topIds;

    public static void loadWebPage(WebView webView, String url, kotlin.jvm.functions.Function0 callback) {
        webView.setId(View.generateViewId());
        // 8 is View.GONE, so the view takes no layout space until shown; -16777216 is 0xFF000000,
        // opaque black.
        webView.setVisibility(8);
        webView.setBackgroundColor(-16777216);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // The bridge is exposed to page script under the name "android", so the page calls
        // android.onMicGameEnd().
        webView.addJavascriptInterface(new MicGameJsBridge(new ClickAction(callback, 15)), "android");
        webView.loadUrl(url);
        LogHolder.logger.getClass();
        CallbackHub.logInfo(new Object[0]);
        webView.setWebViewClient(new WebViewClientImpl(webView, 1));
    }

    /**
     * Hides the container first, then the web view inside it, and stops as soon as a lookup finds
     * nothing; the pair (-1, 7) returns at once, and a missing web view still leaves the container
     * hidden.
     */
    public static void hideViews(ConstraintLayout constraintLayout, kotlin.Pair<Integer, Integer> pair) {
        Object containerId = pair.getFirst();
        // An id of -1 marks a view that does not exist.
        boolean hasIds = true;
        if (((Number) containerId).intValue() == -1 || ((Number) pair.getSecond()).intValue() == -1) {
            hasIds = false;
        }
        if (!hasIds) {
            return;
        }
        Object layoutId = pair.getFirst();
        // The cast throws ClassCastException if the first id names a view that is not a ViewGroup.
        View container = (ViewGroup) constraintLayout.findViewById(((Number) layoutId).intValue());
        if (container == null) {
            return;
        }
        Objects.toString(layoutId);
        LogHolder.logger.getClass();
        CallbackHub.logInfo(new Object[0]);
        container.setVisibility(8);
        View webView = container.findViewById(((Number) pair.getSecond()).intValue());
        if (webView == null) {
            return;
        }
        Objects.toString(pair.getSecond());
        CallbackHub.logInfo(new Object[0]);
        webView.setVisibility(8);
    }

    /**
     * Returns true only when both ids are set and both views are found. The container is made
     * visible (0 is View.VISIBLE) before the web view lookup, so a later false still leaves it
     * visible; the web view's own visibility is never changed.
     */
    public static boolean showAndLoadUrl(ConstraintLayout constraintLayout, kotlin.Pair<Integer, Integer> pair, String url) {
        if (((Number) pair.getFirst()).intValue() == -1 || ((Number) pair.getSecond()).intValue() == -1) {
            return false;
        }
        View container = constraintLayout.findViewById(((Number) pair.getFirst()).intValue());
        if (container == null) {
            return false;
        }
        container.setVisibility(0);
        WebView webView = (WebView) container.findViewById(((Number) pair.getSecond()).intValue());
        if (webView == null) {
            return false;
        }
        webView.loadUrl(url);
        return true;
    }
}
