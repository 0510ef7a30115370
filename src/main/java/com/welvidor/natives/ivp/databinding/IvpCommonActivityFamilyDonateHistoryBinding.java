/*
 * Holds the views of the family donate history screen: two donate buttons, a history list, an
 * empty-state text and a toolbar, each in a final field. inflate creates the tree from
 * ivp_common_activity_family_donate_history and always hands it to bind. bind resolves the five
 * children by id and stops at the first absent one with a NullPointerException carrying that id's
 * resource name.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.common.widget.XListView;

public final class IvpCommonActivityFamilyDonateHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button donateGoldBtn;

  /**
   * Filled from the constructor parameter donateHostoryLv and found under R.id.donate_hostory_lv.
   * The view there must be an XListView, not just any list, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final XListView donateHistoryLv;

  @NonNull
  public final Button donateLandDeedBtn;

  @NonNull
  public final TextView emptyDonateHistoryTv;

  @NonNull
  public final Toolbar toolbar;

  public IvpCommonActivityFamilyDonateHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull Button donateGoldBtn, @NonNull XListView donateHostoryLv,
      @NonNull Button donateLandDeedBtn, @NonNull TextView emptyDonateHistoryTv,
      @NonNull Toolbar toolbar) {
    this.root = rootView;
    this.donateGoldBtn = donateGoldBtn;
    this.donateHistoryLv = donateHostoryLv;
    this.donateLandDeedBtn = donateLandDeedBtn;
    this.emptyDonateHistoryTv = emptyDonateHistoryTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static IvpCommonActivityFamilyDonateHistoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpCommonActivityFamilyDonateHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view to the parent afterwards, so bind always receives the
    // layout root, never the parent.
    View view = inflater.inflate(R.layout.ivp_common_activity_family_donate_history, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static IvpCommonActivityFamilyDonateHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in field order. For example, with the land deed button absent, the gold button
    // and the list are found, id becomes R.id.donate_land_deed_btn, and the empty text and toolbar
    // are not searched.
    missingId: {
      id = R.id.donate_gold_btn;
      Button donateGoldBtn = ViewBindings.findChildViewById(rootView, id);
      if (donateGoldBtn == null) {
        break missingId;
      }

      id = R.id.donate_hostory_lv;
      XListView donateHistoryLv = ViewBindings.findChildViewById(rootView, id);
      if (donateHistoryLv == null) {
        break missingId;
      }

      id = R.id.donate_land_deed_btn;
      Button donateLandDeedBtn = ViewBindings.findChildViewById(rootView, id);
      if (donateLandDeedBtn == null) {
        break missingId;
      }

      id = R.id.empty_donate_history_tv;
      TextView emptyDonateHistoryTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyDonateHistoryTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all five children are found, so a wrong
      // root type throws ClassCastException only when the layout is otherwise complete.
      return new IvpCommonActivityFamilyDonateHistoryBinding((LinearLayout) rootView, donateGoldBtn,
          donateHistoryLv, donateLandDeedBtn, emptyDonateHistoryTv, toolbar);
    }
    // Turns the int id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
