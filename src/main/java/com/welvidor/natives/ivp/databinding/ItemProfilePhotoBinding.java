/*
 * Holds typed references for the item_profile_photo layout: a ConstraintLayout root with an
 * add-photo ImageView, a photo view and a selection border. The add-photo view is a platform
 * ImageView, while photo and the border are Carbon ImageViews. inflate creates the layout and
 * passes the root to bind, which looks up add_photo, photo and selected_border in that order and
 * either builds the binding or throws naming the first missing ID.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

public final class ItemProfilePhotoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * The imported ImageView here is the platform android.widget type, while the next two fields
   * spell out carbon.widget.ImageView, so the layout has to declare matching classes for each ID.
   */
  @NonNull
  public final ImageView addPhoto;

  @NonNull
  public final carbon.widget.ImageView photo;

  @NonNull
  public final carbon.widget.ImageView selectedBorder;

  public ItemProfilePhotoBinding(@NonNull ConstraintLayout root, @NonNull ImageView addPhoto,
      @NonNull carbon.widget.ImageView photo, @NonNull carbon.widget.ImageView selectedBorder) {
    this.root = root;
    this.addPhoto = addPhoto;
    this.photo = photo;
    this.selectedBorder = selectedBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemProfilePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfilePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching; attachToParent alone decides whether
    // addView runs.
    View root = inflater.inflate(R.layout.item_profile_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfilePhotoBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    // Each lookup records its ID before searching, so the exception after this block always names
    // the view that was not found, such as selected_border when only the first two resolve.
    missingId: {
      id = R.id.add_photo;
      ImageView addPhoto = ViewBindings.findChildViewById(rootView, id);
      if (addPhoto == null) {
        break missingId;
      }

      id = R.id.photo;
      carbon.widget.ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.selected_border;
      carbon.widget.ImageView selectedBorder = ViewBindings.findChildViewById(rootView, id);
      if (selectedBorder == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; a different root type throws
      // ClassCastException even though all children were found.
      return new ItemProfilePhotoBinding((ConstraintLayout) rootView, addPhoto, photo,
          selectedBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
