/*
 * Connects a FirstChargeDialogFragment to its inflated view tree. The constructor finds the tab
 * layout and view pager by id and writes them into the fragment's fields. It then routes taps on
 * the close icon to the fragment's no-argument onViewClicked through a debouncing listener. Each
 * required lookup throws if the id is missing or the view has the wrong type, and unbind undoes
 * all of it once.
 */
package com.welvidor.natives.ivp.common.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.welvidor.natives.ivp.sdk.R;

public class FirstChargeDialogFragment_ViewBinding implements Unbinder {
  public FirstChargeDialogFragment target;

  public View closeView;

  @UiThread
  public FirstChargeDialogFragment_ViewBinding(final FirstChargeDialogFragment target,
      View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_first_charge, "field 'mTabLayout'", TabLayout.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.first_charge_viewpager, "field 'mPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_first_charge_close, "method 'onViewClicked'");
    // Kept only so unbind can detach the listener, since the fragment has no field for the close
    // icon.
    closeView = view;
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
    FirstChargeDialogFragment target = this.target;
    // target doubles as the already-unbound flag: it is null after the first unbind, so a second
    // call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mPager = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
