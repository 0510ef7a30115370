package chargerecord;

import com.welvidor.natives.ivp.livemanage.recharge.IvpChargeRecordActivity;

import kotlin.jvm.functions.Function0;

/**
 * Lazily supplies one of three ViewModel-related objects from an IvpChargeRecordActivity, chosen
 * by hype. A hype of 0 gives the default factory, 1 the ViewModelStore, and any other value the
 * default creation extras.
 */
public final class ViewModelSupplier implements Function0 {
    public final int hype;
    public final IvpChargeRecordActivity input;

    public ViewModelSupplier(IvpChargeRecordActivity activity, int i) {
        this.hype = i;
        this.input = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.hype) {
            case 0:
                return this.input.getDefaultViewModelProviderFactory();
            case 1:
                return this.input.getViewModelStore();
            default:
                return this.input.getDefaultViewModelCreationExtras();
        }
    }
}
