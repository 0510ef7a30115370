// Stand-in for ZEGO Express SDK's im.zego.zegoexpress.constants.ZegoRoomStateChangedReason (streaming engine not available here).
package im.zego.zegoexpress.constants;

public enum ZegoRoomStateChangedReason {
    LOGINING, LOGINED, LOGIN_FAILED, RECONNECTING, RECONNECTED, RECONNECT_FAILED, KICK_OUT, LOGOUT, LOGOUT_FAILED
}
