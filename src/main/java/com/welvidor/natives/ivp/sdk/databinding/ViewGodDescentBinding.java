/*
 * Binds the god descent layout, a ConstraintLayout root holding three ImageViews, into public
 * typed fields. The inflate overloads create the layout and hand its root to bind. bind resolves
 * each child by ID in turn and throws, naming the first one absent, so a caller gets either every
 * view or an exception.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class ViewGodDescentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivGodDescentAvatar;

    @NonNull
    public final ImageView ivGodDescentBorder;

    @NonNull
    public final ImageView ivGodDescentLight;

    public ViewGodDescentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivGodDescentAvatar, @NonNull ImageView ivGodDescentBorder,
            @NonNull ImageView ivGodDescentLight) {
        this.rootView = rootView;
        this.ivGodDescentAvatar = ivGodDescentAvatar;
        this.ivGodDescentBorder = ivGodDescentBorder;
        this.ivGodDescentLight = ivGodDescentLight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGodDescentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToRoot false lets parent supply layout parameters without adding the
     * view. The view is added afterwards only when attachToParent is true, and that path needs a
     * non-null parent.
     */
    @NonNull
    public static ViewGodDescentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_god_descent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a ConstraintLayout, since it is cast for the rootView field after the three
     * lookups. A different root type ends in a ClassCastException rather than the missing-view
     * message.
     */
    @NonNull
    public static ViewGodDescentBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the first missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.iv_god_descent_avatar;
            ImageView ivGodDescentAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivGodDescentAvatar == null) {
                break missingId;
            }

            id = R.id.iv_god_descent_border;
            ImageView ivGodDescentBorder = ViewBindings.findChildViewById(rootView, id);
            if (ivGodDescentBorder == null) {
                break missingId;
            }

            id = R.id.iv_god_descent_light;
            ImageView ivGodDescentLight = ViewBindings.findChildViewById(rootView, id);
            if (ivGodDescentLight == null) {
                break missingId;
            }

            return new ViewGodDescentBinding((ConstraintLayout) rootView, ivGodDescentAvatar,
                    ivGodDescentBorder, ivGodDescentLight);
        }
        // Reached only by a break. id then holds the ID of the first failed lookup, for example
        // R.id.iv_god_descent_border when the avatar was found but the border was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
