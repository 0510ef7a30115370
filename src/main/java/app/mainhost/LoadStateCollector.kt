/*
 * Collects flows for the host fragment. Type 0 resets cover play on a refresh event. Type 1 reacts
 * to refresh load states by ending the pull-to-refresh and starting playback. Any other type
 * submits paging data to the adapter.
 */
package app.mainhost

import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import app.livehome.LiveTabRefreshEvent
import app.mainhost.MainHostFragment
import app.ui2.LogHolder
import kotlinx.coroutines.flow.FlowCollector

/**
 * [MainHostFragment] 的 Flow 收集器, 由 [type] 选择: 0 刷新事件, 1 加载状态, 其他 分页数据。
 */
class LoadStateCollector(
    private val host: MainHostFragment,
    private val type: Int,
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(event: Any?) {
        when (type) {
            0 -> {
                // Events of any other class are ignored.
                if (event is LiveTabRefreshEvent) {
                    host.resetCoverPlay()
                }
            }
            1 -> {
                val state = event as LoadState
                state.toString()
                LogHolder.logger.d()
                val loading = state is LoadState.Loading
                // Both NotLoading and Error end the refresh animation. binding!! requires the view
                // to exist at this point.
                if (!loading) {
                    host.binding!!.srlHomeLive.finishRefresh()
                }
                // Playback starts at position 0 only after a successful load, not after an Error.
                if (state is LoadState.NotLoading) {
                    host.getCoverViewModel().tryPlayWhenIdle(0)
                }
            }
            else -> {
                // The unchecked cast lets one collector type feed the adapter with any item type.
                val data = event as PagingData<Any>
                (host.pagingAdapter as PagingDataAdapter<Any, *>).submitData(data)
            }
        }
    }
}
