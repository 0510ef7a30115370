package app.chatroom;

import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity;

import app.chat2.ChatRoomCallback;
import app.live.ui.ChatUserProvider;

/**
 * Exposes the activity as a chat user provider and a chat room callback, keeping a strong
 * reference to it.
 */
public final class RoomActivityListeners implements ChatUserProvider, ChatRoomCallback {
    public final RoomLayoutInitActivity activity;

    public RoomActivityListeners(RoomLayoutInitActivity activity) {
        this.activity = activity;
    }

    @Override
    public RoomLayoutInitActivity getProvideActivity() {
        return activity;
    }

    @Override
    public void onMessageSend(String text) {
        activity.sendBroadcast(text);
    }
}
