/*
 * Builds an alert dialog from an inflated layout with an optional title, message or custom view,
 * and optional positive, negative and close controls. Builder collects settings through chained
 * setters. create() inflates the layout, shows or hides each control according to what was set,
 * binds the click handlers and applies the cancel rules. Positive and negative clicks call their
 * listener and then dismiss. The neutral button calls the positive listener without dismissing.
 * setMessage on the dialog replaces the message text after creation.
 */
package com.welvidor.natives.ivp.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.StyleRes;

import com.google.android.material.button.MaterialButton;
import com.welvidor.natives.ivp.common.util.SpanUtils;
import com.welvidor.natives.ivp.sdk.R;

public class LiveAlertDialog extends Dialog {

    public LiveAlertDialog(Context context) {
        super(context);
    }

    public LiveAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        public Context context;
        public CharSequence message;
        public SpanUtils spanMessage;
        public String negativeText;
        public String positiveText;
        public String title;
        public boolean showClose;
        public DialogInterface.OnClickListener positiveListener;
        public DialogInterface.OnClickListener negativeListener;
        public Button neutralButton;
        public boolean noBackground; // 没有背景的消息框
        public View customView;
        /**
         * A value of -1 leaves the message view's gravity as set in the layout.
         */
        public int gravity = -1;
        /**
         * A value of 0 makes create() use the imi_dialog style.
         */
        public int theme;

        /**
         * cancelable starts false and cancelOnTouchOutside starts true, and create() applies them
         * in that order.
         */
        public boolean cancelable;
        public boolean cancelOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public LiveAlertDialog create() {
            LiveAlertDialog dialog;
            if (theme != 0) {
                dialog = new LiveAlertDialog(context, theme);
            } else {
                dialog = new LiveAlertDialog(context, R.style.imi_dialog);
            }

            View view = LayoutInflater.from(context).inflate(R.layout.live_alert_dialog, null);
            dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // title
            TextView titleView = (TextView) view.findViewById(R.id.tv_title);
            // A null or empty title hides the title row instead of leaving a blank line.
            titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            titleView.setText(title);

            // positive
            if (positiveText != null) {
                ((MaterialButton) view.findViewById(R.id.btn_positiveButton)).setText(positiveText);
                // The lambda calls back into this builder, so onPositiveClick reads
                // positiveListener at click time and a later setter call changes which listener
                // runs.
                view.findViewById(R.id.btn_positiveButton).setOnClickListener(v -> this.onPositiveClick(dialog, v));
            } else {
                view.findViewById(R.id.btn_positiveButton).setVisibility(View.GONE);
            }

            // negative
            Button negativeButton = (Button) view.findViewById(R.id.btn_negativeButton);
            // Only a null text hides the button; an empty string still shows it, just without
            // text.
            if (negativeText != null) {
                negativeButton.setText(negativeText);
                negativeButton.setOnClickListener(v -> this.onNegativeClick(dialog, v));
            } else {
                negativeButton.setVisibility(View.GONE);
            }
            // The neutral button is a view supplied from outside, not part of this layout; only
            // its click handler is set here.
            if (neutralButton != null) {
                neutralButton.setOnClickListener(v -> this.onNeutralClick(dialog, v));
            }

            // close
            View closeView = view.findViewById(R.id.iv_close);
            closeView.setVisibility(showClose ? View.VISIBLE : View.GONE);
            // The close icon gets a dismiss handler even when it is hidden.
            closeView.setOnClickListener(v -> dismissDialog(dialog, v));

            TextView messageView = (TextView) view.findViewById(R.id.tv_message);
            if (gravity != -1) {
                messageView.setGravity(gravity);
            }
            // message or custom view
            if (message != null) {
                // The checks run in the order message, spanMessage, customView, and only the first
                // one set is used. A custom view is added only when neither message is set.
                messageView.setText(message);
            } else if (spanMessage != null) {
                messageView.setText(spanMessage.create());
            } else if (customView != null) {
                ((FrameLayout) view.findViewById(R.id.content_layout)).addView(customView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            dialog.setContentView(view);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
            return dialog;
        }

        public final void onPositiveClick(LiveAlertDialog dialog, View v) {
            if (positiveListener != null) {
                positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            }
            dialog.dismiss();
        }

        public final void onNegativeClick(LiveAlertDialog dialog, View v) {
            if (negativeListener != null) {
                negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
            }
            dialog.dismiss();
        }

        /**
         * This reads positiveListener because setNeutralButton stores its listener there. It
         * reports BUTTON_POSITIVE and leaves the dialog open.
         */
        public final void onNeutralClick(LiveAlertDialog dialog, View v) {
            if (positiveListener != null) {
                positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            }
        }

        /**
         * Used by the close icon, which dismisses the dialog without calling any listener.
         */
        public static void dismissDialog(LiveAlertDialog dialog, View v) {
            dialog.dismiss();
        }

        public Builder setNoBackground(boolean noBackground) {
            this.noBackground = noBackground;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
            this.cancelOnTouchOutside = cancelOnTouchOutside;
            return this;
        }

        public Builder setCustomView(View customView) {
            this.customView = customView;
            return this;
        }

        public Builder setMessageRes(int messageRes) {
            // The text is resolved right away from the builder's context and replaces any earlier
            // message. Because message takes precedence in create(), setting it also keeps
            // spanMessage and customView from being used.
            this.message = context.getText(messageRes);
            return this;
        }

        public Builder setSpanMessage(SpanUtils spanMessage) {
            this.spanMessage = spanMessage;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setNegativeButtonRes(int buttonTextRes, DialogInterface.OnClickListener listener) {
            // The resolved text is cast to String, so the resource must be plain, unstyled text;
            // setTitleRes and setPositiveButtonRes have the same requirement.
            this.negativeText = (String) context.getText(buttonTextRes);
            this.negativeListener = listener;
            return this;
        }

        public Builder setNegativeButton(String buttonText, DialogInterface.OnClickListener listener) {
            this.negativeText = buttonText;
            this.negativeListener = listener;
            return this;
        }

        public Builder setPositiveButtonRes(int buttonTextRes, DialogInterface.OnClickListener listener) {
            this.positiveText = (String) context.getText(buttonTextRes);
            this.positiveListener = listener;
            return this;
        }

        public Builder setNeutralButton(Button neutButton, DialogInterface.OnClickListener listener) {
            this.neutralButton = neutButton;
            // The neutral button shares positiveListener with the positive button, so whichever
            // setter runs last decides the listener both buttons call.
            this.positiveListener = listener;
            return this;
        }

        public Builder setPositiveButton(String buttonText, DialogInterface.OnClickListener listener) {
            this.positiveText = buttonText;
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

        public Builder setTitleRes(int titleRes) {
            this.title = (String) context.getText(titleRes);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setShowClose(boolean showClose) {
            this.showClose = showClose;
            return this;
        }
    }

    /**
     * This looks up tv_message in the dialog's content, so it works only after the dialog's
     * content is set. It replaces any message set through the builder.
     */
    public void setMessage(CharSequence message) {
        TextView messageTextView = (TextView) findViewById(R.id.tv_message);
        messageTextView.setText(message);
    }
}
