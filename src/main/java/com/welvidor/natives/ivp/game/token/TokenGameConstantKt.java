/*
 * Identifiers for two token games, CC and RE, each given as an ID, a string key and a numeric
 * code, plus a key for Loot that has no ID or code.
 */
package com.welvidor.natives.ivp.game.token;

import org.jetbrains.annotations.NotNull;

public final class TokenGameConstantKt {
    public static final int CC_GAME_ID = 10001;

    @NotNull
    public static final String CC_GAME_KEY = "gameCC";

    public static final int CC_GAME_CODE = 2461;

    public static final int RE_GAME_ID = 10004;

    @NotNull
    public static final String RE_GAME_KEY = "gameRE";

    public static final int RE_GAME_CODE = 2459;

    @NotNull
    public static final String LOOT_GAME_KEY = "Loot";
}
