/*
 * Wraps the fragment_crop_wrapper layout. It exposes the ConstraintLayout root and four children
 * as final fields: a done button, a fragment container, a toolbar and a loading frame. Callers
 * either let inflate create the view tree, which then hands it to bind, or pass an existing tree
 * straight to bind. bind looks up each child by id and builds the instance only when all four are
 * found; otherwise it throws, naming the missing id.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welvidor.natives.ivp.R;

public final class FragmentCropWrapperBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cropDone;

  @NonNull
  public final FragmentContainerView cropFragmentContainer;

  @NonNull
  public final Toolbar cropToolbar;

  @NonNull
  public final FrameLayout loadingLayout;

  public FragmentCropWrapperBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cropDone, @NonNull FragmentContainerView cropFragmentContainer,
      @NonNull Toolbar cropToolbar, @NonNull FrameLayout loadingLayout) {
    this.rootView = rootView;
    this.cropDone = cropDone;
    this.cropFragmentContainer = cropFragmentContainer;
    this.cropToolbar = cropToolbar;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCropWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCropWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // without adding the view. The view is added below only on request, so bind always receives
    // the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_crop_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCropWrapperBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just tried.
    // The exception below therefore names the first missing view in this order: crop_done,
    // crop_fragment_container, crop_toolbar, loading_layout.
    missingId: {
      id = R.id.crop_done;
      MaterialButton cropDone = ViewBindings.findChildViewById(rootView, id);
      if (cropDone == null) {
        break missingId;
      }

      id = R.id.crop_fragment_container;
      FragmentContainerView cropFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cropFragmentContainer == null) {
        break missingId;
      }

      id = R.id.crop_toolbar;
      Toolbar cropToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cropToolbar == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a ConstraintLayout
      // fails here with a ClassCastException.
      return new FragmentCropWrapperBinding((ConstraintLayout) rootView, cropDone,
          cropFragmentContainer, cropToolbar, loadingLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
