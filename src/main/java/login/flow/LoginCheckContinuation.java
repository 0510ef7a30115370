/*
 * Resumes LogoutUseCase.checkLogin. It keeps the value it is resumed with in result and calls
 * checkLogin again, passing itself as the continuation.
 */
package login.flow;

import app.core.SuspendContinuation;

public final class LoginCheckContinuation extends SuspendContinuation {

    public boolean firstFlag;
    public boolean secondFlag;
    public Object result;
    public final LogoutUseCase useCase;
    public int label;

    public LoginCheckContinuation(LogoutUseCase logoutUseCase, SuspendContinuation suspendContinuation) {
        super(suspendContinuation);
        this.useCase = logoutUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed
        this.label |= 0x80000000;
        // Both booleans are passed as literal false, not taken from firstFlag or secondFlag.
        return this.useCase.checkLogin(false, false, this);
    }
}
