/*
 * Suspension state for NicknameRequester.isNicknameEditedToday. It keeps the resumed result and
 * the label, and resuming calls that check again with this object.
 */
package app.account2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NicknameEditCheckContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final NicknameRequester requester;

    public NicknameEditCheckContinuation(NicknameRequester nicknameRequester, ContinuationImpl continuation) {
        super(continuation);
        this.requester = nicknameRequester;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so the check continues from the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.requester.isNicknameEditedToday(this);
    }
}
