/*
 * Turns the item_honor_section_header layout into an object holding its root RelativeLayout, a
 * rank image and a rank description text. inflate creates the layout and passes it to bind; bind
 * finds the two children by id and throws a NullPointerException naming the first id it cannot
 * find. rlRankTitle is not looked up but is the root itself, so root and rlRankTitle always hold
 * the same object.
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

public final class ItemHonorSectionHeaderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView ivRankImg;

  @NonNull
  public final RelativeLayout rlRankTitle;

  @NonNull
  public final TextView tvRankDesc;

  public ItemHonorSectionHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRankImg, @NonNull RelativeLayout rlRankTitle,
      @NonNull TextView tvRankDesc) {
    this.root = rootView;
    this.ivRankImg = ivRankImg;
    this.rlRankTitle = rlRankTitle;
    this.tvRankDesc = tvRankDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHonorSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHonorSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the layout root itself; attaching, which needs a non-null parent,
    // happens next only when asked.
    View root = inflater.inflate(R.layout.item_honor_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHonorSectionHeaderBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_rank_img;
      ImageView ivRankImg = ViewBindings.findChildViewById(rootView, id);
      if (ivRankImg == null) {
        break missingId;
      }

      // Cast from rootView, not searched for; a root that is not a RelativeLayout throws
      // ClassCastException here, before tv_rank_desc is looked up.
      RelativeLayout rlRankTitle = (RelativeLayout) rootView;

      id = R.id.tv_rank_desc;
      TextView tvRankDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRankDesc == null) {
        break missingId;
      }

      return new ItemHonorSectionHeaderBinding((RelativeLayout) rootView, ivRankImg, rlRankTitle,
          tvRankDesc);
    }
    // If both children are missing, id still holds R.id.iv_rank_img from the first failed lookup,
    // so only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
