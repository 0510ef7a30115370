/*
 * Holds typed references to the fragment_rank_container views: the root ConstraintLayout, an
 * ImageView, a ViewPager2, a TabLayout and a Toolbar. inflate builds the view tree and hands its
 * root to bind, which looks up the four children in a fixed order and stops at the first one that
 * is absent. Fields are final and set once in the constructor, so a binding always reflects the
 * tree it was built from.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.welvidor.natives.ivp.R;

public final class FragmentRankContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView rankMore;

  @NonNull
  public final ViewPager2 rankPager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  public FragmentRankContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView rankMore, @NonNull ViewPager2 rankPager, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.rankMore = rankMore;
    this.rankPager = rankPager;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters; with attach set to false the inflater returns the
    // layout root itself, which bind casts to ConstraintLayout, and attachment happens afterwards
    // through addView.
    View root = inflater.inflate(R.layout.fragment_rank_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankContainerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // Each lookup sets id before searching, so leaving the block by break leaves id at the failing
    // view. For example, if rank_more is found but rank_pager is not, the exception names
    // rank_pager and tab_layout is never looked up.
    missingId: {
      id = R.id.rank_more;
      ImageView rankMore = ViewBindings.findChildViewById(rootView, id);
      if (rankMore == null) {
        break missingId;
      }

      id = R.id.rank_pager;
      ViewPager2 rankPager = ViewBindings.findChildViewById(rootView, id);
      if (rankPager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentRankContainerBinding((ConstraintLayout) rootView, rankMore, rankPager,
          tabLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
