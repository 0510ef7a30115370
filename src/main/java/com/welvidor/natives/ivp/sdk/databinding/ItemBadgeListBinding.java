/*
 * Keeps typed references to the four child views of the item_badge_list layout plus its
 * ConstraintLayout root. The inflate methods inflate the layout and pass the root to bind, and
 * bind can also wrap a root inflated elsewhere. bind looks the views up by id in a fixed order and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;
import carbon.widget.TextView;

import com.welvidor.natives.ivp.sdk.R;

public final class ItemBadgeListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The carbon ImageView from the imports, while ivItemBadgeListIcon is the platform ImageView.
   */
  @NonNull
  public final ImageView iconBg;

  @NonNull
  public final android.widget.ImageView ivItemBadgeListIcon;

  /**
   * The carbon TextView, while tvItemBadgeListName is the platform TextView.
   */
  @NonNull
  public final TextView obtainMethod;

  @NonNull
  public final android.widget.TextView tvItemBadgeListName;

  public ItemBadgeListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconBg,
      @NonNull android.widget.ImageView ivItemBadgeListIcon, @NonNull TextView obtainMethod,
      @NonNull android.widget.TextView tvItemBadgeListName) {
    this.rootView = rootView;
    this.iconBg = iconBg;
    this.ivItemBadgeListIcon = ivItemBadgeListIcon;
    this.obtainMethod = obtainMethod;
    this.tvItemBadgeListName = tvItemBadgeListName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBadgeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBadgeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching. Attaching happens next, and
    // only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_badge_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBadgeListBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below, reporting its id.
    int id;
    // id is assigned before each lookup, so a break leaves it holding the missing view's id.
    // Example: if only obtain_method is absent, icon_bg and iv_item_badge_list_icon are found
    // first and the message names obtain_method.
    missingId: {
      id = R.id.icon_bg;
      // A view of a different class under icon_bg throws ClassCastException here rather than
      // producing null.
      ImageView iconBg = ViewBindings.findChildViewById(rootView, id);
      if (iconBg == null) {
        break missingId;
      }

      id = R.id.iv_item_badge_list_icon;
      android.widget.ImageView ivItemBadgeListIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemBadgeListIcon == null) {
        break missingId;
      }

      id = R.id.obtain_method;
      TextView obtainMethod = ViewBindings.findChildViewById(rootView, id);
      if (obtainMethod == null) {
        break missingId;
      }

      id = R.id.tv_item_badge_list_name;
      android.widget.TextView tvItemBadgeListName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBadgeListName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child lookup succeeds.
      return new ItemBadgeListBinding((ConstraintLayout) rootView, iconBg, ivItemBadgeListIcon,
          obtainMethod, tvItemBadgeListName);
    }
    // getResourceName gives package:type/entry for the failed id and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
