package app.ui2

/** Shows [text] as a short toast; null or empty text shows nothing (ToastUtils.showToastText). */
fun showToastText(text: String?) = ToastUtils.showToastText(text)

/** Shows this text as a short toast; null or empty text shows nothing. */
fun String?.showToast() = ToastUtils.showToastText(this)
