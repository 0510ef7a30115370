/*
 * Supplies a ViewModel-related object from a ProfileActivity, selected by the int hype, so that
 * one class can back several lazy lookups.
 */
package profile;

import com.welvidor.natives.ivp.profile.ProfileActivity;

import kotlin.jvm.functions.Function0;

public final class ProfileViewModelSupplier implements Function0 {
    public final int hype;
    public final ProfileActivity input;

    public ProfileViewModelSupplier(ProfileActivity activity, int i) {
        this.hype = i;
        this.input = activity;
    }

    @Override
    public final Object invoke() {
        // For hype 0 through 7 the result repeats in threes by hype mod 3: 0 gives the provider
        // factory, 1 the ViewModelStore, and 2 the creation extras. For example, hype 4 returns
        // getViewModelStore(). Any value outside 0 to 7, negatives included, gets the creation
        // extras.
        switch (this.hype) {
            case 0:
                return this.input.getDefaultViewModelProviderFactory();
            case 1:
                return this.input.getViewModelStore();
            case 2:
                return this.input.getDefaultViewModelCreationExtras();
            case 3:
                return this.input.getDefaultViewModelProviderFactory();
            case 4:
                return this.input.getViewModelStore();
            case 5:
                return this.input.getDefaultViewModelCreationExtras();
            case 6:
                return this.input.getDefaultViewModelProviderFactory();
            case 7:
                return this.input.getViewModelStore();
            default:
                return this.input.getDefaultViewModelCreationExtras();
        }
    }
}
