/*
 * Holds typed references to the avatar and tag icons of item_live_fast_fans. The inflate overloads
 * create that layout and hand the root to bind. bind resolves both ids and builds the binding only
 * when both are found. The root must be an androidx ConstraintLayout.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class ItemLiveFastFansBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from iv_item_live_honor_avatar. The tag icon comes from iv_item_live_honor_tag.
   */
  @NonNull
  public final ImageView avatarIcon;

  @NonNull
  public final ImageView tagIcon;

  public ItemLiveFastFansBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarIcon, @NonNull ImageView tagIcon) {
    this.rootView = rootView;
    this.avatarIcon = avatarIcon;
    this.tagIcon = tagIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveFastFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveFastFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent for addView. Otherwise parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_live_fast_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveFastFansBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If iv_item_live_honor_avatar is absent, the block ends before the tag lookup and the
    // exception names the avatar id. If only the tag is absent, it names the tag.
    missingId: {
      id = R.id.iv_item_live_honor_avatar;
      ImageView avatarIcon = ViewBindings.findChildViewById(rootView, id);
      if (avatarIcon == null) {
        break missingId;
      }

      id = R.id.iv_item_live_honor_tag;
      ImageView tagIcon = ViewBindings.findChildViewById(rootView, id);
      if (tagIcon == null) {
        break missingId;
      }

      return new ItemLiveFastFansBinding((ConstraintLayout) rootView, avatarIcon, tagIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
