/*
 * Holds the views of the car list screen: a FragmentContainerView, a guide button and a toolbar
 * inside a ConstraintLayout root. inflate creates the tree and bind fills the fields, failing fast
 * with a NullPointerException naming the first id it cannot find.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

public final class ActivityCarListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final Button guideButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The arguments found under the ids container, guide and toolbar are stored as
   * fragmentContainer, guideButton and toolbar.
   */
  public ActivityCarListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView container, @NonNull Button guide, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.fragmentContainer = container;
    this.guideButton = guide;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards keeps the result the inflated root in both
    // cases.
    View root = inflater.inflate(R.layout.activity_car_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order container, guide, toolbar; e.g. if both guide and toolbar are
    // missing, the exception names guide because the break happens there.
    missingId: {
      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.guide;
      Button guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityCarListBinding((ConstraintLayout) rootView, container, guide, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
