/*
 * Loads a user's watched and recommended streamers through WatchedRepository and publishes them as
 * LiveData. On success the watched list is reordered to follow the history string. On failure the
 * lists are set again and the result goes to handleResult.
 */
package com.welvidor.natives.ivp.mainpage.live.watch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.error.handleResult
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.mainpage.LivePersonalizedBean
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class WatchedViewModel @Inject constructor(
    private val repository: WatchedRepository,
) : ViewModel() {

    private val mutableWatchedList = MutableLiveData<List<LivePersonalizedBean>>()

    val watchedList: LiveData<List<LivePersonalizedBean>> = mutableWatchedList

    private val mutableRcmdList = MutableLiveData<List<LivePersonalizedBean>>()

    val rcmdList: LiveData<List<LivePersonalizedBean>> = mutableRcmdList

    /**
     * Walks the comma-separated history ids in order and puts each first match with a non-null
     * nickname at the front, so the last id ends up first. For example, history "3,7" gives [7,
     * 3]. Ids with no match are skipped, and a repeated id adds its bean again.
     */
    private suspend fun sortWatchListByHistory(
        list: List<LivePersonalizedBean>,
        history: String,
    ): List<LivePersonalizedBean> {
        val sortedList = mutableListOf<LivePersonalizedBean>()
        withContext(Dispatchers.Default) {
            val historyList = history.split(",")
            historyList.forEach { emceeId ->
                list.find { it.nickname != null && it.emceeId.toString() == emceeId }
                    ?.let { sortedList.add(0, it) }
            }
        }
        return sortedList
    }

    /**
     * Returns as soon as collection is launched; results arrive later on viewModelScope's main
     * dispatcher, so LiveData.value can be set directly.
     */
    suspend fun watchedList(userId: Int, history: String) {
        viewModelScope.launch {
            repository.getWatchedList(userId, history).collect { result ->
                if (result is HttpResult.Success) {
                    result.data.run {
                        // 根据观看历史版本接口返回的观看历史的顺序重构一遍
                        mutableWatchedList.value = sortWatchListByHistory(emceeList, history)
                        // A null recommendation list keeps the previous recommendations.
                        if (rcmdEmceeList != null) {
                            mutableRcmdList.value = rcmdEmceeList!!
                        }
                    }
                } else {
                    // A failed load shows the lists again as they were, which ends the refresh, and
                    // tells why.
                    mutableWatchedList.value = mutableWatchedList.value ?: emptyList()
                    // A recommendation list that was never loaded stays null, while the watched
                    // list falls back to empty.
                    mutableRcmdList.value?.let { mutableRcmdList.value = it }
                    handleResult(result)
                }
            }
        }
    }

}
