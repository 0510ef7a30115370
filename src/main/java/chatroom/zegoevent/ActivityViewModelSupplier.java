/*
 * Zero-argument function that hands out one of three view-model pieces of a ZegoLiveRoomActivity,
 * chosen by the index fixed at construction and read afresh from the activity on each call.
 */
package chatroom.zegoevent;

import com.welvidor.natives.ivp.chatroom.zegoplayer.ZegoLiveRoomActivity;

import kotlin.jvm.functions.Function0;

public final class ActivityViewModelSupplier implements Function0 {
    public final int index;
    public final ZegoLiveRoomActivity activity;

    public ActivityViewModelSupplier(ZegoLiveRoomActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        ZegoLiveRoomActivity activity = this.activity;
        // Index 0 gives the factory, 1 the store, and any other value, negatives included, the
        // creation extras.
        switch (index) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
