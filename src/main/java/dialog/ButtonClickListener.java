/*
 * Click handler for a ThemedDialog's buttons: index 0 calls the builder's positiveListener with
 * which -1 (BUTTON_POSITIVE), any other index calls negativeListener with -2 (BUTTON_NEGATIVE).
 */
package dialog;

import android.view.View;

import app.ui.AlertDialogBuilder;

public final class ButtonClickListener implements View.OnClickListener {
    public final int buttonIndex;
    public final AlertDialogBuilder params;
    public final ThemedDialog dialog;

    public ButtonClickListener(AlertDialogBuilder params, ThemedDialog dialog, int buttonIndex) {
        this.buttonIndex = buttonIndex;
        this.params = params;
        this.dialog = dialog;

    }

    @Override
    public final void onClick(View view) {
        switch (this.buttonIndex) {
            case 0:
                android.content.DialogInterface.OnClickListener onClickListener = params.positiveListener;
                ThemedDialog mAlert = this.dialog;
                if (onClickListener != null) {
                    onClickListener.onClick(mAlert, -1);
                }
                // The dialog is dismissed after the callback returns, and also when no listener is
                // set.
                mAlert.dismiss();
                return;
            default:
                android.content.DialogInterface.OnClickListener onClickListener2 = params.negativeListener;
                ThemedDialog mAlert2 = this.dialog;
                if (onClickListener2 != null) {
                    onClickListener2.onClick(mAlert2, -2);
                }
                mAlert2.dismiss();
                return;
        }
    }
}
