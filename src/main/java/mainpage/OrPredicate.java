/*
 * Suspend lambda that returns the logical OR of its two Boolean arguments. invoke copies them into
 * a new instance created with arity 3 and evaluates it at once, without suspending.
 */
package mainpage;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function3;

public final class OrPredicate extends SuspendLambda implements Function3 {
    public boolean left;
    public boolean right;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        boolean booleanValue2 = ((Boolean) obj2).booleanValue();
        Continuation continuation = (Continuation) obj3;
        // A fresh instance per call keeps the left and right fields of concurrent calls apart.
        OrPredicate orPredicate = new OrPredicate(3, continuation);
        orPredicate.left = booleanValue;
        orPredicate.right = booleanValue2;
        return orPredicate.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z = this.left;
        boolean z2 = this.right;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Example: left false with right true gives true; only both false gives false.
        return Boolean.valueOf(z || z2);
    }

    public OrPredicate(int i, Continuation continuation) {
        super(i, continuation);
    }
}
