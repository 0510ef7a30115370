/*
 * Binds the week card dialog layout to typed fields for its root, a confirm button, two images and
 * a content text. Both inflate overloads end in bind, which looks up the four children in order
 * and throws NullPointerException naming the first missing id. When all are found it builds the
 * object through the constructor. The instance holds only these final view references.
 */
package com.welvidor.natives.ivp.sdk.databinding;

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

import com.google.android.material.button.MaterialButton;
import com.welvidor.natives.ivp.sdk.R;

/**
 * @see com.welvidor.natives.ivp.sdk.R.layout.dialog_week_card
 */
public final class DialogWeekCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * A MaterialButton found under btn_week_card_confirm. Declaring it as a plain Button in the
     * layout would make the typed assignment in bind fail.
     */
    @NonNull
    public final MaterialButton confirmButton;

    @NonNull
    public final ImageView background;

    @NonNull
    public final ImageView gift;

    @NonNull
    public final TextView content;

    /**
     * Parameters named after the layout ids are stored in shorter fields, for example
     * ivWeekCardGift into gift. Keep the order in step with bind.
     */
    public DialogWeekCardBinding(@NonNull ConstraintLayout root,
            @NonNull MaterialButton btnWeekCardConfirm, @NonNull ImageView ivWeekCardBg,
            @NonNull ImageView ivWeekCardGift, @NonNull TextView tvWeekCardContent) {
        this.root = root;
        this.confirmButton = btnWeekCardConfirm;
        this.background = ivWeekCardBg;
        this.gift = ivWeekCardGift;
        this.content = tvWeekCardContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogWeekCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWeekCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params for the root even when it is not attached. If
        // attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.dialog_week_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWeekCardBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Checked first, so a missing confirm button is reported even if the later views are
            // missing too.
            id = R.id.btn_week_card_confirm;
            MaterialButton btnWeekCardConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnWeekCardConfirm == null) {
                break missingId;
            }

            id = R.id.iv_week_card_bg;
            ImageView ivWeekCardBg = ViewBindings.findChildViewById(rootView, id);
            if (ivWeekCardBg == null) {
                break missingId;
            }

            id = R.id.iv_week_card_gift;
            ImageView ivWeekCardGift = ViewBindings.findChildViewById(rootView, id);
            if (ivWeekCardGift == null) {
                break missingId;
            }

            id = R.id.tv_week_card_content;
            TextView tvWeekCardContent = ViewBindings.findChildViewById(rootView, id);
            if (tvWeekCardContent == null) {
                break missingId;
            }

            // All four lookups succeeded. The root must be an androidx ConstraintLayout or this
            // cast throws ClassCastException.
            return new DialogWeekCardBinding((ConstraintLayout) rootView, btnWeekCardConfirm,
                    ivWeekCardBg, ivWeekCardGift, tvWeekCardContent);
        }
        // The message uses the full resource name of the missing id, not its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
