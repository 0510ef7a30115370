/*
 * Binds a family badge row. Its LinearLayout root holds a badge name text, a badge background
 * image and a badge text. inflate produces the row and calls bind, which looks up the three
 * children by id in turn. bind throws NullPointerException with the missing id's resource name if
 * any child is not found.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

public final class IvpCommonItemProfileMyFamilyItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView familyBadgeNameTv;

  @NonNull
  public final ImageView userBadgeBgIv;

  @NonNull
  public final TextView userBadgeTv;

  /**
   * Keeps the given references as they are. bind is the path that confirms each one exists.
   */
  public IvpCommonItemProfileMyFamilyItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView familyBadgeNameTv, @NonNull ImageView userBadgeBgIv,
      @NonNull TextView userBadgeTv) {
    this.rootView = rootView;
    this.familyBadgeNameTv = familyBadgeNameTv;
    this.userBadgeBgIv = userBadgeBgIv;
    this.userBadgeTv = userBadgeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IvpCommonItemProfileMyFamilyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpCommonItemProfileMyFamilyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root get matching layout params. Adding it is left to the
    // attachToParent check, and a null parent cannot be added.
    View root = inflater.inflate(R.layout.ivp_common_item_profile_my_family_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpCommonItemProfileMyFamilyItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Because id is set before each lookup, a break leaves the id of the missing view in it.
    missingId: {
      id = R.id.family_badge_name_tv;
      TextView familyBadgeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (familyBadgeNameTv == null) {
        break missingId;
      }

      id = R.id.user_badge_bg_iv;
      ImageView userBadgeBgIv = ViewBindings.findChildViewById(rootView, id);
      if (userBadgeBgIv == null) {
        break missingId;
      }

      id = R.id.user_badge_tv;
      TextView userBadgeTv = ViewBindings.findChildViewById(rootView, id);
      if (userBadgeTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException.
      return new IvpCommonItemProfileMyFamilyItemBinding((LinearLayout) rootView,
          familyBadgeNameTv, userBadgeBgIv, userBadgeTv);
    }
    // Only a break leads here. The message carries the id's package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
