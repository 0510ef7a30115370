// Stand-in for panelSwitchHelper's com.effective.android.panel.utils.PanelUtil: the keyboard height that
// a panel makes room for. No keyboard is measured here, so it is a fixed default of 230dp.
package com.effective.android.panel.utils

import android.content.Context

object PanelUtil {
    @JvmStatic
    fun getKeyBoardHeight(context: Context): Int = (230 * context.resources.displayMetrics.density + 0.5f).toInt()
}
