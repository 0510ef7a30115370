/*
 * Three-argument function singleton that ignores its arguments and always returns null, created
 * once in the static initializer.
 */
package channels;

import kotlin.jvm.functions.Function3;

public final class NoOpInvoker implements Function3 {
    public static final NoOpInvoker INSTANCE;

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        return null;
    }

    static {
        NoOpInvoker instance = new NoOpInvoker();
        INSTANCE = instance;
    }
}
