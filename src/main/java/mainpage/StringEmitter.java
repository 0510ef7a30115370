/*
 * Flow collector that opens the live room whose id it receives, skips empty ids, and always
 * returns Unit.
 */
package mainpage;

import kotlin.Unit;

import com.welvidor.natives.ivp.common.util.IvpCommonUtils;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

public final class StringEmitter implements FlowCollector {
    @Override
    public final Object emit(Object value, Continuation continuation) {
        // A non-String value throws ClassCastException, and null throws NullPointerException at
        // length().
        String roomId = (String) value;
        if (roomId.length() > 0) {
            IvpCommonUtils.openLiveRoom(roomId, 0, false, null, null, false, null, null, 254);
        }
        return Unit.INSTANCE;
    }
}
