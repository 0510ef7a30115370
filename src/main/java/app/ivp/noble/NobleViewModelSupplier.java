/*
 * Zero-argument supplier that returns one of the noble activity's view-model pieces, chosen by its
 * kind.
 */
package app.ivp.noble;

import com.welvidor.natives.ivp.newnoble.IvpNewNobleActivity;

import kotlin.jvm.functions.Function0;

public final class NobleViewModelSupplier implements Function0 {

    public final int kind;

    public final IvpNewNobleActivity activity;

    public NobleViewModelSupplier(IvpNewNobleActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Kind 0 returns the default factory, kind 1 the view-model store, and any other value the
        // default creation extras.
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
