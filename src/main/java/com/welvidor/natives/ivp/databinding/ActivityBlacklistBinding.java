/*
 * Wraps the blacklist screen layout, a ConstraintLayout holding a carbon RecyclerView and a
 * toolbar. bind resolves both children by id, constructs the binding only when both are found, and
 * otherwise throws with the resource name of the missing id.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.RecyclerView;

import com.welvidor.natives.ivp.R;

public final class ActivityBlacklistBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the carbon widget RecyclerView, not the androidx one, as the import shows; code using
   * this field gets that type.
   */
  @NonNull
  public final RecyclerView blacklistView;

  @NonNull
  public final Toolbar toolbar;

  public ActivityBlacklistBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView blacklist, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.blacklistView = blacklist;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlacklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlacklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_blacklist, parent, false);
    // Attaching needs a non-null parent; with attachToParent false the parent only supplies layout
    // params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlacklistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.blacklist;
      RecyclerView blacklist = ViewBindings.findChildViewById(rootView, id);
      if (blacklist == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a ConstraintLayout or the cast
      // throws.
      return new ActivityBlacklistBinding((ConstraintLayout) rootView, blacklist, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
