/*
 * Sends clicks on the dialog's more button to RoomGuardPayDialog.onClick; no fields of the dialog
 * are bound. unbind removes that listener and drops the view reference, and it throws if the
 * bindings are already cleared.
 */
package com.welvidor.natives.ivp.guard;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.welvidor.natives.ivp.sdk.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RoomGuardPayDialog_ViewBinding implements Unbinder {
  public RoomGuardPayDialog target;

  public View moreView;

  @UiThread
  public RoomGuardPayDialog_ViewBinding(final RoomGuardPayDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.room_guard_pay_tv_more, "method 'onClick'");
    moreView = view;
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
    // The field is checked and cleared directly, with no local copy, since there are no dialog
    // fields left to null afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    moreView.setOnClickListener(null);
    moreView = null;
  }
}
