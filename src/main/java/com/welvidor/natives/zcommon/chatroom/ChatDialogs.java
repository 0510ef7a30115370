package com.welvidor.natives.zcommon.chatroom;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/** The older screens' dialogs. */
public final class ChatDialogs {
    private ChatDialogs() {
    }

    /** A question with a confirm and a cancel button; confirming runs the listener. */
    public static final class ConfirmDialog {
        private ConfirmDialog() {
        }

        public static AlertDialog show(Context context, String message, int okText, int cancelText,
                DialogInterface.OnClickListener onOk) {
            return new AlertDialog.Builder(context).setMessage(message).setPositiveButton(okText, onOk)
                    .setNegativeButton(cancelText, null).show();
        }
    }
}
