/*
 * Gives typed access to the views of a layout with a ConstraintLayout root and twenty-one required
 * descendants: two LivePKHostView children, nested layouts, image views, a progress bar, an
 * SVGAImageView and several text views. inflate builds the tree and passes its root to bind. bind
 * looks up each id in the order the fields are declared and stops at the first miss. The
 * constructor is called only when every lookup succeeds, so a created binding never holds a null
 * view. A failed lookup ends in an exception naming the id that was being searched.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.chatroom.ui.LivePKHostView;
import com.welvidor.natives.ivp.sdk.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class LayoutLivePkBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;
	@NonNull
	public final LivePKHostView btnLivePkNavLeft;
	@NonNull
	public final LivePKHostView btnLivePkNavRight;
	@NonNull
	public final ConstraintLayout clLivePkFan;
	@NonNull
	public final FrameLayout flLivePkLuckyA;
	@NonNull
	public final FrameLayout flLivePkLuckyB;
	/**
	 * A Guideline is still a View, so it is looked up and held like the others even though it only
	 * positions siblings inside the ConstraintLayout.
	 */
	@NonNull
	public final Guideline guidelineLivePk;
	@NonNull
	public final ImageView ivLivePkFanAvatar;
	@NonNull
	public final ImageView ivLivePkLoading;
	@NonNull
	public final ImageView ivLivePkResult;
	@NonNull
	public final ImageView ivLivePkWinningStreak;
	@NonNull
	public final LinearLayout llLivePkWinningStreak;
	@NonNull
	public final ProgressBar pbLivePk;
	@NonNull
	public final SVGAImageView svgaPkView;
	@NonNull
	public final TextView tvLivePkFanDesc;
	@NonNull
	public final TextView tvLivePkFanNick;
	@NonNull
	public final TextView tvLivePkScoreA;
	@NonNull
	public final TextView tvLivePkScoreB;
	/**
	 * Two score views use carbon.widget.TextView, written fully qualified because the
	 * android.widget.TextView import already claims the simple name.
	 */
	@NonNull
	public final carbon.widget.TextView tvLivePkScorePrefixA;
	@NonNull
	public final carbon.widget.TextView tvLivePkScoreSuffixB;
	@NonNull
	public final TextView tvLivePkTime;
	@NonNull
	public final TextView tvLivePkWinningStreak;

	/**
	 * bind passes the resolved views by position. Adding or reordering a view means changing the
	 * parameter list, the field assignments and the call in bind together.
	 */
	public LayoutLivePkBinding(@NonNull ConstraintLayout rootView,
	                           @NonNull LivePKHostView btnLivePkNavLeft,
	                           @NonNull LivePKHostView btnLivePkNavRight,
	                           @NonNull ConstraintLayout clLivePkFan,
	                           @NonNull FrameLayout flLivePkLuckyA,
	                           @NonNull FrameLayout flLivePkLuckyB,
	                           @NonNull Guideline guidelineLivePk, @NonNull ImageView ivLivePkFanAvatar,
	                           @NonNull ImageView ivLivePkLoading, @NonNull ImageView ivLivePkResult,
	                           @NonNull ImageView ivLivePkWinningStreak,
	                           @NonNull LinearLayout llLivePkWinningStreak,
	                           @NonNull ProgressBar pbLivePk, @NonNull SVGAImageView svgaPkView,
	                           @NonNull TextView tvLivePkFanDesc, @NonNull TextView tvLivePkFanNick,
	                           @NonNull TextView tvLivePkScoreA, @NonNull TextView tvLivePkScoreB,
	                           @NonNull carbon.widget.TextView tvLivePkScorePrefixA,
	                           @NonNull carbon.widget.TextView tvLivePkScoreSuffixB,
	                           @NonNull TextView tvLivePkTime, @NonNull TextView tvLivePkWinningStreak) {
		this.rootView = rootView;
		this.btnLivePkNavLeft = btnLivePkNavLeft;
		this.btnLivePkNavRight = btnLivePkNavRight;
		this.clLivePkFan = clLivePkFan;
		this.flLivePkLuckyA = flLivePkLuckyA;
		this.flLivePkLuckyB = flLivePkLuckyB;
		this.guidelineLivePk = guidelineLivePk;
		this.ivLivePkFanAvatar = ivLivePkFanAvatar;
		this.ivLivePkLoading = ivLivePkLoading;
		this.ivLivePkResult = ivLivePkResult;
		this.ivLivePkWinningStreak = ivLivePkWinningStreak;
		this.llLivePkWinningStreak = llLivePkWinningStreak;
		this.pbLivePk = pbLivePk;
		this.svgaPkView = svgaPkView;
		this.tvLivePkFanDesc = tvLivePkFanDesc;
		this.tvLivePkFanNick = tvLivePkFanNick;
		this.tvLivePkScoreA = tvLivePkScoreA;
		this.tvLivePkScoreB = tvLivePkScoreB;
		this.tvLivePkScorePrefixA = tvLivePkScorePrefixA;
		this.tvLivePkScoreSuffixB = tvLivePkScoreSuffixB;
		this.tvLivePkTime = tvLivePkTime;
		this.tvLivePkWinningStreak = tvLivePkWinningStreak;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LayoutLivePkBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates without a parent, so the root gets no layout params until the caller attaches
		// it.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LayoutLivePkBinding inflate(@NonNull LayoutInflater inflater,
	                                          @Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot is always false here. When attachToParent is true, the root is added
		// through addView below, which requires parent to be non-null.
		View root = inflater.inflate(R.layout.layout_live_pk, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static LayoutLivePkBinding bind(@NonNull View rootView) {
		// A missing child view breaks out with its id so it can be reported.
		int id;
		// Lookups run in field order. If, say, the first nineteen are found and tv_live_pk_time is
		// absent, id holds R.id.tv_live_pk_time at the break and tv_live_pk_winning_streak is
		// never searched.
		missingId:
		{
			id = R.id.btn_live_pk_nav_left;
			// findChildViewById returns null when no view carries the id. Its generic result is
			// cast to LivePKHostView on assignment, so a view of another class under this id
			// throws ClassCastException rather than reaching the missing-view path.
			LivePKHostView btnLivePkNavLeft = ViewBindings.findChildViewById(rootView, id);
			if (btnLivePkNavLeft == null) {
				break missingId;
			}

			id = R.id.btn_live_pk_nav_right;
			LivePKHostView btnLivePkNavRight = ViewBindings.findChildViewById(rootView, id);
			if (btnLivePkNavRight == null) {
				break missingId;
			}

			// cl_live_pk_fan is a nested ConstraintLayout distinct from the root; it is searched
			// by id like any other child.
			id = R.id.cl_live_pk_fan;
			ConstraintLayout clLivePkFan = ViewBindings.findChildViewById(rootView, id);
			if (clLivePkFan == null) {
				break missingId;
			}

			id = R.id.fl_live_pk_lucky_a;
			FrameLayout flLivePkLuckyA = ViewBindings.findChildViewById(rootView, id);
			if (flLivePkLuckyA == null) {
				break missingId;
			}

			id = R.id.fl_live_pk_lucky_b;
			FrameLayout flLivePkLuckyB = ViewBindings.findChildViewById(rootView, id);
			if (flLivePkLuckyB == null) {
				break missingId;
			}

			id = R.id.guideline_live_pk;
			Guideline guidelineLivePk = ViewBindings.findChildViewById(rootView, id);
			if (guidelineLivePk == null) {
				break missingId;
			}

			id = R.id.iv_live_pk_fan_avatar;
			ImageView ivLivePkFanAvatar = ViewBindings.findChildViewById(rootView, id);
			if (ivLivePkFanAvatar == null) {
				break missingId;
			}

			id = R.id.iv_live_pk_loading;
			ImageView ivLivePkLoading = ViewBindings.findChildViewById(rootView, id);
			if (ivLivePkLoading == null) {
				break missingId;
			}

			id = R.id.iv_live_pk_result;
			ImageView ivLivePkResult = ViewBindings.findChildViewById(rootView, id);
			if (ivLivePkResult == null) {
				break missingId;
			}

			id = R.id.iv_live_pk_winning_streak;
			ImageView ivLivePkWinningStreak = ViewBindings.findChildViewById(rootView, id);
			if (ivLivePkWinningStreak == null) {
				break missingId;
			}

			id = R.id.ll_live_pk_winning_streak;
			LinearLayout llLivePkWinningStreak = ViewBindings.findChildViewById(rootView, id);
			if (llLivePkWinningStreak == null) {
				break missingId;
			}

			id = R.id.pb_live_pk;
			ProgressBar pbLivePk = ViewBindings.findChildViewById(rootView, id);
			if (pbLivePk == null) {
				break missingId;
			}

			// This id is written in camelCase, unlike the others, so it must be referenced as
			// R.id.svgaPkView exactly as declared.
			id = R.id.svgaPkView;
			SVGAImageView svgaPkView = ViewBindings.findChildViewById(rootView, id);
			if (svgaPkView == null) {
				break missingId;
			}

			id = R.id.tv_live_pk_fan_desc;
			TextView tvLivePkFanDesc = ViewBindings.findChildViewById(rootView, id);
			if (tvLivePkFanDesc == null) {
				break missingId;
			}

			id = R.id.tv_live_pk_fan_nick;
			TextView tvLivePkFanNick = ViewBindings.findChildViewById(rootView, id);
			if (tvLivePkFanNick == null) {
				break missingId;
			}

			id = R.id.tv_live_pk_score_a;
			TextView tvLivePkScoreA = ViewBindings.findChildViewById(rootView, id);
			if (tvLivePkScoreA == null) {
				break missingId;
			}

			id = R.id.tv_live_pk_score_b;
			TextView tvLivePkScoreB = ViewBindings.findChildViewById(rootView, id);
			if (tvLivePkScoreB == null) {
				break missingId;
			}

			id = R.id.tv_live_pk_score_prefix_a;
			// The assignment casts to carbon.widget.TextView, so a plain android TextView under
			// this id would throw ClassCastException.
			carbon.widget.TextView tvLivePkScorePrefixA = ViewBindings.findChildViewById(rootView, id);
			if (tvLivePkScorePrefixA == null) {
				break missingId;
			}

			id = R.id.tv_live_pk_score_suffix_b;
			carbon.widget.TextView tvLivePkScoreSuffixB = ViewBindings.findChildViewById(rootView, id);
			if (tvLivePkScoreSuffixB == null) {
				break missingId;
			}

			id = R.id.tv_live_pk_time;
			TextView tvLivePkTime = ViewBindings.findChildViewById(rootView, id);
			if (tvLivePkTime == null) {
				break missingId;
			}

			id = R.id.tv_live_pk_winning_streak;
			TextView tvLivePkWinningStreak = ViewBindings.findChildViewById(rootView, id);
			if (tvLivePkWinningStreak == null) {
				break missingId;
			}

			// Reached only after all twenty-one lookups succeed. The root is cast rather than
			// searched, so a root that is not a ConstraintLayout throws ClassCastException here.
			return new LayoutLivePkBinding((ConstraintLayout) rootView, btnLivePkNavLeft,
					btnLivePkNavRight, clLivePkFan, flLivePkLuckyA, flLivePkLuckyB, guidelineLivePk,
					ivLivePkFanAvatar, ivLivePkLoading, ivLivePkResult, ivLivePkWinningStreak,
					llLivePkWinningStreak, pbLivePk, svgaPkView, tvLivePkFanDesc, tvLivePkFanNick,
					tvLivePkScoreA, tvLivePkScoreB, tvLivePkScorePrefixA, tvLivePkScoreSuffixB,
					tvLivePkTime, tvLivePkWinningStreak);
		}
		// getResourceName turns the numeric id into text of the form package:id/name, ending in
		// id/tv_live_pk_time in the trace above, which is appended to the fixed message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
