/*
 * Feed entry that wraps a gift item, labelled reward.
 */
package app.post

import app.bindings.PostViewUtils
import com.welvidor.natives.ivp.gift.SocialGiftItem

data class Reward(
    val gift: SocialGiftItem,
) : PostViewUtils() {
    override val label: String get() = "reward"
}
