/*
 * Gives typed access to the family home screen, whose RelativeLayout root exposes twenty-one
 * required children. These include the accept and cancel buttons, three rank images each with a
 * layout, a donate log area with a ViewFlipper, an emcee grid, the family header with level, name
 * and icon, an invite area, a toolbar and a VIP group. Every path to an instance goes through
 * bind: inflate creates the tree from ivp_common_activity_family_home and hands over its root.
 * bind checks each id in field order and builds the object once, so any layout variant must
 * contain all twenty-one views. None is optional, so hiding a view has to go through visibility,
 * not removal from the layout.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.widget.CustomGridView;

public final class IvpCommonActivityFamilyHomeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * Required like every other field here; a layout without a view under R.id.accept makes bind
   * throw.
   */
  @NonNull
  public final Button accept;

  @NonNull
  public final Button cancelAccept;

  @NonNull
  public final ImageView consumeRankImg;

  @NonNull
  public final LinearLayout consumeRankLayout;

  @NonNull
  public final FrameLayout donateLogLayout;

  /**
   * Must be a ViewFlipper under R.id.donate_viewFlipper; a plain container under that id fails
   * with ClassCastException during bind.
   */
  @NonNull
  public final ViewFlipper donateViewFlipper;

  /**
   * Typed as the app's CustomGridView, so the view under emcees_gridView must be that class or a
   * subclass.
   */
  @NonNull
  public final CustomGridView emceesGridView;

  @NonNull
  public final RelativeLayout familyHeaderLayout;

  @NonNull
  public final Button familyHomeActionButton;

  @NonNull
  public final ImageView familyHomeLevel;

  @NonNull
  public final TextView familyHomeName;

  @NonNull
  public final ImageView familyIcon;

  @NonNull
  public final ImageView fightRankImg;

  @NonNull
  public final LinearLayout fightRankLayout;

  /**
   * Here the grid empty view is a plain ImageView. In the family detail binding the same id
   * grid_empty_view is wrapped as an included item layout, and each binding casts to its own type,
   * so the two layouts cannot exchange that view.
   */
  @NonNull
  public final ImageView gridEmptyView;

  @NonNull
  public final RelativeLayout inviteLayout;

  @NonNull
  public final TextView inviteMsgTv;

  @NonNull
  public final ImageView popularRankImg;

  @NonNull
  public final LinearLayout popularRankLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout vipGroup;

  /**
   * Twenty-two positional arguments, many sharing ImageView, LinearLayout or Button types.
   * Reordering them still compiles but points fields at the wrong views, so the order must match
   * the field order used by bind.
   */
  public IvpCommonActivityFamilyHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button accept, @NonNull Button cancelAccept, @NonNull ImageView consumeRankImg,
      @NonNull LinearLayout consumeRankLayout, @NonNull FrameLayout donateLogLayout,
      @NonNull ViewFlipper donateViewFlipper, @NonNull CustomGridView emceesGridView,
      @NonNull RelativeLayout familyHeaderLayout, @NonNull Button familyHomeActionButton,
      @NonNull ImageView familyHomeLevel, @NonNull TextView familyHomeName,
      @NonNull ImageView familyIcon, @NonNull ImageView fightRankImg,
      @NonNull LinearLayout fightRankLayout, @NonNull ImageView gridEmptyView,
      @NonNull RelativeLayout inviteLayout, @NonNull TextView inviteMsgTv,
      @NonNull ImageView popularRankImg, @NonNull LinearLayout popularRankLayout,
      @NonNull Toolbar toolbar, @NonNull LinearLayout vipGroup) {
    this.root = rootView;
    this.accept = accept;
    this.cancelAccept = cancelAccept;
    this.consumeRankImg = consumeRankImg;
    this.consumeRankLayout = consumeRankLayout;
    this.donateLogLayout = donateLogLayout;
    this.donateViewFlipper = donateViewFlipper;
    this.emceesGridView = emceesGridView;
    this.familyHeaderLayout = familyHeaderLayout;
    this.familyHomeActionButton = familyHomeActionButton;
    this.familyHomeLevel = familyHomeLevel;
    this.familyHomeName = familyHomeName;
    this.familyIcon = familyIcon;
    this.fightRankImg = fightRankImg;
    this.fightRankLayout = fightRankLayout;
    this.gridEmptyView = gridEmptyView;
    this.inviteLayout = inviteLayout;
    this.inviteMsgTv = inviteMsgTv;
    this.popularRankImg = popularRankImg;
    this.popularRankLayout = popularRankLayout;
    this.toolbar = toolbar;
    this.vipGroup = vipGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received and cast.
    return root;
  }

  @NonNull
  public static IvpCommonActivityFamilyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout params from the XML are not applied until a caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpCommonActivityFamilyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always detaches; adding to parent happens only on request, so bind gets the
    // inflated root rather than the parent that an attached inflate would return.
    View view = inflater.inflate(R.layout.ivp_common_activity_family_home, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static IvpCommonActivityFamilyHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the missing view. For
    // example, if fight_rank_img is absent, the first twelve lookups succeed, id holds
    // R.id.fight_rank_img, and the remaining eight views are never searched.
    missingId: {
      id = R.id.accept;
      Button accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.cancel_accept;
      Button cancelAccept = ViewBindings.findChildViewById(rootView, id);
      if (cancelAccept == null) {
        break missingId;
      }

      id = R.id.consume_rank_img;
      ImageView consumeRankImg = ViewBindings.findChildViewById(rootView, id);
      if (consumeRankImg == null) {
        break missingId;
      }

      id = R.id.consume_rank_layout;
      LinearLayout consumeRankLayout = ViewBindings.findChildViewById(rootView, id);
      if (consumeRankLayout == null) {
        break missingId;
      }

      id = R.id.donate_log_layout;
      FrameLayout donateLogLayout = ViewBindings.findChildViewById(rootView, id);
      if (donateLogLayout == null) {
        break missingId;
      }

      id = R.id.donate_viewFlipper;
      ViewFlipper donateViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (donateViewFlipper == null) {
        break missingId;
      }

      id = R.id.emcees_gridView;
      // The assignment checks the found view against CustomGridView, so a standard GridView under
      // this id throws ClassCastException here rather than a missing-view error.
      CustomGridView emceesGridView = ViewBindings.findChildViewById(rootView, id);
      if (emceesGridView == null) {
        break missingId;
      }

      id = R.id.family_header_layout;
      // The same header id appears in the family detail binding; each binding resolves it only
      // within its own root.
      RelativeLayout familyHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (familyHeaderLayout == null) {
        break missingId;
      }

      id = R.id.family_home_action_button;
      Button familyHomeActionButton = ViewBindings.findChildViewById(rootView, id);
      if (familyHomeActionButton == null) {
        break missingId;
      }

      id = R.id.family_home_level;
      ImageView familyHomeLevel = ViewBindings.findChildViewById(rootView, id);
      if (familyHomeLevel == null) {
        break missingId;
      }

      id = R.id.family_home_name;
      TextView familyHomeName = ViewBindings.findChildViewById(rootView, id);
      if (familyHomeName == null) {
        break missingId;
      }

      id = R.id.family_icon;
      ImageView familyIcon = ViewBindings.findChildViewById(rootView, id);
      if (familyIcon == null) {
        break missingId;
      }

      id = R.id.fight_rank_img;
      ImageView fightRankImg = ViewBindings.findChildViewById(rootView, id);
      if (fightRankImg == null) {
        break missingId;
      }

      id = R.id.fight_rank_layout;
      LinearLayout fightRankLayout = ViewBindings.findChildViewById(rootView, id);
      if (fightRankLayout == null) {
        break missingId;
      }

      id = R.id.grid_empty_view;
      // Cast to ImageView at this assignment; a layout that puts an included item here instead
      // fails with ClassCastException.
      ImageView gridEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (gridEmptyView == null) {
        break missingId;
      }

      id = R.id.invite_layout;
      RelativeLayout inviteLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteLayout == null) {
        break missingId;
      }

      id = R.id.invite_msg_tv;
      TextView inviteMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (inviteMsgTv == null) {
        break missingId;
      }

      id = R.id.popular_rank_img;
      ImageView popularRankImg = ViewBindings.findChildViewById(rootView, id);
      if (popularRankImg == null) {
        break missingId;
      }

      id = R.id.popular_rank_layout;
      LinearLayout popularRankLayout = ViewBindings.findChildViewById(rootView, id);
      if (popularRankLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found under the shared id R.id.toolbar, the same id the other bindings look up, and it
      // must be the androidx appcompat Toolbar class.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vip_group;
      LinearLayout vipGroup = ViewBindings.findChildViewById(rootView, id);
      if (vipGroup == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeed. The root is then cast to RelativeLayout,
      // so a root of another type throws ClassCastException at this point.
      return new IvpCommonActivityFamilyHomeBinding((RelativeLayout) rootView, accept, cancelAccept,
          consumeRankImg, consumeRankLayout, donateLogLayout, donateViewFlipper, emceesGridView,
          familyHeaderLayout, familyHomeActionButton, familyHomeLevel, familyHomeName, familyIcon,
          fightRankImg, fightRankLayout, gridEmptyView, inviteLayout, inviteMsgTv, popularRankImg,
          popularRankLayout, toolbar, vipGroup);
    }
    // Converts the id of the failed lookup into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
