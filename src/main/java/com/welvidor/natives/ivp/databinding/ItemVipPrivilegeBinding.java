/*
 * Holds the views of the item_vip_privilege layout: a ConstraintLayout root, a privilege icon, a
 * privilege name, and a required-level text. The required-level text is typed as
 * carbon.widget.TextView rather than android.widget.TextView. inflate creates the layout and calls
 * bind. bind finds the three children by id in order, then builds the holder, or throws a
 * NullPointerException naming the first child not found.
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

public final class ItemVipPrivilegeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView privilegeIcon;

  @NonNull
  public final TextView privilegeName;

  /**
   * Fully qualified because android.widget.TextView is already imported under the simple name
   * TextView.
   */
  @NonNull
  public final carbon.widget.TextView requiredLevel;

  public ItemVipPrivilegeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView privilegeIcon, @NonNull TextView privilegeName,
      @NonNull carbon.widget.TextView requiredLevel) {
    this.rootView = rootView;
    this.privilegeIcon = privilegeIcon;
    this.privilegeName = privilegeName;
    this.requiredLevel = requiredLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout root and does not attach it. Attaching happens
    // below only when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vip_privilege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipPrivilegeBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup sets id first, so breaking out reports exactly the view that was missing.
    missingId: {
      id = R.id.privilege_icon;
      ImageView privilegeIcon = ViewBindings.findChildViewById(rootView, id);
      if (privilegeIcon == null) {
        break missingId;
      }

      id = R.id.privilege_name;
      TextView privilegeName = ViewBindings.findChildViewById(rootView, id);
      if (privilegeName == null) {
        break missingId;
      }

      id = R.id.required_level;
      // The result is cast to carbon.widget.TextView. A different view type under required_level
      // throws ClassCastException, while an absent view gives null and the error below.
      carbon.widget.TextView requiredLevel = ViewBindings.findChildViewById(rootView, id);
      if (requiredLevel == null) {
        break missingId;
      }

      return new ItemVipPrivilegeBinding((ConstraintLayout) rootView, privilegeIcon, privilegeName,
          requiredLevel);
    }
    // The message carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
