/*
 * Binds a LinearLayout-rooted list item layout to typed references for its three image views. bind
 * looks each one up by id in turn and throws on the first missing id. The inflate overloads only
 * create the view tree, optionally attach it, and delegate to bind.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

public final class IvpDialogSignInItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView ivSignInDay;

    @NonNull
    public final ImageView ivSignInPrize;

    @NonNull
    public final ImageView ivSignInTook;

    public IvpDialogSignInItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView ivSignInDay,
            @NonNull ImageView ivSignInPrize,
            @NonNull ImageView ivSignInTook) {
        this.rootLayout = rootView;
        this.ivSignInDay = ivSignInDay;
        this.ivSignInPrize = ivSignInPrize;
        this.ivSignInTook = ivSignInTook;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static IvpDialogSignInItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IvpDialogSignInItemBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // attachToRoot is kept false so inflate returns the item root rather than parent; when
        // attachToParent is true, addView attaches it and parent must not be null.
        View root = inflater.inflate(R.layout.ivp_dialog_sign_in_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IvpDialogSignInItemBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks to the throw after this block, leaving id set to the missing
        // view's id.
        missingId:
        {
            id = R.id.iv_sign_in_day;
            // Searches descendants of rootView only, returning null if none has this id.
            ImageView ivSignInDay = ViewBindings.findChildViewById(rootView, id);
            if (ivSignInDay == null) {
                break missingId;
            }

            id = R.id.iv_sign_in_prize;
            ImageView ivSignInPrize = ViewBindings.findChildViewById(rootView, id);
            if (ivSignInPrize == null) {
                break missingId;
            }

            id = R.id.iv_sign_in_took;
            ImageView ivSignInTook = ViewBindings.findChildViewById(rootView, id);
            if (ivSignInTook == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException
            // is thrown even though all three children were found.
            return new IvpDialogSignInItemBinding((LinearLayout) rootView, ivSignInDay,
                    ivSignInPrize, ivSignInTook);
        }
        // For example, if only iv_sign_in_took is absent, id still equals R.id.iv_sign_in_took and
        // its resource name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
