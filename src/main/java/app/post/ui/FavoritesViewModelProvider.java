/*
 * Returns one of three view-model lookups of a FavoritesPostScreenActivity, chosen by variant: 0
 * gives the default ViewModelProvider factory, 1 the ViewModelStore, and any other value the
 * default creation extras.
 */
package app.post.ui;

import com.welvidor.natives.ivp.post.components.FavoritesPostScreenActivity;

/** View model lookups of FavoritesPostScreenActivity; variant selects the value. */
public final class FavoritesViewModelProvider implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final FavoritesPostScreenActivity activity;

    public FavoritesViewModelProvider(FavoritesPostScreenActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Nothing is cached; each call asks the activity again.
        switch (this.variant) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
