/*
 * Event carrying one open flag, set only in the constructor since there is no setter.
 */
package com.welvidor.natives.ivp.chatroom.entity;

public class QuickModeEvent {

    private boolean open;

    public QuickModeEvent(boolean open) {
        this.open = open;
    }

    public boolean isOpen() {
        return open;
    }

}
