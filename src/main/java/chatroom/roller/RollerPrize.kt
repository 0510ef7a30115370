/*
 * Holds one roller outcome: lottery index, prize id, optional toast.
 */
package chatroom.roller

import com.welvidor.ivp.core.UiText

data class RollerPrize(val lotteryIndex: Int, val rollerPrizeId: Int, val toast: UiText?)
