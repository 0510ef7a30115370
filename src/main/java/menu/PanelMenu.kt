package menu

import android.view.Menu

/** A menu shown in a panel; a sub-menu names the menu that it opened from. */
interface PanelMenu : Menu {
    fun rootMenu(): PanelMenu
}
