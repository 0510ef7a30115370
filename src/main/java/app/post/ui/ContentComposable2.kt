/*
 * Renders a screen's content inside a Column by calling ScreenContent with the view model, the
 * player pool and four click callbacks, giving the content the column's remaining height.
 */
package app.post.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.welvidor.natives.ivp.post.Post
import app.playerpool.PlayerPool
import postviews.ScreenContent

// kind 0 is the content of the favorites screen, any other kind the content of the official reward screen
class ContentComposable2(
    val state: RecommendedEmceeViewModel,
    val modifier: PlayerPool,
    val onFirstClick: (Post) -> Unit,
    val onSecondClick: (Post, Boolean) -> Unit,
    val onThirdClick: (Post) -> Unit,
    val onFourthClick: () -> Unit,
    val kind: Int,
) : Function3<ColumnScope, Composer, Int, Unit> {

    /**
     * p1 supplies the column scope that weight needs, p2 is the composer passed through to
     * ScreenContent, and p3 is not used.
     */
    override fun invoke(p1: ColumnScope, p2: Composer, p3: Int) {
        // Both branches make an identical call, so kind does not change what is drawn here.
        when (kind) {
            0 -> {
                ScreenContent(state, modifier, with(p1) { Modifier.weight(1.0F) }, onFirstClick = onFirstClick, onSecondClick = onSecondClick, onThirdClick = onThirdClick, onFourthClick = onFourthClick, composer = p2)
            }
            else -> {
                ScreenContent(state, modifier, with(p1) { Modifier.weight(1.0F) }, onFirstClick = onFirstClick, onSecondClick = onSecondClick, onThirdClick = onThirdClick, onFourthClick = onFourthClick, composer = p2)
            }
        }
    }
}
