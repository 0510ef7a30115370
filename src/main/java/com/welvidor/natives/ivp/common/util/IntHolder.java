/*
 * Mutable box around one int, so code can share and change the value.
 */
package com.welvidor.natives.ivp.common.util;

public final class IntHolder {
    public int value;
}
