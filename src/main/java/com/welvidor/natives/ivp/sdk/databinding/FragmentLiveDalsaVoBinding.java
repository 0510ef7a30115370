/*
 * Gives typed access to the fragment_live_fans_rank layout: an empty layout, three RankTopItem
 * slots, a top-three image and a RecyclerView under a ConstraintLayout root. inflate builds the
 * tree and hands its root to bind. bind looks the six views up in a fixed order and stops at the
 * first one missing by throwing a NullPointerException with that view's resource name. The binding
 * is built only when all six are found, so none of its fields is null.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.chatroom.rank.RankTopItem;
import com.welvidor.natives.ivp.common.widget.LiveRankEmptyLayout;
import com.welvidor.natives.ivp.sdk.R;

public final class FragmentLiveDalsaVoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LiveRankEmptyLayout emptyLayout;

  @NonNull
  public final RankTopItem rankFirst;

  @NonNull
  public final RankTopItem rankSecond;

  @NonNull
  public final RankTopItem rankThird;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ImageView topThreeImage;

  public FragmentLiveDalsaVoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LiveRankEmptyLayout emptyLayout, @NonNull RankTopItem rankFirst,
      @NonNull RankTopItem rankSecond, @NonNull RankTopItem rankThird,
      @NonNull RecyclerView recyclerLiveDalsaVo, @NonNull ImageView topThreeImage) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.rankFirst = rankFirst;
    this.rankSecond = rankSecond;
    this.rankThird = rankThird;
    // The recycler field is fed from recycler_live_fans_rank.
    this.recycler = recyclerLiveDalsaVo;
    this.topThreeImage = topThreeImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveDalsaVoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveDalsaVoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its layout params but never attached here, so the returned view
    // is the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_live_fans_rank, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveDalsaVoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookup order sets which id is reported: if both empty_layout and rank_first are missing,
    // the message names empty_layout.
    missingId: {
      id = R.id.empty_layout;
      LiveRankEmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.rank_first;
      RankTopItem rankFirst = ViewBindings.findChildViewById(rootView, id);
      if (rankFirst == null) {
        break missingId;
      }

      id = R.id.rank_second;
      RankTopItem rankSecond = ViewBindings.findChildViewById(rootView, id);
      if (rankSecond == null) {
        break missingId;
      }

      id = R.id.rank_third;
      RankTopItem rankThird = ViewBindings.findChildViewById(rootView, id);
      if (rankThird == null) {
        break missingId;
      }

      id = R.id.recycler_live_fans_rank;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.top_three_image;
      ImageView topThreeImage = ViewBindings.findChildViewById(rootView, id);
      if (topThreeImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not an androidx ConstraintLayout.
      return new FragmentLiveDalsaVoBinding((ConstraintLayout) rootView, emptyLayout, rankFirst,
          rankSecond, rankThird, recycler, topThreeImage);
    }
    // Runs only after a break, with id set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
