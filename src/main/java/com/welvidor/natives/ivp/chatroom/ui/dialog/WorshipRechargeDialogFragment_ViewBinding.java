/*
 * Wires the give-up and recharge buttons of WorshipRechargeDialogFragment to its one
 * onViewClicked, which receives the tapped view. No fields on the fragment are assigned, so unbind
 * only clears target and removes the two listeners.
 */
package com.welvidor.natives.ivp.chatroom.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvidor.natives.ivp.sdk.R;

public class WorshipRechargeDialogFragment_ViewBinding implements Unbinder {
  public WorshipRechargeDialogFragment target;

  public View viewGiveUp;

  public View viewRecharge;

  @UiThread
  public WorshipRechargeDialogFragment_ViewBinding(final WorshipRechargeDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception thrown when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.btn_worship_recharge_give_up, "method 'onViewClicked'");
    viewGiveUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_worship_recharge, "method 'onViewClicked'");
    viewRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field itself is checked and then cleared, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching the listeners releases the fragment that each anonymous listener captured.
    viewGiveUp.setOnClickListener(null);
    viewGiveUp = null;
    viewRecharge.setOnClickListener(null);
    viewRecharge = null;
  }
}
