/*
 * Handles clicks on the two buttons of a post-delete confirmation dialog, with kind picking the
 * button. Kind 0 acts as cancel, and any other kind runs the confirmed callback first. On both
 * paths, if the dialog's disable-hint option is set, the dismissed callback runs and delete_post
 * is stored as true in SharedPrefs. The dialog is then closed with state loss allowed.
 */
package app.post;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ui2.SharedPrefs;

public final class PostDeleteClickListener implements View.OnClickListener {

    public final int kind;
    public final PostDeleteConfirmDialog dialog;

    public PostDeleteClickListener(PostDeleteConfirmDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        PostDeleteConfirmDialog dialog;
        Function0<Unit> confirm;
        Function0<Unit> dismiss;
        switch (kind) {
            case 0: {
                dialog = this.dialog;
                // Despite the variable name, this holds the dismissed callback. It runs only when
                // the disable-hint option is set.
                confirm = dialog.getOnDismissed();
                if (dialog.getDisableHint()) {
                    if (confirm != null) {
                        confirm.invoke();
                    }
                    SharedPrefs.with("").put("delete_post", Boolean.TRUE);
                }
                // dismissAllowingStateLoss avoids an IllegalStateException when the click arrives
                // after the host has saved its state.
                dialog.dismissAllowingStateLoss();
                break;
            }
            default:
                dialog = this.dialog;
                // Confirm runs before the hint handling, so the confirmed callback fires whether
                // or not the dismissed callback follows.
                confirm = dialog.getOnConfirmed();
                if (confirm != null) {
                    confirm.invoke();
                }
                if (dialog.getDisableHint()) {
                    dismiss = dialog.getOnDismissed();
                    if (dismiss != null) {
                        dismiss.invoke();
                    }
                    SharedPrefs.with("").put("delete_post", Boolean.TRUE);
                }
                dialog.dismissAllowingStateLoss();
                break;
        }
    }
}
