/*
 * Zero-argument action that passes its captured ConchExchangeModel to a one-argument callback and
 * returns Unit.
 */
package app.recharge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RechargeCallbackAction implements Function0 {
    public final int opcode;
    public final Function1 callback;
    public final ConchExchangeModel value;

    /**
     * opcode is stored only for the switch in invoke; a null callback would throw
     * NullPointerException there on either path.
     */
    public RechargeCallbackAction(Function1 callback, ConchExchangeModel value, int opcode) {
        this.opcode = opcode;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public Object invoke() {
        // Both variants forward the model to the callback.
        switch (this.opcode) {
            case 0:
                this.callback.invoke(this.value);
                break;
            default:
                this.callback.invoke(this.value);
                break;
        }
        return Unit.INSTANCE;
    }
}
