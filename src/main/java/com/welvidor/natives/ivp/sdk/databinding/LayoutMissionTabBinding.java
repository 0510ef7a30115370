/*
 * Binds an inflated layout_mission_tab tree to its ConstraintLayout root, one ImageView and one
 * RecyclerView. Both inflate overloads delegate to bind, which looks the two views up by id and
 * throws, naming the id, if either is missing.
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

import com.welvidor.natives.ivp.sdk.R;

public final class LayoutMissionTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView missionTabGuard;

  @NonNull
  public final RecyclerView missionTabRecycler;

  public LayoutMissionTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView missionTabGuard, @NonNull RecyclerView missionTabRecycler) {
    this.rootView = rootView;
    this.missionTabGuard = missionTabGuard;
    this.missionTabRecycler = missionTabRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMissionTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMissionTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is left to the addView call below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_mission_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMissionTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the exception,
    // with id set to the view that could not be found.
    missingId: {
      id = R.id.iv_mission_tab_guard;
      ImageView missionTabGuard = ViewBindings.findChildViewById(rootView, id);
      if (missionTabGuard == null) {
        break missingId;
      }

      id = R.id.recycler_mission_tab;
      RecyclerView missionTabRecycler = ViewBindings.findChildViewById(rootView, id);
      if (missionTabRecycler == null) {
        break missingId;
      }

      // The root is cast without a type check, so a root that is not a ConstraintLayout throws a
      // ClassCastException even after both children were found.
      return new LayoutMissionTabBinding((ConstraintLayout) rootView, missionTabGuard,
          missionTabRecycler);
    }
    // For example, if recycler_mission_tab is absent, both lookups have run, id holds that
    // constant, and the message ends in id/recycler_mission_tab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
