/*
 * Binds the item_profile_car layout: a ConstraintLayout root with four child views. Two are
 * platform ImageViews, one is a platform TextView and one, item_car_type, is a
 * carbon.widget.TextView. Inflation passes the root to bind, which finds the four children by id
 * in order. It returns a binding only when all four are present; otherwise it throws with the
 * resource name of the first missing id.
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

public final class ItemProfileCarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView itemCarIcon;

    @NonNull
    public final TextView itemCarName;

    @NonNull
    public final ImageView itemCarSelected;

    /**
     * Declared as carbon's TextView rather than the platform one, so code using this field gets
     * carbon's type. The view in the layout must be of that class.
     */
    @NonNull
    public final carbon.widget.TextView itemCarType;

    public ItemProfileCarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView itemCarIcon,
            @NonNull TextView itemCarName, @NonNull ImageView itemCarSelected,
            @NonNull carbon.widget.TextView itemCarType) {
        this.rootView = rootView;
        this.itemCarIcon = itemCarIcon;
        this.itemCarName = itemCarName;
        this.itemCarSelected = itemCarSelected;
        this.itemCarType = itemCarType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProfileCarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProfileCarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_profile_car, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProfileCarBinding bind(@NonNull View rootView) {
        // The first missing view breaks out and its id is reported.
        int id;
        missingId: {
            // The lookup order is item_car_icon, item_car_name, item_car_selected, item_car_type.
            // That order decides which id is reported when more than one is absent.
            id = R.id.item_car_icon;
            ImageView itemCarIcon = ViewBindings.findChildViewById(rootView, id);
            if (itemCarIcon == null) {
                break missingId;
            }

            id = R.id.item_car_name;
            TextView itemCarName = ViewBindings.findChildViewById(rootView, id);
            if (itemCarName == null) {
                break missingId;
            }

            id = R.id.item_car_selected;
            ImageView itemCarSelected = ViewBindings.findChildViewById(rootView, id);
            if (itemCarSelected == null) {
                break missingId;
            }

            id = R.id.item_car_type;
            // A platform TextView under this id would pass the null check's position but fail the
            // cast with ClassCastException first.
            carbon.widget.TextView itemCarType = ViewBindings.findChildViewById(rootView, id);
            if (itemCarType == null) {
                break missingId;
            }

            // Every local is non-null at this point, which matches the @NonNull contract on the
            // fields.
            return new ItemProfileCarBinding((ConstraintLayout) rootView, itemCarIcon, itemCarName,
                    itemCarSelected, itemCarType);
        }
        // Suppose only item_car_type is missing. The first three lookups pass, id is left as
        // R.id.item_car_type, and that name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
