// Stand-in for ZEGO Express SDK's im.zego.zegoexpress.ZegoExpressEngine: rooms log in, but no stream can be played here.
package im.zego.zegoexpress;

import android.os.Handler;
import android.os.Looper;

import im.zego.zegoexpress.callback.IZegoDestroyCompletionCallback;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.callback.IZegoRoomLoginCallback;
import im.zego.zegoexpress.callback.IZegoRoomLogoutCallback;
import im.zego.zegoexpress.constants.ZegoEngineState;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoRoomStateChangedReason;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoEngineConfig;
import im.zego.zegoexpress.entity.ZegoEngineProfile;
import im.zego.zegoexpress.entity.ZegoPlayerConfig;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoUser;

import org.json.JSONObject;

public final class ZegoExpressEngine {
    /** Error code reported for playback: there is no streaming engine behind this stand-in. */
    public static final int ERROR_ENGINE_NOT_AVAILABLE = 1000001;

    private static ZegoExpressEngine sEngine;
    private static ZegoEngineConfig sConfig;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final ZegoEngineProfile mProfile;
    private IZegoEventHandler mEventHandler;
    private String mRoomId;

    private ZegoExpressEngine(ZegoEngineProfile profile, IZegoEventHandler eventHandler) {
        mProfile = profile;
        mEventHandler = eventHandler;
    }

    public static synchronized ZegoExpressEngine createEngine(ZegoEngineProfile profile, IZegoEventHandler eventHandler) {
        if (sEngine == null) {
            sEngine = new ZegoExpressEngine(profile, eventHandler);
            final ZegoExpressEngine engine = sEngine;
            engine.mHandler.post(() -> {
                if (engine.mEventHandler != null) {
                    engine.mEventHandler.onEngineStateUpdate(ZegoEngineState.START);
                }
            });
        }
        return sEngine;
    }

    public static synchronized ZegoExpressEngine getEngine() {
        return sEngine;
    }

    public static void setEngineConfig(ZegoEngineConfig config) {
        sConfig = config;
    }

    public static void destroyEngine(IZegoDestroyCompletionCallback callback) {
        synchronized (ZegoExpressEngine.class) {
            sEngine = null;
        }
        if (callback != null) {
            callback.onDestroyCompletion();
        }
    }

    public void loginRoom(String roomID, ZegoUser user, ZegoRoomConfig config, IZegoRoomLoginCallback callback) {
        mRoomId = roomID;
        final JSONObject extended = new JSONObject();
        mHandler.post(() -> {
            if (callback != null) {
                callback.onRoomLoginResult(0, extended);
            }
            if (mEventHandler != null) {
                mEventHandler.onRoomStateChanged(roomID, ZegoRoomStateChangedReason.LOGINED, 0, extended);
            }
        });
    }

    public void logoutRoom(String roomID) {
        logoutRoom(roomID, null);
    }

    public void logoutRoom(String roomID, IZegoRoomLogoutCallback callback) {
        mRoomId = null;
        final JSONObject extended = new JSONObject();
        mHandler.post(() -> {
            if (callback != null) {
                callback.onRoomLogoutResult(0, extended);
            }
            if (mEventHandler != null) {
                mEventHandler.onRoomStateChanged(roomID, ZegoRoomStateChangedReason.LOGOUT, 0, extended);
            }
        });
    }

    public void startPlayingStream(String streamID, ZegoCanvas canvas, ZegoPlayerConfig config) {
        final JSONObject extended = new JSONObject();
        mHandler.post(() -> {
            if (mEventHandler != null) {
                mEventHandler.onPlayerStateUpdate(streamID, ZegoPlayerState.NO_PLAY, ERROR_ENGINE_NOT_AVAILABLE, extended);
            }
        });
    }

    public void stopPlayingStream(String streamID) {
    }

    public void muteAllPlayAudioStreams(boolean mute) {
    }

    public void renewToken(String roomID, String token) {
    }
}
