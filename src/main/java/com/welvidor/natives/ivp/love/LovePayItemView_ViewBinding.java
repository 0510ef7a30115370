/*
 * Binds a LovePayItemView's length label and selection icon. The one-argument constructor uses the
 * view itself as the search root, so both ids must be in its own hierarchy. unbind nulls the two
 * fields and throws IllegalStateException on a second call.
 */
package com.welvidor.natives.ivp.love;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.welvidor.natives.ivp.sdk.R;

import butterknife.internal.Utils;

public class LovePayItemView_ViewBinding implements Unbinder {
  public LovePayItemView target;

  @UiThread
  public LovePayItemView_ViewBinding(LovePayItemView target) {
    this(target, target);
  }

  @UiThread
  public LovePayItemView_ViewBinding(LovePayItemView target, View source) {
    this.target = target;

    // Either lookup throws if its id is missing or maps to a view of another class.
    target.mTvLength = Utils.findRequiredViewAsType(source, R.id.tv_love_pay_item, "field 'mTvLength'", TextView.class);
    target.mIvSelected = Utils.findRequiredViewAsType(source, R.id.iv_love_pay_item, "field 'mIvSelected'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LovePayItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLength = null;
    target.mIvSelected = null;
  }
}
