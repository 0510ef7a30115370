package theming

import android.content.Context
import android.util.TypedValue
import androidx.core.content.ContextCompat

/** Reads colors that the current theme sets through attributes. */
object ThemeColors {
    /**
     * The color that [attr] names in the context's theme: a color resource it points at, or the
     * literal color value it holds.
     */
    @JvmStatic
    fun resolveColor(attr: Int, context: Context?): Int {
        val typedValue = TypedValue()
        context!!.theme.resolveAttribute(attr, typedValue, true)
        return if (typedValue.resourceId != 0) ContextCompat.getColor(context, typedValue.resourceId) else typedValue.data
    }
}
