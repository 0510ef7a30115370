/*
 * Wraps the activity_upgrade_skill layout so callers get its root ScrollView and sixteen child
 * views as typed final fields instead of repeated lookups. Callers either inflate the layout
 * through one of the two inflate methods or pass an already-inflated tree to bind. Both paths end
 * in bind, which finds each child, stops at the first one that is absent, and otherwise hands all
 * of them to the constructor. The binding keeps no other state, so each call yields a new object
 * tied to one view tree.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.mainpage.widget.SkillDetailItem;

public final class ActivityUpgradeSkillBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts whatever root it receives to ScrollView, so the
   * layout's root element must be a ScrollView or bind fails with a ClassCastException.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button imiItemSkillBtnBack;

  @NonNull
  public final RelativeLayout ivpSkillDetailIvBg;

  @NonNull
  public final RatingBar ratingbar;

  @NonNull
  public final MaterialButton skillDetailBtnUpgrade;

  @NonNull
  public final TextView skillDetailConsumeDefault;

  /**
   * Both SkillDetailItem fields hold the app's own widget type. The layout elements with these ids
   * must be that class or a subclass, or the typed assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final SkillDetailItem skillDetailItemCount;

  @NonNull
  public final SkillDetailItem skillDetailItemProps;

  @NonNull
  public final ImageView skillDetailIvHead;

  @NonNull
  public final RelativeLayout skillDetailRlConsume2;

  @NonNull
  public final RelativeLayout skillDetailRlDetail;

  @NonNull
  public final TextView skillDetailTvDefault;

  @NonNull
  public final TextView skillDetailTvDetail;

  @NonNull
  public final TextView skillDetailTvName;

  @NonNull
  public final TextView skillDetailTvTitle;

  @NonNull
  public final TextView skillDetailTvUpgrade;

  @NonNull
  public final TextView skillDetailTvUpgradeDefualt;

  /**
   * Stores the given views as they are and checks nothing. Code that calls it directly must supply
   * matching views itself, whereas bind calls it only after every lookup has returned non-null.
   */
  public ActivityUpgradeSkillBinding(@NonNull ScrollView rootView,
      @NonNull Button imiItemSkillBtnBack, @NonNull RelativeLayout ivpSkillDetailIvBg,
      @NonNull RatingBar ratingbar, @NonNull MaterialButton skillDetailBtnUpgrade,
      @NonNull TextView skillDetailConsumeDefault, @NonNull SkillDetailItem skillDetailItemCount,
      @NonNull SkillDetailItem skillDetailItemProps, @NonNull ImageView skillDetailIvHead,
      @NonNull RelativeLayout skillDetailRlConsume2, @NonNull RelativeLayout skillDetailRlDetail,
      @NonNull TextView skillDetailTvDefault, @NonNull TextView skillDetailTvDetail,
      @NonNull TextView skillDetailTvName, @NonNull TextView skillDetailTvTitle,
      @NonNull TextView skillDetailTvUpgrade, @NonNull TextView skillDetailTvUpgradeDefualt) {
    this.rootView = rootView;
    this.imiItemSkillBtnBack = imiItemSkillBtnBack;
    this.ivpSkillDetailIvBg = ivpSkillDetailIvBg;
    this.ratingbar = ratingbar;
    this.skillDetailBtnUpgrade = skillDetailBtnUpgrade;
    this.skillDetailConsumeDefault = skillDetailConsumeDefault;
    this.skillDetailItemCount = skillDetailItemCount;
    this.skillDetailItemProps = skillDetailItemProps;
    this.skillDetailIvHead = skillDetailIvHead;
    this.skillDetailRlConsume2 = skillDetailRlConsume2;
    this.skillDetailRlDetail = skillDetailRlDetail;
    this.skillDetailTvDefault = skillDetailTvDefault;
    this.skillDetailTvDetail = skillDetailTvDetail;
    this.skillDetailTvName = skillDetailTvName;
    this.skillDetailTvTitle = skillDetailTvTitle;
    this.skillDetailTvUpgrade = skillDetailTvUpgrade;
    this.skillDetailTvUpgradeDefualt = skillDetailTvUpgradeDefualt;
  }

  /**
   * Returns the ScrollView passed in at construction, which is the whole inflated tree and the
   * view that gets attached or shown.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching. The returned tree is
   * detached, and its root gets no layout parameters from a parent.
   */
  @NonNull
  public static ActivityUpgradeSkillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpgradeSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when a parent is given, so the parent only
    // supplies layout parameters here. Attaching is done separately below, so it happens once and
    // only when asked for.
    View root = inflater.inflate(R.layout.activity_upgrade_skill, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attaching, so a missing child still throws even though the tree
    // may already sit in the parent.
    return bind(root);
  }

  /**
   * Works on any inflated tree, not only one from inflate. The id variable is updated before each
   * lookup, so if the block is left early it holds the id of the first child not found.
   */
  @NonNull
  public static ActivityUpgradeSkillBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      // Ids are checked in alphabetical order, from imi_item_skill_btn_back to
      // skill_detail_tv_upgrade_defualt. If several views are missing, only the first in this
      // sequence is named in the exception.
      id = R.id.imi_item_skill_btn_back;
      Button ImiItemSkillBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (ImiItemSkillBtnBack == null) {
        break missingId;
      }

      id = R.id.ivp_skill_detail_iv_bg;
      RelativeLayout ivpSkillDetailIvBg = ViewBindings.findChildViewById(rootView, id);
      if (ivpSkillDetailIvBg == null) {
        break missingId;
      }

      id = R.id.ratingbar;
      RatingBar ratingbar = ViewBindings.findChildViewById(rootView, id);
      if (ratingbar == null) {
        break missingId;
      }

      id = R.id.skill_detail_btn_upgrade;
      MaterialButton skillDetailBtnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (skillDetailBtnUpgrade == null) {
        break missingId;
      }

      id = R.id.skill_detail_consume_default;
      TextView skillDetailConsumeDefault = ViewBindings.findChildViewById(rootView, id);
      if (skillDetailConsumeDefault == null) {
        break missingId;
      }

      id = R.id.skill_detail_item_count;
      SkillDetailItem skillDetailItemCount = ViewBindings.findChildViewById(rootView, id);
      if (skillDetailItemCount == null) {
        break missingId;
      }

      id = R.id.skill_detail_item_props;
      SkillDetailItem skillDetailItemProps = ViewBindings.findChildViewById(rootView, id);
      if (skillDetailItemProps == null) {
        break missingId;
      }

      id = R.id.skill_detail_iv_head;
      ImageView skillDetailIvHead = ViewBindings.findChildViewById(rootView, id);
      if (skillDetailIvHead == null) {
        break missingId;
      }

      id = R.id.skill_detail_rl_consume_2;
      RelativeLayout skillDetailRlConsume2 = ViewBindings.findChildViewById(rootView, id);
      if (skillDetailRlConsume2 == null) {
        break missingId;
      }

      id = R.id.skill_detail_rl_detail;
      RelativeLayout skillDetailRlDetail = ViewBindings.findChildViewById(rootView, id);
      if (skillDetailRlDetail == null) {
        break missingId;
      }

      id = R.id.skill_detail_tv_default;
      TextView skillDetailTvDefault = ViewBindings.findChildViewById(rootView, id);
      if (skillDetailTvDefault == null) {
        break missingId;
      }

      id = R.id.skill_detail_tv_detail;
      TextView skillDetailTvDetail = ViewBindings.findChildViewById(rootView, id);
      if (skillDetailTvDetail == null) {
        break missingId;
      }

      id = R.id.skill_detail_tv_name;
      TextView skillDetailTvName = ViewBindings.findChildViewById(rootView, id);
      if (skillDetailTvName == null) {
        break missingId;
      }

      id = R.id.skill_detail_tv_title;
      TextView skillDetailTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (skillDetailTvTitle == null) {
        break missingId;
      }

      id = R.id.skill_detail_tv_upgrade;
      TextView skillDetailTvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (skillDetailTvUpgrade == null) {
        break missingId;
      }

      id = R.id.skill_detail_tv_upgrade_defualt;
      TextView skillDetailTvUpgradeDefualt = ViewBindings.findChildViewById(rootView, id);
      if (skillDetailTvUpgradeDefualt == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The root cast is the last check and fails
      // if the root is not a ScrollView.
      return new ActivityUpgradeSkillBinding((ScrollView) rootView, ImiItemSkillBtnBack,
          ivpSkillDetailIvBg, ratingbar, skillDetailBtnUpgrade, skillDetailConsumeDefault,
          skillDetailItemCount, skillDetailItemProps, skillDetailIvHead, skillDetailRlConsume2,
          skillDetailRlDetail, skillDetailTvDefault, skillDetailTvDetail, skillDetailTvName,
          skillDetailTvTitle, skillDetailTvUpgrade, skillDetailTvUpgradeDefualt);
    }
    // Turns the numeric id into its full resource name (package, type and entry), so the message
    // names a layout id rather than a number. For example, a layout lacking ratingbar and every
    // later view reports ratingbar, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind or inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
