/*
 * Event holding the sent gift and its reward; GiftPanelFragment dismisses on it.
 */
package app.gift

import com.welvidor.ivp.core.api.model.NetworkRenteTro
import com.welvidor.natives.ivp.gift.SocialGiftItem

internal data class Success(
    val gift: SocialGiftItem,
    val reward: NetworkRenteTro,
) : Event()
