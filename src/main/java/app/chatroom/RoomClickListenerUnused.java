package app.chatroom;

import android.view.View;

import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity;

/**
 * Another version's kinds 0, 1, 2 and 4 of RoomClickListener (init-view, last-room, synthetical-entry
 * and attention-popup clicks), moved out of it: nothing constructs them (the app builds kind 3), and
 * the activity handlers they name exist nowhere.
 */
public final class RoomClickListenerUnused implements android.view.View.OnClickListener {
    public final RoomLayoutInitActivity activity; // instance field
    public final int kind; // instance field

    public RoomClickListenerUnused(RoomLayoutInitActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                RoomLayoutInitActivity.onInitViewClick(this.activity, view);
                break;
            case 1:
                RoomLayoutInitActivity.onLastRoomClick(this.activity, view);
                break;
            case 2:
                RoomLayoutInitActivity.onSyntheticalEntryClick(this.activity, view);
                break;
            case 4:
                RoomLayoutInitActivity.showAttentionHostPopupClick(this.activity, view);
                break;
            default:
                break;
        }
    }
}
