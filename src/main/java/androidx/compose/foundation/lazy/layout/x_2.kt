/*
 * Turns a call with a composer and changed flags into one of five rendering calls, chosen by kind.
 * The constructor that takes a z_2 fixes kind 0; the other kinds come from the primary
 * constructor. Kind 0 checks whether it may skip before calling d on arg0. Kinds 1 to 3, and the
 * ToggleSwitch fallback for any other kind, instead pass arg1 with bit 0 set through
 * updateChangedFlags. The fields never change after construction, and invoke always returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package androidx.compose.foundation.lazy.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.coroutine3.ContentRenderer
import app.coroutine3.ItemListRenderer
import app.mapper.ItemMapper
import app.media2.AppCommonUtils
import app.ui.content.ContentState
import androidx.compose.ui.Modifier
import app.ui.toggle.ToggleSwitch
import kotlin.jvm.internal.Lambda

// Shared two-argument composable lambda; [kind] selects which content is rendered.
class x_2(
    @JvmField val arg0: Any?,
    @JvmField val arg2: Any?,
    @JvmField val arg1: Int,
    @JvmField val kind: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    /**
     * Fixes kind 0 and reorders its arguments into the primary constructor, so the int is stored
     * as arg1.
     */
    constructor(arg1: Int, arg0: z_2, arg2: Any?) : this(arg0, arg2, arg1, 0)

    /**
     * The first argument must be a Composer and the second a Number, or the casts throw
     * ClassCastException.
     */
    override fun invoke(current: Any?, arg: Any?): Any {
        val composer = current as Composer
        val changed = (arg as Number).toInt()
        when (kind) {
            0 -> {
                val composerImpl = composer as Composer
                // Calls d unless the low two bits of changed equal 2 while the composer is
                // skipping. For example, changed 6 gives 6 and 3 = 2, so a skipping composer jumps
                // to the group end instead.
                if ((((changed and 0x0003) != 0x0002) || !composerImpl.skipping)) {
                    (arg0 as z_2).d(arg1, arg2, composerImpl)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                // The renderer branches set bit 0 of arg1 before updateChangedFlags, so arg1 4 is
                // passed on as 5.
                AppCommonUtils.renderComposableRow(arg0 as Modifier, arg2 as Function2<*, *, *>, composer, updateChangedFlags(arg1 or 0x0001))
                return Unit
            }
            2 -> {
                ItemListRenderer.render(arg0 as ItemMapper, arg2 as List<*>, composer, updateChangedFlags(arg1 or 0x0001))
                return Unit
            }
            3 -> {
                ContentRenderer.render(arg0 as ContentState, arg2 as d1.c, composer, updateChangedFlags(arg1 or 0x0001))
                return Unit
            }
        }
        (arg0 as ToggleSwitch).render(arg2 as Boolean?, composer, updateChangedFlags(arg1 or 0x0001))
        return Unit
    }
}
