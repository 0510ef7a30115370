/*
 * Holds typed references to the views of the item_lucky_spot layout: a ConstraintLayout root, one
 * gift image and three text views, one of which is a carbon.widget.TextView. Both inflate methods
 * build the view tree and pass it to bind, which looks up each child by id and either returns a
 * binding holding all four or throws. The fields are final and set only in the constructor, so a
 * binding always points at the same views it was created with.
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

public final class ItemBrataBexBinding implements ViewBinding {
  /**
   * Supplied by bind casting the inflated root, so the layout's top-level view must be a
   * ConstraintLayout or bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemBrataBexGift;

  @NonNull
  public final TextView tvItemBrataBexContent;

  @NonNull
  public final carbon.widget.TextView tvItemBrataBexNum;

  @NonNull
  public final TextView tvItemBrataBexTime;

  public ItemBrataBexBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemBrataBexGift, @NonNull TextView tvItemBrataBexContent,
      @NonNull carbon.widget.TextView tvItemBrataBexNum, @NonNull TextView tvItemBrataBexTime) {
    this.rootView = rootView;
    this.ivItemBrataBexGift = ivItemBrataBexGift;
    this.tvItemBrataBexContent = tvItemBrataBexContent;
    this.tvItemBrataBexNum = tvItemBrataBexNum;
    this.tvItemBrataBexTime = tvItemBrataBexTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ItemBrataBexBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until something adds it to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrataBexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params from that parent without
    // attaching the view. Attaching happens only when the flag is set, and a true flag with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_lucky_spot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrataBexBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break, id names the first missing view in
      // this order.
      id = R.id.iv_item_lucky_spot_gift;
      ImageView ivItemBrataBexGift = ViewBindings.findChildViewById(rootView, id);
      if (ivItemBrataBexGift == null) {
        break missingId;
      }

      id = R.id.tv_item_lucky_spot_content;
      TextView tvItemBrataBexContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBrataBexContent == null) {
        break missingId;
      }

      id = R.id.tv_item_lucky_spot_num;
      carbon.widget.TextView tvItemBrataBexNum = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBrataBexNum == null) {
        break missingId;
      }

      id = R.id.tv_item_lucky_spot_time;
      TextView tvItemBrataBexTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBrataBexTime == null) {
        break missingId;
      }

      return new ItemBrataBexBinding((ConstraintLayout) rootView, ivItemBrataBexGift,
          tvItemBrataBexContent, tvItemBrataBexNum, tvItemBrataBexTime);
    }
    // The name is resolved only on failure, so a successful bind never touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
