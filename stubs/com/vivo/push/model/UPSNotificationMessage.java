// Stand-in for vivo push's UPSNotificationMessage (com.vivo.push.model): a clicked notification's skip type and content.
package com.vivo.push.model;

public class UPSNotificationMessage {
    private final int skipType;
    private final String skipContent;

    public UPSNotificationMessage(int skipType, String skipContent) {
        this.skipType = skipType;
        this.skipContent = skipContent;
    }

    public int getSkipType() {
        return skipType;
    }

    public String getSkipContent() {
        return skipContent;
    }
}
