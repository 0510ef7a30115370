/*
 * Returns one of the activity's view model sources on each invoke. Kinds 0 and 3 give the provider
 * factory, 1 and 4 give the view model store, and 2 with every other value gives the creation
 * extras.
 */
package com.welvidor.natives.ivp.common.activity;

import kotlin.jvm.functions.Function0;

// Supplies the view model factory, store or creation extras, chosen by kind.
public final class X5WebViewActivityViewModelSupplier implements Function0 {
    private final int kind;
    private final X5WebViewActivity activity;

    public X5WebViewActivityViewModelSupplier(X5WebViewActivity x5WebViewActivity, int kind) {
        this.kind = kind;
        this.activity = x5WebViewActivity;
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
                // Reached for 2, 5 and any value outside 0 to 4, including negatives.
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
