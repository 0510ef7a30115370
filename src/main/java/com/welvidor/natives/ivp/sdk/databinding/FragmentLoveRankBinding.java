/*
 * Binds the fragment_love_rank layout: a refresh layout and ranking list, three RankTopItem
 * widgets for the first three places, two images, a content container and a nested empty-state
 * layout. inflate turns the layout into a view tree and passes it to bind. bind finds nine
 * children in a fixed order, wraps the empty_view subtree in a LayoutEmptyBinding, and builds the
 * binding only when all are present. A missing view ends in a NullPointerException naming its id.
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
import com.welvidor.natives.ivp.sdk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentLoveRankBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutEmptyBinding emptyView;

  @NonNull
  public final ImageView loveIcon;

  /**
   * An inner ConstraintLayout found by id love_rank_content, separate from rootView even though
   * both are the same androidx class.
   */
  @NonNull
  public final ConstraintLayout loveRankContent;

  @NonNull
  public final RecyclerView loveRankList;

  /**
   * One field per place, bound from rank_first, rank_second and rank_third. They are individual
   * RankTopItem views, not rows of loveRankList.
   */
  @NonNull
  public final RankTopItem rankFirst;

  @NonNull
  public final RankTopItem rankSecond;

  @NonNull
  public final RankTopItem rankThird;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView topThreeImage;

  public FragmentLoveRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutEmptyBinding emptyView, @NonNull ImageView loveIcon,
      @NonNull ConstraintLayout loveRankContent, @NonNull RecyclerView loveRankList,
      @NonNull RankTopItem rankFirst, @NonNull RankTopItem rankSecond,
      @NonNull RankTopItem rankThird, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ImageView topThreeImage) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.loveIcon = loveIcon;
    this.loveRankContent = loveRankContent;
    this.loveRankList = loveRankList;
    this.rankFirst = rankFirst;
    this.rankSecond = rankSecond;
    this.rankThird = rankThird;
    this.refreshLayout = refreshLayout;
    this.topThreeImage = topThreeImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoveRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoveRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. Attaching happens
    // below when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_love_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoveRankBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested binding is built right after empty_view is found and before love_icon is
      // searched. An exception from it propagates from here rather than through the missing-id
      // path.
      LayoutEmptyBinding binding_emptyView = LayoutEmptyBinding.bind(emptyView);

      id = R.id.love_icon;
      ImageView loveIcon = ViewBindings.findChildViewById(rootView, id);
      if (loveIcon == null) {
        break missingId;
      }

      id = R.id.love_rank_content;
      ConstraintLayout loveRankContent = ViewBindings.findChildViewById(rootView, id);
      if (loveRankContent == null) {
        break missingId;
      }

      id = R.id.love_rank_list;
      RecyclerView loveRankList = ViewBindings.findChildViewById(rootView, id);
      if (loveRankList == null) {
        break missingId;
      }

      // Example: if rank_second is missing, id equals R.id.rank_second at the break. rank_third
      // and the lookups after it never run, and the message names rank_second.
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

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.top_three_image;
      ImageView topThreeImage = ViewBindings.findChildViewById(rootView, id);
      if (topThreeImage == null) {
        break missingId;
      }

      // The root cast requires an androidx ConstraintLayout root; another root type throws
      // ClassCastException.
      return new FragmentLoveRankBinding((ConstraintLayout) rootView, binding_emptyView, loveIcon,
          loveRankContent, loveRankList, rankFirst, rankSecond, rankThird, refreshLayout,
          topThreeImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
