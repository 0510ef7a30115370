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
 * The views of ivp_room_guard_pay_content: the month choices, the price text and the open button.
 */
public final class IvpRoomGuardPayContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView guardPayBtnOpen;

    @NonNull
    public final TextView guardPayPriceText;

    @NonNull
    public final RadioGroup guardPayTimeGroup;

    private IvpRoomGuardPayContentBinding(@NonNull LinearLayout rootView,
            @NonNull TextView guardPayBtnOpen, @NonNull TextView guardPayPriceText,
            @NonNull RadioGroup guardPayTimeGroup) {
        this.rootView = rootView;
        this.guardPayBtnOpen = guardPayBtnOpen;
        this.guardPayPriceText = guardPayPriceText;
        this.guardPayTimeGroup = guardPayTimeGroup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IvpRoomGuardPayContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IvpRoomGuardPayContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ivp_room_guard_pay_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IvpRoomGuardPayContentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.guard_pay_btn_open;
            TextView guardPayBtnOpen = ViewBindings.findChildViewById(rootView, id);
            if (guardPayBtnOpen == null) {
                break missingId;
            }
            id = R.id.guard_pay_price_text;
            TextView guardPayPriceText = ViewBindings.findChildViewById(rootView, id);
            if (guardPayPriceText == null) {
                break missingId;
            }
            id = R.id.guard_pay_time_group;
            RadioGroup guardPayTimeGroup = ViewBindings.findChildViewById(rootView, id);
            if (guardPayTimeGroup == null) {
                break missingId;
            }
            return new IvpRoomGuardPayContentBinding((LinearLayout) rootView, guardPayBtnOpen,
                    guardPayPriceText, guardPayTimeGroup);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
