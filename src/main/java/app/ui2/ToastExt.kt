package app.ui2

/** Shows [text] as a short toast; null or empty text shows nothing (ToastUtils.showToastText). */
fun showToastText(text: String?) = ToastUtils.showToastText(text)
