/*
 * Wraps a d1.c in one of two modes picked by the constructor. Kind 0 calls j_2.c with flags
 * derived from 7 and never skips. Kind 1 invokes the content directly with e0.r0_2.a and flags 6,
 * unless the skip check allows skipping.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package androidx.compose.foundation.lazy.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

class z0_2 private constructor(
    @JvmField val kind: Int,
    @JvmField val content: d1.c,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    /**
     * The single-argument constructor selects kind 1, the directly invoked mode.
     */
    constructor(content: d1.c) : this(1, content)

    // The second argument is not used; this constructor selects kind 0.
    constructor(content: d1.c, ignored: Int) : this(0, content)

    override fun invoke(current: Any?, arg: Any?): Any {
        val composer = current as Composer
        val changed = (arg as Number).toInt()
        if (kind == 0) {
            j_2.c(content, composer, updateChangedFlags(0x0007))
        } else {
            val composerImpl = composer as Composer
            // Skips only when the low two bits of changed equal 2 and the composer is skipping;
            // changed 2 on a skipping composer jumps to the group end.
            if ((((changed and 0x0003) != 0x0002) || !composerImpl.skipping)) {
                content.invoke(e0.r0_2.a, composerImpl, 0x0006)
            } else {
                composerImpl.skipToGroupEnd()
            }
        }
        return Unit
    }
}
