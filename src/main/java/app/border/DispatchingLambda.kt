package app.border

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import ui.contextmenu.ContextMenuColors
import ui.contextmenu.ContextMenuItems

// Two-argument lambda whose body is selected by [kind]. The app builds kind 22, a context menu's
// restart; another version's kinds are in DispatchingLambdaUnused.
class DispatchingLambda(
    @JvmField val kind: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    // The third argument is ignored.
    constructor(firstArg: Any?, secondArg: Any?, dummy: Int, kind: Int) : this(
        kind = kind,
        firstArg = firstArg,
        secondArg = secondArg
    )

    override fun invoke(a: Any?, b: Any?): Any? {
        val composer = a as Composer
        // The value of b is unused, but the cast still checks its type, so a non-Int throws
        // ClassCastException.
        b as Int
        (firstArg as ContextMenuItems).Content(secondArg as ContextMenuColors, composer, 1)
        return Unit
    }
}
