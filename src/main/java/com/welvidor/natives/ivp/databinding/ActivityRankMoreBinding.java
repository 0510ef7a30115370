/*
 * Binds the activity_rank_more layout: a ConstraintLayout root, a RecyclerView list and a Toolbar.
 * The inflate overloads build the view tree and pass it to bind. bind resolves rank_more_list and
 * then toolbar, returning a holder only when both exist and throwing NullPointerException with the
 * first missing view's resource name otherwise.
 */
package com.welvidor.natives.ivp.databinding;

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

import com.welvidor.natives.ivp.R;

public final class ActivityRankMoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rankMoreList;

  @NonNull
  public final Toolbar toolbar;

  public ActivityRankMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rankMoreList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.rankMoreList = rankMoreList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attaching is done by addView
    // below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_rank_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankMoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rank_more_list;
      RecyclerView rankMoreList = ViewBindings.findChildViewById(rootView, id);
      if (rankMoreList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityRankMoreBinding((ConstraintLayout) rootView, rankMoreList, toolbar);
    }
    // id stays at the failed lookup. For example, when rank_more_list is absent, toolbar is never
    // checked and the message names rank_more_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
