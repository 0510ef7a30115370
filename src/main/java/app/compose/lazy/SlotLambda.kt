/*
 * Serves two four-argument jobs picked by variant. Variant 0 runs a composable slot for a SlotPair
 * and skips when nothing changed. Any other value writes a left, top, right and bottom rectangle
 * into a ViewStructure.
 */
package app.compose.lazy

import android.view.ViewStructure
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import kotlin.jvm.internal.Lambda

class SlotLambda(
    val variant: Int,
    val content: Any?,
) : Lambda<Any?>(4), (Any?, Any?, Any?, Any?) -> Any? {
    
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return when (variant) {
            0 -> {
                val scope = p1 as SlotPair
                (p2 as Number).toInt()
                val composer = p3 as Composer
                var changed = (p4 as Number).toInt()
                // With bits 1–2 clear the scope's state is unknown, so the composer is asked: 4 if
                // scope changed, 2 if not.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(scope)) 4 else 2
                }
                // 130 is bits 1 and 7 set with bit 0 clear; any other mix of bits 0, 1 and 7
                // counts as changed.
                val anyChanged = (changed and 0x83) != 130
                val forceFlag = changed and 1
                val composerImpl = composer
                if (anyChanged || forceFlag != 0 || !composerImpl.skipping) {
                    (content as ComposableLambda).invoke(scope, composerImpl, changed and 0xe)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // Size is derived from the edges: left 10, top 5, right 50, bottom 25 gives 40 by
                // 20, with scroll offsets 0.
                val left = (p1 as Number).toInt()
                val top = (p2 as Number).toInt()
                val right = (p3 as Number).toInt()
                val bottom = (p4 as Number).toInt()
                (content as ViewStructure).setDimens(left, top, 0, 0, right - left, bottom - top)
                Unit
            }
        }
    }
}
