/*
 * Suspension state for NicknameRequester.sendIntInfo. It keeps a saved int, the resumed result and
 * the label, and resuming calls sendIntInfo again with this object.
 */
package app.account2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IvpBindMobileContinuation extends ContinuationImpl {
    public int value;
    public Object result;
    public final NicknameRequester requester;
    public int label;

    public IvpBindMobileContinuation(NicknameRequester nicknameRequester, ContinuationImpl continuation) {
        super(continuation);
        this.requester = nicknameRequester;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so sendIntInfo continues from the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.requester.sendIntInfo(0, this);
    }
}
