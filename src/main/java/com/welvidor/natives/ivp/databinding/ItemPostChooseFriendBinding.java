/*
 * Binds the item_post_choose_friend layout. inflate creates the layout and passes its root to
 * bind, which looks up five required children by id and stores them with the root in final fields.
 * A missing child stops bind with a NullPointerException naming that id. A root that is not an
 * androidx ConstraintLayout fails the final cast with ClassCastException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

public final class ItemPostChooseFriendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  /**
   * The CheckBox is only referenced here; this class sets no listener and no checked state.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView vipIcon;

  public ItemPostChooseFriendBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull CheckBox checkBox, @NonNull View dividerLine, @NonNull TextView nickname,
      @NonNull ImageView vipIcon) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.checkBox = checkBox;
    this.dividerLine = dividerLine;
    this.nickname = nickname;
    this.vipIcon = vipIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostChooseFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostChooseFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the layout root itself. Attaching is
    // done by addView below, and a null parent with attachToParent true throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.item_post_choose_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostChooseFriendBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The order is avatar, checkBox, divider_line, nickname, vip_icon. If checkBox and nickname
      // were both absent, only checkBox would appear in the error message.
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.divider_line;
      // Typed as View, so the divider_line element may be any widget class.
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.vip_icon;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      return new ItemPostChooseFriendBinding((ConstraintLayout) rootView, avatar, checkBox,
          dividerLine, nickname, vipIcon);
    }
    // id holds the first failed lookup, for example R.id.vip_icon if only that view is missing,
    // and getResourceName renders it as a package:id/vip_icon style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
