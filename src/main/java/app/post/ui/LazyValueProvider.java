/*
 * Returns a value read from the captured g0.x_2 on each call, and classId chooses which read is
 * made.
 */
package app.post.ui;

import kotlin.jvm.functions.Function0;

public final class LazyValueProvider implements Function0 {
    public final int classId;
    public final g0.x_2 listState;

    public LazyValueProvider(g0.x_2 listState, int classId) {
        this.classId = classId;
        this.listState = listState;
    }

    @Override
    public final Object invoke() {
        // classId 0 and every value other than 1 take the same h.b() path; only 1 reads g().m.
        switch (this.classId) {
            case 0:
                return this.listState.h.b();
            case 1:
                return this.listState.g().m;
            default:
                return this.listState.h.b();
        }
    }
}
