/*
 * Function0 action on a search EditText whose kind decides how the MutableState is used. Kind 1
 * treats the state's value as a Function1 and submits the text. Every other kind sets the state to
 * false and hides the keyboard.
 */
package app.post.ui;

import android.widget.EditText;

import androidx.compose.runtime.MutableState;

import app.ui2.CommonUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SearchEditTextAction implements Function0 {
    public final int kind;
    public final EditText editText;
    public final MutableState state;

    public SearchEditTextAction(EditText editText, MutableState state, int kind) {
        this.kind = kind;
        this.editText = editText;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                CommonUtils.hideKeyboard(this.editText);
                break;
            // Kind 1 needs the state to hold a Function1 of the text, or a ClassCastException is
            // thrown here. The value is read on each call, so the latest callback is the one used.
            case 1:
                ((Function1) this.state.getValue()).invoke(this.editText.getText().toString());
                break;
            default:
                this.state.setValue(Boolean.FALSE);
                CommonUtils.hideKeyboard(this.editText);
                break;
        }
        return Unit.INSTANCE;
    }
}
