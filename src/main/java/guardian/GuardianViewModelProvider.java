/*
 * Lazy supplier over a ProfileGuardianDetailActivity that, on each invoke, returns the activity's
 * view-model factory, store or creation extras, chosen by the kind set at construction. No result
 * is cached, so every call asks the activity again.
 */
package guardian;

import com.welvidor.natives.ivp.profile.guardian.ProfileGuardianDetailActivity;

import kotlin.jvm.functions.Function0;

public final class GuardianViewModelProvider implements Function0 {
    public final int kind;
    public final ProfileGuardianDetailActivity activity;

    public GuardianViewModelProvider(ProfileGuardianDetailActivity profileGuardianDetailActivity, int kind) {
        this.kind = kind;
        this.activity = profileGuardianDetailActivity;
    }

    // kind selects which of the activity's view model accessors is returned
    @Override // functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            // Every kind other than 0 or 1, negatives included, takes this branch.
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
