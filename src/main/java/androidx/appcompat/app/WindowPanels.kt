package androidx.appcompat.app

import android.view.Menu
import android.view.Window

/**
 * The panels of a window [window]: their states [panels], whether the window has an action bar
 * [hasActionBar] and whether it is destroyed [isDestroyed]. Closing a panel tells the window's
 * callback.
 */
class WindowPanels(@JvmField val window: Window) {
    @JvmField var panels: Array<PanelState?>? = null
    @JvmField var hasActionBar: Boolean = false
    @JvmField var isDestroyed: Boolean = false

    /** Tells the window's callback that the panel of [featureId] closed. */
    fun callOnPanelClosed(featureId: Int, state: PanelState?, menu: Menu?) {
        val shown = menu ?: state?.menu
        if (!isDestroyed && shown != null) {
            window.callback?.onPanelClosed(featureId, shown)
        }
    }

    /** Closes the panel of [state]; [closeAll] also tells the callback. */
    fun closePanel(state: PanelState, closeAll: Boolean) {
        if (closeAll && state.isOpen) {
            callOnPanelClosed(state.featureId, state, null)
        }
        state.isOpen = false
    }
}
