/*
 * Receives the search screen's results and pushes them into `SearchActivity` and its adapter, with
 * the branch chosen by `kind`. Kind 0 takes a submitted keyword, hides the keyboard and starts a
 * search. Kind 1 takes the history keywords and refreshes each `HistoryItem` row in place. Any
 * other kind takes a `SearchResponse` and rebuilds the whole list. An empty keyword shows history.
 * Otherwise it shows the results or an empty row and saves the keyword to history. Recommendations
 * come last. They are also copied into `results`, which `SearchInputWatcher` reuses when the box
 * is cleared.
 */
package app.search

import com.welvidor.natives.ivp.common.bean.SearchItem
import com.welvidor.natives.ivp.common.bean.SearchResponse
import com.welvidor.natives.ivp.common.bean.mainpage.LivePersonalizedBean
import com.welvidor.natives.ivp.mainpage.search.SearchActivity

class SearchObserver(
    private val activity: SearchActivity,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val keyword = p1 as String
                activity.hideKeyboard()
                activity.search(keyword)
            }
            1 -> {
                val list = p1 as List<String>
                // `keywords` is cleared and refilled rather than replaced. The list object every
                // `HistoryItem` was built with therefore stays current.
                activity.keywords.apply {
                    clear()
                    addAll(list)
                }
                activity.searchAdapter.getData().forEachIndexed { index, any ->
                    if (any is HistoryItem) {
                        any.historyList = activity.keywords
                        activity.searchAdapter.notifyItemChanged(index)
                    }
                }
            }
            else -> {
                // A null response leaves the adapter and `results` untouched.
                val response = p1 as SearchResponse?
                activity.apply {
                    searchAdapter.apply {
                        response?.also { list ->
                            clear()
                            // `keyword` here is the activity's current keyword, not the kind 0
                            // parameter. When it is empty the list starts with the history row,
                            // and nothing is saved to history.
                            if (keyword.isEmpty()) {
                                add(HistoryItem(keywords))
                            } else {
                                if (list.searchedList.isEmpty()) {
                                    add(EmptyItem())
                                } else {
                                    list.searchedList.forEach { item: SearchItem ->
                                        add(SearchResultItem(item))
                                    }
                                }
                                viewModel.saveHistory(keyword)
                            }
                            // `results` is reset for every non-null response. A response without a
                            // recommendation list therefore empties the cache that the
                            // cleared-input view falls back to.
                            results.clear()
                            list.rcmdEmceeList?.also { recommends ->
                                if (recommends.isNotEmpty()) {
                                    add(SearchTitle())
                                }
                                recommends.forEach { bean: LivePersonalizedBean ->
                                    RecommendItem(bean).also {
                                        results.add(it)
                                        add(it)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
