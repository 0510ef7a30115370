/*
 * Wraps the views of the seal dialog layout so callers reach them as typed fields instead of
 * looking each one up by id. Callers use either inflate overload, which builds the layout and
 * hands its root to bind, or call bind on a view tree they already hold. bind looks up twelve
 * child views in a fixed order, throws on the first one it cannot find, and otherwise passes them
 * with the root to the constructor. The object keeps no state besides these final view references.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.welvidor.natives.ivp.common.widget.PagerIndicator;
import com.welvidor.natives.ivp.sdk.R;

/**
 * @see com.welvidor.natives.ivp.sdk.R.layout.dialog_seal
 */
public final class DialogSealBinding implements ViewBinding {
    /**
     * The outermost view; bind casts the view it receives to this type only after all twelve
     * lookups succeed, so a root of another class gets past the id checks and then fails with a
     * ClassCastException.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView cost;

    @NonNull
    public final View divider;

    /**
     * This is the carbon widget ConstraintLayout, a different class from the androidx one used for
     * root, which is why it is written with its full package name.
     */
    @NonNull
    public final carbon.widget.ConstraintLayout frameSeal;

    @NonNull
    public final TextView goldAmount;

    @NonNull
    public final carbon.widget.TextView nickname;

    /**
     * Filled from the view with id pager_indicator_seal, and pager from pager_seal. Field names
     * here differ from several ids, so check bind, not the field name, when an id changes in the
     * layout.
     */
    @NonNull
    public final PagerIndicator pagerIndicator;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final MaterialButton recharge;

    @NonNull
    public final TextView sealTitle;

    @NonNull
    public final TextView senior;

    @NonNull
    public final TextView spec;

    @NonNull
    public final TextView standard;

    /**
     * Stores each argument as given, with no checks. The argument order must match the call at the
     * end of bind, and the pager and tvSeal parameters go into fields with shorter names.
     */
    public DialogSealBinding(@NonNull ConstraintLayout root, @NonNull TextView cost,
            @NonNull View divider, @NonNull carbon.widget.ConstraintLayout frameSeal,
            @NonNull TextView goldAmount, @NonNull carbon.widget.TextView nickname,
            @NonNull PagerIndicator pagerIndicatorSeal, @NonNull ViewPager pagerSeal,
            @NonNull MaterialButton recharge, @NonNull TextView sealTitle,
            @NonNull TextView tvSealSenior, @NonNull TextView tvSealSpec,
            @NonNull TextView tvSealStandard) {
        this.root = root;
        this.cost = cost;
        this.divider = divider;
        this.frameSeal = frameSeal;
        this.goldAmount = goldAmount;
        this.nickname = nickname;
        this.pagerIndicator = pagerIndicatorSeal;
        this.pager = pagerSeal;
        this.recharge = recharge;
        this.sealTitle = sealTitle;
        this.senior = tvSealSenior;
        this.spec = tvSealSpec;
        this.standard = tvSealStandard;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With no parent the root gets no layout params from a container and is not attached to
     * anything.
     */
    @NonNull
    public static DialogSealBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSealBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build the root's layout params
        // from parent without adding it. The add is then done only below, at most once. When
        // attachToParent is true, parent must not be null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_seal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so if a view is missing the exception comes after
        // the root has already been added to parent.
        return bind(root);
    }

    /**
     * Accepts any tree whose root is a ConstraintLayout holding all twelve ids, not just trees
     * made by inflate, because findChildViewById searches the descendants of rootView.
     */
    @NonNull
    public static DialogSealBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // The lookups run in this order, so when several views are absent the exception names
            // the earliest one, for example cost before divider.
            id = R.id.cost;
            TextView cost = ViewBindings.findChildViewById(rootView, id);
            if (cost == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.frame_seal;
            carbon.widget.ConstraintLayout frameSeal = ViewBindings.findChildViewById(rootView, id);
            if (frameSeal == null) {
                break missingId;
            }

            id = R.id.gold_amount;
            TextView goldAmount = ViewBindings.findChildViewById(rootView, id);
            if (goldAmount == null) {
                break missingId;
            }

            id = R.id.nickname;
            carbon.widget.TextView nickname = ViewBindings.findChildViewById(rootView, id);
            if (nickname == null) {
                break missingId;
            }

            id = R.id.pager_indicator_seal;
            PagerIndicator pagerIndicatorSeal = ViewBindings.findChildViewById(rootView, id);
            if (pagerIndicatorSeal == null) {
                break missingId;
            }

            id = R.id.pager_seal;
            ViewPager pagerSeal = ViewBindings.findChildViewById(rootView, id);
            if (pagerSeal == null) {
                break missingId;
            }

            id = R.id.recharge;
            MaterialButton recharge = ViewBindings.findChildViewById(rootView, id);
            if (recharge == null) {
                break missingId;
            }

            id = R.id.seal_title;
            TextView sealTitle = ViewBindings.findChildViewById(rootView, id);
            if (sealTitle == null) {
                break missingId;
            }

            id = R.id.tv_seal_senior;
            TextView tvSealSenior = ViewBindings.findChildViewById(rootView, id);
            if (tvSealSenior == null) {
                break missingId;
            }

            id = R.id.tv_seal_spec;
            TextView tvSealSpec = ViewBindings.findChildViewById(rootView, id);
            if (tvSealSpec == null) {
                break missingId;
            }

            id = R.id.tv_seal_standard;
            TextView tvSealStandard = ViewBindings.findChildViewById(rootView, id);
            if (tvSealStandard == null) {
                break missingId;
            }

            return new DialogSealBinding((ConstraintLayout) rootView, cost, divider, frameSeal,
                    goldAmount, nickname, pagerIndicatorSeal, pagerSeal, recharge, sealTitle,
                    tvSealSenior, tvSealSpec, tvSealStandard);
        }
        // getResourceName turns the numeric id into its full resource name, in package:type/entry
        // form, so the message shows a readable name such as one ending in id/recharge.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers need no try block. Nothing in this class catches it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
