/*
 * Builds a modal dialog from an inflated layout with an optional title, an optional message and up
 * to two buttons, all set through a fluent Builder whose setters only store values. create() picks
 * the theme, inflates the layout, hides the title and any button whose text is unset, can restack
 * the buttons vertically at a fixed width, and applies the cancel flags. Texts, width, gravity and
 * flags are read once inside create(), but the two listeners are read only when a button is
 * tapped. Each tap goes through onPositiveClick or onNegativeClick, which call the stored listener
 * and then dismiss the dialog.
 */
package com.welvidor.ivp.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.StyleRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.welvidor.ivp.core.R;

/**
 * App 里通用自定义 dialog
 */
public class CustomAlertDialog extends Dialog {

    /**
     * Passes the style resource straight to Dialog; create() always builds through this
     * constructor, using either the chosen theme or its fallback style.
     */
    public CustomAlertDialog(Context context, int theme) {
        super(context, theme);
    }

    public CustomAlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        public final Context context;
        public String positiveButtonText;
        public String negativeButtonText;
        public CharSequence message;
        public String title;
        public DialogInterface.OnClickListener positiveListener;
        public DialogInterface.OnClickListener negativeListener;
        /**
         * Java's default of false means a built dialog ignores the back key unless
         * setCancelable(true) is called.
         */
        public boolean cancelable;
        public boolean canceledOnTouchOutside = true;
        /**
         * The default 0 equals Gravity.NO_GRAVITY, so the message keeps the gravity from the
         * layout unless setGravity is called.
         */
        public int gravity;
        /**
         * The value 0 means no theme was chosen, and create() then falls back to
         * R.style.imi_dialog.
         */
        public int theme;
        public Button button;
        /**
         * Width in pixels, because it is written straight into LayoutParams.width; 0 or a negative
         * value keeps the layout's own button arrangement.
         */
        public int buttonWidth;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * Set the Dialog message from resource
         */
        public Builder setMessage(int message) {
            // getText keeps styled spans, so a resource message can carry formatting and links
            // that become tappable once create() sets LinkMovementMethod.
            this.message = context.getText(message);
            return this;
        }

        /**
         * Set the Dialog title from resource
         */
        public Builder setTitle(int title) {
            // The cast needs a plain, unstyled string resource, because getText returns a
            // non-String CharSequence for styled text.
            this.title = (String) context.getText(title);
            return this;
        }

        /**
         * Set the Dialog message from String
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Unlike the String overload this keeps spans such as ClickableSpan; a string literal
         * argument resolves to the String overload, and both overloads write the same field.
         */
        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        /**
         * Set the Dialog title from String
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * A non-null text is what makes the button visible in create(); the listener may be null
         * and the tap still dismisses. The cast needs a plain, unstyled resource.
         */
        public Builder setPositiveButton(int positiveButtonText,
                OnClickListener listener) {
            this.positiveButtonText = (String) context
                    .getText(positiveButtonText);
            this.positiveListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText,
                OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveListener = listener;
            return this;
        }

        /**
         * Same rules as the positive button: non-null text shows the button, and a null listener
         * still dismisses on tap.
         */
        public Builder setNegativeButton(int negativeButtonText,
                OnClickListener listener) {
            this.negativeButtonText = (String) context
                    .getText(negativeButtonText);
            this.negativeListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText,
                OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeListener = listener;
            return this;
        }

        public Builder setButtonWidth(int w) {
            this.buttonWidth = w;
            return this;
        }

        public Builder setTheme(@StyleRes int t) {
            this.theme = t;
            return this;
        }

