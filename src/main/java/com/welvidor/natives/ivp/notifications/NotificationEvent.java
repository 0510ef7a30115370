/*
 * Event with no fields, so toString prints a fixed name because there is no data to show.
 */
package com.welvidor.natives.ivp.notifications;

import org.jetbrains.annotations.NotNull;

public class NotificationEvent {
    public NotificationEvent() {
    }

    @Override
    @NotNull
    public String toString() {
        return "NotificationEvent()";
    }
}
