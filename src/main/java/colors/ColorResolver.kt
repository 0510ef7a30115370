package colors

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

object ColorResolver {
    /** The colour of [id] in [context]'s theme. */
    @JvmStatic
    fun getColor(@ColorRes id: Int, context: Context): Int = ContextCompat.getColor(context, id)
}
