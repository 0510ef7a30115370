/*
 * Wraps the item_account_manager layout in an object whose final fields point straight at its root
 * ConstraintLayout and seven child views. Either inflate overload builds the view tree and hands
 * it to bind, which resolves every child by ID and throws if any is absent. bind can also be
 * called on a tree inflated elsewhere. All fields are set once in the constructor, so one instance
 * stays tied to one view tree.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

@SuppressWarnings("all")
public final class ItemAccountManagerBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root view to this type, so the layout's top element must
   * be a ConstraintLayout or bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnItemAccountManagerDelete;

  @NonNull
  public final ImageView ivItemAccountManagerAvatar;

  @NonNull
  public final ImageView ivItemAccountManagerDelete;

  @NonNull
  public final ImageView ivItemAccountManagerSelected;

  @NonNull
  public final View lineItemAccountManager;

  @NonNull
  public final TextView tvItemAccountManagerId;

  @NonNull
  public final TextView tvItemAccountManagerNick;

  public ItemAccountManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnItemAccountManagerDelete, @NonNull ImageView ivItemAccountManagerAvatar,
      @NonNull ImageView ivItemAccountManagerDelete,
      @NonNull ImageView ivItemAccountManagerSelected, @NonNull View lineItemAccountManager,
      @NonNull TextView tvItemAccountManagerId, @NonNull TextView tvItemAccountManagerNick) {
    this.rootView = rootView;
    this.btnItemAccountManagerDelete = btnItemAccountManagerDelete;
    this.ivItemAccountManagerAvatar = ivItemAccountManagerAvatar;
    this.ivItemAccountManagerDelete = ivItemAccountManagerDelete;
    this.ivItemAccountManagerSelected = ivItemAccountManagerSelected;
    this.lineItemAccountManager = lineItemAccountManager;
    this.tvItemAccountManagerId = tvItemAccountManagerId;
    this.tvItemAccountManagerNick = tvItemAccountManagerNick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false, and the view is added by hand below, so the parent only
    // supplies layout params here. When attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_account_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountManagerBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and updated before each lookup, so after any break
    // it still holds the ID of the first view that was not found.
    int id;
    missingId: {
      id = R.id.btn_item_account_manager_delete;
      // findChildViewById searches the root's descendants. The result is assigned to the declared
      // type, so a view with this ID but of another class fails with ClassCastException rather
      // than counting as missing.
      Button btnItemAccountManagerDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnItemAccountManagerDelete == null) {
        break missingId;
      }

      id = R.id.iv_item_account_manager_avatar;
      ImageView ivItemAccountManagerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivItemAccountManagerAvatar == null) {
        break missingId;
      }

      id = R.id.iv_item_account_manager_delete;
      ImageView ivItemAccountManagerDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivItemAccountManagerDelete == null) {
        break missingId;
      }

      id = R.id.iv_item_account_manager_selected;
      ImageView ivItemAccountManagerSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivItemAccountManagerSelected == null) {
        break missingId;
      }

      id = R.id.line_item_account_manager;
      View lineItemAccountManager = ViewBindings.findChildViewById(rootView, id);
      if (lineItemAccountManager == null) {
        break missingId;
      }

      id = R.id.tv_item_account_manager_id;
      TextView tvItemAccountManagerId = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAccountManagerId == null) {
        break missingId;
      }

      id = R.id.tv_item_account_manager_nick;
      TextView tvItemAccountManagerNick = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAccountManagerNick == null) {
        break missingId;
      }

      return new ItemAccountManagerBinding((ConstraintLayout) rootView, btnItemAccountManagerDelete,
          ivItemAccountManagerAvatar, ivItemAccountManagerDelete, ivItemAccountManagerSelected,
          lineItemAccountManager, tvItemAccountManagerId, tvItemAccountManagerNick);
    }
    // Reached only through a break. For example, if the layout lacks
    // iv_item_account_manager_selected, the first three lookups succeed, id is left at that
    // constant, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
