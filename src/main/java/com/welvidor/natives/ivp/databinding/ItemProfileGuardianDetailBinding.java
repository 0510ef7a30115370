/*
 * Binds the item_profile_guardian_detail layout to typed fields: a ConstraintLayout root holding
 * avatar, background and VIP icon ImageViews and a nickname TextView. inflate builds the view tree
 * and passes its root to bind; bind can also be called directly on an existing view. bind checks
 * the four children in a fixed order, avatar, background, nickname, then vip_icon, and either
 * returns a fully populated instance or throws a NullPointerException naming the first missing ID.
 * Every field is final and set once in the constructor.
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

public final class ItemProfileGuardianDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final TextView nick;

  @NonNull
  public final ImageView vipIcon;

  public ItemProfileGuardianDetailBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView itemGuardDetailAvatar, @NonNull ImageView itemGuardDetailBg,
      @NonNull TextView itemGuardDetailNick, @NonNull ImageView vipIcon) {
    this.root = root;
    this.avatar = itemGuardDetailAvatar;
    this.bg = itemGuardDetailBg;
    this.nick = itemGuardDetailNick;
    this.vipIcon = vipIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemProfileGuardianDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileGuardianDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root rather than the parent; the
    // parent only supplies layout params, and addView attaches it when asked.
    View root = inflater.inflate(R.layout.item_profile_guardian_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileGuardianDetailBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    // Leaving this labeled block early skips the constructor and falls through to the exception,
    // with id still holding the ID whose lookup returned null.
    missingId: {
      id = R.id.item_guard_detail_avatar;
      ImageView itemGuardDetailAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemGuardDetailAvatar == null) {
        break missingId;
      }

      id = R.id.item_guard_detail_bg;
      ImageView itemGuardDetailBg = ViewBindings.findChildViewById(rootView, id);
      if (itemGuardDetailBg == null) {
        break missingId;
      }

      id = R.id.item_guard_detail_nick;
      TextView itemGuardDetailNick = ViewBindings.findChildViewById(rootView, id);
      if (itemGuardDetailNick == null) {
        break missingId;
      }

      // vip_icon is the last lookup, so a layout missing both the nickname and this icon reports
      // only item_guard_detail_nick.
      id = R.id.vip_icon;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      return new ItemProfileGuardianDetailBinding((ConstraintLayout) rootView, itemGuardDetailAvatar,
          itemGuardDetailBg, itemGuardDetailNick, vipIcon);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message reads
    // like "Missing required view with ID: <package>:id/vip_icon" instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
