/*
 * Connects the common empty view layout to typed fields for a login button, a logo image, a
 * loading image, a tip LinearLayout and a text view; the layout's root is the app's EmptyView
 * widget. The inflate overloads inflate this layout and call bind. bind finds each of the five
 * children below the root and throws if any is absent. Because the root is cast to EmptyView, bind
 * works only on a root of that class.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.widget.EmptyView;

public final class IvpCommonEmptyViewBinding implements ViewBinding {
    @NonNull
    public final EmptyView root;

    @NonNull
    public final Button loginBtn;

    @NonNull
    public final ImageView logoIv;

    @NonNull
    public final ImageView loadingIv;

    @NonNull
    public final LinearLayout emptyTipLayout;

    @NonNull
    public final TextView emptyTv;

    /**
     * Field names differ from the XML IDs: btn_login becomes loginBtn, iv_empty_view_logo logoIv,
     * iv_loading loadingIv, ll_new_empty_tip emptyTipLayout and tv_empty emptyTv.
     */
    public IvpCommonEmptyViewBinding(@NonNull EmptyView rootView, @NonNull Button btnLogin,
            @NonNull ImageView ivEmptyViewLogo, @NonNull ImageView ivLoading,
            @NonNull LinearLayout llNewEmptyTip, @NonNull TextView tvEmpty) {
        this.root = rootView;
        this.loginBtn = btnLogin;
        this.logoIv = ivEmptyViewLogo;
        this.loadingIv = ivLoading;
        this.emptyTipLayout = llNewEmptyTip;
        this.emptyTv = tvEmpty;
    }

    @Override
    @NonNull
    public EmptyView getRoot() {
        return root;
    }

    @NonNull
    public static IvpCommonEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IvpCommonEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the EmptyView root itself, which bind then
        // casts.
        View root = inflater.inflate(R.layout.ivp_common_empty_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IvpCommonEmptyViewBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its ID.
        int id;
        // With five required lookups, a failure at ll_new_empty_tip means the three before it
        // succeeded and tv_empty was never searched.
        missingId: {
            id = R.id.btn_login;
            Button btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.iv_empty_view_logo;
            ImageView ivEmptyViewLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivEmptyViewLogo == null) {
                break missingId;
            }

            id = R.id.iv_loading;
            ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
            if (ivLoading == null) {
                break missingId;
            }

            id = R.id.ll_new_empty_tip;
            LinearLayout llNewEmptyTip = ViewBindings.findChildViewById(rootView, id);
            if (llNewEmptyTip == null) {
                break missingId;
            }

            id = R.id.tv_empty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            // A root that is not an EmptyView throws ClassCastException here, even after every
            // child lookup has succeeded.
            return new IvpCommonEmptyViewBinding((EmptyView) rootView, btnLogin, ivEmptyViewLogo, ivLoading,
                    llNewEmptyTip, tvEmpty);
        }
        // Reachable only by a break, so id is the missing view's ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
