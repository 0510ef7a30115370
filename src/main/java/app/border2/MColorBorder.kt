/*
 * A StickerState backed by a single drawable, which defaults to a ColorDrawable parsed from a
 * fixed hex string; isValid returns false.
 */
package app.border2

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

data class MColorBorder(
    val colorDrawable : Drawable = ColorDrawable(Color.parseColor("#4D0D1123")),
    val textUseDefaultColor: Boolean = false,
): StickerState() {
    override fun isValid(): Boolean {
        return false
    }
}
