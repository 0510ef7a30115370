/*
 * Maps a single animator resource name to its integer ID.
 */
package com.welvidor.natives.ivp.sdk;

public final class R$animator {
    public static int alpha = 0x7f020000;

    private R$animator() {
    }
}
