/*
 * Gives typed access to the seven child views of the teenager dialog layout and to its
 * ConstraintLayout root. The inflate overloads build the layout and pass its root to bind, and
 * bind can also be called on a tree already in hand. bind looks up each child id in turn, throws
 * NullPointerException naming the first id not found, and otherwise hands all the views to the
 * constructor, which only stores them in final fields.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;

import com.welvidor.natives.ivp.sdk.R;

/**
 * @see com.welvidor.natives.ivp.sdk.R.layout.dialog_teenager
 */
public final class DialogTeenagerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * A carbon ImageView, while icon is android.widget.ImageView. They share a simple name but are
     * different classes, so changing a view's class in the layout makes the assignment in bind
     * throw ClassCastException.
     */
    @NonNull
    public final ImageView background;

    @NonNull
    public final android.widget.ImageView icon;

    @NonNull
    public final LinearLayout buttons;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView nav;

    @NonNull
    public final TextView open;

    @NonNull
    public final TextView tip;

    /**
     * Parameter names follow the layout ids (iv_dialog_teenager_bg and so on), while the fields
     * use short names. The order here must stay in step with the call in bind.
     */
    public DialogTeenagerBinding(@NonNull ConstraintLayout root,
            @NonNull ImageView ivDialogTeenagerBg,
            @NonNull android.widget.ImageView ivDialogTeenagerIcon,
            @NonNull LinearLayout llDialogTeenagerButtons,
            @NonNull TextView tvDialogTeenagerCancel, @NonNull TextView tvDialogTeenagerNav,
            @NonNull TextView tvDialogTeenagerOpen, @NonNull TextView tvDialogTeenagerTip) {
        this.root = root;
        this.background = ivDialogTeenagerBg;
        this.icon = ivDialogTeenagerIcon;
        this.buttons = llDialogTeenagerButtons;
        this.cancel = tvDialogTeenagerCancel;
        this.nav = tvDialogTeenagerNav;
        this.open = tvDialogTeenagerOpen;
        this.tip = tvDialogTeenagerTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogTeenagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTeenagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params that fit parent.
        // The optional addView below then needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_teenager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws here, a root already added to parent stays attached.
        return bind(root);
    }

    @NonNull
    public static DialogTeenagerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // When both tv_dialog_teenager_cancel and tv_dialog_teenager_nav are missing, only cancel
        // is reported, because it is checked first.
        missingId: {
            id = R.id.iv_dialog_teenager_bg;
            ImageView ivDialogTeenagerBg = ViewBindings.findChildViewById(rootView, id);
            if (ivDialogTeenagerBg == null) {
                break missingId;
            }

            id = R.id.iv_dialog_teenager_icon;
            android.widget.ImageView ivDialogTeenagerIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivDialogTeenagerIcon == null) {
                break missingId;
            }

            id = R.id.ll_dialog_teenager_buttons;
            LinearLayout llDialogTeenagerButtons = ViewBindings.findChildViewById(rootView, id);
            if (llDialogTeenagerButtons == null) {
                break missingId;
            }

            id = R.id.tv_dialog_teenager_cancel;
            TextView tvDialogTeenagerCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogTeenagerCancel == null) {
                break missingId;
            }

            id = R.id.tv_dialog_teenager_nav;
            TextView tvDialogTeenagerNav = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogTeenagerNav == null) {
                break missingId;
            }

            id = R.id.tv_dialog_teenager_open;
            TextView tvDialogTeenagerOpen = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogTeenagerOpen == null) {
                break missingId;
            }

            id = R.id.tv_dialog_teenager_tip;
            TextView tvDialogTeenagerTip = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogTeenagerTip == null) {
                break missingId;
            }

            // Reached only when all seven lookups found a view. The cast requires the root itself
            // to be an androidx ConstraintLayout.
            return new DialogTeenagerBinding((ConstraintLayout) rootView, ivDialogTeenagerBg,
                    ivDialogTeenagerIcon, llDialogTeenagerButtons, tvDialogTeenagerCancel,
                    tvDialogTeenagerNav, tvDialogTeenagerOpen, tvDialogTeenagerTip);
        }
        // Converts the numeric id back to its resource name so the message names the view, not a
        // bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
