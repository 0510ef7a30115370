// Stand-in for ZEGO Express SDK's im.zego.zegoexpress.constants.ZegoPlayerState (streaming engine not available here).
package im.zego.zegoexpress.constants;

public enum ZegoPlayerState {
    NO_PLAY, PLAY_REQUESTING, PLAYING
}
