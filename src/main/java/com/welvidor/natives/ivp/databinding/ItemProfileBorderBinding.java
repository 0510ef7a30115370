/*
 * Binds the item_profile_border layout: a ConstraintLayout root holding two image views.
 * borderImage is a carbon.widget.ImageView and borderSelected is a platform
 * android.widget.ImageView. bind looks up border_image and then border_selected, and it throws
 * naming the first id it cannot find.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;

import com.welvidor.natives.ivp.R;

public final class ItemProfileBorderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView borderImage;

    /**
     * The import makes the short name ImageView refer to carbon's class, so the platform class has
     * to be written out in full here and in bind.
     */
    @NonNull
    public final android.widget.ImageView borderSelected;

    public ItemProfileBorderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView borderImage, @NonNull android.widget.ImageView borderSelected) {
        this.rootView = rootView;
        this.borderImage = borderImage;
        this.borderSelected = borderSelected;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProfileBorderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProfileBorderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_profile_border, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProfileBorderBinding bind(@NonNull View rootView) {
        // The first missing view breaks out and its id is reported.
        int id;
        missingId: {
            // If both views are missing, only border_image is reported, because it is looked up
            // first and the block exits at once.
            id = R.id.border_image;
            ImageView borderImage = ViewBindings.findChildViewById(rootView, id);
            if (borderImage == null) {
                break missingId;
            }

            id = R.id.border_selected;
            // The declared type sets the cast, so the view with this id must be a platform
            // ImageView or a subclass of it.
            android.widget.ImageView borderSelected = ViewBindings.findChildViewById(rootView, id);
            if (borderSelected == null) {
                break missingId;
            }

            // The root cast is to the androidx ConstraintLayout imported above, not to a carbon
            // layout.
            return new ItemProfileBorderBinding((ConstraintLayout) rootView, borderImage,
                    borderSelected);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
