/*
 * Binds an image-display screen: a download button, an image view and a toolbar inside a
 * ConstraintLayout root that is also exposed as rootImageDisplay. inflate always yields the
 * layout's own root, adds it to a parent only when asked, and passes it to bind. bind resolves the
 * three children in a fixed order and throws on the first one missing; otherwise it wraps them in
 * an object whose final fields are set once.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class ActivityImageDisplayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton downloadImageButton;

  @NonNull
  public final ImageView imageDisplay;

  /**
   * An appcompat Toolbar, so the view under this id must be that class or a subclass.
   */
  @NonNull
  public final Toolbar imageDisplayToolbar;

  @NonNull
  public final ConstraintLayout rootImageDisplay;

  public ActivityImageDisplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton downloadImageButton, @NonNull ImageView imageDisplay,
      @NonNull Toolbar imageDisplayToolbar, @NonNull ConstraintLayout rootImageDisplay) {
    this.rootView = rootView;
    this.downloadImageButton = downloadImageButton;
    this.imageDisplay = imageDisplay;
    this.imageDisplayToolbar = imageDisplayToolbar;
    this.rootImageDisplay = rootImageDisplay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false ensures the inflater returns this layout's root instead of the parent, which bind
    // needs for its root cast.
    View root = inflater.inflate(R.layout.activity_image_display, parent, false);
    // Calling with attachToParent true and a null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageDisplayBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one jumps to the error below.
    int id;
    // Order is download_image_button, image_display, image_display_toolbar; if both the image and
    // the toolbar are missing, only image_display is reported.
    missingId: {
      id = R.id.download_image_button;
      ImageButton downloadImageButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadImageButton == null) {
        break missingId;
      }

      id = R.id.image_display;
      ImageView imageDisplay = ViewBindings.findChildViewById(rootView, id);
      if (imageDisplay == null) {
        break missingId;
      }

      id = R.id.image_display_toolbar;
      Toolbar imageDisplayToolbar = ViewBindings.findChildViewById(rootView, id);
      if (imageDisplayToolbar == null) {
        break missingId;
      }

      // rootImageDisplay is the root cast again, so it and rootView are one object; a
      // non-ConstraintLayout root throws ClassCastException.
      ConstraintLayout rootImageDisplay = (ConstraintLayout) rootView;

      return new ActivityImageDisplayBinding((ConstraintLayout) rootView, downloadImageButton,
          imageDisplay, imageDisplayToolbar, rootImageDisplay);
    }
    // id still holds the lookup that returned null, and getResourceName turns it into the full
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
