/*
 * Holds one game entry for the adapter; the secondary constructor leaves iconUrl and url blank for
 * resource-icon entries.
 */
package app.game

import com.welvidor.ivp.core.UiText
import com.welvidor.natives.ivp.game.roomEntry.SinglePlayerGameType as ShakeItemType

data class SinglePlayerGameModel(
    val name: UiText,
    val iconResId: Int,
    val iconUrl: String,
    val type:ShakeItemType,
    val url: String,
) {
    constructor(name: UiText.StringResource, iconResId: Int,type:ShakeItemType) : this(name, iconResId, "",type, "")
}
