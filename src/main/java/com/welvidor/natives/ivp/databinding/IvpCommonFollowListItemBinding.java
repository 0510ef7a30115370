/*
 * Maps the follow list row layout onto final fields: a CardView holding an avatar, level and vip
 * images, a button, and name and user ID text views. Rows come from the inflate overloads or from
 * bind on an existing root. The three-argument inflate with a parent and false lets the parent
 * supply layout parameters without attaching the row. bind checks the six children in turn and
 * throws rather than build a row with any of them missing.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.specialeffect.WelnoVoView;

/**
 * Row of the follow list. The follow button is a MaterialButton under XML ID tv_attention, and the
 * avatar is an WelnoVoView under iv_icon.
 */
public final class IvpCommonFollowListItemBinding implements ViewBinding {
    @NonNull
    public final CardView root;

    @NonNull
    public final WelnoVoView avatarView;

    @NonNull
    public final ImageView levelIv;

    @NonNull
    public final ImageView vipIv;

    @NonNull
    public final MaterialButton attentionBtn;

    @NonNull
    public final TextView focusNameTv;

    @NonNull
    public final TextView userIdTv;

    /**
     * Constructor parameter names follow the XML IDs while the fields use other names, for example
     * tvAttention is stored as attentionBtn and userId as userIdTv.
     */
    public IvpCommonFollowListItemBinding(@NonNull CardView rootView, @NonNull WelnoVoView ivIcon,
            @NonNull ImageView ivLevel, @NonNull ImageView ivVip, @NonNull MaterialButton tvAttention,
            @NonNull TextView tvFocusName, @NonNull TextView userId) {
        this.root = rootView;
        this.avatarView = ivIcon;
        this.levelIv = ivLevel;
        this.vipIv = ivVip;
        this.attentionBtn = tvAttention;
        this.focusNameTv = tvFocusName;
        this.userIdTv = userId;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static IvpCommonFollowListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IvpCommonFollowListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root layout parameters suited
        // to that parent, while bind still receives the CardView root.
        View root = inflater.inflate(R.layout.ivp_common_follow_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IvpCommonFollowListItemBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its ID.
        int id;
        // Checked in the order iv_icon, iv_level, iv_vip, tv_attention, tv_focus_name, user_id; if
        // tv_attention is missing, the error names tv_attention and the last two are never looked
        // up.
        missingId: {
            id = R.id.iv_icon;
            // findChildViewById is generic, so the result is cast to the declared type here; a
            // view with this ID but of another class fails at this assignment with a
            // ClassCastException.
            WelnoVoView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.iv_level;
            ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
            if (ivLevel == null) {
                break missingId;
            }

            id = R.id.iv_vip;
            ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
            if (ivVip == null) {
                break missingId;
            }

            id = R.id.tv_attention;
            MaterialButton tvAttention = ViewBindings.findChildViewById(rootView, id);
            if (tvAttention == null) {
                break missingId;
            }

            id = R.id.tv_focus_name;
            TextView tvFocusName = ViewBindings.findChildViewById(rootView, id);
            if (tvFocusName == null) {
                break missingId;
            }

            id = R.id.user_id;
            TextView userId = ViewBindings.findChildViewById(rootView, id);
            if (userId == null) {
                break missingId;
            }

            // The root must be the layout's CardView for this cast to succeed.
            return new IvpCommonFollowListItemBinding((CardView) rootView, ivIcon, ivLevel, ivVip, tvAttention,
                    tvFocusName, userId);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
