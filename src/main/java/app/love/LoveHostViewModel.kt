/*
 * Backs the room's love ranking screen. The room id comes from the saved-state arguments, and the
 * user id is read once at construction. getLoveRankList starts a LoveRankingLoader in
 * viewModelScope, which posts its outcome into _result for observers of result.
 */
package app.love

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.lazy2.OneShot
import app.ui2.CommonUtils
import com.welvidor.natives.ivp.common.usecase.FollowUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LoveHostViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val repository: FollowUseCase
) : ViewModel() {

    /**
     * An empty string stands in when no roomId argument was passed.
     */
    val roomId: String = savedStateHandle["roomId"] ?: ""

    val userId: Int = CommonUtils.getCurrentUid()

    /**
     * Left public so LoveRankingLoader can post results into it.
     */
    val _result = MutableLiveData<Any>()
    val result: LiveData<Any> = _result

    /**
     * Carries the followed row's position once (LoveRankingCallback's kind 1 takes it).
     */
    val loadingState = MutableLiveData<OneShot<Int>>()
    val loading: LiveData<OneShot<Int>> = loadingState

    /** Loads one page of the room's love ranking into [result]. */
    fun getLoveRankList(pageNumber: Int) {
        // The coroutine is tied to viewModelScope and is cancelled when the ViewModel is cleared.
        viewModelScope.launch { LoveRankingLoader(this@LoveHostViewModel, pageNumber).load() }
    }

}
