/*
 * Suspend lambda taking a list and a flag. When the flag is set it returns a new list holding only
 * the MChat elements; otherwise it returns the same list. invoke builds a fresh instance for each
 * call and runs its body at once.
 */
package app.chatroom3;

import app.chat.message.MChat;
import app.continuation.ContinuationHandle;
import app.core.SuspendLambdaBase;
import app.functions.TriFunction;
import app.intrinsics.SuspendMarker;
import app.util.SharedUtils;
import common.UnitValue;

import java.util.ArrayList;
import java.util.List;

public final class FilterMediaSuspend extends SuspendLambdaBase implements TriFunction {
    public boolean filterEnabled;
    public List items;

    @Override // app.functions.TriFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        List<MChat> list = (List) obj;
        // obj and obj2 are cast without checks, so a non-List or non-Boolean argument throws
        // ClassCastException, and a null obj2 throws NullPointerException on unboxing.
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        ContinuationHandle continuation = (ContinuationHandle) obj3;
        FilterMediaSuspend filterMediaSuspend = new FilterMediaSuspend(3, continuation);
        filterMediaSuspend.items = list;
        filterMediaSuspend.filterEnabled = booleanValue;
        UnitValue unit = UnitValue.INSTANCE;
        // The body never returns the suspension marker, so the caller gets the resulting list
        // directly.
        return filterMediaSuspend.invokeSuspend(unit);
    }

    @Override // app.core.SuspendLambdaBase
    public final Object invokeSuspend(Object obj) {
        List list = this.items;
        boolean enabled = this.filterEnabled;
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        SharedUtils.throwOnFailure(obj);
        if (enabled) {
            Iterable iterable = (Iterable) list;
            ArrayList arrayList = new ArrayList();
            for (Object next : iterable) {
                // instanceof drops nulls as well as other types, so [m1, null, m2] becomes [m1,
                // m2].
                if (next instanceof MChat) {
                    arrayList.add(next);
                }
            }
            return arrayList;
        }
        // With filtering off, the caller's own list comes back, not a copy.
        return list;
    }

    public FilterMediaSuspend(int i, ContinuationHandle continuation) {
        super(i, continuation);
    }
}
