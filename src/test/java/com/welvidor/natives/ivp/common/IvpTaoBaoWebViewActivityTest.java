package com.welvidor.natives.ivp.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import androidx.test.core.app.ApplicationProvider;
import com.welvidor.natives.ivp.common.widget.ProgressWebView;
import com.welvidor.natives.ivp.sdk.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;
import stubs.server.IvpServer;

/**
 * The mall web page screen opens the page named by its "actUrl" extra (here one on the local
 * server), follows http links itself, refuses other schemes, and takes the page's title.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class IvpTaoBaoWebViewActivityTest {
    private IvpServer server;

    @Before
    public void startServer() throws Exception {
        server = IvpServer.start(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void opensThePageOfItsExtra() {
        String url = server.baseUrl() + "www/ivp/mall.html";
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), IvpTaoBaoWebViewActivity.class)
                .putExtra("actUrl", url);
        IvpTaoBaoWebViewActivity activity =
                Robolectric.buildActivity(IvpTaoBaoWebViewActivity.class, intent).setup().get();

        ProgressWebView webView = activity.findViewById(R.id.pbWebView);
        ShadowWebView shadow = shadowOf((WebView) webView);
        assertEquals(url, shadow.getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());

        assertFalse(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, server.baseUrl() + "next.html"));
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "weixin://dl/business"));

        shadow.getWebChromeClient().onReceivedTitle(webView, "Mall");
        assertEquals("Mall", activity.getTitle().toString());
        shadow.getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(View.VISIBLE, webView.getBar().getVisibility());
        assertEquals(40, webView.getBar().getProgress());
        shadow.getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.INVISIBLE, webView.getBar().getVisibility());
    }
}
