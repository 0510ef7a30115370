/*
 * Supplies, on each invoke call, one view-model object read fresh from the held activity, picked
 * by the index fixed at construction: the default factory, the view-model store or the default
 * creation extras.
 */
package app.liveduration;

import com.welvidor.natives.ivp.livemanage.duration.IvpLiveDurationActivity;

import kotlin.jvm.functions.Function0;

public final class ActivityViewModelSupplier implements Function0 {
    public final int index;
    public final IvpLiveDurationActivity activity;

    public ActivityViewModelSupplier(IvpLiveDurationActivity act, int index) {
        this.index = index;
        this.activity = act;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            // Any index other than 0 or 1, negatives included, returns the creation extras.
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
