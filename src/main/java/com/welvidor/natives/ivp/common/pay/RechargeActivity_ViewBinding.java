/*
 * Connects a RechargeActivity to its view tree: the gold and conch balance texts, the tab
 * container, both tab labels and icons, and the view pager are written into the activity's fields.
 * The two tab labels are the only clickable views here. Both send debounced taps to
 * onViewClicked(View) with the tapped label, and they are kept in goldTabView and conchTabView so
 * unbind can detach them. unbind nulls every field and throws on a second call.
 */
package com.welvidor.natives.ivp.common.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvidor.natives.ivp.sdk.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  public RechargeActivity target;

  public View goldTabView;

  public View conchTabView;

  /**
   * Activity form of the binding: it searches the window's decor view, so the layout must already
   * be set on the window when this runs.
   */
  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    target.mTvGoldNum = Utils.findRequiredViewAsType(source, R.id.tv_recharge_gold_num, "field 'mTvGoldNum'", TextView.class);
    target.mTvConchNum = Utils.findRequiredViewAsType(source, R.id.tv_recharge_conch_num, "field 'mTvConchNum'", TextView.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab_recharge, "field 'mTab'", ConstraintLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_recharge_tab_gold, "field 'mTvTabGold' and method 'onViewClicked'");
    // The gold tab label is both a field and a click target, so one lookup is cast to TextView and
    // also given the listener.
    target.mTvTabGold = Utils.castView(view, R.id.tv_recharge_tab_gold, "field 'mTvTabGold'", TextView.class);
    goldTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tab icons are bound without listeners, so only the labels take clicks through this
    // binding.
    target.mIvTabGold = Utils.findRequiredViewAsType(source, R.id.iv_recharge_tab_gold, "field 'mIvTabGold'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge_tab_conch, "field 'mTvTabConch' and method 'onViewClicked'");
    target.mTvTabConch = Utils.castView(view, R.id.tv_recharge_tab_conch, "field 'mTvTabConch'", TextView.class);
    conchTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvTabConch = Utils.findRequiredViewAsType(source, R.id.iv_recharge_tab_conch, "field 'mIvTabConch'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager_recharge, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    // A null target means unbind already ran, so this throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGoldNum = null;
    target.mTvConchNum = null;
    target.mTab = null;
    target.mTvTabGold = null;
    target.mIvTabGold = null;
    target.mTvTabConch = null;
    target.mIvTabConch = null;
    target.mViewPager = null;

    goldTabView.setOnClickListener(null);
    goldTabView = null;
    conchTabView.setOnClickListener(null);
    conchTabView = null;
  }
}
