/*
 * Derives display values for the rich level screen from three RichLevel entries held in saved
 * state under fixed keys. The title and icons each map a single entry. The two progress strings
 * combine the current and next entries, and they differ only in what they give at the maximum
 * level.
 */
package app.mine

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.welvidor.ivp.core.util.CombinedLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Rich level ViewModel.
 *
 * Receives rich level data via the saved state handle.
 */
@HiltViewModel
class RichLevelViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val richLevel = savedStateHandle.getLiveData<RichLevel>("rich_level")
    private val richCurrent = savedStateHandle.getLiveData<RichLevel>("rich_current")
    private val richNext = savedStateHandle.getLiveData<RichLevel>("rich_next")

    val nextLevelTitle: LiveData<String?> = richNext.map { it?.titleName }

    /**
     * For example, score 300 with a next score of 500 gives "300/500", and no next level gives
     * "300/MAX". No current entry gives "-".
     */
    val currentProgress = CombinedLiveData(richCurrent, richNext) { rich, next ->
        if (rich == null) return@CombinedLiveData "-"
        if (next != null) {
            "${rich.score}/${next.score}"
        } else {
            "${rich.score}/MAX"
        }
    }

    /**
     * Matches currentProgress, but gives null both when there is no current entry and when there
     * is no next level.
     */
    val nextProgress = CombinedLiveData(richCurrent, richNext) { rich, next ->
        if (rich == null) return@CombinedLiveData null
        if (next != null) {
            "${rich.score}/${next.score}"
        } else {
            null
        }
    }

    val nextLevelIcon: LiveData<String?> = richNext.map { it?.badgeUrl }

    /**
     * The icon is read from the rich_level entry, not from rich_current, which the progress
     * strings use.
     */
    val currentLevelIcon: LiveData<String?> = richLevel.map { it?.badgeUrl }
}
