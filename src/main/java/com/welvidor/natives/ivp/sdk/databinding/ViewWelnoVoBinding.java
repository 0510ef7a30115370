/*
 * Binds R.layout.view_animated_avatar to a ConstraintLayout root and an ImageView, avatarImage.
 * Only avatar_image is looked up by id; avatarViewRoot is the root view itself. bind therefore
 * fails only when that image is missing or the root is not a ConstraintLayout.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class ViewWelnoVoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView avatarImage;

  /**
   * Always the same object as root, since bind passes rootView for both.
   */
  @NonNull
  public final ConstraintLayout avatarViewRoot;

  public ViewWelnoVoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarImage, @NonNull ConstraintLayout avatarViewRoot) {
    this.root = rootView;
    this.avatarImage = avatarImage;
    this.avatarViewRoot = avatarViewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewWelnoVoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWelnoVoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_animated_avatar, parent, false);
    // A null parent with attachToParent true fails here at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWelnoVoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      // The root is used directly instead of being searched for, because findChildViewById looks
      // only below rootView and could not return it.
      ConstraintLayout avatarViewRoot = (ConstraintLayout) rootView;

      return new ViewWelnoVoBinding((ConstraintLayout) rootView, avatarImage,
          avatarViewRoot);
    }
    // Only avatar_image can reach this throw, since it is the single id looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
