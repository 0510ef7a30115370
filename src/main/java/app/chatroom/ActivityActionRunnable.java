package app.chatroom;

import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity;

public final class ActivityActionRunnable implements Runnable {
    public final RoomLayoutInitActivity activity;
    public final String text;
    public final int mode;

    public ActivityActionRunnable(RoomLayoutInitActivity activity, String text, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        // The mode picks which activity method receives the text: 0 festival luminous, 2 collectible
        // effect (1 is in ActivityActionRunnableUnused). Any other value goes to text action.
        switch (mode) {
            case 0:
                RoomLayoutInitActivity.onFestivalGiftLuminous2(activity, text);
                break;


            case 2:
                RoomLayoutInitActivity.onCollectibleEffect2(activity, text);
                break;

            default:
                RoomLayoutInitActivity.onTextAction(activity, text);
        }
    }
}
