/*
 * Function0 callback that moves focus to a captured EditText through
 * CommonUtils.requestFocusSafely and returns Unit. The kind given at construction selects a
 * branch, and every branch makes this same call.
 */
package app.post.ui;

import android.widget.EditText;

import app.ui2.CommonUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ClearEditTextAction implements Function0 {
    public final int kind;
    public final EditText editText;

    public ClearEditTextAction(EditText editText, int kind) {
        this.kind = kind;
        this.editText = editText;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CommonUtils.requestFocusSafely(this.editText);
                break;
            default:
                CommonUtils.requestFocusSafely(this.editText);
                break;
        }
        return Unit.INSTANCE;
    }
}
