/*
 * Wraps the VIP relegation dialog layout: a FrameLayout root with two buttons, a close image and a
 * text view. Instances come from bind, either called directly on an existing root or reached
 * through the inflate overloads, which inflate this layout first. bind requires all four children
 * and reports the first one it cannot find by its resource name.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

public final class IvpCommonDlgVipRelegationDlgBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final Button btnCharge;

    @NonNull
    public final Button btnKnown;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvText;

    /**
     * Keeps the references exactly as passed; nothing is checked here, so direct callers must
     * supply non-null views themselves.
     */
    public IvpCommonDlgVipRelegationDlgBinding(@NonNull FrameLayout rootView, @NonNull Button btnCharge,
            @NonNull Button btnKnown, @NonNull ImageView ivClose, @NonNull TextView tvText) {
        this.root = rootView;
        this.btnCharge = btnCharge;
        this.btnKnown = btnKnown;
        this.ivClose = ivClose;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static IvpCommonDlgVipRelegationDlgBinding inflate(@NonNull LayoutInflater inflater) {
        // Yields a view that is not attached and has no container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IvpCommonDlgVipRelegationDlgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ivp_common_dlg_vip_relegation_dlg, parent, false);
        // addView requires the parent to be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IvpCommonDlgVipRelegationDlgBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its ID.
        int id;
        // Lookups run in the order btn_charge, btn_known, iv_close, tv_text; if both iv_close and
        // tv_text were missing, only iv_close would be reported, since the first break ends the
        // search.
        missingId: {
            id = R.id.btn_charge;
            Button btnCharge = ViewBindings.findChildViewById(rootView, id);
            if (btnCharge == null) {
                break missingId;
            }

            id = R.id.btn_known;
            Button btnKnown = ViewBindings.findChildViewById(rootView, id);
            if (btnKnown == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_text;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            return new IvpCommonDlgVipRelegationDlgBinding((FrameLayout) rootView, btnCharge, btnKnown, ivClose,
                    tvText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
