package app.fontload

import androidx.compose.runtime.MutableState
import androidx.emoji2.text.EmojiCompat

/**
 * Waits for the emoji font: once it has loaded, [state] turns true (so text laid out with it is
 * redrawn). A failed load leaves [state] false. [owner] is the object that asked for the state.
 */
class LoadCallback(
    private val state: MutableState<Boolean>,
    val owner: Any?,
) : EmojiCompat.InitCallback() {
    override fun onInitialized() {
        state.value = true
    }
}
