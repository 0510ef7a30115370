/*
 * Gives an IntOffset that centers a width-wide element horizontally on the x from offsetProvider,
 * with y always 0. The Density argument is not used.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
package app.profile2

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.foundation.text.selection.OffsetProvider
import kotlin.math.roundToInt

class OffsetModifierLambda(
    @JvmField val offsetProvider: OffsetProvider,
    @JvmField val width: Float,
) : Function1<Density, IntOffset> {
    override fun invoke(p1: Density): IntOffset {
        // For example, x 100 with width 41 gives 79.5, which roundToInt turns into 80. A NaN
        // result makes roundToInt throw.
        val space = offsetProvider.provide().x - width / 2f
        return IntOffset(space.roundToInt(), 0)
    }
}
