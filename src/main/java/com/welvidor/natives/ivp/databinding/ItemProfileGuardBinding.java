/*
 * Holds typed references to the views of the item_profile_guard layout: a ConstraintLayout root,
 * two ImageView children found as item_guard_avatar and item_guard_bg, and a TextView found as
 * item_guard_nick. Both inflate overloads create the layout and hand its root to bind, which is
 * also the entry point for a view that is already inflated. bind looks up each child by ID and
 * builds the instance, or throws naming the first ID it could not find. After construction the
 * object holds no logic; callers read the public final fields or getRoot.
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

public final class ItemProfileGuardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final TextView nick;

  public ItemProfileGuardBinding(@NonNull ConstraintLayout root, @NonNull ImageView itemGuardAvatar,
      @NonNull ImageView itemGuardBg, @NonNull TextView itemGuardNick) {
    this.root = root;
    this.avatar = itemGuardAvatar;
    this.bg = itemGuardBg;
    this.nick = itemGuardNick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemProfileGuardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileGuardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params, but attachToRoot
    // stays false; attaching is left to addView below, so it happens only when attachToParent is
    // set.
    View root = inflater.inflate(R.layout.item_profile_guard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileGuardBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    // id is set before each lookup, so breaking out of this block leaves it on the first child
    // that was not found; for example, if the avatar resolves but the background does not, the
    // message names item_guard_bg.
    missingId: {
      id = R.id.item_guard_avatar;
      ImageView itemGuardAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemGuardAvatar == null) {
        break missingId;
      }

      id = R.id.item_guard_bg;
      ImageView itemGuardBg = ViewBindings.findChildViewById(rootView, id);
      if (itemGuardBg == null) {
        break missingId;
      }

      id = R.id.item_guard_nick;
      TextView itemGuardNick = ViewBindings.findChildViewById(rootView, id);
      if (itemGuardNick == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even after all three children were found.
      return new ItemProfileGuardBinding((ConstraintLayout) rootView, itemGuardAvatar, itemGuardBg,
          itemGuardNick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
