/*
 * Wraps a layout whose ConstraintLayout root contains a ProgressBar, exposing the bar and the
 * root. The inflate overloads pass the inflated root to bind. bind resolves loading_progress and
 * either returns the binding or throws naming that id; rootView and rootLoading end up as the same
 * object.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class LayoutLoadingBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;
	@NonNull
	public final ProgressBar loadingProgress;
	/**
	 * Assigned from the same cast as rootView, so it is never a separate view and never null once
	 * the binding is built.
	 */
	@NonNull
	public final ConstraintLayout rootLoading;

	public LayoutLoadingBinding(@NonNull ConstraintLayout rootView,
	                            @NonNull ProgressBar loadingProgress,
	                            @NonNull ConstraintLayout rootLoading) {
		this.rootView = rootView;
		this.loadingProgress = loadingProgress;
		this.rootLoading = rootLoading;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
	                                           @Nullable ViewGroup parent, boolean attachToParent) {
		// The inflater gets parent only to generate layout params. Attaching is left to addView,
		// so the binding is built from the same root either way.
		View root = inflater.inflate(R.layout.layout_loading, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static LayoutLoadingBinding bind(@NonNull View rootView) {
		// A missing child view breaks out with its id so it can be reported.
		int id;
		missingId:
		{
			id = R.id.loading_progress;
			ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
			if (loadingProgress == null) {
				break missingId;
			}

			ConstraintLayout rootLoading = (ConstraintLayout) rootView;

			return new LayoutLoadingBinding((ConstraintLayout) rootView, loadingProgress,
					rootLoading);
		}
		// Only loading_progress is searched, so reaching this line always names that id.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
