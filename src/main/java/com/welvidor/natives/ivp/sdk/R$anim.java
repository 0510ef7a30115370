/*
 * Holds the integer resource ID for one animation resource.
 */
package com.welvidor.natives.ivp.sdk;

public final class R$anim {
    public static int imi_sign_in_dialog_enter = 0x7f01002d;

    private R$anim() {
    }
}
