/*
 * Binds the views of layout dialog_love_renew to seventeen typed final fields plus the root.
 * inflate builds the tree, using the parent only for layout params, optionally adds it, and then
 * calls bind. bind finds each id under the root in field order and casts each view to its field's
 * type. A missing id ends the lookups and throws NullPointerException carrying that id's resource
 * name, while a view of the wrong class fails with ClassCastException instead. The binding keeps
 * only these references.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;

import com.google.android.material.button.MaterialButton;
import com.welvidor.natives.ivp.sdk.R;

/**
 * All fields are final and assigned once; after bind returns none of them is null, so callers read
 * them without checks.
 */
public final class DialogLoveRenewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * ImageView in this file is carbon.widget.ImageView from the import, so boundary must be that
   * class in the layout, while ivLoveRenewHostAvatar is spelled out as the platform
   * android.widget.ImageView.
   */
  @NonNull
  public final ImageView boundary;

  @NonNull
  public final MaterialButton btnLoveRenew;

  @NonNull
  public final ConstraintLayout clLoveRenewHostInfo;

  @NonNull
  public final ConstraintLayout clLoveRenewInfo;

  @NonNull
  public final ConstraintLayout clLoveRenewMission;

  @NonNull
  public final android.widget.ImageView ivLoveRenewHostAvatar;

  /**
   * LinearLayout here is the platform android.widget.LinearLayout, unlike the carbon LinearLayout
   * used in DialogBrataBexBinding; the layout must use the platform class under
   * ll_love_renew_member and ll_love_renew_rank.
   */
  @NonNull
  public final LinearLayout llLoveRenewMember;

  @NonNull
  public final LinearLayout llLoveRenewRank;

  @NonNull
  public final RecyclerView recyclerLoveRenewMission;

  @NonNull
  public final TextView tvLoveRenewHostGroup;

  @NonNull
  public final TextView tvLoveRenewHostNick;

  @NonNull
  public final TextView tvLoveRenewLevel;

  @NonNull
  public final TextView tvLoveRenewMember;

  @NonNull
  public final TextView tvLoveRenewMine;

  @NonNull
  public final TextView tvLoveRenewMissionTitle;

  @NonNull
  public final TextView tvLoveRenewRank;

  @NonNull
  public final TextView tvLoveRenewValue;

  /**
   * Takes the eighteen views in the order bind passes them. Many share the types ConstraintLayout
   * and TextView, so swapped arguments still compile and put the wrong view in a field.
   */
  public DialogLoveRenewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView boundary,
      @NonNull MaterialButton btnLoveRenew, @NonNull ConstraintLayout clLoveRenewHostInfo,
      @NonNull ConstraintLayout clLoveRenewInfo, @NonNull ConstraintLayout clLoveRenewMission,
      @NonNull android.widget.ImageView ivLoveRenewHostAvatar, @NonNull LinearLayout llLoveRenewMember,
      @NonNull LinearLayout llLoveRenewRank, @NonNull RecyclerView recyclerLoveRenewMission,
      @NonNull TextView tvLoveRenewHostGroup, @NonNull TextView tvLoveRenewHostNick,
      @NonNull TextView tvLoveRenewLevel, @NonNull TextView tvLoveRenewMember,
      @NonNull TextView tvLoveRenewMine, @NonNull TextView tvLoveRenewMissionTitle,
      @NonNull TextView tvLoveRenewRank, @NonNull TextView tvLoveRenewValue) {
    this.rootView = rootView;
    this.boundary = boundary;
    this.btnLoveRenew = btnLoveRenew;
    this.clLoveRenewHostInfo = clLoveRenewHostInfo;
    this.clLoveRenewInfo = clLoveRenewInfo;
    this.clLoveRenewMission = clLoveRenewMission;
    this.ivLoveRenewHostAvatar = ivLoveRenewHostAvatar;
    this.llLoveRenewMember = llLoveRenewMember;
    this.llLoveRenewRank = llLoveRenewRank;
    this.recyclerLoveRenewMission = recyclerLoveRenewMission;
    this.tvLoveRenewHostGroup = tvLoveRenewHostGroup;
    this.tvLoveRenewHostNick = tvLoveRenewHostNick;
    this.tvLoveRenewLevel = tvLoveRenewLevel;
    this.tvLoveRenewMember = tvLoveRenewMember;
    this.tvLoveRenewMine = tvLoveRenewMine;
    this.tvLoveRenewMissionTitle = tvLoveRenewMissionTitle;
    this.tvLoveRenewRank = tvLoveRenewRank;
    this.tvLoveRenewValue = tvLoveRenewValue;
  }

  /**
   * Returns the root stored at construction; when inflate ran with attachToParent false, the
   * caller must add this view to a parent itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoveRenewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoveRenewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root that bind needs; with
    // true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_love_renew, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoveRenewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id leaves the block and is reported.
    int id;
    // Lookups run in field order from boundary to tvLoveRenewValue. For example, if every view
    // through tv_love_renew_mine exists but tv_love_renew_mission_title does not, the break leaves
    // id at R.id.tv_love_renew_mission_title and the last two ids are never searched.
    missingId: {
      id = R.id.boundary;
      ImageView boundary = ViewBindings.findChildViewById(rootView, id);
      if (boundary == null) {
        break missingId;
      }

      id = R.id.btn_love_renew;
      MaterialButton btnLoveRenew = ViewBindings.findChildViewById(rootView, id);
      if (btnLoveRenew == null) {
        break missingId;
      }

      id = R.id.cl_love_renew_host_info;
      ConstraintLayout clLoveRenewHostInfo = ViewBindings.findChildViewById(rootView, id);
      if (clLoveRenewHostInfo == null) {
        break missingId;
      }

      id = R.id.cl_love_renew_info;
      ConstraintLayout clLoveRenewInfo = ViewBindings.findChildViewById(rootView, id);
      if (clLoveRenewInfo == null) {
        break missingId;
      }

      id = R.id.cl_love_renew_mission;
      ConstraintLayout clLoveRenewMission = ViewBindings.findChildViewById(rootView, id);
      if (clLoveRenewMission == null) {
        break missingId;
      }

      id = R.id.iv_love_renew_host_avatar;
      android.widget.ImageView ivLoveRenewHostAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivLoveRenewHostAvatar == null) {
        break missingId;
      }

      id = R.id.ll_love_renew_member;
      LinearLayout llLoveRenewMember = ViewBindings.findChildViewById(rootView, id);
      if (llLoveRenewMember == null) {
        break missingId;
      }

      id = R.id.ll_love_renew_rank;
      LinearLayout llLoveRenewRank = ViewBindings.findChildViewById(rootView, id);
      if (llLoveRenewRank == null) {
        break missingId;
      }

      id = R.id.recycler_love_renew_mission;
      RecyclerView recyclerLoveRenewMission = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLoveRenewMission == null) {
        break missingId;
      }

      id = R.id.tv_love_renew_host_group;
      TextView tvLoveRenewHostGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvLoveRenewHostGroup == null) {
        break missingId;
      }

      id = R.id.tv_love_renew_host_nick;
      TextView tvLoveRenewHostNick = ViewBindings.findChildViewById(rootView, id);
      if (tvLoveRenewHostNick == null) {
        break missingId;
      }

      id = R.id.tv_love_renew_level;
      TextView tvLoveRenewLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLoveRenewLevel == null) {
        break missingId;
      }

      id = R.id.tv_love_renew_member;
      TextView tvLoveRenewMember = ViewBindings.findChildViewById(rootView, id);
      if (tvLoveRenewMember == null) {
        break missingId;
      }

      id = R.id.tv_love_renew_mine;
      TextView tvLoveRenewMine = ViewBindings.findChildViewById(rootView, id);
      if (tvLoveRenewMine == null) {
        break missingId;
      }

      id = R.id.tv_love_renew_mission_title;
      TextView tvLoveRenewMissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoveRenewMissionTitle == null) {
        break missingId;
      }

      id = R.id.tv_love_renew_rank;
      TextView tvLoveRenewRank = ViewBindings.findChildViewById(rootView, id);
      if (tvLoveRenewRank == null) {
        break missingId;
      }

      id = R.id.tv_love_renew_value;
      TextView tvLoveRenewValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLoveRenewValue == null) {
        break missingId;
      }

      // Runs only after all seventeen lookups succeed; the root cast then requires an androidx
      // ConstraintLayout at the layout root.
      return new DialogLoveRenewBinding((ConstraintLayout) rootView, boundary, btnLoveRenew,
          clLoveRenewHostInfo, clLoveRenewInfo, clLoveRenewMission, ivLoveRenewHostAvatar,
          llLoveRenewMember, llLoveRenewRank, recyclerLoveRenewMission, tvLoveRenewHostGroup,
          tvLoveRenewHostNick, tvLoveRenewLevel, tvLoveRenewMember, tvLoveRenewMine,
          tvLoveRenewMissionTitle, tvLoveRenewRank, tvLoveRenewValue);
    }
    // getResourceName gives the full package:id/entry name, so the message names the exact missing
    // id. It is thrown as NullPointerException, so a caller catching that type also catches a
    // layout mismatch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
