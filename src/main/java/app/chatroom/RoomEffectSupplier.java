/*
 * No-argument function tied to one exclusive enter-room effect view.
 */
package app.chatroom;

import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity;
import com.welvidor.natives.ivp.chatroom.ui.ExclusiveEnterRoomEffectView;

public final class RoomEffectSupplier implements kotlin.jvm.functions.Function0 {
    public final RoomLayoutInitActivity activity; // instance field
    public final ExclusiveEnterRoomEffectView effectView; // instance field
    public final int kind; // instance field

    public RoomEffectSupplier(RoomLayoutInitActivity activity, ExclusiveEnterRoomEffectView effectView, int i) {
        this.kind = i;
        this.activity = activity;
        this.effectView = effectView;
    }

    @Override
    public final Object invoke() {
        // Kind 0 calls onExclusiveEffectShown and any other kind, negatives included, calls
        // showExclusiveEffectView; both get the activity and view fixed at construction, and their
        // result is returned unchanged.
        switch (this.kind) {
            case 0:
                return RoomLayoutInitActivity.onExclusiveEffectShown(this.activity, this.effectView);
            default:
                return RoomLayoutInitActivity.showExclusiveEffectView(this.activity, this.effectView);
        }
    }
}
