/*
 * Builds a typed holder for an inflated layout whose root is a ConstraintLayout containing a
 * TextView and a RecyclerView. Both inflate overloads funnel into bind, which looks up each
 * required child by id. It then either returns a binding that holds all three views or throws,
 * naming the first id it could not find.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class LayoutHostBadgeContentCommonBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;
	@NonNull
	public final TextView desc;
	@NonNull
	public final RecyclerView itemList;

	public LayoutHostBadgeContentCommonBinding(@NonNull ConstraintLayout rootView,
	                                           @NonNull TextView desc, @NonNull RecyclerView itemList) {
		this.rootView = rootView;
		this.desc = desc;
		this.itemList = itemList;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LayoutHostBadgeContentCommonBinding inflate(@NonNull LayoutInflater inflater) {
		// With no parent, the inflater gives the root no layout params from a container until the
		// caller adds it somewhere.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LayoutHostBadgeContentCommonBinding inflate(@NonNull LayoutInflater inflater,
	                                                          @Nullable ViewGroup parent, boolean attachToParent) {
		// Passing parent but never attaching here lets the inflater build layout params from
		// parent. The explicit addView below does the attaching, so attachToParent true needs a
		// non-null parent.
		View root = inflater.inflate(R.layout.layout_host_badge_content_common, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static LayoutHostBadgeContentCommonBinding bind(@NonNull View rootView) {
		// A missing child view breaks out with its id so it can be reported.
		int id;
		missingId:
		{
			id = R.id.desc;
			TextView desc = ViewBindings.findChildViewById(rootView, id);
			if (desc == null) {
				break missingId;
			}

			// Order matters: desc is checked first, so if both views are absent the message names
			// desc.
			id = R.id.item_list;
			RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
			if (itemList == null) {
				break missingId;
			}

			return new LayoutHostBadgeContentCommonBinding((ConstraintLayout) rootView, desc,
					itemList);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
