/*
 * Shows the page whose address arrives in the "actUrl" extra inside a WebView, with JavaScript on
 * and the page's alert and confirm calls drawn as the app's own dialogs. Every in-page link
 * reloads in the same view, the page title becomes the screen title, and the view's progress bar
 * follows loading. Leaving by the toolbar home item or the back key does not finish at once: both
 * go through closeWebPage, which sends one request and finishes the activity after it either
 * succeeds or fails.
 */
package com.welvidor.natives.ivp.common;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.welvidor.natives.ivp.common.http.HttpClient;
import com.welvidor.ivp.core.widget.CustomAlertDialog;
import com.welvidor.natives.ivp.common.widget.ProgressWebView;
import com.welvidor.natives.ivp.sdk.R;

import api.ChargeApi;
import request.AuthRequestFactory;
import com.welvidor.natives.ivp.common.http.subscriber.ApiSubscriber;

public class CleanWebViewActivity extends BaseActivity2 {

    /**
     * Bar owned by the ProgressWebView and driven by the chrome client; it is fetched before
     * loadUrl so progress callbacks always find it set.
     */
    private ProgressBar     progressBar;

    public static final String      ROOM_ID = "roomId";
    public static final String      ACT_URL = "actUrl";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ivp_common_mall_webview);
        Bundle bundle = getIntent().getExtras();
        // Stays null when the intent has no extras, and that null is still passed to loadUrl at
        // the end of onCreate.
        String url = null;
        if (null != bundle) {
            url = bundle.getString(ACT_URL);
        }
        
        ProgressWebView webVieww = (ProgressWebView) findViewById(R.id.pbWebView);
        progressBar = webVieww.getBar();

        webVieww.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings settings = webVieww.getSettings();

        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);

        // 设置背景色
        webVieww.setBackgroundColor(getResources().getColor(R.color.imi_content_background));

        // 缩放设置
        settings.setBuiltInZoomControls(false);
        settings.setLoadWithOverviewMode(true);

        // Loading the url here and returning true keeps every link, whatever its host or scheme,
        // inside this WebView instead of handing it to another app.
        webVieww.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView vieww, String url) {
                vieww.loadUrl(url);
                return true;
            }
        });

        webVieww.setWebChromeClient(new WebChromeClient() {

            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                setTitle(title);
            }

            // Hides the bar at 100 and otherwise shows it again if hidden and moves it; e.g. a new
            // page reporting 30 after an earlier 100 makes the bar visible at 30.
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
            
            // result.confirm() runs right after show, so the page's alert() returns at once while
            // the dialog stays up until OK is tapped; returning true replaces the WebView's own
            // alert.
            @Override
            public boolean onJsAlert(WebView vieww, String url, String message, JsResult result)
            {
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
            
            // Keeps the WebView's default handling of the page's beforeunload prompt.
            @Override
            public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result)
            {
                return super.onJsBeforeUnload(view, url, message, result);
            }

            // The page's confirm() waits until OK calls confirm or Cancel calls cancel on the
            // JsResult; back and outside taps can't dismiss the dialog, and the cancel listener
            // maps any other cancel to cancel() so the page gets an answer.
            @Override
            public boolean onJsConfirm(WebView vieww, String url, String message, JsResult result)
            {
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
        webVieww.loadUrl(url);
    }

    
    /**
     * Sends the request built from AuthRequestFactory and ChargeApi with the fixed argument 2389
     * and calls finish in both onNext and onError, so the screen closes only once the call
     * returns, whatever its outcome.
     */
    private void closeWebPage() {
        HttpClient.getInstance(mContext)
                .load(ChargeApi.buildRequest(AuthRequestFactory.create(), 2389))
                .subscribe(new ApiSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        finish();
                    }
                });
    }

    /**
     * The toolbar home item closes through closeWebPage instead of the default up navigation;
     * every other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            closeWebPage();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only the back key's down event is caught and routed to closeWebPage; returning true keeps it
     * from the default back handling, while other keys and actions pass on unchanged.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction()==KeyEvent.ACTION_DOWN &&event.getKeyCode()==KeyEvent.KEYCODE_BACK) {
            closeWebPage();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

}