        public CustomAlertDialog create() {
            CustomAlertDialog dialog;

            // Example: setTheme never called leaves theme at 0, so the dialog uses
            // R.style.imi_dialog.
            if (theme != 0) {
                dialog = new CustomAlertDialog(context, theme);
            } else {
                dialog = new CustomAlertDialog(context, R.style.imi_dialog);
            }

            // The view is inflated with a null parent, so the root element's layout params in the
            // XML are not applied; explicit params are passed when it is added.
            View dialogView = LayoutInflater.from(context).inflate(
                    R.layout.ivp_common_custom_alertdialog, null);
            dialog.addContentView(dialogView,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView titleTv = dialogView.findViewById(R.id.tv_title);
            // isEmpty treats null and "" alike, so the title row is collapsed with GONE and takes
            // no space.
            titleTv.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(title)) {
                titleTv.setText(title);
            }
            // set the confirm button
            Button positiveButton = dialogView.findViewById(R.id.btn_positiveButton);
            // Only null hides the button; an empty string still shows a blank, clickable button.
            if (positiveButtonText != null) {
                positiveButton.setText(positiveButtonText);
                // The lambda captures the new dialog, so the click handler dismisses this instance
                // and reads the listener field at tap time.
                positiveButton.setOnClickListener(v ->
                        onPositiveClick(dialog, v));
            } else {
                positiveButton.setVisibility(View.GONE);
            }

            // set the cancel button
            Button negativeButton = dialogView.findViewById(R.id.btn_negativeButton);
            if (negativeButtonText != null) {
                negativeButton.setText(negativeButtonText);
                negativeButton.setOnClickListener(v ->
                        onNegativeClick(dialog, v));
            } else {
                negativeButton.setVisibility(View.GONE);
            }

            // Restacks the two buttons vertically and centred, replacing the layout's own
            // constraints. Positive sits 45 px below the top of button_layout, negative 45 px
            // below it, and there is a 45 px gap to the bottom.
            if (buttonWidth > 0) {
                ConstraintLayout c = dialogView.findViewById(R.id.button_layout);
                ConstraintSet cs = new ConstraintSet();
                cs.clone(c);
                // The bottom constraints are cleared first so the new top-to-bottom chain does not
                // fight the old anchors.
                cs.clear(R.id.btn_positiveButton, ConstraintSet.BOTTOM);
                cs.applyTo(c);

                cs.clear(R.id.btn_negativeButton, ConstraintSet.BOTTOM);
                cs.applyTo(c);
                cs.connect(R.id.btn_positiveButton, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
                cs.connect(R.id.btn_positiveButton, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
                cs.connect(R.id.btn_positiveButton, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 45);
                cs.applyTo(c);

                cs.connect(R.id.btn_negativeButton, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
                cs.connect(R.id.btn_negativeButton, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
                cs.connect(R.id.btn_negativeButton, ConstraintSet.TOP, R.id.btn_positiveButton, ConstraintSet.BOTTOM, 45);
                cs.connect(R.id.btn_negativeButton, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 45);
                cs.applyTo(c);

                // The fixed width is set on the params after the constraints are applied; left and
                // right margins are zeroed so start and end pulls centre the button exactly. The
                // cast needs the button's parent to be a ConstraintLayout.
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) positiveButton.getLayoutParams();
                lp.width = buttonWidth;
                lp.leftMargin = 0;
                lp.rightMargin = 0;
                positiveButton.setLayoutParams(lp);

                ConstraintLayout.LayoutParams lp2 = (ConstraintLayout.LayoutParams) negativeButton.getLayoutParams();
                lp2.width = buttonWidth;
                lp2.leftMargin = 0;
                lp2.rightMargin = 0;
                negativeButton.setLayoutParams(lp2);
            }

            // set the content message
            TextView messageText = dialogView.findViewById(R.id.tv_message);
            // LinkMovementMethod makes ClickableSpans in the message respond to taps; it is set
            // even when no message was given.
            messageText.setMovementMethod(new LinkMovementMethod());
            if (gravity != Gravity.NO_GRAVITY) {
                messageText.setGravity(gravity);
            }
            // With a null message the TextView keeps whatever text the layout defines.
            if (message != null) {
                messageText.setText(message);
            }

            dialog.setContentView(dialogView);
            // Applied last on the built dialog, so the Builder's flags are used even though
            // Builder setters can be called in any order.
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);

            return dialog;
        }

        /**
         * The listener runs before dismiss, so it still sees a showing dialog; a null listener
         * just closes the dialog.
         */
        public final void onPositiveClick(CustomAlertDialog dialog, View view) {
            if (positiveListener != null) {
                positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            }
            dialog.dismiss();
        }

        /**
         * Mirrors onPositiveClick, reporting BUTTON_NEGATIVE instead.
         */
        public final void onNegativeClick(CustomAlertDialog dialog, View view) {
            if (negativeListener != null) {
                negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
            }
            dialog.dismiss();
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }
    }
}
