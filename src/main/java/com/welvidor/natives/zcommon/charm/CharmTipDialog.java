package com.welvidor.natives.zcommon.charm;

import android.app.AlertDialog;
import android.content.Context;

import com.welvidor.natives.ivp.R;

/**
 * The charm list's tip: a message with an OK button that closes it.
 */
public class CharmTipDialog {
    private final AlertDialog dialog;

    public CharmTipDialog(Context context, String message) {
        dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.imi_common_button_ok, null)
                .create();
    }

    public void show() {
        dialog.show();
    }
}
