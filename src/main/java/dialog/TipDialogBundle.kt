package dialog

import androidx.annotation.StringRes
import com.welvidor.ivp.core.UiText
import com.welvidor.natives.ivp.sdk.R

/**
 * What a one-button tip dialog shows: its message and the text of its button.
 */
data class TipDialogBundle(
    val message: UiText,
    @StringRes val buttonText: Int = R.string.imi_positive_btn_text_known,
)
