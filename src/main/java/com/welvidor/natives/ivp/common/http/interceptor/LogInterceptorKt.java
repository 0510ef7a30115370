/*
 * Holds a constant tag string for the log interceptor.
 */
package com.welvidor.natives.ivp.common.http.interceptor;

import org.jetbrains.annotations.NotNull;

/**
 * Describe: log 拦截器
 */
public final class LogInterceptorKt {
    @NotNull
    public static final String logTag = "LogInterceptor";
}
