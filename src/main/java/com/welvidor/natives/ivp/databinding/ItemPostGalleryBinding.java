/*
 * Wraps the root of the item_post_gallery layout, a ConstraintLayout that exposes no child views.
 * Both inflate overloads create the view tree and pass its root to bind, which checks only for
 * null and then casts.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welvidor.natives.ivp.R;

public final class ItemPostGalleryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ItemPostGalleryBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPostGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPostGalleryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the new root rather than parent. A non-null
        // parent still supplies the layout params, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.item_post_gallery, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPostGalleryBinding bind(@NonNull View rootView) {
        // In Java, casting null succeeds, so without this check the binding would quietly hold a
        // null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout's root is not an androidx ConstraintLayout.
        return new ItemPostGalleryBinding((ConstraintLayout) rootView);
    }
}
