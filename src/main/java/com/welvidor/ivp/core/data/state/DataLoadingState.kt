package com.welvidor.ivp.core.data.state

/**
 * 数据加载状态
 */
sealed interface DataLoadingState {
    /**
     * 正在加载数据（可能来自本地数据库或网络）
     */
    data object Loading : DataLoadingState

    /**
     * 加载结束，建议在加载结束时界面不再显示加载指示器
     */
    data object Finished : DataLoadingState
}
