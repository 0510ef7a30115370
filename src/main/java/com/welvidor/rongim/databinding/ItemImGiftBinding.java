/*
 * Gives typed access to the views of the gift item. Both inflate overloads build the tree from
 * R.layout.item_im_gift and pass its root to bind. bind finds four child views by id in order and
 * constructs the binding only if all four are found. Otherwise it throws a NullPointerException
 * that names the first resource not found.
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

public final class ItemImGiftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemImGiftIcon;

  /**
   * A carbon ImageView, whereas the icon is an android ImageView, so the lookup for this id casts
   * to carbon's class.
   */
  @NonNull
  public final carbon.widget.ImageView ivItemImGiftSelected;

  @NonNull
  public final TextView tvItemImGiftCost;

  @NonNull
  public final TextView tvItemImGiftName;

  /**
   * Stores the views without checking them; bind is the path that ensures each is present.
   */
  public ItemImGiftBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivItemImGiftIcon,
      @NonNull carbon.widget.ImageView ivItemImGiftSelected, @NonNull TextView tvItemImGiftCost,
      @NonNull TextView tvItemImGiftName) {
    this.rootView = rootView;
    this.ivItemImGiftIcon = ivItemImGiftIcon;
    this.ivItemImGiftSelected = ivItemImGiftSelected;
    this.tvItemImGiftCost = tvItemImGiftCost;
    this.tvItemImGiftName = tvItemImGiftName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; when attachToParent is true, the view is added
    // below, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.item_im_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImGiftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so the first failure exits with that id. For example, if only
    // tv_item_im_gift_cost is absent, the icon and selected views are found first, and the error
    // names tv_item_im_gift_cost.
    missingId: {
      id = R.id.iv_item_im_gift_icon;
      ImageView ivItemImGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImGiftIcon == null) {
        break missingId;
      }

      id = R.id.iv_item_im_gift_selected;
      carbon.widget.ImageView ivItemImGiftSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImGiftSelected == null) {
        break missingId;
      }

      id = R.id.tv_item_im_gift_cost;
      TextView tvItemImGiftCost = ViewBindings.findChildViewById(rootView, id);
      if (tvItemImGiftCost == null) {
        break missingId;
      }

      id = R.id.tv_item_im_gift_name;
      TextView tvItemImGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemImGiftName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout after the lookups; a root of another type throws
      // ClassCastException.
      return new ItemImGiftBinding((ConstraintLayout) rootView, ivItemImGiftIcon,
          ivItemImGiftSelected, tvItemImGiftCost, tvItemImGiftName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
