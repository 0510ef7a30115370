/*
 * Pairs an int type with a RoomAudienceInfo, both fixed at construction; type is stored without
 * any range check.
 */
package com.welvidor.natives.ivp.common.bean.event;

import com.welvidor.natives.ivp.common.bean.RoomAudienceInfo;

public class UserActionEvent {

    private int type;
    private RoomAudienceInfo info;

    public UserActionEvent(int type, RoomAudienceInfo info) {
        this.info = info;
        this.type = type;
    }

    public RoomAudienceInfo getInfo() {
        return info;
    }

    public int getType() {
        return type;
    }
}
