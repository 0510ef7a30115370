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

class ItemCompositionLambda(
    val modifier: Modifier,
    val state: LazyListState,
    val contentPadding: ContentPadding,
    val reverseLayout: Boolean,
    val flingBehavior: FlingBehavior,
    val userScrollEnabled: Boolean,
    val scanState: ScanState,
    val horizontalAlignment: HorizontalAlignment,
    val verticalArrangement: VerticalArrangement,
    val verticalAlignment: VerticalAlignment,
    val horizontalArrangement: HorizontalArrangement,
    val content: ComposeFunction1,
    val changed: Int,
    val changed1: Int,
    val defaults: Int,
) : Lambda<Any?>(2), ComposeFunction2 {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        // Only changed gets its lowest bit set. changed1 is passed without it.
        val changedFlags = updateChangedFlags(changed or 1)
        val changedFlags1 = updateChangedFlags(changed1)
        // The captured arguments are forwarded in the order they were declared. p2 is only checked
        // to be a Number.
        com.bumptech.glide.f_2.b(
            modifier,
            state,
            contentPadding,
            reverseLayout,
            flingBehavior,
            userScrollEnabled,
            scanState,
            horizontalAlignment,
            verticalArrangement,
            verticalAlignment,
            horizontalArrangement,
            content,
            composer,
            changedFlags,
            changedFlags1,
            defaults,
        )
        return UnitValue.INSTANCE
    }
}
