/*
 * Connects a GradeFragment to its view tree. The first-charge button is bound into mBtnFirstCharge
 * and given a debounced listener that calls the fragment's no-argument onViewClicked, and the hint
 * text and list view are bound by id. unbind nulls all three fields and removes the listener, and
 * throws if the bindings were already cleared.
 */
package com.welvidor.natives.ivp.common.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvidor.natives.ivp.sdk.R;

public class GradeFragment_ViewBinding implements Unbinder {
  public GradeFragment target;

  public View firstChargeView;

  @UiThread
  public GradeFragment_ViewBinding(final GradeFragment target, View source) {
    this.target = target;

    // A single lookup feeds both the field and the listener; castView then requires a Button, and
    // the error text names both uses.
    View view = Utils.findRequiredView(source, R.id.btn_first_charge, "field 'mBtnFirstCharge' and method 'onViewClicked'");
    target.mBtnFirstCharge = Utils.castView(view, R.id.btn_first_charge, "field 'mBtnFirstCharge'", Button.class);
    firstChargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.grade_charge_hint_tv, "field 'mTvHint'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.first_charge_tab_two_list_view, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GradeFragment target = this.target;
    // target is null after the first unbind, so a second call fails here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnFirstCharge = null;
    target.mTvHint = null;
    target.mListView = null;

    firstChargeView.setOnClickListener(null);
    firstChargeView = null;
  }
}
