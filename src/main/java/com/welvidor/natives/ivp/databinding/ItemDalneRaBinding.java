/*
 * Binds the item_achieve_rank layout to typed fields: a ConstraintLayout root, four image views, a
 * divider view and three text views. The inflate overloads create the tree from that layout and
 * pass it to bind, which resolves the eight children by their achieve_rank IDs in field order and
 * throws naming the first one missing. Field names differ from the layout and ID names, so anyone
 * editing the layout must match the IDs used in bind, not the field names.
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

@SuppressWarnings("all")
public final class ItemDalneRaBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the inflated root to the androidx ConstraintLayout, so the
   * layout's top element must be that type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemDalneRaLevel;

  @NonNull
  public final ImageView ivItemDalneRaLevelBg;

  @NonNull
  public final ImageView ivItemDalneRaRich;

  @NonNull
  public final ImageView ivItemDalneRaVip;

  /**
   * Declared as a plain View, so any view class with the line_item_achieve_rank ID satisfies it.
   */
  @NonNull
  public final View lineItemDalneRa;

  @NonNull
  public final TextView tvItemDalneRaIndex;

  @NonNull
  public final TextView tvItemDalneRaNick;

  @NonNull
  public final TextView tvItemDalneRaNum;

  /**
   * Accepts views as given. Only bind checks that each one is present before calling this.
   */
  public ItemDalneRaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemDalneRaLevel, @NonNull ImageView ivItemDalneRaLevelBg,
      @NonNull ImageView ivItemDalneRaRich, @NonNull ImageView ivItemDalneRaVip,
      @NonNull View lineItemDalneRa, @NonNull TextView tvItemDalneRaIndex,
      @NonNull TextView tvItemDalneRaNick, @NonNull TextView tvItemDalneRaNum) {
    this.rootView = rootView;
    this.ivItemDalneRaLevel = ivItemDalneRaLevel;
    this.ivItemDalneRaLevelBg = ivItemDalneRaLevelBg;
    this.ivItemDalneRaRich = ivItemDalneRaRich;
    this.ivItemDalneRaVip = ivItemDalneRaVip;
    this.lineItemDalneRa = lineItemDalneRa;
    this.tvItemDalneRaIndex = tvItemDalneRaIndex;
    this.tvItemDalneRaNick = tvItemDalneRaNick;
    this.tvItemDalneRaNum = tvItemDalneRaNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDalneRaBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDalneRaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated here is item_achieve_rank. Inflation never attaches, and addView below
    // does so only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_achieve_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDalneRaBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.iv_item_achieve_rank_level;
      // Results are assigned to declared types, so a view with the right ID but a different class
      // throws ClassCastException here instead of reaching the missing-view path.
      ImageView ivItemDalneRaLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivItemDalneRaLevel == null) {
        break missingId;
      }

      id = R.id.iv_item_achieve_rank_level_bg;
      ImageView ivItemDalneRaLevelBg = ViewBindings.findChildViewById(rootView, id);
      if (ivItemDalneRaLevelBg == null) {
        break missingId;
      }

      id = R.id.iv_item_achieve_rank_rich;
      ImageView ivItemDalneRaRich = ViewBindings.findChildViewById(rootView, id);
      if (ivItemDalneRaRich == null) {
        break missingId;
      }

      id = R.id.iv_item_achieve_rank_vip;
      ImageView ivItemDalneRaVip = ViewBindings.findChildViewById(rootView, id);
      if (ivItemDalneRaVip == null) {
        break missingId;
      }

      id = R.id.line_item_achieve_rank;
      View lineItemDalneRa = ViewBindings.findChildViewById(rootView, id);
      if (lineItemDalneRa == null) {
        break missingId;
      }

      id = R.id.tv_item_achieve_rank_index;
      TextView tvItemDalneRaIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDalneRaIndex == null) {
        break missingId;
      }

      id = R.id.tv_item_achieve_rank_nick;
      TextView tvItemDalneRaNick = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDalneRaNick == null) {
        break missingId;
      }

      id = R.id.tv_item_achieve_rank_num;
      TextView tvItemDalneRaNum = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDalneRaNum == null) {
        break missingId;
      }

      return new ItemDalneRaBinding((ConstraintLayout) rootView, ivItemDalneRaLevel,
          ivItemDalneRaLevelBg, ivItemDalneRaRich, ivItemDalneRaVip,
          lineItemDalneRa, tvItemDalneRaIndex, tvItemDalneRaNick, tvItemDalneRaNum);
    }
    // For example, if tv_item_achieve_rank_num alone is absent, seven lookups succeed, id stays at
    // that constant, and getResourceName supplies its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
