/*
 * Hosts a game page in a WebView with JavaScript and DOM storage turned on. It loads the actUrl
 * extra and uses the title extra as the screen title. Links stay inside the view, JavaScript
 * alerts and confirms appear as app dialogs, and a loading dialog covers the page until progress
 * reaches 100. Back steps through the page history before leaving the screen, and onResume reloads
 * the game address whenever the view is showing a different one.
 */
package com.welvidor.natives.zcommon;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.zcommon.util.Logger;
import com.welvidor.natives.zcommon.ui.CommonDialog;
import com.welvidor.natives.zcommon.ui.LoadingDialog;

public class IvpGameWebViewActivity extends TitleBarActivity {

    private String gameUrl;
    private String roomId;
    private WebView webView;

    private LoadingDialog loadingDialog;

    /**
     * Exposed to page scripts under the name "android"; it declares no methods.
     */
    public class JsBridge {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ivp_common_activity_webview);
        Bundle extras = getIntent().getExtras();
        // The extras are used without a null check, so the launching intent must carry a bundle.
        setTitle(extras.getString("title"));
        webView = (WebView) findViewById(R.id.wv_webview);
        roomId = extras.getString("roomId");
        if (roomId == null) {
            roomId = "";
        }
        gameUrl = extras.getString("actUrl");
        loadingDialog = new LoadingDialog(this);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // 8 * 1024 * 1024 is 8388608 bytes, which caps the application cache at 8 MB.
        webView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
        webView.getSettings().setSupportZoom(false);
        webView.setBackgroundColor(getResources().getColor(R.color.content_background));
        webView.getSettings().setBuiltInZoomControls(false);

        webView.addJavascriptInterface(new JsBridge(), "android");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link loads in this same view, and returning true keeps the system from
                // passing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {

                CommonDialog.Builder builder = new CommonDialog.Builder(view.getContext());
                builder.setTitle(R.string.imi_const_tip_tip).setMessage(message)
                        .setPositiveButton(R.string.imi_common_button_ok, null);
                Dialog dialog = builder.create();
                dialog.setCancelable(false);
                dialog.show();

                // The alert is confirmed at once, so the page script carries on while the dialog
                // is still open; the OK button only closes the dialog.
                result.confirm();
                return true;
            }

            @Override
            public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
                return super.onJsBeforeUnload(view, url, message, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {

                CommonDialog.Builder builder = new CommonDialog.Builder(
                        view.getContext());
                builder.setTitle(R.string.imi_const_tip_tip).setMessage(message)
                        .setPositiveButton(R.string.imi_common_button_ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The page's confirm() call stays blocked until one of these
                                // buttons calls confirm or cancel on result.
                                result.confirm();
                            }

                        }).setNegativeButton(R.string.imi_common_button_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.cancel();
                            }
                        });
                Dialog dialog = builder.create();
                // The dialog cannot be cancelled with back, so the user has to choose a button.
                // Any other cancel still reaches the page as result.cancel.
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
                Logger.debug("IvpGameWebViewActivity", "newProgress = " + newProgress);
                // Any progress below 100 shows the loading dialog again, but not once the activity
                // is finishing.
                if (newProgress == 100) {
                    loadingDialog.dismiss();
                } else {
                    if (!isFinishing()) {
                        loadingDialog.show();
                    }
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with page history goes back one page. A repeated key event is passed on to the base
        // class instead.
        if ((webView.canGoBack()) && (event.getKeyCode() == KeyEvent.KEYCODE_BACK)
                && (event.getRepeatCount() == 0)) {
            webView.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        String url = webView.getUrl();
        // On the first resume getUrl is null, so the game loads. After that the game reloads only
        // when the view is on a different address, such as a page the game linked to.
        if (url == null || !gameUrl.equals(url)) {
            webView.loadUrl(gameUrl);
        }
    }

    @Override
    protected void onDestroy() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (webView != null) {
            // Detaches the chrome client before the view is destroyed, so its callbacks are no
            // longer connected to this activity.
            webView.setWebChromeClient(null);
            webView.destroy();
        }
        super.onDestroy();
    }

}
