/*
 * Gives typed access to the withdraw-record screen. inflate expands activity_withdraw_record and
 * hands the root to bind, which resolves seven required child views by ID before building the
 * binding. Any missing child stops construction with a NullPointerException naming that ID, so a
 * binding instance exists only once every field has been found.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class ActivityWithdrawRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerWithdrawRecord;

  @NonNull
  public final TextView tvWithdrawRecordPeople;

  @NonNull
  public final TextView tvWithdrawRecordPeopleDesc;

  @NonNull
  public final TextView tvWithdrawRecordReward;

  @NonNull
  public final TextView tvWithdrawRecordRewardDesc;

  @NonNull
  public final View viewWithdrawRecordTopBg;

  @NonNull
  public final View viewWithdrawRecordTopLine;

  /**
   * Plain field assignment with no checks; only bind verifies that each view came from the same
   * inflated root.
   */
  public ActivityWithdrawRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerWithdrawRecord, @NonNull TextView tvWithdrawRecordPeople,
      @NonNull TextView tvWithdrawRecordPeopleDesc, @NonNull TextView tvWithdrawRecordReward,
      @NonNull TextView tvWithdrawRecordRewardDesc, @NonNull View viewWithdrawRecordTopBg,
      @NonNull View viewWithdrawRecordTopLine) {
    this.rootView = rootView;
    this.recyclerWithdrawRecord = recyclerWithdrawRecord;
    this.tvWithdrawRecordPeople = tvWithdrawRecordPeople;
    this.tvWithdrawRecordPeopleDesc = tvWithdrawRecordPeopleDesc;
    this.tvWithdrawRecordReward = tvWithdrawRecordReward;
    this.tvWithdrawRecordRewardDesc = tvWithdrawRecordRewardDesc;
    this.viewWithdrawRecordTopBg = viewWithdrawRecordTopBg;
    this.viewWithdrawRecordTopLine = viewWithdrawRecordTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false at inflate time, so the returned view is the layout root
    // itself; attaching is done separately below, and only when asked.
    View root = inflater.inflate(R.layout.activity_withdraw_record, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawRecordBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches the descendants of rootView, not rootView itself. The labeled
    // block exits on the first view it cannot find, skipping every later lookup.
    missingId: {
      id = R.id.recycler_withdraw_record;
      RecyclerView recyclerWithdrawRecord = ViewBindings.findChildViewById(rootView, id);
      if (recyclerWithdrawRecord == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_record_people;
      TextView tvWithdrawRecordPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawRecordPeople == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_record_people_desc;
      TextView tvWithdrawRecordPeopleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawRecordPeopleDesc == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_record_reward;
      TextView tvWithdrawRecordReward = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawRecordReward == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_record_reward_desc;
      TextView tvWithdrawRecordRewardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawRecordRewardDesc == null) {
        break missingId;
      }

      id = R.id.view_withdraw_record_top_bg;
      View viewWithdrawRecordTopBg = ViewBindings.findChildViewById(rootView, id);
      if (viewWithdrawRecordTopBg == null) {
        break missingId;
      }

      id = R.id.view_withdraw_record_top_line;
      View viewWithdrawRecordTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewWithdrawRecordTopLine == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout, as the root field's type
      // requires.
      return new ActivityWithdrawRecordBinding((ConstraintLayout) rootView, recyclerWithdrawRecord,
          tvWithdrawRecordPeople, tvWithdrawRecordPeopleDesc, tvWithdrawRecordReward,
          tvWithdrawRecordRewardDesc, viewWithdrawRecordTopBg, viewWithdrawRecordTopLine);
    }
    // Example: if view_withdraw_record_top_line is the only missing view, six lookups pass and id
    // ends as R.id.view_withdraw_record_top_line, which getResourceName turns into the
    // package-qualified name shown in the message. An ID with no resource entry would make
    // getResourceName itself throw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
