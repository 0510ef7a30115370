/*
 * Returns a ViewModel source from the activity, chosen by index and read on each call. Indices 0
 * and 3 give the default factory, 1 and 4 give the ViewModelStore, and 2 or any other index gives
 * the default creation extras.
 */
package app.signin;

import com.welvidor.natives.ivp.mainpage.signin.SignInActivity;

import kotlin.jvm.functions.Function0;

public final class SignInActivityProvider implements Function0 {
    public final int index;
    public final SignInActivity activity;

    public SignInActivityProvider(SignInActivity activity, int i) {
        this.index = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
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
            // Index 5 and any out-of-range value, negatives included, land here.
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
