/*
 * Binds the item_profile_family layout: an androidx ConstraintLayout root with one ImageView and
 * two TextViews. inflate builds the tree and calls bind. bind fetches item_family_badge_icon,
 * item_family_badge_name and item_family_desc in that order. It stops at the first one not found
 * and throws a NullPointerException naming that id; it never returns a partly filled binding.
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

public final class ItemProfileFamilyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView itemFamilyBadgeIcon;

    @NonNull
    public final TextView itemFamilyBadgeName;

    @NonNull
    public final TextView itemFamilyDesc;

    public ItemProfileFamilyBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView itemFamilyBadgeIcon, @NonNull TextView itemFamilyBadgeName,
            @NonNull TextView itemFamilyDesc) {
        this.rootView = rootView;
        this.itemFamilyBadgeIcon = itemFamilyBadgeIcon;
        this.itemFamilyBadgeName = itemFamilyBadgeName;
        this.itemFamilyDesc = itemFamilyDesc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProfileFamilyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProfileFamilyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only shapes the layout params at this point. Attachment is
        // controlled by attachToParent below.
        View root = inflater.inflate(R.layout.item_profile_family, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProfileFamilyBinding bind(@NonNull View rootView) {
        // The first missing view breaks out and its id is reported.
        int id;
        missingId: {
            // ViewBindings.findChildViewById searches beneath rootView and returns null when no
            // view has the id, which is what the null checks test for.
            id = R.id.item_family_badge_icon;
            ImageView itemFamilyBadgeIcon = ViewBindings.findChildViewById(rootView, id);
            if (itemFamilyBadgeIcon == null) {
                break missingId;
            }

            id = R.id.item_family_badge_name;
            TextView itemFamilyBadgeName = ViewBindings.findChildViewById(rootView, id);
            if (itemFamilyBadgeName == null) {
                break missingId;
            }

            id = R.id.item_family_desc;
            // If both TextViews were missing, item_family_badge_name would be reported and this
            // lookup would never run.
            TextView itemFamilyDesc = ViewBindings.findChildViewById(rootView, id);
            if (itemFamilyDesc == null) {
                break missingId;
            }

            // The root must be an androidx ConstraintLayout, or this cast throws
            // ClassCastException after all three children were found.
            return new ItemProfileFamilyBinding((ConstraintLayout) rootView, itemFamilyBadgeIcon,
                    itemFamilyBadgeName, itemFamilyDesc);
        }
        // Resolving the name here, instead of printing the raw int, makes the message identify the
        // layout id directly.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
