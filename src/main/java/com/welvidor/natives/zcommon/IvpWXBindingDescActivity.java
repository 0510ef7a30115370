/*
 * Opens a title-bar screen whose WebView loads the fixed binding-help page held in bindHelpUrl;
 * the activity also keeps a reference to itself in a field.
 */
package com.welvidor.natives.zcommon;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.welvidor.natives.ivp.R;

/**
 * 绑定说明
 */

public class IvpWXBindingDescActivity extends TitleBarActivity {

    private String bindHelpUrl = "http://bindhelp.example/bind_help2.jsp";
    private WebView webView;
    private Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;

        setContentView(R.layout.ivp_common_dimension_desc);

        webView = (WebView) findViewById(R.id.wv_desc);
        webView.loadUrl(bindHelpUrl);
    }

}
