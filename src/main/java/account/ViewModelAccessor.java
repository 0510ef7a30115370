/*
 * Function0 that returns one of the activity's ViewModel-related objects chosen by kind: 0 gives
 * the default factory, 1 gives the ViewModelStore, and any other value gives the default creation
 * extras.
 */
package account;

import com.welvidor.ivp.login.account.AccountLoginActivity;

import kotlin.jvm.functions.Function0;

public final class ViewModelAccessor implements Function0 {

    public final AccountLoginActivity activity;
    public final int kind;

    public ViewModelAccessor(AccountLoginActivity accountLoginActivity, int kind) {
        this.kind = kind;
        this.activity = accountLoginActivity;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            // Covers every kind other than 0 and 1.
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
