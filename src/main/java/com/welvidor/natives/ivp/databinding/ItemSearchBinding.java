/*
 * Gives typed access to the views of the item_search layout: two ImageViews and two TextViews
 * under a ConstraintLayout root. inflate creates the tree and calls bind. bind checks the four
 * children by id in order and stops at the first missing one with a NullPointerException naming
 * it. The root is stored twice, as root and as rootItemSearch, and both fields hold the same
 * object.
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

public final class ItemSearchBinding implements ViewBinding {
  /**
   * The same view instance as rootItemSearch; getRoot returns this field.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivItemSearchAvatar;

  @NonNull
  public final ImageView ivItemSearchPhone;

  /**
   * Not looked up by id: bind sets it by casting the root view, so it always equals root.
   */
  @NonNull
  public final ConstraintLayout rootItemSearch;

  @NonNull
  public final TextView tvItemSearchNick;

  @NonNull
  public final TextView tvItemSearchStatus;

  public ItemSearchBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView ivItemSearchAvatar, @NonNull ImageView ivItemSearchPhone,
      @NonNull ConstraintLayout rootItemSearch, @NonNull TextView tvItemSearchNick,
      @NonNull TextView tvItemSearchStatus) {
    this.root = root;
    this.ivItemSearchAvatar = ivItemSearchAvatar;
    this.ivItemSearchPhone = ivItemSearchPhone;
    this.rootItemSearch = rootItemSearch;
    this.tvItemSearchNick = tvItemSearchNick;
    this.tvItemSearchStatus = tvItemSearchStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the result is the inflated root, not parent. The explicit addView
    // below is the only attach step and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // id is updated before every lookup, so a break from this block leaves the id of the view that
    // was not found. For example, a missing tv_item_search_status passes the first two checks and
    // is the id reported.
    missingId: {
      id = R.id.iv_item_search_avatar;
      ImageView ivItemSearchAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSearchAvatar == null) {
        break missingId;
      }

      id = R.id.iv_item_search_phone;
      ImageView ivItemSearchPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSearchPhone == null) {
        break missingId;
      }

      // The root doubles as the rootItemSearch view, so no lookup is needed. This cast throws
      // ClassCastException before the text views are searched if the root is not a
      // ConstraintLayout.
      ConstraintLayout rootItemSearch = (ConstraintLayout) rootView;

      id = R.id.tv_item_search_nick;
      TextView tvItemSearchNick = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSearchNick == null) {
        break missingId;
      }

      id = R.id.tv_item_search_status;
      TextView tvItemSearchStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSearchStatus == null) {
        break missingId;
      }

      // Root and rootItemSearch are both the cast rootView.
      return new ItemSearchBinding((ConstraintLayout) rootView, ivItemSearchAvatar, ivItemSearchPhone,
          rootItemSearch, tvItemSearchNick, tvItemSearchStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
