/*
 * Returns one of the activity's view model sources on each invoke: the provider factory, the view
 * model store or the creation extras. Kinds 0 and 3 give the factory, 1 and 4 give the store, and
 * 2 together with every other value gives the extras.
 */
package com.welvidor.natives.ivp.common.activity;

import kotlin.jvm.functions.Function0;

// Supplies the view model factory, store or creation extras, chosen by kind.
public final class IvpWebViewActivityViewModelSupplier implements Function0 {
    private final int kind;
    private final IvpWebViewActivity activity;

    public IvpWebViewActivityViewModelSupplier(IvpWebViewActivity ivpWebViewActivity, int kind) {
        this.kind = kind;
        this.activity = ivpWebViewActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Calls the activity's own getDefaultViewModelProviderFactory, so any override in
                // its class chain applies.
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            case 2:
                return this.activity.getDefaultViewModelCreationExtras();
            case 3:
                return this.activity.getDefaultViewModelProviderFactory();
            case 4:
                return this.activity.getViewModelStore();
            default:
                // Reached for kind 2's twin 5 and for any value outside 0 to 4, including
                // negatives.
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
