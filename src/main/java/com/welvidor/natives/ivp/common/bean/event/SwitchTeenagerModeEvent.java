/*
 * Field-less event object whose toString returns just the class name.
 */
package com.welvidor.natives.ivp.common.bean.event;

import org.jetbrains.annotations.NotNull;

public final class SwitchTeenagerModeEvent {

    @NotNull
    @Override
    public String toString() {
        return "SwitchTeenagerModeEvent";
    }
}
