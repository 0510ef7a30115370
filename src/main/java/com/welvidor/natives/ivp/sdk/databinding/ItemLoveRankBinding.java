/*
 * Binds seven child views of the item_love_rank layout, among them a carbon Button, under an
 * androidx ConstraintLayout root. inflate creates the layout and passes it to bind, and bind can
 * also take an existing view. Each child is looked up by id in a fixed order. Any miss aborts with
 * a NullPointerException naming that id, so a returned binding has every field set.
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

import carbon.widget.Button;

import com.welvidor.natives.ivp.sdk.R;

public final class ItemLoveRankBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Button here is the carbon widget Button imported above, not the platform one, so the view
   * under this id must be that class.
   */
  @NonNull
  public final Button btnItemLoveRankFocus;

  @NonNull
  public final ImageView ivItemLoveRankAvatar;

  @NonNull
  public final ImageView ivItemLoveRankPlace;

  @NonNull
  public final View lineItemLoveRank;

  @NonNull
  public final TextView tvItemLoveRankName;

  @NonNull
  public final carbon.widget.TextView tvItemLoveRankPlace;

  @NonNull
  public final TextView tvItemLoveRankValue;

  /**
   * Takes the views as given without checks; callers normally reach it only through bind.
   */
  public ItemLoveRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnItemLoveRankFocus, @NonNull ImageView ivItemLoveRankAvatar,
      @NonNull ImageView ivItemLoveRankPlace, @NonNull View lineItemLoveRank,
      @NonNull TextView tvItemLoveRankName, @NonNull carbon.widget.TextView tvItemLoveRankPlace,
      @NonNull TextView tvItemLoveRankValue) {
    this.rootView = rootView;
    this.btnItemLoveRankFocus = btnItemLoveRankFocus;
    this.ivItemLoveRankAvatar = ivItemLoveRankAvatar;
    this.ivItemLoveRankPlace = ivItemLoveRankPlace;
    this.lineItemLoveRank = lineItemLoveRank;
    this.tvItemLoveRankName = tvItemLoveRankName;
    this.tvItemLoveRankPlace = tvItemLoveRankPlace;
    this.tvItemLoveRankValue = tvItemLoveRankValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoveRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoveRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; the parent, if given, supplies layout
    // params only.
    View root = inflater.inflate(R.layout.item_love_rank, parent, false);
    // attachToParent set to true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoveRankBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, so after a break id identifies the view that could
    // not be found.
    missingId: {
      id = R.id.btn_item_love_rank_focus;
      // The inferred result type turns a wrongly typed view under this id into a
      // ClassCastException rather than a null.
      Button btnItemLoveRankFocus = ViewBindings.findChildViewById(rootView, id);
      if (btnItemLoveRankFocus == null) {
        break missingId;
      }

      id = R.id.iv_item_love_rank_avatar;
      ImageView ivItemLoveRankAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivItemLoveRankAvatar == null) {
        break missingId;
      }

      id = R.id.iv_item_love_rank_place;
      ImageView ivItemLoveRankPlace = ViewBindings.findChildViewById(rootView, id);
      if (ivItemLoveRankPlace == null) {
        break missingId;
      }

      id = R.id.line_item_love_rank;
      View lineItemLoveRank = ViewBindings.findChildViewById(rootView, id);
      if (lineItemLoveRank == null) {
        break missingId;
      }

      id = R.id.tv_item_love_rank_name;
      TextView tvItemLoveRankName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLoveRankName == null) {
        break missingId;
      }

      id = R.id.tv_item_love_rank_place;
      carbon.widget.TextView tvItemLoveRankPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLoveRankPlace == null) {
        break missingId;
      }

      id = R.id.tv_item_love_rank_value;
      TextView tvItemLoveRankValue = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLoveRankValue == null) {
        break missingId;
      }

      // Only reached when all seven views were found. The cast requires the root to be an androidx
      // ConstraintLayout.
      return new ItemLoveRankBinding((ConstraintLayout) rootView, btnItemLoveRankFocus,
          ivItemLoveRankAvatar, ivItemLoveRankPlace, lineItemLoveRank, tvItemLoveRankName,
          tvItemLoveRankPlace, tvItemLoveRankValue);
    }
    // The message uses the resource name of the id stored before the break. For example, a missing
    // line_item_love_rank is reported even if the views after it in the order exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
