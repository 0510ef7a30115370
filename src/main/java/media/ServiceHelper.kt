package media

import android.os.Looper

/** A helper that DeviceIdentifierResolver starts on the looper it is given. */
interface ServiceHelper {
    fun start(looper: Looper, listener: Any?)
}
