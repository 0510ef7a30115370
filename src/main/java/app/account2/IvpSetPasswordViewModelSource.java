/*
 * A zero-argument supplier for the set-password activity's ViewModel lookup pieces. Kind 0 returns
 * the default factory, kind 1 the ViewModel store, and any other kind the default creation extras.
 */
package app.account2;

import com.welvidor.natives.ivp.setting.IvpSetPasswordActivity;

import kotlin.jvm.functions.Function0;

public final class IvpSetPasswordViewModelSource implements Function0 {
    public final int kind;
    public final IvpSetPasswordActivity activity;

    public IvpSetPasswordViewModelSource(IvpSetPasswordActivity ivpSetPasswordActivity, int i) {
        this.kind = i;
        this.activity = ivpSetPasswordActivity;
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
