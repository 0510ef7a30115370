/*
 * Given a LiveRankActivity and a root view, fills the activity's three tab labels and pager by
 * resource id, and attaches click listeners that forward to onViewClicked. Each clickable view is
 * also kept in a field of its own so that unbind can detach its listener. unbind clears the target
 * reference, so it can run only once.
 */
package com.welvidor.natives.ivp;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.welvidor.natives.ivp.sdk.R;

import y2.c_2;
import y2.e_2;

public class LiveRankActivity_ViewBinding implements Unbinder {
  private LiveRankActivity target;

  private View viewTabFans;

  private View viewTabGuardian;

  private View viewTabAudience;

  private View viewBack;

  @UiThread
  public LiveRankActivity_ViewBinding(LiveRankActivity target) {
    // With only the activity given, its window's decor view is the root for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveRankActivity_ViewBinding(final LiveRankActivity target, View source) {
    this.target = target;

    View view;
    // One result serves as the mTvFans field, the kept viewTabFans reference and the click source.
    // Its callback forwards to onViewClicked, which tells the tabs apart by id.
    view = e_2.e(source, R.id.tv_live_rank_tab_fans, "field 'mTvTabFans' and method 'onViewClicked'");
    target.mTvTabFans = e_2.c(view, R.id.tv_live_rank_tab_fans, "field 'mTvTabFans'", TextView.class);
    viewTabFans = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View view) {
        target.onViewClicked(view);
      }
    });
    view = e_2.e(source, R.id.tv_live_rank_tab_guardian, "field 'mTvTabGuardian' and method 'onViewClicked'");
    target.mTvTabGuardian = e_2.c(view, R.id.tv_live_rank_tab_guardian, "field 'mTvTabGuardian'", TextView.class);
    viewTabGuardian = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View view) {
        target.onViewClicked(view);
      }
    });
    view = e_2.e(source, R.id.tv_live_rank_tab_audience, "field 'mTvTabAudience' and method 'onViewClicked'");
    target.mTvTabAudience = e_2.c(view, R.id.tv_live_rank_tab_audience, "field 'mTvTabAudience'", TextView.class);
    viewTabAudience = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View view) {
        target.onViewClicked(view);
      }
    });
    target.mPager = e_2.f(source, R.id.pager_live_rank, "field 'mPager'", ViewPager.class);
    // The back view gets a click listener but has no field in the activity, so viewBack is the
    // only reference to it.
    view = e_2.e(source, R.id.iv_live_rank_back, "method 'onViewClicked'");
    viewBack = view;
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
    LiveRankActivity target = this.target;
    // A null target means unbind already ran, and throwing here stops a second call from touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTabFans = null;
    target.mTvTabGuardian = null;
    target.mTvTabAudience = null;
    target.mPager = null;

    // Listeners are removed before the kept references are dropped, so these views no longer call
    // back into the activity.
    viewTabFans.setOnClickListener(null);
    viewTabFans = null;
    viewTabGuardian.setOnClickListener(null);
    viewTabGuardian = null;
    viewTabAudience.setOnClickListener(null);
    viewTabAudience = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
