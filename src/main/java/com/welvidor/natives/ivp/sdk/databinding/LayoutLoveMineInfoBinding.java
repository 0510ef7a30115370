/*
 * Binds an inflated layout_love_mine_info view tree to typed references for six named descendants:
 * two ImageViews and four text views, one of them a carbon TextView. Both inflate overloads end in
 * bind, and bind can also be called on a tree inflated elsewhere. bind looks each child up by id
 * in a fixed order and stops at the first one it cannot find, so an instance only exists once all
 * six lookups succeed. The root ConstraintLayout is exposed twice, as rootView and as
 * loveRankMineLayout.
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

public final class LayoutLoveMineInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself instead of looking up a child, so a root
   * that is not a ConstraintLayout fails with a ClassCastException before any lookup runs.
   */
  @NonNull
  public final ConstraintLayout loveRankMineLayout;

  @NonNull
  public final ImageView loveRankMineAvatar;

  @NonNull
  public final ImageView loveRankMinePlace;

  @NonNull
  public final TextView loveRankMineDiff;

  @NonNull
  public final TextView loveRankMineNick;

  /**
   * Declared as the carbon library's TextView rather than android.widget.TextView, so the view
   * with id tv_love_rank_mine_place must be that class or the assignment in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final carbon.widget.TextView loveRankMinePlaceText;

  @NonNull
  public final TextView loveRankMineValue;

  public LayoutLoveMineInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout loveRankMineLayout, @NonNull ImageView loveRankMineAvatar,
      @NonNull ImageView loveRankMinePlace, @NonNull TextView loveRankMineDiff,
      @NonNull TextView loveRankMineNick, @NonNull carbon.widget.TextView loveRankMinePlaceText,
      @NonNull TextView loveRankMineValue) {
    this.rootView = rootView;
    this.loveRankMineLayout = loveRankMineLayout;
    this.loveRankMineAvatar = loveRankMineAvatar;
    this.loveRankMinePlace = loveRankMinePlace;
    this.loveRankMineDiff = loveRankMineDiff;
    this.loveRankMineNick = loveRankMineNick;
    this.loveRankMinePlaceText = loveRankMinePlaceText;
    this.loveRankMineValue = loveRankMineValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoveMineInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root are not turned into layout params, so
    // the caller has to supply them when adding the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoveMineInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params, while false keeps it from
    // attaching the view; the addView below attaches instead, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_love_mine_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoveMineInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below; only the path on
    // which all six views are found reaches the return.
    missingId: {
      ConstraintLayout loveRankMineLayout = (ConstraintLayout) rootView;

      id = R.id.iv_love_rank_mine_avatar;
      ImageView loveRankMineAvatar = ViewBindings.findChildViewById(rootView, id);
      if (loveRankMineAvatar == null) {
        break missingId;
      }

      id = R.id.iv_love_rank_mine_place;
      ImageView loveRankMinePlace = ViewBindings.findChildViewById(rootView, id);
      if (loveRankMinePlace == null) {
        break missingId;
      }

      id = R.id.tv_love_rank_mine_diff;
      TextView loveRankMineDiff = ViewBindings.findChildViewById(rootView, id);
      if (loveRankMineDiff == null) {
        break missingId;
      }

      id = R.id.tv_love_rank_mine_nick;
      TextView loveRankMineNick = ViewBindings.findChildViewById(rootView, id);
      if (loveRankMineNick == null) {
        break missingId;
      }

      id = R.id.tv_love_rank_mine_place;
      carbon.widget.TextView loveRankMinePlaceText = ViewBindings.findChildViewById(rootView, id);
      if (loveRankMinePlaceText == null) {
        break missingId;
      }

      id = R.id.tv_love_rank_mine_value;
      TextView loveRankMineValue = ViewBindings.findChildViewById(rootView, id);
      if (loveRankMineValue == null) {
        break missingId;
      }

      return new LayoutLoveMineInfoBinding((ConstraintLayout) rootView, loveRankMineLayout,
          loveRankMineAvatar, loveRankMinePlace, loveRankMineDiff, loveRankMineNick,
          loveRankMinePlaceText, loveRankMineValue);
    }
    // id still holds the constant of the lookup that failed. For example, a layout without the
    // avatar view yields a resource name ending in id/iv_love_rank_mine_avatar, and that name is
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
