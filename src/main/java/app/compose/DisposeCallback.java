/*
 * On back, runs whatever Function0 contentState holds at that moment, so later writes to the state
 * change the action; any other value fails the cast.
 */
package app.compose;

import activity.BackCallback;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class DisposeCallback extends BackCallback {
    public final MutableState contentState;


    public DisposeCallback(MutableState contentState, boolean enabled) {
        super(enabled);
        this.contentState = contentState;
    }

    @Override
    public final void handleBack() {
        ((Function0)contentState.getValue()).invoke();
    }
}
