/*
 * Shared constants: a version string and durations in milliseconds, for example TEN_SECONDS is
 * 10000.
 */
package com.welvidor.natives.ivp.common.util;

/**
 * Global config.
 */
public class IvpConfig {

    public static final String VERSION = "1.0.0";

    public static final long ONE_SECOND = 1000L;
    public static final long TEN_SECONDS = 10000L;
    public static final long FIFTEEN_SECONDS = 15000L;

}
