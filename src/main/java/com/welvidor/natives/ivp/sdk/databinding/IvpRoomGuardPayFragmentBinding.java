/*
 * Binds the ivp_room_guard_pay_fragment layout, a LinearLayout root holding four required text
 * views, to final fields. inflate builds the tree and hands it to bind. bind looks the four views
 * up in numeric order and returns a binding only if all of them exist.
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

public final class IvpRoomGuardPayFragmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView rightTv1;

    @NonNull
    public final TextView rightTv2;

    @NonNull
    public final TextView rightTv3;

    @NonNull
    public final TextView rightTv4;

    /**
     * Plain assignment of the root and the four text views; no lookup happens here.
     */
    public IvpRoomGuardPayFragmentBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView imiGuardPayRightTv1,
            @NonNull TextView imiGuardPayRightTv2,
            @NonNull TextView imiGuardPayRightTv3,
            @NonNull TextView imiGuardPayRightTv4) {
        this.root = rootView;
        this.rightTv1 = imiGuardPayRightTv1;
        this.rightTv2 = imiGuardPayRightTv2;
        this.rightTv3 = imiGuardPayRightTv3;
        this.rightTv4 = imiGuardPayRightTv4;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Same as the three-argument form with no parent and no attaching, so the root carries no
     * layout params derived from a parent.
     */
    @NonNull
    public static IvpRoomGuardPayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IvpRoomGuardPayFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ivp_room_guard_pay_fragment, parent, false);
        if (attachToParent) {
            // Only reached when attachToParent is true; a null parent here throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IvpRoomGuardPayFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out skips the constructor call, and id then holds the ID of the first text view
        // not found; for example, it holds imi_guard_pay_right_tv_3 if only the first two exist.
        missingId: {
            id = R.id.imi_guard_pay_right_tv_1;
            TextView imiGuardPayRightTv1 = ViewBindings.findChildViewById(rootView, id);
            if (imiGuardPayRightTv1 == null) {
                break missingId;
            }

            id = R.id.imi_guard_pay_right_tv_2;
            TextView imiGuardPayRightTv2 = ViewBindings.findChildViewById(rootView, id);
            if (imiGuardPayRightTv2 == null) {
                break missingId;
            }

            id = R.id.imi_guard_pay_right_tv_3;
            TextView imiGuardPayRightTv3 = ViewBindings.findChildViewById(rootView, id);
            if (imiGuardPayRightTv3 == null) {
                break missingId;
            }

            id = R.id.imi_guard_pay_right_tv_4;
            TextView imiGuardPayRightTv4 = ViewBindings.findChildViewById(rootView, id);
            if (imiGuardPayRightTv4 == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout, matching the type of the
            // root field.
            return new IvpRoomGuardPayFragmentBinding((LinearLayout) rootView, imiGuardPayRightTv1, imiGuardPayRightTv2, imiGuardPayRightTv3, imiGuardPayRightTv4);
        }
        // The thrown message is the fixed prefix followed by the resolved resource name of the
        // missing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
