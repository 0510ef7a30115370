/*
 * Holds typed references to six required children below a ConstraintLayout root. inflate produces
 * the dialog_recharge_dark root and hands it to bind. bind looks up content_layout, gold_num,
 * header_container, recharge_boundary, insets_padding_container and recharge_view in that order.
 * It throws for the first absent one, so a returned instance always has every field set.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;

import com.welvidor.natives.ivp.common.pay.RechargeView;
import com.welvidor.natives.ivp.sdk.R;

/**
 * Binding for dialog_recharge_dark. It declares the fields and IDs of
 * DialogRechargeLightBinding, so both layouts must keep gold_num, header_container,
 * recharge_boundary and recharge_view; this one adds the insets containers content_layout and
 * insets_padding_container.
 */
public final class DialogRechargeDarkBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * A ConstraintLayout found below the root, distinct from rootView itself.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView goldNum;
    @NonNull
    public final FrameLayout headerContainer;
    /**
     * Declared with the carbon ImageView imported above, so the view under recharge_boundary must
     * be that class or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ImageView rechargeBoundary;
    /**
     * Shares the FrameLayout type with headerContainer, so only the constructor's parameter
     * position tells the two apart.
     */
    @NonNull
    public final FrameLayout insetsPaddingContainer;
    @NonNull
    public final RechargeView rechargeView;

    public DialogRechargeDarkBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull ConstraintLayout contentLayout,
                                     @NonNull TextView goldNum,
                                     @NonNull FrameLayout headerContainer,
                                     @NonNull ImageView rechargeBoundary,
                                     @NonNull FrameLayout insetsPaddingContainer,
                                     @NonNull RechargeView rechargeView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.insetsPaddingContainer = insetsPaddingContainer;
        this.goldNum = goldNum;
        this.headerContainer = headerContainer;
        this.rechargeBoundary = rechargeBoundary;
        this.rechargeView = rechargeView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRechargeDarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRechargeDarkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root that bind expects, while
        // parent still supplies layout params.
        View root = inflater.inflate(R.layout.dialog_recharge_dark, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRechargeDarkBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its resource ID for the error message.
        int id;
        missingId: {
            // content_layout is checked first, so if it and gold_num are both missing the error
            // names content_layout; insets_padding_container is checked after recharge_boundary
            // and before recharge_view.
            id = R.id.content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.gold_num;
            TextView goldNum = ViewBindings.findChildViewById(rootView, id);
            if (goldNum == null) {
                break missingId;
            }

            id = R.id.header_container;
            FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
            if (headerContainer == null) {
                break missingId;
            }

            id = R.id.recharge_boundary;
            ImageView rechargeBoundary = ViewBindings.findChildViewById(rootView, id);
            if (rechargeBoundary == null) {
                break missingId;
            }

            id = R.id.insets_padding_container;
            FrameLayout insetsPaddingContainer = ViewBindings.findChildViewById(rootView, id);
            if (insetsPaddingContainer == null) {
                break missingId;
            }

            id = R.id.recharge_view;
            // The assignment casts to RechargeView, so another view class under this ID throws
            // ClassCastException rather than a missing-view error.
            RechargeView rechargeView = ViewBindings.findChildViewById(rootView, id);
            if (rechargeView == null) {
                break missingId;
            }

            // The root cast requires a ConstraintLayout. headerContainer and
            // insetsPaddingContainer are both FrameLayouts, so swapping them here would compile
            // yet bind each field to the other view.
            return new DialogRechargeDarkBinding((ConstraintLayout) rootView, contentLayout, goldNum, headerContainer,
                    rechargeBoundary, insetsPaddingContainer, rechargeView);
        }
        // Only reached via break; id is the first ID that failed, rendered as package:id/name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
