/*
 * Binds a list item whose root is a carbon ConstraintLayout to typed references for an image view,
 * a MaterialButton and a text view. inflate creates the tree, optionally attaches it to a parent,
 * and hands it to bind. bind resolves the three children in order and throws on the first one
 * missing, so no field is ever null. Fields are final once the constructor has run.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.welvidor.natives.ivp.R;

public final class IvpFoundGiftItemBinding implements ViewBinding {

    /**
     * Typed as the carbon widget ConstraintLayout, so the layout root must be that class for the
     * cast in bind to succeed.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView imiFoundGiftIv;

    @NonNull
    public final MaterialButton imiFoundGiftTvGet;

    @NonNull
    public final TextView imiFoundGiftTvName;

    public IvpFoundGiftItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView imiFoundGiftIv,
            @NonNull MaterialButton imiFoundGiftTvGet,
            @NonNull TextView imiFoundGiftTvName) {
        this.rootLayout = rootView;
        this.imiFoundGiftIv = imiFoundGiftIv;
        this.imiFoundGiftTvGet = imiFoundGiftTvGet;
        this.imiFoundGiftTvName = imiFoundGiftTvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static IvpFoundGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IvpFoundGiftItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Uses false for attachToRoot so the result is the item root; parent, when given, still
        // supplies layout params, and it must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.ivp_found_gift_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IvpFoundGiftItemBinding bind(@NonNull View rootView) {
        int id;
        // A break from any check skips the return and reaches the throw, with id naming the view
        // that could not be found.
        missingId:
        {
            id = R.id.imi_found_gift_iv;
            ImageView imiFoundGiftIv = ViewBindings.findChildViewById(rootView, id);
            if (imiFoundGiftIv == null) {
                break missingId;
            }

            id = R.id.imi_found_gift_tv_get;
            // The lookup result is assigned to MaterialButton, so a plain view carrying this id
            // would raise ClassCastException rather than return null.
            MaterialButton imiFoundGiftTvGet = ViewBindings.findChildViewById(rootView, id);
            if (imiFoundGiftTvGet == null) {
                break missingId;
            }

            id = R.id.imi_found_gift_tv_name;
            TextView imiFoundGiftTvName = ViewBindings.findChildViewById(rootView, id);
            if (imiFoundGiftTvName == null) {
                break missingId;
            }

            // Runs only after all three lookups have returned non-null values.
            return new IvpFoundGiftItemBinding((ConstraintLayout) rootView, imiFoundGiftIv,
                    imiFoundGiftTvGet, imiFoundGiftTvName);
        }
        // getResourceName gives the package:type/entry form of the missing id for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
