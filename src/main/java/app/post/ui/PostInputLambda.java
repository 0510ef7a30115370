/*
 * Composable callback that replays CompatUtils.PostInputField with a captured EditText, hint,
 * sending flag, send, dismiss and submit callbacks and modifier, using the composer passed to
 * invoke.
 */
package app.post.ui;

import android.widget.EditText;

import app.compat.CompatUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PostInputLambda implements Function2 {
    public final EditText editText;
    public final String hint;
    public final boolean sending;
    public final Function0 onSend;
    public final Function0 onDismiss;
    public final Function1 onSubmit;
    public final Modifier modifier;

    /**
     * onSend and onDismiss are both Function0, so swapping them at the call site compiles but
     * swaps which callback runs for each. The changed argument is not stored.
     */
    public PostInputLambda(EditText editText, String hint, boolean sending, Function0 onSend, Function0 onDismiss, Function1 onSubmit, Modifier modifier, int changed) {
        this.editText = editText;
        this.hint = hint;
        this.sending = sending;
        this.onSend = onSend;
        this.onDismiss = onDismiss;
        this.onSubmit = onSubmit;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // Flags come only from the constant 1, so every replay gives PostInputField the same
        // flags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        CompatUtils.PostInputField(this.editText, this.hint, this.sending, this.onSend, this.onDismiss, this.onSubmit, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
