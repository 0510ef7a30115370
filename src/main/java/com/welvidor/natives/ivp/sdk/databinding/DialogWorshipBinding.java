/*
 * Binds the worship dialog layout, exposing its ConstraintLayout root and eight child views as
 * typed final fields. inflate builds the layout and hands its root to bind, which can also be
 * called on a tree already in hand. bind looks up each id in a fixed order and throws
 * NullPointerException naming the first one missing. When all are found, bind passes the views to
 * the constructor, which stores them.
 */
package com.welvidor.natives.ivp.sdk.databinding;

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

import com.welvidor.natives.ivp.sdk.R;

/**
 * @see com.welvidor.natives.ivp.sdk.R.layout.dialog_worship
 */
public final class DialogWorshipBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * A TextView, even though its id is btn_worship, so it gets only TextView methods; its click
     * handling has to be set up elsewhere.
     */
    @NonNull
    public final TextView worshipButton;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final ImageView avatarBackground;

    @NonNull
    public final ImageView background;

    @NonNull
    public final ImageView close;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView note;

    @NonNull
    public final TextView time;

    /**
     * Each btn, iv or tv parameter goes into a field with that prefix and the word Worship
     * dropped, for example ivWorshipAvatarBg into avatarBackground. The order must match the call
     * in bind.
     */
    public DialogWorshipBinding(@NonNull ConstraintLayout root,
            @NonNull TextView btnWorship, @NonNull ImageView ivWorshipAvatar,
            @NonNull ImageView ivWorshipAvatarBg, @NonNull ImageView ivWorshipBg,
            @NonNull ImageView ivWorshipClose, @NonNull TextView tvWorshipContent,
            @NonNull TextView tvWorshipNote, @NonNull TextView tvWorshipTime) {
        this.root = root;
        this.worshipButton = btnWorship;
        this.avatar = ivWorshipAvatar;
        this.avatarBackground = ivWorshipAvatarBg;
        this.background = ivWorshipBg;
        this.close = ivWorshipClose;
        this.content = tvWorshipContent;
        this.note = tvWorshipNote;
        this.time = tvWorshipTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogWorshipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWorshipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching lets the root take layout params suited to parent. The
        // addView below needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_worship, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWorshipBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // The lookups run from btn_worship through tv_worship_time, and the first id not found
            // is the one reported.
            id = R.id.btn_worship;
            TextView btnWorship = ViewBindings.findChildViewById(rootView, id);
            if (btnWorship == null) {
                break missingId;
            }

            id = R.id.iv_worship_avatar;
            ImageView ivWorshipAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivWorshipAvatar == null) {
                break missingId;
            }

            id = R.id.iv_worship_avatar_bg;
            ImageView ivWorshipAvatarBg = ViewBindings.findChildViewById(rootView, id);
            if (ivWorshipAvatarBg == null) {
                break missingId;
            }

            id = R.id.iv_worship_bg;
            ImageView ivWorshipBg = ViewBindings.findChildViewById(rootView, id);
            if (ivWorshipBg == null) {
                break missingId;
            }

            id = R.id.iv_worship_close;
            ImageView ivWorshipClose = ViewBindings.findChildViewById(rootView, id);
            if (ivWorshipClose == null) {
                break missingId;
            }

            id = R.id.tv_worship_content;
            TextView tvWorshipContent = ViewBindings.findChildViewById(rootView, id);
            if (tvWorshipContent == null) {
                break missingId;
            }

            id = R.id.tv_worship_note;
            TextView tvWorshipNote = ViewBindings.findChildViewById(rootView, id);
            if (tvWorshipNote == null) {
                break missingId;
            }

            id = R.id.tv_worship_time;
            TextView tvWorshipTime = ViewBindings.findChildViewById(rootView, id);
            if (tvWorshipTime == null) {
                break missingId;
            }

            // All eight views were found. The cast needs rootView itself to be an androidx
            // ConstraintLayout.
            return new DialogWorshipBinding((ConstraintLayout) rootView, btnWorship,
                    ivWorshipAvatar, ivWorshipAvatarBg, ivWorshipBg, ivWorshipClose,
                    tvWorshipContent, tvWorshipNote, tvWorshipTime);
        }
        // Turns the numeric id into its full resource name so the exception message says which
        // view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
