/*
 * Binds the fragment_live_rank layout: a ViewPager2 for the ranking pages, four tab labels, a top
 * background view and an inner content container, all held as final fields. inflate turns the
 * layout into a view tree and passes it to bind, which looks the seven children up in a fixed
 * order and builds the binding only when every one is present. Two ConstraintLayout classes are in
 * play: the root is the androidx one, while contentRoot uses the carbon type. Every tab label is a
 * carbon TextView because of the import.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import carbon.widget.TextView;

import com.welvidor.natives.ivp.sdk.R;

public final class FragmentLiveRankBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Not the root: this is the inner carbon ConstraintLayout found by id content_root, distinct
   * from rootView.
   */
  @NonNull
  public final carbon.widget.ConstraintLayout contentRoot;

  @NonNull
  public final ViewPager2 pagerLiveRank;

  @NonNull
  public final TextView rankTabFire;

  @NonNull
  public final View topBg;

  @NonNull
  public final TextView tvLiveRankTabAudience;

  @NonNull
  public final TextView tvLiveRankTabGuardian;

  @NonNull
  public final TextView tvLiveRankTabLove;

  public FragmentLiveRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull carbon.widget.ConstraintLayout contentRoot, @NonNull ViewPager2 pagerLiveRank,
      @NonNull TextView rankTabFire, @NonNull View topBg, @NonNull TextView tvLiveRankTabAudience,
      @NonNull TextView tvLiveRankTabGuardian, @NonNull TextView tvLiveRankTabLove) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
    this.pagerLiveRank = pagerLiveRank;
    this.rankTabFire = rankTabFire;
    this.topBg = topBg;
    this.tvLiveRankTabAudience = tvLiveRankTabAudience;
    this.tvLiveRankTabGuardian = tvLiveRankTabGuardian;
    this.tvLiveRankTabLove = tvLiveRankTabLove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without being attached to. addView follows only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_live_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveRankBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Example: if top_bg is absent, the first three lookups succeed and id is left at R.id.top_bg.
    // The break skips the three tab-label lookups, and the error names top_bg.
    missingId: {
      id = R.id.content_root;
      carbon.widget.ConstraintLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.pager_live_rank;
      ViewPager2 pagerLiveRank = ViewBindings.findChildViewById(rootView, id);
      if (pagerLiveRank == null) {
        break missingId;
      }

      id = R.id.rank_tab_fire;
      TextView rankTabFire = ViewBindings.findChildViewById(rootView, id);
      if (rankTabFire == null) {
        break missingId;
      }

      id = R.id.top_bg;
      View topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.tv_live_rank_tab_audience;
      TextView tvLiveRankTabAudience = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveRankTabAudience == null) {
        break missingId;
      }

      id = R.id.tv_live_rank_tab_guardian;
      TextView tvLiveRankTabGuardian = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveRankTabGuardian == null) {
        break missingId;
      }

      id = R.id.tv_live_rank_tab_love;
      TextView tvLiveRankTabLove = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveRankTabLove == null) {
        break missingId;
      }

      // The cast requires the inflated root to be an androidx ConstraintLayout; a layout with
      // another root type throws ClassCastException.
      return new FragmentLiveRankBinding((ConstraintLayout) rootView, contentRoot, pagerLiveRank,
          rankTabFire, topBg, tvLiveRankTabAudience, tvLiveRankTabGuardian, tvLiveRankTabLove);
    }
    // getResourceName turns the saved id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
