/*
 * Holds one raw resource identifier, keep, as a static int.
 */
package com.welvidor.natives.emotion;

public final class R$raw {
    public static int keep = 2131820544;

    private R$raw() {
    }
}
