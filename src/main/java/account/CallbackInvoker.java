/*
 * Wraps a one-argument callback and an AccountInfo as a no-argument function: invoke passes the
 * stored info to the callback and returns Unit, ignoring whatever the callback returns.
 */
package account;

import com.welvidor.ivp.core.data.AccountInfo;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackInvoker implements Function0 {
    public final int mode;
    public final Function1 callback;
    public final AccountInfo info;

    public CallbackInvoker(Function1 callback, AccountInfo authInfo, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.info = authInfo;
    }

    @Override
    public final Object invoke() {
        // Mode 0 and every other mode run the same call.
        switch (mode) {
            case 0:
                callback.invoke(info);
                break;
            default:
                callback.invoke(info);
                break;
        }
        return Unit.INSTANCE;
    }
}
