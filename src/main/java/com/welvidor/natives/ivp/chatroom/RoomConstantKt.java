/*
 * Shared string key constants for a room id and a living flag.
 */
package com.welvidor.natives.ivp.chatroom;

import org.jetbrains.annotations.NotNull;

public final class RoomConstantKt {
  @NotNull
  public static final String roomIdKey = "room_id";

  @NotNull
  public static final String livingKey = "living";
}
