/*
 * Wires an EmotionView to its layout: the constructor finds the view flow, its circle indicator
 * and the standard and VIP buttons inside the source view and stores them in the target's fields.
 * Clicks on both buttons go to target.onViewClicked through debouncing listeners. The two button
 * views are also kept here, so unbind can still detach their listeners after it has cleared the
 * target fields; unbind can run only once per binding.
 */
package com.welvidor.natives.ivp.chatroom.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvidor.natives.ivp.chatroom.viewflow.ChgCircleFlowIndicator;
import com.welvidor.natives.ivp.chatroom.viewflow.ViewFlow;
import com.welvidor.natives.ivp.sdk.R;

/**
 * Holds the bound target until unbind; a null target marks the binding as already released.
 */
public class EmotionView_ViewBinding implements Unbinder {
  public EmotionView target;

  public View btnStandardView;
  public View btnVipView;

  /**
   * Uses the target itself as the search root, so every id must lie inside the EmotionView's own
   * hierarchy.
   */
  @UiThread
  public EmotionView_ViewBinding(EmotionView target) {
    this(target, target);
  }

  @UiThread
  public EmotionView_ViewBinding(final EmotionView target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception quoting the given description when the id is absent or
    // the view has another type, so a layout mismatch shows at bind time instead of as a null
    // field later.
    target.mViewFlow = Utils.findRequiredViewAsType(source, R.id.viewFlow_emotion, "field 'mViewFlow'", ViewFlow.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_emotion, "field 'mIndicator'", ChgCircleFlowIndicator.class);
    // The button is fetched as a plain View first, so the same reference can get the listener and
    // also be cast for the field.
    view = Utils.findRequiredView(source, R.id.btn_emotion_standard, "field 'mBtnStandard' and method 'onViewClicked'");
    target.mBtnStandard = Utils.castView(view, R.id.btn_emotion_standard, "field 'mBtnStandard'", TextView.class);
    btnStandardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_emotion_vip, "field 'mBtnVip' and method 'onViewClicked'");
    target.mBtnVip = Utils.castView(view, R.id.btn_emotion_vip, "field 'mBtnVip'", TextView.class);
    btnVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EmotionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any second call fail at the check above.
    this.target = null;

    target.mViewFlow = null;
    target.mIndicator = null;
    target.mBtnStandard = null;
    target.mBtnVip = null;

    // Listeners are removed through the saved views because the target's button fields were nulled
    // just above.
    btnStandardView.setOnClickListener(null);
    btnStandardView = null;
    btnVipView.setOnClickListener(null);
    btnVipView = null;
  }
}
