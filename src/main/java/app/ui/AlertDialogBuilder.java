package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.welvidor.natives.ivp.sdk.R;


/**
 * Builds a {@link PopupDialogFragment} with a title, a message or custom view,
 * positive and negative buttons and an optional close button.
 */
public final class AlertDialogBuilder {
    /**
     * Builder fields are read only in create(), so anything set afterwards does not affect a
     * dialog already built.
     */
    public final Context context;
    public String title;
    public String positiveText;
    public String negativeText;

    // Added only when no message is set.
    public View customView;
    public CharSequence message;

    public DialogInterface.OnClickListener positiveListener;
    public DialogInterface.OnClickListener negativeListener;

    // the gravity to message
    public int messageGravity = -1;

    // whether show close button
    public boolean showCloseButton;

    // allow canceled on touch screen
    public boolean canceledOnTouchOutside = true;

    // The width in pixels of each button; 0 keeps the layout's width.
    public int buttonWidth;

    // The window's enter/exit animation style; 0 keeps the theme's.
    public int animationStyle;

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    /**
     * The dialog uses the live_alert_dialog layout. Each part is shown or hidden depending on
     * whether its field is set.
     */
    public final PopupDialogFragment create() {
        final PopupDialogFragment dialog
                = new PopupDialogFragment(context, R.style.imi_dialog, 0);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.live_alert_dialog, null);
        dialog.addContentView(
                dialogView,
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )
        );
        TextView tv_title_message = dialogView.findViewById(R.id.tv_title);
        // A null or empty title hides the title view.
        if (TextUtils.isEmpty(title)) {
            tv_title_message.setVisibility(View.GONE);
        } else {
            tv_title_message.setVisibility(View.VISIBLE);
        }
        tv_title_message.setText(title);
        // Only null hides a button; an empty string still shows a button with no text.
        if (positiveText != null) {
            MaterialButton btn_positiveButton = dialogView.findViewById(R.id.btn_positiveButton);
            btn_positiveButton.setText(positiveText);
            dialogView.findViewById(R.id.btn_positiveButton)
                    .setOnClickListener(
                            new DialogButtonClickListener(this, dialog, 0));
        } else {
            dialogView.findViewById(R.id.btn_positiveButton).setVisibility(View.GONE);
        }
        Button negativeButton = dialogView.findViewById(R.id.btn_negativeButton);
        if (negativeText != null) {
            negativeButton.setText(negativeText);
            negativeButton.setOnClickListener(
                    new DialogButtonClickListener(this, dialog, 1));
        } else {
            negativeButton.setVisibility(View.GONE);
        }
        if (buttonWidth > 0) {
            dialogView.findViewById(R.id.btn_positiveButton).getLayoutParams().width = buttonWidth;
            negativeButton.getLayoutParams().width = buttonWidth;
        }

        // The close listener is attached even when the button is hidden.
        View closeView = dialogView.findViewById(R.id.iv_close);
        closeView.setVisibility(showCloseButton ? View.VISIBLE : View.GONE);
        closeView.setOnClickListener(v -> dialog.dismiss());

        TextView message_tv = dialogView.findViewById(R.id.tv_message);

        if (this.messageGravity != -1) {
            message_tv.setGravity(this.messageGravity);
        }
        // The message has priority. customView is added only when message is null, and a non-null
        // message drops the custom view.
        if (this.message != null) {
            message_tv.setText(this.message);
        } else {
            if (customView != null) {
                ((FrameLayout) dialogView.findViewById(R.id.content_layout)).
                        addView(customView, new ViewGroup
                                .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }

        dialog.setContentView(dialogView);
        if (animationStyle != 0 && dialog.getWindow() != null) {
            dialog.getWindow().setWindowAnimations(animationStyle);
        }
        // Back-key cancel is turned off. Touch-outside cancel follows canceledOnTouchOutside,
        // which defaults to true.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return dialog;
    }

    /**
     * setTitle
     *
     * @param titleId the id(string resource) of the title.
     */
    public final AlertDialogBuilder setTitle(int titleId) {
        // The resource text is read right away, so the context must be able to resolve titleId
        // when this is called.
        this.title = (String) context.getText(titleId);
        return this;
    }

    public final AlertDialogBuilder setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public final AlertDialogBuilder setMessage(int messageId) {
        this.message = context.getText(messageId);
        return this;
    }

    public final AlertDialogBuilder setGravity(int gravity) {
        this.messageGravity = gravity;
        return this;
    }

    // The back key never cancels (see create()); this sets cancelling on a touch outside.
    public final AlertDialogBuilder setCancelable(boolean cancelable) {
        this.canceledOnTouchOutside = cancelable;
        return this;
    }


    /**
     * setNegativeButton
     *
     * @param negativeTextId the id(string resource) of the negative button.
     * @param listener       the callback of the negative button.
     */
    public final AlertDialogBuilder setNegativeButton(
            int negativeTextId,
            DialogInterface.OnClickListener listener) {
        // Replaces any earlier negative text and listener.
        this.negativeText = (String) context.getText(negativeTextId);
        this.negativeListener = listener;
        return this;
    }

    /**
     * setPositiveButton
     *
     * @param positiveTextId the id(string resource) of the positive button.
     * @param listener       the callback of the positive button.
     */
    public final AlertDialogBuilder setPositiveButton(
            int positiveTextId,
            DialogInterface.OnClickListener listener) {
        // Replaces any earlier positive text and listener.
        this.positiveText = (String) context.getText(positiveTextId);
        this.positiveListener = listener;
        return this;
    }

}
