/*
 * Handles clicks on DeleteAccountProtocolDialog buttons. Mode 0 opens a DeleteAccountVerifyDialog
 * on the activity held by protocolWebHelper, with an empty arguments bundle and the activity
 * wrapped in a TraceLogger, then closes the protocol dialog; any other mode only closes it.
 */
package app.account;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.host.TraceLogger;
import app.sensitive.DelegateWrapper;

public final class ShowDialogClickListener implements View.OnClickListener {

    public final DeleteAccountProtocolDialog dialog;

    public final int mode;

    @Override
    public final void onClick(final View v) {
        if ((this.mode) == 0) {
            final DelegateWrapper protocolWebHelper = this.dialog.protocolWebHelper;
            if (protocolWebHelper != null) {
                // The helper's target must be an AppCompatActivity or the cast throws
                // ClassCastException.
                final AppCompatActivity delegate = (AppCompatActivity) protocolWebHelper.target;
                final DeleteAccountVerifyDialog deleteAccountVerifyDialog = new DeleteAccountVerifyDialog();
                deleteAccountVerifyDialog.setArguments(new Bundle());
                deleteAccountVerifyDialog.setActivityRef(new TraceLogger(delegate));
                deleteAccountVerifyDialog.show(delegate.getSupportFragmentManager(), null);
            }
            // Runs even without a helper, so the protocol dialog closes whichever branch was
            // taken.
            this.dialog.dismiss();
        } else
            dialog.dismiss();
    }

    public ShowDialogClickListener(final DeleteAccountProtocolDialog dialog, final int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }
}
