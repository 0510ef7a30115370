/*
 * Supplies one of the three values a ViewModelProvider needs, taken from the activity by kind: the
 * default factory, the ViewModelStore or the default creation extras. Each invoke reads the
 * activity afresh and caches nothing.
 */
package app.chatroom;

import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity;

public final class ViewModelSupplier implements kotlin.jvm.functions.Function0 {
    public final RoomLayoutInitActivity activity; // instance field
    public final int kind; // instance field

    public ViewModelSupplier(RoomLayoutInitActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 8 repeat factory, store and extras in groups of three; kind 4, for example,
        // is 4 mod 3 = 1, the store.
        switch (this.kind) {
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
            // From kind 9 on the cycle breaks: 9 and 10 both give the factory, 20 and 21 the
            // store, and 25 and 26 the extras, so kind mod 3 no longer predicts the result.
            case 9:
                return this.activity.getDefaultViewModelProviderFactory();
            case 10:
                return this.activity.getDefaultViewModelProviderFactory();
            case 11:
                return this.activity.getViewModelStore();
            case 12:
                return this.activity.getDefaultViewModelCreationExtras();
            case 13:
                return this.activity.getDefaultViewModelProviderFactory();
            case 14:
                return this.activity.getViewModelStore();
            case 15:
                return this.activity.getDefaultViewModelCreationExtras();
            case 16:
                return this.activity.getDefaultViewModelProviderFactory();
            case 17:
                return this.activity.getViewModelStore();
            case 18:
                return this.activity.getDefaultViewModelCreationExtras();
            case 19:
                return this.activity.getDefaultViewModelProviderFactory();
            case 20:
                return this.activity.getViewModelStore();
            case 21:
                return this.activity.getViewModelStore();
            case 22:
                return this.activity.getDefaultViewModelCreationExtras();
            case 23:
                return this.activity.getDefaultViewModelProviderFactory();
            case 24:
                return this.activity.getViewModelStore();
            case 25:
                return this.activity.getDefaultViewModelCreationExtras();
            case 26:
                return this.activity.getDefaultViewModelCreationExtras();
            case 27:
                return this.activity.getDefaultViewModelProviderFactory();
            case 28:
                return this.activity.getViewModelStore();
            // Kind 29 and up, and every negative kind, get the creation extras.
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
