/*
 * Parses one gray color at class load and exposes it as a static field and through a getter.
 */
package com.welvidor.natives.ivp.account;

import android.graphics.Color;

public final class DeleteAccountStyleKt {
    public static final int grayColor = Color.parseColor("#bcbcbc");

    public static final int getGrayColor() {
        return grayColor;
    }
}
