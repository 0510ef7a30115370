// Stand-in for panelSwitchHelper's com.effective.android.panel.view.panel.IPanelView: a panel opened by the view whose id it names.
package com.effective.android.panel.view.panel

interface IPanelView {
    /** The id of the view whose click opens this panel. */
    val bindingTriggerViewId: Int
}
