/*
 * Gives typed access to the item_week_star_detail layout: a ConstraintLayout root holding an
 * avatar and a rank icon (ImageViews) and a nickname and a received-gift count (TextViews). The
 * inflate overloads create the layout and always finish in bind. bind looks up the four children
 * by id in a fixed order and builds the holder from them. The first one missing ends the search
 * with a NullPointerException naming that id.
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

public final class ItemWeekStarDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView rankIcon;

  @NonNull
  public final TextView receivedGiftNum;

  public ItemWeekStarDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView nickname, @NonNull ImageView rankIcon,
      @NonNull TextView receivedGiftNum) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nickname = nickname;
    this.rankIcon = rankIcon;
    this.receivedGiftNum = receivedGiftNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeekStarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeekStarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is the inflated layout. parent supplies its layout
    // params, and the addView below runs only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_week_star_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeekStarDetailBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // The order is avatar, nickname, rank_icon, received_gift_num. When several are missing, only
    // the earliest is reported; for example, with both rank_icon and received_gift_num gone, the
    // error names rank_icon.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.rank_icon;
      ImageView rankIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankIcon == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the constructor below means all four children were
      // found.
      id = R.id.received_gift_num;
      TextView receivedGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (receivedGiftNum == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new ItemWeekStarDetailBinding((ConstraintLayout) rootView, avatar, nickname, rankIcon,
          receivedGiftNum);
    }
    // The resource name replaces the raw int in the error message, so the missing id can be
    // recognized.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
