/*
 * Binds the uncollected coupon prop dialog layout to typed fields for its root and six child
 * views. Both inflate overloads end in bind, which checks each prop_ id in turn and either builds
 * the object or throws NullPointerException naming the first id it could not find. Callers that
 * already have the inflated tree can call bind directly. The instance holds nothing but the final
 * view references set by the constructor.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;

import com.welvidor.natives.ivp.sdk.R;

/**
 * @see com.welvidor.natives.ivp.sdk.R.layout.dialog_uncollected_coupon_prop
 */
public final class DialogUncollectedCouponPropBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * The carbon ImageView imported above, unlike icon, which is the platform
     * android.widget.ImageView. The layout must use matching classes or the typed lookup in bind
     * fails with ClassCastException.
     */
    @NonNull
    public final ImageView background;

    @NonNull
    public final TextView hint;

    @NonNull
    public final android.widget.ImageView icon;

    @NonNull
    public final RecyclerView list;

    /**
     * An AppCompatRatingBar, so the layout view under prop_star must be that class or a subclass
     * of it.
     */
    @NonNull
    public final AppCompatRatingBar star;

    @NonNull
    public final TextView title;

    /**
     * Each prop-prefixed parameter is stored in the field of the same name without the prefix, for
     * example propList into list.
     */
    public DialogUncollectedCouponPropBinding(@NonNull ConstraintLayout root,
            @NonNull ImageView propBg, @NonNull TextView propHint,
            @NonNull android.widget.ImageView propIcon, @NonNull RecyclerView propList,
            @NonNull AppCompatRatingBar propStar, @NonNull TextView propTitle) {
        this.root = root;
        this.background = propBg;
        this.hint = propHint;
        this.icon = propIcon;
        this.list = propList;
        this.star = propStar;
        this.title = propTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogUncollectedCouponPropBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUncollectedCouponPropBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to build the root's layout params; attaching is done separately
        // below, and it requires parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_uncollected_coupon_prop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUncollectedCouponPropBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // The lookups go prop_bg, prop_hint, prop_icon, prop_list, prop_star, prop_title, and
            // this order decides which id the exception reports.
            id = R.id.prop_bg;
            ImageView propBg = ViewBindings.findChildViewById(rootView, id);
            if (propBg == null) {
                break missingId;
            }

            id = R.id.prop_hint;
            TextView propHint = ViewBindings.findChildViewById(rootView, id);
            if (propHint == null) {
                break missingId;
            }

            id = R.id.prop_icon;
            android.widget.ImageView propIcon = ViewBindings.findChildViewById(rootView, id);
            if (propIcon == null) {
                break missingId;
            }

            id = R.id.prop_list;
            RecyclerView propList = ViewBindings.findChildViewById(rootView, id);
            if (propList == null) {
                break missingId;
            }

            id = R.id.prop_star;
            AppCompatRatingBar propStar = ViewBindings.findChildViewById(rootView, id);
            if (propStar == null) {
                break missingId;
            }

            id = R.id.prop_title;
            TextView propTitle = ViewBindings.findChildViewById(rootView, id);
            if (propTitle == null) {
                break missingId;
            }

            // Reached only after all six views were found. The root cast fails with
            // ClassCastException if rootView is not an androidx ConstraintLayout.
            return new DialogUncollectedCouponPropBinding((ConstraintLayout) rootView, propBg,
                    propHint, propIcon, propList, propStar, propTitle);
        }
        // The message carries the full resource name of the first missing id, taken from
        // rootView's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
