package app.ui;

import android.app.Dialog;
import android.content.Context;

/**
 * The dialog that {@link AlertDialogBuilder#create()} fills with the live_alert_dialog layout and
 * that the click listeners dismiss.
 */
public class PopupDialogFragment extends Dialog {
    public final int mode;

    public PopupDialogFragment(Context context, int themeResId, int mode) {
        super(context, themeResId);
        this.mode = mode;
    }
}
