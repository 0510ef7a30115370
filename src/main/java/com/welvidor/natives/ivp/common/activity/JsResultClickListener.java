/*
 * Answers a pending JavaScript alert, confirm or prompt dialog held as a JsResult. The which
 * argument is ignored, so the outcome depends only on the kind fixed at construction.
 */
package com.welvidor.natives.ivp.common.activity;

import android.content.DialogInterface;

import com.tencent.smtt.export.external.interfaces.JsResult;

// Kind 0 confirms the JavaScript dialog, any other kind cancels it.
public final class JsResultClickListener implements DialogInterface.OnClickListener {
    private final int kind;
    private final JsResult result;

    public JsResultClickListener(JsResult jsResult, int kind) {
        this.kind = kind;
        this.result = jsResult;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (this.kind != 0) {
            // Each click calls exactly one of cancel or confirm on the same result.
            this.result.cancel();
        } else {
            this.result.confirm();
        }
    }
}
