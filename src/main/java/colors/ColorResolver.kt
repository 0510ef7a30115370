package colors

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

object ColorResolver {
    /** The colour of [id] in [context]'s theme. */
    @JvmStatic
    fun getColor(@ColorRes id: Int, context: Context): Int = ContextCompat.getColor(context, id)

    /** Same as [getColor]. */
    @JvmStatic
    fun resolveColor(@ColorRes id: Int, context: Context): Int = getColor(id, context)

    /** Same as [getColor]. */
    @JvmStatic
    fun resColor(@ColorRes id: Int, context: Context): Int = getColor(id, context)

    /** Same as [getColor]. */
    @JvmStatic
    fun parse(@ColorRes id: Int, context: Context): Int = getColor(id, context)
}
