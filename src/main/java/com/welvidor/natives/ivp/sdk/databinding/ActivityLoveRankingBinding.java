/*
 * Exposes the views of R.layout.activity_love_ranking as typed fields: a list, its pull-to-refresh
 * container, a toolbar, and an included block held as its own nested binding rather than as a
 * view. The inflate overloads build the tree and call bind, which checks each child in turn and
 * throws a NullPointerException naming the first missing id. Only when all four are found does the
 * constructor store them.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityLoveRankingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView loveRankRecycler;

  @NonNull
  public final SmartRefreshLayout loveRankRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Not a view but the binding object built from the view with id mine_layout; reach the views
   * inside that block through it.
   */
  @NonNull
  public final LayoutLoveMineInfoBinding mineLayout;

  public ActivityLoveRankingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerLoveRank,
      @NonNull SmartRefreshLayout refreshLayoutLoveRank, @NonNull Toolbar toolbar,
      @NonNull LayoutLoveMineInfoBinding mineLayout) {
    this.rootView = rootView;
    this.loveRankRecycler = recyclerLoveRank;
    this.loveRankRefreshLayout = refreshLayoutLoveRank;
    this.toolbar = toolbar;
    this.mineLayout = mineLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoveRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoveRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so bind always gets the layout root; the root is added to parent
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_love_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoveRankingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.recycler_love_rank;
      RecyclerView recyclerLoveRank = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLoveRank == null) {
        break missingId;
      }

      id = R.id.refreshLayout_love_rank;
      SmartRefreshLayout refreshLayoutLoveRank = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutLoveRank == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.mine_layout;
      // Looked up as a plain View because it is not stored directly but handed to
      // LayoutLoveMineInfoBinding.bind to build the nested binding.
      View mineLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineLayout == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never gets null; any exception it
      // raises propagates out of this method and never reaches the throw below.
      LayoutLoveMineInfoBinding binding_mineLayout = LayoutLoveMineInfoBinding.bind(mineLayout);

      // The root cast requires a ConstraintLayout root and runs only after every lookup, including
      // the nested bind, has succeeded.
      return new ActivityLoveRankingBinding((ConstraintLayout) rootView, recyclerLoveRank,
          refreshLayoutLoveRank, toolbar, binding_mineLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
