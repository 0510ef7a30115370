/*
 * Binds a layout made of a single carbon ImageView. inflate loads R.layout.item_post_reward, and
 * bind does no child lookup: it only null-checks the root and casts it. Callers can reach the view
 * through getRoot or renteTroAvatar.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import carbon.widget.ImageView;

import com.welvidor.natives.ivp.R;

/**
 * The whole layout is one carbon ImageView, so rootView and renteTroAvatar are always the same
 * object.
 */
public final class ItemRenteTroBinding implements ViewBinding {
    @NonNull
    public final ImageView rootView;

    @NonNull
    public final ImageView renteTroAvatar;

    public ItemRenteTroBinding(@NonNull ImageView rootView, @NonNull ImageView renteTroAvatar) {
        this.rootView = rootView;
        this.renteTroAvatar = renteTroAvatar;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRenteTroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRenteTroBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout inflated is item_post_reward. bind accepts any root that is a carbon
        // ImageView.
        View root = inflater.inflate(R.layout.item_post_reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRenteTroBinding bind(@NonNull View rootView) {
        // Casting null succeeds in Java, so without this check both fields would silently hold
        // null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The view has to be carbon's ImageView, as imported, not the platform class, or this
        // throws ClassCastException.
        ImageView renteTroAvatar = (ImageView) rootView;

        return new ItemRenteTroBinding((ImageView) rootView, renteTroAvatar);
    }
}
