package dialog

import androidx.annotation.StringRes
import com.welvidor.ivp.core.UiText
import com.welvidor.natives.ivp.sdk.R

/**
 * What a tip dialog shows: its message, the text of its button, what the button runs, and the text
 * of a second (cancel) button when there is one.
 */
data class TipDialogBundle(
    val message: UiText,
    @StringRes val buttonText: Int = R.string.imi_positive_btn_text_known,
    val onPositive: (() -> Unit)? = null,
    @StringRes val negativeText: Int? = null,
)
