// Stand-in for ZEGO Express SDK's im.zego.zegoexpress.constants.ZegoViewMode (streaming engine not available here).
package im.zego.zegoexpress.constants;

public enum ZegoViewMode {
    ASPECT_FIT, ASPECT_FILL, SCALE_TO_FILL
}
