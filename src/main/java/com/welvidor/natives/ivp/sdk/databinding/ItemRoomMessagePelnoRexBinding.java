/*
 * Binds the item_room_message_host_mission layout to these fields: bind looks up six required
 * children by their mission_* ids under a ConstraintLayout root and stores them, and inflate
 * creates that tree first. The fields mix android, androidx and carbon widgets, including a
 * RecyclerView, so callers fill the title, level, sender and list through these references.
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

public final class ItemRoomMessagePelnoRexBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView missionLevel;

  @NonNull
  public final ImageView missionLevelBg;

  /**
   * Only the RecyclerView itself is held; this class sets up no adapter or item views for it.
   */
  @NonNull
  public final RecyclerView missionList;

  /**
   * Fully qualified because TextView and ConstraintLayout are imported as the android and androidx
   * classes, which the missionLevel, missionTitle and root fields use.
   */
  @NonNull
  public final carbon.widget.TextView missionSender;

  @NonNull
  public final TextView missionTitle;

  @NonNull
  public final carbon.widget.ConstraintLayout missionTitleLayout;

  public ItemRoomMessagePelnoRexBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView missionLevel, @NonNull ImageView missionLevelBg,
      @NonNull RecyclerView missionList, @NonNull carbon.widget.TextView missionSender,
      @NonNull TextView missionTitle,
      @NonNull carbon.widget.ConstraintLayout missionTitleLayout) {
    this.rootView = rootView;
    this.missionLevel = missionLevel;
    this.missionLevelBg = missionLevelBg;
    this.missionList = missionList;
    this.missionSender = missionSender;
    this.missionTitle = missionTitle;
    this.missionTitleLayout = missionTitleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomMessagePelnoRexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomMessagePelnoRexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root, not the parent; the parent
    // only provides LayoutParams, and the addView below is the only attachment.
    View root = inflater.inflate(R.layout.item_room_message_host_mission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomMessagePelnoRexBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.mission_level;
      TextView missionLevel = ViewBindings.findChildViewById(rootView, id);
      if (missionLevel == null) {
        break missingId;
      }

      id = R.id.mission_level_bg;
      ImageView missionLevelBg = ViewBindings.findChildViewById(rootView, id);
      if (missionLevelBg == null) {
        break missingId;
      }

      // Lookups stop at the first null: with the level and its background present but the list
      // absent, id is R.id.mission_list at the break, and sender, title and title layout are never
      // searched.
      id = R.id.mission_list;
      RecyclerView missionList = ViewBindings.findChildViewById(rootView, id);
      if (missionList == null) {
        break missingId;
      }

      id = R.id.mission_sender;
      carbon.widget.TextView missionSender = ViewBindings.findChildViewById(rootView, id);
      if (missionSender == null) {
        break missingId;
      }

      id = R.id.mission_title;
      TextView missionTitle = ViewBindings.findChildViewById(rootView, id);
      if (missionTitle == null) {
        break missingId;
      }

      id = R.id.mission_title_layout;
      // A view found under this id that is not a carbon.widget.ConstraintLayout fails with
      // ClassCastException on this assignment, not with the missing-view exception.
      carbon.widget.ConstraintLayout missionTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (missionTitleLayout == null) {
        break missingId;
      }

      return new ItemRoomMessagePelnoRexBinding((ConstraintLayout) rootView, missionLevel,
          missionLevelBg, missionList, missionSender, missionTitle, missionTitleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
