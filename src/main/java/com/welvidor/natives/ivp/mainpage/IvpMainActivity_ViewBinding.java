/*
 * Binds the main activity's pager, navigation bar and five tab items from a root view, and sends
 * every tab click to the activity's onClick(View) with the tapped tab's view. The pager and
 * navigation bar are optional lookups, so they are null when the layout lacks those ids, while
 * each tab is required. unbind() nulls the activity's fields, then removes the tab listeners
 * through this binding's own view references, and it throws if run twice.
 */
package com.welvidor.natives.ivp.mainpage;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.mainpage.widget.TabItem;
import com.welvidor.natives.ivp.widget.NoScrollViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class IvpMainActivity_ViewBinding implements Unbinder {
  public IvpMainActivity target;

  public View liveTabView;

  public View rankTabView;

  public View messageTabView;

  public View foundTabView;

  public View mineTabView;

  @UiThread
  public IvpMainActivity_ViewBinding(IvpMainActivity target) {
    // Roots the lookups at the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IvpMainActivity_ViewBinding(final IvpMainActivity target, View source) {
    this.target = target;

    // Optional lookup: a missing id leaves mViewPager null rather than throwing, so code using it
    // must check for null; a view of the wrong class still throws.
    target.mViewPager = Utils.findOptionalViewAsType(source, R.id.pager_home, "field 'mViewPager'", NoScrollViewPager.class);
    target.mNavigationBar = Utils.findOptionalViewAsType(source, R.id.tab, "field 'mNavigationBar'", LinearLayout.class);
    View view;
    // Required: a missing tab id throws IllegalStateException, unlike the two optional lookups
    // above.
    view = Utils.findRequiredView(source, R.id.tab_live, "method 'onClick'");
    target.mTabLive = Utils.castView(view, R.id.tab_live, "field 'mTabLive'", TabItem.class);
    liveTabView = view;
    // The debounced listener swallows further taps until it re-arms on the main thread, so rapid
    // tab switching delivers at most one onClick per re-arm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_rank, "method 'onClick'");
    target.mTabRank = Utils.castView(view, R.id.tab_rank, "field 'mTabRank'", TabItem.class);
    rankTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_message, "method 'onClick'");
    target.mTabMessage = Utils.castView(view, R.id.tab_message, "field 'mTabMessage'", TabItem.class);
    messageTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_found, "method 'onClick'");
    target.mTabFound = Utils.castView(view, R.id.tab_found, "field 'mTabFound'", TabItem.class);
    foundTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_mine, "method 'onClick'");
    target.mTabMine = Utils.castView(view, R.id.tab_mine, "field 'mTabMine'", TabItem.class);
    mineTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    IvpMainActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mViewPager = null;
    target.mNavigationBar = null;
    target.mTabLive = null;
    target.mTabRank = null;
    target.mTabMessage = null;
    target.mTabFound = null;
    target.mTabMine = null;

    // The activity fields were already nulled above, so the listeners are detached through these
    // saved references.
    liveTabView.setOnClickListener(null);
    liveTabView = null;
    rankTabView.setOnClickListener(null);
    rankTabView = null;
    messageTabView.setOnClickListener(null);
    messageTabView = null;
    foundTabView.setOnClickListener(null);
    foundTabView = null;
    mineTabView.setOnClickListener(null);
    mineTabView = null;
  }
}
