package com.welvidor.ivp.login;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.welvidor.ivp.login";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "official";

  public static final String CHANNEL_KEY = "CHANNEL_KEY_PLACEHOLDER";

  public static final String CHANNEL_SECRET = "CHANNEL_SECRET_PLACEHOLDER";

  public static final Boolean ENABLE_ANALYTICS = true;

}
