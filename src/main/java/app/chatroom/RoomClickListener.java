package app.chatroom;

import android.view.View;

import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity;

/**
 * Kind 3 goes to the event-view handler (kinds 0, 1, 2 and 4 are in RoomClickListenerUnused). Any
 * other kind, including negatives, goes to onRankPackClick.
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
            case 3:
                RoomLayoutInitActivity.onEventViewClick(this.activity, view);
                break;
            default:
                RoomLayoutInitActivity.onRankPackClick(this.activity, view);
                break;
        }
    }
}
