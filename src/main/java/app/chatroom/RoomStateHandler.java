package app.chatroom;

import android.view.View;

import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity;

import com.welvidor.natives.ivp.chatroom.interf.GiftTrackViewAction;

/**
 * The room handed on by kind: the love-join dialog (6) and the c2dx game's message target (8) read
 * its activity. Its state-restore and item-click kinds are in RoomStateHandlerUnused.
 */
public final class RoomStateHandler implements GiftTrackViewAction {
    public final RoomLayoutInitActivity activity; // instance field
    public final int kind; // instance field

    public RoomStateHandler(RoomLayoutInitActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override  // com.welvidor.natives.ivp.chatroom.interf.GiftTrackViewAction
    public void onTrackCompleted() {
        this.activity.giftTrackView.setVisibility(View.GONE);
    }
}
