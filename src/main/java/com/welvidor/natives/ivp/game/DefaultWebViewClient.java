package com.welvidor.natives.ivp.game;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Lets the WebView load every URL itself.
 */
public final class DefaultWebViewClient extends WebViewClient {
    /**
     * Returning false keeps every link loading inside this WebView.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
