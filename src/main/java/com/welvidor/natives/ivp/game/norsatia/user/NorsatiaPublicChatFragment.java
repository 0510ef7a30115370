/*
 * Shows a chat page from app assets in a transparent, JavaScript-enabled web view and registers
 * that view with the host context, which must implement WulinChatHost. onAttach stores the host as
 * jsBridge, and initView later hands mWebView to it with the argument 0.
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

public class NorsatiaPublicChatFragment extends BaseFragment {

    @BindView(R.id.wv_norsatia_public)
    public LollipopFixedWebView mWebView;
    public WulinChatHost jsBridge;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_norsatia_public;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        // The settings come before loadUrl, so the first load already runs with scripts enabled
        // and UTF-8 as the default encoding.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        mWebView.setBackgroundColor(Color.TRANSPARENT);
        mWebView.loadUrl("file:///android_asset/quavevo/wulinchat.html");
        mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mWebView.setFocusable(false);

        // This is the same registration as in the private chat fragment, except that the second
        // argument is 0; jsBridge must already have been set by onAttach.
        jsBridge.addJs(mWebView, 0);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the attached context is not a WulinChatHost.
        jsBridge = (WulinChatHost) context;
    }

    public static NorsatiaPublicChatFragment newInstance() {
        return new NorsatiaPublicChatFragment();
    }
}
