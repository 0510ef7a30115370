/*
 * Connects LiveHostBadgeDialog to its layout by sending clicks on the OK button to the dialog's
 * onClick(View). No view fields are set on the dialog, so unbind only has to clear that one
 * listener.
 */
package com.welvidor.natives.ivp.common.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvidor.natives.ivp.sdk.R;

public class LiveHostBadgeDialog_ViewBinding implements Unbinder {
  private LiveHostBadgeDialog target;

  private View okButton;

  @UiThread
  public LiveHostBadgeDialog_ViewBinding(final LiveHostBadgeDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_hostbadge_ok, "method 'onClick'");
    okButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is checked directly because there are no target fields to clear. A second call
    // throws.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener releases the dialog that the listener captured.
    okButton.setOnClickListener(null);
    okButton = null;
  }
}
