/*
 * Shows a chat page from app assets in a transparent, JavaScript-enabled web view and registers
 * that view with the host context, which must implement WulinChatHost. onAttach stores the host as
 * jsBridge, and initView later hands mWebView to it with the argument 1.
 */
package com.welvidor.natives.ivp.game.norsatia.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import butterknife.BindView;

import com.welvidor.natives.ivp.common.widget.LollipopFixedWebView;
import com.welvidor.natives.ivp.sdk.R;

import com.welvidor.natives.ivp.common.BaseFragment;

import bridge.WulinChatHost;

public class NorsatiaPrivateChatFragment extends BaseFragment {

    @BindView(R.id.wv_norsatia_private)
    public LollipopFixedWebView mWebView;
    public WulinChatHost jsBridge;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_norsatia_private;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        super.initView();

        // The settings are applied before loadUrl, so the page's first load already runs with
        // scripts on and UTF-8 decoding.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        mWebView.setBackgroundColor(Color.TRANSPARENT);
        mWebView.loadUrl("file:///android_asset/quavevo/wulinchat.html");
        mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mWebView.setFocusable(false);

        // This relies on onAttach having set jsBridge already. The public chat fragment makes the
        // same call with 0 instead of 1.
        jsBridge.addJs(mWebView, 1);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the host context does not implement
        // WulinChatHost.
        jsBridge = (WulinChatHost) context;
    }

    public static NorsatiaPrivateChatFragment newInstance() {
        return new NorsatiaPrivateChatFragment();
    }
}
