/*
 * Binds the root of dialog_recharge_light, which must be a ConstraintLayout, to four required
 * children under the same IDs the dark variant uses. Those shared IDs are gold_num,
 * header_container, recharge_boundary and recharge_view. inflate creates the layout and passes its
 * root to bind. bind looks the IDs up in that order and throws for the first absent one. Otherwise
 * it builds an instance with every final field set.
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

public final class DialogRechargeLightBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView goldNum;
    @NonNull
    public final FrameLayout headerContainer;
    /**
     * Declared with the carbon ImageView imported above; a platform ImageView under
     * recharge_boundary would make the assignment in bind throw ClassCastException.
     */
    @NonNull
    public final ImageView rechargeBoundary;
    @NonNull
    public final RechargeView rechargeView;

    public DialogRechargeLightBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull TextView goldNum,
                                      @NonNull FrameLayout headerContainer,
                                      @NonNull ImageView rechargeBoundary,
                                      @NonNull RechargeView rechargeView) {
        this.rootView = rootView;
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
    public static DialogRechargeLightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRechargeLightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflated root, not parent, is returned and passed to bind.
        View root = inflater.inflate(R.layout.dialog_recharge_light, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, otherwise addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRechargeLightBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its resource ID for the error message.
        int id;
        missingId: {
            // The first missing ID stops the lookups: with gold_num present and header_container
            // absent, id stays R.id.header_container and recharge_boundary is never checked.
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

            id = R.id.recharge_view;
            RechargeView rechargeView = ViewBindings.findChildViewById(rootView, id);
            if (rechargeView == null) {
                break missingId;
            }

            // The root cast throws ClassCastException for a non-ConstraintLayout root. This layout
            // needs neither content_layout nor insets_padding_container.
            return new DialogRechargeLightBinding((ConstraintLayout) rootView, goldNum, headerContainer,
                    rechargeBoundary, rechargeView);
        }
        // Reached only through break; getResourceName turns the failing int ID into a
        // package:id/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
