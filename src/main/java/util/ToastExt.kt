package util

import androidx.annotation.StringRes
import app.ui2.ToastUtils

/** Shows this text as a short toast (ToastUtils.toast); null or empty text shows nothing. */
fun String?.toast() = ToastUtils.toast(this)

/** Shows the string resource with this id as a short toast (ToastUtils.toast). */
fun @receiver:StringRes Int.toast() = ToastUtils.toast(this)
