/*
 * Rebuilds one of two list calls from captured arguments when invoked with a Composer and an
 * unused Int. Both branches share the same fields. variant decides how the untyped arrangement and
 * alignment are cast and whether AppHelpers.a or AppHelpers.b receives them. Variant 0 reads them
 * as a vertical arrangement with a horizontal alignment, and any other value reads them as a
 * horizontal arrangement with a vertical alignment.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.compose.lazy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.PaddingValues as ContentPadding
import androidx.compose.foundation.layout.Arrangement.Horizontal as HorizontalArrangement
import androidx.compose.foundation.layout.Arrangement.Vertical as VerticalArrangement
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import kotlin.jvm.internal.Lambda
import scan.ScanState
import androidx.compose.ui.Alignment.Horizontal as HorizontalAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment.Vertical as VerticalAlignment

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
    val content: LazyListScope.() -> Unit,
    val changed: Int,
    val defaults: Int,
    val variant: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    /**
     * p1 must be a Composer in either branch; p2 is converted to Int but unused.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (variant) {
            0 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                // These casts throw ClassCastException if the captured arrangement and alignment
                // do not fit variant 0; the else branch needs the opposite pair.
                val verticalArrangement = arrangement as VerticalArrangement
                val horizontalAlignment = alignment as HorizontalAlignment
                // Bit 0 is set in the flag word so the callee treats the call as forced; the
                // defaults mask is passed unchanged.
                val changedFlags = updateChangedFlags(changed or 1)
                com.bumptech.glide.AppHelpers.a(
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
                Unit
            }
            else -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val horizontalArrangement = arrangement as HorizontalArrangement
                val verticalAlignment = alignment as VerticalAlignment
                val changedFlags = updateChangedFlags(changed or 1)
                // Same argument order as the branch above, differing only in the types of the
                // arrangement and alignment.
                com.bumptech.glide.AppHelpers.b(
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
                Unit
            }
        }
    }
}
