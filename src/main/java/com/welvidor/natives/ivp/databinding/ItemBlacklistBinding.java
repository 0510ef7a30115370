/*
 * Binds the item_blacklist layout: a ConstraintLayout root with a WelnoVoView avatar, a divider
 * view, a nickname TextView and a MaterialButton toggle. The inflate overloads create the tree and
 * pass it to bind, which resolves the four children in field order and throws with the resource
 * name of the first one missing. Fields are final, so a binding instance refers to one tree for
 * its lifetime.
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

import com.google.android.material.button.MaterialButton;
import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.specialeffect.WelnoVoView;

@SuppressWarnings("all")
public final class ItemBlacklistBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as WelnoVoView, so the layout element with ID avatar must be that class or a
   * subclass.
   */
  @NonNull
  public final WelnoVoView avatar;

  /**
   * Held as a plain View, so any view class with the divider ID satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView nickname;

  /**
   * Must be a MaterialButton or a subclass, since the lookup result is assigned to that type.
   */
  @NonNull
  public final MaterialButton toggleBlock;

  public ItemBlacklistBinding(@NonNull ConstraintLayout rootView,
      @NonNull WelnoVoView avatar, @NonNull View divider, @NonNull TextView nickname,
      @NonNull MaterialButton toggleBlock) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.divider = divider;
    this.nickname = nickname;
    this.toggleBlock = toggleBlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlacklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlacklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only informs layout params here. Attachment happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_blacklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlacklistBinding bind(@NonNull View rootView) {
    // Set before each lookup so the failure path can report which ID was missing.
    int id;
    missingId: {
      id = R.id.avatar;
      WelnoVoView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.toggle_block;
      MaterialButton toggleBlock = ViewBindings.findChildViewById(rootView, id);
      if (toggleBlock == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new ItemBlacklistBinding((ConstraintLayout) rootView, avatar, divider, nickname,
          toggleBlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
