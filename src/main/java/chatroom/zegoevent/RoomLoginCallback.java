/*
 * Handles the result of a Zego room login for one ZegoLiveRoomActivity. Success marks the player
 * ready, clears the activity's room-logged-in flag and starts playback; error 1002033 instead
 * leads to a fresh token request only while that flag is clear, and every other error is ignored
 * after logging.
 */
package chatroom.zegoevent;

import com.welvidor.natives.ivp.chatroom.zegoplayer.ZegoLiveRoomActivity;

import im.zego.zegoexpress.callback.IZegoRoomLoginCallback;

import java.util.Objects;

import logging.Logger;

import org.json.JSONObject;

public final class RoomLoginCallback implements IZegoRoomLoginCallback {
    public final ZegoLiveRoomActivity activity;

    public RoomLoginCallback(ZegoLiveRoomActivity zegoLiveRoomActivity) {
        this.activity = zegoLiveRoomActivity;
    }

    @Override
    public final void onRoomLoginResult(int errorCode, JSONObject extendedData) {
        int flag = ZegoLiveRoomActivity.$stable;
        Objects.toString(extendedData);
        Logger.debug(new Object[0]);
        ZegoLiveRoomActivity zegoLiveRoomActivity = this.activity;
        if (errorCode != 0) {
            // Only error 1002033 is handled: the token is dropped and requested once again.
            if (errorCode != 1002033) {
                return;
            }
            zegoLiveRoomActivity.getViewModel().getLivePlayerConfig().label = null;
            // The flag acts as a retry guard here: it is set right after the token request and
            // cleared only on success, so a repeated 1002033 before then requests nothing.
            if (!zegoLiveRoomActivity.isRoomLoggedIn()) {
                zegoLiveRoomActivity.getViewModel().requestZegoToken(new ChatRoomAction(zegoLiveRoomActivity, 1), new ZegoTokenCallback(zegoLiveRoomActivity, 1));
                zegoLiveRoomActivity.setRoomLoggedIn(true);
                return;
            }
            return;
        }
        zegoLiveRoomActivity.setPlayerReady(true);
        zegoLiveRoomActivity.setRoomLoggedIn(false);
        zegoLiveRoomActivity.startPlaying();
    }
}
