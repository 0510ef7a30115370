/*
 * Binds a LinearLayout-rooted grade list item to typed references for one image view and two text
 * views. bind looks them up by id in a fixed order and returns a complete binding, or throws
 * naming the first id it could not find. The inflate overloads create the view tree, optionally
 * attach it, and delegate to bind.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

public final class IvpItemGradeBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView itemGradeIv;

    @NonNull
    public final TextView itemGradeTvDetail;

    @NonNull
    public final TextView itemGradeTvName;

    public IvpItemGradeBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView itemGradeIv,
            @NonNull TextView itemGradeTvDetail,
            @NonNull TextView itemGradeTvName) {
        this.rootLayout = rootView;
        this.itemGradeIv = itemGradeIv;
        this.itemGradeTvDetail = itemGradeTvDetail;
        this.itemGradeTvName = itemGradeTvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static IvpItemGradeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no container layout params until someone
        // attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IvpItemGradeBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Always passes false so inflate returns this layout's root; attachment happens through
        // addView, which fails if parent is null while attachToParent is true.
        View root = inflater.inflate(R.layout.ivp_item_grade, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IvpItemGradeBinding bind(@NonNull View rootView) {
        int id;
        // Any missing child breaks out to the throw, and id keeps the value of the failed lookup.
        missingId:
        {
            id = R.id.item_grade_iv;
            // Checks rootView's descendants, not rootView itself, and yields null when absent.
            ImageView itemGradeIv = ViewBindings.findChildViewById(rootView, id);
            if (itemGradeIv == null) {
                break missingId;
            }

            id = R.id.item_grade_tv_detail;
            TextView itemGradeTvDetail = ViewBindings.findChildViewById(rootView, id);
            if (itemGradeTvDetail == null) {
                break missingId;
            }

            id = R.id.item_grade_tv_name;
            TextView itemGradeTvName = ViewBindings.findChildViewById(rootView, id);
            if (itemGradeTvName == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast; otherwise ClassCastException follows
            // despite the children being present.
            return new IvpItemGradeBinding((LinearLayout) rootView, itemGradeIv, itemGradeTvDetail,
                    itemGradeTvName);
        }
        // For example, a layout lacking only item_grade_tv_name reaches here with id equal to
        // R.id.item_grade_tv_name, and the message shows its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
