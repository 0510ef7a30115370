/*
 * Binds the root of dialog_recharge_debate_confirm, which must be a FrameLayout, to two required
 * MaterialButtons and a TextView. inflate creates the layout and passes its root to bind. bind
 * looks up cancel, collect and content in that order and throws for the first one missing.
 * Otherwise it builds an instance whose final fields stay tied to that one view tree.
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

public final class DialogRechargeDebateConfirmBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    /**
     * Cancel and collect share the MaterialButton type, so the compiler cannot catch them being
     * passed in swapped order.
     */
    @NonNull
    public final MaterialButton btnRechargeRebateConfirmCancel;
    @NonNull
    public final MaterialButton btnRechargeRebateConfirmCollect;
    @NonNull
    public final TextView tvRechargeRebateConfirmContent;

    public DialogRechargeDebateConfirmBinding(@NonNull FrameLayout rootView,
                                              @NonNull MaterialButton btnRechargeRebateConfirmCancel,
                                              @NonNull MaterialButton btnRechargeRebateConfirmCollect,
                                              @NonNull TextView tvRechargeRebateConfirmContent) {
        this.rootView = rootView;
        this.btnRechargeRebateConfirmCancel = btnRechargeRebateConfirmCancel;
        this.btnRechargeRebateConfirmCollect = btnRechargeRebateConfirmCollect;
        this.tvRechargeRebateConfirmContent = tvRechargeRebateConfirmContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRechargeDebateConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRechargeDebateConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Unlike the ConstraintLayout-rooted bindings, this layout's root is expected to be a
        // FrameLayout; attachToRoot false keeps that root as the returned view.
        View root = inflater.inflate(R.layout.dialog_recharge_debate_confirm, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRechargeDebateConfirmBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its resource ID for the error message.
        int id;
        missingId: {
            // The first missing ID ends the block: with cancel present and collect absent, id
            // stays R.id.btn_recharge_rebate_confirm_collect for the message.
            id = R.id.btn_recharge_rebate_confirm_cancel;
            MaterialButton btnRechargeRebateConfirmCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnRechargeRebateConfirmCancel == null) {
                break missingId;
            }

            id = R.id.btn_recharge_rebate_confirm_collect;
            MaterialButton btnRechargeRebateConfirmCollect = ViewBindings.findChildViewById(rootView, id);
            if (btnRechargeRebateConfirmCollect == null) {
                break missingId;
            }

            id = R.id.tv_recharge_rebate_confirm_content;
            TextView tvRechargeRebateConfirmContent = ViewBindings.findChildViewById(rootView, id);
            if (tvRechargeRebateConfirmContent == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a FrameLayout. The two buttons must
            // follow the constructor order, cancel before collect.
            return new DialogRechargeDebateConfirmBinding((FrameLayout) rootView, btnRechargeRebateConfirmCancel,
                    btnRechargeRebateConfirmCollect, tvRechargeRebateConfirmContent);
        }
        // Runs only after a break; resolves the failing ID to its package:id/name string for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
