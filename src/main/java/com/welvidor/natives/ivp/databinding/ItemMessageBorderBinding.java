/*
 * Gives typed access to the views of the item_message_border layout. Two children use
 * carbon.widget types and the rest use android.widget types. The imports bring in the carbon
 * ImageView and TextView, so unqualified names in this file mean carbon and the android ones are
 * written out in full. bind resolves the seven children by ID, stopping at the first absent one,
 * and the inflate methods wrap it.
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

import carbon.widget.ImageView;
import carbon.widget.TextView;

import com.welvidor.natives.ivp.R;

public final class ItemMessageBorderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * acquisition and border are carbon types; the layout must declare those classes or subclasses
   * of them for the casts in bind to pass.
   */
  @NonNull
  public final TextView acquisition;

  @NonNull
  public final ImageView border;

  /**
   * Fully qualified because ImageView and TextView refer to the carbon classes in this file.
   */
  @NonNull
  public final android.widget.ImageView borderIcon;

  @NonNull
  public final android.widget.TextView borderName;

  @NonNull
  public final android.widget.TextView equipped;

  @NonNull
  public final android.widget.TextView ownedTag;

  /**
   * A carbon ConstraintLayout found among the root's descendants, separate from the androidx root.
   */
  @NonNull
  public final carbon.widget.ConstraintLayout topContent;

  public ItemMessageBorderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView acquisition, @NonNull ImageView border,
      @NonNull android.widget.ImageView borderIcon, @NonNull android.widget.TextView borderName,
      @NonNull android.widget.TextView equipped, @NonNull android.widget.TextView ownedTag,
      @NonNull carbon.widget.ConstraintLayout topContent) {
    this.rootView = rootView;
    this.acquisition = acquisition;
    this.border = border;
    this.borderIcon = borderIcon;
    this.borderName = borderName;
    this.equipped = equipped;
    this.ownedTag = ownedTag;
    this.topContent = topContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the view is added exactly once below; a null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_message_border, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBorderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.acquisition;
      // Children are resolved in declaration order, so if both acquisition and top_content are
      // absent the error names acquisition.
      TextView acquisition = ViewBindings.findChildViewById(rootView, id);
      if (acquisition == null) {
        break missingId;
      }

      id = R.id.border;
      ImageView border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.border_icon;
      android.widget.ImageView borderIcon = ViewBindings.findChildViewById(rootView, id);
      if (borderIcon == null) {
        break missingId;
      }

      id = R.id.border_name;
      android.widget.TextView borderName = ViewBindings.findChildViewById(rootView, id);
      if (borderName == null) {
        break missingId;
      }

      id = R.id.equipped;
      android.widget.TextView equipped = ViewBindings.findChildViewById(rootView, id);
      if (equipped == null) {
        break missingId;
      }

      id = R.id.owned_tag;
      android.widget.TextView ownedTag = ViewBindings.findChildViewById(rootView, id);
      if (ownedTag == null) {
        break missingId;
      }

      id = R.id.top_content;
      carbon.widget.ConstraintLayout topContent = ViewBindings.findChildViewById(rootView, id);
      if (topContent == null) {
        break missingId;
      }

      // rootView is cast only after all seven lookups succeed, so a root of another class shows up
      // as ClassCastException rather than the missing-view error.
      return new ItemMessageBorderBinding((ConstraintLayout) rootView, acquisition, border,
          borderIcon, borderName, equipped, ownedTag, topContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
