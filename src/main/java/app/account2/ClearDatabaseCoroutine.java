/*
 * Coroutine body, built for the debug settings activity, that clears every table of the app
 * database and then completes with Unit.
 */
package app.account2;

import com.welvidor.ivp.core.data.AppDatabase;
import com.welvidor.natives.ivp.setting.DebugSettingActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class ClearDatabaseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DebugSettingActivity activity;

    public ClearDatabaseCoroutine(DebugSettingActivity debugSettingActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = debugSettingActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets its own copy bound to the same activity, because every coroutine run
        // needs a separate state object.
        return new ClearDatabaseCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The first argument is cast to CoroutineScope, so a call with any other type fails with
        // ClassCastException before the body runs.
        return ((ClearDatabaseCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, this rethrows it before any table is
        // touched.
        ResultKt.throwOnFailure(obj);
        // The tables are cleared in one direct call with no suspension point, so this body
        // finishes in a single step.
        AppDatabase.Companion.getInstance(this.activity).clearAllTables();
        return Unit.INSTANCE;
    }
}
