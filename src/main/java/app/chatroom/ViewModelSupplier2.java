/*
 * Supplies one of the activity's view-model sources by kind: 0 the default factory, 1 the
 * ViewModelStore, and any other kind, negatives included, the default creation extras, read from
 * the activity on each invoke.
 */
package app.chatroom;

import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity;

public final class ViewModelSupplier2 implements kotlin.jvm.functions.Function0 {
    public final RoomLayoutInitActivity activity; // instance field
    public final int kind; // instance field

    public ViewModelSupplier2(RoomLayoutInitActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
