/*
 * Turns the item_gift layout into an object whose final fields hold its root FrameLayout and nine
 * child views. Both inflate overloads create the layout and end in bind, and bind can also wrap a
 * view that was inflated elsewhere. bind searches for the nine children by id in a fixed order and
 * builds the binding only when every one is found. The first absent id stops the search and is
 * reported in a NullPointerException. After construction nothing is looked up again, and getRoot
 * returns the same object held in root.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.common.widget.NumberCircleProgressBar;
import com.welvidor.natives.ivp.sdk.R;

public final class ItemGiftBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivGiftQuickSelect;

  @NonNull
  public final ImageView ivGiftSelect;

  @NonNull
  public final NumberCircleProgressBar pbFreegift;

  @NonNull
  public final LinearLayout rlGiftItem;

  @NonNull
  public final RelativeLayout rlImageContent;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftPrice;

  @NonNull
  public final TextView tvTag;

  /**
   * Stores the views exactly as given without any null check; bind passes only views it has found.
   */
  public ItemGiftBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivGift,
      @NonNull ImageView ivGiftQuickSelect, @NonNull ImageView ivGiftselect,
      @NonNull NumberCircleProgressBar pbFreegift, @NonNull LinearLayout rlGiftItem,
      @NonNull RelativeLayout rlImageContent, @NonNull TextView tvGiftName,
      @NonNull TextView tvGiftPrice, @NonNull TextView tvTag) {
    this.root = rootView;
    this.ivGift = ivGift;
    this.ivGiftQuickSelect = ivGiftQuickSelect;
    // The parameter ivGiftselect, spelled like the id iv_giftselect, fills the field ivGiftSelect.
    this.ivGiftSelect = ivGiftselect;
    this.pbFreegift = pbFreegift;
    this.rlGiftItem = rlGiftItem;
    this.rlImageContent = rlImageContent;
    this.tvGiftName = tvGiftName;
    this.tvGiftPrice = tvGiftPrice;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root instead of parent, which is what
    // bind must receive; parent, when given, still supplies the layout params.
    View root = inflater.inflate(R.layout.item_gift, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so the first missing view can be reported by name.
    int id;
    // Every failed lookup leaves this block early, so reaching the return means all nine views
    // exist; lookup order decides which id is reported when several are absent, e.g. with iv_gift
    // and tv_tag both gone, iv_gift is named.
    missingId: {
      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_giftQuickSelect;
      ImageView ivGiftQuickSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftQuickSelect == null) {
        break missingId;
      }

      id = R.id.iv_giftselect;
      ImageView ivGiftselect = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftselect == null) {
        break missingId;
      }

      id = R.id.pb_freegift;
      NumberCircleProgressBar pbFreegift = ViewBindings.findChildViewById(rootView, id);
      if (pbFreegift == null) {
        break missingId;
      }

      id = R.id.rl_giftItem;
      LinearLayout rlGiftItem = ViewBindings.findChildViewById(rootView, id);
      if (rlGiftItem == null) {
        break missingId;
      }

      id = R.id.rl_imageContent;
      RelativeLayout rlImageContent = ViewBindings.findChildViewById(rootView, id);
      if (rlImageContent == null) {
        break missingId;
      }

      id = R.id.tv_giftName;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_giftPrice;
      TextView tvGiftPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftPrice == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout; any other type throws
      // ClassCastException here even though every child was found.
      return new ItemGiftBinding((FrameLayout) rootView, ivGift, ivGiftQuickSelect, ivGiftselect,
          pbFreegift, rlGiftItem, rlImageContent, tvGiftName, tvGiftPrice, tvTag);
    }
    // getResourceName gives the id's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
