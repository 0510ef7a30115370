/*
 * Gives typed access to the fragment_roller_game layout. Under a ConstraintLayout root it holds
 * two ImageButtons, two ImageViews, a RecyclerView for prizes, a RollerView and two TextViews for
 * counts. Either inflate overload builds the tree and passes its root to bind, which is also the
 * entry point for a root built elsewhere. bind looks up the eight children in a fixed order and
 * gives up at the first one missing. As a result a constructed binding has every field set, and a
 * broken layout fails at bind time rather than later at first use.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.game.roller.RollerView;
import com.welvidor.natives.ivp.sdk.R;

public final class FragmentRollerGameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibRollerReset;

  @NonNull
  public final ImageButton ibRollerStart;

  @NonNull
  public final ImageView ivRollerCenterBg;

  @NonNull
  public final ImageView ivRollerLottery;

  @NonNull
  public final RecyclerView recyclerRollerPrizes;

  @NonNull
  public final RollerView rollerView;

  @NonNull
  public final TextView tvRollerGameCount;

  @NonNull
  public final TextView tvRollerResetNum;

  public FragmentRollerGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibRollerReset, @NonNull ImageButton ibRollerStart,
      @NonNull ImageView ivRollerCenterBg, @NonNull ImageView ivRollerLottery,
      @NonNull RecyclerView recyclerRollerPrizes, @NonNull RollerView rollerView,
      @NonNull TextView tvRollerGameCount, @NonNull TextView tvRollerResetNum) {
    this.rootView = rootView;
    this.ibRollerReset = ibRollerReset;
    this.ibRollerStart = ibRollerStart;
    this.ivRollerCenterBg = ivRollerCenterBg;
    this.ivRollerLottery = ivRollerLottery;
    this.recyclerRollerPrizes = recyclerRollerPrizes;
    this.rollerView = rollerView;
    this.tvRollerGameCount = tvRollerGameCount;
    this.tvRollerResetNum = tvRollerResetNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRollerGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither attaches nor supplies a parent, so the returned root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRollerGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so that the parent only supplies layout params. The explicit
    // addView that follows does the attaching and dereferences parent, which must then be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_roller_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRollerGameBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a single exit for every failed lookup, and id carries the failing
    // id out of it. For example, with iv_roller_lottery absent, the two buttons and the center
    // background resolve, the fourth lookup returns null and the break skips the prizes, roller
    // and text lookups. The error then names iv_roller_lottery.
    missingId: {
      id = R.id.ib_roller_reset;
      ImageButton ibRollerReset = ViewBindings.findChildViewById(rootView, id);
      if (ibRollerReset == null) {
        break missingId;
      }

      id = R.id.ib_roller_start;
      ImageButton ibRollerStart = ViewBindings.findChildViewById(rootView, id);
      if (ibRollerStart == null) {
        break missingId;
      }

      id = R.id.iv_roller_center_bg;
      ImageView ivRollerCenterBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRollerCenterBg == null) {
        break missingId;
      }

      id = R.id.iv_roller_lottery;
      ImageView ivRollerLottery = ViewBindings.findChildViewById(rootView, id);
      if (ivRollerLottery == null) {
        break missingId;
      }

      id = R.id.recycler_roller_prizes;
      RecyclerView recyclerRollerPrizes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRollerPrizes == null) {
        break missingId;
      }

      // This id is written rollerView rather than in the underscore style of the other ids in this
      // method.
      id = R.id.rollerView;
      RollerView rollerView = ViewBindings.findChildViewById(rootView, id);
      if (rollerView == null) {
        break missingId;
      }

      id = R.id.tv_roller_game_count;
      TextView tvRollerGameCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRollerGameCount == null) {
        break missingId;
      }

      id = R.id.tv_roller_reset_num;
      TextView tvRollerResetNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRollerResetNum == null) {
        break missingId;
      }

      // All eight views are non-null here. The root is cast to ConstraintLayout unchecked, and the
      // constructor stores each reference as passed.
      return new FragmentRollerGameBinding((ConstraintLayout) rootView, ibRollerReset, ibRollerStart,
          ivRollerCenterBg, ivRollerLottery, recyclerRollerPrizes, rollerView, tvRollerGameCount,
          tvRollerResetNum);
    }
    // Converts the failing int id to its resource name for the message, so the report shows the
    // view's name instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
