package com.welvidor.natives.ivp.user;

import org.jetbrains.annotations.NotNull;

/**
 * 用户配置
 *
 */

public final class UserConfig {

    /**
     * 获取个性设置
     */
    @NotNull
    public static final String PERSONALIZED = "personalized";

}
