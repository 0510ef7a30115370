// Stand-in for panelSwitchHelper's com.effective.android.panel.view.panel.IPanelView: a panel opened by the view whose id it names.
package com.effective.android.panel.view.panel

interface IPanelView {
    /** The id of the view whose click opens this panel. */
    val bindingTriggerViewId: Int

    /** Whether the panel is on screen now. */
    fun isShowing(): Boolean

    /** Checks the panel's setup when it is bound; nothing to check for a plain container. */
    fun assertView()

    /** Whether a click on the trigger view closes the panel again. */
    fun isTriggerViewCanToggle(): Boolean
}
