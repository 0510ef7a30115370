/*
 * Binds the views of one dialog layout to typed final fields, so callers can reach them without
 * repeated lookups. Callers get an instance from either inflate overload, which builds the view
 * tree and hands it to bind, or by calling bind on a tree they already hold. bind resolves eleven
 * child views in a fixed order and stops at the first one that is absent, throwing with that
 * view's resource name. Otherwise it wraps the root and all eleven children in one immutable
 * object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.common.widget.LoadingView;
import com.welvidor.natives.ivp.sdk.R;

/**
 * Holds no state beyond the final view references set once in the constructor, so an instance
 * stays tied to the tree it was bound from.
 */
public final class DialogFestivalMissionBinding implements ViewBinding {
  /**
   * The outermost view of the layout; bind casts the root it is given to ConstraintLayout, so this
   * is the same object the caller passed in.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Declared as plain View, so any widget class carrying this id in the layout is accepted without
   * a cast failure.
   */
  @NonNull
  public final View bgLiveTaskBottom;

  @NonNull
  public final RelativeLayout ivpMissionFestivalBottom;

  @NonNull
  public final ImageView ivpMissionFestivalIvCharge;

  @NonNull
  public final ImageView ivpMissionFestivalIvEmpty;

  @NonNull
  public final RelativeLayout ivpMissionFestivalRlEmpty;

  @NonNull
  public final TextView ivpMissionFestivalTvTime;

  @NonNull
  public final ImageView ivpRoomMissionHeader;

  /**
   * LoadingView comes from the common widget package; bind checks only that a view with this id
   * exists and can be assigned to this class.
   */
  @NonNull
  public final LoadingView loadingMission;

  @NonNull
  public final RecyclerView missionList;

  @NonNull
  public final TextView missionTitle;

  @NonNull
  public final ImageView missionTitlePoint;

  /**
   * Stores each argument unchanged and does not check for null, so a caller that constructs the
   * binding directly must supply every view itself.
   */
  public DialogFestivalMissionBinding(@NonNull ConstraintLayout root,
      @NonNull View bgLiveTaskBottom, @NonNull RelativeLayout ivpMissionFestivalBottom,
      @NonNull ImageView ivpMissionFestivalIvCharge, @NonNull ImageView ivpMissionFestivalIvEmpty,
      @NonNull RelativeLayout ivpMissionFestivalRlEmpty, @NonNull TextView ivpMissionFestivalTvTime,
      @NonNull ImageView ivpRoomMissionHeader, @NonNull LoadingView loadingMission,
      @NonNull RecyclerView missionList, @NonNull TextView missionTitle,
      @NonNull ImageView missionTitlePoint) {
    this.root = root;
    this.bgLiveTaskBottom = bgLiveTaskBottom;
    this.ivpMissionFestivalBottom = ivpMissionFestivalBottom;
    this.ivpMissionFestivalIvCharge = ivpMissionFestivalIvCharge;
    this.ivpMissionFestivalIvEmpty = ivpMissionFestivalIvEmpty;
    this.ivpMissionFestivalRlEmpty = ivpMissionFestivalRlEmpty;
    this.ivpMissionFestivalTvTime = ivpMissionFestivalTvTime;
    this.ivpRoomMissionHeader = ivpRoomMissionHeader;
    this.loadingMission = loadingMission;
    this.missionList = missionList;
    this.missionTitle = missionTitle;
    this.missionTitlePoint = missionTitlePoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against any
   * container and the result is detached.
   */
  @NonNull
  public static DialogFestivalMissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFestivalMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the layout root itself
    // rather than the parent; passing parent still lets it build matching layout params.
    View root = inflater.inflate(R.layout.dialog_festival_mission, parent, false);
    // Attaching happens here instead, which needs a non-null parent: attachToParent true with a
    // null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFestivalMissionBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after any break, it still holds the id whose
    // lookup failed.
    int id;
    missingId: {
      id = R.id.bg_live_task_bottom;
      // Lookups run in a fixed order and the first null ends the block; for example, if
      // bg_live_task_bottom is found but ivp_mission_festival_bottom is not, id holds the latter,
      // the exception names it, and the later ids are never checked.
      View bgLiveTaskBottom = ViewBindings.findChildViewById(rootView, id);
      if (bgLiveTaskBottom == null) {
        break missingId;
      }

      id = R.id.ivp_mission_festival_bottom;
      // The assignment fixes the returned view's type, so a view with this id but of another class
      // fails here with ClassCastException rather than with the missing-view message.
      RelativeLayout ivpMissionFestivalBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivpMissionFestivalBottom == null) {
        break missingId;
      }

      id = R.id.ivp_mission_festival_iv_charge;
      ImageView ivpMissionFestivalIvCharge = ViewBindings.findChildViewById(rootView, id);
      if (ivpMissionFestivalIvCharge == null) {
        break missingId;
      }

      id = R.id.ivp_mission_festival_iv_empty;
      ImageView ivpMissionFestivalIvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivpMissionFestivalIvEmpty == null) {
        break missingId;
      }

      id = R.id.ivp_mission_festival_rl_empty;
      RelativeLayout ivpMissionFestivalRlEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivpMissionFestivalRlEmpty == null) {
        break missingId;
      }

      id = R.id.ivp_mission_festival_tv_time;
      TextView ivpMissionFestivalTvTime = ViewBindings.findChildViewById(rootView, id);
      if (ivpMissionFestivalTvTime == null) {
        break missingId;
      }

      id = R.id.ivp_room_mission_header;
      ImageView ivpRoomMissionHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivpRoomMissionHeader == null) {
        break missingId;
      }

      id = R.id.loading_mission;
      LoadingView loadingMission = ViewBindings.findChildViewById(rootView, id);
      if (loadingMission == null) {
        break missingId;
      }

      id = R.id.mission_list;
      RecyclerView missionList = ViewBindings.findChildViewById(rootView, id);
      if (missionList == null) {
        break missingId;
      }

      id = R.id.mission_title;
      TextView missionTitle = ViewBindings.findChildViewById(rootView, id);
      if (missionTitle == null) {
        break missingId;
      }

      id = R.id.mission_title_point;
      ImageView missionTitlePoint = ViewBindings.findChildViewById(rootView, id);
      if (missionTitlePoint == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast requires the root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new DialogFestivalMissionBinding((ConstraintLayout) rootView, bgLiveTaskBottom,
          ivpMissionFestivalBottom, ivpMissionFestivalIvCharge, ivpMissionFestivalIvEmpty,
          ivpMissionFestivalRlEmpty, ivpMissionFestivalTvTime, ivpRoomMissionHeader, loadingMission,
          missionList, missionTitle, missionTitlePoint);
    }
    // Runs only after a break; getResourceName turns the numeric id into its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
