/*
 * Wraps the item_return_dialog layout, exposing its ConstraintLayout root together with a prize
 * ImageView and a prize TextView as final fields. The inflate overloads create the layout and
 * delegate to bind. bind finds both children by id and constructs the holder. A missing child
 * stops construction with a NullPointerException that names that child's resource id.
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

public final class ItemReturnDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivItemReturnPrize;

  @NonNull
  public final TextView tvItemReturnPrize;

  public ItemReturnDialogBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView ivItemReturnPrize, @NonNull TextView tvItemReturnPrize) {
    this.root = root;
    this.ivItemReturnPrize = ivItemReturnPrize;
    this.tvItemReturnPrize = tvItemReturnPrize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemReturnDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReturnDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps parent's layout params on the root without adding
    // it. The manual addView below runs only on request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_return_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReturnDialogBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in field order; the first null breaks out with id pointing at it, so later views
    // are not searched.
    missingId: {
      id = R.id.iv_item_return_prize;
      ImageView ivItemReturnPrize = ViewBindings.findChildViewById(rootView, id);
      if (ivItemReturnPrize == null) {
        break missingId;
      }

      id = R.id.tv_item_return_prize;
      TextView tvItemReturnPrize = ViewBindings.findChildViewById(rootView, id);
      if (tvItemReturnPrize == null) {
        break missingId;
      }

      // The root is taken from the argument and cast rather than found by id. If it is not a
      // ConstraintLayout, the cast fails with ClassCastException.
      return new ItemReturnDialogBinding((ConstraintLayout) rootView, ivItemReturnPrize,
          tvItemReturnPrize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message uses the resource's full name instead of the raw integer, so a failure
    // identifies which id is absent from the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
