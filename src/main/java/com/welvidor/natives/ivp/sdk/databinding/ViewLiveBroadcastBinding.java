/*
 * Binds the live broadcast layout into public typed fields: three ImageViews, a message TextView
 * and the ConstraintLayout root. inflate creates the view tree and passes its root to bind, which
 * finds each child by ID in order and throws, naming the first missing one. The root is exposed
 * twice, as rootView and as rootLiveBroadcast, and both fields refer to the same object.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class ViewLiveBroadcastBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView background;

    @NonNull
    public final ImageView ivLiveBroadcastHorn;

    @NonNull
    public final ImageView rightImage;

    /**
     * Always the same object as rootView; bind fills it by casting the root, not by an ID lookup.
     */
    @NonNull
    public final ConstraintLayout rootLiveBroadcast;

    @NonNull
    public final TextView tvLiveBroadcastMessage;

    public ViewLiveBroadcastBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView background,
            @NonNull ImageView ivLiveBroadcastHorn, @NonNull ImageView rightImage,
            @NonNull ConstraintLayout rootLiveBroadcast, @NonNull TextView tvLiveBroadcastMessage) {
        this.rootView = rootView;
        this.background = background;
        this.ivLiveBroadcastHorn = ivLiveBroadcastHorn;
        this.rightImage = rightImage;
        this.rootLiveBroadcast = rootLiveBroadcast;
        this.tvLiveBroadcastMessage = tvLiveBroadcastMessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLiveBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLiveBroadcastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_live_broadcast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires a ConstraintLayout root whose descendants carry background, iv_live_broadcast_horn,
     * right_image and tv_live_broadcast_message. Once the first three are found, a root of another
     * type fails with ClassCastException.
     */
    @NonNull
    public static ViewLiveBroadcastBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the first missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.background;
            ImageView background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.iv_live_broadcast_horn;
            ImageView ivLiveBroadcastHorn = ViewBindings.findChildViewById(rootView, id);
            if (ivLiveBroadcastHorn == null) {
                break missingId;
            }

            id = R.id.right_image;
            ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
            if (rightImage == null) {
                break missingId;
            }

            // ViewBindings.findChildViewById searches only the root's descendants, never the root
            // itself, so the root is taken by cast. This cast runs before the message lookup, so a
            // root of the wrong type throws ClassCastException even if the message view is also
            // missing.
            ConstraintLayout rootLiveBroadcast = (ConstraintLayout) rootView;

            id = R.id.tv_live_broadcast_message;
            TextView tvLiveBroadcastMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveBroadcastMessage == null) {
                break missingId;
            }

            return new ViewLiveBroadcastBinding((ConstraintLayout) rootView, background, ivLiveBroadcastHorn,
                    rightImage, rootLiveBroadcast, tvLiveBroadcastMessage);
        }
        // id still names the lookup that broke out. The cast step never sets it, because it cannot
        // fail by returning null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
