/*
 * Connects BrataBexRuleDialogFragment to its inflated layout. The constructor finds the rule text
 * view and the back view in source, stores the text view in the fragment and sends back clicks to
 * onViewClicked. unbind undoes both steps. If an id is missing from the layout, the lookup fails
 * with an error that names the field or method it was for.
 */
package com.welvidor.natives.ivp.chatroom.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvidor.natives.ivp.sdk.R;

public class BrataBexRuleDialogFragment_ViewBinding implements Unbinder {
  private BrataBexRuleDialogFragment target;

  /**
   * Kept only so unbind can remove its listener.
   */
  private View ruleBackView;

  @UiThread
  public BrataBexRuleDialogFragment_ViewBinding(final BrataBexRuleDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTvRule = Utils.findRequiredViewAsType(source, R.id.tv_lucky_spot_rule_desc, "field 'mTvRule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_lucky_spot_rule_back, "method 'onViewClicked'");
    ruleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BrataBexRuleDialogFragment target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRule = null;

    // The anonymous listener holds the final target, so clearing it stops the view from keeping
    // the fragment reachable.
    ruleBackView.setOnClickListener(null);
    ruleBackView = null;
  }
}
