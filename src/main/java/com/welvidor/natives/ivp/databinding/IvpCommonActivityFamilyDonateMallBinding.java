/*
 * Gives typed access to the donate mall screen, whose root is a RelativeLayout. It exposes ten
 * children: a bottom layout, a goods list, several tip and title texts, a next-goods layout with
 * its icon, a remaining-gold text and a toolbar. inflate builds the tree from
 * ivp_common_activity_family_donate_mall and passes the root to bind. bind requires every one of
 * the ten ids and creates the instance only when all are found. Each field is final, so a binding
 * stays tied to the tree it was built from; a new tree needs a new bind call.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

public final class IvpCommonActivityFamilyDonateMallBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, and getRoot returns that type, so callers can use RelativeLayout
   * methods on it without a cast.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView donateBuyingTips;

  @NonNull
  public final ListView donateGoodsListView;

  @NonNull
  public final TextView familyLevelTipsTv;

  @NonNull
  public final TextView nextBuyingGoodsTipsTv;

  @NonNull
  public final TextView nextBuyingGoodsTitleTv;

  @NonNull
  public final LinearLayout nextGoodsLayout;

  @NonNull
  public final ImageView nextItemIconIv;

  @NonNull
  public final TextView remainedGoldTv;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments are positional and several share the TextView type, so swapping two of them still
   * compiles but binds each field to the wrong view.
   */
  public IvpCommonActivityFamilyDonateMallBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull TextView donateBuyingTips,
      @NonNull ListView donateGoodsListView, @NonNull TextView familyLevelTipsTv,
      @NonNull TextView nextBuyingGoodsTipsTv, @NonNull TextView nextBuyingGoodsTitleTv,
      @NonNull LinearLayout nextGoodsLayout, @NonNull ImageView nextItemIconIv,
      @NonNull TextView remainedGoldTv, @NonNull Toolbar toolbar) {
    this.root = rootView;
    this.bottomLayout = bottomLayout;
    this.donateBuyingTips = donateBuyingTips;
    this.donateGoodsListView = donateGoodsListView;
    this.familyLevelTipsTv = familyLevelTipsTv;
    this.nextBuyingGoodsTipsTv = nextBuyingGoodsTipsTv;
    this.nextBuyingGoodsTitleTv = nextBuyingGoodsTitleTv;
    this.nextGoodsLayout = nextGoodsLayout;
    this.nextItemIconIv = nextItemIconIv;
    this.remainedGoldTv = remainedGoldTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static IvpCommonActivityFamilyDonateMallBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for a detached root; the caller is responsible for adding it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpCommonActivityFamilyDonateMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is set, the view is added separately,
    // so the value handed to bind is always the inflated root.
    View view = inflater.inflate(R.layout.ivp_common_activity_family_donate_mall, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static IvpCommonActivityFamilyDonateMallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups follow field order, and the first failure ends the block. For example, if
    // remained_gold_tv is missing, the first eight views are found, id holds
    // R.id.remained_gold_tv, and the toolbar is never searched.
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.donate_buying_tips;
      TextView donateBuyingTips = ViewBindings.findChildViewById(rootView, id);
      if (donateBuyingTips == null) {
        break missingId;
      }

      id = R.id.donate_goods_listView;
      // Must be a ListView or a subclass of it; a view of another class under this id throws
      // ClassCastException at this assignment.
      ListView donateGoodsListView = ViewBindings.findChildViewById(rootView, id);
      if (donateGoodsListView == null) {
        break missingId;
      }

      // This id is R.id.familyLevelTipsTv in camelCase, so a layout that names the view
      // family_level_tips_tv instead is not found here and bind fails at this step.
      id = R.id.familyLevelTipsTv;
      TextView familyLevelTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (familyLevelTipsTv == null) {
        break missingId;
      }

      id = R.id.next_buying_goods_tips_tv;
      TextView nextBuyingGoodsTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (nextBuyingGoodsTipsTv == null) {
        break missingId;
      }

      id = R.id.next_buying_goods_title_tv;
      TextView nextBuyingGoodsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (nextBuyingGoodsTitleTv == null) {
        break missingId;
      }

      id = R.id.next_goods_layout;
      LinearLayout nextGoodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextGoodsLayout == null) {
        break missingId;
      }

      id = R.id.next_item_icon_iv;
      ImageView nextItemIconIv = ViewBindings.findChildViewById(rootView, id);
      if (nextItemIconIv == null) {
        break missingId;
      }

      id = R.id.remained_gold_tv;
      TextView remainedGoldTv = ViewBindings.findChildViewById(rootView, id);
      if (remainedGoldTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The root must be a RelativeLayout, or the cast
      // throws before the instance exists.
      return new IvpCommonActivityFamilyDonateMallBinding((RelativeLayout) rootView, bottomLayout,
          donateBuyingTips, donateGoodsListView, familyLevelTipsTv, nextBuyingGoodsTipsTv,
          nextBuyingGoodsTitleTv, nextGoodsLayout, nextItemIconIv, remainedGoldTv, toolbar);
    }
    // The id still holds the value of the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
