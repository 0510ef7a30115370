package app.chatroom;

import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity;

/**
 * Posted action on the activity (kinds 0 to 3 are in RoomActionRunnableUnused). Kind 5, any higher kind and negative kinds call uploadVoiceError,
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
