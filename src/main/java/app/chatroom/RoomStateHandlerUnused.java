package app.chatroom;

import android.os.Bundle;
import android.view.View;

import com.welvidor.ivp.core.base.ItemClickListener;
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity;

/**
 * Another version's state-restore and item-click roles of RoomStateHandler (the keyboard dialog's
 * dismiss, the fast-fans list and host-badge clicks), moved out of it: nothing uses a
 * RoomStateHandler as a listener (the app builds kinds 6 and 8 and reads only their activity), the
 * room sets those listeners inline, and the activity handlers named here exist nowhere.
 */
public final class RoomStateHandlerUnused implements ItemClickListener {
    public final RoomLayoutInitActivity activity; // instance field
    public final int kind; // instance field

    public RoomStateHandlerUnused(RoomLayoutInitActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    /**
     * Ignores kind: every instance forwards the bundle to onKeyboardDialogDismiss.
     */
    public void restoreState(Bundle bundle) {
        RoomLayoutInitActivity.onKeyboardDialogDismiss(this.activity, bundle);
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
