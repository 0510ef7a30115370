package com.welvidor.natives.ivp.sdk;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.welvidor.natives.ivp.sdk";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 1000;

  public static final int[] VERSION_PARTS = {0, 1, 0};

  public static final String FLAVOR = "official";
}
