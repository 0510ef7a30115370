/*
 * A StickerState holding a bitmap and an optional nickname color string; isValid returns true
 * unconditionally.
 */
package app.border2

import android.graphics.Bitmap

data class MNinePatchBorder(
    val ninePatchBitmap : Bitmap,
    val nicknameColor: String?,
    val textUseDefaultColor: Boolean = true,
) : StickerState() {
    override fun isValid(): Boolean {
        return true
    }
}
