/*
 * Binds the item_profile_gift_detail layout. It uses the same three child ids and child types as
 * the item_profile_gift binding, but its root is a carbon.widget.ConstraintLayout, so getRoot
 * returns that class. inflate builds the tree and calls bind. bind fetches the icon, name and num
 * views in order and throws on the first absent one, naming its id.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ConstraintLayout;
import carbon.widget.ImageView;

import com.welvidor.natives.ivp.R;

public final class ItemProfileGiftDetailBinding implements ViewBinding {
    /**
     * Through the import, both this field and the cast in bind use carbon's ConstraintLayout, so a
     * layout root of the androidx class fails with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView itemProfileGiftIcon;

    @NonNull
    public final TextView itemProfileGiftName;

    @NonNull
    public final TextView itemProfileGiftNum;

    public ItemProfileGiftDetailBinding(@NonNull ConstraintLayout rootView,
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
    public static ItemProfileGiftDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProfileGiftDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Only this line differs from the plain gift binding's inflate: it loads
        // item_profile_gift_detail instead.
        View root = inflater.inflate(R.layout.item_profile_gift_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProfileGiftDetailBinding bind(@NonNull View rootView) {
        // The first missing view breaks out and its id is reported.
        int id;
        missingId: {
            id = R.id.item_profile_gift_icon;
            // The lookup runs only under this root, so reusing the gift ids from another layout
            // cannot pick up views outside this item.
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
            // If this view is absent, the message names item_profile_gift_num, because id was
            // reassigned just above.
            TextView itemProfileGiftNum = ViewBindings.findChildViewById(rootView, id);
            if (itemProfileGiftNum == null) {
                break missingId;
            }

            // This point is reached only when all three views exist. The root cast then decides
            // success or ClassCastException.
            return new ItemProfileGiftDetailBinding((ConstraintLayout) rootView, itemProfileGiftIcon,
                    itemProfileGiftName, itemProfileGiftNum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
