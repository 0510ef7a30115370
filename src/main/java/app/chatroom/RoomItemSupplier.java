/*
 * No-argument function that passes an annual ticket timer and the activity to one of two static
 * activity handlers and returns that handler's result.
 */
package app.chatroom;

import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity;

import gift3.AnnualTicketTimer;

public final class RoomItemSupplier implements kotlin.jvm.functions.Function0 {
    public final RoomLayoutInitActivity activity; // instance field
    public final gift3.AnnualTicketTimer item; // instance field
    public final int kind; // instance field

    /**
     * Timer-first argument order selects kind 1, which calls onAnnualTimedGiftCallback.
     */
    public RoomItemSupplier(AnnualTicketTimer annualTicketTimer, RoomLayoutInitActivity activity) {
        this.kind = 1;
        this.item = annualTicketTimer;
        this.activity = activity;
    }

    /**
     * Activity-first order selects kind 0, which calls onAnnualTimedGiftReady; kind comes only
     * from which constructor is used.
     */
    public RoomItemSupplier(RoomLayoutInitActivity roomLayoutInitActivity, AnnualTicketTimer annualTicketTimer) {
        this.kind = 0;
        this.activity = roomLayoutInitActivity;
        this.item = annualTicketTimer;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return RoomLayoutInitActivity.onAnnualTimedGiftReady(this.activity, this.item);
            default:
                gift3.AnnualTicketTimer annualTicketTimer = this.item;
                return RoomLayoutInitActivity.onAnnualTimedGiftCallback(this.activity, annualTicketTimer);
        }
    }
}
