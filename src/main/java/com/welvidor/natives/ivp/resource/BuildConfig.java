package com.welvidor.natives.ivp.resource;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.welvidor.natives.ivp.resource";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "official";
}
