package app.chatroom;

import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity;

import app.chat2.ChatCallbacks;

/**
 * Exposes the activity as the chat callbacks and holds a strong reference to it.
 */
public final class RoomActivityCallbacks implements ChatCallbacks {
    public final RoomLayoutInitActivity activity;

    public RoomActivityCallbacks(RoomLayoutInitActivity activity) {
        this.activity = activity;
    }

    /** The emotion panel's recharge button opens the room's recharge. */
    @Override
    public void onRechargeClick() {
        activity.onRecharge(0, null);
    }
}
