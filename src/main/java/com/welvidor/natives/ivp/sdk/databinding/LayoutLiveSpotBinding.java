/*
 * Binds a layout with a ConstraintLayout root that holds an avatar FrameLayout and two ImageViews.
 * inflate creates the views and passes the root to bind, which checks the three child ids in order
 * and throws on the first missing one. The root is exposed twice, as rootView and as
 * rootLayoutLiveSpot, both referring to the same object.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class LayoutLiveSpotBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;
	@NonNull
	public final FrameLayout flLiveSpotAvatar;
	@NonNull
	public final ImageView ivLiveSpotAvatar;
	@NonNull
	public final ImageView ivLiveSpotForeground;
	/**
	 * Same instance as rootView. bind fills it by casting the root rather than by an id lookup, so
	 * it cannot be reported missing.
	 */
	@NonNull
	public final ConstraintLayout rootLayoutLiveSpot;

	public LayoutLiveSpotBinding(@NonNull ConstraintLayout rootView,
	                             @NonNull FrameLayout flLiveSpotAvatar,
	                             @NonNull ImageView ivLiveSpotAvatar,
	                             @NonNull ImageView ivLiveSpotForeground,
	                             @NonNull ConstraintLayout rootLayoutLiveSpot) {
		this.rootView = rootView;
		this.flLiveSpotAvatar = flLiveSpotAvatar;
		this.ivLiveSpotAvatar = ivLiveSpotAvatar;
		this.ivLiveSpotForeground = ivLiveSpotForeground;
		this.rootLayoutLiveSpot = rootLayoutLiveSpot;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LayoutLiveSpotBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LayoutLiveSpotBinding inflate(@NonNull LayoutInflater inflater,
	                                            @Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot is passed as false and attaching is done by addView, so attachToParent true
		// with a null parent throws NullPointerException there.
		View root = inflater.inflate(R.layout.layout_live_spot, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static LayoutLiveSpotBinding bind(@NonNull View rootView) {
		// A missing child view breaks out with its id so it can be reported.
		int id;
		missingId:
		{
			id = R.id.fl_live_spot_avatar;
			FrameLayout flLiveSpotAvatar = ViewBindings.findChildViewById(rootView, id);
			if (flLiveSpotAvatar == null) {
				break missingId;
			}

			id = R.id.iv_live_spot_avatar;
			ImageView ivLiveSpotAvatar = ViewBindings.findChildViewById(rootView, id);
			if (ivLiveSpotAvatar == null) {
				break missingId;
			}

			id = R.id.iv_live_spot_foreground;
			ImageView ivLiveSpotForeground = ViewBindings.findChildViewById(rootView, id);
			if (ivLiveSpotForeground == null) {
				break missingId;
			}

			// Both root fields point at this one cast object; a root that is not a
			// ConstraintLayout throws ClassCastException here.
			ConstraintLayout rootLayoutLiveSpot = (ConstraintLayout) rootView;

			return new LayoutLiveSpotBinding((ConstraintLayout) rootView, flLiveSpotAvatar,
					ivLiveSpotAvatar, ivLiveSpotForeground, rootLayoutLiveSpot);
		}
		// If fl_live_spot_avatar exists but iv_live_spot_avatar does not, id holds
		// R.id.iv_live_spot_avatar and the foreground view is never searched.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
