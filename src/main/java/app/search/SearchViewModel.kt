/*
 * Holds the search history and the search result rows as LiveData for the search page. The history
 * is kept in shared preferences as one string joined by a separator. init loads it once, and
 * saveHistory appends to it under a mutex, each time posting the new list on the main thread.
 * searchRequest asks SearchUseCase for results for the stored user's uid. A successful reply
 * becomes list rows, and any other reply goes to handleResult.
 */
package app.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui2.CommonUtils
import app.network.error.handleResult
import util.Logger
import app.ui2.SharedPrefs
import com.welvidor.ivp.core.data.User
import com.welvidor.natives.ivp.common.bean.HttpResult
import dagger.hilt.android.lifecycle.HiltViewModel
import com.welvidor.natives.ivp.mainpage.search.SearchUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

@HiltViewModel
public class SearchViewModel @Inject constructor(
    private val searchRepository: SearchUseCase,
) : ViewModel() {
    /**
     * The user is fetched once when the model is built, and its uid is reused for every request.
     */
    private val user: User = CommonUtils.getUser()
    val mutableHistory = MutableLiveData<List<String>>()
    val history: LiveData<List<String>> = mutableHistory
    private val _searchResults = MutableLiveData<List<SearchListItem>>()
    internal val searchResults: LiveData<List<SearchListItem>> = _searchResults
    /**
     * This makes saveHistory calls run one at a time, so two saves cannot both read the old string
     * and overwrite each other's entry.
     */
    private val historyMutex = Mutex()
    init {
        viewModelScope.launch {
            withContext(Dispatchers.IO){
                // A missing key reads as an empty string, which parseHistory turns into an empty
                // list.
                val historyStr = SharedPrefs.getInstance("").preferences.getString("search_history", "") ?: ""
                val data = parseHistory(historyStr)
                val result = data.toMutableList()
                withContext(Dispatchers.Main){
                    mutableHistory.value = result
                }
            }
        }
    }

    fun saveHistory(input: String) {
        viewModelScope.launch {
            historyMutex.withLock { withContext(Dispatchers.IO) {
                var historyStr = SharedPrefs.getInstance("").preferences.getString("search_history", "") ?: ""
                val data = parseHistory(historyStr)
                val result = ArrayList(data)
                Logger.d(result.toString())
                // A keyword already present is not moved to the newest place. In that case nothing
                // is written or posted.
                if (!result.contains(input)) {
                    // Keep at most 20 entries by dropping the oldest one
                    if (result.size >= 20) {
                        // With 20 entries stored as a, b and so on, this cuts "a" plus its
                        // separator from the front of the string and "a" from the list. That keeps
                        // the string and the list in step before the new keyword is added.
                        val removeString = result[0] + "`#`"
                        historyStr = historyStr.removePrefix(removeString)
                        result.remove(result[0])
                    }
                    // The separator is added only when entries remain. For example, stored "a"
                    // with input "b" writes "a`#`b", while an empty history writes just "b".
                    val keywords = if (result.isEmpty()) input else "`#`$input"
                    result.add(input)
                    SharedPrefs.getInstance("").put("search_history", historyStr + keywords)
                    withContext(Dispatchers.Main) {
                        mutableHistory.value = result
                    }
                }
            } }
        }
    }

    // History entries are stored in one string, separated by "`#`"
    private fun parseHistory(historyStr: String): List<String> {
        // Splitting keeps empty pieces, so "a`#``#`b" gives a, an empty entry, and b. A keyword
        // that contains the separator comes back as several entries.
        return if (historyStr.isEmpty()) ArrayList() else historyStr.split("`#`").toList()
    }

    // Requests the hosts matching the input from the server
    internal fun searchRequest(
        input: String,
    ) {
        viewModelScope.launch {
            // The request runs in viewModelScope, so it is cancelled when the ViewModel is
            // cleared.
            val response = searchRepository.requestSearch(user.uid, input)
            when (response) {
                is HttpResult.Success -> {
                    // The rows SearchObserver builds: results (or the empty row) for a keyword,
                    // then the titled recommendations.
                    val data = response.data
                    // An empty input skips the result section entirely. For example, input "" with
                    // three recommended hosts gives SearchTitle followed by three RecommendItem
                    // rows.
                    _searchResults.value = buildList {
                        if (input.isNotEmpty()) {
                            if (data.searchedList.isEmpty()) add(EmptyItem())
                            else data.searchedList.forEach { add(SearchResultItem(it)) }
                        }
                        // A null or empty recommendation list adds neither the title nor any rows.
                        // In that case an empty input posts an empty list.
                        data.rcmdEmceeList?.takeIf { it.isNotEmpty() }?.let { recommends ->
                            add(SearchTitle())
                            recommends.forEach { add(RecommendItem(it)) }
                        }
                    }
                }
                else -> response.handleResult()
            }
        }
    }
}
