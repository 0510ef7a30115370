package com.welvidor.rongim;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.welvidor.rongim";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "official";
}
