/*
 * Holds typed references to the views of the item_common layout, so callers can reach its
 * checkbox, two images and four text views without repeated lookups. Either inflate overload
 * builds the layout and passes its root to bind. bind can also be called on a view that was
 * inflated elsewhere; it looks up each required child by id and then builds the binding. Every
 * reference is final and set once, and rlCommonItem is the same object as rootView.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.LinearLayout;

import com.welvidor.natives.ivp.R;

public final class ItemCommonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox cbCommonItem;

  @NonNull
  public final ImageView ivCommonItemArrow;

  @NonNull
  public final ImageView ivCommonItemIcon;

  /**
   * This is not a child view: bind fills it by casting the root itself, so it and rootView always
   * refer to one LinearLayout.
   */
  @NonNull
  public final LinearLayout rlCommonItem;

  @NonNull
  public final TextView tvCommonItemDesc;

  @NonNull
  public final TextView tvCommonItemIntroduction;

  @NonNull
  public final TextView tvCommonItemName;

  @NonNull
  public final TextView tvCommonItemStatus;

  public ItemCommonBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbCommonItem,
      @NonNull ImageView ivCommonItemArrow, @NonNull ImageView ivCommonItemIcon,
      @NonNull LinearLayout rlCommonItem, @NonNull TextView tvCommonItemDesc,
      @NonNull TextView tvCommonItemIntroduction, @NonNull TextView tvCommonItemName,
      @NonNull TextView tvCommonItemStatus) {
    this.rootView = rootView;
    this.cbCommonItem = cbCommonItem;
    this.ivCommonItemArrow = ivCommonItemArrow;
    this.ivCommonItemIcon = ivCommonItemIcon;
    this.rlCommonItem = rlCommonItem;
    this.tvCommonItemDesc = tvCommonItemDesc;
    this.tvCommonItemIntroduction = tvCommonItemIntroduction;
    this.tvCommonItemName = tvCommonItemName;
    this.tvCommonItemStatus = tvCommonItemStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so here parent only supplies layout params.
    // Attaching happens below by hand, and if attachToParent is true, a null parent makes addView
    // throw a NullPointerException.
    View root = inflater.inflate(R.layout.item_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out of this labeled block leaves id
    // set to the first required view not found, in the order checked below. For example, if both
    // the arrow and the name view are absent, the arrow's id is reported.
    missingId: {
      id = R.id.cb_common_item;
      CheckBox cbCommonItem = ViewBindings.findChildViewById(rootView, id);
      if (cbCommonItem == null) {
        break missingId;
      }

      id = R.id.iv_common_item_arrow;
      ImageView ivCommonItemArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCommonItemArrow == null) {
        break missingId;
      }

      id = R.id.iv_common_item_icon;
      ImageView ivCommonItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCommonItemIcon == null) {
        break missingId;
      }

      LinearLayout rlCommonItem = (LinearLayout) rootView;

      id = R.id.tv_common_item_desc;
      TextView tvCommonItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonItemDesc == null) {
        break missingId;
      }

      id = R.id.tv_common_item_introduction;
      TextView tvCommonItemIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonItemIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_common_item_name;
      TextView tvCommonItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonItemName == null) {
        break missingId;
      }

      id = R.id.tv_common_item_status;
      TextView tvCommonItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonItemStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a carbon LinearLayout.
      return new ItemCommonBinding((LinearLayout) rootView, cbCommonItem, ivCommonItemArrow,
          ivCommonItemIcon, rlCommonItem, tvCommonItemDesc, tvCommonItemIntroduction,
          tvCommonItemName, tvCommonItemStatus);
    }
    // Turns the integer id into its resource name for the message, and the failure surfaces as a
    // NullPointerException instead of a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
