package app.chatroom;

import android.view.View;

import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity;

/**
 * Another version's kind 0 of RoomTextClickListener (the spot activity entry's click), moved out of
 * it: nothing constructs it (the room builds kind 1 and sets the spot entry's click inline), and the
 * activity handler it names exists nowhere.
 */
public final class RoomTextClickListenerUnused implements android.view.View.OnClickListener {
    public final RoomLayoutInitActivity activity; // instance field
    public final String text; // instance field

    public RoomTextClickListenerUnused(RoomLayoutInitActivity activity, String s) {
        this.activity = activity;
        this.text = s;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        RoomLayoutInitActivity.onSpotActivityClick(this.activity, this.text, view);
    }
}
