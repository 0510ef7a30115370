package holder

import app.auth2.ResultCallback

/** One registered callback, kept under its action until it is handed out. */
class ListenerHolder(@JvmField val listener: ResultCallback)
