/*
 * Holds a string key named for a list type and two int values, 0 and 1.
 */
package com.welvidor.natives.ivp.mainpage.mine.dalvotec;

import org.jetbrains.annotations.NotNull;

public final class DalvoTecConstantKt {
  @NotNull
  public static final String LIST_TYPE_KEY = "list_type";

  public static final int TYPE_DEFAULT = 0;

  public static final int TYPE_SECONDARY = 1;
}
