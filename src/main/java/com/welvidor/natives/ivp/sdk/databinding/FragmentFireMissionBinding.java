/*
 * Binds fragment_fire_mission, whose NestedScrollView root contains sixteen required views: a
 * checkbox, text views, image buttons, image views, StrokeTextViews, a mission RecyclerView, a
 * StatusViewScroller and a carbon.widget.TextView. inflate builds the tree and passes it to bind,
 * which looks up the views one by one in a fixed order and returns a binding only when every
 * lookup succeeds. The first id that is not found ends the search and is named in a
 * NullPointerException, so later missing ids stay unreported until that one is present.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.common.widget.StrokeTextView;
import com.welvidor.natives.ivp.sdk.R;

import params.com.stepview.StatusViewScroller;

public final class FragmentFireMissionBinding implements ViewBinding {
  /**
   * The root is a NestedScrollView, so getRoot returns a scrolling container; every other field is
   * a descendant of it, found in bind.
   */
  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final CheckBox cbCollectWood;

  @NonNull
  public final TextView clearWoodHint;

  @NonNull
  public final ImageButton fireCollectGuideEntry;

  @NonNull
  public final ImageView fireFlame;

  @NonNull
  public final ImageButton fireGuideEntry;

  @NonNull
  public final ImageView fireRankBg;

  @NonNull
  public final TextView fireRankNumber;

  @NonNull
  public final StrokeTextView fireTitle;

  @NonNull
  public final ImageView fireValueIcon;

  @NonNull
  public final StrokeTextView fireValueIncrease;

  @NonNull
  public final TextView fireValueText;

  @NonNull
  public final TextView hostTakePlaceCollectWood;

  @NonNull
  public final RecyclerView missionList;

  @NonNull
  public final StatusViewScroller statusViewScroller;

  /**
   * Written with its full name because TextView in this file already means
   * android.widget.TextView. This field is a different type, and a view under unlock_needed_value
   * that is not a carbon.widget.TextView fails the cast in bind.
   */
  @NonNull
  public final carbon.widget.TextView unlockNeededValue;

  @NonNull
  public final ImageView wood;

  /**
   * Parameters follow the same order as the fields and the lookups in bind. Several share a type,
   * such as the four android TextViews, so a swapped argument still compiles and would put the
   * wrong view in a field.
   */
  public FragmentFireMissionBinding(@NonNull NestedScrollView rootView,
      @NonNull CheckBox cbCollectWood, @NonNull TextView clearWoodHint,
      @NonNull ImageButton fireCollectGuideEntry, @NonNull ImageView fireFlame,
      @NonNull ImageButton fireGuideEntry, @NonNull ImageView fireRankBg,
      @NonNull TextView fireRankNumber, @NonNull StrokeTextView fireTitle,
      @NonNull ImageView fireValueIcon, @NonNull StrokeTextView fireValueIncrease,
      @NonNull TextView fireValueText, @NonNull TextView hostTakePlaceCollectWood,
      @NonNull RecyclerView missionList, @NonNull StatusViewScroller statusViewScroller,
      @NonNull carbon.widget.TextView unlockNeededValue, @NonNull ImageView wood) {
    this.root = rootView;
    this.cbCollectWood = cbCollectWood;
    this.clearWoodHint = clearWoodHint;
    this.fireCollectGuideEntry = fireCollectGuideEntry;
    this.fireFlame = fireFlame;
    this.fireGuideEntry = fireGuideEntry;
    this.fireRankBg = fireRankBg;
    this.fireRankNumber = fireRankNumber;
    this.fireTitle = fireTitle;
    this.fireValueIcon = fireValueIcon;
    this.fireValueIncrease = fireValueIncrease;
    this.fireValueText = fireValueText;
    this.hostTakePlaceCollectWood = hostTakePlaceCollectWood;
    this.missionList = missionList;
    this.statusViewScroller = statusViewScroller;
    this.unlockNeededValue = unlockNeededValue;
    this.wood = wood;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentFireMissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFireMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the root's layout_ attributes and leaves
    // attaching to addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_fire_mission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFireMissionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Worked example: if only fire_flame is absent, cb_collect_wood, clear_wood_hint and
    // fire_collect_guide_entry are found, and the fourth lookup returns null. The block then exits
    // with id set to R.id.fire_flame, and the remaining twelve ids are never checked.
    missingId: {
      id = R.id.cb_collect_wood;
      CheckBox cbCollectWood = ViewBindings.findChildViewById(rootView, id);
      if (cbCollectWood == null) {
        break missingId;
      }

      id = R.id.clear_wood_hint;
      TextView clearWoodHint = ViewBindings.findChildViewById(rootView, id);
      if (clearWoodHint == null) {
        break missingId;
      }

      id = R.id.fire_collect_guide_entry;
      ImageButton fireCollectGuideEntry = ViewBindings.findChildViewById(rootView, id);
      if (fireCollectGuideEntry == null) {
        break missingId;
      }

      id = R.id.fire_flame;
      ImageView fireFlame = ViewBindings.findChildViewById(rootView, id);
      if (fireFlame == null) {
        break missingId;
      }

      id = R.id.fire_guide_entry;
      ImageButton fireGuideEntry = ViewBindings.findChildViewById(rootView, id);
      if (fireGuideEntry == null) {
        break missingId;
      }

      id = R.id.fire_rank_bg;
      ImageView fireRankBg = ViewBindings.findChildViewById(rootView, id);
      if (fireRankBg == null) {
        break missingId;
      }

      id = R.id.fire_rank_number;
      TextView fireRankNumber = ViewBindings.findChildViewById(rootView, id);
      if (fireRankNumber == null) {
        break missingId;
      }

      id = R.id.fire_title;
      StrokeTextView fireTitle = ViewBindings.findChildViewById(rootView, id);
      if (fireTitle == null) {
        break missingId;
      }

      id = R.id.fire_value_icon;
      ImageView fireValueIcon = ViewBindings.findChildViewById(rootView, id);
      if (fireValueIcon == null) {
        break missingId;
      }

      id = R.id.fire_value_increase;
      StrokeTextView fireValueIncrease = ViewBindings.findChildViewById(rootView, id);
      if (fireValueIncrease == null) {
        break missingId;
      }

      id = R.id.fire_value_text;
      TextView fireValueText = ViewBindings.findChildViewById(rootView, id);
      if (fireValueText == null) {
        break missingId;
      }

      id = R.id.host_take_place_collect_wood;
      TextView hostTakePlaceCollectWood = ViewBindings.findChildViewById(rootView, id);
      if (hostTakePlaceCollectWood == null) {
        break missingId;
      }

      id = R.id.mission_list;
      RecyclerView missionList = ViewBindings.findChildViewById(rootView, id);
      if (missionList == null) {
        break missingId;
      }

      id = R.id.statusViewScroller;
      // The generic lookup casts its result to StatusViewScroller, so a view of another class
      // under this id throws ClassCastException here rather than returning null.
      StatusViewScroller statusViewScroller = ViewBindings.findChildViewById(rootView, id);
      if (statusViewScroller == null) {
        break missingId;
      }

      id = R.id.unlock_needed_value;
      carbon.widget.TextView unlockNeededValue = ViewBindings.findChildViewById(rootView, id);
      if (unlockNeededValue == null) {
        break missingId;
      }

      id = R.id.wood;
      ImageView wood = ViewBindings.findChildViewById(rootView, id);
      if (wood == null) {
        break missingId;
      }

      // All sixteen views are non-null by this point, so the constructor receives no nulls; the
      // remaining risk is the NestedScrollView cast of rootView.
      return new FragmentFireMissionBinding((NestedScrollView) rootView, cbCollectWood,
          clearWoodHint, fireCollectGuideEntry, fireFlame, fireGuideEntry, fireRankBg, fireRankNumber,
          fireTitle, fireValueIcon, fireValueIncrease, fireValueText, hostTakePlaceCollectWood,
          missionList, statusViewScroller, unlockNeededValue, wood);
    }
    // Only the single id that stopped the lookup is named, so once that view is added, the next
    // bind may report another missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
