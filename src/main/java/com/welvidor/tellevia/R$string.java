/*
 * Holds the resource ID for the app_name_rtmp string, assigned once in a static initializer.
 */
package com.welvidor.tellevia;

public final class R$string {

  public static int app_name_rtmp;

  static {
    app_name_rtmp = 0x7f12004e; // 2131886158
  }

  private R$string() {
  }
}
