/*
 * Holds an alert dialog's message, its OK button text resource (the common OK string by default)
 * and an optional click listener.
 */
package com.welvidor.natives.ivp.chatroom.data

import android.content.DialogInterface
import androidx.annotation.StringRes
import com.welvidor.ivp.core.UiText
import com.welvidor.natives.ivp.sdk.R

data class AlertDialogBundle(
    val message: UiText,
    @StringRes
    val okButtonResId: Int = R.string.imi_common_button_ok,
    val okOnClick: DialogInterface.OnClickListener? = null
)
