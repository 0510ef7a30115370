/*
 * Binds a layout whose root is itself the loading ImageView, so there are no child lookups and no
 * missing-id error. inflate produces the root, optionally attaches it, and bind wraps it.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvidor.natives.ivp.sdk.R;

public final class ViewLoadingBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView ivLoading;

  public ViewLoadingBinding(@NonNull ImageView rootView, @NonNull ImageView ivLoading) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingBinding bind(@NonNull View rootView) {
    // Needed because, with no lookups, nothing else would stop a null root; the exception message
    // is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be an ImageView, otherwise this cast throws ClassCastException.
    ImageView rootView_ = (ImageView) rootView;
    // ivLoading and rootView end up as the same object.
    ImageView ivLoading = rootView_;

    return new ViewLoadingBinding((ImageView) rootView, ivLoading);
  }
}
