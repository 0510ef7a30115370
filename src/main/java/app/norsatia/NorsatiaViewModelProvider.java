/*
 * Supplies, by index, the activity's view-model factory (0), its view-model store (1) or its
 * creation extras (any other index). Each invoke calls the getter again, so nothing is cached
 * here.
 */
package app.norsatia;

import com.welvidor.natives.ivp.game.norsatia.NorsatiaActivity;

public final class NorsatiaViewModelProvider implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final NorsatiaActivity activity;

    public NorsatiaViewModelProvider(NorsatiaActivity norsatiaActivity, int i) {
        this.index = i;
        this.activity = norsatiaActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
