package app.maintab

import com.welvidor.ivp.core.ImageSource
import com.welvidor.ivp.core.api.model.NetMainTab
import com.welvidor.ivp.core.api.model.NetMainTabs

/**
 * Network 層 → UI 層的 Tab 資料轉換
 *
 * 將單筆 [NetMainTab] 的圖示 URL 轉換為 [MainTab]。
 */
fun toMainTab(tab: NetMainTab) =
    MainTab(
        offIcon = ImageSource.Url(tab.iconUrl),
        onIcon = ImageSource.Url(tab.selectedIconUrl),
    )

/**
 * The server's tab config as shown: null unless all four tabs are given, so the bar keeps what it
 * shows.
 */
fun NetMainTabs.toMainTabConfig(): MainTabConfig? {
    val config = menuIconConfig ?: return null
    val tabs = listOf(config.`1`, config.`2`, config.`3`, config.`4`)
    if (tabs.any { it == null }) return null
    return MainTabConfig(tabs = tabs.map { toMainTab(it!!) }, bgUrl = bgImgUrl ?: "")
}
