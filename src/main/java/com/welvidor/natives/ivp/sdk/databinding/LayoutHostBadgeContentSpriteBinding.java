/*
 * Wraps an inflated layout whose ConstraintLayout root holds two TextViews, giving a direct field
 * for each. The inflate overloads delegate to bind, which finds the children in field order, desc
 * then gift_info. It either builds the binding or throws with the resource name of the first
 * absent id.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class LayoutHostBadgeContentSpriteBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;
	@NonNull
	public final TextView desc;
	@NonNull
	public final TextView giftInfo;

	public LayoutHostBadgeContentSpriteBinding(@NonNull ConstraintLayout rootView,
	                                           @NonNull TextView desc, @NonNull TextView giftInfo) {
		this.rootView = rootView;
		this.desc = desc;
		this.giftInfo = giftInfo;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LayoutHostBadgeContentSpriteBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LayoutHostBadgeContentSpriteBinding inflate(@NonNull LayoutInflater inflater,
	                                                          @Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.layout_host_badge_content_sprite, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static LayoutHostBadgeContentSpriteBinding bind(@NonNull View rootView) {
		// A missing child view breaks out with its id so it can be reported.
		int id;
		missingId:
		{
			id = R.id.desc;
			TextView desc = ViewBindings.findChildViewById(rootView, id);
			if (desc == null) {
				break missingId;
			}

			// If desc was found but gift_info is absent, id now holds R.id.gift_info, so the
			// exception names gift_info rather than desc.
			id = R.id.gift_info;
			TextView giftInfo = ViewBindings.findChildViewById(rootView, id);
			if (giftInfo == null) {
				break missingId;
			}

			// The root is not looked up but cast, so a root that is not a ConstraintLayout throws
			// ClassCastException instead of the missing-view exception.
			return new LayoutHostBadgeContentSpriteBinding((ConstraintLayout) rootView, desc,
					giftInfo);
		}
		// getResourceName yields text of the form package:id/name, which is appended to the fixed
		// message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
