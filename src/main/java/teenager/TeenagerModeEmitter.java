/*
 * A flow collector bound to a TeenagerModeMainActivity, with two behaviours chosen by the kind
 * fixed at construction.
 */
package teenager;

import com.welvidor.natives.ivp.teenager.TeenagerModeMainActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class TeenagerModeEmitter implements FlowCollector<Object> {

    public final TeenagerModeMainActivity activity;

    public TeenagerModeEmitter(TeenagerModeMainActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    public final int kind;

    @Override
    public final Object emit(Object obj, Continuation completion) {
        // Kind 0 ignores the emitted value and passes the activity's context to
        // SvgaCacheProvider.C. Every other kind, negative ones included, treats the value as a
        // Boolean.
        switch (this.kind) {
            case 0:
                int i = TeenagerModeMainActivity.stable;
                com.solvirio.loopinglayout.library.SvgaCacheProvider.C(this.activity.getContext());
                return Unit.INSTANCE;
            default:
                // The activity finishes only on true. A non-Boolean value throws
                // ClassCastException, and null throws NullPointerException.
                if (((Boolean) obj).booleanValue()) {
                    this.activity.finish();
                }
                return Unit.INSTANCE;
        }
    }
}
