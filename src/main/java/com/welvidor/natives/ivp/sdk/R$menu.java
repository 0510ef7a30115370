/*
 * Holds one menu resource ID, 2131689480, in a non-instantiable class.
 */
package com.welvidor.natives.ivp.sdk;

public final class R$menu {
    public static int love_host = 2131689480;

    private R$menu() {
    }
}
