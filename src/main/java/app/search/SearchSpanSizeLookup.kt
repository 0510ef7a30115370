/*
 * Recommendation and result rows take one grid span each, so they sit side by side. Every other
 * row, such as history, titles or the empty row, takes two spans.
 */
package app.search

import androidx.recyclerview.widget.GridLayoutManager
import com.welvidor.natives.ivp.mainpage.search.SearchActivity

class SearchSpanSizeLookup(private val activity: SearchActivity) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(i: Int): Int {
        return when (activity.searchAdapter.getData()[i]) {
            is SearchResultItem -> {
                1
            }
            is RecommendItem -> {
                1
            }
            else -> {
                2
            }
        }
    }
}
