/*
 * Binds R.layout.dialog_guardian_renew, a ConstraintLayout root with twelve required child views,
 * to final fields. The children include a RecyclerView, tab and info containers, a MaterialButton,
 * two TextView buttons and several value labels. Both inflate overloads create the layout and hand
 * the root to bind, which also serves roots inflated elsewhere. bind resolves the twelve ids in a
 * fixed order and builds the binding only when every one is found. Otherwise it throws a
 * NullPointerException naming the first missing id, so callers never see a partly filled instance.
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

import com.google.android.material.button.MaterialButton;
import com.welvidor.natives.ivp.sdk.R;

public final class DialogGuardianRenewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View topBackground;

  @NonNull
  public final MaterialButton rechargeButton;

  /**
   * recordButton and taskButton are plain TextViews, unlike rechargeButton, which is a
   * MaterialButton; they have no button styling of their own.
   */
  @NonNull
  public final TextView recordButton;

  @NonNull
  public final TextView taskButton;

  @NonNull
  public final View frameView;

  @NonNull
  public final ImageView headerImage;

  /**
   * Found under R.id.listView; this class sets neither an adapter nor a layout manager, so the
   * list stays empty until callers attach both.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found under R.id.ll_guardian_renew_tabs but typed ConstraintLayout; the field type follows the
   * layout element, not the id's prefix.
   */
  @NonNull
  public final ConstraintLayout tabsLayout;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final TextView diffSilverToGoldText;

  @NonNull
  public final TextView currentValueText;

  @NonNull
  public final TextView remainText;

  /**
   * Parameters keep id-derived names and fields use descriptive ones; for example
   * tvDiffSilver2gold becomes diffSilverToGoldText and listView becomes recyclerView.
   */
  public DialogGuardianRenewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgGuardianRenewTop, @NonNull MaterialButton btnGuardRecharge,
      @NonNull TextView btnGuardRecord, @NonNull TextView btnGuardTask,
      @NonNull View frameGuardianRenew, @NonNull ImageView ivGuardianRenewHeader,
      @NonNull RecyclerView listView, @NonNull ConstraintLayout llGuardianRenewTabs,
      @NonNull RelativeLayout rlGuardianRenewInfo, @NonNull TextView tvDiffSilver2gold,
      @NonNull TextView tvGuardCurrentValue, @NonNull TextView tvGuardRemain) {
    this.rootView = rootView;
    this.topBackground = bgGuardianRenewTop;
    this.rechargeButton = btnGuardRecharge;
    this.recordButton = btnGuardRecord;
    this.taskButton = btnGuardTask;
    this.frameView = frameGuardianRenew;
    this.headerImage = ivGuardianRenewHeader;
    this.recyclerView = listView;
    this.tabsLayout = llGuardianRenewTabs;
    this.infoLayout = rlGuardianRenewInfo;
    this.diffSilverToGoldText = tvDiffSilver2gold;
    this.currentValueText = tvGuardCurrentValue;
    this.remainText = tvGuardRemain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuardianRenewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuardianRenewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind searches; with
    // true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_guardian_renew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuardianRenewBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bg_guardian_renew_top;
      View topBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBackground == null) {
        break missingId;
      }

      id = R.id.btn_guard_recharge;
      MaterialButton rechargeButton = ViewBindings.findChildViewById(rootView, id);
      if (rechargeButton == null) {
        break missingId;
      }

      id = R.id.btn_guard_record;
      TextView recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.btn_guard_task;
      TextView taskButton = ViewBindings.findChildViewById(rootView, id);
      if (taskButton == null) {
        break missingId;
      }

      id = R.id.frame_guardian_renew;
      View frameView = ViewBindings.findChildViewById(rootView, id);
      if (frameView == null) {
        break missingId;
      }

      id = R.id.iv_guardian_renew_header;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      // The only id here in camelCase rather than snake_case; it must match R.id.listView exactly
      // for the lookup to succeed.
      id = R.id.listView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Expects a ConstraintLayout under this id; another class there makes the assignment throw
      // ClassCastException instead of breaking to the missing-view message.
      id = R.id.ll_guardian_renew_tabs;
      ConstraintLayout tabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabsLayout == null) {
        break missingId;
      }

      id = R.id.rl_guardian_renew_info;
      RelativeLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.tv_diff_silver2gold;
      TextView diffSilverToGoldText = ViewBindings.findChildViewById(rootView, id);
      if (diffSilverToGoldText == null) {
        break missingId;
      }

      id = R.id.tv_guard_current_value;
      TextView currentValueText = ViewBindings.findChildViewById(rootView, id);
      if (currentValueText == null) {
        break missingId;
      }

      id = R.id.tv_guard_remain;
      TextView remainText = ViewBindings.findChildViewById(rootView, id);
      if (remainText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different top element throws
      // ClassCastException here even though all twelve children were found.
      return new DialogGuardianRenewBinding((ConstraintLayout) rootView, topBackground,
          rechargeButton, recordButton, taskButton, frameView, headerImage, recyclerView,
          tabsLayout, infoLayout, diffSilverToGoldText, currentValueText, remainText);
    }
    // Produces the package:type/entry name of the failed id, e.g. one ending in id/tv_guard_remain
    // when the last label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
