/*
 * Holds typed, non-null references to the four required child views of the inflated dialog_pk_lock
 * layout, so dialog code can reach them without looking them up itself. inflate creates the layout
 * and passes its root to bind. Callers that already hold a root can call bind directly. bind looks
 * up each ID in a fixed order and builds an instance only when every view is present.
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

import com.google.android.material.button.MaterialButton;
import com.welvidor.natives.ivp.sdk.R;

public final class DialogElviRenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView bgElviRen;
    @NonNull
    public final MaterialButton btnElviRenRescue;
    @NonNull
    public final ImageView ivElviRenClose;
    @NonNull
    public final TextView tvElviRenContent;

    public DialogElviRenBinding(@NonNull ConstraintLayout rootView,
                               @NonNull ImageView bgElviRen,
                               @NonNull MaterialButton btnElviRenRescue,
                               @NonNull ImageView ivElviRenClose,
                               @NonNull TextView tvElviRenContent) {
        this.rootView = rootView;
        this.bgElviRen = bgElviRen;
        this.btnElviRenRescue = btnElviRenRescue;
        this.ivElviRenClose = ivElviRenClose;
        this.tvElviRenContent = tvElviRenContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogElviRenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogElviRenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets it supply layout params while attachToRoot false keeps the returned
        // view as the layout's own root; with true, LayoutInflater would return parent instead,
        // and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.dialog_pk_lock, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null or addView throws
            // NullPointerException; the one-argument inflate always passes null with false.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogElviRenBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its resource ID for the error message.
        int id;
        missingId: {
            // The first absent ID ends the block with break; e.g. with bg_pk_lock found and
            // btn_pk_lock_rescue absent, id stays R.id.btn_pk_lock_rescue and the later IDs are
            // never checked.
            id = R.id.bg_pk_lock;
            ImageView bgElviRen = ViewBindings.findChildViewById(rootView, id);
            if (bgElviRen == null) {
                break missingId;
            }

            id = R.id.btn_pk_lock_rescue;
            MaterialButton btnElviRenRescue = ViewBindings.findChildViewById(rootView, id);
            if (btnElviRenRescue == null) {
                break missingId;
            }

            id = R.id.iv_pk_lock_close;
            ImageView ivElviRenClose = ViewBindings.findChildViewById(rootView, id);
            if (ivElviRenClose == null) {
                break missingId;
            }

            id = R.id.tv_pk_lock_content;
            TextView tvElviRenContent = ViewBindings.findChildViewById(rootView, id);
            if (tvElviRenContent == null) {
                break missingId;
            }

            // The cast throws ClassCastException when rootView is not a ConstraintLayout, even if
            // all four children were found.
            return new DialogElviRenBinding((ConstraintLayout) rootView, bgElviRen, btnElviRenRescue, ivElviRenClose,
                    tvElviRenContent);
        }
        // Reached only through break; getResourceName turns the int into a package:id/name string,
        // so the message names the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
