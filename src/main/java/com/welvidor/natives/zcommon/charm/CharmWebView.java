/*
 * Shows the charm explanation page in a WebView with JavaScript enabled. Any link the page tries
 * to open is handed to another installed app through an ACTION_VIEW intent, so the WebView itself
 * only ever shows the first page.
 */
package com.welvidor.natives.zcommon.charm;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.zcommon.TitleBarActivity;

/**
 * 魅力值说明页面
 */
public class CharmWebView extends TitleBarActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ivp_common_charm_webview);

        getTitleBar().setTitle(getResources().getString(R.string.ivp_charm_statement));

        webView = (WebView) findViewById(R.id.charm_web);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
            }

            // Returning true stops the WebView from loading the link itself. Clearing the
            // component and selector leaves only the browsable ACTION_VIEW match, and the catch
            // keeps the activity alive when no app can take the link.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // no installed app handles this link
                }
                return true;
            }
        });

        webView.getSettings().setJavaScriptEnabled(true);

        // A direct loadUrl call does not pass through shouldOverrideUrlLoading, so this first page
        // is the one that loads inside the WebView.
        webView.loadUrl("http://bbs.ngacn.cc/thread.php?fid=-7&rand=748");

    }

}
