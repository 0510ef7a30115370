package app.ui2

import androidx.annotation.StringRes

/** Shows [text] as a short toast; null or empty text shows nothing (ToastUtils.showToastText). */
fun showToastText(text: String?) = ToastUtils.showToastText(text)

/** Shows the string [resId] as a short toast (ToastUtils.showToastResource). */
fun showToastResource(@StringRes resId: Int) = ToastUtils.showToastResource(resId)

/** Shows this text as a short toast; null or empty text shows nothing. */
fun String?.showToast() = ToastUtils.showToastText(this)
