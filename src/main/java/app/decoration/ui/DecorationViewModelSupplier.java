/*
 * Supplies one of DecorationActivity's view model pieces on demand, and kind chooses which one, so
 * a single class serves three suppliers.
 */
package app.decoration.ui;

import com.welvidor.natives.ivp.mainpage.decoration.DecorationActivity;

public final class DecorationViewModelSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final DecorationActivity activity;

    public DecorationViewModelSupplier(DecorationActivity decorationActivity, int i) {
        this.kind = i;
        this.activity = decorationActivity;
    }

    @Override
    public final Object invoke() {
        // Kind 0 returns the factory and 1 returns the store; any other value, e.g. 2, returns the
        // creation extras.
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
