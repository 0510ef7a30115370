package app.chatroom;

import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity;

/**
 * Another version's kinds 0 to 3 of RoomActionRunnable (last room from a broadcast, the loot game's
 * delayed stop that the room now posts inline, delayed attention dialog, an observer action), moved out of it: nothing constructs them (the app builds 4
 * and 5), and the activity handlers they name exist nowhere.
 */
public final class RoomActionRunnableUnused implements Runnable {
    public final RoomLayoutInitActivity activity; // instance field
    public final int kind; // instance field

    public RoomActionRunnableUnused(RoomLayoutInitActivity activity, int i) {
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
            default:
                break;
        }
    }
}
