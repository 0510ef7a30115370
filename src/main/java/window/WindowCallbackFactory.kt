package window

/** A window-callback factory; kind tells which of the app's factories it is (1, 2). */
class WindowCallbackFactory(@JvmField val kind: Int)
