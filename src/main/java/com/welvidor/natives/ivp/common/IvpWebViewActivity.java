/*
 * Shows an event page in a WebView with DOM storage, app cache and a database turned on, plus a
 * JavaScript bridge named "android" for login, recharge, room and profile navigation, auth
 * completion and sharing. startWebView passes the address and title in, onCreate reads them and
 * sets the view up, and onResume decides what to load each time the screen returns. App pages stay
 * in the view while other links open in a browser, and the first download the page starts is
 * handed to AmountFormatter.startDownload. onPause, onResume and onDestroy keep the WebView's
 * pause, timers and teardown in step with the activity.
 */
package com.welvidor.natives.ivp.common;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.LiveRoomUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.welvidor.natives.ivp.common.util.AmountFormatter;
import com.welvidor.natives.ivp.common.util.LogUtil;
import com.welvidor.natives.ivp.common.util.ShareUtil;
import com.welvidor.ivp.core.util.ToastUtil;
import com.welvidor.ivp.core.widget.CustomAlertDialog;
import com.welvidor.natives.ivp.common.widget.ProgressWebView;
import com.welvidor.natives.ivp.sdk.R;

import navigator.BindNavigator;
import request.RequestParams;

/**
 * 
 * @ClassName: IvpWebViewActivity
 * @Description: 活动
 */
public class IvpWebViewActivity extends BaseActivity2 {

    private static final String TAG = "IvpWebViewActivity";
    private ProgressBar         progressBar;

    private ProgressWebView     webView;
    private String              roomId;
    private String              actUrl;
    /**
     * Set by the first download and never cleared, so any later download in the same activity
     * instance is ignored.
     */
    private boolean             downloadStarted;
    /**
     * A non-null "phone" extra makes onResume load the raw actUrl on every resume instead of the
     * built address.
     */
    private String              phone;

    public static final String  ROOM_ID          = "roomId";
    public static final String  ACT_URL          = "actUrl";
    public static final String TITLE    = "title";

