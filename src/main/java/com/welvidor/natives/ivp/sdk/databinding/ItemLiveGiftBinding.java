/*
 * Holds the views of the item_live_gift layout in one object, with a final field for each child
 * view, so callers reach them without repeated lookups. inflate builds R.layout.item_live_gift and
 * passes the new root to bind, or a caller can call bind directly on a root it has already
 * inflated. bind finds each child by id in a fixed order. On the first missing view it stops and
 * throws an exception naming that id.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class ItemLiveGiftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLiveGiftAvatar;

  @NonNull
  public final ImageView ivLiveGiftBg;

  @NonNull
  public final ImageView ivLiveGiftIcon;

  @NonNull
  public final ImageView ivLiveGiftMultiply;

  @NonNull
  public final LinearLayout llLiveGiftNum;

  @NonNull
  public final TextView tvLiveGiftDesc;

  @NonNull
  public final TextView tvLiveGiftNick;

  /**
   * Stores the views as given and does no lookups or checks, so a caller that skips bind must pass
   * views from the same layout itself.
   */
  public ItemLiveGiftBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLiveGiftAvatar,
      @NonNull ImageView ivLiveGiftBg, @NonNull ImageView ivLiveGiftIcon,
      @NonNull ImageView ivLiveGiftMultiply, @NonNull LinearLayout llLiveGiftNum,
      @NonNull TextView tvLiveGiftDesc, @NonNull TextView tvLiveGiftNick) {
    this.rootView = rootView;
    this.ivLiveGiftAvatar = ivLiveGiftAvatar;
    this.ivLiveGiftBg = ivLiveGiftBg;
    this.ivLiveGiftIcon = ivLiveGiftIcon;
    this.ivLiveGiftMultiply = ivLiveGiftMultiply;
    this.llLiveGiftNum = llLiveGiftNum;
    this.tvLiveGiftDesc = tvLiveGiftDesc;
    this.tvLiveGiftNick = tvLiveGiftNick;
  }

  /**
   * Returns ConstraintLayout rather than View, which the ViewBinding interface allows through a
   * covariant return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to resolve the root's layout_ attributes
    // against, so whoever adds this view later must supply its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout params here; the
    // explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.item_live_gift, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing, the exception comes after the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ItemLiveGiftBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // Each step sets id, looks up the view under rootView and breaks out on null. For example, if
    // the avatar is found but iv_live_gift_bg is not, id holds R.id.iv_live_gift_bg at the break,
    // and the five later lookups never run.
    missingId: {
      id = R.id.iv_live_gift_avatar;
      ImageView ivLiveGiftAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveGiftAvatar == null) {
        break missingId;
      }

      id = R.id.iv_live_gift_bg;
      ImageView ivLiveGiftBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveGiftBg == null) {
        break missingId;
      }

      id = R.id.iv_live_gift_icon;
      ImageView ivLiveGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveGiftIcon == null) {
        break missingId;
      }

      id = R.id.iv_live_gift_multiply;
      ImageView ivLiveGiftMultiply = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveGiftMultiply == null) {
        break missingId;
      }

      id = R.id.ll_live_gift_num;
      LinearLayout llLiveGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (llLiveGiftNum == null) {
        break missingId;
      }

      id = R.id.tv_live_gift_desc;
      TextView tvLiveGiftDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveGiftDesc == null) {
        break missingId;
      }

      id = R.id.tv_live_gift_nick;
      TextView tvLiveGiftNick = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveGiftNick == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ItemLiveGiftBinding((ConstraintLayout) rootView, ivLiveGiftAvatar, ivLiveGiftBg,
          ivLiveGiftIcon, ivLiveGiftMultiply, llLiveGiftNum, tvLiveGiftDesc, tvLiveGiftNick);
    }
    // getResourceName turns the failing int id into its full package:type/entry name, which goes
    // into the exception message in place of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
