/*
 * Returns one of three ViewModel sources from the activity, chosen by index and read anew on each
 * call with nothing cached. Indices 0, 3, 6, 9, 10, 15 and 18 give the default ViewModelProvider
 * factory. Indices 1, 4, 7, 11, 13, 16 and 19 give the ViewModelStore. Indices 2, 5, 8, 12, 14 and
 * 17 give the default creation extras, as does any index outside 0 to 19.
 */
package app.profile2;

import com.welvidor.natives.ivp.profile.components.ProfileScreenActivity;

import kotlin.jvm.functions.Function0;

public final class ProfileViewModelProvider implements Function0 {
    public final int index;
    public final ProfileScreenActivity activity;

    public ProfileViewModelProvider(ProfileScreenActivity activity, int i) {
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
            case 5:
                return this.activity.getDefaultViewModelCreationExtras();
            case 6:
                return this.activity.getDefaultViewModelProviderFactory();
            case 7:
                return this.activity.getViewModelStore();
            case 8:
                return this.activity.getDefaultViewModelCreationExtras();
            // The factory, store, extras cycle holds for 0 to 8 and again from 15 to 19. Indices 9
            // to 14 instead run factory, factory, store, extras, store, extras, so read the case
            // rather than infer it from the pattern.
            case 9:
                return this.activity.getDefaultViewModelProviderFactory();
            case 10:
                return this.activity.getDefaultViewModelProviderFactory();
            case 11:
                return this.activity.getViewModelStore();
            case 12:
                return this.activity.getDefaultViewModelCreationExtras();
            case 13:
                return this.activity.getViewModelStore();
            case 14:
                return this.activity.getDefaultViewModelCreationExtras();
            case 15:
                return this.activity.getDefaultViewModelProviderFactory();
            case 16:
                return this.activity.getViewModelStore();
            case 17:
                return this.activity.getDefaultViewModelCreationExtras();
            case 18:
                return this.activity.getDefaultViewModelProviderFactory();
            case 19:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
