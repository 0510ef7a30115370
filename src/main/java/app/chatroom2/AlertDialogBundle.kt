/*
 * Bundles what an alert dialog shows: a message, an OK label defaulting to the shared OK string,
 * an optional OK listener and an optional cancel label.
 */
package app.chatroom2

import android.content.DialogInterface
import com.welvidor.ivp.core.UiText
import com.welvidor.natives.ivp.sdk.R

data class AlertDialogBundle(
    val message: UiText,
    val okButtonResId: Int = R.string.imi_common_button_ok,
    val okOnClick: DialogInterface.OnClickListener? = null,
    val cancelButtonResId: Int? = null,
)
