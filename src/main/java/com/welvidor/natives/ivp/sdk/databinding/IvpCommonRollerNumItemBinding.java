/*
 * Binds the roller number item layout to typed fields. inflate builds the view tree and hands its
 * root to bind, which finds the checkbox image and the number text below the root and stores them,
 * with the root, in one immutable object. The lookups run in a fixed order inside a labeled block.
 * The first lookup that finds nothing leaves the block, and its id is then named in a
 * NullPointerException. bind can also be called on its own with a view inflated elsewhere, as long
 * as that view's root is a FrameLayout.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class IvpCommonRollerNumItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView rollerNumCheckbox;

  @NonNull
  public final TextView rollerItemNum;

  public IvpCommonRollerNumItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivRollerNumCheckbox, @NonNull TextView tvRollerItemNum) {
    this.rootView = rootView;
    this.rollerNumCheckbox = ivRollerNumCheckbox;
    this.rollerItemNum = tvRollerItemNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IvpCommonRollerNumItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpCommonRollerNumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, while false defers
    // attaching, so the add below happens only when requested.
    View root = inflater.inflate(R.layout.ivp_common_roller_num_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpCommonRollerNumItemBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_roller_num_checkbox;
      ImageView rollerNumCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (rollerNumCheckbox == null) {
        break missingId;
      }

      id = R.id.tv_roller_item_num;
      TextView rollerItemNum = ViewBindings.findChildViewById(rootView, id);
      if (rollerItemNum == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout; a root of any other type fails here
      // with a ClassCastException.
      return new IvpCommonRollerNumItemBinding((FrameLayout) rootView, rollerNumCheckbox,
          rollerItemNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
