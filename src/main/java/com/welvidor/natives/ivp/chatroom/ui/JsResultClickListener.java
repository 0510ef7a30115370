/*
 * Answers a JavaScript dialog when any of its buttons is clicked, without checking which button it
 * was. Kinds 0, 2 and 4 confirm the result, while 1, 3 and every other value, negatives included,
 * cancel it.
 */
package com.welvidor.natives.ivp.chatroom.ui;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsResultClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final JsResult result;

    public JsResultClickListener(JsResult jsResult, int kind) {
        this.kind = kind;
        this.result = jsResult;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                result.confirm();
                return;
            case 1:
                result.cancel();
                return;
            case 2:
                result.confirm();
                return;
            case 3:
                result.cancel();
                return;
            case 4:
                result.confirm();
                return;
            // For example, kind 7 or -1 ends up here and cancels.
            default:
                result.cancel();
                return;
        }
    }
}
