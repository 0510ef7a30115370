package app.chatroom;

import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity;

/**
 * Posted action on the activity. Kind 5, any higher kind and negative kinds call uploadVoiceError,
 * which is the path ValueData.onError relies on.
 */
public final class RoomActionRunnable implements Runnable {
    public final RoomLayoutInitActivity activity; // instance field
    public final int kind; // instance field

    public RoomActionRunnable(RoomLayoutInitActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void run() {

        switch (this.kind) {
            case 0:
                RoomLayoutInitActivity.refreshLastRoomFromBroadcast(this.activity);
                break;
            case 1:
                RoomLayoutInitActivity.stopLootGame2(this.activity);
                break;
            case 2:
                RoomLayoutInitActivity.showAttentionDialogDelayed(this.activity);
                break;
            case 3:
                RoomLayoutInitActivity.onAddObserverAction(this.activity);
                break;
            case 4:
                RoomLayoutInitActivity activity = this.activity;
                activity.onNetworkAvailable();
                break;
            default:
                this.activity.uploadVoiceError();
                break;
        }
    }
}
