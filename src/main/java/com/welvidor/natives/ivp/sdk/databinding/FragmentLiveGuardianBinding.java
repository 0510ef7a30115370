/*
 * Binds the fragment_live_guardian layout to typed fields. inflate turns the layout into a view
 * tree and passes it to bind. bind looks up the empty-state layout, the join image and the list by
 * id, then hands them to the constructor. A binding is built only when all three views are found;
 * otherwise bind throws a NullPointerException naming the first absent id. getRoot returns the
 * root that callers use as the fragment's view.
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

import com.welvidor.natives.ivp.common.widget.LiveRankEmptyLayout;
import com.welvidor.natives.ivp.sdk.R;

public final class FragmentLiveGuardianBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LiveRankEmptyLayout emptyLayout;

  @NonNull
  public final ImageView ivLiveGuardianJoin;

  @NonNull
  public final RecyclerView recyclerLiveGuardian;

  public FragmentLiveGuardianBinding(@NonNull ConstraintLayout rootView,
      @NonNull LiveRankEmptyLayout emptyLayout, @NonNull ImageView ivLiveGuardianJoin,
      @NonNull RecyclerView recyclerLiveGuardian) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.ivLiveGuardianJoin = ivLiveGuardianJoin;
    this.recyclerLiveGuardian = recyclerLiveGuardian;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveGuardianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveGuardianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching, so the inflater can build layout params for
    // it. Attaching is done separately below, and attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_live_guardian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveGuardianBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the error path with id
    // still set to that view's id. For example, a missing recycler_live_guardian leaves id at that
    // value after the first two lookups succeed.
    missingId: {
      id = R.id.empty_layout;
      LiveRankEmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.iv_live_guardian_join;
      ImageView ivLiveGuardianJoin = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveGuardianJoin == null) {
        break missingId;
      }

      id = R.id.recycler_live_guardian;
      RecyclerView recyclerLiveGuardian = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLiveGuardian == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentLiveGuardianBinding((ConstraintLayout) rootView, emptyLayout,
          ivLiveGuardianJoin, recyclerLiveGuardian);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
