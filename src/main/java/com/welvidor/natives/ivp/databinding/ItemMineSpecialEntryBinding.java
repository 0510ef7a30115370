/*
 * Gives typed access to the two children of the item_mine_special_entry layout, an ImageView and a
 * TextView under an androidx ConstraintLayout root, built through inflate and then bind.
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

public final class ItemMineSpecialEntryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView entryIcon;

  @NonNull
  public final TextView entryName;

  /**
   * Stores the views unchecked; bind ensures both are present.
   */
  public ItemMineSpecialEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView entryIcon, @NonNull TextView entryName) {
    this.rootView = rootView;
    this.entryIcon = entryIcon;
    this.entryName = entryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineSpecialEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineSpecialEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params during inflation; attaching is the separate
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mine_special_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineSpecialEntryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.entry_icon;
      // entry_icon is checked before entry_name, so when both are absent the exception names
      // entry_icon.
      ImageView entryIcon = ViewBindings.findChildViewById(rootView, id);
      if (entryIcon == null) {
        break missingId;
      }

      id = R.id.entry_name;
      TextView entryName = ViewBindings.findChildViewById(rootView, id);
      if (entryName == null) {
        break missingId;
      }

      // The root is cast last, so a layout whose root is not an androidx ConstraintLayout fails
      // with ClassCastException after both children are found.
      return new ItemMineSpecialEntryBinding((ConstraintLayout) rootView, entryIcon, entryName);
    }
    // The name comes from the root's resources, in the form package:id/entry_name when the second
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
