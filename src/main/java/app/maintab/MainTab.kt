package app.maintab

import com.welvidor.ivp.core.ImageSource

/**
 * UI 層的 Tab 項目
 *
 * 在 [app.maintab.toMainTab] 中由 [NetMainTab] 轉換而來。
 *
 * @property offIcon 未選中狀態的圖示
 * @property onIcon 選中狀態的圖示
 */
data class MainTab(
    val offIcon: ImageSource,
    val onIcon: ImageSource,
)
