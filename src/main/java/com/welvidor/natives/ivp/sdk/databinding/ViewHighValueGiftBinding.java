/*
 * Binds the high value gift layout, a LinearLayout root with two TextViews, into public typed
 * fields. inflate builds the view tree and passes its root to bind, which looks up both text views
 * by ID and throws, naming the first one not found.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class ViewHighValueGiftBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvHighValueGiftInfo;

    @NonNull
    public final TextView tvHighValueGiftNavRoom;

    public ViewHighValueGiftBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvHighValueGiftInfo, @NonNull TextView tvHighValueGiftNavRoom) {
        this.rootView = rootView;
        this.tvHighValueGiftInfo = tvHighValueGiftInfo;
        this.tvHighValueGiftNavRoom = tvHighValueGiftNavRoom;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHighValueGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The single-argument overload lands here with a null parent and no attachment, giving a
     * detached view with no parent-supplied layout parameters. Attaching requires a non-null
     * parent.
     */
    @NonNull
    public static ViewHighValueGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_high_value_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run info first, then nav room. If neither view exists, the exception names
     * R.id.tv_high_value_gift_info because the first failure stops the search. The root is cast to
     * LinearLayout only once both views are found.
     */
    @NonNull
    public static ViewHighValueGiftBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the first missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.tv_high_value_gift_info;
            TextView tvHighValueGiftInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvHighValueGiftInfo == null) {
                break missingId;
            }

            id = R.id.tv_high_value_gift_nav_room;
            TextView tvHighValueGiftNavRoom = ViewBindings.findChildViewById(rootView, id);
            if (tvHighValueGiftNavRoom == null) {
                break missingId;
            }

            return new ViewHighValueGiftBinding((LinearLayout) rootView, tvHighValueGiftInfo,
                    tvHighValueGiftNavRoom);
        }
        // getResourceName turns the numeric ID into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
