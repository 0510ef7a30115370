/*
 * Binds a donate history row: a LinearLayout root holding a text view and a time text view. Either
 * inflate overload leads to bind, which requires both children and otherwise throws a
 * NullPointerException naming the missing ID.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

public final class IvpCommonItemDonateHistoryItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView timeTv;

    public IvpCommonItemDonateHistoryItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView historyItemTextview,
            @NonNull TextView historyItemTimeTv) {
        this.root = rootView;
        this.textView = historyItemTextview;
        this.timeTv = historyItemTimeTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static IvpCommonItemDonateHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached row with no parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IvpCommonItemDonateHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ivp_common_item_donate_history_item, parent, false);
        // When attachToParent is true, the parent must not be null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IvpCommonItemDonateHistoryItemBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its ID.
        int id;
        // Only two lookups guard the block: if history_item_textview is missing, id is still
        // R.id.history_item_textview and the time view is never searched.
        missingId: {
            id = R.id.history_item_textview;
            TextView historyItemTextview = ViewBindings.findChildViewById(rootView, id);
            if (historyItemTextview == null) {
                break missingId;
            }

            id = R.id.history_item_time_tv;
            TextView historyItemTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (historyItemTimeTv == null) {
                break missingId;
            }

            // rootView must be a LinearLayout; a different root type throws ClassCastException at
            // this cast.
            return new IvpCommonItemDonateHistoryItemBinding((LinearLayout) rootView, historyItemTextview,
                    historyItemTimeTv);
        }
        // The numeric ID is turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
