/*
 * Binds one VIP item: a LinearLayout root with an avatar image and a name text. The inflate
 * overloads load the item layout and pass its root to bind. bind finds both children by id and
 * returns a binding only when both exist; otherwise it throws naming the missing id.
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

public final class IvpCommonItemVipItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView settledVipAvatar;

  @NonNull
  public final TextView settledVipName;

  public IvpCommonItemVipItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView settledVipAvatar, @NonNull TextView settledVipName) {
    this.rootView = rootView;
    this.settledVipAvatar = settledVipAvatar;
    this.settledVipName = settledVipName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IvpCommonItemVipItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Used when there is no container yet; the root is inflated without parent layout params and
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpCommonItemVipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater, so attaching relies on addView, which throws for a
    // null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ivp_common_item_vip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpCommonItemVipItemBinding bind(@NonNull View rootView) {
    int id;
    // Avatar is checked before name, and id is set before each lookup, so the break path sees the
    // first missing id.
    missingId: {
      id = R.id.settled_vip_avatar;
      ImageView settledVipAvatar = ViewBindings.findChildViewById(rootView, id);
      if (settledVipAvatar == null) {
        break missingId;
      }

      id = R.id.settled_vip_name;
      TextView settledVipName = ViewBindings.findChildViewById(rootView, id);
      if (settledVipName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new IvpCommonItemVipItemBinding((LinearLayout) rootView, settledVipAvatar,
          settledVipName);
    }
    // Reached only through break; getResourceName gives a readable form such as
    // package:id/settled_vip_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
