/*
 * Binds the item_profile_badge layout, whose only view is an ImageView root. inflate creates that
 * view and hands it to bind. bind performs no child lookup and exposes the one view under two
 * fields: rootView for the ViewBinding contract and itemProfileBadgeIcon for callers.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvidor.natives.ivp.R;

public final class ItemProfileBadgeBinding implements ViewBinding {
    @NonNull
    public final ImageView rootView;

    @NonNull
    public final ImageView itemProfileBadgeIcon;

    public ItemProfileBadgeBinding(@NonNull ImageView rootView,
            @NonNull ImageView itemProfileBadgeIcon) {
        this.rootView = rootView;
        this.itemProfileBadgeIcon = itemProfileBadgeIcon;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProfileBadgeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProfileBadgeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_profile_badge, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent, this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProfileBadgeBinding bind(@NonNull View rootView) {
        // The casts below would accept null without complaint, so this is the only guard against a
        // binding built on a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The icon is the root itself, so both fields refer to the same object. A root of any
        // other type fails here with ClassCastException.
        ImageView itemProfileBadgeIcon = (ImageView) rootView;

        return new ItemProfileBadgeBinding((ImageView) rootView, itemProfileBadgeIcon);
    }
}
