/*
 * Wraps a layout whose only bound view is its RelativeLayout root. bind does no child lookups; it
 * checks for null and casts.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvidor.natives.ivp.R;

public final class IvpFoundGiftEmptyViewBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    public IvpFoundGiftEmptyViewBinding(@NonNull RelativeLayout rootView) {
        this.rootLayout = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static IvpFoundGiftEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IvpFoundGiftEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Always inflates detached and attaches through addView, so the returned root is the
        // layout's own view; attaching needs a non-null parent.
        View root = inflater.inflate(R.layout.ivp_found_gift_empty_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IvpFoundGiftEmptyViewBinding bind(@NonNull View rootView) {
        // Rejects a null root with an exception that names the argument, instead of storing a null
        // root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other class fails here with ClassCastException.
        return new IvpFoundGiftEmptyViewBinding((RelativeLayout) rootView);
    }
}
