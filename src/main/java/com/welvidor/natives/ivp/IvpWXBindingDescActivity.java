/*
 * Displays a fixed help page in a WebView when the activity is created.
 */
package com.welvidor.natives.ivp;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.welvidor.natives.ivp.common.BaseActivity;

public class IvpWXBindingDescActivity extends BaseActivity {
    private Activity activity;
    private WebView webView;
    /**
     * Loaded once in onCreate; nothing in this activity changes it.
     */
    private String descUrl = "http://weixin.app-host.example/bind_help2.jsp";

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.ivp_common_dimension_desc);
        webView = (WebView)findViewById(R.id.wv_desc);
        webView.loadUrl(descUrl);
    }
}
