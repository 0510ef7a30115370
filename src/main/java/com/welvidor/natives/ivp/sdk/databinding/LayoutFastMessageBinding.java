/*
 * Binds the layout_fast_message layout, a ConstraintLayout root with an ImageView and a
 * RecyclerView, to final fields. bind checks both children in order and builds the binding only
 * when both exist; otherwise it throws, naming the missing ID.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class LayoutFastMessageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView close;

    @NonNull
    public final RecyclerView recycler;

    /**
     * Assigns the root and its two children without checks; bind supplies views already confirmed
     * present.
     */
    public LayoutFastMessageBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView fastMessageClose,
            @NonNull RecyclerView recyclerFastMessage) {
        this.root = rootView;
        this.close = fastMessageClose;
        this.recycler = recyclerFastMessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutFastMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Setting attachToParent to true needs a non-null parent, because addView is called on it
     * after inflating without attaching.
     */
    @NonNull
    public static LayoutFastMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_fast_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFastMessageBinding bind(@NonNull View rootView) {
        int id;
        // If fast_message_close is missing, the block exits before recycler_fast_message is
        // searched, so id and the error name the close view.
        missingId: {
            id = R.id.fast_message_close;
            ImageView fastMessageClose = ViewBindings.findChildViewById(rootView, id);
            if (fastMessageClose == null) {
                break missingId;
            }

            id = R.id.recycler_fast_message;
            RecyclerView recyclerFastMessage = ViewBindings.findChildViewById(rootView, id);
            if (recyclerFastMessage == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new LayoutFastMessageBinding((ConstraintLayout) rootView, fastMessageClose, recyclerFastMessage);
        }
        // Converts id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
