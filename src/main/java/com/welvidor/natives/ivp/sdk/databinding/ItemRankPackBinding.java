/*
 * Binds the item_rank_pack layout: a ConstraintLayout root holding an icon image and a number text
 * view. inflate builds the tree and calls bind, which looks up both children and throws a
 * NullPointerException naming the first missing one.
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

public final class ItemRankPackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemRankPackIcon;

  @NonNull
  public final TextView itemRankPackNum;

  public ItemRankPackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemRankPackIcon, @NonNull TextView itemRankPackNum) {
    this.rootView = rootView;
    this.itemRankPackIcon = itemRankPackIcon;
    this.itemRankPackNum = itemRankPackNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ItemRankPackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params until something adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; a true attachToParent with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.item_rank_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankPackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is stored before each lookup so that a break leaves the missing id in place for the
      // message.
      id = R.id.item_rank_pack_icon;
      ImageView itemRankPackIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemRankPackIcon == null) {
        break missingId;
      }

      id = R.id.item_rank_pack_num;
      TextView itemRankPackNum = ViewBindings.findChildViewById(rootView, id);
      if (itemRankPackNum == null) {
        break missingId;
      }

      // Succeeds only if both children were found and the root is a ConstraintLayout.
      return new ItemRankPackBinding((ConstraintLayout) rootView, itemRankPackIcon, itemRankPackNum);
    }
    // Resolves the id of the missing view, either the icon or the number, to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
