// Stand-in for ZEGO Express SDK's im.zego.zegoexpress.constants.ZegoStreamResourceMode (streaming engine not available here).
package im.zego.zegoexpress.constants;

public enum ZegoStreamResourceMode {
    DEFAULT, ONLY_CDN, ONLY_L3, ONLY_RTC
}
