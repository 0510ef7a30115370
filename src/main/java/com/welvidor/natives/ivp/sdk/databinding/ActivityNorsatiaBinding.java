/*
 * Binds the views of R.layout.activity_norsatia into typed final fields: five NorsatiaFightView
 * groups, betting and history lists, a pager with tabs, status images and a timer. inflate builds
 * the tree and calls bind, which resolves each child id in alphabetical order of the id names and
 * passes the results positionally to the constructor, which only copies them into fields. Renaming
 * an id or changing an element's type in the layout needs a matching change in bind, or the lookup
 * fails at run time.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.welvidor.natives.ivp.common.widget.StrokeTextView;
import com.welvidor.natives.ivp.game.norsatia.role.NorsatiaFightView;
import com.welvidor.natives.ivp.game.norsatia.user.NorsatiaInputView;
import com.welvidor.natives.ivp.sdk.R;

/**
 * Holds the views of R.layout.activity_norsatia, rooted in a RelativeLayout. All 27 looked-up views
 * are required, and bind throws on the first one missing.
 */
public final class ActivityNorsatiaBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Filled from container_norsatia_gift, the first id bind checks, so a layout lacking it reports
   * that id even if others are missing too.
   */
  @NonNull
  public final FrameLayout giftContainer;

  @NonNull
  public final NorsatiaFightView fightGroup1;

  @NonNull
  public final NorsatiaFightView fightGroup2;

  @NonNull
  public final NorsatiaFightView fightGroup3;

  @NonNull
  public final NorsatiaFightView fightGroup4;

  /**
   * A fifth NorsatiaFightView alongside fightGroup1 to fightGroup4, each with its own id.
   */
  @NonNull
  public final NorsatiaFightView fightGroupFinal;

  @NonNull
  public final FrameLayout betArenaLayout;

  /**
   * From fl_norsatia_root_fight; a FrameLayout distinct from fightLayout, which is the
   * RelativeLayout from rl_norsatia_fight.
   */
  @NonNull
  public final FrameLayout rootFightLayout;

  @NonNull
  public final NorsatiaInputView norsatiaInput;

  @NonNull
  public final ImageView betRepeatImage;

  @NonNull
  public final ImageView norsatiaBackImage;

  @NonNull
  public final ImageView norsatiaStatusImage;

  @NonNull
  public final ImageView winnerImage1;

  @NonNull
  public final ImageView winnerImage2;

  @NonNull
  public final LinearLayout fightWinnerLayout;

  /**
   * From ll_norsatia_root_bet; despite its name it is a child LinearLayout, not the binding root.
   */
  @NonNull
  public final LinearLayout rootBetLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final ViewPager norsatiaPager;

  @NonNull
  public final RecyclerView betChipsRecycler;

  @NonNull
  public final RecyclerView betRoleRecycler;

  @NonNull
  public final RecyclerView historyRecycler;

  @NonNull
  public final RecyclerView tagRecycler;

  @NonNull
  public final RelativeLayout fightLayout;

  @NonNull
  public final RelativeLayout statusLayout;

  /**
   * When built by bind, holds the same object as rootView: bind casts the root itself instead of
   * looking up an id, so the two fields are the same reference.
   */
  @NonNull
  public final RelativeLayout norsatiaRootLayout;

  @NonNull
  public final TabLayout norsatiaTabs;

  @NonNull
  public final TextView historyAmountText;

  /**
   * Typed as StrokeTextView, so the timer id must be that class in the layout; a plain TextView
   * there fails the typed assignment in bind.
   */
  @NonNull
  public final StrokeTextView timerText;

  /**
   * Arguments are positional and must follow the order bind passes them. Parameter and field names
   * differ, e.g. containerNorsatiaGift becomes giftContainer and rootNorsatia becomes norsatiaRootLayout.
   */
  public ActivityNorsatiaBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout containerNorsatiaGift, @NonNull NorsatiaFightView fightGroup1,
      @NonNull NorsatiaFightView fightGroup2, @NonNull NorsatiaFightView fightGroup3,
      @NonNull NorsatiaFightView fightGroup4, @NonNull NorsatiaFightView fightGroupFinal,
      @NonNull FrameLayout flIxvoZaArena, @NonNull FrameLayout flNorsatiaRootFight,
      @NonNull NorsatiaInputView inputNorsatia, @NonNull ImageView ivBetRepeat,
      @NonNull ImageView ivNorsatiaBack, @NonNull ImageView ivNorsatiaStatus,
      @NonNull ImageView ivNorsatiaWinner1, @NonNull ImageView ivNorsatiaWinner2,
      @NonNull LinearLayout llNorsatiaFightWinner, @NonNull LinearLayout llNorsatiaRootBet,
      @NonNull LinearLayout llNorsatiaTop, @NonNull ViewPager pagerNorsatia,
      @NonNull RecyclerView recyclerBetChips, @NonNull RecyclerView recyclerBetRole,
      @NonNull RecyclerView recyclerNorsatiaHistory, @NonNull RecyclerView recyclerNorsatiaTag,
      @NonNull RelativeLayout rlNorsatiaFight, @NonNull RelativeLayout rlNorsatiaStatus,
      @NonNull RelativeLayout rootNorsatia, @NonNull TabLayout tabNorsatia,
      @NonNull TextView tvNorsatiaHistoryAmount, @NonNull StrokeTextView tvNorsatiaTimer) {
    this.rootView = rootView;
    this.giftContainer = containerNorsatiaGift;
    this.fightGroup1 = fightGroup1;
    this.fightGroup2 = fightGroup2;
    this.fightGroup3 = fightGroup3;
    this.fightGroup4 = fightGroup4;
    this.fightGroupFinal = fightGroupFinal;
    this.betArenaLayout = flIxvoZaArena;
    this.rootFightLayout = flNorsatiaRootFight;
    this.norsatiaInput = inputNorsatia;
    this.betRepeatImage = ivBetRepeat;
    this.norsatiaBackImage = ivNorsatiaBack;
    this.norsatiaStatusImage = ivNorsatiaStatus;
    this.winnerImage1 = ivNorsatiaWinner1;
    this.winnerImage2 = ivNorsatiaWinner2;
    this.fightWinnerLayout = llNorsatiaFightWinner;
    this.rootBetLayout = llNorsatiaRootBet;
    this.topLayout = llNorsatiaTop;
    this.norsatiaPager = pagerNorsatia;
    this.betChipsRecycler = recyclerBetChips;
    this.betRoleRecycler = recyclerBetRole;
    this.historyRecycler = recyclerNorsatiaHistory;
    this.tagRecycler = recyclerNorsatiaTag;
    this.fightLayout = rlNorsatiaFight;
    this.statusLayout = rlNorsatiaStatus;
    this.norsatiaRootLayout = rootNorsatia;
    this.norsatiaTabs = tabNorsatia;
    this.historyAmountText = tvNorsatiaHistoryAmount;
    this.timerText = tvNorsatiaTimer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root, the view a caller attaches; it is the same view as
    // norsatiaRootLayout.
    return rootView;
  }

  @NonNull
  public static ActivityNorsatiaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout attributes have no parent to build params from
    // and the caller decides how the root is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNorsatiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, so bind sees the layout root rather than
    // the parent; addView then attaches it. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_norsatia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNorsatiaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each break jumps past the return to the throw, with id left at the lookup that failed.
    // Example: if recycler_bet_role is absent, the 19 lookups before it succeed, id equals
    // R.id.recycler_bet_role, and the message names it.
    missingId: {
      id = R.id.container_norsatia_gift;
      FrameLayout containerNorsatiaGift = ViewBindings.findChildViewById(rootView, id);
      if (containerNorsatiaGift == null) {
        break missingId;
      }

      // The numbered groups are checked from fight_group1 to fight_group4, then fight_group_final;
      // all five must be present.
      id = R.id.fight_group1;
      NorsatiaFightView fightGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (fightGroup1 == null) {
        break missingId;
      }

      id = R.id.fight_group2;
      NorsatiaFightView fightGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (fightGroup2 == null) {
        break missingId;
      }

      id = R.id.fight_group3;
      NorsatiaFightView fightGroup3 = ViewBindings.findChildViewById(rootView, id);
      if (fightGroup3 == null) {
        break missingId;
      }

      id = R.id.fight_group4;
      NorsatiaFightView fightGroup4 = ViewBindings.findChildViewById(rootView, id);
      if (fightGroup4 == null) {
        break missingId;
      }

      id = R.id.fight_group_final;
      NorsatiaFightView fightGroupFinal = ViewBindings.findChildViewById(rootView, id);
      if (fightGroupFinal == null) {
        break missingId;
      }

      // The local is named flIxvoZaArena although the id is fl_norsatia_bet_arena; it is passed on
      // positionally, so only its place in the constructor call matters.
      id = R.id.fl_norsatia_bet_arena;
      FrameLayout flIxvoZaArena = ViewBindings.findChildViewById(rootView, id);
      if (flIxvoZaArena == null) {
        break missingId;
      }

      id = R.id.fl_norsatia_root_fight;
      FrameLayout flNorsatiaRootFight = ViewBindings.findChildViewById(rootView, id);
      if (flNorsatiaRootFight == null) {
        break missingId;
      }

      // NorsatiaInputView and NorsatiaFightView are custom classes. The typed assignment throws
      // ClassCastException if the layout holds a different view type under the id.
      id = R.id.input_norsatia;
      NorsatiaInputView inputNorsatia = ViewBindings.findChildViewById(rootView, id);
      if (inputNorsatia == null) {
        break missingId;
      }

      id = R.id.iv_bet_repeat;
      ImageView ivBetRepeat = ViewBindings.findChildViewById(rootView, id);
      if (ivBetRepeat == null) {
        break missingId;
      }

      id = R.id.iv_norsatia_back;
      ImageView ivNorsatiaBack = ViewBindings.findChildViewById(rootView, id);
      if (ivNorsatiaBack == null) {
        break missingId;
      }

      id = R.id.iv_norsatia_status;
      ImageView ivNorsatiaStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivNorsatiaStatus == null) {
        break missingId;
      }

      id = R.id.iv_norsatia_winner1;
      ImageView ivNorsatiaWinner1 = ViewBindings.findChildViewById(rootView, id);
      if (ivNorsatiaWinner1 == null) {
        break missingId;
      }

      id = R.id.iv_norsatia_winner2;
      ImageView ivNorsatiaWinner2 = ViewBindings.findChildViewById(rootView, id);
      if (ivNorsatiaWinner2 == null) {
        break missingId;
      }

      id = R.id.ll_norsatia_fight_winner;
      LinearLayout llNorsatiaFightWinner = ViewBindings.findChildViewById(rootView, id);
      if (llNorsatiaFightWinner == null) {
        break missingId;
      }

      id = R.id.ll_norsatia_root_bet;
      LinearLayout llNorsatiaRootBet = ViewBindings.findChildViewById(rootView, id);
      if (llNorsatiaRootBet == null) {
        break missingId;
      }

      id = R.id.ll_norsatia_top;
      LinearLayout llNorsatiaTop = ViewBindings.findChildViewById(rootView, id);
      if (llNorsatiaTop == null) {
        break missingId;
      }

      id = R.id.pager_norsatia;
      ViewPager pagerNorsatia = ViewBindings.findChildViewById(rootView, id);
      if (pagerNorsatia == null) {
        break missingId;
      }

      // Four RecyclerViews follow (bet chips, bet role, history, tag), each a separate required id
      // with no optional case.
      id = R.id.recycler_bet_chips;
      RecyclerView recyclerBetChips = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBetChips == null) {
        break missingId;
      }

      id = R.id.recycler_bet_role;
      RecyclerView recyclerBetRole = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBetRole == null) {
        break missingId;
      }

      id = R.id.recycler_norsatia_history;
      RecyclerView recyclerNorsatiaHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerNorsatiaHistory == null) {
        break missingId;
      }

      id = R.id.recycler_norsatia_tag;
      RecyclerView recyclerNorsatiaTag = ViewBindings.findChildViewById(rootView, id);
      if (recyclerNorsatiaTag == null) {
        break missingId;
      }

      id = R.id.rl_norsatia_fight;
      RelativeLayout rlNorsatiaFight = ViewBindings.findChildViewById(rootView, id);
      if (rlNorsatiaFight == null) {
        break missingId;
      }

      id = R.id.rl_norsatia_status;
      RelativeLayout rlNorsatiaStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlNorsatiaStatus == null) {
        break missingId;
      }

      // Not a lookup: the root view itself becomes rootNorsatia, so no id is checked here. A wrong
      // root type throws ClassCastException at this cast rather than the NullPointerException
      // below.
      RelativeLayout rootNorsatia = (RelativeLayout) rootView;

      // Material TabLayout; it and norsatiaPager are separate fields and nothing in this class
      // connects them.
      id = R.id.tab_norsatia;
      TabLayout tabNorsatia = ViewBindings.findChildViewById(rootView, id);
      if (tabNorsatia == null) {
        break missingId;
      }

      id = R.id.tv_norsatia_history_amount;
      TextView tvNorsatiaHistoryAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvNorsatiaHistoryAmount == null) {
        break missingId;
      }

      id = R.id.tv_norsatia_timer;
      StrokeTextView tvNorsatiaTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvNorsatiaTimer == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly. Several neighbours
      // share a type (five NorsatiaFightViews, five ImageViews, four RecyclerViews), so a swap
      // would still compile and bind the wrong views.
      return new ActivityNorsatiaBinding((RelativeLayout) rootView, containerNorsatiaGift, fightGroup1,
          fightGroup2, fightGroup3, fightGroup4, fightGroupFinal, flIxvoZaArena, flNorsatiaRootFight,
          inputNorsatia, ivBetRepeat, ivNorsatiaBack, ivNorsatiaStatus, ivNorsatiaWinner1, ivNorsatiaWinner2,
          llNorsatiaFightWinner, llNorsatiaRootBet, llNorsatiaTop, pagerNorsatia, recyclerBetChips,
          recyclerBetRole, recyclerNorsatiaHistory, recyclerNorsatiaTag, rlNorsatiaFight, rlNorsatiaStatus,
          rootNorsatia, tabNorsatia, tvNorsatiaHistoryAmount, tvNorsatiaTimer);
    }
    // Reached only through a break; getResourceName gives the package:id/name form, e.g. ending in
    // id/tv_norsatia_timer when the timer view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
