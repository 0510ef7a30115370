/*
 * Gives typed access to the activity_rank_achieve layout: a ConstraintLayout root, a
 * FragmentContainerView that hosts fragment content, and a Toolbar. Both inflate overloads funnel
 * into bind. bind looks up container and then toolbar, and either returns a holder with all three
 * set or throws NullPointerException naming the first id it could not find.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

public final class ActivityRankAchieveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final Toolbar toolbar;

  public ActivityRankAchieveBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView container, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankAchieveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankAchieveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only shapes the layout params. The view is attached by addView below when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_rank_achieve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankAchieveBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityRankAchieveBinding((ConstraintLayout) rootView, container, toolbar);
    }
    // id is left at whichever lookup failed, for example R.id.toolbar when container was found but
    // toolbar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
