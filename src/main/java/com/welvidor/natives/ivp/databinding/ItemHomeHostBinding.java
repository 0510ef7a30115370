/*
 * Binds the item_home_host layout, a ConstraintLayout root holding the following: an avatar area;
 * image and text views named annual; two bottom tags plus a RecyclerView of tags; audience count
 * and nickname labels; and a video container. Either inflate overload builds the tree and passes
 * its root to bind, which looks up the eleven required children by id, one after another, and
 * builds the binding only when all are present. parentLayout is not looked up; it is the root
 * itself, so it and rootView are the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.FrameLayout;

import com.welvidor.natives.ivp.R;

public final class ItemHomeHostBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView annualMask;

  @NonNull
  public final TextView annualNickname;

  @NonNull
  public final ImageView annualStage;

  /**
   * avatarLayout and videoContainer are carbon.widget.FrameLayout, and bottomStartTag is a carbon
   * TextView, while the other image and text fields are the plain android.widget types.
   */
  @NonNull
  public final FrameLayout avatarLayout;

  @NonNull
  public final ImageView bottomEndTag;

  @NonNull
  public final RecyclerView bottomEndTagList;

  @NonNull
  public final carbon.widget.TextView bottomStartTag;

  @NonNull
  public final ImageView ivItemHostAvatar;

  /**
   * Assigned from the constructor's parent argument, which bind fills with the cast root.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView tvItemHostAudienceNum;

  @NonNull
  public final TextView tvItemHostNickname;

  @NonNull
  public final FrameLayout videoContainer;

  public ItemHomeHostBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView annualMask,
      @NonNull TextView annualNickname, @NonNull ImageView annualStage,
      @NonNull FrameLayout avatarLayout, @NonNull ImageView bottomEndTag,
      @NonNull RecyclerView bottomEndTagList, @NonNull carbon.widget.TextView bottomStartTag,
      @NonNull ImageView ivItemHostAvatar, @NonNull ConstraintLayout parent,
      @NonNull TextView tvItemHostAudienceNum, @NonNull TextView tvItemHostNickname,
      @NonNull FrameLayout videoContainer) {
    this.rootView = rootView;
    this.annualMask = annualMask;
    this.annualNickname = annualNickname;
    this.annualStage = annualStage;
    this.avatarLayout = avatarLayout;
    this.bottomEndTag = bottomEndTag;
    this.bottomEndTagList = bottomEndTagList;
    this.bottomStartTag = bottomStartTag;
    this.ivItemHostAvatar = ivItemHostAvatar;
    this.parentLayout = parent;
    this.tvItemHostAudienceNum = tvItemHostAudienceNum;
    this.tvItemHostNickname = tvItemHostNickname;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and parent, when given, only supplies layout params. addView
    // below attaches when asked, so a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_home_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHostBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so after a break id names the failed view. Missing
    // views are reported in lookup order: if both bottomEndTagList and videoContainer are absent,
    // the message names bottom_end_tag_list.
    missingId: {
      id = R.id.annual_mask;
      ImageView annualMask = ViewBindings.findChildViewById(rootView, id);
      if (annualMask == null) {
        break missingId;
      }

      id = R.id.annual_nickname;
      TextView annualNickname = ViewBindings.findChildViewById(rootView, id);
      if (annualNickname == null) {
        break missingId;
      }

      id = R.id.annual_stage;
      ImageView annualStage = ViewBindings.findChildViewById(rootView, id);
      if (annualStage == null) {
        break missingId;
      }

      id = R.id.avatar_layout;
      FrameLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_end_tag;
      ImageView bottomEndTag = ViewBindings.findChildViewById(rootView, id);
      if (bottomEndTag == null) {
        break missingId;
      }

      id = R.id.bottom_end_tag_list;
      RecyclerView bottomEndTagList = ViewBindings.findChildViewById(rootView, id);
      if (bottomEndTagList == null) {
        break missingId;
      }

      id = R.id.bottom_start_tag;
      carbon.widget.TextView bottomStartTag = ViewBindings.findChildViewById(rootView, id);
      if (bottomStartTag == null) {
        break missingId;
      }

      id = R.id.iv_item_host_avatar;
      ImageView ivItemHostAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivItemHostAvatar == null) {
        break missingId;
      }

      // This cast sits between lookups, so if the root is not a ConstraintLayout it throws
      // ClassCastException before the remaining lookups run.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.tv_item_host_audience_num;
      TextView tvItemHostAudienceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHostAudienceNum == null) {
        break missingId;
      }

      id = R.id.tv_item_host_nickname;
      TextView tvItemHostNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHostNickname == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order, since several adjacent
      // parameters share a type and a swap would still compile.
      return new ItemHomeHostBinding((ConstraintLayout) rootView, annualMask, annualNickname,
          annualStage, avatarLayout, bottomEndTag, bottomEndTagList, bottomStartTag,
          ivItemHostAvatar, parentLayout, tvItemHostAudienceNum, tvItemHostNickname,
          videoContainer);
    }
    // Reached only through a break, and the message carries the resource name of id rather than
    // its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
