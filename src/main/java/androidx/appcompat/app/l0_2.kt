package androidx.appcompat.app

import android.view.Menu
import android.view.Window

/**
 * The panels of a window [l]: their states [L], whether the window has an action bar [F] and
 * whether it is destroyed [Q]. Closing a panel tells the window's callback.
 */
class l0_2(@JvmField val l: Window) {
    @JvmField var L: Array<k0_2?>? = null
    @JvmField var F: Boolean = false
    @JvmField var Q: Boolean = false

    /** Tells the window's callback that the panel of [featureId] closed. */
    fun r(featureId: Int, state: k0_2?, menu: Menu?) {
        val shown = menu ?: state?.h
        if (!Q && shown != null) {
            l.callback?.onPanelClosed(featureId, shown)
        }
    }

    /** Closes the panel of [state]; [closeAll] also tells the callback. */
    fun t(state: k0_2, closeAll: Boolean) {
        if (closeAll && state.isOpen) {
            r(state.a, state, null)
        }
        state.isOpen = false
    }
}
