/*
 * Holds the string key "love_info" as a shared constant.
 */
package com.welvidor.natives.ivp.profile.love;

import org.jetbrains.annotations.NotNull;

public final class LoveDetailKt {
  @NotNull
  public static final String LOVE_INFO_KEY = "love_info";
}
