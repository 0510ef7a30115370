// Stand-in for the QQ open SDK's auth dialog handler: the dialog's main-thread message handler.
package auth

import android.os.Handler
import android.os.Looper

/** The handler of one auth dialog on looper; kind tells which of the SDK's handlers it is. */
class AuthDialogHandler(
    @JvmField val dialog: AuthDialog,
    @JvmField val listener: AuthDialogListener,
    looper: Looper,
    @JvmField val kind: Int,
) : Handler(looper)
