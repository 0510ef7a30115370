package app.profile.impression

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.ui2.CommonUtils
import app.coroutine.util.ResultLoader
import app.lazy2.OneShot
import app.ui2.LogHolder
import com.welvidor.ivp.core.data.User
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ContactDetailViewModel @Inject constructor(savedStateHandle: SavedStateHandle, val repository: ResultLoader) : ViewModel() {

    /**
     * Throws when the screen opens, so the "userId" argument is required.
     */
    val targetUserId: Any = requireNotNull(savedStateHandle.get<Any>("userId"))
    val nicknameLiveData: MutableLiveData<String> = savedStateHandle.getLiveData("nickname")
    val nickname: LiveData<String> = nicknameLiveData.map { ImpressionLoader(this, 0)(it) as String }
    val currentUser: User = CommonUtils.getUser()
    /**
     * The target id is typed Any, so this is true only when its runtime value equals uid.
     */
    val isSelf = currentUser.uid == targetUserId
    /**
     * Adding stays off when the argument is missing or the profile is the current user's own.
     */
    val addable = (savedStateHandle.get<Boolean>("addable") ?: false) && !isSelf
    /** The impressions already given, one per content (ImpressionLoader fills it). */
    val addableState = MutableLiveData<List<Impression>>()
    val addableLiveData: LiveData<List<Impression>> = addableState
    /** The choices offered for adding, the custom entry last (ImpressionLoader fills it). */
    val chooseState = MutableLiveData<List<ChooseImpression>>()
    val chooseLiveData: LiveData<List<ChooseImpression>> = chooseState
    val loadingState = MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean> = loadingState
    /**
     * Left mutable and public so addImpressionCoroutine can post the success event.
     */
    val addResultEvents = MutableLiveData<OneShot<Boolean>>()
    val addResultLiveData: LiveData<OneShot<Boolean>> = addResultEvents
    /** The impression deleted (cmd 2), or null when the delete failed; posted by GiftSuspendLambda kind 4. */
    val deleteResultEvents = MutableLiveData<OneShot<Impression?>>()
    private val toastEvents = MutableLiveData<OneShot<String>>()
    val toastLiveData: LiveData<OneShot<String>> = toastEvents

    init {
        LogHolder.logger.logInfo()
    }

    /** Loads the impressions given to the target user and the preset choices (cmd 3). */
    fun fetchImpression() {
        viewModelScope.launch { fetchImpressionCoroutine(this@ContactDetailViewModel) }
    }

    /** Adds [content] as an impression of the target user (cmd 1). */
    suspend fun addImpression(content: String) = addImpressionCoroutine(this, content)

}
