/*
 * Binds the ivp_title_main layout to final fields: a RelativeLayout root with image, text and
 * layout children plus a ClearEditText. inflate hands the inflated tree to bind. bind looks up ten
 * children in order, takes the root itself as titleParent, and throws naming the first ID that is
 * absent. In bindings made by bind, root and titleParent refer to the same RelativeLayout.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.common.widget.ClearEditText;
import com.welvidor.natives.ivp.sdk.R;

public final class IvpTitleMainBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ClearEditText searchEdit;

    @NonNull
    public final ImageView back;

    @NonNull
    public final LinearLayout searchLayout;

    @NonNull
    public final LinearLayout searchView;

    @NonNull
    public final TextView centerTitle;

    @NonNull
    public final ImageView centerRight;

    /**
     * When built by bind, this holds the root view a second time; changing it through either field
     * affects the other, since both point at one object.
     */
    @NonNull
    public final RelativeLayout titleParent;

    @NonNull
    public final ImageView search;

    @NonNull
    public final ImageView sort;

    @NonNull
    public final TextView cancelSearch;

    @NonNull
    public final TextView rightText;

    /**
     * Takes twelve views; rootView and titleParent are separate parameters, so a direct caller
     * could pass different views, while bind passes the same one for both.
     */
    public IvpTitleMainBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ClearEditText etSearchContent,
            @NonNull ImageView ivBack,
            @NonNull LinearLayout llSearch,
            @NonNull LinearLayout searchView,
            @NonNull TextView titleCenter,
            @NonNull ImageView titleCenterRight,
            @NonNull RelativeLayout titleParent,
            @NonNull ImageView titleSearch,
            @NonNull ImageView titleSort,
            @NonNull TextView tvCancelSearch,
            @NonNull TextView tvRight) {
        this.root = rootView;
        this.searchEdit = etSearchContent;
        this.back = ivBack;
        this.searchLayout = llSearch;
        this.searchView = searchView;
        this.centerTitle = titleCenter;
        this.centerRight = titleCenterRight;
        this.titleParent = titleParent;
        this.search = titleSearch;
        this.sort = titleSort;
        this.cancelSearch = tvCancelSearch;
        this.rightText = tvRight;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static IvpTitleMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent for layout params without attaching, then calls addView only when
     * attachToParent is true; a null parent works only when that flag is false.
     */
    @NonNull
    public static IvpTitleMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ivp_title_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IvpTitleMainBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before searching, so on a break id names the failing lookup; for
        // example, a missing title_sort leaves id at R.id.title_sort and skips tv_cancel_search
        // and tv_right.
        missingId: {
            id = R.id.et_search_content;
            ClearEditText etSearchContent = ViewBindings.findChildViewById(rootView, id);
            if (etSearchContent == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_search;
            LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
            if (llSearch == null) {
                break missingId;
            }

            id = R.id.search_view;
            LinearLayout searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.title_center;
            TextView titleCenter = ViewBindings.findChildViewById(rootView, id);
            if (titleCenter == null) {
                break missingId;
            }

            id = R.id.title_center_right;
            ImageView titleCenterRight = ViewBindings.findChildViewById(rootView, id);
            if (titleCenterRight == null) {
                break missingId;
            }

            // The root view itself is the title_parent layout.
            RelativeLayout titleParent = (RelativeLayout) rootView;

            // No ID is looked up for titleParent because findChildViewById searches only below
            // rootView and would not match the root itself; id is reassigned here for the next
            // child.
            id = R.id.title_search;
            ImageView titleSearch = ViewBindings.findChildViewById(rootView, id);
            if (titleSearch == null) {
                break missingId;
            }

            id = R.id.title_sort;
            ImageView titleSort = ViewBindings.findChildViewById(rootView, id);
            if (titleSort == null) {
                break missingId;
            }

            id = R.id.tv_cancel_search;
            TextView tvCancelSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvCancelSearch == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            // titleParent fills both the root and titleParent parameters; the earlier cast throws
            // a ClassCastException if the root is not a RelativeLayout, which can happen only
            // after the first six lookups succeed.
            return new IvpTitleMainBinding(titleParent, etSearchContent, ivBack, llSearch, searchView, titleCenter, titleCenterRight, titleParent, titleSearch, titleSort, tvCancelSearch, tvRight);
        }
        // Reached only through a break; the name comes from the last value assigned to id, which
        // is always one of the ten searched IDs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
