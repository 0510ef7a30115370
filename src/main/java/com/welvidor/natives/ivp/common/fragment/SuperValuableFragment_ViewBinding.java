/*
 * Connects a SuperValuableFragment to its view tree: the hint text and list view go into the
 * fragment's fields, and the first-charge button, which has no field, sends debounced taps to the
 * fragment's no-argument onViewClicked. unbind clears both fields and detaches the button
 * listener, and throws if called twice.
 */
package com.welvidor.natives.ivp.common.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvidor.natives.ivp.sdk.R;

public class SuperValuableFragment_ViewBinding implements Unbinder {
  public SuperValuableFragment target;

  public View firstChargeView;

  @UiThread
  public SuperValuableFragment_ViewBinding(final SuperValuableFragment target, View source) {
    this.target = target;

    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.grade_charge_hint_tv, "field 'mTvHint'", TextView.class);
    // Uses the same hint and button ids as GradeFragment's binding but looks up a different list
    // id.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.first_charge_tab_three_list_view, "field 'mListView'", ListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_first_charge, "method 'onViewClicked'");
    firstChargeView = view;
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
    SuperValuableFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHint = null;
    target.mListView = null;

    firstChargeView.setOnClickListener(null);
    firstChargeView = null;
  }
}
