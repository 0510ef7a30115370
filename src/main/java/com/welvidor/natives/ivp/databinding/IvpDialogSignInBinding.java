/*
 * Binds the RelativeLayout-rooted sign-in dialog layout to typed references for four image views,
 * two linear layouts, a RecyclerView, a text view and the root itself. The inflate overloads
 * create the view tree and hand it to bind. bind resolves every required child in a fixed order
 * and throws on the first one that is missing, so a returned instance never holds a null field.
 * The same root object is stored twice, as rootLayout and as signInRoot, so callers may use either
 * name.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

public final class IvpDialogSignInBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView btnSignInClose;

    @NonNull
    public final ImageView finalPrizeIcon;

    @NonNull
    public final ImageView ivSignInAnim;

    @NonNull
    public final ImageView ivSignInBoxTook;

    @NonNull
    public final LinearLayout llSignInBoxDesc;

    @NonNull
    public final LinearLayout llSignInContent;

    @NonNull
    public final RecyclerView rvWeek;

    /**
     * Refers to the same object as rootLayout, because bind fills it by casting rootView rather
     * than by searching for a child.
     */
    @NonNull
    public final RelativeLayout signInRoot;

    @NonNull
    public final TextView tvSignInTake;

    public IvpDialogSignInBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView btnSignInClose,
            @NonNull ImageView finalPrizeIcon,
            @NonNull ImageView ivSignInAnim,
            @NonNull ImageView ivSignInBoxTook,
            @NonNull LinearLayout llSignInBoxDesc,
            @NonNull LinearLayout llSignInContent,
            @NonNull RecyclerView rvWeek,
            @NonNull RelativeLayout signInRoot,
            @NonNull TextView tvSignInTake) {
        this.rootLayout = rootView;
        this.btnSignInClose = btnSignInClose;
        this.finalPrizeIcon = finalPrizeIcon;
        this.ivSignInAnim = ivSignInAnim;
        this.ivSignInBoxTook = ivSignInBoxTook;
        this.llSignInBoxDesc = llSignInBoxDesc;
        this.llSignInContent = llSignInContent;
        this.rvWeek = rvWeek;
        this.signInRoot = signInRoot;
        this.tvSignInTake = tvSignInTake;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static IvpDialogSignInBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root that has no container layout params, suited to callers that
        // attach it themselves, such as a dialog setting its content.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IvpDialogSignInBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The third argument is always false, so the returned View is this layout's root;
        // attaching is done separately by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.ivp_dialog_sign_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IvpDialogSignInBinding bind(@NonNull View rootView) {
        int id;
        // Each null check breaks out of this block to the throw, skipping the return, so id at
        // that point is the first of the ids below that was not found.
        missingId:
        {
            id = R.id.btn_sign_in_close;
            // Looks only among rootView's descendants and returns null on no match; a view with
            // this id but a different class causes a ClassCastException here.
            ImageView btnSignInClose = ViewBindings.findChildViewById(rootView, id);
            if (btnSignInClose == null) {
                break missingId;
            }

            id = R.id.final_prize_icon;
            ImageView finalPrizeIcon = ViewBindings.findChildViewById(rootView, id);
            if (finalPrizeIcon == null) {
                break missingId;
            }

            id = R.id.iv_sign_in_anim;
            ImageView ivSignInAnim = ViewBindings.findChildViewById(rootView, id);
            if (ivSignInAnim == null) {
                break missingId;
            }

            id = R.id.iv_sign_in_box_took;
            ImageView ivSignInBoxTook = ViewBindings.findChildViewById(rootView, id);
            if (ivSignInBoxTook == null) {
                break missingId;
            }

            id = R.id.ll_sign_in_box_desc;
            LinearLayout llSignInBoxDesc = ViewBindings.findChildViewById(rootView, id);
            if (llSignInBoxDesc == null) {
                break missingId;
            }

            id = R.id.ll_sign_in_content;
            LinearLayout llSignInContent = ViewBindings.findChildViewById(rootView, id);
            if (llSignInContent == null) {
                break missingId;
            }

            id = R.id.rv_week;
            RecyclerView rvWeek = ViewBindings.findChildViewById(rootView, id);
            if (rvWeek == null) {
                break missingId;
            }

            // The root view is not looked up: a root that is not a RelativeLayout fails with
            // ClassCastException here, before tv_sign_in_take is checked.
            RelativeLayout signInRoot = (RelativeLayout) rootView;

            id = R.id.tv_sign_in_take;
            TextView tvSignInTake = ViewBindings.findChildViewById(rootView, id);
            if (tvSignInTake == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded; rootView is passed both as rootLayout
            // and, through signInRoot, as the signInRoot field.
            return new IvpDialogSignInBinding((RelativeLayout) rootView, btnSignInClose,
                    finalPrizeIcon, ivSignInAnim, ivSignInBoxTook, llSignInBoxDesc, llSignInContent,
                    rvWeek, signInRoot, tvSignInTake);
        }
        // getResourceName converts the numeric id into its package:type/entry name so the
        // exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
