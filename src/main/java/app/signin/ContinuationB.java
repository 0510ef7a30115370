/*
 * Holds the state of a suspended SignInRepository.getSignInFlow call, keeping label and result
 * between a suspension and its resumption.
 */
package app.signin;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationB extends ContinuationImpl {
    public final SignInRepository owner;
    public Object result;
    public int label;

    public ContinuationB(SignInRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sign bit marks a resumed call.
        this.label |= Integer.MIN_VALUE;
        // Resuming calls getSignInFlow again with this continuation, so the suspended call
        // continues.
        return this.owner.getSignInFlow(0, this);
    }
}
