/*
 * Binds an image and a text view from the item_love_pay layout under a ConstraintLayout root.
 * inflate creates the layout and calls bind, which resolves both views by id or throws naming the
 * missing one.
 */
package com.welvidor.natives.ivp.sdk.databinding;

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

import com.welvidor.natives.ivp.sdk.R;

public final class ItemLovePayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLovePayItem;

  @NonNull
  public final TextView tvLovePayItem;

  public ItemLovePayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLovePayItem,
      @NonNull TextView tvLovePayItem) {
    this.rootView = rootView;
    this.ivLovePayItem = ivLovePayItem;
    this.tvLovePayItem = tvLovePayItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLovePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLovePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching happens below when requested, and requires
    // the parent to be non-null.
    View root = inflater.inflate(R.layout.item_love_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLovePayBinding bind(@NonNull View rootView) {
    int id;
    // If the image lookup fails, the text lookup is skipped and the exception names
    // iv_love_pay_item.
    missingId: {
      id = R.id.iv_love_pay_item;
      ImageView ivLovePayItem = ViewBindings.findChildViewById(rootView, id);
      if (ivLovePayItem == null) {
        break missingId;
      }

      id = R.id.tv_love_pay_item;
      TextView tvLovePayItem = ViewBindings.findChildViewById(rootView, id);
      if (tvLovePayItem == null) {
        break missingId;
      }

      // The cast requires the root of the passed view to be a ConstraintLayout.
      return new ItemLovePayBinding((ConstraintLayout) rootView, ivLovePayItem, tvLovePayItem);
    }
    // Resolves the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
