package app.love

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.ui2.CommonUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LoveHostViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val repository: CarService
) : ViewModel() {

    /**
     * Falls back to an empty string when roomId is missing from the saved state, so requests still
     * carry a roomId key.
     */
    val roomId: String = savedStateHandle["roomId"] ?: ""

    val userId: Int = CommonUtils.getCurrentUid()

    /**
     * Left public and mutable so LoveRankingLoader can post to it. Observers use result.
     */
    val _result = MutableLiveData<Any>()
    val result: LiveData<Any> = _result

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

}
