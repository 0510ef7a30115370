/*
 * Binds one grid cell with a LinearLayout root, an avatar image and two text views for emcees
 * data. inflate loads the cell layout and passes its root to bind. bind finds the three children
 * by id and builds the binding only when all are present; otherwise it throws with the missing
 * id's name.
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

public final class IvpCommonItemFamilyZhuboGridItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView emceesAvatar;

  @NonNull
  public final TextView emceesName;

  @NonNull
  public final TextView emceesRoomPeople;

  public IvpCommonItemFamilyZhuboGridItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView emceesAvatar, @NonNull TextView emceesName,
      @NonNull TextView emceesRoomPeople) {
    this.rootView = rootView;
    this.emceesAvatar = emceesAvatar;
    this.emceesName = emceesName;
    this.emceesRoomPeople = emceesRoomPeople;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IvpCommonItemFamilyZhuboGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpCommonItemFamilyZhuboGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when it is given, while attaching is deferred to the addView
    // check. attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.ivp_common_item_family_zhubo_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpCommonItemFamilyZhuboGridItemBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id ahead of each lookup keeps the failing id available after break. Checks run in
    // the order avatar, name, room people, so with two views missing only the avatar's id would be
    // reported.
    missingId: {
      id = R.id.emcees_avatar;
      ImageView emceesAvatar = ViewBindings.findChildViewById(rootView, id);
      if (emceesAvatar == null) {
        break missingId;
      }

      id = R.id.emcees_name;
      TextView emceesName = ViewBindings.findChildViewById(rootView, id);
      if (emceesName == null) {
        break missingId;
      }

      id = R.id.emcees_roomPeople;
      TextView emceesRoomPeople = ViewBindings.findChildViewById(rootView, id);
      if (emceesRoomPeople == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new IvpCommonItemFamilyZhuboGridItemBinding((LinearLayout) rootView, emceesAvatar,
          emceesName, emceesRoomPeople);
    }
    // This point is reached only by a break, so id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
