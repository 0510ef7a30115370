/*
 * Binds the ivp_room_mission_dialog layout to final fields: a ConstraintLayout root, a plain View,
 * an ImageView, a LoadingView, a TabLayout and a ViewPager. Both inflate overloads end in bind.
 * bind looks up the five children in a fixed order and throws on the first one it cannot find, so
 * every field of a returned binding is non-null.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.welvidor.natives.ivp.common.widget.LoadingView;
import com.welvidor.natives.ivp.sdk.R;

public final class IvpRoomMissionDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final View background;
    @NonNull
    public final ImageView header;
    @NonNull
    public final LoadingView loading;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Stores each view under its field; the first parameter becomes the root that getRoot returns.
     */
    public IvpRoomMissionDialogBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View bgLiveTaskBottom,
            @NonNull ImageView ivpRoomMissionHeader,
            @NonNull LoadingView loadingMission,
            @NonNull TabLayout tablayout,
            @NonNull ViewPager viewpager) {
        this.root = rootView;
        this.background = bgLiveTaskBottom;
        this.header = ivpRoomMissionHeader;
        this.loading = loadingMission;
        this.tabLayout = tablayout;
        this.viewPager = viewpager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static IvpRoomMissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params during inflation; attaching happens afterwards
     * through addView when requested, and that requires a non-null parent.
     */
    @NonNull
    public static IvpRoomMissionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ivp_room_mission_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IvpRoomMissionDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // bg_live_task_bottom is read as a plain View, so any view type in the layout
            // satisfies this lookup; only its presence is checked.
            id = R.id.bg_live_task_bottom;
            View bgLiveTaskBottom = ViewBindings.findChildViewById(rootView, id);
            if (bgLiveTaskBottom == null) {
                break missingId;
            }

            id = R.id.ivp_room_mission_header;
            ImageView ivpRoomMissionHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivpRoomMissionHeader == null) {
                break missingId;
            }

            // The lookup's generic return type is inferred from the declared variable, so a view
            // of another class under this ID would fail with a ClassCastException at this
            // assignment rather than with the missing-view error.
            id = R.id.loading_mission;
            LoadingView loadingMission = ViewBindings.findChildViewById(rootView, id);
            if (loadingMission == null) {
                break missingId;
            }

            id = R.id.tablayout;
            TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
            if (tablayout == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // All five views were found; the root cast requires a ConstraintLayout at the top of
            // the layout.
            return new IvpRoomMissionDialogBinding((ConstraintLayout) rootView, bgLiveTaskBottom, ivpRoomMissionHeader, loadingMission, tablayout, viewpager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
