/*
 * Supplies one of ImpressionActivity's ViewModel objects on demand, picked by the kind code fixed
 * at construction; each invoke reads the activity again rather than caching the result.
 */
package app.profile.impression;

import com.welvidor.natives.ivp.profile.impression.ImpressionActivity;

import kotlin.jvm.functions.Function0;

public final class ImpressionViewModelSupplier implements Function0 {
    public final int kind;
    public final ImpressionActivity activity;

    public ImpressionViewModelSupplier(
            ImpressionActivity activity,
            int i
    ) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        ImpressionActivity activity = this.activity;
        // Kind 0 gives the default factory and 1 the ViewModelStore; any other value, such as 2,
        // gives the default CreationExtras.
        switch (i) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
