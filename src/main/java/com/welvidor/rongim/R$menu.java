/*
 * Single menu identifier; R$id.greeting_setting is a different field with another value.
 */
package com.welvidor.rongim;

public final class R$menu {
    public static int greeting_setting = 2131689478;

    private R$menu() {
    }
}
