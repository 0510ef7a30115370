/*
 * Builds the TokenGameModel for the CC and RE games from the constants in TokenGameConstantKt; the
 * two calls also differ in their last argument, 1 for CC and 12 for RE.
 */
package com.welvidor.natives.ivp.game.token;

import org.jetbrains.annotations.NotNull;

public final class TokenGameModelKt {
    @NotNull
    public static final TokenGameModel createCcGameModel() {
        return new TokenGameModel(TokenGameConstantKt.CC_GAME_ID, TokenGameConstantKt.CC_GAME_CODE, TokenGameConstantKt.CC_GAME_KEY, 1);
    }

    @NotNull
    public static final TokenGameModel createReGameModel() {
        return new TokenGameModel(TokenGameConstantKt.RE_GAME_ID, TokenGameConstantKt.RE_GAME_CODE, TokenGameConstantKt.RE_GAME_KEY, 12);
    }
}
