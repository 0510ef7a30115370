/*
 * Binds X5WebViewActivity's web view and progress bar with optional lookups, so either field can
 * be null after binding if the layout lacks its id. unbind clears both and may run only once.
 */
package com.welvidor.natives.ivp.common.activity;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvidor.natives.ivp.common.widget.LollipopFixedX5WebView;
import com.welvidor.natives.ivp.sdk.R;

public final class X5WebViewActivity_ViewBinding implements Unbinder {
  public X5WebViewActivity target;

  @UiThread
  public X5WebViewActivity_ViewBinding(X5WebViewActivity target) {
    // The search root is the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public X5WebViewActivity_ViewBinding(X5WebViewActivity target, View source) {
    this.target = target;

    // A missing id gives null rather than an exception, but a view of the wrong type at the id
    // still throws.
    target.mX5WebView = Utils.findOptionalViewAsType(source, R.id.x5_webView, "field 'mX5WebView'", LollipopFixedX5WebView.class);
    target.mBar = Utils.findOptionalViewAsType(source, R.id.pb_xt_webView, "field 'mBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    X5WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target cleared, a second unbind call throws at the check above.
    this.target = null;

    target.mX5WebView = null;
    target.mBar = null;
  }
}
