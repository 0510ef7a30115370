/*
 * Runs suspending collection jobs for the host fragment. Types 0 and 2 collect a flow into a
 * LoadStateCollector. Types 1 and other values wrap those jobs in repeatOnLifecycle, so collection
 * starts each time the host reaches STARTED and is cancelled when it falls below that state.
 */
package app.mainhost

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.mainhost.MainHostFragment
import app.mainhost.LoadStateCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * [MainHostFragment] 中收集加载状态与分页数据的挂起任务, 由 [type] 选择。
 */
class HostLoadStateJob(
    private val host: MainHostFragment,
    private val type: Int,
) {

    suspend fun run() {
        when (type) {
            0 -> {
                // CombinedLoadStates are emitted whenever any load state changes. Mapping to
                // refresh and deduplicating passes on only real refresh transitions.
                host.pagingAdapter.loadStateFlow
                    .map { it.refresh }
                    .distinctUntilChanged()
                    .collect(LoadStateCollector(host, 1))
            }
            1 -> {
                host.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    HostLoadStateJob(host = host, type = 0).run()
                }
            }
            2 -> {
                // Collector type 2 uses LoadStateCollector's last branch, which casts each item to
                // PagingData and submits it to the adapter.
                host.getCoverViewModel().playTriggerFlow
                    .collect(LoadStateCollector(host, 2))
            }
            else -> {
                host.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    HostLoadStateJob(host = host, type = 2).run()
                }
            }
        }
    }
}
