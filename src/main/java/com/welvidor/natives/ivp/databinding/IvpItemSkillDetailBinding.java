/*
 * Binds a RelativeLayout-rooted skill detail layout to typed references for a button, a text view
 * and an image view. The inflate overloads build the view tree, optionally attach it, and pass it
 * to bind. bind finds each child by id in a fixed order and throws, naming the id, at the first
 * lookup that returns null. A returned binding therefore never holds a null field.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

public final class IvpItemSkillDetailBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final Button skillDetailBtnCost;

    @NonNull
    public final TextView skillDetailConsumeTvCount;

    @NonNull
    public final ImageView skillDetailIvCount;

    public IvpItemSkillDetailBinding(
            @NonNull RelativeLayout rootView,
            @NonNull Button skillDetailBtnCost,
            @NonNull TextView skillDetailConsumeTvCount,
            @NonNull ImageView skillDetailIvCount) {
        this.rootLayout = rootView;
        this.skillDetailBtnCost = skillDetailBtnCost;
        this.skillDetailConsumeTvCount = skillDetailConsumeTvCount;
        this.skillDetailIvCount = skillDetailIvCount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static IvpItemSkillDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached root with no layout params from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IvpItemSkillDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Passing false makes inflate return this layout's root rather than parent, while a
        // non-null parent still shapes its layout params; with attachToParent true, parent must be
        // non-null for addView.
        View root = inflater.inflate(R.layout.ivp_item_skill_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IvpItemSkillDetailBinding bind(@NonNull View rootView) {
        int id;
        // A failed check jumps past the return to the throw, leaving id at the id that was not
        // found.
        missingId:
        {
            id = R.id.skill_detail_btn_cost;
            // Searches only rootView's descendants; a non-Button view with this id raises
            // ClassCastException instead of returning null.
            Button skillDetailBtnCost = ViewBindings.findChildViewById(rootView, id);
            if (skillDetailBtnCost == null) {
                break missingId;
            }

            id = R.id.skill_detail_consume_tv_count;
            TextView skillDetailConsumeTvCount = ViewBindings.findChildViewById(rootView, id);
            if (skillDetailConsumeTvCount == null) {
                break missingId;
            }

            id = R.id.skill_detail_iv_count;
            ImageView skillDetailIvCount = ViewBindings.findChildViewById(rootView, id);
            if (skillDetailIvCount == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; any other class throws ClassCastException here.
            return new IvpItemSkillDetailBinding((RelativeLayout) rootView, skillDetailBtnCost,
                    skillDetailConsumeTvCount, skillDetailIvCount);
        }
        // For example, if only skill_detail_iv_count is missing, id equals
        // R.id.skill_detail_iv_count and getResourceName gives its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
