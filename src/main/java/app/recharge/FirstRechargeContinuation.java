/*
 * Continuation state for suspending FirstRechargePackMapper.mapPackInfo, keeping a list and a
 * pack-info object across a suspension along with the resume result and label.
 */
package app.recharge;

import com.welvidor.ivp.core.api.model.NetworkFirstRechargePackInfo;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FirstRechargeContinuation extends ContinuationImpl {
    public NetworkFirstRechargePackInfo L$1;
    public Object result;
    public ArrayList L$0;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set before mapPackInfo is re-entered, so that call can tell a
        // resumption from a fresh call.
        this.label |= 0x80000000;
        return FirstRechargePackMapper.INSTANCE.mapPackInfo(null, null, this);
    }

    public FirstRechargeContinuation(Continuation continuation) {
        super(continuation);
    }
}
