package app.chatroom;

import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity;

/**
 * Another version's mode 1 of ActivityActionRunnable (a message-list text), moved out of it:
 * nothing constructs it (the room builds modes 0, 2 and 3), and the activity handler it names
 * exists nowhere.
 */
public final class ActivityActionRunnableUnused implements Runnable {
    public final RoomLayoutInitActivity activity;
    public final String text;

    public ActivityActionRunnableUnused(RoomLayoutInitActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        RoomLayoutInitActivity.handleMessageListString(activity, text);
    }
}
