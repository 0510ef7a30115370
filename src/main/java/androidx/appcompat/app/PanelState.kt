package androidx.appcompat.app

import menu.PanelMenu

/** The state of one panel of [WindowPanels]: its feature id and the menu that it shows. */
class PanelState(@JvmField val featureId: Int) {
    @JvmField
    var menu: PanelMenu? = null

    @JvmField
    var isOpen: Boolean = false
}
