/*
 * Confirm/cancel dialog built from the dialog_roller layout through the nested Builder. The
 * Builder gathers texts, listeners, theme and the cancel flag. create() inflates the layout, fills
 * the message and button labels, and wires each button to call its listener and then dismiss. The
 * cancel flag decides whether the back key closes the dialog, while touching outside always can.
 */
package com.welvidor.natives.ivp.game.roller;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.StyleRes;

import com.welvidor.natives.ivp.sdk.R;

public class RollerAlertDialog extends Dialog {

    /**
     * Checked by onBackPressed. It is needed because setCanceledOnTouchOutside(true) in create
     * also makes the Dialog itself cancelable, so the back key would otherwise always close it.
     */
    private boolean backCancelable;

    /**
     * Private, so instances come only from Builder.create.
     */
    private RollerAlertDialog(Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onBackPressed() {
        if (backCancelable) {
            super.onBackPressed();
        }
    }

    public static class Builder {

        public DialogInterface.OnClickListener positiveListener;
        public DialogInterface.OnClickListener negativeListener;

        public String message;
        public Context context;
        public boolean cancelable;
        public String positiveButtonText;
        public String negativeButtonText;
        public boolean showNegativeButton;
        public int theme;

        public Builder(Context context) {
            this.context = context;
            // Default style; setTheme may replace it before create.
            theme = R.style.imi_dialog;
        }

        public Builder setPositiveButton(String text, OnClickListener listener) {
            this.positiveButtonText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setPositiveButton(int textID, OnClickListener listener) {
            this.positiveButtonText = (String) context.getText(textID);
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, OnClickListener listener) {
            this.negativeButtonText = text;
            negativeListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textID, OnClickListener listener) {
            this.negativeButtonText = (String) context.getText(textID);
            negativeListener = listener;
            return this;
        }

        /**
         * Changes only the label and keeps any listener set earlier. With no listener, a click
         * just dismisses.
         */
        public Builder setNegativeButton(int textID) {
            this.negativeButtonText = (String) context.getText(textID);
            return this;
        }

        public Builder setTheme(@StyleRes int resId) {
            this.theme = resId;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(int messageId) {
            this.message = (String) context.getText(messageId);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setShowNegativeButton(boolean show) {
            this.showNegativeButton = show;
            return this;
        }

        public RollerAlertDialog create() {
            final RollerAlertDialog dialog = new RollerAlertDialog(context, theme);
            // Inflated without a parent; its width and height come from the LayoutParams passed to
            // addContentView.
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_roller, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView content = (TextView) layout.findViewById(R.id.tv_dialog_roller_content);
            Button confirm = (Button) layout.findViewById(R.id.btn_dialog_roller_confirm);
            Button cancel = (Button) layout.findViewById(R.id.btn_dialog_roller_cancel);
            View line = layout.findViewById(R.id.line_dialog_roller_vertical);
            if (positiveButtonText != null) {
                confirm.setText(positiveButtonText);
            }
            // The confirm click handler is attached even when no positive text or listener was
            // set, so the button always dismisses.
            layout.findViewById(R.id.btn_dialog_roller_confirm).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    onPositiveButtonClick(dialog, v);
                }
            });
            // Shows or hides the negative button and its divider line together.
            if (showNegativeButton) {
                line.setVisibility(View.VISIBLE);
                cancel.setVisibility(View.VISIBLE);
            } else {
                line.setVisibility(View.GONE);
                cancel.setVisibility(View.GONE);
            }
            // A negative label overrides the visibility flag: with showNegativeButton false and a
            // label set, the button and line still become visible.
            if (negativeButtonText != null) {
                line.setVisibility(View.VISIBLE);
                cancel.setVisibility(View.VISIBLE);
                cancel.setText(negativeButtonText);
            }
            // Always wired, so a visible cancel button without a listener still closes the dialog.
            layout.findViewById(R.id.btn_dialog_roller_cancel).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    onNegativeButtonClick(dialog, v);
                }
            });
            // Without a message, the text from the layout is kept.
            if (message != null) {
                content.setText(message);
            }
            dialog.setContentView(layout);
            // Both values copy the same builder flag: one gates the back key, the other the
            // Dialog's own cancel state.
            dialog.backCancelable = cancelable;
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(true);

            return dialog;
        }

        /**
         * The listener runs before dismiss. Dismiss happens whether or not a listener was set.
         */
        public final void onPositiveButtonClick(RollerAlertDialog dialog, View v) {
            if (positiveListener != null) {
                positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            }
            dialog.dismiss();
        }

        /**
         * Mirror of the positive path, passing BUTTON_NEGATIVE to the listener and then
         * dismissing.
         */
        public final void onNegativeButtonClick(RollerAlertDialog dialog, View v) {
            if (negativeListener != null) {
                negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
            }
            dialog.dismiss();
        }
    }

}
