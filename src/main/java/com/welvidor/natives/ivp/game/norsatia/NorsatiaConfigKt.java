package com.welvidor.natives.ivp.game.norsatia;

import org.jetbrains.annotations.NotNull;

public final class NorsatiaConfigKt {
    @NotNull
    public static final String SIGN_KEY = "YOUR_NORSATIA_SIGN_KEY";

    /**
     * Also the preference key, as "9009", under which NorsatiaRecMsg stores the mute timestamp.
     */
    public static final int GAME_ID = 9009;

    public static final int CONFIG_VALUE_18 = 18;

    public static final int CONFIG_VALUE_7 = 7;

    public static final int CONFIG_VALUE_15 = 15;

    public static final int CONFIG_VALUE_9 = 9;
}
