/*
 * Binds the item_live_mission layout: an icon, a name and a prize text, an obtain button and a
 * prize tag, under a carbon ConstraintLayout root. inflate builds R.layout.item_live_mission and
 * hands the root to bind. bind finds the five children by id in order and throws with the resource
 * name of the first one missing.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.Button;
import carbon.widget.ConstraintLayout;
import carbon.widget.ImageView;

import com.welvidor.natives.ivp.sdk.R;

public final class ItemLiveMissionBinding implements ViewBinding {
  /**
   * Uses carbon.widget.ConstraintLayout, so the layout's root must be that class for the cast in
   * bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Uses carbon.widget.ImageView (imported), not android.widget.ImageView.
   */
  @NonNull
  public final ImageView missionIcon;

  /**
   * Uses the imported android.widget.TextView, unlike prizeTag below.
   */
  @NonNull
  public final TextView missionName;

  @NonNull
  public final TextView missionPrize;

  @NonNull
  public final Button obtain;

  /**
   * Fully qualified because the simple name TextView already refers to the android.widget class
   * imported above.
   */
  @NonNull
  public final carbon.widget.TextView prizeTag;

  public ItemLiveMissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView missionIcon, @NonNull TextView missionName, @NonNull TextView missionPrize,
      @NonNull Button obtain, @NonNull carbon.widget.TextView prizeTag) {
    this.rootView = rootView;
    this.missionIcon = missionIcon;
    this.missionName = missionName;
    this.missionPrize = missionPrize;
    this.obtain = obtain;
    this.prizeTag = prizeTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveMissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params, and the explicit
    // addView controls attachment.
    View root = inflater.inflate(R.layout.item_live_mission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveMissionBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so that it survives the break and names the failing
    // lookup.
    int id;
    missingId: {
      id = R.id.mission_icon;
      ImageView missionIcon = ViewBindings.findChildViewById(rootView, id);
      if (missionIcon == null) {
        break missingId;
      }

      id = R.id.mission_name;
      TextView missionName = ViewBindings.findChildViewById(rootView, id);
      if (missionName == null) {
        break missingId;
      }

      id = R.id.mission_prize;
      TextView missionPrize = ViewBindings.findChildViewById(rootView, id);
      if (missionPrize == null) {
        break missingId;
      }

      // obtain must be a carbon Button. Another class at this id fails the typed assignment with
      // ClassCastException.
      id = R.id.obtain;
      Button obtain = ViewBindings.findChildViewById(rootView, id);
      if (obtain == null) {
        break missingId;
      }

      id = R.id.prize_tag;
      carbon.widget.TextView prizeTag = ViewBindings.findChildViewById(rootView, id);
      if (prizeTag == null) {
        break missingId;
      }

      // Reached only when all five lookups return non-null.
      return new ItemLiveMissionBinding((ConstraintLayout) rootView, missionIcon, missionName,
          missionPrize, obtain, prizeTag);
    }
    // For example, a missing prize_tag reports its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
