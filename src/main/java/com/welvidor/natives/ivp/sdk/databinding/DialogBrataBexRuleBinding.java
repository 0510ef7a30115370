/*
 * Binds the views of layout dialog_lucky_spot_rule to eight typed final fields plus the root. It
 * follows the same inflate-then-bind path as the other bindings in this package. bind checks the
 * ids in field order and stops at the first one it cannot find, throwing NullPointerException with
 * that id's resource name. Otherwise it returns a binding whose fields are all non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welvidor.natives.ivp.sdk.R;

public final class DialogBrataBexRuleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton back;

  @NonNull
  public final ImageView banner;

  /**
   * bottomBg and spaceBrataBexRule are written as carbon.widget.ImageView because the imported
   * ImageView is the platform class that banner uses; the layout must use the carbon class under
   * these two ids.
   */
  @NonNull
  public final carbon.widget.ImageView bottomBg;

  /**
   * Declared as TextView, not as a button type, so any TextView subclass under this id binds.
   */
  @NonNull
  public final TextView btnLiveSpotRuleTab;

  @NonNull
  public final carbon.widget.ImageView spaceBrataBexRule;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvBrataBexRuleDesc;

  @NonNull
  public final TextView tvBrataBexRuleDetail;

  public DialogBrataBexRuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton back, @NonNull ImageView banner,
      @NonNull carbon.widget.ImageView bottomBg, @NonNull TextView btnLiveSpotRuleTab,
      @NonNull carbon.widget.ImageView spaceBrataBexRule, @NonNull TextView title,
      @NonNull TextView tvBrataBexRuleDesc, @NonNull TextView tvBrataBexRuleDetail) {
    this.rootView = rootView;
    this.back = back;
    this.banner = banner;
    this.bottomBg = bottomBg;
    this.btnLiveSpotRuleTab = btnLiveSpotRuleTab;
    this.spaceBrataBexRule = spaceBrataBexRule;
    this.title = title;
    this.tvBrataBexRuleDesc = tvBrataBexRuleDesc;
    this.tvBrataBexRuleDetail = tvBrataBexRuleDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBrataBexRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBrataBexRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_lucky_spot_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBrataBexRuleBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id leaves the block and is reported.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the missing view. For
    // example, a layout without bottom_bg fails with id still R.id.bottom_bg, after back and
    // banner were found.
    missingId: {
      id = R.id.back;
      MaterialButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.banner;
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bottom_bg;
      carbon.widget.ImageView bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.btn_live_spot_rule_tab;
      TextView btnLiveSpotRuleTab = ViewBindings.findChildViewById(rootView, id);
      if (btnLiveSpotRuleTab == null) {
        break missingId;
      }

      id = R.id.space_lucky_spot_rule;
      carbon.widget.ImageView spaceBrataBexRule = ViewBindings.findChildViewById(rootView, id);
      if (spaceBrataBexRule == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_lucky_spot_rule_desc;
      TextView tvBrataBexRuleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBrataBexRuleDesc == null) {
        break missingId;
      }

      id = R.id.tv_lucky_spot_rule_detail;
      TextView tvBrataBexRuleDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvBrataBexRuleDetail == null) {
        break missingId;
      }

      // The root cast needs an androidx ConstraintLayout as the layout root; any other root class
      // throws ClassCastException, even after all eight lookups have passed.
      return new DialogBrataBexRuleBinding((ConstraintLayout) rootView, back, banner, bottomBg,
          btnLiveSpotRuleTab, spaceBrataBexRule, title, tvBrataBexRuleDesc, tvBrataBexRuleDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
