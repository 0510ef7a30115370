/*
 * Shows a web page in a full-screen WebView. Companion.start launches it and puts the URL in the
 * actUrl extra, which onCreate reads back. onCreate turns on caching, file access, JavaScript and
 * DOM storage, installs a client that loads every URL in place, and exposes JsBridge so the page
 * can close the activity. The system bars are hidden before creation and hidden again whenever the
 * keyboard detector stored in overlay reports a change. onDestroy detaches and tears down the
 * WebView, then removes the detector's layout listener.
 */
package com.welvidor.natives.ivp.game;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.welvidor.ivp.core.base.BaseActivity;
import com.welvidor.ivp.core.util.KBVisibilityDetector;
import com.welvidor.natives.ivp.sdk.databinding.ActivityFishBinding;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FishWebViewActivity extends BaseActivity {
    @NotNull
    public static final Companion Companion = new Companion(null);

    public ActivityFishBinding binding;

    public WebView webView;

    @Nullable
    public KBVisibilityDetector overlay;

    /**
     * Static bridge that the keyboard listener in showOverlay uses to hide the bars again.
     */
    public static final void reapplyImmersionBar(FishWebViewActivity activity) {
        activity.setupImmersionBar();
    }

    @Override
    public void beforeOnCreate() {
        super.beforeOnCreate();
        unLightStatusBar();
        setupImmersionBar();
    }

    /**
     * Both callbacks do the same thing, so any keyboard change hides the bars again; the detector
     * is kept in overlay so onDestroy can remove its listener.
     */
    public final void showOverlay() {
        // The registerLifecycle flag keeps its default value.
        (overlay = new KBVisibilityDetector(this)).observe(new KBVisibilityDetector.OnKeyboardVisibilityListener() {
            @Override
            public void onKeyboardHidden() {
                FishWebViewActivity.reapplyImmersionBar(FishWebViewActivity.this);
            }

            @Override
            public void onKeyboardShown(int height) {
                FishWebViewActivity.reapplyImmersionBar(FishWebViewActivity.this);
            }
        });
    }

    public final void setupImmersionBar() {
        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_HIDE_BAR)
            .init();
    }

    /**
     * A null url leaves the view configured but blank.
     */
    public final void setupWebView(WebView view, String url) {
        WebSettings settings = view.getSettings();
        settings.setAppCacheEnabled(true);
        settings.setAppCachePath(getDir("cache", 0).getPath());
        settings.setAllowFileAccess(true);
        settings.setCacheMode(2);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        view.setWebViewClient(new DefaultWebViewClient());
        // Page scripts reach JsBridge as window.android, where calling onBuyuExit finishes this
        // activity.
        view.addJavascriptInterface(new JsBridge(), "android");
        if (url != null) {
            view.loadUrl(url);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is null when the activity was started without the actUrl extra that Companion.start
        // sets.
        String actUrl = getIntent().getStringExtra("actUrl");
        // binding is read right after super.onCreate, so it must already hold the inflated layout
        // by then, or this line throws.
        webView = binding.webView;
        setupWebView(webView, actUrl);
        showOverlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is detached from its parent before it is stopped, cleared and destroyed; if
        // the parent is missing or is not a ViewGroup, detaching is skipped.
        ViewParent parent = webView.getParent();
        ViewGroup group = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (group != null) {
            group.removeView(webView);
        }
        webView.stopLoading();
        webView.getSettings().setJavaScriptEnabled(false);
        webView.clearHistory();
        webView.clearView();
        webView.removeAllViews();
        webView.destroy();
        // overlay stays null if showOverlay never ran.
        if (overlay != null) {
            overlay.removeLayoutListener();
        }
    }

    @Override
    public void setContentViewByBinding() {
        binding = ActivityFishBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    public final class JsBridge {
        @JavascriptInterface
        public final void onBuyuExit() {
            FishWebViewActivity.this.finish();
        }
    }

    /** Opens the game page [url] (its callers call it on the class). */
    public static void start(@NotNull Context context, @NotNull String url) {
        Companion.start(context, url);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void start(@NotNull Context context, @NotNull String url) {
            Intent intent = new Intent(context, FishWebViewActivity.class);
            intent.putExtra("actUrl", url);
            context.startActivity(intent);
        }

        public Companion() {}
    }
}
