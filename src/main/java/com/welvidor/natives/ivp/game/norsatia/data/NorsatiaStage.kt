/*
 * Lists the round's stages as a closed set. Bet and Rest carry the remaining seconds, and Rest can
 * also ask for a sync.
 */
package com.welvidor.natives.ivp.game.norsatia.data

sealed class NorsatiaStage {

    data class Bet(val remainSecond: Int) : NorsatiaStage()

    data object Transition : NorsatiaStage()

    data object Fight : NorsatiaStage()

    data class Rest(
        val remainSecond: Int = 0,
        val shouldSync: Boolean = false,
    ) : NorsatiaStage()

}
