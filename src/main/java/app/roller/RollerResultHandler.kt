/*
 * Turns a successful roller reply into view model state, chosen by kind. Kind 0 stores a filtered
 * time-info list in sharedMutable, and any other kind posts a draw event and reloads prizes.
 * Callers must pass a Success, since invoke casts to it.
 */
package app.roller

import app.roller.model.NavigationEvent
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.api.model.NetRollerDrawResult
import com.welvidor.ivp.core.api.model.NetRollerTimeInfo
import com.welvidor.natives.ivp.sdk.R

class RollerResultHandler(
    private val viewModel: RollerViewModel,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        data as Success
        when (kind) {
            0 -> {
                data.data as NetRollerTimeInfo
                // Drops items with status 2, and award-type-2 items whose nextValue is past 34: a
                // nextValue of 35 is dropped and 34 is kept.
                viewModel.sharedMutable.value =
                    data.data.copy(
                        list = data.data.list.filterNot { item ->
                            item.status == 2 || (item.awardType == 2 && item.nextValue > 34)
                        }
                    )
            }

            else -> {
                data.data as NetRollerDrawResult
                // The server's position is 1-based and becomes 0-based, so a position of 3 gives
                // index 2.
                viewModel.navigation.value =
                    NavigationEvent.DrawRoller(
                        position = data.data.position - 1,
                        prizeId = data.data.giftId,
                        description = when (data.data.giftId) {
                            33 -> UiText.StringResource(R.string.imi_roller_goodnum_1)
                            34 -> UiText.StringResource(R.string.imi_roller_goodnum_2)
                            else -> null
                        },
                    )
                viewModel.loadPrize()
            }
        }
    }
}
