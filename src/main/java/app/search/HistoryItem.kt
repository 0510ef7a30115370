/*
 * Carries the keyword list for the search history panel row. Equality, hash and text form all
 * follow historyList, which keeps the list it was given rather than a copy.
 */
package app.search

internal class HistoryItem(historyList: ArrayList<String>) : SearchListItem() {
    var historyList: List<String> = historyList

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is HistoryItem) return false
        if (historyList != other.historyList) return false
        return true
    }

    override fun hashCode(): Int {
        return historyList.hashCode()
    }

    override fun toString(): String {
        return "History(historyList=$historyList)"
    }
}
