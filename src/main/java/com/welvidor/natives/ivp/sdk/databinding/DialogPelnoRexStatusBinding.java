/*
 * Binds the dialog_host_mission_status layout to a ConstraintLayout root and seven required
 * descendants: two ImageViews, a view typed as plain View, a RecyclerView and three TextViews. One
 * field, linePelnoRexShare, is read from line_host_mission_share, the same id the share dialog
 * binding uses; the rest come from mission_status ids. inflate builds the tree and calls bind,
 * which resolves the ids in order and constructs the binding only once every one is found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class DialogPelnoRexStatusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Both image fields accept any android.widget.ImageView subclass; any other view type fails the
   * cast in bind.
   */
  @NonNull
  public final ImageView bgMissionStatus;

  @NonNull
  public final ImageView ivMissionStatusClose;

  /**
   * Typed as View, so only absence of line_host_mission_share, not its widget type, can make this
   * lookup fail.
   */
  @NonNull
  public final View linePelnoRexShare;

  /**
   * Bound with no adapter or layout manager; the caller supplies both before any status rows
   * appear.
   */
  @NonNull
  public final RecyclerView recyclerMissionStatus;

  @NonNull
  public final TextView tvMissionStatusRuleContent;

  @NonNull
  public final TextView tvMissionStatusRuleTitle;

  @NonNull
  public final TextView tvMissionStatusTitle;

  public DialogPelnoRexStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgMissionStatus, @NonNull ImageView ivMissionStatusClose,
      @NonNull View linePelnoRexShare, @NonNull RecyclerView recyclerMissionStatus,
      @NonNull TextView tvMissionStatusRuleContent, @NonNull TextView tvMissionStatusRuleTitle,
      @NonNull TextView tvMissionStatusTitle) {
    this.rootView = rootView;
    this.bgMissionStatus = bgMissionStatus;
    this.ivMissionStatusClose = ivMissionStatusClose;
    this.linePelnoRexShare = linePelnoRexShare;
    this.recyclerMissionStatus = recyclerMissionStatus;
    this.tvMissionStatusRuleContent = tvMissionStatusRuleContent;
    this.tvMissionStatusRuleTitle = tvMissionStatusRuleTitle;
    this.tvMissionStatusTitle = tvMissionStatusTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPelnoRexStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, no attach: the caller adds getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPelnoRexStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns this layout's root, not the parent, and bind
    // searches from the right view; attaching is done below. attachToParent true with a null
    // parent throws on addView.
    View root = inflater.inflate(R.layout.dialog_host_mission_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPelnoRexStatusBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id to report it.
    int id;
    missingId: {
      // Lookups run in this order. With bg_mission_status and tv_mission_status_title both
      // missing, the message names bg_mission_status.
      id = R.id.bg_mission_status;
      ImageView bgMissionStatus = ViewBindings.findChildViewById(rootView, id);
      if (bgMissionStatus == null) {
        break missingId;
      }

      id = R.id.iv_mission_status_close;
      ImageView ivMissionStatusClose = ViewBindings.findChildViewById(rootView, id);
      if (ivMissionStatusClose == null) {
        break missingId;
      }

      id = R.id.line_host_mission_share;
      View linePelnoRexShare = ViewBindings.findChildViewById(rootView, id);
      if (linePelnoRexShare == null) {
        break missingId;
      }

      id = R.id.recycler_mission_status;
      RecyclerView recyclerMissionStatus = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMissionStatus == null) {
        break missingId;
      }

      id = R.id.tv_mission_status_rule_content;
      TextView tvMissionStatusRuleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMissionStatusRuleContent == null) {
        break missingId;
      }

      id = R.id.tv_mission_status_rule_title;
      TextView tvMissionStatusRuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMissionStatusRuleTitle == null) {
        break missingId;
      }

      id = R.id.tv_mission_status_title;
      TextView tvMissionStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMissionStatusTitle == null) {
        break missingId;
      }

      // Runs only after all seven lookups pass. A root of any type other than ConstraintLayout
      // throws ClassCastException here.
      return new DialogPelnoRexStatusBinding((ConstraintLayout) rootView, bgMissionStatus,
          ivMissionStatusClose, linePelnoRexShare, recyclerMissionStatus,
          tvMissionStatusRuleContent, tvMissionStatusRuleTitle, tvMissionStatusTitle);
    }
    // Turns the id that ended the block into its package:id/entry name, for example one ending in
    // id/recycler_mission_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
