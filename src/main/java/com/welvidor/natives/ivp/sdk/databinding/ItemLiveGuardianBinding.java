/*
 * Binds the item_live_guardian layout to a fixed set of typed fields: an animated avatar view,
 * five image views and a nickname text view. inflate builds R.layout.item_live_guardian and hands
 * the root to bind, or a caller binds an existing root directly. bind resolves the seven children
 * in declaration order and stops at the first missing one, throwing with that id's resource name.
 * Its root differs from the gift item: it is the carbon ConstraintLayout, not the androidx class.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ConstraintLayout;

import com.welvidor.natives.ivp.sdk.R;
import com.welvidor.natives.ivp.specialeffect.WelnoVoView;

public final class ItemLiveGuardianBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The view at animated_avatar must be an WelnoVoView. The typed assignment in bind throws
   * ClassCastException for any other class.
   */
  @NonNull
  public final WelnoVoView welnoVo;

  @NonNull
  public final ImageView ivItemLiveGuardianAvatar;

  @NonNull
  public final ImageView ivItemLiveGuardianRich;

  @NonNull
  public final ImageView ivItemLiveGuardianSummon;

  @NonNull
  public final ImageView ivItemLiveGuardianTag;

  @NonNull
  public final ImageView ivItemLiveGuardianVip;

  @NonNull
  public final TextView tvItemLiveGuardianNick;

  /**
   * Assigns the fields without any checks. bind is the path that ensures each view really came
   * from this layout.
   */
  public ItemLiveGuardianBinding(@NonNull ConstraintLayout rootView,
      @NonNull WelnoVoView welnoVo, @NonNull ImageView ivItemLiveGuardianAvatar,
      @NonNull ImageView ivItemLiveGuardianRich, @NonNull ImageView ivItemLiveGuardianSummon,
      @NonNull ImageView ivItemLiveGuardianTag, @NonNull ImageView ivItemLiveGuardianVip,
      @NonNull TextView tvItemLiveGuardianNick) {
    this.rootView = rootView;
    this.welnoVo = welnoVo;
    this.ivItemLiveGuardianAvatar = ivItemLiveGuardianAvatar;
    this.ivItemLiveGuardianRich = ivItemLiveGuardianRich;
    this.ivItemLiveGuardianSummon = ivItemLiveGuardianSummon;
    this.ivItemLiveGuardianTag = ivItemLiveGuardianTag;
    this.ivItemLiveGuardianVip = ivItemLiveGuardianVip;
    this.tvItemLiveGuardianNick = tvItemLiveGuardianNick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveGuardianBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root comes back detached and the caller
    // decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveGuardianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps LayoutInflater from attaching. The parent, when given, only supplies
    // layout params, and the attach happens explicitly below.
    View root = inflater.inflate(R.layout.item_live_guardian, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a missing-view failure leaves the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemLiveGuardianBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that the break path can report the id that was being
    // looked up when it failed.
    int id;
    missingId: {
      // animated_avatar is checked first. So when several views are missing, the exception names
      // this id rather than any iv_item_live_guardian one.
      id = R.id.animated_avatar;
      WelnoVoView welnoVo = ViewBindings.findChildViewById(rootView, id);
      if (welnoVo == null) {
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

      // The summon image is required here. The host variant of this item has no summon id and
      // binds chat and follow images instead.
      id = R.id.iv_item_live_guardian_summon;
      ImageView ivItemLiveGuardianSummon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemLiveGuardianSummon == null) {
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

      id = R.id.tv_item_live_guardian_nick;
      TextView tvItemLiveGuardianNick = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLiveGuardianNick == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null. The root cast is the last thing that
      // can fail.
      return new ItemLiveGuardianBinding((ConstraintLayout) rootView, welnoVo,
          ivItemLiveGuardianAvatar, ivItemLiveGuardianRich, ivItemLiveGuardianSummon,
          ivItemLiveGuardianTag, ivItemLiveGuardianVip, tvItemLiveGuardianNick);
    }
    // id still holds the failing lookup's value. For example, a missing tv_item_live_guardian_nick
    // reports that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
