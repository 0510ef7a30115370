/*
 * Holds typed references to five child views of the item_profile layout under its ConstraintLayout
 * root. inflate builds the view tree and passes the root to bind. bind looks up each child by id
 * in a fixed order and constructs the binding only after all five are found. Otherwise it throws,
 * naming the first id that was absent. All fields are final, so a binding stays tied to the views
 * found when bind ran.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

public final class ItemProfileBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivItemProfileIcon;

    @NonNull
    public final TextView ivItemProfileNum;

    @NonNull
    public final ImageView ivItemProfilePoint;

    @NonNull
    public final ImageView navIcon;

    @NonNull
    public final TextView tvItemProfileDesc;

    /**
     * Stores the views as given, with no checks of its own. bind is the path that ensures each one
     * is non-null before this runs.
     */
    public ItemProfileBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivItemProfileIcon, @NonNull TextView ivItemProfileNum,
            @NonNull ImageView ivItemProfilePoint, @NonNull ImageView navIcon,
            @NonNull TextView tvItemProfileDesc) {
        this.rootView = rootView;
        this.ivItemProfileIcon = ivItemProfileIcon;
        this.ivItemProfileNum = ivItemProfileNum;
        this.ivItemProfilePoint = ivItemProfilePoint;
        this.navIcon = navIcon;
        this.tvItemProfileDesc = tvItemProfileDesc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout params come from parent when one is given. Attachment happens separately, so
        // the method returns the inflated root and not the parent.
        View root = inflater.inflate(R.layout.item_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProfileBinding bind(@NonNull View rootView) {
        // The first missing view breaks out and its id is reported.
        int id;
        // id is reassigned before every lookup, so a break leaves it holding the id that just
        // failed. For example, if the icon is found but iv_item_profile_num is absent, the second
        // break exits with id equal to R.id.iv_item_profile_num.
        missingId: {
            id = R.id.iv_item_profile_icon;
            ImageView ivItemProfileIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivItemProfileIcon == null) {
                break missingId;
            }

            id = R.id.iv_item_profile_num;
            // The generic lookup takes its type from this declaration. A view with this id that is
            // not a TextView therefore throws ClassCastException here rather than returning null.
            TextView ivItemProfileNum = ViewBindings.findChildViewById(rootView, id);
            if (ivItemProfileNum == null) {
                break missingId;
            }

            id = R.id.iv_item_profile_point;
            ImageView ivItemProfilePoint = ViewBindings.findChildViewById(rootView, id);
            if (ivItemProfilePoint == null) {
                break missingId;
            }

            id = R.id.nav_icon;
            ImageView navIcon = ViewBindings.findChildViewById(rootView, id);
            if (navIcon == null) {
                break missingId;
            }

            id = R.id.tv_item_profile_desc;
            TextView tvItemProfileDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvItemProfileDesc == null) {
                break missingId;
            }

            // This is reached only after all five lookups succeed. The cast requires the layout
            // root to be an androidx ConstraintLayout.
            return new ItemProfileBinding((ConstraintLayout) rootView, ivItemProfileIcon,
                    ivItemProfileNum, ivItemProfilePoint, navIcon, tvItemProfileDesc);
        }
        // getResourceName turns the numeric id into its package:type/entry form. If the navIcon
        // lookup failed, the name ends in id/nav_icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
