/*
 * Cancels a pending JavaScript dialog result when the dialog is cancelled. Kinds 0, 1 and 2 treat
 * the stored object as an android.webkit.JsResult, and any other kind treats it as the smtt
 * external-interfaces JsResult. A kind that does not match the object's real type throws
 * ClassCastException.
 */
package com.welvidor.natives.ivp.chatroom.ui;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsResultCancelListener implements DialogInterface.OnCancelListener {
    public final int kind;
    public final Object result;

    public JsResultCancelListener(int kind, Object jsResult) {
        this.kind = kind;
        this.result = jsResult;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        switch (kind) {
            case 0:
                ((JsResult) result).cancel();
                return;
            case 1:
                ((JsResult) result).cancel();
                return;
            case 2:
                ((JsResult) result).cancel();
                return;
            default:
                ((com.tencent.smtt.export.external.interfaces.JsResult) result).cancel();
                return;
        }
    }
}
