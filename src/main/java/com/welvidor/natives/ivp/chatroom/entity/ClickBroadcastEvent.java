/*
 * Wraps a String array: the constructor stores the caller's own array, and the getter returns that
 * same array.
 */
package com.welvidor.natives.ivp.chatroom.entity;

public class ClickBroadcastEvent {

    private String[] infos;

    public ClickBroadcastEvent(String[] infos) {
        this.infos = infos;
    }

    public String[] getInfos() {
        return infos;
    }
}
