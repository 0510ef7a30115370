@file:JvmName("ErrorHelpersKt")
package app.network.error

import com.welvidor.natives.ivp.sdk.R
import app.identifier.DeviceIdentifierResolver
import app.ui2.ToastUtils

val defaultPool = DeviceIdentifierResolver(5)

fun showNetworkError() {
    ToastUtils.showToastResource(R.string.imi_toast_common_net_error)
}

/**
 * Drops the first and last characters, whatever they are; throws for strings shorter than two.
 */
fun String.stripQuotes() = substring(1, length - 1)
