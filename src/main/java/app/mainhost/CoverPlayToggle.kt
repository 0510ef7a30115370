/*
 * Turns cover-play input from the host fragment into view-model updates. Type 0 handles a click on
 * a list item by emitting stop and play events on playEvents. Any other type sets or clears the
 * current position in playState from a Boolean.
 */
package app.mainhost

import app.mainhost.MainHostFragment
import app.live.LiveHost
import app.ui2.LogHolder

/**
 * [MainHostFragment] 的双参数回调, 由 [type] 选择: 0 点击封面播放, 其他 设置或清除播放位置。
 */
class CoverPlayToggle(
    private val host: MainHostFragment,
    private val type: Int,
) : (Int, Any?) -> Unit {

    override fun invoke(position: Int, value: Any?) {
        when (type) {
            0 -> {
                (value as LiveHost).let { _ ->
                    val vm = this.host.getCoverViewModel()
                    val playState = vm.playEvents
                    val newStateChangedManually = vm.playState.value
                    LogHolder.logger.tag("COVER_PLAY").d()
                    // Clicking the item that is already playing changes nothing. For example, with
                    // playState at 3, a click on 5 emits (3, false) and then (5, true); this
                    // branch never writes playState itself.
                    if (newStateChangedManually == null || newStateChangedManually != position) {
                        if (newStateChangedManually != null) {
                            playState.value = MainHostPlayEvent(newStateChangedManually, false)
                        }
                        playState.value = MainHostPlayEvent(position, true)
                    }
                }
            }
            else -> {
                val play = value as Boolean
                val playState = host.getCoverViewModel().playState
                LogHolder.logger.tag("COVER_PLAY").d()
                if (play) {
                    playState.value = position
                } else {
                    val newStateChangedManually = playState.value
                    // A stop for any position other than the current one is ignored, so it cannot
                    // clear another item's playback.
                    if (newStateChangedManually != null && position == newStateChangedManually) {
                        playState.value = null
                    }
                }
            }
        }
    }
}
