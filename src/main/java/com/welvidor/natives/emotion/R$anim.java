/*
 * Holds two animation identifiers as static ints; scroll_up_out is one above scroll_up_in.
 */
package com.welvidor.natives.emotion;

public final class R$anim {
    public static int scroll_up_in = 2130772045;
    public static int scroll_up_out = 2130772046;

    private R$anim() {
    }
}
