/*
 * Binds the public chat fragment's web view from the source layout into mWebView, and unbind nulls
 * it again. unbind may run only once, because it clears target and a second call throws
 * IllegalStateException.
 */
package com.welvidor.natives.ivp.game.norsatia.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.welvidor.natives.ivp.common.widget.LollipopFixedWebView;
import com.welvidor.natives.ivp.sdk.R;

import butterknife.internal.Utils;

public class NorsatiaPublicChatFragment_ViewBinding implements Unbinder {
  public NorsatiaPublicChatFragment target;

  @UiThread
  public NorsatiaPublicChatFragment_ViewBinding(NorsatiaPublicChatFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a LollipopFixedWebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_norsatia_public, "field 'mWebView'", LollipopFixedWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NorsatiaPublicChatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
