/*
 * Connects a GiftView to the child views of its layout through ButterKnife. The constructor looks
 * up each view by resource id and stores it in the matching target field. It also attaches a
 * debouncing click listener to six text tabs, and all six forward to target.onClick. The binding
 * keeps its own reference to each clicked view, so unbind can detach the listeners after the
 * target's fields are cleared. Both steps run on the UI thread, and unbind may run only once per
 * binding.
 */
package com.welvidor.natives.ivp.chatroom.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvidor.natives.ivp.common.widget.PagerIndicator;
import com.welvidor.natives.ivp.sdk.R;

public class GiftView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects a second call.
   */
  public GiftView target;

  /**
   * Kept apart from target.mTvHot so unbind still has this view to detach its listener from after
   * that field is nulled; the five fields below play the same role for their tabs.
   */
  public View viewGiftHot;

  public View viewGiftLucky;

  public View viewGiftConch;

  public View viewGiftExclusive;

  public View viewGiftLuxury;

  public View viewStore;

  @UiThread
  public GiftView_ViewBinding(GiftView target) {
    // Uses the target itself as the search root, so every id must be found inside the GiftView's
    // own hierarchy.
    this(target, target);
  }

  @UiThread
  public GiftView_ViewBinding(final GiftView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException quoting the description string when the
    // id is absent or the view is not a ViewPager, so a layout that drops or retypes vp_gift fails
    // here.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_gift, "field 'mViewPager'", ViewPager.class);
    // Looked up untyped and then cast, because the same object becomes both the typed field and
    // the listener holder kept in viewGiftHot.
    view = Utils.findRequiredView(source, R.id.tv_gifthot, "field 'mTvHot' and method 'onClick'");
    target.mTvHot = Utils.castView(view, R.id.tv_gifthot, "field 'mTvHot'", TextView.class);
    viewGiftHot = view;
    // The debouncing listener filters rapid repeat clicks; all six tabs call the same onClick, so
    // the view argument is the only thing that tells the handler which tab fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_giftlucky, "field 'mTvLuck' and method 'onClick'");
    target.mTvLuck = Utils.castView(view, R.id.tv_giftlucky, "field 'mTvLuck'", TextView.class);
    viewGiftLucky = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_giftConch, "field 'mTvConch' and method 'onClick'");
    target.mTvConch = Utils.castView(view, R.id.tv_giftConch, "field 'mTvConch'", TextView.class);
    viewGiftConch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_giftExclusive, "field 'mTvExclusive' and method 'onClick'");
    target.mTvExclusive = Utils.castView(view, R.id.tv_giftExclusive, "field 'mTvExclusive'", TextView.class);
    viewGiftExclusive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_giftluxury, "field 'mTvLuxury' and method 'onClick'");
    target.mTvLuxury = Utils.castView(view, R.id.tv_giftluxury, "field 'mTvLuxury'", TextView.class);
    viewGiftLuxury = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_store, "field 'mTvStore' and method 'onClick'");
    target.mTvStore = Utils.castView(view, R.id.tv_store, "field 'mTvStore'", TextView.class);
    viewStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Stored as a plain View, so only the presence of iv_store_point is checked, not its type.
    target.mIvStorePoint = Utils.findRequiredView(source, R.id.iv_store_point, "field 'mIvStorePoint'");
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_gift, "field 'mIndicator'", PagerIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling so the guard above trips on any later call.
    this.target = null;

    target.mViewPager = null;
    target.mTvHot = null;
    target.mTvLuck = null;
    target.mTvConch = null;
    target.mTvExclusive = null;
    target.mTvLuxury = null;
    target.mTvStore = null;
    target.mIvStorePoint = null;
    target.mIndicator = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer keep the GiftView reachable.
    viewGiftHot.setOnClickListener(null);
    viewGiftHot = null;
    viewGiftLucky.setOnClickListener(null);
    viewGiftLucky = null;
    viewGiftConch.setOnClickListener(null);
    viewGiftConch = null;
    viewGiftExclusive.setOnClickListener(null);
    viewGiftExclusive = null;
    viewGiftLuxury.setOnClickListener(null);
    viewGiftLuxury = null;
    viewStore.setOnClickListener(null);
    viewStore = null;
  }
}
