package menu

/** Told when a panel's menu opens or closes (closeAll closes every open panel). */
interface MenuCallback {
    fun onMenuPanelChanged(panel: PanelMenu, closeAll: Boolean)

    fun onPanelOpened(panel: PanelMenu): Boolean
}
