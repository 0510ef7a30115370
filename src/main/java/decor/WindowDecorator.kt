package decor

import android.view.Window
import window.WindowCallbackFactory

/** An activity's window together with the factory that wraps that window's callbacks. */
class WindowDecorator(val window: Window, val callbackFactory: WindowCallbackFactory)
