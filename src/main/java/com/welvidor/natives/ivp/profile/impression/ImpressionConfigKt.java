/*
 * Holds constants: a default type of 0, the "addable" type tag, and two lists of hex color
 * strings, one dark and one light.
 */
package com.welvidor.natives.ivp.profile.impression;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class ImpressionConfigKt {
  public static final int DEFAULT_TYPE = 0;

  @NotNull
  public static final String ADDABLE_TYPE = "addable";

  @NotNull
  public static final List<String> DARK_COLORS = CollectionsKt.listOf(new String[]{"#8E00AD", "#CD0000", "#FF3074", "#EB46FF", "#00D9C9", "#304CFF", "#FFB207"});

  @NotNull
  public static final List<String> LIGHT_COLORS = CollectionsKt.listOf(new String[]{"#F5D1FF", "#FFD9C0", "#FFD1E0", "#FFE1FE", "#E8FFFF", "#E7EAFF", "#FFFBEC"});

  @NotNull
  public static final List<String> getDarkColors() {
    return DARK_COLORS;
  }

  @NotNull
  public static final List<String> getLightColors() {
    return LIGHT_COLORS;
  }
}
