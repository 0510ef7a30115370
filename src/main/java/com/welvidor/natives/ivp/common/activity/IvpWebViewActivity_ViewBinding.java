/*
 * Attaches the activity's ProgressWebView to mWebView. The lookup is optional, so mWebView is null
 * when the layout has no pbWebView. unbind nulls it and may run only once.
 */
package com.welvidor.natives.ivp.common.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvidor.natives.ivp.common.widget.ProgressWebView;
import com.welvidor.natives.ivp.sdk.R;

public final class IvpWebViewActivity_ViewBinding implements Unbinder {
  public IvpWebViewActivity target;

  @UiThread
  public IvpWebViewActivity_ViewBinding(IvpWebViewActivity target) {
    // The decor view is used as the search root, so this constructor only finds views after the
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IvpWebViewActivity_ViewBinding(IvpWebViewActivity target, View source) {
    this.target = target;

    // An optional lookup returns null for a missing id instead of throwing, but it still fails if
    // a view of another type has this id.
    target.mWebView = Utils.findOptionalViewAsType(source, R.id.pbWebView, "field 'mWebView'", ProgressWebView.class);
  }

  @Override
  public void unbind() {
    IvpWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
