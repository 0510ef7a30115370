/*
 * Gives typed access to the item_profile_love layout, whose ConstraintLayout root contains an
 * avatar and a nickname TextView. The avatar is typed as the Carbon library ImageView, not the
 * platform one. inflate creates the layout and calls bind, and bind resolves the two children by
 * ID, returning a new instance or throwing with the name of the first ID that is absent.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;

import com.welvidor.natives.ivp.R;

public final class ItemProfileLoveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Because the field is the carbon.widget ImageView, the view with ID item_love_avatar must be
   * that class or a subclass; a plain platform ImageView there fails the implicit cast in bind.
   */
  @NonNull
  public final carbon.widget.ImageView avatar;

  @NonNull
  public final TextView nick;

  public ItemProfileLoveBinding(@NonNull ConstraintLayout root,
      @NonNull carbon.widget.ImageView itemLoveAvatar, @NonNull TextView itemLoveNick) {
    this.root = root;
    this.avatar = itemLoveAvatar;
    this.nick = itemLoveNick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemProfileLoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileLoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below through addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_profile_love, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileLoveBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    // Lookups run avatar first, then nickname; the first null ends the block with id naming that
    // child.
    missingId: {
      id = R.id.item_love_avatar;
      carbon.widget.ImageView itemLoveAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemLoveAvatar == null) {
        break missingId;
      }

      id = R.id.item_love_nick;
      TextView itemLoveNick = ViewBindings.findChildViewById(rootView, id);
      if (itemLoveNick == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose top-level view has another type
      // throws ClassCastException at this point.
      return new ItemProfileLoveBinding((ConstraintLayout) rootView, itemLoveAvatar, itemLoveNick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
