/*
 * Event with no data; its instances compare by identity and all print the same name.
 */
package com.welvidor.natives.ivp.post;

import org.jetbrains.annotations.NotNull;

public final class PausePostFragmentEvent {
    @NotNull
    public String toString() {
        return "PausePostFragmentEvent";
    }
}
