/*
 * Resumption state for ChatUiUtils.buildResourceUrl: invokeSuspend stores the result, sets the
 * sign bit of label, and calls buildResourceUrl again with this object last and every other
 * argument null or zero.
 */
package effect.avatar;

import app.core.SuspendContinuation;

import kotlin.coroutines.Continuation;

import app.bindings.ChatUiUtils;

public final class EffectContinuation extends SuspendContinuation {

    public EffectContinuation(Continuation continuation) {
        super(continuation);
    }
    public Object result;
    public int label;
    public CollectStateJob holder;
    public ContextAvailableListener target;
    public Effect effect;
    public int phase;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ChatUiUtils.buildResourceUrl(null, null, 0, null, null, this);
    }
}
