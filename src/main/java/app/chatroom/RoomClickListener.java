package app.chatroom;

import android.view.View;

import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity;

/**
 * Kinds 0 to 4 go to the init-view, last-room, synthetical-entry, event-view and attention-popup
 * handlers. Any other kind, including negatives, goes to onRankPackClick.
 */
public final class RoomClickListener implements android.view.View.OnClickListener {
    public final RoomLayoutInitActivity activity; // instance field
    public final int kind; // instance field

    public RoomClickListener(RoomLayoutInitActivity activity, int i) {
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
            case 3:
                RoomLayoutInitActivity.onEventViewClick(this.activity, view);
                break;
            case 4:
                RoomLayoutInitActivity.showAttentionHostPopupClick(this.activity, view);
                break;
            default:
                RoomLayoutInitActivity.onRankPackClick(this.activity, view);
                break;
        }
    }
}
