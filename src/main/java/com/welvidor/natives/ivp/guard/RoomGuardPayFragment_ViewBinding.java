/*
 * Looks up the fragment's radio group and coin label by id and sends clicks on the open button to
 * onViewClicked. openView keeps that button so unbind can remove its listener after nulling the
 * two fields. A second unbind throws.
 */
package com.welvidor.natives.ivp.guard;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.welvidor.natives.ivp.sdk.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RoomGuardPayFragment_ViewBinding implements Unbinder {
  public RoomGuardPayFragment target;

  public View openView;

  @UiThread
  public RoomGuardPayFragment_ViewBinding(final RoomGuardPayFragment target, View source) {
    this.target = target;

    // Both lookups throw if the layout lacks the id or holds a view of a different class there.
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mTvCoin = Utils.findRequiredViewAsType(source, R.id.room_guide_pay_tv_coin, "field 'mTvCoin'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.guard_pay_btn_open, "method 'onViewClicked'");
    openView = view;
    // The listener is debounced, so a second tap before the main thread next drains its queue does
    // not call onViewClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomGuardPayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioGroup = null;
    target.mTvCoin = null;

    openView.setOnClickListener(null);
    openView = null;
  }
}
