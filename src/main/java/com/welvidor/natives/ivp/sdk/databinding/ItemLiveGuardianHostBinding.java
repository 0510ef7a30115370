/*
 * Binds the item_live_guardian_host layout: an animated avatar view, chat and follow icons, the
 * avatar, rich, tag and vip images, a divider view and a nickname text. inflate creates
 * R.layout.item_live_guardian_host and passes the root to bind, which finds the nine children by
 * id in declaration order. If any lookup returns null, bind stops there and throws with that id's
 * resource name, so a partial binding is not returned. Unlike the plain guardian item, its root is
 * the androidx ConstraintLayout, and it has no summon image.
 */
package com.welvidor.natives.ivp.sdk.databinding;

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

import com.welvidor.natives.ivp.sdk.R;
import com.welvidor.natives.ivp.specialeffect.WelnoVoView;

public final class ItemLiveGuardianHostBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts to androidx ConstraintLayout, so a root of another class fails
   * there.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the animated_avatar id, the same id the guardian item uses for its WelnoVoView
   * field. A view of another class there makes the typed assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final WelnoVoView welnoVo;

  @NonNull
  public final ImageView chatEntry;

  @NonNull
  public final ImageView followIcon;

  @NonNull
  public final ImageView ivItemLiveGuardianAvatar;

  @NonNull
  public final ImageView ivItemLiveGuardianRich;

  @NonNull
  public final ImageView ivItemLiveGuardianTag;

  @NonNull
  public final ImageView ivItemLiveGuardianVip;

  /**
   * Typed as plain View, so line_item_live_guardian may be any View subclass without a cast
   * failure, unlike the typed image and text fields.
   */
  @NonNull
  public final View lineItemLiveGuardian;

  @NonNull
  public final TextView tvItemLiveGuardianNick;

  /**
   * Takes the views in the same order bind finds them and stores them unchecked.
   */
  public ItemLiveGuardianHostBinding(@NonNull ConstraintLayout rootView,
      @NonNull WelnoVoView welnoVo, @NonNull ImageView chatEntry,
      @NonNull ImageView followIcon, @NonNull ImageView ivItemLiveGuardianAvatar,
      @NonNull ImageView ivItemLiveGuardianRich, @NonNull ImageView ivItemLiveGuardianTag,
      @NonNull ImageView ivItemLiveGuardianVip, @NonNull View lineItemLiveGuardian,
      @NonNull TextView tvItemLiveGuardianNick) {
    this.rootView = rootView;
    this.welnoVo = welnoVo;
    this.chatEntry = chatEntry;
    this.followIcon = followIcon;
    this.ivItemLiveGuardianAvatar = ivItemLiveGuardianAvatar;
    this.ivItemLiveGuardianRich = ivItemLiveGuardianRich;
    this.ivItemLiveGuardianTag = ivItemLiveGuardianTag;
    this.ivItemLiveGuardianVip = ivItemLiveGuardianVip;
    this.lineItemLiveGuardian = lineItemLiveGuardian;
    this.tvItemLiveGuardianNick = tvItemLiveGuardianNick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the androidx ConstraintLayout type, so callers need no cast to use layout-specific
    // methods.
    return rootView;
  }

  @NonNull
  public static ItemLiveGuardianHostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach. The root's layout_ attributes have nothing to resolve
    // against until the caller places the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveGuardianHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so LayoutInflater does not attach; the parent only supplies layout params for
    // the root.
    View root = inflater.inflate(R.layout.item_live_guardian_host, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows the attach, so on failure the root stays added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemLiveGuardianHostBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so on a break the failing id is known.
    int id;
    // Nine lookups run in order. The first null breaks out. If chat_entry is missing, for example,
    // follow_icon and the seven lookups after it are never tried.
    missingId: {
      id = R.id.animated_avatar;
      WelnoVoView welnoVo = ViewBindings.findChildViewById(rootView, id);
      if (welnoVo == null) {
        break missingId;
      }

      id = R.id.chat_entry;
      ImageView chatEntry = ViewBindings.findChildViewById(rootView, id);
      if (chatEntry == null) {
        break missingId;
      }

      id = R.id.follow_icon;
      ImageView followIcon = ViewBindings.findChildViewById(rootView, id);
      if (followIcon == null) {
        break missingId;
      }

      id = R.id.iv_item_live_guardian_avatar;
      ImageView ivItemLiveGuardianAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivItemLiveGuardianAvatar == null) {
        break missingId;
      }

      id = R.id.iv_item_live_guardian_rich;
      ImageView ivItemLiveGuardianRich = ViewBindings.findChildViewById(rootView, id);
      if (ivItemLiveGuardianRich == null) {
        break missingId;
      }

      id = R.id.iv_item_live_guardian_tag;
      ImageView ivItemLiveGuardianTag = ViewBindings.findChildViewById(rootView, id);
      if (ivItemLiveGuardianTag == null) {
        break missingId;
      }

      id = R.id.iv_item_live_guardian_vip;
      ImageView ivItemLiveGuardianVip = ViewBindings.findChildViewById(rootView, id);
      if (ivItemLiveGuardianVip == null) {
        break missingId;
      }

      id = R.id.line_item_live_guardian;
      View lineItemLiveGuardian = ViewBindings.findChildViewById(rootView, id);
      if (lineItemLiveGuardian == null) {
        break missingId;
      }

      id = R.id.tv_item_live_guardian_nick;
      TextView tvItemLiveGuardianNick = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLiveGuardianNick == null) {
        break missingId;
      }

      // Reached only when all nine children were found. The cast of rootView can still throw
      // ClassCastException.
      return new ItemLiveGuardianHostBinding((ConstraintLayout) rootView, welnoVo, chatEntry,
          followIcon, ivItemLiveGuardianAvatar, ivItemLiveGuardianRich, ivItemLiveGuardianTag,
          ivItemLiveGuardianVip, lineItemLiveGuardian, tvItemLiveGuardianNick);
    }
    // The failing id's full resource name makes the message readable without a separate mapping
    // from number to name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
