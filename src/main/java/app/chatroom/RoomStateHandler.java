package app.chatroom;

import android.os.Bundle;
import android.view.View;

import com.welvidor.ivp.core.base.ItemClickListener;
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity;

import com.welvidor.natives.ivp.chatroom.interf.GiftTrackViewAction;

public final class RoomStateHandler implements GiftTrackViewAction, ItemClickListener {
    public final RoomLayoutInitActivity activity; // instance field
    public final int kind; // instance field

    public RoomStateHandler(RoomLayoutInitActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    /**
     * Ignores kind: every instance forwards the bundle to onKeyboardDialogDismiss.
     */
    public void restoreState(Bundle bundle) {
        RoomLayoutInitActivity.onKeyboardDialogDismiss(this.activity, bundle);
    }

    @Override  // com.welvidor.natives.ivp.chatroom.interf.GiftTrackViewAction
    public void onTrackCompleted() {
        this.activity.giftTrackView.setVisibility(View.GONE);
    }

    @Override  // com.welvidor.ivp.core.base.ItemClickListener
    public void onItemClick(View view, int i) {

        // Only kind 1 goes to onFastFansItemClick. Every other kind, including 0, goes to
        // initHostBadges2.
        switch (this.kind) {
            case 1:
                RoomLayoutInitActivity.onFastFansItemClick(this.activity, view, i);
                break;
            default:
                RoomLayoutInitActivity.initHostBadges2(this.activity, view, i);
                break;
        }
    }
}
