/*
 * Resumption state for ChatUiUtils.fetchResourceUrl: invokeSuspend stores the result, sets the
 * sign bit of label and calls fetchResourceUrl again with this object and null for the rest.
 */
package effect.avatar;

import app.core.SuspendContinuation;

import kotlin.coroutines.Continuation;

import app.bindings.ChatUiUtils;

public final class SaveContinuation extends SuspendContinuation {

    public SaveContinuation(Continuation continuation) {
        super(continuation);
    }
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ChatUiUtils.fetchResourceUrl(null, null, null, this);
    }
}
