/*
 * Binds LoveMemberActivity's title, three tab labels and view pager, and sends clicks on the three
 * tabs and the back icon to onViewClicked, passing the clicked view. The one-argument constructor
 * searches from the window's decor view, so the content view must already be set. Each clickable
 * view is also kept in its own field so unbind can remove its listener. unbind nulls the
 * activity's five view fields and throws if the bindings were already cleared.
 */
package com.welvidor.natives.ivp.love;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.welvidor.natives.ivp.sdk.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoveMemberActivity_ViewBinding implements Unbinder {
  public LoveMemberActivity target;

  public View weekTabView;

  public View monthTabView;

  public View totalTabView;

  public View backView;

  @UiThread
  public LoveMemberActivity_ViewBinding(LoveMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoveMemberActivity_ViewBinding(final LoveMemberActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_love_member_title, "field 'mTvTitle'", TextView.class);
    View view;
    // Each tab is found once and used twice: castView checks that it is a TextView for the field,
    // and the same view gets the click listener, so the field and the listener refer to one
    // widget.
    view = Utils.findRequiredView(source, R.id.tab_love_member_week, "field 'mTabWeek' and method 'onViewClicked'");
    target.mTabWeek = Utils.castView(view, R.id.tab_love_member_week, "field 'mTabWeek'", TextView.class);
    weekTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_love_member_month, "field 'mTabMonth' and method 'onViewClicked'");
    target.mTabMonth = Utils.castView(view, R.id.tab_love_member_month, "field 'mTabMonth'", TextView.class);
    monthTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_love_member_total, "field 'mTabTotal' and method 'onViewClicked'");
    target.mTabTotal = Utils.castView(view, R.id.tab_love_member_total, "field 'mTabTotal'", TextView.class);
    totalTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Every lookup here is independent, so the pager's place between the tab and back lookups does
    // not matter, but each id must exist.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager_love_member, "field 'mPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_love_member_back, "method 'onViewClicked'");
    backView = view;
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
    LoveMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTabWeek = null;
    target.mTabMonth = null;
    target.mTabTotal = null;
    target.mPager = null;

    // Listeners are removed through the kept views rather than the activity's fields, because the
    // back icon has no field and the tab fields were nulled above.
    weekTabView.setOnClickListener(null);
    weekTabView = null;
    monthTabView.setOnClickListener(null);
    monthTabView = null;
    totalTabView.setOnClickListener(null);
    totalTabView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
