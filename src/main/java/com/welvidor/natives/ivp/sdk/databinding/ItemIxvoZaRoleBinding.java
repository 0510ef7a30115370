/*
 * Binds the layout item_norsatia_bet_role. inflate builds the view tree and hands its root to
 * bind. bind finds the two images and the text by id, and the constructor stores them with the
 * RelativeLayout root. A binding is returned only once every child is found; otherwise bind
 * throws.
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

/**
 * Holds typed references to the views of item_norsatia_bet_role, under a RelativeLayout root. All
 * three children are required.
 */
public final class ItemIxvoZaRoleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIxvoZaRole;

  @NonNull
  public final ImageView ivIxvoZaRoleMask;

  @NonNull
  public final TextView tvIxvoZaRole;

  public ItemIxvoZaRoleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivIxvoZaRole, @NonNull ImageView ivIxvoZaRoleMask,
      @NonNull TextView tvIxvoZaRole) {
    this.rootView = rootView;
    this.ivIxvoZaRole = ivIxvoZaRole;
    this.ivIxvoZaRoleMask = ivIxvoZaRoleMask;
    this.tvIxvoZaRole = tvIxvoZaRole;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIxvoZaRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIxvoZaRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and the add is done by hand below, while passing parent still lets
    // the root take layout params of the parent's type. Setting attachToParent to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_norsatia_bet_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIxvoZaRoleBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups run in field order. If both the mask and the text are absent, id still holds the
    // mask's id after the break, so only the mask is reported.
    missingId: {
      id = R.id.iv_norsatia_bet_role;
      ImageView ivIxvoZaRole = ViewBindings.findChildViewById(rootView, id);
      if (ivIxvoZaRole == null) {
        break missingId;
      }

      id = R.id.iv_norsatia_bet_role_mask;
      ImageView ivIxvoZaRoleMask = ViewBindings.findChildViewById(rootView, id);
      if (ivIxvoZaRoleMask == null) {
        break missingId;
      }

      id = R.id.tv_norsatia_bet_role;
      TextView tvIxvoZaRole = ViewBindings.findChildViewById(rootView, id);
      if (tvIxvoZaRole == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new ItemIxvoZaRoleBinding((RelativeLayout) rootView, ivIxvoZaRole,
          ivIxvoZaRoleMask, tvIxvoZaRole);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
