package base

import app.ui2.LogHolder

/** Writes this text to the debug log. */
fun String.logd() = LogHolder.logd(this)
