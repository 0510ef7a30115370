/*
 * Keeps search history in shared preferences as one separator-joined string, oldest first, and
 * exposes it newest first through LiveData, besides running keyword searches whose successful
 * responses go to result. History loads once at construction. saveHistory does a read, trim,
 * append and republish cycle under a mutex so overlapping saves each see the other's write, while
 * clearHistory overwrites the string directly.
 */
package com.welvidor.natives.ivp.mainpage.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.data.User
import com.welvidor.ivp.core.util.SPUtil
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.common.bean.SearchResponse
import com.welvidor.natives.ivp.common.http.ifSuccessElse
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

@HiltViewModel
class SearchViewModel @Inject constructor(
    private val searchUseCase: SearchUseCase,
) : ViewModel() {

    /**
     * Read once at construction; every search sends this user's uid.
     */
    private val user: User = UserDao.getUser()

    private val mutableHistory = MutableLiveData<List<String>>()
    val history: LiveData<List<String>> = mutableHistory

    private val mutableResult = MutableLiveData<SearchResponse>()
    val result: LiveData<SearchResponse> = mutableResult

    /**
     * Serializes saveHistory's read-modify-write of the stored string.
     */
    private val historyMutex = Mutex()

    init {
        viewModelScope.launch {
            getHistoryList()
        }
    }

    private suspend fun getHistoryList() {
        withContext(Dispatchers.IO) {
            val historyStr = SPUtil.getInstance().getStringOrDefault(SEARCH_HISTORY_KEY, "") ?: ""
            // Stored oldest first; shown newest first
            val historyList = parseHistory(historyStr).reversed()
            withContext(Dispatchers.Main) {
                mutableHistory.value = historyList
            }
        }
    }

    /**
     * Returns an empty list for an empty string, because split would give a single empty entry
     * instead.
     */
    private fun parseHistory(historyStr: String): MutableList<String> = if (historyStr.isEmpty()) {
        ArrayList()
    } else {
        historyStr.split(HISTORY_SEPARATOR).toMutableList()
    }

    /**
     * Sets LiveData value directly, so it must be called on the main thread.
     */
    fun clearHistory() {
        SPUtil.getInstance().putValue(SEARCH_HISTORY_KEY, "")
        mutableHistory.value = emptyList()
    }

    fun saveHistory(word: String) {
        val text = word.trim()
        // Checks the displayed list, which may be unset before the initial load finishes, so the
        // stored list is checked again below.
        if (text.isEmpty() || history.value?.contains(text) == true) {
            return
        }

        viewModelScope.launch {
            historyMutex.withLock { withContext(Dispatchers.IO) {
                var historyStr = SPUtil.getInstance().getStringOrDefault(SEARCH_HISTORY_KEY, "") ?: ""
                val historyList = ArrayList(parseHistory(historyStr))

                Timber.k("search history list: $historyList")

                if (!historyList.contains(text)) {
                    // Drop the oldest entry once the history is full
                    if (historyList.size >= 20) {
                        // With 20 entries "a`#`b`#`…", removing prefix "a`#`" drops the oldest
                        // entry, leaving 19 before the append.
                        historyStr = historyStr.removePrefix(historyList[0] + HISTORY_SEPARATOR)
                        historyList.remove(historyList[0])
                    }
                    // The separator is added only when entries remain, so an empty string plus "x"
                    // gives "x", then "x`#`y".
                    SPUtil.getInstance().putValue(
                        SEARCH_HISTORY_KEY, "$historyStr${
                            if (historyList.isEmpty()) {
                                text
                            } else {
                                "$HISTORY_SEPARATOR$text"
                            }
                        }"
                    )
                    historyList.add(text)
                    withContext(Dispatchers.Main) {
                        // Reversed to newest first, matching getHistoryList.
                        mutableHistory.value = historyList.reversed()
                    }
                }
            } }
        }
    }

    fun search(keyword: String) {
        viewModelScope.launch {
            // The keyword is sent untrimmed; on failure result keeps its previous value.
            val httpResult = searchUseCase.requestSearch(user.uid, keyword)
            httpResult.ifSuccessElse(
                onSuccess = {
                    mutableResult.value = it.data
                }
            )
        }
    }

    companion object {
        const val SEARCH_HISTORY_KEY = "search_history"
        const val HISTORY_SEPARATOR = "`#`"
    }
}
