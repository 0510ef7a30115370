/*
 * Binds the my-family dialog layout to final fields; its FrameLayout root contains a close image,
 * a ListView and an empty-list text view. Inflation through either overload funnels into bind.
 * bind checks the three children in declaration order and throws a NullPointerException naming the
 * first absent one instead of returning a partial binding.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

public final class IvpCommonDlgMyFamilyDlgBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ImageView closeBtn;

    @NonNull
    public final ListView listView;

    @NonNull
    public final TextView emptyTv;

    public IvpCommonDlgMyFamilyDlgBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView dlgMyFamilyCloseBtn,
            @NonNull ListView dlgMyFamilyListview,
            @NonNull TextView emptyMyFamilyList) {
        this.root = rootView;
        this.closeBtn = dlgMyFamilyCloseBtn;
        this.listView = dlgMyFamilyListview;
        this.emptyTv = emptyMyFamilyList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static IvpCommonDlgMyFamilyDlgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IvpCommonDlgMyFamilyDlgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes the root's layout parameters here; adding to it is
        // left to the check below so that bind receives the inflated root itself.
        View root = inflater.inflate(R.layout.ivp_common_dlg_my_family_dlg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IvpCommonDlgMyFamilyDlgBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its ID.
        int id;
        // The labelled block lets any failed lookup jump to the shared error code below; the
        // return inside is reached only when all three lookups succeed.
        missingId: {
            id = R.id.dlg_myFamily_close_btn;
            ImageView dlgMyFamilyCloseBtn = ViewBindings.findChildViewById(rootView, id);
            if (dlgMyFamilyCloseBtn == null) {
                break missingId;
            }

            id = R.id.dlg_my_family_listview;
            ListView dlgMyFamilyListview = ViewBindings.findChildViewById(rootView, id);
            if (dlgMyFamilyListview == null) {
                break missingId;
            }

            id = R.id.empty_my_family_list;
            TextView emptyMyFamilyList = ViewBindings.findChildViewById(rootView, id);
            if (emptyMyFamilyList == null) {
                break missingId;
            }

            // Casting rootView to FrameLayout means bind accepts only a root of that type; another
            // root type throws ClassCastException.
            return new IvpCommonDlgMyFamilyDlgBinding((FrameLayout) rootView, dlgMyFamilyCloseBtn,
                    dlgMyFamilyListview, emptyMyFamilyList);
        }
        // getResourceName renders the failed ID in package:type/name form for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
