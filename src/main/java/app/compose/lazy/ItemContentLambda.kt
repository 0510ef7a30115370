@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.compose.lazy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.foundation.gestures.FlingBehavior
import common.UnitValue
import foundation.ContentPadding
import foundation.HorizontalArrangement
import foundation.VerticalArrangement
import functions.ComposeFunction1
import functions.ComposeFunction2
import kotlin.jvm.internal.Lambda
import scan.ScanState
import dialog.HorizontalAlignment
import androidx.compose.ui.Modifier
import dialog.VerticalAlignment

/** Recomposes one of two list calls; [variant] selects which one. */
class ItemContentLambda(
    val modifier: Modifier,
    val state: LazyListState,
    val contentPadding: ContentPadding,
    val arrangement: Any?,
    val alignment: Any?,
    val flingBehavior: FlingBehavior,
    val userScrollEnabled: Boolean,
    val scanState: ScanState,
    val content: ComposeFunction1,
    val changed: Int,
    val defaults: Int,
    val variant: Int,
) : Lambda<Any?>(2), ComposeFunction2 {
    /**
     * Variant 0 needs a VerticalArrangement and a HorizontalAlignment. Any other variant needs the
     * horizontal and vertical counterparts. A mismatch throws at the cast.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (variant) {
            0 -> {
                // p2 is only checked to be a Number; its value is not used.
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val verticalArrangement = arrangement as VerticalArrangement
                val horizontalAlignment = alignment as HorizontalAlignment
                // The lowest bit of changed is always set before it is passed on, whatever the
                // captured value. defaults is forwarded as captured.
                val changedFlags = updateChangedFlags(changed or 1)
                com.bumptech.glide.e_2.a(
                    modifier,
                    state,
                    contentPadding,
                    verticalArrangement,
                    horizontalAlignment,
                    flingBehavior,
                    userScrollEnabled,
                    scanState,
                    content,
                    composer,
                    changedFlags,
                    defaults,
                )
                UnitValue.INSTANCE
            }
            else -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val horizontalArrangement = arrangement as HorizontalArrangement
                val verticalAlignment = alignment as VerticalAlignment
                val changedFlags = updateChangedFlags(changed or 1)
                com.bumptech.glide.e_2.b(
                    modifier,
                    state,
                    contentPadding,
                    horizontalArrangement,
                    verticalAlignment,
                    flingBehavior,
                    userScrollEnabled,
                    scanState,
                    content,
                    composer,
                    changedFlags,
                    defaults,
                )
                UnitValue.INSTANCE
            }
        }
    }
}
