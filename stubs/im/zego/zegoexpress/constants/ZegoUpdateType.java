// Stand-in for ZEGO Express SDK's im.zego.zegoexpress.constants.ZegoUpdateType (streaming engine not available here).
package im.zego.zegoexpress.constants;

public enum ZegoUpdateType {
    ADD, DELETE
}
