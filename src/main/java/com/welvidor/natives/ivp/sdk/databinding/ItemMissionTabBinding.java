/*
 * Binds the item_mission_tab layout: a ConstraintLayout root and four image views, all of them
 * required. inflate builds the tree and calls bind. bind checks the children in a fixed order and
 * returns a fully populated binding, or throws a NullPointerException naming the first id it
 * cannot find. The fields are final public references that callers use directly.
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

public final class ItemMissionTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound to the view with id connector; because the field is typed ImageView, that view must be
   * an ImageView or bind throws ClassCastException.
   */
  @NonNull
  public final ImageView connector;

  @NonNull
  public final ImageView itemMissionTabNumber;

  @NonNull
  public final ImageView ivItemMissionTabStar;

  @NonNull
  public final ImageView ivItemMissionTabStarSelected;

  public ItemMissionTabBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView connector,
      @NonNull ImageView itemMissionTabNumber, @NonNull ImageView ivItemMissionTabStar,
      @NonNull ImageView ivItemMissionTabStarSelected) {
    this.rootView = rootView;
    this.connector = connector;
    this.itemMissionTabNumber = itemMissionTabNumber;
    this.ivItemMissionTabStar = ivItemMissionTabStar;
    this.ivItemMissionTabStarSelected = ivItemMissionTabStarSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ItemMissionTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root's layout params unset until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMissionTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. When attachToParent is true, the
    // view is added explicitly, so the parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_mission_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMissionTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the view currently being looked up so that the failure path can report it after
      // a break.
      id = R.id.connector;
      ImageView connector = ViewBindings.findChildViewById(rootView, id);
      if (connector == null) {
        break missingId;
      }

      id = R.id.item_mission_tab_number;
      ImageView itemMissionTabNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemMissionTabNumber == null) {
        break missingId;
      }

      id = R.id.iv_item_mission_tab_star;
      ImageView ivItemMissionTabStar = ViewBindings.findChildViewById(rootView, id);
      if (ivItemMissionTabStar == null) {
        break missingId;
      }

      id = R.id.iv_item_mission_tab_star_selected;
      ImageView ivItemMissionTabStarSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivItemMissionTabStarSelected == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null. The cast requires the layout root to
      // be a ConstraintLayout.
      return new ItemMissionTabBinding((ConstraintLayout) rootView, connector, itemMissionTabNumber,
          ivItemMissionTabStar, ivItemMissionTabStarSelected);
    }
    // On failure, the numeric id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
