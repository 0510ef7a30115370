/*
 * Supplies the TeenagerModeMainActivity's default ViewModel factory, ViewModelStore or creation
 * extras when invoked. Each instance serves one ViewModel lookup, and the kind fixed at
 * construction chooses which of the three it returns.
 */
package teenager;

import com.welvidor.natives.ivp.teenager.TeenagerModeMainActivity;

import kotlin.jvm.functions.Function0;

public final class TeenagerModeViewModelProvider implements Function0 {
    public final TeenagerModeMainActivity activity;

    public TeenagerModeViewModelProvider(TeenagerModeMainActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    public final int kind;

    @Override
    public final Object invoke() {
        // Kinds 3 and 4 repeat 0 and 1: 0 and 3 give the factory, and 1 and 4 give the store.
        // Every other value, negative ones included, gives the creation extras.
        switch (this.kind) {
            case 0:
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
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
