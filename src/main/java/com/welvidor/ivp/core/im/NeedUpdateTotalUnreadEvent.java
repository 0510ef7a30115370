/*
 * Marker class with no state; instances differ only by identity and print a fixed name.
 */
package com.welvidor.ivp.core.im;

import org.jetbrains.annotations.NotNull;

public final class NeedUpdateTotalUnreadEvent {
    @Override
    @NotNull
    public String toString() {
        return "NeedUpdateTotalUnreadEvent";
    }
}
