/*
 * Single named identifier for the im_red_menu color; the private constructor blocks instances.
 */
package com.welvidor.rongim;

public final class R$color {
    public static int im_red_menu = 2131100124;

    private R$color() {
    }
}
