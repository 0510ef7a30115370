/*
 * Binds the live host layout into public typed fields under a ConstraintLayout root. The fields
 * cover the follow button, the avatar view, the love and pk-fail images and their containers, and
 * the ID and nickname texts. inflate creates the tree and hands its root to bind, which looks up
 * the eleven children by ID in a fixed order and throws, naming the first one not found. A caller
 * therefore receives either every field filled or no binding at all; the fields are final and set
 * once in the constructor.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welvidor.natives.ivp.sdk.R;
import com.welvidor.natives.ivp.specialeffect.WelnoVoView;

public final class ViewLiveHostBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnLiveHostFollow;

    /**
     * Filled from the view with ID fl_live_host_pk_lock. The field name does not match the ID, so
     * search the layout by that ID, not by the field name.
     */
    @NonNull
    public final FrameLayout flLiveHostElviRen;

    /**
     * Declared as WelnoVoView, so the view with ID iv_live_host_avatar must be that type in the
     * layout. findChildViewById's generic result is cast on assignment, and a different type fails
     * with ClassCastException.
     */
    @NonNull
    public final WelnoVoView ivLiveHostAvatar;

    @NonNull
    public final ImageView ivLiveHostLove;

    @NonNull
    public final ImageView ivLiveHostPkFailOne;

    @NonNull
    public final ImageView ivLiveHostPkFailTwo;

    /**
     * Filled from the view with ID iv_live_host_pk_lock, not from an ID matching its name.
     */
    @NonNull
    public final ImageView ivLiveHostElviRen;

    @NonNull
    public final LinearLayout llLiveHostPkFail;

    /**
     * Fully qualified because android.widget.FrameLayout is imported under the same simple name.
     * flLiveHostElviRen and loveLayout are different classes.
     */
    @NonNull
    public final carbon.widget.FrameLayout loveLayout;

    @NonNull
    public final TextView tvLiveHostId;

    @NonNull
    public final TextView tvLiveHostNick;

    public ViewLiveHostBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnLiveHostFollow, @NonNull FrameLayout flLiveHostElviRen,
            @NonNull WelnoVoView ivLiveHostAvatar, @NonNull ImageView ivLiveHostLove,
            @NonNull ImageView ivLiveHostPkFailOne, @NonNull ImageView ivLiveHostPkFailTwo,
            @NonNull ImageView ivLiveHostElviRen, @NonNull LinearLayout llLiveHostPkFail,
            @NonNull carbon.widget.FrameLayout loveLayout, @NonNull TextView tvLiveHostId,
            @NonNull TextView tvLiveHostNick) {
        this.rootView = rootView;
        this.btnLiveHostFollow = btnLiveHostFollow;
        this.flLiveHostElviRen = flLiveHostElviRen;
        this.ivLiveHostAvatar = ivLiveHostAvatar;
        this.ivLiveHostLove = ivLiveHostLove;
        this.ivLiveHostPkFailOne = ivLiveHostPkFailOne;
        this.ivLiveHostPkFailTwo = ivLiveHostPkFailTwo;
        this.ivLiveHostElviRen = ivLiveHostElviRen;
        this.llLiveHostPkFail = llLiveHostPkFail;
        this.loveLayout = loveLayout;
        this.tvLiveHostId = tvLiveHostId;
        this.tvLiveHostNick = tvLiveHostNick;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLiveHostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false, so parent, if given, only supplies layout parameters. The
     * view is added to parent afterwards when attachToParent is true, which then needs a non-null
     * parent.
     */
    @NonNull
    public static ViewLiveHostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_live_host, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Needs a ConstraintLayout root whose descendants carry all eleven IDs. Lookups use
     * findChildViewById, which never matches rootView itself, and the root is cast only after
     * every lookup succeeds.
     */
    @NonNull
    public static ViewLiveHostBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the first missing view can be named in the exception.
        int id;
        // Lookups follow the constructor's parameter order and stop at the first null. For
        // example, if the follow button and pk lock frame exist but the avatar does not, id is
        // left at R.id.iv_live_host_avatar and the remaining eight lookups never run.
        missingId: {
            id = R.id.btn_live_host_follow;
            MaterialButton btnLiveHostFollow = ViewBindings.findChildViewById(rootView, id);
            if (btnLiveHostFollow == null) {
                break missingId;
            }

            id = R.id.fl_live_host_pk_lock;
            FrameLayout flLiveHostElviRen = ViewBindings.findChildViewById(rootView, id);
            if (flLiveHostElviRen == null) {
                break missingId;
            }

            id = R.id.iv_live_host_avatar;
            WelnoVoView ivLiveHostAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivLiveHostAvatar == null) {
                break missingId;
            }

            id = R.id.iv_live_host_love;
            ImageView ivLiveHostLove = ViewBindings.findChildViewById(rootView, id);
            if (ivLiveHostLove == null) {
                break missingId;
            }

            id = R.id.iv_live_host_pk_fail_one;
            ImageView ivLiveHostPkFailOne = ViewBindings.findChildViewById(rootView, id);
            if (ivLiveHostPkFailOne == null) {
                break missingId;
            }

            id = R.id.iv_live_host_pk_fail_two;
            ImageView ivLiveHostPkFailTwo = ViewBindings.findChildViewById(rootView, id);
            if (ivLiveHostPkFailTwo == null) {
                break missingId;
            }

            id = R.id.iv_live_host_pk_lock;
            ImageView ivLiveHostElviRen = ViewBindings.findChildViewById(rootView, id);
            if (ivLiveHostElviRen == null) {
                break missingId;
            }

            id = R.id.ll_live_host_pk_fail;
            LinearLayout llLiveHostPkFail = ViewBindings.findChildViewById(rootView, id);
            if (llLiveHostPkFail == null) {
                break missingId;
            }

            id = R.id.love_layout;
            // The same generic lookup fills a carbon.widget.FrameLayout here, so love_layout must
            // be that class rather than the android.widget one bound to flLiveHostElviRen.
            carbon.widget.FrameLayout loveLayout = ViewBindings.findChildViewById(rootView, id);
            if (loveLayout == null) {
                break missingId;
            }

            id = R.id.tv_live_host_id;
            TextView tvLiveHostId = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveHostId == null) {
                break missingId;
            }

            id = R.id.tv_live_host_nick;
            TextView tvLiveHostNick = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveHostNick == null) {
                break missingId;
            }

            return new ViewLiveHostBinding((ConstraintLayout) rootView, btnLiveHostFollow, flLiveHostElviRen,
                    ivLiveHostAvatar, ivLiveHostLove, ivLiveHostPkFailOne, ivLiveHostPkFailTwo,
                    ivLiveHostElviRen, llLiveHostPkFail, loveLayout, tvLiveHostId, tvLiveHostNick);
        }
        // Converts the failed numeric ID into its full resource name, so the exception text
        // identifies the view in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