    /**
     * With a caller's intent, the intent is only filled in with the class, extras and flags and is
     * not started here; with null, a new intent is built and started on c.
     */
    public static void startWebView(Context c, String actUrl,String title,Intent intent) {
        
        if (intent != null) {
            intent.setClass(c, IvpWebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString(ACT_URL, actUrl);
            bundle.putString(TITLE, title);
            intent.putExtras(bundle);
            // setFlags replaces any flags already on the caller's intent; NEW_TASK lets a
            // non-activity context start this screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            Intent it = new Intent();
            it.setClass(c, IvpWebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString(ACT_URL, actUrl);
            bundle.putString(TITLE, title);
            it.putExtras(bundle);
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            c.startActivity(it);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ivp_common_mall_webview);
        Bundle bundle = getIntent().getExtras();

        webView = (ProgressWebView) findViewById(R.id.pbWebView);
        progressBar = webView.getBar();

        // The extras bundle is read without a null check, so the launching intent must carry
        // extras; a missing room id becomes "" before it reaches buildWebUrl, and phone may stay
        // null.
        roomId = bundle.getString(ROOM_ID);
        if (roomId == null) roomId = "";
        actUrl = bundle.getString(ACT_URL);
        phone = bundle.getString("phone");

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

        webView.addJavascriptInterface(new JavaScripdtObject(), "android");
        settings.setDomStorageEnabled(true);

        // 设置应用缓存
        settings.setAppCacheEnabled(true);
        // App cache limit of 1024 * 1024 * 8 = 8,388,608 bytes, i.e. 8 MB.
        settings.setAppCacheMaxSize(1024 * 1024 * 8);
        // getDir creates the folder in the app's private storage if needed; the app cache is only
        // used once a cache path is set.
        String appCacheDir = getDir("cache", Context.MODE_PRIVATE).getPath();
        webView.getSettings().setAppCachePath(appCacheDir);

        settings.setAllowFileAccess(true);
        settings.setDatabaseEnabled(true);

        // Web database files go to a private "database" folder, created by getDir when absent.
        String dir = this.getDir("database", Context.MODE_PRIVATE).getPath();
        settings.setDatabasePath(dir);

        // 只处理第一次下载请求
        webView.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition,
                    String mimetype, long contentLength) {
                LogUtil.log(url + "," + userAgent + "," + contentDisposition + "," + mimetype + ","
                        + contentLength);
                // Example: a page offering two files gets only the first one started and the toast
                // shown once.
                if (!downloadStarted) {
                    AmountFormatter.startDownload(mContext, url);
                    ToastUtil.show("正在下载...");
                    downloadStarted = true;
                }
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView vieww, String url) {
                // Only the app's own pages load here, where they get the "android" object; a link
                // to another site opens in the browser.
                if (LiveRoomUtils.INSTANCE.isAppPage(url)) {
                    vieww.loadUrl(url);
                } else {
                    try {
                        // CATEGORY_BROWSABLE limits the match to activities that accept browsable
                        // links; when none exists the link is neither opened nor loaded, because
                        // true is returned either way.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE));
                    } catch (ActivityNotFoundException e) {
                        // no installed app handles this link
                    }
                }
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {

            // Each title the page reports replaces the screen title, logged under the literal tag
            // "TAG".
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                LogUtil.d("TAG", "TITLE=" + title);
                setTitle(title);
            }

            // Bar hidden at 100; below that it is made visible if needed and set, e.g. 45 shows it
            // at 45.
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

            // result.confirm() runs right after show, so the page's alert() returns while the
            // dialog still waits for OK.
            @Override
            public boolean onJsAlert(WebView vieww, String url, String message, JsResult result) {
                CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(
                        vieww.getContext());
                builder.setTitle(R.string.imi_const_tip_tip).setMessage(message)
                        .setPositiveButton(R.string.imi_common_button_ok, null);

                Dialog dialog = builder.create();
                dialog.setCancelable(false);
                dialog.show();

                result.confirm();
                return true;
            }

            // One JsResult answered by OK or Cancel; the cancel listener maps any other cancel of
            // the dialog to cancel() so the page's confirm() gets false.
            @Override
            public boolean onJsConfirm(WebView vieww, String url, String message,
                    final JsResult result) {
                final JsResult finalRes = result;
                CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(
                        vieww.getContext());
                builder.setTitle(R.string.imi_const_tip_tip)
                        .setMessage(message)
                        .setPositiveButton(R.string.imi_common_button_ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                finalRes.confirm();
                            }
                        })
                        .setNegativeButton(R.string.imi_common_button_cancel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                finalRes.cancel();
                            }
                        });
                Dialog dialog = builder.create();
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

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
        webView.pauseTimers();
    }

    @Override
    protected void onResume() {
        // With phone set, actUrl is reloaded on every resume. Otherwise the built url loads only
        // when it differs from the page shown: the first resume loads it because getUrl is still
        // null, a resume on that same page skips the load, and a resume after the page navigated
        // elsewhere loads the built url again.
        super.onResume();
        String url = RequestParams.buildWebUrl(actUrl, roomId);
        String currentUrl = webView.getUrl();

        if (phone != null) {
            webView.loadUrl(actUrl);
        } else {
            if (!url.equals(currentUrl)) {
                webView.loadUrl(url);
            }
        }
        webView.onResume();
        webView.resumeTimers();
    }

    @Override
    protected void onDestroy() {
        // The view is destroyed after super.onDestroy; the null check covers teardown before
        // findViewById assigned it.
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
        }
    }

    /**
     * Methods the page calls as window.android; they run on a WebView background thread and hand
     * off to activity helpers, BindNavigator, AppConfig or ShareUtil.
     */
    public class JavaScripdtObject {
        @JavascriptInterface
        public void onLogin() {
            doLogin();
        }

        @JavascriptInterface
        public void onRecharge() {
            doPay("");
        }

        @JavascriptInterface
        public void onEnterRoom(int roomId) {
            enterChatroom(roomId);
        }

        @JavascriptInterface
        public void onEnterUserInfo(int userId) {
            BindNavigator.getInstance().openUserInfo(IvpWebViewActivity.this, userId, "");
        }

        @JavascriptInterface
        public void onCompleteAuth() {
            LogUtil.d(TAG, "onCompleteAuth!!!!!!!!!");
            AppConfig.setAuthState(IvpWebViewActivity.this, 0);
            finish();
        }

        /**
         * The user and emcee ids are appended to link with "&" when it already has a query and "?"
         * otherwise; e.g. "a?x=1" with ids "5" and "7" becomes "a?x=1&userId=5&emceeId=7". type 1
         * shares to QQ, 2 to Weibo, 3 to Moments and 4 to Qzone; any other value does nothing.
         */
        @JavascriptInterface
        public void webViewShare(String title, String desc, String link, String imgUrl, int type,
                String userId, String emceeId) {
            LogUtil.log("title: " + title + ",desc: " + desc + " ,link:" + link + ",imgUrl:" + imgUrl
                    + " ,type:" + type + ",userId:" + userId + ",emceeId:" + emceeId);
            link = link + (link.contains("?") ? "&" : "?") + "userId=" + userId + "&emceeId=" + emceeId;
            switch (type) {
            case 1:
                ShareUtil.shareToQQ((Context) mContext, link, title, desc, imgUrl);
                break;
            case 2:
                ShareUtil.shareToWeibo((Context) mContext, link, title, desc, imgUrl);
                break;
            case 3:
                ShareUtil.shareToMoments(mContext, link, title, desc, imgUrl);
                break;
            case 4:
                ShareUtil.shareToQzone(mContext, link, title, desc, imgUrl);
                break;
            default:
                break;
            }

        }
    }
}
