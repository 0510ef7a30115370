package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

/**
 * The views of ivp_room_guard_pay_option: the month choices, the price line and the buy button.
 */
public final class IvpRoomGuardPayOptionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView bgView;

    @NonNull
    public final RadioGroup payButton;

    @NonNull
    public final TextView payGroup;

    private IvpRoomGuardPayOptionBinding(@NonNull LinearLayout rootView, @NonNull TextView bgView,
            @NonNull RadioGroup payButton, @NonNull TextView payGroup) {
        this.rootView = rootView;
        this.bgView = bgView;
        this.payButton = payButton;
        this.payGroup = payGroup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IvpRoomGuardPayOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IvpRoomGuardPayOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ivp_room_guard_pay_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IvpRoomGuardPayOptionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bg_view;
            TextView bgView = ViewBindings.findChildViewById(rootView, id);
            if (bgView == null) {
                break missingId;
            }
            id = R.id.pay_button;
            RadioGroup payButton = ViewBindings.findChildViewById(rootView, id);
            if (payButton == null) {
                break missingId;
            }
            id = R.id.pay_group;
            TextView payGroup = ViewBindings.findChildViewById(rootView, id);
            if (payGroup == null) {
                break missingId;
            }
            return new IvpRoomGuardPayOptionBinding((LinearLayout) rootView, bgView, payButton, payGroup);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
