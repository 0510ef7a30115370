/*
 * Turns the item_honor_section_content layout into an object holding its root LinearLayout and
 * eight looked-up child views in final fields. inflate creates the layout and passes its root to
 * bind, which can also be called on a view inflated elsewhere. bind searches the children by id in
 * a fixed order and throws a NullPointerException naming the first id not found. The root is
 * exposed twice, as root and as llItemHonorRoot, both referring to the same object.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class ItemHonorSectionContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivFansItemDivider;

  @NonNull
  public final ImageView ivIndex;

  @NonNull
  public final ImageView ivRichlevel;

  @NonNull
  public final ImageView ivVip;

  /**
   * Always the same LinearLayout as root, because bind passes rootView for both.
   */
  @NonNull
  public final LinearLayout llItemHonorRoot;

  @NonNull
  public final RelativeLayout rlGameDesc;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvScore;

  /**
   * Stores the views as given without checks; bind only passes views it has found.
   */
  public ItemHonorSectionContentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivFansItemDivider, @NonNull ImageView ivIndex,
      @NonNull ImageView ivRichlevel, @NonNull ImageView ivVip,
      @NonNull LinearLayout llItemHonorRoot, @NonNull RelativeLayout rlGameDesc,
      @NonNull TextView tvNickName, @NonNull TextView tvScore) {
    this.root = rootView;
    this.ivAvatar = ivAvatar;
    this.ivFansItemDivider = ivFansItemDivider;
    this.ivIndex = ivIndex;
    this.ivRichlevel = ivRichlevel;
    this.ivVip = ivVip;
    this.llItemHonorRoot = llItemHonorRoot;
    this.rlGameDesc = rlGameDesc;
    this.tvNickName = tvNickName;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHonorSectionContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHonorSectionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout's own root rather than parent; any attaching is
    // done next.
    View root = inflater.inflate(R.layout.item_honor_section_content, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHonorSectionContentBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so the first missing view can be reported by name.
    int id;
    // Each null lookup breaks out early with id still naming that view, so the throw below reports
    // it; reaching the return means all eight were found.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_fans_item_divider;
      ImageView ivFansItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivFansItemDivider == null) {
        break missingId;
      }

      id = R.id.iv_index;
      ImageView ivIndex = ViewBindings.findChildViewById(rootView, id);
      if (ivIndex == null) {
        break missingId;
      }

      id = R.id.iv_richlevel;
      ImageView ivRichlevel = ViewBindings.findChildViewById(rootView, id);
      if (ivRichlevel == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      // Taken from rootView rather than looked up, so it can never cause the missing-view throw;
      // if rootView is not a LinearLayout this cast fails with ClassCastException before
      // rl_game_desc and the later ids are searched.
      LinearLayout llItemHonorRoot = (LinearLayout) rootView;

      id = R.id.rl_game_desc;
      RelativeLayout rlGameDesc = ViewBindings.findChildViewById(rootView, id);
      if (rlGameDesc == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // rootView is cast again for root, so root and llItemHonorRoot end up identical.
      return new ItemHonorSectionContentBinding((LinearLayout) rootView, ivAvatar,
          ivFansItemDivider, ivIndex, ivRichlevel, ivVip, llItemHonorRoot, rlGameDesc, tvNickName,
          tvScore);
    }
    // getResourceName turns the int id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
