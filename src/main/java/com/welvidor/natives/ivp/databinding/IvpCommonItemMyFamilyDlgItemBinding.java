/*
 * Binds one item of the my-family dialog: a LinearLayout root with a family badge name text, a
 * badge background image and a user badge text. inflate loads the item layout and forwards the
 * root to bind. bind resolves all three children by id, or throws with the name of the first one
 * it cannot find.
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

public final class IvpCommonItemMyFamilyDlgItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView familyBadgeNameTv;

  @NonNull
  public final ImageView userBadgeBgIv;

  @NonNull
  public final TextView userBadgeTv;

  public IvpCommonItemMyFamilyDlgItemBinding(@NonNull LinearLayout rootView,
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
  public static IvpCommonItemMyFamilyDlgItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so no container layout params are applied and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpCommonItemMyFamilyDlgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params, with attach fixed at false. The
    // explicit addView below attaches only on request, and requires a non-null parent.
    View root = inflater.inflate(R.layout.ivp_common_item_my_family_dlg_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpCommonItemMyFamilyDlgItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in the order badge name, background image, user badge text. id is updated before
    // each one so the break path reports the first miss.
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

      // Casting to LinearLayout relies on the layout's root type; a mismatch throws
      // ClassCastException.
      return new IvpCommonItemMyFamilyDlgItemBinding((LinearLayout) rootView, familyBadgeNameTv,
          userBadgeBgIv, userBadgeTv);
    }
    // Maps the failing numeric id to its resource name, for example package:id/user_badge_bg_iv,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
