/*
 * Wraps the item_week_star_start_stage_2 layout so callers reach its content text, icon, prize
 * text and start button through typed final fields instead of repeated lookups. Both inflate
 * overloads end in bind, which finds each required child under the root and builds the holder, or
 * throws if any child is absent. An instance only keeps references and sets them once.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.welvidor.natives.ivp.R;

public final class ItemWeekStarStartStage2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView missionContent;

  @NonNull
  public final ImageView missionIcon;

  @NonNull
  public final TextView missionPrize;

  @NonNull
  public final MaterialButton startMission;

  /**
   * Stores the given views as they are; bind only calls this after each one was found, but any
   * other caller must meet the non-null contract itself.
   */
  public ItemWeekStarStartStage2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView missionContent, @NonNull ImageView missionIcon,
      @NonNull TextView missionPrize, @NonNull MaterialButton startMission) {
    this.rootView = rootView;
    this.missionContent = missionContent;
    this.missionIcon = missionIcon;
    this.missionPrize = missionPrize;
    this.startMission = startMission;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeekStarStartStage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeekStarStartStage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the real parent with attach set to false still lets the parent supply layout params,
    // while attaching stays a separate step below.
    View root = inflater.inflate(R.layout.item_week_star_start_stage_2, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, because this call runs on
      // it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeekStarStartStage2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id looked up, so a break leaves it naming the first missing view.
    // For example, if mission_icon is absent, mission_prize and start_mission are never searched
    // and the message names mission_icon; a root that is not a ViewGroup makes the first lookup
    // fail.
    missingId: {
      id = R.id.mission_content;
      TextView missionContent = ViewBindings.findChildViewById(rootView, id);
      if (missionContent == null) {
        break missingId;
      }

      id = R.id.mission_icon;
      ImageView missionIcon = ViewBindings.findChildViewById(rootView, id);
      if (missionIcon == null) {
        break missingId;
      }

      id = R.id.mission_prize;
      TextView missionPrize = ViewBindings.findChildViewById(rootView, id);
      if (missionPrize == null) {
        break missingId;
      }

      id = R.id.start_mission;
      MaterialButton startMission = ViewBindings.findChildViewById(rootView, id);
      if (startMission == null) {
        break missingId;
      }

      // The root must be a carbon ConstraintLayout; a root of any other class fails this cast with
      // ClassCastException.
      return new ItemWeekStarStartStage2Binding((ConstraintLayout) rootView, missionContent,
          missionIcon, missionPrize, startMission);
    }
    // getResourceName returns the package:type/entry form, so the message names the missing view
    // readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
