/*
 * Static builders for the single-player game entries; each call returns a new
 * SinglePlayerGameModel, so callers never share one instance.
 */
package com.welvidor.natives.ivp.game.roomEntry;

import com.welvidor.ivp.core.UiText;
import com.welvidor.natives.ivp.sdk.R;

import org.jetbrains.annotations.NotNull;

public final class GameModelKt {
    @NotNull
    public static final SinglePlayerGameModel placeholderGame() {
        // Both String arguments are empty here and in rollerGame; only the title, icon and type
        // differ between the two entries.
        return new SinglePlayerGameModel(new UiText.StringResource(R.string.single_player_game_placeholder), R.drawable.icon_live_game_coming, "", SinglePlayerGameType.PLACEHOLDER, "");
    }

    @NotNull
    public static final SinglePlayerGameModel rollerGame() {
        return new SinglePlayerGameModel(new UiText.StringResource(R.string.single_player_game_roller), R.drawable.icon_live_game_roller, "", SinglePlayerGameType.ROLLER, "");
    }
}
