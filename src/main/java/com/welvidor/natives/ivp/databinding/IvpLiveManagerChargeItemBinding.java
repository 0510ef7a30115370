/*
 * Binds the ivp_live_manager_charge_item layout: a LinearLayout root with three ImageViews and two
 * TextViews, all required. inflate builds the tree from the layout, optionally attaches it to a
 * parent, and passes the root to bind. bind looks up each child by id among the root's descendants
 * in a fixed order and stops at the first absent one, throwing a NullPointerException with that
 * id's resource name. Otherwise it casts the root and builds the binding.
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

public final class IvpLiveManagerChargeItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivRichlevel;

  @NonNull
  public final ImageView ivValue;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvUser;

  /**
   * Three parameters share the ImageView type and two the TextView type, so the compiler does not
   * catch a swapped pair; bind passes them in field order.
   */
  public IvpLiveManagerChargeItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRichlevel, @NonNull ImageView ivValue, @NonNull ImageView ivVip,
      @NonNull TextView tvDate, @NonNull TextView tvUser) {
    this.root = rootView;
    this.ivRichlevel = ivRichlevel;
    this.ivValue = ivValue;
    this.ivVip = ivVip;
    this.tvDate = tvDate;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static IvpLiveManagerChargeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpLiveManagerChargeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards means the returned root
    // is always the layout's own root, which bind then casts to LinearLayout.
    View root = inflater.inflate(R.layout.ivp_live_manager_charge_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpLiveManagerChargeItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // Order matters only for the error: with iv_vip and tv_user both absent, id still holds
    // iv_vip's value when the block exits, so that is the name reported.
    missingId: {
      id = R.id.iv_richlevel;
      ImageView ivRichlevel = ViewBindings.findChildViewById(rootView, id);
      if (ivRichlevel == null) {
        break missingId;
      }

      id = R.id.iv_value;
      ImageView ivValue = ViewBindings.findChildViewById(rootView, id);
      if (ivValue == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is no longer a LinearLayout.
      return new IvpLiveManagerChargeItemBinding((LinearLayout) rootView, ivRichlevel, ivValue,
          ivVip, tvDate, tvUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
