package androidx.appcompat.app

import menu.PanelMenu

/** The state of one panel of [l0_2]: its feature id and the menu that it shows. */
class k0_2(@JvmField val a: Int) {
    @JvmField
    var h: PanelMenu? = null

    @JvmField
    var isOpen: Boolean = false
}
