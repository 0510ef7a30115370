/*
 * Binds the FrameLayout root of dialog_recharge_debate_success to a required MaterialButton and
 * TextView. inflate creates the layout and hands its root to bind. bind returns an instance only
 * when both views are found and throws otherwise.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welvidor.natives.ivp.sdk.R;

public final class DialogRechargeDebateSuccessBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final MaterialButton btnRechargeRebateSuccessConfirm;
    @NonNull
    public final TextView tvRechargeRebateSuccessContent;

    public DialogRechargeDebateSuccessBinding(@NonNull FrameLayout rootView,
                                              @NonNull MaterialButton btnRechargeRebateSuccessConfirm,
                                              @NonNull TextView tvRechargeRebateSuccessContent) {
        this.rootView = rootView;
        this.btnRechargeRebateSuccessConfirm = btnRechargeRebateSuccessConfirm;
        this.tvRechargeRebateSuccessContent = tvRechargeRebateSuccessContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRechargeDebateSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRechargeDebateSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the inflated FrameLayout as the returned view; true would
        // return parent and break the cast in bind.
        View root = inflater.inflate(R.layout.dialog_recharge_debate_success, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRechargeDebateSuccessBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its resource ID for the error message.
        int id;
        missingId: {
            // Checked before the content text, so if both are absent the error names
            // btn_recharge_rebate_success_confirm.
            id = R.id.btn_recharge_rebate_success_confirm;
            MaterialButton btnRechargeRebateSuccessConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnRechargeRebateSuccessConfirm == null) {
                break missingId;
            }

            id = R.id.tv_recharge_rebate_success_content;
            TextView tvRechargeRebateSuccessContent = ViewBindings.findChildViewById(rootView, id);
            if (tvRechargeRebateSuccessContent == null) {
                break missingId;
            }

            // The cast throws ClassCastException when rootView is not a FrameLayout, even though
            // both children were found.
            return new DialogRechargeDebateSuccessBinding((FrameLayout) rootView, btnRechargeRebateSuccessConfirm,
                    tvRechargeRebateSuccessContent);
        }
        // id holds whichever lookup failed, shown as package:id/name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
