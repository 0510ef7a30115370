/*
 * Builds a themed alert dialog with a message, up to two buttons from the layout, and an optional
 * button from outside the dialog. Callers set the nested Builder's fields through chained setters,
 * then call create(). create() inflates the layout, hides each layout button that has no text,
 * wires clicks to the Builder's handlers, and applies the message and gravity. The Builder stays
 * shared state: click handlers read its listener fields when the click happens, not when create()
 * runs. Layout buttons dismiss the dialog after notifying; the outside button only notifies.
 */
package com.welvidor.natives.ivp.common.widget;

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

/**
 * Only Builder.create() installs the alert layout, so a dialog made through these constructors
 * alone has no tv_message view.
 */
public class LiveGiftAlertDialog extends Dialog {

    public LiveGiftAlertDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Looks the view up in the installed content, so call it only on a dialog from create().
     * Without that content findViewById returns null and the setText call throws
     * NullPointerException. It replaces any message the Builder applied.
     */
    public void setMessage(CharSequence message) {
        ((TextView) findViewById(R.id.tv_message)).setText(message);
    }

    public LiveGiftAlertDialog(Context context) {
        super(context);
    }

    /**
     * Mutable settings with public fields; every setter returns this for chaining. Each dialog it
     * creates keeps a reference to this same instance through its click lambdas.
     */
    public static class Builder {
        public Context context;
        public CharSequence message;
        public String title;
        public String positiveButtonText;
        public String negativeButtonText;
        public DialogInterface.OnClickListener positiveListener;
        public DialogInterface.OnClickListener negativeListener;
        public boolean cancelable;
        public boolean noBackground;
        public View customView;
        /**
         * Lives outside the dialog layout; create() only attaches a click listener to it, which
         * shares positiveListener.
         */
        public Button button;
        /**
         * 0, the default, makes create() fall back to the imi_dialog style.
         */
        public int theme;
        /**
         * -1 is the sentinel for keeping the layout's own gravity on the message text; any other
         * value goes to TextView.setGravity.
         */
        public int gravity = -1;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setNoBackground(boolean noBackground) {
            this.noBackground = noBackground;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCustomView(View customView) {
            this.customView = customView;
            return this;
        }

        public Builder setMessage(int message) {
            // Resolves the resource at once with getText, which keeps any styled spans of the
            // resource text.
            this.message = context.getText(message);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        /**
         * A null listener is allowed; the button then only dismisses the dialog.
         */
        public Builder setNegativeButton(int negativeButtonText, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = (String) context.getText(negativeButtonText);
            this.negativeListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeListener = listener;
            return this;
        }

        public Builder setPositiveButton(int positiveButtonText, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = (String) context.getText(positiveButtonText);
            this.positiveListener = listener;
            return this;
        }

        /**
         * Writes the same positiveListener as setPositiveButton, so whichever of the two is called
         * last decides the listener for both buttons.
         */
        public Builder setButton(Button button, DialogInterface.OnClickListener listener) {
            this.button = button;
            this.positiveListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveListener = listener;
            return this;
        }

        public Builder setTheme(@StyleRes int theme) {
            this.theme = theme;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * The listener runs before dismiss, so it still sees the dialog showing and can read its
         * views.
         */
        public final void onNegativeClick(LiveGiftAlertDialog dialog, View view) {
            if (negativeListener != null) {
                negativeListener.onClick(dialog, Dialog.BUTTON_NEGATIVE);
            }
            dialog.dismiss();
        }

        /**
         * Same order as the negative handler: notify with BUTTON_POSITIVE first, then dismiss.
         */
        public final void onPositiveClick(LiveGiftAlertDialog dialog, View view) {
            if (positiveListener != null) {
                positiveListener.onClick(dialog, Dialog.BUTTON_POSITIVE);
            }
            dialog.dismiss();
        }

        // External button: notifies the positive listener without dismissing the dialog.
        public final void onButtonClick(LiveGiftAlertDialog dialog, View view) {
            if (positiveListener != null) {
                positiveListener.onClick(dialog, Dialog.BUTTON_POSITIVE);
            }
        }

        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Makes a new dialog on each call. Example: theme 0, positiveButtonText "OK",
         * negativeButtonText null. The dialog uses imi_dialog, the positive button shows OK and
         * dismisses after its listener, and the negative button is GONE.
         */
        public LiveGiftAlertDialog create() {
            LiveGiftAlertDialog dialog;
            if (theme != 0) {
                dialog = new LiveGiftAlertDialog(context,theme);
            } else {
                dialog = new LiveGiftAlertDialog(context, R.style.imi_dialog);
            }
            View dialogLayout = LayoutInflater.from(context).inflate(R.layout.live_gift_alert_dialog, null);
            dialog.addContentView(dialogLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Only null hides a button; an empty string leaves a visible button with no text.
            if (positiveButtonText != null) {
                ((Button) dialogLayout.findViewById(R.id.btn_positiveButton)).setText(positiveButtonText);
                dialogLayout.findViewById(R.id.btn_positiveButton).setOnClickListener(v -> onPositiveClick(dialog, v));
            } else {
                dialogLayout.findViewById(R.id.btn_positiveButton).setVisibility(View.GONE);
            }
            if (negativeButtonText != null) {
                ((Button) dialogLayout.findViewById(R.id.btn_negativeButton)).setText(negativeButtonText);
                dialogLayout.findViewById(R.id.btn_negativeButton).setOnClickListener(v -> onNegativeClick(dialog, v));
            } else {
                dialogLayout.findViewById(R.id.btn_negativeButton).setVisibility(View.GONE);
            }
            // No visibility change is made here; only the click is routed, without dismissing.
            if (button != null) {
                button.setOnClickListener(v -> onButtonClick(dialog, v));
            }
            TextView messageTextView = dialogLayout.findViewById(R.id.tv_message);
            // Applied before the text, and independent of it, so gravity is set even when message
            // stays null.
            if (gravity != -1) {
                messageTextView.setGravity(gravity);
            }
            // A null message leaves whatever text the layout defines.
            if (message != null) {
                messageTextView.setText(message);
            }
            dialog.setContentView(dialogLayout);
            // Back-key cancelling follows the Builder flag, which defaults to false.
            dialog.setCancelable(cancelable);
            // Cancel on outside touch is set to true on every dialog, whatever the cancelable
            // field holds.
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }
    }
}
