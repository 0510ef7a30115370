/*
 * Binds the item_vip_privilege_tab layout, which has a single ImageView, vipTab, inside a
 * ConstraintLayout root. inflate builds the view and calls bind. bind either returns the holder or
 * throws a NullPointerException naming vip_tab when it is absent.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

public final class ItemVipPrivilegeTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView vipTab;

  public ItemVipPrivilegeTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView vipTab) {
    this.rootView = rootView;
    this.vipTab = vipTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipPrivilegeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipPrivilegeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root. The addView below attaches it only on
    // request and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_vip_privilege_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipPrivilegeTabBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // With only one lookup, a break here always means vip_tab was not found, and id still holds
    // R.id.vip_tab.
    missingId: {
      id = R.id.vip_tab;
      ImageView vipTab = ViewBindings.findChildViewById(rootView, id);
      if (vipTab == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemVipPrivilegeTabBinding((ConstraintLayout) rootView, vipTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
