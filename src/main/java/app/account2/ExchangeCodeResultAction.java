/*
 * A zero-argument action that calls a stored one-argument callback with a fixed value chosen by
 * kind. Kinds 0 to 2 pass an empty string. Kinds 3 and 5 pass the integer 1. Kind 4 and any other
 * value pass the integer 0.
 */
package app.account2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.recharge.PayChannel;

public final class ExchangeCodeResultAction implements Function0 {
    public final int kind;
    public final Function1 callback;

    public ExchangeCodeResultAction(int i, Function1 function1) {
        this.kind = i;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Function1 function1 = this.callback;
        switch (i) {
            case 0:
                function1.invoke("");
                return unit;
            case 1:
                function1.invoke("");
                return unit;
            case 2:
                function1.invoke("");
                return unit;
            case 3:
                // The value given to the callback does not depend on this enum read.
                PayChannel zfb = PayChannel.ZFB;
                // The value is autoboxed as an Integer, so this callback receives a number here
                // but a String for kinds 0 to 2.
                function1.invoke((Object) 1);
                return unit;
            case 4:
                PayChannel zfbChannel = PayChannel.ZFB;
                function1.invoke((Object) 0);
                return unit;
            case 5:
                PayChannel payChannel = PayChannel.ZFB;
                function1.invoke((Object) 1);
                return unit;
            default:
                PayChannel channel = PayChannel.ZFB;
                function1.invoke((Object) 0);
                return unit;
        }
    }
}
