/*
 * Keeps, for each emotion category name, a list of recently picked positions, loaded from and
 * saved to a DataStore of EmotionHistoryPrefs. loadHistory reads the store only on its first run,
 * then publishes the in-memory map through history. recordPosition edits that map in memory only,
 * and saveHistory replaces every stored category entry with the map's current contents. A position
 * recorded before the first load finishes can be overwritten, because loading assigns each stored
 * category's list over the existing entry.
 */
package app.emotion

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.natives.emotion.EmotionHistoryPrefs
import com.welvidor.natives.ivp.chatroom.emotion.EmotionCategory
import app.ui2.LogHolder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import androidx.datastore.core.DataStore as PrefsStore

@HiltViewModel
class EmotionHistoryViewModel @Inject constructor(
    private val emotionDataStore: PrefsStore<EmotionHistoryPrefs>
) : BaseViewModel() {
    /**
     * Set after the first load attempt, even when the store had no data, so later loads just
     * republish the map.
     */
    private var loaded = false
    /**
     * Category name to positions, newest first.
     */
    private val categoryHistory = HashMap<String, MutableList<Int>>()
    private val finish = MutableLiveData<Any?>()
    /**
     * Observers receive the map object itself, so later recordPosition calls change what they
     * already hold.
     */
    val history: LiveData<Any?> = finish

    companion object {
        /**
         * Takes only the first value the store emits (nothing if the flow ends empty) and copies
         * each stored list into an ArrayList so it can be edited in place.
         */
        private suspend fun EmotionHistoryViewModel.fetchHistoryPrefs() {
            LogHolder.logger.d()
            val data = emotionDataStore.data
            val prefs = data.firstOrNull()
            if (prefs != null) {
                for (history in prefs.categoryHistoryList) {
                    LogHolder.logger.d()
                    categoryHistory[history.categoryName] = ArrayList(history.positionList)
                }
            }
        }
    }

    fun loadHistory() {
        viewModelScope.launch {
            if (!loaded) {
                fetchHistoryPrefs()
            }
            loaded = true

            // viewModelScope runs on the main dispatcher, so setting the value directly is allowed
            // here.
            finish.value = categoryHistory
        }
    }

    fun saveHistory() {
        // With an empty map nothing is written, so previously stored entries stay as they were.
        if (categoryHistory.isNotEmpty()) {
            viewModelScope.launch {
                // updateData applies this change atomically: all stored categories are cleared,
                // then each map entry is added back with its positions in list order.
                emotionDataStore.updateData { prefs ->
                    prefs.toBuilder()
                        .clearCategoryHistory()
                        .apply {
                            categoryHistory.forEach { (name, list) ->
                                addCategoryHistory(
                                    EmotionHistoryPrefs.CategoryHistory.newBuilder()
                                        .setCategoryName(name)
                                        .addAllPosition(list)
                                        .build()
                                )
                            }
                        }
                        .build()
                }
            }
        } else {
            LogHolder.logger.d()
        }
    }

    fun recordPosition(category: EmotionCategory, position: Int) {
        val name = category.emotions[position]

        LogHolder.logger.d()
        val categoryName = category.name
        val origHistory = categoryHistory[categoryName]
        if (origHistory == null) {
            categoryHistory[categoryName] = mutableListOf(position)
        } else {
            // A position already in the list is left where it is; it is not moved to the front.
            if (origHistory.contains(position)) {
                return
            }
            // Most recent first; the oldest entry drops out once the category's limit is reached
            val maxSize = if (category == EmotionCategory.VIP3) 4 else 6
            // Example for VIP3 (limit 4): [3, 1, 7, 2] plus 5 drops 2 and gives [5, 3, 1, 7].
            if (origHistory.size == maxSize) {
                origHistory.removeAt(origHistory.size - 1)
            }
            origHistory.add(0, position)
            categoryHistory[categoryName] = origHistory
        }
    }
}
