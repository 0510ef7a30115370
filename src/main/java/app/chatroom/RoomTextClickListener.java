package app.chatroom;

import android.view.View;

import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity;

/**
 * Passes the text captured at construction to the activity's onLimitedActivityClick (kind 0 is in
 * RoomTextClickListenerUnused).
 */
public final class RoomTextClickListener implements android.view.View.OnClickListener {
    public final RoomLayoutInitActivity activity; // instance field
    public final String text; // instance field
    public final int kind; // instance field

    public RoomTextClickListener(RoomLayoutInitActivity activity, String s, int i) {
        this.kind = i;
        this.activity = activity;
        this.text = s;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {

        switch (this.kind) {
            default:
                RoomLayoutInitActivity.onLimitedActivityClick(this.activity, this.text, view);
                break;
        }
    }
}
