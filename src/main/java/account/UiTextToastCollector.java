/*
 * Suspend lambda that shows a toast for the UiText held in a MutableState. invoke builds a fresh
 * instance through create, bound to the given continuation, and runs its invokeSuspend with Unit
 * at once. invokeSuspend reads the state, resolves the text against the stored Context and passes
 * it to ToastUtils.showToastText. The body never suspends, and the three mode branches of each
 * method behave identically.
 */
package account;

import android.content.Context;

import androidx.compose.runtime.d3_2;
import androidx.compose.runtime.MutableState;
import com.welvidor.ivp.core.UiText;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.ui2.ToastUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class UiTextToastCollector extends SuspendLambda implements Function2 {
    /**
     * Copied unchanged into every instance that create makes; mode 0, mode 1 and any other value
     * all take the same path.
     */
    public final int mode;
    public final MutableState messageState;
    public final Context context;

    public UiTextToastCollector(MutableState d3State, Context context, Continuation completion, int mode) {
        // Arity 2 matches the Function2 shape (scope, continuation) that this lambda is invoked
        // with.
        super(2, completion);
        this.mode = mode;
        this.messageState = d3State;
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (mode) {
            case 0:
                Context context = this.context;
                return new UiTextToastCollector(messageState, context, completion, 0);
            case 1:
                Context context1 = this.context;
                return new UiTextToastCollector(messageState, context1, completion, 1);
            default:
                Context context2 = this.context;
                return new UiTextToastCollector(messageState, context2, completion, 2);
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        int mode = this.mode;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        switch (mode) {
            case 0: {
                UiTextToastCollector collector = (UiTextToastCollector) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                // The return value of invokeSuspend is discarded and Unit is returned instead,
                // which matches because that body only ever returns Unit or throws.
                collector.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                UiTextToastCollector collector = (UiTextToastCollector) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                collector.invokeSuspend(unit);
                return unit;
            }
            default: {
                UiTextToastCollector collector = (UiTextToastCollector) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                collector.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        d3_2 state = this.messageState;
        switch (mode) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failed result is rethrown here, before the state is read, so no toast appears
                // for it.
                ResultKt.throwOnFailure(result);
                // The state is read once per run, so the toast shows whatever UiText it holds at
                // that moment; a null value shows nothing.
                UiText text1 = (UiText) state.getValue();
                if (text1 != null) {
                    ToastUtils.showToastText(text1.resolveString(context));
                }
                return unit;
            }
            case 1: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                UiText text0 = (UiText) state.getValue();
                if (text0 != null) {
                    ToastUtils.showToastText(text0.resolveString(context));
                }
                return unit;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                UiText text2 = (UiText) state.getValue();
                if (text2 != null) {
                    ToastUtils.showToastText(text2.resolveString(context));
                }
                return unit;
            }
        }
    }
}
