/*
 * Wraps the fragment_image_viewer layout, a ConstraintLayout root that holds one ZoomImageView.
 * inflate creates the tree and hands it to bind. bind resolves image_preview by id and returns the
 * binding, or throws a NullPointerException naming that id when the view is absent.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.profile.media.ZoomImageView;

public final class FragmentImageViewerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as ZoomImageView, so the generic lookup in bind returns this type directly with no cast.
   */
  @NonNull
  public final ZoomImageView imagePreview;

  public FragmentImageViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZoomImageView imagePreview) {
    this.rootView = rootView;
    this.imagePreview = imagePreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies the layout params; the view is attached afterwards
    // only if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageViewerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_preview;
      ZoomImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      return new FragmentImageViewerBinding((ConstraintLayout) rootView, imagePreview);
    }
    // Reached only when image_preview was not found under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
