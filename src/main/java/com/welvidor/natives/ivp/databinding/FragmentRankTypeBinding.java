/*
 * Binds the fragment_rank_type layout, whose root is a SmartRefreshLayout, to typed fields for its
 * frames, tab strip, pager, scroll view, button, list and an included loading layout. bind checks
 * eight child ids in a fixed order and throws on the first absent one, so a binding exists only
 * when every required view was found. The included loading view is wrapped in its own
 * LayoutLoadingBinding, which gives nested typed access. rootView and refreshLayout hold the same
 * object, so either field reaches the same view.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.resource.databinding.LayoutLoadingBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentRankTypeBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  /**
   * A nested binding rather than a plain View, built in bind from the view found under
   * loading_layout.
   */
  @NonNull
  public final LayoutLoadingBinding loadingLayout;

  @NonNull
  public final FrameLayout rankLayout;

  @NonNull
  public final ImageButton rankQuestion;

  @NonNull
  public final ViewPager2 rankTypePager;

  /**
   * The same instance as rootView; bind assigns it by casting the root, not through a lookup.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout tabLayoutBg;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final RecyclerView topThreeList;

  public FragmentRankTypeBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull LayoutLoadingBinding loadingLayout, @NonNull FrameLayout rankLayout,
      @NonNull ImageButton rankQuestion, @NonNull ViewPager2 rankTypePager,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull NestedScrollView scrollView,
      @NonNull TabLayout tabLayout, @NonNull FrameLayout tabLayoutBg, @NonNull FrameLayout topLayout,
      @NonNull RecyclerView topThreeList) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.rankLayout = rankLayout;
    this.rankQuestion = rankQuestion;
    this.rankTypePager = rankTypePager;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.tabLayout = tabLayout;
    this.tabLayoutBg = tabLayoutBg;
    this.topLayout = topLayout;
    this.topThreeList = topThreeList;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns the SmartRefreshLayout root, which bind casts;
    // attaching through inflate would return the parent instead. When attachToParent is true,
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_rank_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankTypeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    missingId: {
      id = R.id.loading_layout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // The view is wrapped right after its lookup succeeds, so wrapping runs before any of the
      // remaining ids are checked.
      LayoutLoadingBinding binding_loadingLayout = LayoutLoadingBinding.bind(loadingLayout);

      id = R.id.rank_layout;
      FrameLayout rankLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankLayout == null) {
        break missingId;
      }

      id = R.id.rank_question;
      ImageButton rankQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rankQuestion == null) {
        break missingId;
      }

      id = R.id.rank_type_pager;
      ViewPager2 rankTypePager = ViewBindings.findChildViewById(rootView, id);
      if (rankTypePager == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root itself is the refresh layout. If
      // rootView is not a SmartRefreshLayout, this cast throws ClassCastException rather than the
      // missing-view exception.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout_bg;
      FrameLayout tabLayoutBg = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutBg == null) {
        break missingId;
      }

      id = R.id.top_layout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.top_three_list;
      RecyclerView topThreeList = ViewBindings.findChildViewById(rootView, id);
      if (topThreeList == null) {
        break missingId;
      }

      return new FragmentRankTypeBinding((SmartRefreshLayout) rootView, binding_loadingLayout,
          rankLayout, rankQuestion, rankTypePager, refreshLayout, scrollView, tabLayout, tabLayoutBg,
          topLayout, topThreeList);
    }
    // Reached only through a break, with id naming the first absent view. For example, a tree that
    // has the four earlier views but lacks scroll_view gives a message built from getResourceName
    // for scroll_view, in the form package:id/scroll_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
