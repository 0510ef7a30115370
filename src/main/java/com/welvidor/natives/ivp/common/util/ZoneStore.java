package com.welvidor.natives.ivp.common.util;

/** The room the app last entered (0 before any); the first fruit game enters its own game room with it. */
public final class ZoneStore {
    public static int roomId;

    private ZoneStore() {
    }
}
