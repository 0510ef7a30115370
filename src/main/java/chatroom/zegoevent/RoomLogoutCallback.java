/*
 * Completes a logout from a Zego room: the Zego engine is destroyed whatever the result, and only
 * a successful logout (error code 0) goes on to enter the room whose id, user name and user id
 * were captured at construction.
 */
package chatroom.zegoevent;

import com.welvidor.natives.ivp.chatroom.zegoplayer.ZegoLiveRoomActivity;
import com.welvidor.natives.ivp.common.util.NavUtil;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.callback.IZegoRoomLogoutCallback;

import logging.Logger;

import org.json.JSONObject;

public final class RoomLogoutCallback implements IZegoRoomLogoutCallback {
    public final String roomId;
    public final String userName;
    public final String userId;

    public RoomLogoutCallback(String roomId, String userName, String userId) {
        this.roomId = roomId;
        this.userName = userName;
        this.userId = userId;
    }

    @Override
    public final void onRoomLogoutResult(int errorCode, JSONObject extendedData) {
        int flag = ZegoLiveRoomActivity.$stable;
        Logger.debug(new Object[0]);
        // Destroying comes before the check, so a failed logout still leaves no engine behind.
        ZegoExpressEngine.destroyEngine(null);
        if (errorCode == 0) {
            // The arguments between the room and the previous room's id and avatar are enterRoom's defaults.
            NavUtil.INSTANCE.enterRoom(this.roomId, 0, false, "", "", true, this.userName, this.userId);
        }
    }
}
