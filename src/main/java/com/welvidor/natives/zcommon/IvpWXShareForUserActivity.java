/*
 * Shows a greeting card page in a WebView and lets the page's script open a share dialog. onCreate
 * picks one of two URLs from intent extras. With no listCardId, it builds a template URL from the
 * card fields plus the session id. Otherwise it loads an existing card by its id. toUser and
 * subjectId are set only in the template branch, and both are later passed to ShareDialog when the
 * page calls onShare through the "android" bridge. onDestroy detaches and destroys the WebView.
 */
package com.welvidor.natives.zcommon;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.zcommon.ui.ShareDialog;
import com.welvidor.natives.zcommon.util.ApiParams;

/**
 * 祝福卡 分享
 */
public class IvpWXShareForUserActivity extends TitleBarActivity {

    private final String TAG = IvpWXShareForUserActivity.class.getSimpleName();
    private RelativeLayout rootLayout;
    private Context context;
    private WebView webView;
    private int toUser;
    private int subjectId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ivp_common_wx_share_user);
        rootLayout = (RelativeLayout) findViewById(R.id.rl_root);

        getSupportActionBar().setTitle(getResources().getString(R.string.imi_popup_overflow_greeting_card));
        context = this;
        webView = (WebView) findViewById(R.id.wx_share_user);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setJavaScriptEnabled(true);
        // Page scripts reach this object as window.android; onShare is callable only because
        // JavaScript was enabled on the line above.
        webView.addJavascriptInterface(new JavaScripdtObject(), "android");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Fires after every finished page load, so a redirect or in-page navigation shows
                // the toast again.
                Toast.makeText(context, context.getString(R.string.imi_click_voice), Toast.LENGTH_LONG).show();
            }
        });

        Intent mIntent = getIntent();
        String listCardId = mIntent.getStringExtra("listCardId");
        String listFromType = mIntent.getStringExtra("listFromType");
        // Without a "userId" extra, the logged-in user's id is used.
        int userId = mIntent.getIntExtra("userId", AppConfig.getUser(context).userId);
        int fromType = mIntent.getIntExtra("fromType", ApiParams.defaultFromType);
        // A missing or empty listCardId selects the template branch; any other value loads the
        // saved card.
        if (listCardId == null || listCardId.equals("")) {
            int templateId = mIntent.getIntExtra("templateId", 1);
            toUser = mIntent.getIntExtra("toUser", 1);
            String nickname = mIntent.getStringExtra("nickname");
            String receiverName = mIntent.getStringExtra("receiverName");
            String avatar = mIntent.getStringExtra("avatar");
            subjectId = mIntent.getIntExtra("subjectId", 0);
            String voiceLabel = mIntent.getStringExtra("voiceLabel");
            // Free-text fields go through Uri.encode so a space or "&" in a nickname cannot split
            // the query; numeric fields and the session id are appended raw.
            String url = ApiParams.greetingCardUrl + "?fromType=" + fromType + "&templateId=" + templateId
                    + "&subjectId=" + subjectId + "&nickname=" + Uri.encode(nickname) + "&userId=" + userId
                    + "&voiceLabel=" + Uri.encode(voiceLabel) + "&toUser=" + toUser + "&avatar=" + Uri.encode(avatar)
                    + "&receiverName=" + Uri.encode(receiverName)
                    + "&sessionId=" + AppConfig.getUser(context).sessionId;
            webView.loadUrl(url);
        } else {
            // The card id is appended as-is, unencoded, directly after the prefix, followed by
            // userId and fromType.
            String url = ApiParams.cardUrlPrefix + listCardId + "&userId=" + userId + "&fromType=" + fromType;
            // In this branch toUser and subjectId keep their default 0, and onShare passes those
            // zeros to the dialog.
            webView.loadUrl(url);
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is detached from its parent before destroy() so it is no longer attached to
        // the window when it is torn down.
        rootLayout.removeView(webView);
        webView.destroy();
    }

    public class JavaScripdtObject {
        @JavascriptInterface
        public void onShare(String fullUrl) {
            // The page supplies only the tail of the card URL, which is joined to cardUrlPrefix;
            // the dialog size comes from the charm popup dimensions.
            new ShareDialog(context, context.getResources()
                    .getDimensionPixelOffset(R.dimen.charm_pop_width),
                    context.getResources().getDimensionPixelOffset(R.dimen.charm_pop_height),
                    ApiParams.cardUrlPrefix + fullUrl,
                    toUser,
                    subjectId).showDialog();
        }


    }
}
