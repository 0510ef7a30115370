/*
 * Gives typed access to the views of the family check-in success dialog: the LinearLayout root, an
 * OK button, and message and title text views. Both inflate overloads inflate the layout and hand
 * its root to bind. bind looks up each child by resource ID and builds the instance only when all
 * three are found, so a binding returned by bind never holds a missing view.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

public final class IvpCommonDlgFamilyCheckinSuccessDlgBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Button okBtn;

    @NonNull
    public final TextView msgTv;

    @NonNull
    public final TextView titleTv;

    public IvpCommonDlgFamilyCheckinSuccessDlgBinding(@NonNull LinearLayout rootView,
            @NonNull Button checkInSuccessOkBtn,
            @NonNull TextView checkinSuccessMsgTv,
            @NonNull TextView checkinSuccessTitleTv) {
        this.root = rootView;
        this.okBtn = checkInSuccessOkBtn;
        this.msgTv = checkinSuccessMsgTv;
        this.titleTv = checkinSuccessTitleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static IvpCommonDlgFamilyCheckinSuccessDlgBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout parameters from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IvpCommonDlgFamilyCheckinSuccessDlgBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the call returns the layout's own root rather than the
        // parent; attaching, if asked for, happens separately below.
        View root = inflater.inflate(R.layout.ivp_common_dlg_family_checkin_success_dlg, parent, false);
        // When attachToParent is true the parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IvpCommonDlgFamilyCheckinSuccessDlgBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its ID.
        int id;
        // id is set before each lookup, so when a break exits the block it still holds the ID that
        // failed; for example, a missing checkin_success_msg_tv leaves id equal to
        // R.id.checkin_success_msg_tv, after the OK button was already found.
        missingId: {
            id = R.id.check_in_success_okBtn;
            Button checkInSuccessOkBtn = ViewBindings.findChildViewById(rootView, id);
            if (checkInSuccessOkBtn == null) {
                break missingId;
            }

            id = R.id.checkin_success_msg_tv;
            TextView checkinSuccessMsgTv = ViewBindings.findChildViewById(rootView, id);
            if (checkinSuccessMsgTv == null) {
                break missingId;
            }

            id = R.id.checkin_success_title_tv;
            TextView checkinSuccessTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (checkinSuccessTitleTv == null) {
                break missingId;
            }

            // The cast assumes rootView is the LinearLayout root of this layout; any other view
            // type throws ClassCastException.
            return new IvpCommonDlgFamilyCheckinSuccessDlgBinding((LinearLayout) rootView, checkInSuccessOkBtn,
                    checkinSuccessMsgTv, checkinSuccessTitleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
