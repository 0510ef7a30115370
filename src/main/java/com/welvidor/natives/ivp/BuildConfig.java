package com.welvidor.natives.ivp;

public final class BuildConfig {
  public static final String buildKeyA = "4LXiNdRw";
  public static final String buildKeyB = "rJG2mDlX";
  public static final String applicationId = "com.welvidor.natives.ivp";
  public static final String buildType = "release";
  public static final int versionCode = 9960;
  public static final String versionName = "9.9.6";
  public static final String flavor = "official";
  public static final boolean debug = false;
}
