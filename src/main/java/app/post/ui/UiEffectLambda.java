/*
 * Runs one of four short coroutine effects on Compose state or views; classId chooses the effect
 * and flag gates it. create makes a fresh copy with the same values for a new continuation, and
 * invoke runs that copy's invokeSuspend at once, and no branch suspends. first and second hold
 * different types for each classId, and create restores those types by casting.
 */
package app.post.ui;

import android.widget.EditText;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.welvidor.ivp.core.api.model.ReplyComment;
import com.welvidor.natives.ivp.common.pay.RechargeView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.ui2.CommonUtils;

public final class UiEffectLambda extends SuspendLambda implements Function2 {
    public final int classId;
    public final boolean flag;
    public final Object second;
    public final Object first;

    /**
     * Fixes classId to 2 and stores state in second and mutableState in first. Case 2 of create
     * passes them back in that order.
     */
    public UiEffectLambda(boolean flag, State state, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.classId = 2;
        this.flag = flag;
        this.second = state;
        this.first = mutableState;
    }

    /**
     * Used for classId 0, 1 and 3. first and second must match the casts that create and
     * invokeSuspend apply for that classId.
     */
    public UiEffectLambda(boolean flag, Object first, Object second, Continuation continuation, int classId) {
        super(2, continuation);
        this.classId = classId;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.classId) {
            case 0:
                return new UiEffectLambda(this.flag, (MutableState) this.first, (MutableState) this.second, continuation, 0);
            case 1:
                return new UiEffectLambda(this.flag, (ReplyComment) this.first, (EditText) this.second, continuation, 1);
            case 2:
                return new UiEffectLambda(this.flag, (State) this.second, (MutableState) this.first, continuation);
            default:
                return new UiEffectLambda(this.flag, (RechargeView) this.first, (State) this.second, continuation, 3);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                ((UiEffectLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((UiEffectLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ((UiEffectLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((UiEffectLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean shouldFocus = true;
        Object second = this.second;
        Object first = this.first;
        Unit unit = Unit.INSTANCE;
        boolean flag = this.flag;
        switch (this.classId) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // Case 0 writes false into second only when flag is true and first holds true.
                // Otherwise both states stay as they are.
                if (!flag || !((Boolean) ((MutableState) first).getValue()).booleanValue()) {
                    return unit;
                }
                ((MutableState) second).setValue(Boolean.FALSE);
                return unit;
            case 1:
                ResultKt.throwOnFailure(obj);
                // Focus is requested unless flag is false and no reply comment is set. With flag
                // false and a comment present it still focuses, and with flag true it always does.
                if (!flag && ((ReplyComment) first) == null) {
                    shouldFocus = false;
                }
                if (!shouldFocus) {
                    return unit;
                }
                CommonUtils.requestFocusSafely((EditText) second);
                return unit;
            case 2:
                ResultKt.throwOnFailure(obj);
                // The function in first runs only when second is true and flag is false. It is
                // read from the state at run time, so the callback stored most recently is the one
                // called.
                if (((Boolean) ((State) second).getValue()).booleanValue()) {
                    if (flag) {
                        return unit;
                    }
                    ((Function0) ((MutableState) first).getValue()).invoke();
                    return unit;
                }
                return unit;
            default:
                ResultKt.throwOnFailure(obj);
                // Case 3 acts only when flag is false and second is true; it then calls k(null,
                // Boolean.FALSE) on the loading field of the RechargeView.
                if (flag) {
                    return unit;
                }
                if (((Boolean) ((State) second).getValue()).booleanValue()) {
                    ((RechargeView) first).loading.k(null, Boolean.FALSE);
                    return unit;
                }
                return unit;
        }
    }
}
