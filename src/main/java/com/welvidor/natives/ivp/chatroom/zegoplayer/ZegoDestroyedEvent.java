/*
 * Carries no data: its type alone is the signal, and toString returns a fixed label.
 */
package com.welvidor.natives.ivp.chatroom.zegoplayer;

import org.jetbrains.annotations.NotNull;

/**
 * Zego SDK 已经销毁的通知
 */
public final class ZegoDestroyedEvent {

    @NotNull
    @Override
    public String toString() {
        return "ZegoDestroyedEvent";
    }
}
