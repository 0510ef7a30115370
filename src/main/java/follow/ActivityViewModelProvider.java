/*
 * Lazy supplier over an IvpFollowActivity that, on each invoke, returns the activity's view-model
 * factory, store or creation extras, picked by the kind fixed at construction. Nothing is cached,
 * so each call reads the activity afresh.
 */
package follow;

import com.welvidor.natives.ivp.follow.IvpFollowActivity;

import kotlin.jvm.functions.Function0;

public final class ActivityViewModelProvider implements Function0 {
    public final int kind;
    public final IvpFollowActivity activity;

    public ActivityViewModelProvider(IvpFollowActivity ivpFollowActivity, int kind) {
        this.kind = kind;
        this.activity = ivpFollowActivity;
    }

    // kind selects which of the activity's view model accessors is returned
    @Override // functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            // Any kind other than 0 or 1, negative values included, ends up here.
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
