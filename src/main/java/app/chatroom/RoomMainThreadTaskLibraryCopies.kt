package app.chatroom

import app.frames.ShowContainer
import app.media.GiftPanelHolder
import app.player.AudioEvent
import app.utils.CommonUtils

/**
 * Decompiled copies of library internals that the shrinker had merged into RoomMainThreadTask as its
 * kinds 3 and 4 (Media3's skip-silence change with its listener event, JankStats' frame-metrics
 * listener attach and detach), moved out of it: the libraries hold their own, and nothing in the app
 * constructs those kinds.
 */
class RoomMainThreadTaskLibraryCopies(
    private val kind: Int,
    private val target: Any,
    private val flag: Boolean,
) : Runnable {
    /**
     * Fixes kind to 4, so this always takes the ShowContainer branch.
     */
    constructor(flag: Boolean, container: ShowContainer) : this(4, container, flag)

    override fun run() {
        when (kind) {
            3 -> {
                val gamePlayLayout = (target as GiftPanelHolder).listener
                // An event is sent only when enabled changes, so repeated calls with the same flag
                // send nothing.
                if (gamePlayLayout.player.enabled != flag) {
                    gamePlayLayout.player.enabled = flag
                    gamePlayLayout.player.eventBus.send(
                        23,
                        AudioEvent(flag, 1),
                    )
                }
            }
            4 -> {
                val container = target as ShowContainer
                val webView = container.webView
                val window = container.window
                if (flag) {
                    // registeredAt 0 marks "not attached", so repeated true calls attach only
                    // once.
                    if (container.registeredAt == 0L) {
                        CommonUtils.attach(window, webView)
                        container.registeredAt = System.nanoTime()
                    }
                } else {
                    // Detach runs on every false call, even when nothing is attached.
                    CommonUtils.detach(window, webView)
                    container.registeredAt = 0L
                }
            }
        }
    }
}
