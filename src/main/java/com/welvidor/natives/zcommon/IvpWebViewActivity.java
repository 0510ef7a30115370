/*
 * Hosts a web activity page in a WebView and connects it to app screens. onCreate configures the
 * view: URLs judged as app pages stay inside it, other links open in an external app, and
 * JavaScript alert and confirm become app dialogs. Loading starts in onResume, which builds the
 * URL from the actUrl extra, current user id, session id and roomId. It reloads only when that URL
 * differs from the one shown. Page scripts call the "android" bridge to open profiles, rooms, the
 * charm list, login or recharge.
 */
package com.welvidor.natives.zcommon;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.LiveRoomUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.zcommon.charm.IvpCharmListActivity;
import com.welvidor.natives.zcommon.ui.CommonDialog;
import com.welvidor.natives.zcommon.ui.LoadingDialog;
import com.welvidor.natives.zcommon.util.ApiParams;
import com.welvidor.natives.zcommon.util.Logger;

public class IvpWebViewActivity extends TitleBarActivity {

    private WebView webView;
    private LoadingDialog waitDialog;
    private String actUrl;
    private String roomId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ivp_common_activity_webview);
        // The activity must be started with extras; roomId falls back to an empty string, while
        // actUrl may stay null.
        Bundle bundle = getIntent().getExtras();

        webView = (WebView) findViewById(R.id.wv_webview);

        roomId = bundle.getString("roomId");
        if (null == roomId)
            roomId = "";
        actUrl = bundle.getString("actUrl");
        waitDialog = new LoadingDialog(IvpWebViewActivity.this);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(false);
        webView.setBackgroundColor(getResources().getColor(R.color.content_background));
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setLoadWithOverviewMode(true);

        webView.addJavascriptInterface(new JavaScripdtObject(), "android");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // /跳转别的网页
                if (LiveRoomUtils.INSTANCE.isAppPage(url)) {
                    view.loadUrl(url);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE));
                    } catch (ActivityNotFoundException e) {
                        // no installed app handles this link
                    }
                }
                // Returning true stops the WebView from loading the URL itself in either branch.
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            /**
             * 重写onJsAlert方法，webview alert不弹出的问题
             */
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // The alert is shown as a non-cancelable dialog with only an OK button.
                CommonDialog.Builder builder = new CommonDialog.Builder(view.getContext());
                builder.setTitle(R.string.imi_const_tip_tip).setMessage(message)
                        .setPositiveButton(R.string.imi_common_button_ok, null);
                Dialog dialog = builder.create();
                dialog.setCancelable(false);
                dialog.show();

                result.confirm();// 因为没有绑定事件，需要强行confirm,否则页面会变黑显示不了内容。
                return true;
            }

            @Override
            public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
                return super.onJsBeforeUnload(view, url, message, result);
            }

            /**
             * 重写onJsConfirm方法，webview confirm不弹出的问题
             */
            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {

                // The page's script waits until OK confirms or Cancel cancels the result. The
                // cancel listener also cancels it if the dialog is cancelled some other way.
                CommonDialog.Builder builder = new CommonDialog.Builder(view.getContext());
                builder.setTitle(R.string.imi_const_tip_tip).setMessage(message)
                        .setPositiveButton(R.string.imi_common_button_ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        })
                        .setNegativeButton(R.string.imi_common_button_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.cancel();
                            }
                        });
                Dialog dialog = builder.create();
                dialog.setCancelable(false);
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                    @Override
                    public void onCancel(DialogInterface dialog) {
                        result.cancel();
                    }
                });

                dialog.show();
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                Logger.d("IvpActRankActivity", "newProgress = " + newProgress);
                // At 100 the dialog closes. Each update below 100 shows it again, unless the
                // activity is finishing.
                if (newProgress == 100) {
                    // 网页加载完成
                    waitDialog.dismiss();
                } else if (!isFinishing()) {
                    // 加载中
                    waitDialog.show();
                }

            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Logger.d("TAG", "TITLE=" + title);
                // The page's title becomes the action bar title.
                IvpWebViewActivity.this.setTitle(title);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The URL is rebuilt on every resume with the current user and session. After a login that
        // changes the session id, it differs and the page reloads. It also differs if the page has
        // navigated or redirected elsewhere, and then the start URL loads again.
        String url = ApiParams.getActUrl(actUrl,
                AppConfig.getUser(IvpWebViewActivity.this).userId,
                AppConfig.getUser(IvpWebViewActivity.this).sessionId, roomId);
        String currentUrl = webView.getUrl();
        if (currentUrl == null || !url.equals(currentUrl)) {
            if (waitDialog != null) {
                waitDialog.show();
                waitDialog.startAnimation();
            }

            webView.loadUrl(url);
        }
    }

    /**
     * Each bridge method opens an app screen or calls a TitleBarActivity helper; they run on the
     * WebView's background thread.
     */
    public class JavaScripdtObject {

        @JavascriptInterface
        public void onViewUserPhoto(int userId) {
            Intent intent = new Intent(IvpWebViewActivity.this, IvpZonePersonalActivity.class);
            // The personal zone screen receives the user as "hostId", while the profile screen
            // below receives "uid".
            intent.putExtra("hostId", userId);
            startActivity(intent);
        }

        @JavascriptInterface
        public void onEnterUserInfo(int userId) {
            Intent intent = new Intent(IvpWebViewActivity.this, IvpProfileActivity.class);
            Bundle b = new Bundle();
            b.putInt("uid", userId);
            intent.putExtras(b);
            startActivity(intent);
        }

        @JavascriptInterface
        public void onEnterRoom(int roomId) {
            enterRoom(roomId);
        }

        @JavascriptInterface
        public void onEnterCharmGuide() {
            Intent mIntent = new Intent(IvpWebViewActivity.this, IvpCharmListActivity.class);
            startActivity(mIntent);

        }


        @JavascriptInterface
        public void onLogin() {
            startLogin();
        }

        @JavascriptInterface
        public void onRecharge() {
            // Recharge is started with an empty string argument.
            startRecharge("");
        }
    }

}
