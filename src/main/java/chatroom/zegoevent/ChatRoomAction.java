/*
 * No-argument callback over a ZegoLiveRoomActivity that returns Unit; RoomLoginCallback passes one
 * with index 1 and ZegoEventHandler one with index 2 as the first callback of requestZegoToken.
 */
package chatroom.zegoevent;

import com.welvidor.natives.ivp.chatroom.zegoplayer.ZegoLiveRoomActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChatRoomAction implements Function0<Unit> {
    public final int index;
    public final ZegoLiveRoomActivity activity;

    public ChatRoomAction(ZegoLiveRoomActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        // The index only picks a branch; because each branch returns the shared Unit.INSTANCE,
        // callers get the same result whatever index they pass.
        int index = this.index;
        Unit unit = Unit.INSTANCE;
        // Every action only completes; none of them does further work.
        switch (index) {
            case 0: {
                int flag = ZegoLiveRoomActivity.$stable;
                return unit;
            }
            case 1: {
                int flag = ZegoLiveRoomActivity.$stable;
                return unit;
            }
            default: {
                int flag = ZegoLiveRoomActivity.$stable;
                return unit;
            }
        }
    }
}
