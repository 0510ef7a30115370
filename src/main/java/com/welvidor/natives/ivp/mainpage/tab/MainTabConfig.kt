/*
 * Pairs the tab icon list with a background URL, defaulting to four built-in tabs and an empty
 * string.
 */
package com.welvidor.natives.ivp.mainpage.tab

data class MainTabConfig(
    val tabs: List<MainTab> = listOf(
        MainTabKt.rankTab, MainTabKt.liveTab, MainTabKt.messageTab, MainTabKt.mineTab
    ),
    val bgUrl: String = "",
)
