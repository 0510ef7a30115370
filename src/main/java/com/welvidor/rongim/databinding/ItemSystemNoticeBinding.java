/*
 * Binds the item_system_notice layout to its ConstraintLayout root and seven typed children.
 * inflate creates the item without attaching it, optionally adds it to the given parent, and
 * passes the root to bind. bind looks up the children by id in field order and builds the binding
 * from them. A missing child ends the lookup with a NullPointerException naming its resource, and
 * the root must be a ConstraintLayout for the final cast to succeed.
 */
package com.welvidor.rongim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.rongim.R;

public final class ItemSystemNoticeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView systemAvatar;

  @NonNull
  public final TextView systemDesc;

  /**
   * Typed as a plain View, so any widget class at system_divider passes the lookup, but only View
   * methods are reachable through this field.
   */
  @NonNull
  public final View systemDivider;

  /**
   * A carbon ImageView, unlike systemAvatar, which is the platform ImageView imported above.
   */
  @NonNull
  public final carbon.widget.ImageView systemImage;

  @NonNull
  public final TextView systemLink;

  @NonNull
  public final TextView systemNav;

  /**
   * Assigns the arguments without checks; the ImageView parameters are two different classes, so
   * they cannot be swapped by mistake, but the four TextViews can.
   */
  public ItemSystemNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView systemAvatar, @NonNull TextView systemDesc,
      @NonNull View systemDivider, @NonNull carbon.widget.ImageView systemImage,
      @NonNull TextView systemLink, @NonNull TextView systemNav) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.systemAvatar = systemAvatar;
    this.systemDesc = systemDesc;
    this.systemDivider = systemDivider;
    this.systemImage = systemImage;
    this.systemLink = systemLink;
    this.systemNav = systemNav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not applied until the caller places the
    // view in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView below, not through the inflater, keeps the returned view the item
    // root. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_system_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemNoticeBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the id of the first missing one is reported below.
    int id;
    // Example: if only system_link is absent, the first five views are found, system_nav is never
    // searched, and the message names system_link.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.system_avatar;
      ImageView systemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (systemAvatar == null) {
        break missingId;
      }

      id = R.id.system_desc;
      TextView systemDesc = ViewBindings.findChildViewById(rootView, id);
      if (systemDesc == null) {
        break missingId;
      }

      id = R.id.system_divider;
      View systemDivider = ViewBindings.findChildViewById(rootView, id);
      if (systemDivider == null) {
        break missingId;
      }

      id = R.id.system_image;
      carbon.widget.ImageView systemImage = ViewBindings.findChildViewById(rootView, id);
      if (systemImage == null) {
        break missingId;
      }

      id = R.id.system_link;
      TextView systemLink = ViewBindings.findChildViewById(rootView, id);
      if (systemLink == null) {
        break missingId;
      }

      id = R.id.system_nav;
      TextView systemNav = ViewBindings.findChildViewById(rootView, id);
      if (systemNav == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all seven children have been found.
      return new ItemSystemNoticeBinding((ConstraintLayout) rootView, cardView, systemAvatar,
          systemDesc, systemDivider, systemImage, systemLink, systemNav);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
