/*
 * A Function0 that returns one ShareActivity view model value chosen by index: 0 gives the default
 * factory, 1 the store, and any other value the default creation extras.
 */
package app.di;

import com.welvidor.natives.emotion.ShareActivity;

public final class ShareActivityStoreProvider implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final ShareActivity activity;

    public ShareActivityStoreProvider(ShareActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            // Negative indexes also land here.
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
