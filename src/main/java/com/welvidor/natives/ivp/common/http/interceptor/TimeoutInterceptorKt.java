/*
 * Holds the constant key name for a read timeout setting.
 */
package com.welvidor.natives.ivp.common.http.interceptor;

import org.jetbrains.annotations.NotNull;

/**
 * Describe: 超时拦截器
 */
public final class TimeoutInterceptorKt {
    @NotNull
    public static final String readTimeoutKey = "read_timeout";
}
