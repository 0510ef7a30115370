// Stand-in for ZEGO Express SDK's im.zego.zegoexpress.constants.ZegoScenario (streaming engine not available here).
package im.zego.zegoexpress.constants;

public enum ZegoScenario {
    GENERAL, COMMUNICATION, LIVE, BROADCAST
}
