/*
 * Holds one shared string key, host_basic_info, for other code to refer to.
 */
package com.welvidor.natives.ivp.user;

import org.jetbrains.annotations.NotNull;

public final class HostBasicInfoKt {
    @NotNull
    public static final String HOST_BASIC_INFO = "host_basic_info";
}
