/*
 * Function0 bound to a WxPayActivity; its variant picks one of three actions on that activity.
 */
package app.recharge;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class PaymentHostFactory implements Function0 {
    public final int variant;
    public final WxPayActivity owner;

    public PaymentHostFactory(WxPayActivity owner, int variant) {
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // 0 builds the PaymentHost, passing variant 1 as the payment handler and variant 2 as the
        // dismiss callback. 1 returns the activity's IWXAPI. Any other value sets the result to
        // -1, Activity.RESULT_OK, and returns Unit.
        switch (variant) {
            case 0:
                {
                    WxPayActivity owner = this.owner;
                    return new PaymentHost(owner, new PaymentHostFactory(owner, 1), new PaymentHostFactory(owner, 2));
                }
            case 1:
                return this.owner.getWxApi();
            default:
                this.owner.setResult(-1);
                return Unit.INSTANCE;
        }
    }
}
