/*
 * Binds the layout_civilized layout, a ConstraintLayout root with two children, to typed fields.
 * inflate builds the view without attaching it and optionally adds it to the parent. It then calls
 * bind, which looks up civilized_close_icon and then civilized_content and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.welvidor.rongim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.rongim.R;

public final class LayoutCivilizedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView civilizedCloseIcon;

  @NonNull
  public final TextView civilizedContent;

  public LayoutCivilizedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView civilizedCloseIcon, @NonNull TextView civilizedContent) {
    this.rootView = rootView;
    this.civilizedCloseIcon = civilizedCloseIcon;
    this.civilizedContent = civilizedContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCivilizedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout parameters are dropped until the caller
    // attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCivilizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching manually keeps the returned root the inflated view rather than the parent. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_civilized, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCivilizedBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the id of the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.civilized_close_icon;
      ImageView civilizedCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (civilizedCloseIcon == null) {
        break missingId;
      }

      id = R.id.civilized_content;
      TextView civilizedContent = ViewBindings.findChildViewById(rootView, id);
      if (civilizedContent == null) {
        break missingId;
      }

      // If civilized_close_icon is absent, civilized_content is never searched and the error names
      // the icon's id.
      return new LayoutCivilizedBinding((ConstraintLayout) rootView, civilizedCloseIcon,
          civilizedContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
