/*
 * Holds one public string constant whose value is the word runway.
 */
package com.welvidor.natives.ivp.chatroom.ui.bottomrunway;

import org.jetbrains.annotations.NotNull;

public final class BottomRunwayConstantKt {
    @NotNull
    public static final String RUNWAY = "runway";
}
