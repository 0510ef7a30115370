package app.maintab

/**
 * UI 層的 Tab 配置快照
 *
 * 包含背景圖與所有 Tab 項目。
 *
 * @property tabs Tab 列表
 * @property bgUrl 背景圖 URL
 */
data class MainTabConfig(
    val tabs: List<MainTab>,
    val bgUrl: String,
)
