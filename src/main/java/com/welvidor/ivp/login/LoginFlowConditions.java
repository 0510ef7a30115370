/*
 * Reads and writes the one-key flag as a boolean under the "one_key" key in the default SPUtil
 * store. ONE_KEY_FLAG holds the same string.
 */
package com.welvidor.ivp.login;

import com.welvidor.ivp.core.util.SPUtil;

import org.jetbrains.annotations.NotNull;

public final class LoginFlowConditions {
    @NotNull
    public static final String ONE_KEY_FLAG = "one_key";

    public static final boolean isOneKeyEnabled() {
        return SPUtil.getDefault().getBoolean("one_key");
    }

    public static final void setOneKeyEnabled(boolean enabled) {
        SPUtil.getDefault().putValue("one_key", enabled);
    }
}
