/*
 * Binds the dialog_live_pk_detail layout, a ConstraintLayout root with sixteen required children:
 * four plain background Views, two ImageViews, a Space and nine TextViews. Either inflate overload
 * loads the layout and passes its root to bind. bind looks up every id in a fixed order, keeps
 * each view in a local, and leaves the labeled block at the first null. The id reached at that
 * point becomes the resource name in the NullPointerException message. If none is missing, the
 * constructor receives the sixteen views plus the cast root, and the fields stay fixed for the
 * binding's life.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class DialogLivePkDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as View, so the layout may use any widget under bg_pk_detail_host; the same holds for
   * the other three bg fields.
   */
  @NonNull
  public final View bgPkDetailHost;

  @NonNull
  public final View bgPkDetailRank;

  @NonNull
  public final View bgPkDetailReward;

  @NonNull
  public final View bgPkDetailTitle;

  @NonNull
  public final ImageView ivPkDetailAvatar;

  @NonNull
  public final ImageView ivPkDetailReward;

  /**
   * An android.widget.Space, which takes up room in the layout but draws nothing.
   */
  @NonNull
  public final Space spaceLivePkDetail;

  @NonNull
  public final TextView tvPkDetailCheck;

  @NonNull
  public final TextView tvPkDetailCurrent;

  @NonNull
  public final TextView tvPkDetailCurrentDesc;

  @NonNull
  public final TextView tvPkDetailNick;

  @NonNull
  public final TextView tvPkDetailReward;

  @NonNull
  public final TextView tvPkDetailScore;

  @NonNull
  public final TextView tvPkDetailScoreDesc;

  @NonNull
  public final TextView tvPkDetailTotal;

  @NonNull
  public final TextView tvPkDetailTotalDesc;

  /**
   * Parameter order must match the argument order in bind. Nine parameters are TextView and four
   * are View, so a swapped pair inside either group still compiles and silently fills the wrong
   * field.
   */
  public DialogLivePkDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgPkDetailHost, @NonNull View bgPkDetailRank, @NonNull View bgPkDetailReward,
      @NonNull View bgPkDetailTitle, @NonNull ImageView ivPkDetailAvatar,
      @NonNull ImageView ivPkDetailReward, @NonNull Space spaceLivePkDetail,
      @NonNull TextView tvPkDetailCheck, @NonNull TextView tvPkDetailCurrent,
      @NonNull TextView tvPkDetailCurrentDesc, @NonNull TextView tvPkDetailNick,
      @NonNull TextView tvPkDetailReward, @NonNull TextView tvPkDetailScore,
      @NonNull TextView tvPkDetailScoreDesc, @NonNull TextView tvPkDetailTotal,
      @NonNull TextView tvPkDetailTotalDesc) {
    this.rootView = rootView;
    this.bgPkDetailHost = bgPkDetailHost;
    this.bgPkDetailRank = bgPkDetailRank;
    this.bgPkDetailReward = bgPkDetailReward;
    this.bgPkDetailTitle = bgPkDetailTitle;
    this.ivPkDetailAvatar = ivPkDetailAvatar;
    this.ivPkDetailReward = ivPkDetailReward;
    this.spaceLivePkDetail = spaceLivePkDetail;
    this.tvPkDetailCheck = tvPkDetailCheck;
    this.tvPkDetailCurrent = tvPkDetailCurrent;
    this.tvPkDetailCurrentDesc = tvPkDetailCurrentDesc;
    this.tvPkDetailNick = tvPkDetailNick;
    this.tvPkDetailReward = tvPkDetailReward;
    this.tvPkDetailScore = tvPkDetailScore;
    this.tvPkDetailScoreDesc = tvPkDetailScoreDesc;
    this.tvPkDetailTotal = tvPkDetailTotal;
    this.tvPkDetailTotalDesc = tvPkDetailTotalDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLivePkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no LayoutParams from a
    // parent until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLivePkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so adding the root is done by the next line, and
    // only when the caller asks for it.
    View root = inflater.inflate(R.layout.dialog_live_pk_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLivePkDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // With sixteen lookups, a missing view is reported only by its first id; views later in the
    // order are not checked once one fails.
    missingId: {
      id = R.id.bg_pk_detail_host;
      View bgPkDetailHost = ViewBindings.findChildViewById(rootView, id);
      if (bgPkDetailHost == null) {
        break missingId;
      }

      id = R.id.bg_pk_detail_rank;
      View bgPkDetailRank = ViewBindings.findChildViewById(rootView, id);
      if (bgPkDetailRank == null) {
        break missingId;
      }

      id = R.id.bg_pk_detail_reward;
      View bgPkDetailReward = ViewBindings.findChildViewById(rootView, id);
      if (bgPkDetailReward == null) {
        break missingId;
      }

      id = R.id.bg_pk_detail_title;
      View bgPkDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (bgPkDetailTitle == null) {
        break missingId;
      }

      id = R.id.iv_pk_detail_avatar;
      // The generic lookup casts to the declared type. If the layout puts a non-ImageView under
      // iv_pk_detail_avatar, this line throws a ClassCastException, not the missing-view error.
      ImageView ivPkDetailAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivPkDetailAvatar == null) {
        break missingId;
      }

      id = R.id.iv_pk_detail_reward;
      ImageView ivPkDetailReward = ViewBindings.findChildViewById(rootView, id);
      if (ivPkDetailReward == null) {
        break missingId;
      }

      id = R.id.space_live_pk_detail;
      Space spaceLivePkDetail = ViewBindings.findChildViewById(rootView, id);
      if (spaceLivePkDetail == null) {
        break missingId;
      }

      id = R.id.tv_pk_detail_check;
      TextView tvPkDetailCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvPkDetailCheck == null) {
        break missingId;
      }

      id = R.id.tv_pk_detail_current;
      TextView tvPkDetailCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvPkDetailCurrent == null) {
        break missingId;
      }

      id = R.id.tv_pk_detail_current_desc;
      TextView tvPkDetailCurrentDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPkDetailCurrentDesc == null) {
        break missingId;
      }

      id = R.id.tv_pk_detail_nick;
      TextView tvPkDetailNick = ViewBindings.findChildViewById(rootView, id);
      if (tvPkDetailNick == null) {
        break missingId;
      }

      id = R.id.tv_pk_detail_reward;
      TextView tvPkDetailReward = ViewBindings.findChildViewById(rootView, id);
      if (tvPkDetailReward == null) {
        break missingId;
      }

      id = R.id.tv_pk_detail_score;
      TextView tvPkDetailScore = ViewBindings.findChildViewById(rootView, id);
      if (tvPkDetailScore == null) {
        break missingId;
      }

      id = R.id.tv_pk_detail_score_desc;
      TextView tvPkDetailScoreDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPkDetailScoreDesc == null) {
        break missingId;
      }

      id = R.id.tv_pk_detail_total;
      TextView tvPkDetailTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvPkDetailTotal == null) {
        break missingId;
      }

      id = R.id.tv_pk_detail_total_desc;
      TextView tvPkDetailTotalDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPkDetailTotalDesc == null) {
        break missingId;
      }

      // The root is cast only here, so a non-ConstraintLayout root passes every lookup and then
      // fails with a ClassCastException.
      return new DialogLivePkDetailBinding((ConstraintLayout) rootView, bgPkDetailHost,
          bgPkDetailRank, bgPkDetailReward, bgPkDetailTitle, ivPkDetailAvatar, ivPkDetailReward,
          spaceLivePkDetail, tvPkDetailCheck, tvPkDetailCurrent, tvPkDetailCurrentDesc,
          tvPkDetailNick, tvPkDetailReward, tvPkDetailScore, tvPkDetailScoreDesc, tvPkDetailTotal,
          tvPkDetailTotalDesc);
    }
    // id still holds the value set just before the failing lookup. For example, it is
    // bg_pk_detail_rank if the first lookup succeeded and the second returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
