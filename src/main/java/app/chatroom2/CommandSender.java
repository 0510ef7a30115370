package app.chatroom2;

import app.ui2.CommonUtils;
import app.collections.MapUtils;
import app.core.SuspendLambdaBase;
import app.network.error.ResultErrorKt;
import app.ui.SuspendRequestFunction;
import common.ValuePair;

import java.util.HashMap;

public final class CommandSender {
    /**
     * Read once per instance, so a later uid change is not reflected.
     */
    public final int USER_ID = CommonUtils.getCurrentUid();

    public final Object sendCommand(int i, int i2, SuspendLambdaBase suspendLambda) {
        // Command 1 and commands above 5 send only userId and cmd, and i2 is ignored for them.
        HashMap params = MapUtils.hashMapOf(new ValuePair("userId", new Integer(this.USER_ID)), new ValuePair("cmd", new Integer(i)));
        // Commands 2 to 4 carry an amount, command 5 carries a flag
        if (2 <= i && i < 5) {
            params.put("amount", new Integer(i2));
        } else if (i == 5) {
            params.put("flag", new Integer(i2));
        }
        return ResultErrorKt.requestAsUiResult(new SuspendRequestFunction(21, params, null), suspendLambda);
    }
}
