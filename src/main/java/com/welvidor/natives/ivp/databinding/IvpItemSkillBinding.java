/*
 * Binds a skill list item layout to typed references for an image view, a text view and an inner
 * container. The root is the androidx ConstraintLayout, while the inner topContent is the carbon
 * widget class of the same simple name. bind resolves the three children in order and throws on
 * the first missing id. inflate only creates the tree, optionally attaches it, and calls bind.
 */
package com.welvidor.natives.ivp.databinding;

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

import com.welvidor.natives.ivp.R;

public final class IvpItemSkillBinding implements ViewBinding {

    /**
     * The imported ConstraintLayout is the androidx class, so the root cast in bind needs an
     * androidx ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView ivpItemSkillIvHead;

    @NonNull
    public final TextView ivpItemSkillTvName;

    /**
     * Fully qualified because the simple name ConstraintLayout already refers to the imported
     * androidx class.
     */
    @NonNull
    public final carbon.widget.ConstraintLayout topContent;

    public IvpItemSkillBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView ivpItemSkillIvHead,
            @NonNull TextView ivpItemSkillTvName,
            @NonNull carbon.widget.ConstraintLayout topContent) {
        this.rootLayout = rootView;
        this.ivpItemSkillIvHead = ivpItemSkillIvHead;
        this.ivpItemSkillTvName = ivpItemSkillTvName;
        this.topContent = topContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static IvpItemSkillBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IvpItemSkillBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // inflate always returns the layout root because attachToRoot is false; attaching through
        // addView requires a non-null parent.
        View root = inflater.inflate(R.layout.ivp_item_skill, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IvpItemSkillBinding bind(@NonNull View rootView) {
        int id;
        // Breaking from this block skips the return and goes to the throw, with id left at the id
        // that failed.
        missingId:
        {
            id = R.id.ivp_item_skill_iv_head;
            ImageView ivpItemSkillIvHead = ViewBindings.findChildViewById(rootView, id);
            if (ivpItemSkillIvHead == null) {
                break missingId;
            }

            id = R.id.ivp_item_skill_tv_name;
            TextView ivpItemSkillTvName = ViewBindings.findChildViewById(rootView, id);
            if (ivpItemSkillTvName == null) {
                break missingId;
            }

            id = R.id.top_content;
            // If the view with this id is the androidx ConstraintLayout rather than the carbon
            // one, the assignment throws ClassCastException.
            carbon.widget.ConstraintLayout topContent = ViewBindings.findChildViewById(rootView, id);
            if (topContent == null) {
                break missingId;
            }

            // Reached only once all three children are non-null.
            return new IvpItemSkillBinding((ConstraintLayout) rootView, ivpItemSkillIvHead,
                    ivpItemSkillTvName, topContent);
        }
        // getResourceName converts the numeric id into its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
