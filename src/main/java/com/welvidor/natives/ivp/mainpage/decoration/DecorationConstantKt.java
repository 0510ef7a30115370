/*
 * Holds two public string constants, "my_avatars" and "my_horns", and nothing else.
 */
package com.welvidor.natives.ivp.mainpage.decoration;

import org.jetbrains.annotations.NotNull;

public final class DecorationConstantKt {
  @NotNull
  public static final String MY_AVATARS = "my_avatars";

  @NotNull
  public static final String MY_HORNS = "my_horns";
}
