/*
 * Event with no data; its instances compare by identity and toString returns a fixed string.
 */
package com.welvidor.natives.ivp.post;

import org.jetbrains.annotations.NotNull;

public final class PostListScrollEvent {
    @NotNull
    public String toString() {
        return "PublishPostSuccessEvent";
    }
}
