/*
 * Function0 that reads one of three ViewModel lookup values from a RechargeActivity, chosen by
 * variant.
 */
package app.recharge;

import com.welvidor.natives.ivp.common.pay.RechargeActivity;

import kotlin.jvm.functions.Function0;

public final class ActivityViewModelFactory implements Function0 {
    public final int variant;
    public final RechargeActivity owner;

    public ActivityViewModelFactory(RechargeActivity owner, int variant) {
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // 0 gives the default factory and 1 the ViewModelStore. Any other value, such as 2, gives
        // the default creation extras.
        switch (variant) {
            case 0:
                return owner.getDefaultViewModelProviderFactory();
            case 1:
                return owner.getViewModelStore();
            default:
                return owner.getDefaultViewModelCreationExtras();
        }
    }
}
