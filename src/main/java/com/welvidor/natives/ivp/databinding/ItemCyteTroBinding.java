/*
 * Holds typed references to the views of the item_vip_detail layout: a ConstraintLayout root with
 * the desc TextView and the levelIcon ImageView inside it. Both inflate overloads build the view
 * tree and pass its root to bind, which looks up each child by id. bind either returns a filled
 * holder or throws a NullPointerException naming the first id it could not find, so a holder built
 * by bind never carries a null view.
 */
package com.welvidor.natives.ivp.databinding;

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

import com.welvidor.natives.ivp.R;

public final class ItemCyteTroBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView levelIcon;

  public ItemCyteTroBinding(@NonNull ConstraintLayout rootView, @NonNull TextView desc,
      @NonNull ImageView levelIcon) {
    this.rootView = rootView;
    this.desc = desc;
    this.levelIcon = levelIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCyteTroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCyteTroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false uses parent only for layout params and returns the inflated layout itself.
    // Attaching happens below only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_vip_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCyteTroBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that was missing.
    // For example, a missing level_icon reaches the throw with id equal to R.id.level_icon; desc
    // is checked first, so it is the one reported when both are missing.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.level_icon;
      ImageView levelIcon = ViewBindings.findChildViewById(rootView, id);
      if (levelIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root view is not a ConstraintLayout.
      return new ItemCyteTroBinding((ConstraintLayout) rootView, desc, levelIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
