/*
 * Receives engine callbacks from the Zego SDK for one ZegoLiveRoomActivity. Every override calls
 * the superclass handler first and then logs, with an empty argument array; most stop there. Two
 * reach back into the activity: rendering of the first video frame notifies it, and an upcoming
 * token expiry clears the player config's label and asks the view model for a new token.
 */
package chatroom.zegoevent;

import com.welvidor.natives.ivp.chatroom.zegoplayer.ZegoLiveRoomActivity;

import rebate.LambdaDispatcher;

import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoEngineState;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoRoomStateChangedReason;
import im.zego.zegoexpress.constants.ZegoUpdateType;

import java.util.Objects;

import java.util.ArrayList;

import logging.Logger;

import org.json.JSONObject;

public final class ZegoEventHandler extends IZegoEventHandler {
    /**
     * The activity that the first-frame and token-expiry callbacks act on.
     */
    public final ZegoLiveRoomActivity activity;

    public ZegoEventHandler(ZegoLiveRoomActivity zegoLiveRoomActivity) {
        this.activity = zegoLiveRoomActivity;
    }

    @Override
    public final void onDebugError(int errorCode, String source, String message) {
        super.onDebugError(errorCode, source, message);
        // Debug errors are the only event logged at error level; the rest use debug.
        Logger.error(new Object[0]);
    }

    @Override
    public final void onEngineStateUpdate(ZegoEngineState zegoEngineState) {
        super.onEngineStateUpdate(zegoEngineState);
        Objects.toString(zegoEngineState);
        Logger.debug(new Object[0]);
    }

    @Override
    public final void onPlayerRenderVideoFirstFrame(String streamId) {
        super.onPlayerRenderVideoFirstFrame(streamId);
        Logger.debug(new Object[0]);
        // The activity is told only after the superclass handler and the log call have run.
        this.activity.onGetFirstFrame();
    }

    @Override
    public final void onPlayerStateUpdate(String streamId, ZegoPlayerState zegoPlayerState, int errorCode, JSONObject extendedData) {
        super.onPlayerStateUpdate(streamId, zegoPlayerState, errorCode, extendedData);
        Objects.toString(zegoPlayerState);
        Logger.debug(new Object[0]);
    }

    @Override
    public final void onPlayerVideoSizeChanged(String streamId, int width, int height) {
        super.onPlayerVideoSizeChanged(streamId, width, height);
        Logger.debug(new Object[0]);
    }

    @Override
    public final void onRoomStateChanged(String roomId, ZegoRoomStateChangedReason zegoRoomStateChangedReason, int errorCode, JSONObject extendedData) {
        super.onRoomStateChanged(roomId, zegoRoomStateChangedReason, errorCode, extendedData);
        Objects.toString(zegoRoomStateChangedReason);
        Logger.debug(new Object[0]);
    }

    @Override
    public final void onRoomStreamUpdate(String roomId, ZegoUpdateType zegoUpdateType, ArrayList streamList, JSONObject extendedData) {
        super.onRoomStreamUpdate(roomId, zegoUpdateType, streamList, extendedData);
        Objects.toString(zegoUpdateType);
        Objects.toString(extendedData);
        Logger.debug(new Object[0]);
    }

    @Override
    public final void onRoomTokenWillExpire(String roomId, int timeLeft) {
        super.onRoomTokenWillExpire(roomId, timeLeft);
        int flag = ZegoLiveRoomActivity.$stable;
        ZegoLiveRoomActivity zegoLiveRoomActivity = this.activity;
        // The label is cleared before the request, so the config no longer carries it while the
        // new token is being fetched.
        zegoLiveRoomActivity.getViewModel().getLivePlayerConfig().label = null;
        // Unlike the login retry, the second callback here is a LambdaDispatcher built with the
        // activity and the room id from the SDK, while the first is ChatRoomAction with index 2.
        zegoLiveRoomActivity.getViewModel().requestZegoToken(new ChatRoomAction(zegoLiveRoomActivity, 2), new LambdaDispatcher(19, zegoLiveRoomActivity, roomId));
    }
}
