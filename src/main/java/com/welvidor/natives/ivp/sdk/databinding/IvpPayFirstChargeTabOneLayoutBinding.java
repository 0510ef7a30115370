/*
 * Binds the views of the ivp_pay_first_charge_tab_one_layout layout to final fields: a ScrollView
 * root, two buttons, three text views and one RelativeLayout. Inflating always goes through bind.
 * bind checks the six children in declaration order and throws on the first one absent, so a
 * returned instance has every field set.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class IvpPayFirstChargeTabOneLayoutBinding implements ViewBinding {
    @NonNull
    public final ScrollView root;

    @NonNull
    public final Button firstChargeButton;

    @NonNull
    public final Button giftPkgButton;

    @NonNull
    public final TextView newKing;

    @NonNull
    public final RelativeLayout newKingLayout;

    @NonNull
    public final TextView superKing;

    @NonNull
    public final TextView supremacyKing;

    /**
     * Assigns each parameter to its field unchanged; calling it directly skips the presence checks
     * that bind performs.
     */
    public IvpPayFirstChargeTabOneLayoutBinding(
            @NonNull ScrollView rootView,
            @NonNull Button btnFirstCharge,
            @NonNull Button gainGiftPkgBtn,
            @NonNull TextView newKing,
            @NonNull RelativeLayout newKingLayou,
            @NonNull TextView superKing,
            @NonNull TextView supremacyKing) {
        this.root = rootView;
        this.firstChargeButton = btnFirstCharge;
        this.giftPkgButton = gainGiftPkgBtn;
        this.newKing = newKing;
        this.newKingLayout = newKingLayou;
        this.superKing = superKing;
        this.supremacyKing = supremacyKing;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return root;
    }

    @NonNull
    public static IvpPayFirstChargeTabOneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent without attaching, then adds the root to parent only when
     * attachToParent is true, so a null parent is allowed only with false.
     */
    @NonNull
    public static IvpPayFirstChargeTabOneLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ivp_pay_first_charge_tab_one_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IvpPayFirstChargeTabOneLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this block past the return and leaves id set to the ID
        // just tried; for example, a missing gain_gift_pkg_btn stops the search before new_king is
        // looked up.
        missingId: {
            // ViewBindings.findChildViewById searches below rootView rather than rootView itself,
            // so none of these IDs can be matched by the root.
            id = R.id.btn_first_charge;
            Button btnFirstCharge = ViewBindings.findChildViewById(rootView, id);
            if (btnFirstCharge == null) {
                break missingId;
            }

            id = R.id.gain_gift_pkg_btn;
            Button gainGiftPkgBtn = ViewBindings.findChildViewById(rootView, id);
            if (gainGiftPkgBtn == null) {
                break missingId;
            }

            id = R.id.new_king;
            TextView newKing = ViewBindings.findChildViewById(rootView, id);
            if (newKing == null) {
                break missingId;
            }

            id = R.id.new_king_layou;
            RelativeLayout newKingLayou = ViewBindings.findChildViewById(rootView, id);
            if (newKingLayou == null) {
                break missingId;
            }

            id = R.id.super_king;
            TextView superKing = ViewBindings.findChildViewById(rootView, id);
            if (superKing == null) {
                break missingId;
            }

            id = R.id.supremacy_king;
            TextView supremacyKing = ViewBindings.findChildViewById(rootView, id);
            if (supremacyKing == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a ScrollView; a different root type
            // fails here with a ClassCastException after all six lookups pass.
            return new IvpPayFirstChargeTabOneLayoutBinding((ScrollView) rootView, btnFirstCharge, gainGiftPkgBtn, newKing, newKingLayou, superKing, supremacyKing);
        }
        // Turns the stored numeric ID into its readable resource name, so the exception message
        // identifies which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
