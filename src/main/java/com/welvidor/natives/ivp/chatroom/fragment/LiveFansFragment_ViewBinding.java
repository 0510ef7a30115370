/*
 * Fills LiveFansFragment's three period labels, pager and description view by resource id from the
 * fragment's root, and routes clicks on the labels and the honor-show button to onViewClicked. The
 * four clickable views are kept in fields so that unbind can remove their listeners after nulling
 * the fragment's fields.
 */
package com.welvidor.natives.ivp.chatroom.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.welvidor.natives.ivp.sdk.R;

import y2.c_2;
import y2.e_2;

public class LiveFansFragment_ViewBinding implements Unbinder {
  private LiveFansFragment target;

  private View viewDaily;

  private View viewWeekly;

  private View viewMonthly;

  private View viewHonorShow;

  @UiThread
  public LiveFansFragment_ViewBinding(final LiveFansFragment target, View source) {
    this.target = target;

    View view;
    // One result serves as both the mTvDaily field and the click source; the weekly and monthly
    // labels repeat this pattern.
    view = e_2.e(source, R.id.tv_live_fans_daily, "field 'mTvDaily' and method 'onViewClicked'");
    target.mTvDaily = e_2.c(view, R.id.tv_live_fans_daily, "field 'mTvDaily'", TextView.class);
    viewDaily = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View view) {
        target.onViewClicked(view);
      }
    });
    view = e_2.e(source, R.id.tv_live_fans_weekly, "field 'mTvWeekly' and method 'onViewClicked'");
    target.mTvWeekly = e_2.c(view, R.id.tv_live_fans_weekly, "field 'mTvWeekly'", TextView.class);
    viewWeekly = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View view) {
        target.onViewClicked(view);
      }
    });
    view = e_2.e(source, R.id.tv_live_fans_monthly, "field 'mTvMonthly' and method 'onViewClicked'");
    target.mTvMonthly = e_2.c(view, R.id.tv_live_fans_monthly, "field 'mTvMonthly'", TextView.class);
    viewMonthly = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View view) {
        target.onViewClicked(view);
      }
    });
    // The pager and the description view are fields only and get no listener.
    target.mPager = e_2.f(source, R.id.pager_live_fans, "field 'mPager'", ViewPager.class);
    target.mTvShowDesc = e_2.f(source, R.id.tv_honor_show_desc, "field 'mTvShowDesc'", TextView.class);
    // The honor-show button has no field in the fragment, so viewHonorShow is the only reference
    // used to detach it.
    view = e_2.e(source, R.id.tv_honor_show, "method 'onViewClicked'");
    viewHonorShow = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveFansFragment target = this.target;
    // Throws when called twice, because target is nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDaily = null;
    target.mTvWeekly = null;
    target.mTvMonthly = null;
    target.mPager = null;
    target.mTvShowDesc = null;

    // Each listener is detached before its reference is dropped, so the views stop calling into
    // the fragment.
    viewDaily.setOnClickListener(null);
    viewDaily = null;
    viewWeekly.setOnClickListener(null);
    viewWeekly = null;
    viewMonthly.setOnClickListener(null);
    viewMonthly = null;
    viewHonorShow.setOnClickListener(null);
    viewHonorShow = null;
  }
}
