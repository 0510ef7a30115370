/*
 * Binds the dialog_live_treasure_reward layout: a FrameLayout root with a content container, a top
 * line View, a title TextView, a gift RecyclerView and a button. The inflate overloads inflate
 * that layout and hand the root to bind. bind looks up five ids in order and either builds the
 * binding or throws, naming the first missing id.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.Button;
import carbon.widget.ConstraintLayout;

import com.welvidor.natives.ivp.sdk.R;

public final class DialogLiveTreasureRewardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Through the imports, Button here and the ConstraintLayout type of contentRoot are
   * carbon.widget classes, not android or androidx ones.
   */
  @NonNull
  public final Button okButton;

  @NonNull
  public final ConstraintLayout contentRoot;

  /**
   * This class sets no adapter on giftList; filling the list is left to the code that uses the
   * binding.
   */
  @NonNull
  public final RecyclerView giftList;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter names follow the layout ids while the fields are renamed: btnOk becomes okButton,
   * lineLiveTreasureRewardTop becomes topLine and tvLiveTreasureRewardTitle becomes titleText.
   */
  public DialogLiveTreasureRewardBinding(@NonNull FrameLayout rootView, @NonNull Button btnOk,
      @NonNull ConstraintLayout contentRoot, @NonNull RecyclerView giftList,
      @NonNull View lineLiveTreasureRewardTop, @NonNull TextView tvLiveTreasureRewardTitle) {
    this.rootView = rootView;
    this.okButton = btnOk;
    this.contentRoot = contentRoot;
    this.giftList = giftList;
    this.topLine = lineLiveTreasureRewardTop;
    this.titleText = tvLiveTreasureRewardTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveTreasureRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveTreasureRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the layout params here; the view is attached by the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_live_treasure_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveTreasureRewardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // Order of checks is btn_ok, content_root, gift_list, line_live_treasure_reward_top and then
    // tv_live_treasure_reward_title, and only the first missing one is reported.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.content_root;
      ConstraintLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.gift_list;
      RecyclerView giftList = ViewBindings.findChildViewById(rootView, id);
      if (giftList == null) {
        break missingId;
      }

      id = R.id.line_live_treasure_reward_top;
      View lineLiveTreasureRewardTop = ViewBindings.findChildViewById(rootView, id);
      if (lineLiveTreasureRewardTop == null) {
        break missingId;
      }

      id = R.id.tv_live_treasure_reward_title;
      TextView tvLiveTreasureRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTreasureRewardTitle == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; any other root type throws ClassCastException after all
      // five children were found.
      return new DialogLiveTreasureRewardBinding((FrameLayout) rootView, btnOk, contentRoot,
          giftList, lineLiveTreasureRewardTop, tvLiveTreasureRewardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
