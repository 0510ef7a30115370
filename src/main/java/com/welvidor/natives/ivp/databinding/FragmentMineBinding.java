/*
 * Holds typed references to the views of the fragment_mine layout. Its root is a FrameLayout, and
 * its children mix platform widgets, carbon widgets, material buttons, RecyclerViews and two app
 * classes, WelnoVoView and SignInButton. Either inflate method builds the layout and passes its
 * root to bind. bind looks up every child by id in a fixed order and stops at the first id with no
 * matching view, throwing a NullPointerException that names it; otherwise it passes all found
 * views to the constructor. The resulting object only stores these references and never reassigns
 * them.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.mainpage.signin.SignInButton;
import com.welvidor.natives.ivp.specialeffect.WelnoVoView;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * bind casts the inflated root to android.widget.FrameLayout, not to the carbon FrameLayout used
   * for some children below, so the layout's root tag must be that platform class or a subclass of
   * it.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed only as View, so whatever view class sits at actionbar_stub is accepted, and callers
   * must cast it themselves if they need more.
   */
  @NonNull
  public final View actionbarStub;

  /**
   * Filled from the id animated_avatar, not from an id that matches this field's name, so search
   * for animated_avatar when tracing it in the layout.
   */
  @NonNull
  public final WelnoVoView welnoVo;

  @NonNull
  public final TextView attentionNum;

  @NonNull
  public final Space balanceSpace;

  @NonNull
  public final Button btnMineLogin;

  /**
   * In this file a bare ConstraintLayout is the carbon.widget class because of the import, so this
   * field and signInEntryLayout are carbon layouts. Every androidx ConstraintLayout field is
   * written out with its full package.
   */
  @NonNull
  public final ConstraintLayout clMineAccount;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clMineInfo;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clMineLevel;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clMineNotLogin;

  @NonNull
  public final TextView conchNum;

  /**
   * Bound from the camel-case id constraintLayout, which must be spelled exactly that way in the
   * layout.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

  /**
   * A carbon.widget.TextView, like rechargeHint, while the other text fields are
   * android.widget.TextView. The layout tag at each id must be of the declared class, or the
   * assignment in bind fails.
   */
  @NonNull
  public final carbon.widget.TextView copyId;

  @NonNull
  public final Space dividerMineOther;

  @NonNull
  public final TextView fansNum;

  /**
   * gameLayout, infoList and specialEntryLayout are carbon FrameLayouts, a different type from the
   * platform FrameLayout root.
   */
  @NonNull
  public final carbon.widget.FrameLayout gameLayout;

  @NonNull
  public final RecyclerView gameList;

  @NonNull
  public final TextView goldNum;

  @NonNull
  public final carbon.widget.FrameLayout infoList;

  @NonNull
  public final ImageView ivMineAccountNav;

  @NonNull
  public final ImageView ivMineRich;

  @NonNull
  public final ImageView ivMineSetting;

  @NonNull
  public final ImageView ivMineVip;

  @NonNull
  public final TextView likeNum;

  /**
   * An androidx ConstraintLayout; bind requires that class at ll_mine_relationship.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout llMineRelationship;

  @NonNull
  public final TextView postNum;

  @NonNull
  public final carbon.widget.TextView rechargeHint;

  @NonNull
  public final RecyclerView recyclerMineOther;

  /**
   * Bound from sign_in, while the three fields after it come from ids that start with signIn_. The
   * two spellings are separate ids and must match the layout exactly, including the capital I.
   */
  @NonNull
  public final SignInButton signIn;

  @NonNull
  public final ConstraintLayout signInEntryLayout;

  @NonNull
  public final TextView signInPrize;

  @NonNull
  public final TextView signInTitle;

  @NonNull
  public final carbon.widget.FrameLayout specialEntryLayout;

  @NonNull
  public final RecyclerView specialEntryList;

  @NonNull
  public final TextView tvMineAccount;

  @NonNull
  public final TextView tvMineConch;

  @NonNull
  public final TextView tvMineGold;

  @NonNull
  public final TextView tvMineId;

  @NonNull
  public final TextView tvMineNick;

  @NonNull
  public final MaterialButton vipButton;

  @NonNull
  public final TextView vipHint;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout vipLayout;

  public FragmentMineBinding(@NonNull FrameLayout rootView, @NonNull View actionbarStub,
      @NonNull WelnoVoView welnoVo, @NonNull TextView attentionNum,
      @NonNull Space balanceSpace, @NonNull Button btnMineLogin,
      @NonNull ConstraintLayout clMineAccount,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout clMineInfo,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout clMineLevel,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout clMineNotLogin,
      @NonNull TextView conchNum,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout constraintLayout,
      @NonNull carbon.widget.TextView copyId, @NonNull Space dividerMineOther,
      @NonNull TextView fansNum, @NonNull carbon.widget.FrameLayout gameLayout,
      @NonNull RecyclerView gameList, @NonNull TextView goldNum,
      @NonNull carbon.widget.FrameLayout infoList, @NonNull ImageView ivMineAccountNav,
      @NonNull ImageView ivMineRich, @NonNull ImageView ivMineSetting,
      @NonNull ImageView ivMineVip, @NonNull TextView likeNum,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout llMineRelationship,
      @NonNull TextView postNum, @NonNull carbon.widget.TextView rechargeHint,
      @NonNull RecyclerView recyclerMineOther, @NonNull SignInButton signIn,
      @NonNull ConstraintLayout signInEntryLayout, @NonNull TextView signInPrize,
      @NonNull TextView signInTitle, @NonNull carbon.widget.FrameLayout specialEntryLayout,
      @NonNull RecyclerView specialEntryList, @NonNull TextView tvMineAccount,
      @NonNull TextView tvMineConch, @NonNull TextView tvMineGold, @NonNull TextView tvMineId,
      @NonNull TextView tvMineNick, @NonNull MaterialButton vipButton, @NonNull TextView vipHint,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout vipLayout) {
    this.rootView = rootView;
    this.actionbarStub = actionbarStub;
    this.welnoVo = welnoVo;
    this.attentionNum = attentionNum;
    this.balanceSpace = balanceSpace;
    this.btnMineLogin = btnMineLogin;
    this.clMineAccount = clMineAccount;
    this.clMineInfo = clMineInfo;
    this.clMineLevel = clMineLevel;
    this.clMineNotLogin = clMineNotLogin;
    this.conchNum = conchNum;
    this.constraintLayout = constraintLayout;
    this.copyId = copyId;
    this.dividerMineOther = dividerMineOther;
    this.fansNum = fansNum;
    this.gameLayout = gameLayout;
    this.gameList = gameList;
    this.goldNum = goldNum;
    this.infoList = infoList;
    this.ivMineAccountNav = ivMineAccountNav;
    this.ivMineRich = ivMineRich;
    this.ivMineSetting = ivMineSetting;
    this.ivMineVip = ivMineVip;
    this.likeNum = likeNum;
    this.llMineRelationship = llMineRelationship;
    this.postNum = postNum;
    this.rechargeHint = rechargeHint;
    this.recyclerMineOther = recyclerMineOther;
    this.signIn = signIn;
    this.signInEntryLayout = signInEntryLayout;
    this.signInPrize = signInPrize;
    this.signInTitle = signInTitle;
    this.specialEntryLayout = specialEntryLayout;
    this.specialEntryList = specialEntryList;
    this.tvMineAccount = tvMineAccount;
    this.tvMineConch = tvMineConch;
    this.tvMineGold = tvMineGold;
    this.tvMineId = tvMineId;
    this.tvMineNick = tvMineNick;
    this.vipButton = vipButton;
    this.vipHint = vipHint;
    this.vipLayout = vipLayout;
  }

  /**
   * Returns the same root FrameLayout that was passed to bind, which is the view to place in a
   * hierarchy.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater has no parent to build layout params for the root, so the
   * root's layout_ attributes are dropped and the view is returned unattached.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so LayoutInflater returns the layout root rather
    // than the parent, and parent only supplies layout params. Attaching is done by hand
    // afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also wrap a view inflated elsewhere: it reads only the descendants of rootView and creates
   * no views. On success every field is non-null; on failure nothing is returned.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The lookups run in this order, which decides the id named on failure. If cl_mine_info and
      // vip_layout were both absent, the block would break at cl_mine_info and the message would
      // name it, leaving vip_layout unchecked.
      id = R.id.actionbar_stub;
      View actionbarStub = ViewBindings.findChildViewById(rootView, id);
      if (actionbarStub == null) {
        break missingId;
      }

      id = R.id.animated_avatar;
      // WelnoVoView and SignInButton are app classes. The layout must use exactly these
      // classes at animated_avatar and sign_in.
      WelnoVoView welnoVo = ViewBindings.findChildViewById(rootView, id);
      if (welnoVo == null) {
        break missingId;
      }

      id = R.id.attention_num;
      TextView attentionNum = ViewBindings.findChildViewById(rootView, id);
      if (attentionNum == null) {
        break missingId;
      }

      // Space views are bound too, so a layout edit that drops balance_space or divider_mine_other
      // breaks bind even though a Space draws nothing.
      id = R.id.balance_space;
      Space balanceSpace = ViewBindings.findChildViewById(rootView, id);
      if (balanceSpace == null) {
        break missingId;
      }

      id = R.id.btn_mine_login;
      // Declared as android.widget.Button, so any Button subclass at btn_mine_login passes,
      // including a MaterialButton.
      Button btnMineLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnMineLogin == null) {
        break missingId;
      }

      id = R.id.cl_mine_account;
      // findChildViewById returns its generic type unchecked, so a view of another class at this
      // id throws ClassCastException at this assignment rather than taking the missing-view path.
      ConstraintLayout clMineAccount = ViewBindings.findChildViewById(rootView, id);
      if (clMineAccount == null) {
        break missingId;
      }

      id = R.id.cl_mine_info;
      androidx.constraintlayout.widget.ConstraintLayout clMineInfo =
          ViewBindings.findChildViewById(rootView, id);
      if (clMineInfo == null) {
        break missingId;
      }

      id = R.id.cl_mine_level;
      androidx.constraintlayout.widget.ConstraintLayout clMineLevel =
          ViewBindings.findChildViewById(rootView, id);
      if (clMineLevel == null) {
        break missingId;
      }

      id = R.id.cl_mine_not_login;
      androidx.constraintlayout.widget.ConstraintLayout clMineNotLogin =
          ViewBindings.findChildViewById(rootView, id);
      if (clMineNotLogin == null) {
        break missingId;
      }

      id = R.id.conch_num;
      TextView conchNum = ViewBindings.findChildViewById(rootView, id);
      if (conchNum == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      androidx.constraintlayout.widget.ConstraintLayout constraintLayout =
          ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.copy_id;
      carbon.widget.TextView copyId = ViewBindings.findChildViewById(rootView, id);
      if (copyId == null) {
        break missingId;
      }

      id = R.id.divider_mine_other;
      Space dividerMineOther = ViewBindings.findChildViewById(rootView, id);
      if (dividerMineOther == null) {
        break missingId;
      }

      id = R.id.fans_num;
      TextView fansNum = ViewBindings.findChildViewById(rootView, id);
      if (fansNum == null) {
        break missingId;
      }

      id = R.id.game_layout;
      carbon.widget.FrameLayout gameLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameLayout == null) {
        break missingId;
      }

      id = R.id.game_list;
      RecyclerView gameList = ViewBindings.findChildViewById(rootView, id);
      if (gameList == null) {
        break missingId;
      }

      id = R.id.gold_num;
      TextView goldNum = ViewBindings.findChildViewById(rootView, id);
      if (goldNum == null) {
        break missingId;
      }

      id = R.id.info_list;
      carbon.widget.FrameLayout infoList = ViewBindings.findChildViewById(rootView, id);
      if (infoList == null) {
        break missingId;
      }

      id = R.id.iv_mine_account_nav;
      ImageView ivMineAccountNav = ViewBindings.findChildViewById(rootView, id);
      if (ivMineAccountNav == null) {
        break missingId;
      }

      id = R.id.iv_mine_rich;
      ImageView ivMineRich = ViewBindings.findChildViewById(rootView, id);
      if (ivMineRich == null) {
        break missingId;
      }

      id = R.id.iv_mine_setting;
      ImageView ivMineSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivMineSetting == null) {
        break missingId;
      }

      id = R.id.iv_mine_vip;
      ImageView ivMineVip = ViewBindings.findChildViewById(rootView, id);
      if (ivMineVip == null) {
        break missingId;
      }

      id = R.id.like_num;
      TextView likeNum = ViewBindings.findChildViewById(rootView, id);
      if (likeNum == null) {
        break missingId;
      }

      id = R.id.ll_mine_relationship;
      androidx.constraintlayout.widget.ConstraintLayout llMineRelationship =
          ViewBindings.findChildViewById(rootView, id);
      if (llMineRelationship == null) {
        break missingId;
      }

      id = R.id.post_num;
      TextView postNum = ViewBindings.findChildViewById(rootView, id);
      if (postNum == null) {
        break missingId;
      }

      id = R.id.recharge_hint;
      carbon.widget.TextView rechargeHint = ViewBindings.findChildViewById(rootView, id);
      if (rechargeHint == null) {
        break missingId;
      }

      id = R.id.recycler_mine_other;
      RecyclerView recyclerMineOther = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMineOther == null) {
        break missingId;
      }

      id = R.id.sign_in;
      SignInButton signIn = ViewBindings.findChildViewById(rootView, id);
      if (signIn == null) {
        break missingId;
      }

      id = R.id.signIn_entry_layout;
      ConstraintLayout signInEntryLayout = ViewBindings.findChildViewById(rootView, id);
      if (signInEntryLayout == null) {
        break missingId;
      }

      id = R.id.signIn_prize;
      TextView signInPrize = ViewBindings.findChildViewById(rootView, id);
      if (signInPrize == null) {
        break missingId;
      }

      id = R.id.signIn_title;
      TextView signInTitle = ViewBindings.findChildViewById(rootView, id);
      if (signInTitle == null) {
        break missingId;
      }

      id = R.id.special_entry_layout;
      carbon.widget.FrameLayout specialEntryLayout = ViewBindings.findChildViewById(rootView, id);
      if (specialEntryLayout == null) {
        break missingId;
      }

      id = R.id.special_entry_list;
      RecyclerView specialEntryList = ViewBindings.findChildViewById(rootView, id);
      if (specialEntryList == null) {
        break missingId;
      }

      id = R.id.tv_mine_account;
      TextView tvMineAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvMineAccount == null) {
        break missingId;
      }

      id = R.id.tv_mine_conch;
      TextView tvMineConch = ViewBindings.findChildViewById(rootView, id);
      if (tvMineConch == null) {
        break missingId;
      }

      id = R.id.tv_mine_gold;
      TextView tvMineGold = ViewBindings.findChildViewById(rootView, id);
      if (tvMineGold == null) {
        break missingId;
      }

      id = R.id.tv_mine_id;
      TextView tvMineId = ViewBindings.findChildViewById(rootView, id);
      if (tvMineId == null) {
        break missingId;
      }

      id = R.id.tv_mine_nick;
      TextView tvMineNick = ViewBindings.findChildViewById(rootView, id);
      if (tvMineNick == null) {
        break missingId;
      }

      id = R.id.vip_button;
      // Unlike btnMineLogin, this id must hold a MaterialButton or a subclass of it.
      MaterialButton vipButton = ViewBindings.findChildViewById(rootView, id);
      if (vipButton == null) {
        break missingId;
      }

      id = R.id.vip_hint;
      TextView vipHint = ViewBindings.findChildViewById(rootView, id);
      if (vipHint == null) {
        break missingId;
      }

      id = R.id.vip_layout;
      androidx.constraintlayout.widget.ConstraintLayout vipLayout =
          ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root that is not a FrameLayout
      // therefore surfaces as ClassCastException, and only when no child is missing.
      return new FragmentMineBinding((FrameLayout) rootView, actionbarStub, welnoVo,
          attentionNum, balanceSpace, btnMineLogin, clMineAccount, clMineInfo, clMineLevel,
          clMineNotLogin, conchNum, constraintLayout, copyId, dividerMineOther, fansNum, gameLayout,
          gameList, goldNum, infoList, ivMineAccountNav, ivMineRich, ivMineSetting, ivMineVip,
          likeNum, llMineRelationship, postNum, rechargeHint, recyclerMineOther, signIn,
          signInEntryLayout, signInPrize, signInTitle, specialEntryLayout, specialEntryList,
          tvMineAccount, tvMineConch, tvMineGold, tvMineId, tvMineNick, vipButton, vipHint,
          vipLayout);
    }
    // id still holds the last id assigned before the break, which is the missing one.
    // getResourceName turns it into a readable name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported by throwing, never by returning null, so callers of bind and
    // inflate always get either a fully filled binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
