/*
 * Click handler for the two buttons built by AlertDialogBuilder: which 0 selects the positive path
 * and any other value the negative one. Each path calls the matching builder listener with the
 * dialog and the DialogInterface button constant, then dismisses the dialog.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.View;

/**
 * Define {@link DialogInterface.OnClickListener} callback of the
 * {@link AlertDialogBuilder}.
 */
public final class DialogButtonClickListener implements View.OnClickListener {
    public final AlertDialogBuilder builder;

    public final PopupDialogFragment dialog;

    // 0: positive button, otherwise negative button
    public final int which;


    public DialogButtonClickListener(AlertDialogBuilder builder, PopupDialogFragment dialog, int which) {
        this.which = which;
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Listeners are read from the builder at click time, so one set after create still fires;
        // with none set, the click only dismisses the dialog.
        if (which == 0) {
            DialogInterface.OnClickListener listener = builder.positiveListener;
            if (listener != null) {
                listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            }
            dialog.dismiss();
        } else {
            DialogInterface.OnClickListener listener = builder.negativeListener;
            if (listener != null) {
                listener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
            }
            dialog.dismiss();
        }
    }
}
