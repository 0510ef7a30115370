/*
 * A zero-argument supplier for the exchange-code activity's ViewModel lookup pieces. Kind 0
 * returns the default factory, kind 1 the store, and any other kind the default creation extras.
 */
package app.account2;

import com.welvidor.natives.ivp.setting.ExchangeCodeActivity;

import kotlin.jvm.functions.Function0;

public final class ExchangeCodeViewModelSource implements Function0 {
    public final int kind;
    public final ExchangeCodeActivity activity;

    public ExchangeCodeViewModelSource(ExchangeCodeActivity exchangeCodeActivity, int i) {
        this.kind = i;
        this.activity = exchangeCodeActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
