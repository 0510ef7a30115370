/*
 * Re-runs one of three composable calls with its stored arguments, and the constructor used fixes
 * kind. A z_2 gives 0, k0_2 with d1.c gives 1, and two Function1 values with a Modifier give 2.
 * Kinds 0 and 1 set bit 0 of arg4 before updateChangedFlags. Kind 2 instead sets bit 0 of arg2 and
 * passes arg4 unchanged as the last argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package androidx.compose.foundation.lazy.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.viewinterop.a_2
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

// Restart lambda that re-invokes one of three composables; [kind] is fixed by the constructor used.
class y_2 private constructor(
    @JvmField val kind: Int,
    @JvmField val arg0: Any?,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Int,
    @JvmField val arg3: Any?,
    @JvmField val arg4: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    constructor(arg0: z_2, arg1: Any?, arg2: Int, arg3: Any?, arg4: Int) : this(0, arg0, arg1, arg2, arg3, arg4)

    constructor(arg1: Any?, arg2: Int, arg0: k0_2, arg3: d1.c, arg4: Int) : this(1, arg0, arg1, arg2, arg3, arg4)

    /**
     * Here the int flags go into arg2 and the trailing int into arg4, the reverse of the other two
     * constructors.
     */
    constructor(arg0: Function1<*, *>, arg1: Modifier, arg3: Function1<*, *>, arg2: Int, arg4: Int) : this(2, arg0, arg1, arg2, arg3, arg4)

    /**
     * The second argument is cast to Number only, and its value is ignored, but a non-Number still
     * throws.
     */
    override fun invoke(current: Any?, arg: Any?): Any {
        val composer = current as Composer
        (arg as Number).toInt()
        when (kind) {
            0 -> {
                j_2.d(arg0 as z_2, arg1, arg2, arg3, composer, updateChangedFlags(arg4 or 0x0001))
                return Unit
            }
            1 -> {
                j_2.b(arg1, arg2, arg0 as k0_2, arg3 as d1.c, composer, updateChangedFlags(arg4 or 0x0001))
                return Unit
            }
        }
        // Any kind other than 0 or 1 ends here, so arg2 of 2 reaches a_2.a as
        // updateChangedFlags(3).
        a_2.a(arg0 as Function1<*, *>, arg1 as Modifier, arg3 as Function1<*, *>, composer, updateChangedFlags(arg2 or 0x0001), arg4)
        return Unit
    }
}
