/*
 * Two-argument function that forwards its arguments, with the activity, to one of three static
 * activity handlers chosen by kind and returns that handler's result.
 */
package app.chatroom;

import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity;

public final class RoomArgsBinder implements kotlin.jvm.functions.Function2 {
    public final RoomLayoutInitActivity activity; // instance field
    public final int kind; // instance field

    public RoomArgsBinder(RoomLayoutInitActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // Kinds 0 and 1 expect an Integer and a Boolean; every other kind, negatives included,
        // expects two Strings, and a wrong type throws ClassCastException at the cast.
        switch (this.kind) {
            case 0: {
                Integer index = (Integer) arg0;
                Boolean enabled = (Boolean) arg1;
                return RoomLayoutInitActivity.initMessageList2(this.activity, index, enabled);
            }
            case 1: {
                Integer index = (Integer) arg0;
                Boolean enabled = (Boolean) arg1;
                return RoomLayoutInitActivity.onMessageListUpdated(this.activity, index, enabled);
            }
            default: {
                String playerId = (String) arg0;
                String streamUrl = (String) arg1;
                return RoomLayoutInitActivity.onInitMessageList(this.activity, playerId, streamUrl);
            }
        }
    }
}
