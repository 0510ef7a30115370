/*
 * A Kotlin coroutine body that clears the password input and shows the prompt for the current
 * password step. It holds the Compose state objects it writes, a verifyAction and a lockoutTime.
 * create copies these into a new instance for each run, and invoke runs that copy at once.
 * invokeSuspend clears the password, calls b on verifyAction when it is non-null, and then picks
 * the prompt text from the ordinal of the AuthStep in modeState. It never suspends, so each run
 * finishes in one call and returns Unit.
 */
package teenager;

import androidx.compose.runtime.MutableState;

import com.welvidor.natives.ivp.teenager.TeenagerPwdActivity;

import platform.ui.bindings.j1_2;
import platform.ui.bindings.q2_2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PwdVerifyCoroutine extends SuspendLambda implements Function2 {
    public final q2_2 verifyAction;

    public PwdVerifyCoroutine(
            q2_2 verifyAction,
            long lockoutTime,
            MutableState passwordState,
            MutableState modeState,
            MutableState messageState,
            MutableState confirmState,
            Continuation continuation) {
        // Arity 2 matches Function2, whose two arguments are the coroutine scope and the
        // continuation.
        super(2, continuation);
        this.verifyAction = verifyAction;
        this.lockoutTime = lockoutTime;
        this.passwordState = passwordState;
        this.modeState = modeState;
        this.messageState = messageState;
        this.confirmState = confirmState;
    }

    public final MutableState confirmState;
    public final long lockoutTime;
    public final MutableState messageState;
    public final MutableState modeState;
    public final MutableState passwordState;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch gets a new instance with its own continuation, while the state holders stay
        // shared.
        return new PwdVerifyCoroutine(
                this.verifyAction,
                this.lockoutTime,
                this.passwordState,
                this.modeState,
                this.messageState,
                this.confirmState,
                continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope. The body itself never reads the scope.
        return ((PwdVerifyCoroutine) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value it was resumed with carries a failure, as the Kotlin coroutine
        // contract requires.
        ResultKt.throwOnFailure(obj);
        int i = TeenagerPwdActivity.stable;
        // The entered password is cleared before the prompt changes, so the next step starts with
        // empty input.
        this.passwordState.setValue("");
        // A verifyAction that is not a j1_2 throws ClassCastException here. A null verifyAction
        // skips the call.
        j1_2 action = (j1_2) this.verifyAction;
        if (action != null) {
            action.b();
        }
        // Ordinals 0 to 3 map to four prompts. Any other ordinal throws
        // NoWhenBranchMatchedException, and a null modeState value throws NullPointerException.
        switch (((AuthStep) this.modeState.getValue()).ordinal()) {
            case 0:
                // Every branch passes the same message and confirm states and the same
                // lockoutTime, so only the prompt text differs between steps.
                TeenagerPwdActivity.showPrompt(
                        this.messageState,
                        this.confirmState,
                        "开启青少年模式需要设置独立密码",
                        this.lockoutTime);
                break;
            case 1:
                TeenagerPwdActivity.showPrompt(
                        this.messageState,
                        this.confirmState,
                        "重复输入一次青少年模式密码",
                        this.lockoutTime);
                break;
            case 2:
                TeenagerPwdActivity.showPrompt(
                        this.messageState,
                        this.confirmState,
                        "请输入青少年模式密码",
                        this.lockoutTime);
                break;
            case 3:
                TeenagerPwdActivity.showPrompt(
                        this.messageState,
                        this.confirmState,
                        "你已累计使用40分钟，请输入监护密码后继续",
                        this.lockoutTime);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
