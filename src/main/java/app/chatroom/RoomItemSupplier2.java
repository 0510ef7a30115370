/*
 * No-argument function that passes a free-gift timer and the activity to one of two static
 * activity handlers and returns that handler's result.
 */
package app.chatroom;

import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity;

import gift3.FreeGiftTimer;

public final class RoomItemSupplier2 implements kotlin.jvm.functions.Function0 {
    public final RoomLayoutInitActivity activity; // instance field
    public final FreeGiftTimer item; // instance field
    public final int kind; // instance field

    /**
     * Activity-first order selects kind 0, which calls onFreeTimedGiftUpdate.
     */
    public RoomItemSupplier2(RoomLayoutInitActivity activity, FreeGiftTimer timer) {
        this.kind = 0;
        this.activity = activity;
        this.item = timer;
    }

    /**
     * Timer-first order selects kind 1, which calls onFreeTimedGiftFinished, so swapping the
     * arguments changes the handler.
     */
    public RoomItemSupplier2(FreeGiftTimer timer, RoomLayoutInitActivity activity) {
        this.kind = 1;
        this.item = timer;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return RoomLayoutInitActivity.onFreeTimedGiftUpdate(activity, this.item);
            default:
                gift3.FreeGiftTimer freeGiftTimer = this.item;
                return RoomLayoutInitActivity.onFreeTimedGiftFinished(activity, freeGiftTimer);
        }
    }
}
