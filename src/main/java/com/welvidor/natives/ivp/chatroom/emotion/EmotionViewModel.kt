/*
 * Keeps the recent-emotion history in memory, loads it from a DataStore once and writes it back on
 * saveHistory. loadHistory publishes the map through history, and addToHistory edits that map in
 * place. saveHistory replaces the stored lists with the map's current contents. vipTipVisible is a
 * separate flag set by the show and hide calls.
 */
package com.welvidor.natives.ivp.chatroom.emotion

import androidx.datastore.core.DataStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.emotion.AccountPrefsBuilder
import com.welvidor.natives.emotion.EmotionHistoryPrefs
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class EmotionViewModel @Inject constructor(
    private val emotionDataStore: DataStore<EmotionHistoryPrefs>
) : BaseViewModel() {

    private var historyLoaded = false
    /**
     * Maps a category name to its positions, newest first.
     */
    private val historyMap = HashMap<String, ArrayList<Int>>()
    private val mutableHistory = MutableLiveData<HashMap<String, ArrayList<Int>>>()
    /**
     * The same HashMap instance is always published, so observers also hold later edits made by
     * addToHistory.
     */
    val history: MutableLiveData<HashMap<String, ArrayList<Int>>> = mutableHistory

    fun loadHistory() {
        viewModelScope.launch {
            // Only the first call reads the store, and later calls republish the map with any
            // additions since.
            if (!historyLoaded) {
                initHistory()
                historyLoaded = true
            }
            mutableHistory.value = historyMap
        }
    }

    private suspend fun initHistory() {
        // first() takes the current stored value and stops collecting, and each stored category
        // overwrites the in-memory entry of the same name.
        emotionDataStore.data.first()?.categoryHistoryList?.forEach {
            Timber.d("history: $it")
            historyMap[it.categoryName] = ArrayList(it.positionList)
        }
    }

    fun saveHistory() {
        viewModelScope.launch {
            // Clears the stored prefs and rebuilds them from historyMap, so any category missing
            // from the map is dropped from storage.
            emotionDataStore.updateData { prefs ->
                val categoryHistoryList = historyMap.map {
                    EmotionHistoryPrefs.CategoryHistory.newBuilder()
                        .setCategoryName(it.key)
                        .addAllPosition(it.value)
                        .build()
                }
                Timber.d("categoryHistories: ${categoryHistoryList.size}")

                (prefs.toBuilder().clear() as AccountPrefsBuilder).addAllCategoryHistory(ArrayList(categoryHistoryList)).build() as EmotionHistoryPrefs
            }
        }
    }

    /** Whether the VIP tip of the emotion panel shows (while the gift panel is open). */
    val vipTipVisible = MutableLiveData<Boolean>()

    fun showVipTip() {
        vipTipVisible.value = true
    }

    fun hideVipTip() {
        vipTipVisible.value = false
    }

    fun addToHistory(category: EmotionCategory, position: Int) {
        val categoryHistory = historyMap[category.name]
        if (categoryHistory == null) {
            historyMap[category.name] = arrayListOf(position)
        } else {
            // A position already in the list stays where it is and is not moved to the front.
            if (categoryHistory.contains(position)) {
                return
            }

            // For example, with spanCount 8 and eight entries, the oldest entry at the end is
            // removed before the new one goes to index 0, so the list never grows past one grid
            // row.
            if (categoryHistory.size == category.spanCount) {
                categoryHistory.removeAt(categoryHistory.size - 1)
            }
            categoryHistory.add(0, position)
            historyMap[category.name] = categoryHistory
        }
    }
}
