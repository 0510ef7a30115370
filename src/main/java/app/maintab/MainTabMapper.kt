package app.maintab

import com.welvidor.ivp.core.ImageSource
import com.welvidor.ivp.core.api.model.NetMainTab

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
