/*
 * Binds a layout whose root is a carbon.widget.ConstraintLayout, not the androidx class, to its
 * single EditText child. inflate creates the view tree and hands it to bind. bind either returns
 * both views wrapped in one object or throws when the input_talk_edt id is missing.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ConstraintLayout;

import com.welvidor.natives.ivp.sdk.R;

public final class LayoutLiveInputPrivateBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;
	@NonNull
	public final EditText inputTalkEdt;

	public LayoutLiveInputPrivateBinding(@NonNull ConstraintLayout rootView,
	                                     @NonNull EditText inputTalkEdt) {
		this.rootView = rootView;
		this.inputTalkEdt = inputTalkEdt;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LayoutLiveInputPrivateBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LayoutLiveInputPrivateBinding inflate(@NonNull LayoutInflater inflater,
	                                                    @Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot is always false; attaching is done by addView below, so attachToParent true
		// with a null parent throws there.
		View root = inflater.inflate(R.layout.layout_live_input_private, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static LayoutLiveInputPrivateBinding bind(@NonNull View rootView) {
		// A missing child view breaks out with its id so it can be reported.
		int id;
		missingId:
		{
			id = R.id.input_talk_edt;
			EditText inputTalkEdt = ViewBindings.findChildViewById(rootView, id);
			if (inputTalkEdt == null) {
				break missingId;
			}

			// The cast targets the carbon ConstraintLayout imported above, so the layout root must
			// be that type or this line throws ClassCastException.
			return new LayoutLiveInputPrivateBinding((ConstraintLayout) rootView, inputTalkEdt);
		}
		// With a single lookup, reaching here means id holds R.id.input_talk_edt.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
