/*
 * Binds the ivp_item_mission layout: a RelativeLayout root with three text views and one image
 * view, each kept in a final field. An inflate overload creates the root and hands it to bind.
 * bind looks up the four children by id in a fixed order and either returns a complete binding or
 * throws, naming the first id it could not find.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class IvpItemMissionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView btnObtain;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrize;

  /**
   * Parameter names follow the layout ids, while the fields use shorter names: btnObtain holds
   * ivp_goddness_btn_obtain, ivIcon holds ivp_goddness_iv_icon, tvName holds ivp_goddness_tv_name
   * and tvPrize holds ivp_goddness_tv_prize.
   */
  public IvpItemMissionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ivpGoddnessBtnObtain, @NonNull ImageView ivpGoddnessIvIcon,
      @NonNull TextView ivpGoddnessTvName, @NonNull TextView ivpGoddnessTvPrize) {
    this.root = rootView;
    this.btnObtain = ivpGoddnessBtnObtain;
    this.ivIcon = ivpGoddnessIvIcon;
    this.tvName = ivpGoddnessTvName;
    this.tvPrize = ivpGoddnessTvPrize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static IvpItemMissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout params from the layout file are not applied,
    // because there is no container to build them for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpItemMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the layout root, which bind expects. A true
    // attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.ivp_item_mission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpItemMissionBinding bind(@NonNull View rootView) {
    // Lookups stop at the first absent child, so the exception names only that one even when
    // several are missing; id keeps its value across the break for that message.
    int id;
    missingId: {
      id = R.id.ivp_goddness_btn_obtain;
      TextView ivpGoddnessBtnObtain = ViewBindings.findChildViewById(rootView, id);
      if (ivpGoddnessBtnObtain == null) {
        break missingId;
      }

      id = R.id.ivp_goddness_iv_icon;
      ImageView ivpGoddnessIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivpGoddnessIvIcon == null) {
        break missingId;
      }

      id = R.id.ivp_goddness_tv_name;
      TextView ivpGoddnessTvName = ViewBindings.findChildViewById(rootView, id);
      if (ivpGoddnessTvName == null) {
        break missingId;
      }

      id = R.id.ivp_goddness_tv_prize;
      TextView ivpGoddnessTvPrize = ViewBindings.findChildViewById(rootView, id);
      if (ivpGoddnessTvPrize == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout, or a ClassCastException is thrown.
      return new IvpItemMissionBinding((RelativeLayout) rootView, ivpGoddnessBtnObtain,
          ivpGoddnessIvIcon, ivpGoddnessTvName, ivpGoddnessTvPrize);
    }
    // getResourceName gives the package:type/entry name of the id left by the last lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
