/*
 * Binds a layout that consists of a single TextView root with no child views to look up; both
 * inflate overloads inflate it and pass the root to bind.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvidor.natives.ivp.R;

public final class IvpCommonFamilyDonateFlipperTextBinding implements ViewBinding {
    @NonNull
    public final TextView root;

    public IvpCommonFamilyDonateFlipperTextBinding(@NonNull TextView rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static IvpCommonFamilyDonateFlipperTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IvpCommonFamilyDonateFlipperTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ivp_common_family_donate_flipper_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IvpCommonFamilyDonateFlipperTextBinding bind(@NonNull View rootView) {
        // With no children to search there is no labelled block; the only check is this explicit
        // null test, whose exception message is just the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must itself be a TextView, otherwise the cast throws ClassCastException.
        return new IvpCommonFamilyDonateFlipperTextBinding((TextView) rootView);
    }
}
