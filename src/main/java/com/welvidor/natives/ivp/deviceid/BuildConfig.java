package com.welvidor.natives.ivp.deviceid;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.welvidor.natives.ivp.deviceid";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "official";
}
