/*
 * Holds three consecutive raw resource IDs, 2131820547 to 2131820549, as static ints.
 */
package com.welvidor.natives.ivp.sdk;

public final class R$raw {
    public static int norsatia_bet = 2131820547;
    public static int norsatia_fight = 2131820548;
    public static int norsatia_win = 2131820549;

    private R$raw() {
    }
}
