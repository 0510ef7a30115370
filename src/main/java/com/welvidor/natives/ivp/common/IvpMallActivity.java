/*
 * Hosts the mall page in a WebView, at the address RequestParams.buildMallUrl builds from a room
 * id and a category passed in by start. onCreate reads those extras with defaults and sets up the
 * view, the JavaScript bridge and the clients, while onResume does the loading and reloads only
 * when the built address changes. Links on the mall's own host stay in the view and others go to
 * whichever app handles them. The page calls back into the activity through the "android" object
 * to log in, recharge, open a room or a profile, or close after authorisation.
 */
package com.welvidor.natives.ivp.common;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.welvidor.natives.ivp.common.util.LogUtil;
import com.welvidor.ivp.core.widget.CustomAlertDialog;
import com.welvidor.natives.ivp.common.widget.ProgressWebView;
import com.welvidor.natives.ivp.sdk.R;

import navigator.BindNavigator;
import request.RequestParams;

/**
 * 
 * @ClassName: IvpMallActivity
 * @Description: 商城Activity
 */
public class IvpMallActivity extends BaseActivity2 {

    private static final String  TAG         = "IvpMallActivity";
    private ProgressBar          progressBar;

    public static final String   ROOM_ID     = "roomId";
    public static final String   CLASSIFY    = "classify";

    /**
     * Values for the classify extra; CATEGORY_1 is used when none is given.
     */
    public static final String   CATEGORY_1  = "1";
    public static final String   CATEGORY_2  = "2";
    public static final String   CATEGORY_3  = "3";
    
    public static final String   CATEGORY_4  = "4";

    private ProgressWebView      webView;
    private String               classify;
    private String               roomId;
    /**
     * Last address handed to the WebView by onResume; null until the first resume, so that first
     * comparison always loads.
     */
    private String               loadedUrl;

    /**
     * Launches the mall with both extras; Bundle.getString with a default also replaces an
     * explicit null, so a null passed here becomes "" or CATEGORY_1 in onCreate.
     */
    public static void start(Context c, String classify,String roomId) {
        Intent it = new Intent();
        it.setClass(c, IvpMallActivity.class);
        it.putExtra(IvpMallActivity.CLASSIFY, classify);
        it.putExtra(IvpMallActivity.ROOM_ID, roomId);
        c.startActivity(it);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ivp_common_mall_webview);
        Bundle bundle = getIntent().getExtras();
        setTitle(getString(R.string.imi_mall_title));

        webView = (ProgressWebView) findViewById(R.id.pbWebView);
        progressBar = webView.getBar();

        // Both branches assign non-null values, so roomId and classify are never null when the url
        // is built.
        if (bundle != null) {
            roomId = bundle.getString(ROOM_ID, "");
            classify = bundle.getString(CLASSIFY, CATEGORY_1);
        }
        else{
            roomId="";
            classify=CATEGORY_1;
        }

        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // 与js交互
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);

        // 设置背景色
        webView.setBackgroundColor(getResources().getColor(R.color.imi_content_background));

        // 缩放设置
        settings.setBuiltInZoomControls(false);
        settings.setLoadWithOverviewMode(true);

        // Exposes JavaScripdtObject to the page as window.android; only its @JavascriptInterface
        // methods are callable, and the WebView calls them on a background thread, not the UI
        // thread.
        webView.addJavascriptInterface(new JavaScripdtObject(), "android");
        
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView vieww, String url) {
                // The mall host is rebuilt from roomId and classify on each click. A link whose
                // host differs only in letter case still matches and loads here; a link with no
                // host, such as a tel: url, gives null, fails the match and goes to ACTION_VIEW.
                String mallHost = Uri.parse(RequestParams.buildMallUrl(roomId, classify)).getHost();
                String host = Uri.parse(url).getHost();
                if (mallHost != null && mallHost.equalsIgnoreCase(host)) {
                    vieww.loadUrl(url);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        // No app takes the url, so the click is only logged; returning true below
                        // still keeps the WebView from loading it.
                        LogUtil.d(TAG, "no activity for url = " + url);
                    }
                }
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {

            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                LogUtil.d("TAG", "TITLE=" + title);
            }

            // Same bar handling as elsewhere: hidden at 100, otherwise made visible and set, with
            // each step logged.
            public void onProgressChanged(WebView view, int newProgress) {
                LogUtil.d(TAG, "newProgress = " + newProgress);
                if (newProgress == 100) {
                    progressBar.setVisibility(View.INVISIBLE);
                } else {
                    if (progressBar.getVisibility() == View.INVISIBLE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                }
            }

            // The alert is confirmed as soon as the dialog shows, so page scripts continue while
            // the dialog waits for OK.
            @Override
            public boolean onJsAlert(WebView vieww, String url, String message, JsResult result) {
                CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(
                        vieww.getContext());
                builder.setTitle(R.string.imi_const_tip_tip).setMessage(message)
                        .setPositiveButton(R.string.imi_common_button_ok, null);
                Dialog dialog= builder.create();
                dialog.setCancelable(false);
                dialog.show();
                result.confirm();
                return true;
            }

            @Override
            public boolean onJsBeforeUnload(WebView view, String url, String message,
                    JsResult result) {
                return super.onJsBeforeUnload(view, url, message, result);
            }

            // The JsResult is answered by exactly one button, and the cancel listener turns any
            // other cancel into cancel() so the page's confirm() returns false.
            @Override
            public boolean onJsConfirm(WebView vieww, String url, String message, JsResult result) {
                final JsResult finalRes = result;
                CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(
                        vieww.getContext());
                builder.setTitle(R.string.imi_const_tip_tip).setMessage(message)
                        .setPositiveButton(R.string.imi_common_button_ok,    
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which){
                                        finalRes.confirm();
                                    }
                                })
                        .setNegativeButton(R.string.imi_common_button_cancel,   
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which){
                                        finalRes.cancel();
                                    }
                                });
                Dialog dialog= builder.create();
                dialog.setCancelable(false);
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialog) {
                        finalRes.cancel();
                    }
                });
                dialog.show();
                return true;
            }
        });
    }

    /**
     * Loading happens here rather than in onCreate, and only when buildMallUrl returns something
     * other than loadedUrl, so coming back from login or recharge keeps the current page unless
     * the built address changed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String url = RequestParams.buildMallUrl(roomId, classify);
        LogUtil.d(TAG, "url = " + url);

        if (!url.equals(loadedUrl)) {
            loadedUrl = url;
            webView.loadUrl(url);
        }
    }

    /**
     * Methods the page calls through window.android; each hands off to the activity's doLogin,
     * doPay or enterChatroom, or to BindNavigator.
     */
    public class JavaScripdtObject {
        @JavascriptInterface
        public void onLogin() {
            doLogin();
        }

        @JavascriptInterface
        public void onRecharge() {
            // Recharge starts doPay with an empty string argument.
            doPay("");
        }

        @JavascriptInterface
        public void onEnterRoom(int roomId) {
            enterChatroom(roomId);
        }

        @JavascriptInterface
        public void onEnterUserInfo(int userId) {
            BindNavigator.getInstance().openUserInfo(IvpMallActivity.this, userId, "");
        }

        /**
         * Sets the auth state to 0 through AppConfig, then closes the mall screen.
         */
        @JavascriptInterface
        public void onCompleteAuth() {
            LogUtil.d(TAG, "onCompleteAuth!!!!!!!!!");
            AppConfig.setAuthState(IvpMallActivity.this, 0);
            finish();
        }
    }

}
