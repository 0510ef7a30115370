/*
 * Shared stateless callback that accepts a Throwable, discards it and returns Unit; the single
 * INSTANCE serves every caller.
 */
package rongcloud;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class IgnoreErrorHandler implements Function1 {
    public static final IgnoreErrorHandler INSTANCE = new IgnoreErrorHandler();

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        return Unit.INSTANCE;
    }
}
