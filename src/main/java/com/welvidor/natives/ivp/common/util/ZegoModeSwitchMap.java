/*
 * Int table sized by LiveSdk.values(). Entry 0 is set to 1 and entry 1 to 2, and every other entry
 * stays 0; a missing Zego constant leaves the matching entry at 0.
 */
package com.welvidor.natives.ivp.common.util;

import chatroom.LiveSdk;

// Switch table for LiveSdk constants
public abstract class ZegoModeSwitchMap {
    public static final int[] sdkSwitchMap;

    static {
        int[] map = new int[LiveSdk.values().length];
        try {
            LiveSdk sdk = LiveSdk.Zego;
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            LiveSdk sdk = LiveSdk.Zego;
            map[1] = 2;
        } catch (NoSuchFieldError e) {}
        sdkSwitchMap = map;
    }
}
