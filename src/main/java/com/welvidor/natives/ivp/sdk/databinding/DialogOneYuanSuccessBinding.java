/*
 * Binds the root of dialog_one_yuan_success to six required child views: two carbon image views, a
 * MaterialButton, two platform ImageViews and a TextView. inflate produces the root and passes it
 * to bind, which looks each ID up in order. bind throws for the first one absent, so an instance
 * exists only with every field set. The fields are final and the root must be a ConstraintLayout,
 * so each binding stays tied to one inflated tree.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;

import com.google.android.material.button.MaterialButton;
import com.welvidor.natives.ivp.sdk.R;

public final class DialogOneYuanSuccessBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Because carbon.widget.ImageView is imported under the simple name ImageView, these two
     * background fields are carbon views, not platform ones.
     */
    @NonNull
    public final ImageView bgOneYuanSuccessBottom;
    @NonNull
    public final ImageView bgOneYuanSuccessTop;
    @NonNull
    public final MaterialButton btnOneYuanSuccess;
    /**
     * Written fully qualified because the simple name ImageView already refers to the carbon
     * import in this file; both close and content views are platform ImageViews.
     */
    @NonNull
    public final android.widget.ImageView ivOneYuanSuccessClose;
    @NonNull
    public final android.widget.ImageView ivOneYuanSuccessContent;
    @NonNull
    public final TextView tvOneYuanSuccessHint;

    public DialogOneYuanSuccessBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull ImageView bgOneYuanSuccessBottom,
                                       @NonNull ImageView bgOneYuanSuccessTop,
                                       @NonNull MaterialButton btnOneYuanSuccess,
                                       @NonNull android.widget.ImageView ivOneYuanSuccessClose,
                                       @NonNull android.widget.ImageView ivOneYuanSuccessContent,
                                       @NonNull TextView tvOneYuanSuccessHint) {
        this.rootView = rootView;
        this.bgOneYuanSuccessBottom = bgOneYuanSuccessBottom;
        this.bgOneYuanSuccessTop = bgOneYuanSuccessTop;
        this.btnOneYuanSuccess = btnOneYuanSuccess;
        this.ivOneYuanSuccessClose = ivOneYuanSuccessClose;
        this.ivOneYuanSuccessContent = ivOneYuanSuccessContent;
        this.tvOneYuanSuccessHint = tvOneYuanSuccessHint;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOneYuanSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOneYuanSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflated root, not parent, is what bind receives; parent
        // only shapes the layout params.
        View root = inflater.inflate(R.layout.dialog_one_yuan_success, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, otherwise this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOneYuanSuccessBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its resource ID for the error message.
        int id;
        missingId: {
            // The generic lookup result is cast to the declared type at this assignment, so a view
            // with this ID but a different class throws ClassCastException here rather than
            // returning null.
            id = R.id.bg_one_yuan_success_bottom;
            ImageView bgOneYuanSuccessBottom = ViewBindings.findChildViewById(rootView, id);
            if (bgOneYuanSuccessBottom == null) {
                break missingId;
            }

            id = R.id.bg_one_yuan_success_top;
            ImageView bgOneYuanSuccessTop = ViewBindings.findChildViewById(rootView, id);
            if (bgOneYuanSuccessTop == null) {
                break missingId;
            }

            id = R.id.btn_one_yuan_success;
            MaterialButton btnOneYuanSuccess = ViewBindings.findChildViewById(rootView, id);
            if (btnOneYuanSuccess == null) {
                break missingId;
            }

            id = R.id.iv_one_yuan_success_close;
            // Same check order rule: if both close and content views are missing, the error names
            // iv_one_yuan_success_close because it is looked up first.
            android.widget.ImageView ivOneYuanSuccessClose = ViewBindings.findChildViewById(rootView, id);
            if (ivOneYuanSuccessClose == null) {
                break missingId;
            }

            id = R.id.iv_one_yuan_success_content;
            android.widget.ImageView ivOneYuanSuccessContent = ViewBindings.findChildViewById(rootView, id);
            if (ivOneYuanSuccessContent == null) {
                break missingId;
            }

            id = R.id.tv_one_yuan_success_hint;
            TextView tvOneYuanSuccessHint = ViewBindings.findChildViewById(rootView, id);
            if (tvOneYuanSuccessHint == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; the cast requires the root itself to be
            // a ConstraintLayout. Arguments follow the constructor's parameter order, and the two
            // carbon image views share a type, so swapping them would compile but bind the wrong
            // view.
            return new DialogOneYuanSuccessBinding((ConstraintLayout) rootView, bgOneYuanSuccessBottom,
                    bgOneYuanSuccessTop, btnOneYuanSuccess, ivOneYuanSuccessClose, ivOneYuanSuccessContent,
                    tvOneYuanSuccessHint);
        }
        // id still holds the ID that failed, and getResourceName renders it as package:id/name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
