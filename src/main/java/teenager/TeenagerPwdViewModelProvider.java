/*
 * Supplies the TeenagerPwdActivity's default ViewModel factory, ViewModelStore or creation extras
 * when invoked. The kind fixed at construction chooses which of the three it returns.
 */
package teenager;

import com.welvidor.natives.ivp.teenager.TeenagerPwdActivity;

import kotlin.jvm.functions.Function0;

public final class TeenagerPwdViewModelProvider implements Function0 {
    public final TeenagerPwdActivity activity;

    public TeenagerPwdViewModelProvider(TeenagerPwdActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    public final int kind;

    @Override
    public final Object invoke() {
        // Kind 0 gives the factory and 1 gives the store. Any other value, negative ones included,
        // gives the creation extras.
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
