/*
 * Runs the cache load and the network fetch in parallel and, after both finish, passes the fetched
 * message and the cache to onFireBoxListLoaded.
 */
package app.fire

import app.network.error.ifSuccessElseReport
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * 获取缓存和网络请求的火力宝箱数据
 */
internal suspend fun FireViewModel.loadFireBoxData() {
    // If either async job throws, coroutineScope cancels the other one.
    coroutineScope {
        val cacheJob = async {
            loadCache()
        }
        val networkJob = async {
            repository.fetchFireInfo()
        }
        val cache = cacheJob.await()
        val result = networkJob.await()

        result.ifSuccessElseReport { msg ->
            onFireBoxListLoaded(msg, cache)
        }
    }
}
