/*
 * Carries one push id, set at construction and read back through getPushId.
 */
package com.welvidor.natives.ivp.push;

/**
 * 上报推送IDEvent
 */
public class ReportPushIdEvent {
    private String pushId;

    public ReportPushIdEvent(String pushId) {
        this.pushId = pushId;
    }

    public String getPushId() {
        return pushId;
    }
}
