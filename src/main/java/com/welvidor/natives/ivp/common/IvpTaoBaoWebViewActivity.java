/*
 * Opens the address from the "actUrl" extra in a WebView with JavaScript, script-opened windows,
 * file access, zoom controls and DOM storage turned on. Only http and https links load in the
 * view, and the back key walks the view's history before leaving the screen.
 */
package com.welvidor.natives.ivp.common;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.welvidor.natives.ivp.common.util.LogUtil;
import com.welvidor.natives.ivp.common.widget.ProgressWebView;
import com.welvidor.natives.ivp.sdk.R;

/**
 * 
 * @ClassName: IvpTaoBaoWebViewActivity
 * @Description:淘宝
 */
public class IvpTaoBaoWebViewActivity extends BaseActivity2 {
    private static final String TAG = "BaseAppCompatActivity";
    private ProgressWebView webView;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ivp_common_mall_webview);
        Intent intent = getIntent();
        // Read straight from the intent; a missing extra gives null, which is logged and loaded as
        // is.
        final String url = intent.getStringExtra("actUrl");
        LogUtil.d(TAG, url);

        webView = (ProgressWebView) findViewById(R.id.pbWebView);

        progressBar = webView.getBar();

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);// Script 弹框设置
        // 设置是否允许WebView使用File协议
        settings.setAllowFileAccess(true);
        // 设置内置的缩放控件，若为false，则该wenvie不可缩放
        settings.setBuiltInZoomControls(true);
        // 打开webView 设置允许数据缓存
        settings.setDomStorageEnabled(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.d(TAG, Uri.parse(url).getScheme());
                // Returning false lets the WebView load the link itself, and the "http" prefix
                // covers https too. Any other scheme returns true with nothing done, so such links
                // go nowhere.
                if (Uri.parse(url).getScheme().startsWith("http")) {
                    return false;
                }
                return true;
            }
        });
        // The page starts loading before the chrome client is attached just below; loading is
        // asynchronous, so title and progress updates still reach it.
        webView.loadUrl(url);

        webView.setWebChromeClient(new WebChromeClient() {

            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                setTitle(title);
            }

            // Hides the bar at 100; below that it is shown again if hidden and set to the new
            // value.
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    progressBar.setVisibility(View.INVISIBLE);
                } else {
                    if (progressBar.getVisibility() == View.INVISIBLE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous page while the view has history; on the first page it falls
        // through to the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
