/*
 * Function0 that, on each invoke, returns the activity's default ViewModel factory, its
 * ViewModelStore, or its default creation extras, chosen by variant.
 */
package mainpage;

import com.welvidor.natives.ivp.mainpage.IvpMainActivity;

import kotlin.jvm.functions.Function0;

public final class ActivityViewModelSupplier implements Function0 {
    public final int variant;
    public final IvpMainActivity activity;

    public ActivityViewModelSupplier(IvpMainActivity ivpMainActivity, int variant) {
        this.variant = variant;
        this.activity = ivpMainActivity;
    }

    @Override
    public final Object invoke() {
        // The choice repeats every three values: 0, 3, 6 and 9 give the factory, and 1, 4, 7 and
        // 10 the store. 2, 5 and 8, plus any other value such as 11 or -1, give the creation
        // extras.
        switch (variant) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            case 2:
                return activity.getDefaultViewModelCreationExtras();
            case 3:
                return activity.getDefaultViewModelProviderFactory();
            case 4:
                return activity.getViewModelStore();
            case 5:
                return activity.getDefaultViewModelCreationExtras();
            case 6:
                return activity.getDefaultViewModelProviderFactory();
            case 7:
                return activity.getViewModelStore();
            case 8:
                return activity.getDefaultViewModelCreationExtras();
            case 9:
                return activity.getDefaultViewModelProviderFactory();
            case 10:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
