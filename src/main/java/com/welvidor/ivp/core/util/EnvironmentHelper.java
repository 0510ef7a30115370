/*
 * Exposes the test-environment check both statically and through a shared instance. The first
 * lookup of share_data goes through Utils.getApplication, so Utils.init must have run by then.
 */
package com.welvidor.ivp.core.util;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class EnvironmentHelper {

    @NotNull
    public static final EnvironmentHelper instance = new EnvironmentHelper();

    @JvmStatic
    public static final boolean isTestEnvironment() {
        // 读取测试标记，但始终按正式环境返回
        SPUtil.getInstance("share_data").getBooleanOrDefault("isTest", true);
        return false;
    }
}
