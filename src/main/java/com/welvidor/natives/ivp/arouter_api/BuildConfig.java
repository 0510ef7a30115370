package com.welvidor.natives.ivp.arouter_api;

public final class BuildConfig {
    public static final String applicationId = "com.welvidor.natives.ivp.arouter_api";
    public static final String buildType = "release";
    public static final boolean debug = false;
    public static final String flavor = "official";
}
