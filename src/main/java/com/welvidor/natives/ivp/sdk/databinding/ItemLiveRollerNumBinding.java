/*
 * Binds the item_live_roller_num layout: a FrameLayout root holding a checkbox image and a number
 * text. inflate builds R.layout.item_live_roller_num and passes the root to bind. bind looks up
 * the two children in order and throws with the resource name of the first missing one.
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

public final class ItemLiveRollerNumBinding implements ViewBinding {
  /**
   * The layout's root must be a FrameLayout, because bind casts the given view to that class.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as ImageView, so the checkbox entry must be an ImageView and not a CheckBox widget, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView ivRollerNumCheckbox;

  @NonNull
  public final TextView tvRollerItemNum;

  public ItemLiveRollerNumBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivRollerNumCheckbox, @NonNull TextView tvRollerItemNum) {
    this.rootView = rootView;
    this.ivRollerNumCheckbox = ivRollerNumCheckbox;
    this.tvRollerItemNum = tvRollerItemNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Narrowed to FrameLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ItemLiveRollerNumBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveRollerNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a given parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_live_roller_num, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveRollerNumBinding bind(@NonNull View rootView) {
    int id;
    // If the checkbox is found but tv_roller_item_num is not, id holds R.id.tv_roller_item_num at
    // the break, and that name is reported.
    missingId: {
      id = R.id.iv_roller_num_checkbox;
      ImageView ivRollerNumCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (ivRollerNumCheckbox == null) {
        break missingId;
      }

      id = R.id.tv_roller_item_num;
      TextView tvRollerItemNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRollerItemNum == null) {
        break missingId;
      }

      // Reached only when both children are found. The FrameLayout cast can still fail.
      return new ItemLiveRollerNumBinding((FrameLayout) rootView, ivRollerNumCheckbox,
          tvRollerItemNum);
    }
    // Converts the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
