/*
 * Click handler for the two buttons of LoveJoinDialog, chosen by the action code. Both paths
 * dismiss the dialog. The join path then calls RoomLayoutInitActivity.onLoveJoinDialogShown with
 * the room's activity, but only when the dialog has a room handler.
 */
package app.love;

import android.view.View;

import app.chatroom.RoomStateHandler;

import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity;

public final class LoveJoinClickListener implements View.OnClickListener {
    // 0: close button, otherwise: join button
    public final int action;
    public final LoveJoinDialog dialog;

    public LoveJoinClickListener(LoveJoinDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                dialog.dismiss();
                return;
            default:
                {
                    LoveJoinDialog dialog = this.dialog;
                    dialog.dismiss();
                    RoomStateHandler room = dialog.room;
                    // When no room handler was assigned to the dialog, the click only dismisses
                    // it.
                    if (room != null) {
                        RoomLayoutInitActivity.onLoveJoinDialogShown(room.activity);
                    }
                    return;
                }
        }
    }
}
