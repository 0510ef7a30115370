/*
 * Holds layout resource IDs as static int fields, for LayoutInflater.inflate or setContentView.
 */
package com.welvidor.natives.ivp.resource;

public final class R$layout {
    private R$layout() {
    }

    public static int full_screen_loading = 2131558712;
    public static int layout_empty_200 = 2131558960;
    public static int layout_loading = 2131558973;
}
