// Stand-in for ZEGO Express SDK's im.zego.zegoexpress.constants.ZegoEngineState (streaming engine not available here).
package im.zego.zegoexpress.constants;

public enum ZegoEngineState {
    START, STOP
}
