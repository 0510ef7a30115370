/*
 * Binds a RelativeLayout-rooted share screen layout to typed references for two text views, two
 * linear layouts and a toolbar, so callers reach them without repeated lookups. Both inflate
 * overloads end in bind, which looks up each child by id in a fixed order. It either returns an
 * instance with every field filled or throws an exception naming the first id it could not find.
 * Every field is final and set once in the constructor.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

public final class IvpCommonShareHallpageBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView hallShareBig;

    @NonNull
    public final TextView hallShareTxt;

    @NonNull
    public final LinearLayout shareToWxCircle;

    @NonNull
    public final LinearLayout shareToWxFriend;

    @NonNull
    public final Toolbar toolbar;

    public IvpCommonShareHallpageBinding(
            @NonNull RelativeLayout rootView,
            @NonNull TextView hallShareBig,
            @NonNull TextView hallShareTxt,
            @NonNull LinearLayout shareToWxCircle,
            @NonNull LinearLayout shareToWxFriend,
            @NonNull Toolbar toolbar) {
        this.rootLayout = rootView;
        this.hallShareBig = hallShareBig;
        this.hallShareTxt = hallShareTxt;
        this.shareToWxCircle = shareToWxCircle;
        this.shareToWxFriend = shareToWxFriend;
        this.toolbar = toolbar;
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout-specific
     * methods without casting.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * detached.
     */
    @NonNull
    public static IvpCommonShareHallpageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IvpCommonShareHallpageBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Passes false even when attaching, so inflate returns the layout's own root rather than
        // parent, while a non-null parent still supplies layout params; a null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.ivp_common_share_hallpage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IvpCommonShareHallpageBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump past the return to the throw below, with
        // id still holding the id that was not found.
        missingId:
        {
            id = R.id.hall_share_big;
            // findChildViewById searches beneath rootView, not rootView itself, and yields null
            // when no view has the id; a match of another type fails with ClassCastException on
            // assignment.
            TextView hallShareBig = ViewBindings.findChildViewById(rootView, id);
            if (hallShareBig == null) {
                break missingId;
            }

            id = R.id.hall_share_txt;
            TextView hallShareTxt = ViewBindings.findChildViewById(rootView, id);
            if (hallShareTxt == null) {
                break missingId;
            }

            id = R.id.shareToWxCircle;
            LinearLayout shareToWxCircle = ViewBindings.findChildViewById(rootView, id);
            if (shareToWxCircle == null) {
                break missingId;
            }

            id = R.id.shareToWxFriend;
            LinearLayout shareToWxFriend = ViewBindings.findChildViewById(rootView, id);
            if (shareToWxFriend == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new IvpCommonShareHallpageBinding(
                    (RelativeLayout) rootView, hallShareBig, hallShareTxt,
                    shareToWxCircle, shareToWxFriend, toolbar);
        }
        // For example, if hall_share_big is found but hall_share_txt is not, id is left at
        // R.id.hall_share_txt and getResourceName turns it into its package:type/entry name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
