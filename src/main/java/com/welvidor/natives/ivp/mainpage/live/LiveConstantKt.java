/*
 * Holds one shared string constant, coverPlay, whose value is COVER_PLAY.
 */
package com.welvidor.natives.ivp.mainpage.live;

import org.jetbrains.annotations.NotNull;

public final class LiveConstantKt {
   @NotNull
   public static final String coverPlay = "COVER_PLAY";
}
