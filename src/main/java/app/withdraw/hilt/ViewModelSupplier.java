/*
 * Supplies one of three ViewModel pieces from the withdraw activity, chosen by kind. Kind 0 gives
 * the default factory, kind 1 the ViewModelStore, and any other value the default creation extras.
 */
package app.withdraw.hilt;

import com.welvidor.natives.ivp.livemanage.withdraw.IvpWithdrawActivity;

import kotlin.jvm.functions.Function0;

public final class ViewModelSupplier implements Function0 {

    public final int kind;
    public final IvpWithdrawActivity activity;

    public ViewModelSupplier(IvpWithdrawActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            // Any kind other than 0 or 1 lands here, for example 2 or -1.
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
