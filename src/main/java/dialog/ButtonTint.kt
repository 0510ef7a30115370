package dialog

import android.content.res.ColorStateList
import androidx.core.graphics.ColorUtils
import com.google.android.material.button.MaterialButton

/** Tints the button with [color], and with the same colour at 30% opacity while it is disabled. */
fun MaterialButton.setTintWithDisabled(color: Int) {
    backgroundTintList = ColorStateList(
        arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf()),
        intArrayOf(ColorUtils.setAlphaComponent(color, 0x4D), color),
    )
}

/** The same tint, for callers that pass the button. */
@JvmName("setButtonTintWithDisabled")
fun setTintWithDisabled(button: MaterialButton, color: Int) = button.setTintWithDisabled(color)
