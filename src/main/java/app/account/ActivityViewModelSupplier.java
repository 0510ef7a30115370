/*
 * Lazily supplies one view-model piece of an AccountManagerActivity, chosen by type; the
 * activity's getter runs at each invoke, so the value is fetched when asked for, not when the
 * supplier is built.
 */
package app.account;

import com.welvidor.natives.ivp.account.AccountManagerActivity;

import kotlin.jvm.functions.Function0;

public final class ActivityViewModelSupplier implements Function0 {
    public final AccountManagerActivity activity;

    public final int type;

    public ActivityViewModelSupplier(AccountManagerActivity activity
            , int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Type 0 gives the factory, 1 the store, and any other value, e.g. 2, the creation extras.
        switch (this.type) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
