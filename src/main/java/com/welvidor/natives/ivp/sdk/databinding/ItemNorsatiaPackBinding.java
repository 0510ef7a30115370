/*
 * Gives typed access to the pack item layout's image view and its name and number text views.
 * inflate builds the layout, optionally adds it to a parent, and hands the root to bind. bind
 * looks up the three children in a fixed order and stops at the first that is absent. A view
 * inflated elsewhere from the same layout can be passed to bind directly.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

/**
 * Holds the image view and two text views of R.layout.item_norsatia_pack; every field is non-null
 * once bind returns.
 */
public final class ItemNorsatiaPackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemNorsatiaPack;

  @NonNull
  public final TextView tvItemNorsatiaPackName;

  @NonNull
  public final TextView tvItemNorsatiaPackNum;

  /**
   * Stores the views as given without checking them. The non-null promise comes from bind, so any
   * direct caller must pass real views.
   */
  public ItemNorsatiaPackBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivItemNorsatiaPack,
      @NonNull TextView tvItemNorsatiaPackName, @NonNull TextView tvItemNorsatiaPackNum) {
    this.rootView = rootView;
    this.ivItemNorsatiaPack = ivItemNorsatiaPack;
    this.tvItemNorsatiaPackName = tvItemNorsatiaPackName;
    this.tvItemNorsatiaPackNum = tvItemNorsatiaPackNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNorsatiaPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNorsatiaPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that the inflater returns the layout root for bind. Passing the
    // parent still lets the root's layout_ attributes turn into layout parameters that suit that
    // parent.
    View root = inflater.inflate(R.layout.item_norsatia_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNorsatiaPackBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // A successful bind returns from inside this block. Code after the block runs only through a
    // break, with id holding the lookup that failed.
    missingId: {
      id = R.id.iv_item_norsatia_pack;
      ImageView ivItemNorsatiaPack = ViewBindings.findChildViewById(rootView, id);
      if (ivItemNorsatiaPack == null) {
        break missingId;
      }

      id = R.id.tv_item_norsatia_pack_name;
      TextView tvItemNorsatiaPackName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNorsatiaPackName == null) {
        break missingId;
      }

      id = R.id.tv_item_norsatia_pack_num;
      TextView tvItemNorsatiaPackNum = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNorsatiaPackNum == null) {
        break missingId;
      }

      return new ItemNorsatiaPackBinding((LinearLayout) rootView, ivItemNorsatiaPack, tvItemNorsatiaPackName,
          tvItemNorsatiaPackNum);
    }
    // For example, if the name text view is absent, the image lookup succeeds, id becomes
    // tv_item_norsatia_pack_name and the block is left. The message then ends with
    // id/tv_item_norsatia_pack_name, and the number view is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
