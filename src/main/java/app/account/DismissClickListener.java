/*
 * Handles clicks on DeleteAccountDialog buttons, behaving by mode. Mode 0 only closes the dialog;
 * any other mode first opens a DeleteAccountProtocolDialog on the presenter's activity, handing it
 * that activity inside a DelegateWrapper, then closes the current dialog.
 */
package app.account;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.coroutine2.TaggedDelegate;
import app.sensitive.DelegateWrapper;

public final class DismissClickListener implements View.OnClickListener {

    public final DeleteAccountDialog dialog;

    public final int mode;

    public DismissClickListener(final DeleteAccountDialog dialog , final int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        switch (this.mode) {
            case 0:
                dialog.dismiss();
                return;
            default:
                final DeleteAccountDialog receiverDeleteAccountDialog = this.dialog;
                final TaggedDelegate presenter = receiverDeleteAccountDialog.presenter;
                if (presenter != null) {
                    // The presenter's target must be an AppCompatActivity, otherwise the cast
                    // throws ClassCastException; its fragment manager hosts the new dialog.
                    final AppCompatActivity activity2 = (AppCompatActivity) presenter.target;
                    final DeleteAccountProtocolDialog deleteAccountProtocolDialog = new DeleteAccountProtocolDialog();
                    deleteAccountProtocolDialog.protocolWebHelper = new DelegateWrapper(activity2);
                    deleteAccountProtocolDialog.show(activity2.getSupportFragmentManager(), null);
                }
                // Runs even when presenter is null, so the dialog still closes without opening the
                // next one.
                receiverDeleteAccountDialog.dismiss();
        }
    }
}
