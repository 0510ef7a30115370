/*
 * Carries two booleans set once in the constructor; with no setters, an instance cannot be changed
 * afterwards.
 */
package com.welvidor.natives.ivp.common.bean.event;

public class FollowEvent {
    //关注or取关
    private boolean follow;
    //是否主播
    private boolean host;

    public FollowEvent(boolean follow, boolean host) {
        this.follow = follow;
        this.host = host;
    }

    public boolean isFollow() {
        return follow;
    }

    public boolean isHost() {
        return host;
    }
}
