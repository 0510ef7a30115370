/*
 * Converts the network tab payload into a MainTabConfig, turning every icon URL into a URL image
 * source and giving null for the whole result unless all four numbered tab entries are present.
 */
package com.welvidor.natives.ivp.mainpage.tab

import com.welvidor.ivp.core.api.model.NetMainTab
import com.welvidor.ivp.core.api.model.NetMainTabs
import com.welvidor.ivp.core.toUrlSource

fun NetMainTab.toMainTab(): MainTab {
    return MainTab(
        offIcon = iconUrl.toUrlSource(),
        onIcon = selectedIconUrl.toUrlSource()
    )
}

fun NetMainTabs.toMainTabList(): List<MainTab>? {
    if (menuIconConfig == null) {
        return null
    }
    // Each elvis returns from the whole function, so one missing entry discards the list instead
    // of shortening it.
    return listOf(
        menuIconConfig?.`1`?.toMainTab() ?: return null,
        menuIconConfig?.`2`?.toMainTab() ?: return null,
        menuIconConfig?.`3`?.toMainTab() ?: return null,
        menuIconConfig?.`4`?.toMainTab() ?: return null,
    )
}


fun NetMainTabs.toMainTabConfig(): MainTabConfig? {
    // A missing tab list yields no config even when a background URL exists; a null background
    // becomes an empty string.
    val list = toMainTabList() ?: return null
    return MainTabConfig(
        tabs = list,
        bgUrl = bgImgUrl.orEmpty()
    )
}
