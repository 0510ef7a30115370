/*
 * Binds the item_profile_gift layout: an androidx ConstraintLayout root with a
 * carbon.widget.ImageView and two platform TextViews. inflate passes the new root to bind. bind
 * looks up item_profile_gift_icon, item_profile_gift_name and item_profile_gift_num in that order,
 * and it only builds the binding when every lookup returns a view. A missing view ends in a
 * NullPointerException carrying that id's resource name.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;

import com.welvidor.natives.ivp.R;

public final class ItemProfileGiftBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * This field uses carbon's ImageView because of the import, so a platform ImageView in the
     * layout under this id fails the cast in bind.
     */
    @NonNull
    public final ImageView itemProfileGiftIcon;

    @NonNull
    public final TextView itemProfileGiftName;

    @NonNull
    public final TextView itemProfileGiftNum;

    public ItemProfileGiftBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView itemProfileGiftIcon, @NonNull TextView itemProfileGiftName,
            @NonNull TextView itemProfileGiftNum) {
        this.rootView = rootView;
        this.itemProfileGiftIcon = itemProfileGiftIcon;
        this.itemProfileGiftName = itemProfileGiftName;
        this.itemProfileGiftNum = itemProfileGiftNum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProfileGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProfileGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_profile_gift, parent, false);
        if (attachToParent) {
            // addView is called on parent directly. A null parent with attachToParent true throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProfileGiftBinding bind(@NonNull View rootView) {
        // The first missing view breaks out and its id is reported.
        int id;
        missingId: {
            id = R.id.item_profile_gift_icon;
            // The inferred carbon ImageView type makes this assignment cast. A wrong view class
            // surfaces as ClassCastException, not as a missing id.
            ImageView itemProfileGiftIcon = ViewBindings.findChildViewById(rootView, id);
            if (itemProfileGiftIcon == null) {
                break missingId;
            }

            id = R.id.item_profile_gift_name;
            TextView itemProfileGiftName = ViewBindings.findChildViewById(rootView, id);
            if (itemProfileGiftName == null) {
                break missingId;
            }

            id = R.id.item_profile_gift_num;
            // This is the last lookup, so id ends up holding R.id.item_profile_gift_num only when
            // the first two views were found.
            TextView itemProfileGiftNum = ViewBindings.findChildViewById(rootView, id);
            if (itemProfileGiftNum == null) {
                break missingId;
            }

            // The locals are passed in the same order as the constructor parameters; each one is
            // non-null here.
            return new ItemProfileGiftBinding((ConstraintLayout) rootView, itemProfileGiftIcon,
                    itemProfileGiftName, itemProfileGiftNum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
