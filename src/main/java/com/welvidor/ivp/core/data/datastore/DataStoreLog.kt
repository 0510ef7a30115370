package com.welvidor.ivp.core.data.datastore

import android.util.Log
import app.ui2.LogHolder

/** Writes a verbose line built by [block] to the app's log. */
internal fun logVerbose(block: () -> Any?) {
    Log.v(LogHolder.TAG, block().toString())
}

/** Writes the arguments as one info line to the app's log. */
internal fun logInfo(vararg args: Any?) {
    Log.i(LogHolder.TAG, args.joinToString(" "))
}
