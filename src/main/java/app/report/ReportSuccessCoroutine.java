/*
 * Coroutine body that reacts once to a Compose state value. With switchId 0 or 1 and a true state,
 * it shows the R.string.imi_room_report_success toast and calls the callback. Any other switchId
 * calls the callback when the state holds a OneShot whose peeked Integer equals 66. invoke builds
 * a fresh instance through create and runs its invokeSuspend directly with Unit, and no branch
 * suspends.
 */
package app.report;

import androidx.compose.runtime.d3_2;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import app.lazy2.OneShot;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.ui2.ToastUtils;
import com.welvidor.natives.ivp.sdk.R;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ReportSuccessCoroutine extends SuspendLambda implements Function2 {

    public final int switchId;
    public final MutableState visible;
    public final Function0 callback;

    /**
     * This three-argument form always selects switchId 2.
     */
    public ReportSuccessCoroutine(MutableState h1_2Var, Function0 function0, Continuation continuation) {
        super(2, continuation);
        this.switchId = 2;
        this.visible = h1_2Var;
        this.callback = function0;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        switch (switchId) {
            case 0:
                // create copies switchId and both fields into a new instance, so each run has its
                // own frame; the o argument is unused.
                return new ReportSuccessCoroutine(callback, visible, continuation, 0);
            case 1:
                return new ReportSuccessCoroutine(callback, visible, continuation, 1);
            default:
                return new ReportSuccessCoroutine(visible, callback, continuation);
        }
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        CoroutineScope scope = (CoroutineScope) o;
        Continuation continuation = (Continuation) o2;
        switch (this.switchId) {
            case 0: {
                // Every branch does the same thing: the new instance runs its body with Unit, and
                // invoke returns Unit.
                ReportSuccessCoroutine coroutine = (ReportSuccessCoroutine) create(scope, continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                ReportSuccessCoroutine coroutine = (ReportSuccessCoroutine) create(scope, continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                ReportSuccessCoroutine coroutine = (ReportSuccessCoroutine) create(scope, continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object o) {
        Unit unit = Unit.INSTANCE;
        Function0 callback = this.callback;
        d3_2 visible = this.visible;
        switch (this.switchId) {
            case 0:
                // Rethrows if the body was resumed with a failed Result.
                ResultKt.throwOnFailure(o);
                // The state must hold a Boolean; a null value fails the unboxing with
                // NullPointerException.
                if ((Boolean) visible.getValue()) {
                    ToastUtils.showToastResource(R.string.imi_room_report_success);
                    callback.invoke();
                }
                return unit;
            case 1: {
                ResultKt.throwOnFailure(o);
                int stableKey = ReportDialogsKt.stableKey;
                if ((Boolean) visible.getValue()) {
                    ToastUtils.showToastResource(R.string.imi_room_report_success);
                    callback.invoke();
                }
                return unit;
            }
            default: {
                ResultKt.throwOnFailure(o);
                // Here the state is read as a OneShot; a null value, a null peek, or any number
                // other than 66 skips the callback.
                OneShot value = (OneShot) visible.getValue();
                if (value != null) {
                    Number number = (Integer) value.peek();
                    if (number != null && number.intValue() == 66) {
                        callback.invoke();
                    }
                }
                return unit;
            }
        }
    }

    /**
     * This form takes switchId from id and puts the callback before the state.
     */
    public ReportSuccessCoroutine(Function0 function0, MutableState h1_2Var, Continuation continuation, int id) {
        super(2, continuation);
        this.switchId = id;
        this.callback = function0;
        this.visible = h1_2Var;
    }
}
