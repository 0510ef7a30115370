/*
 * Holds the state of one user's profile screen: the loaded profile, follow state, gallery photos,
 * and derived flows for chat permission, tabs and avatar photos. The derived flows wrap the base
 * state flows in ProfileFieldFlow with a mode and are shared eagerly in the view model scope, so
 * they update as soon as the base flows change. One-shot events leave through buffered channels
 * that the screen collects. Network actions run in coroutines and, on success, reload the profile
 * or replace the photo list.
 */
package profile

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.RoomDataStore
import app.bindings.ChatUtils
import app.coroutine.util.ResultLoader
import app.network.error.RetrofitFactory
import app.network.error.handleResult
import app.network.error.requestResult
import app.network3.NetworkHelper
import app.ui2.ToastUtils
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.util.IMUserConverter
import com.welvidor.natives.ivp.sdk.R
import app.service.CarService
import app.unreadcount.UnreadCountStore
import com.welvidor.ivp.core.data.dao.BlacklistDao
import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository
import com.welvidor.natives.emotion.LoggedInUserPrefs
import com.welvidor.natives.ivp.common.bean.ProfileInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import logging.ProcessLogger

@HiltViewModel
class ProfileViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val sessionManager: ProcessLogger,
    val blacklistDao: BlacklistDao,
    val profileRepository: RoomDataStore,
    private val accountRepository: CarService,
    private val imUnreadRepository: UnreadCountStore,
    private val loggedInUserRepository: LoggedInUserRepository,
) : ViewModel() {
    /**
     * Reads the repository's current value on every access, so it follows login changes rather
     * than holding a snapshot.
     */
    val loggedInUserPrefs: LoggedInUserPrefs
        get() = loggedInUserRepository.userPreferencesState.value
    /**
     * The screen must pass userId in its saved state; requireNotNull throws when it is absent.
     */
    val userId: Int = requireNotNull(savedStateHandle["userId"])
    /**
     * Computed once at construction, unlike isSelfProfile, which compares against the current
     * preferences on each call.
     */
    val isSelf: Boolean = loggedInUserPrefs.uid == userId
    val profileInfoState = MutableStateFlow<ProfileInfo?>(null)
    val profileInfo: StateFlow<ProfileInfo?> = profileInfoState.asStateFlow()
    val followingState = MutableStateFlow(false)
    val following: StateFlow<Boolean> = followingState.asStateFlow()
    private val photosState = MutableStateFlow<List<Any>>(emptyList())
    val photos: StateFlow<List<Any>> = photosState.asStateFlow()

    /**
     * Kotlin runs property initializers in order, so this must stay below following; the unchecked
     * cast is needed because the wrapper emits Any?.
     */
    @Suppress("UNCHECKED_CAST")
    val canChat: StateFlow<Boolean> = ProfileFieldFlow(following, this, 0).stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        false,
    ) as StateFlow<Boolean>
    /**
     * Buffered, so trySend from non-suspending code succeeds until the buffer fills; receiveAsFlow
     * hands each event to only one collector.
     */
    val refreshChannel: Channel<RefreshEvent> = Channel(Channel.BUFFERED)
    val refreshEvents: Flow<RefreshEvent> = refreshChannel.receiveAsFlow()

    @Suppress("UNCHECKED_CAST")
    val tabs: StateFlow<List<ProfileTab>> = ProfileFieldFlow(profileInfo, this, 1).stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        emptyList<ProfileTab>(),
    ) as StateFlow<List<ProfileTab>>

    @Suppress("UNCHECKED_CAST")
    val avatarPhotos: StateFlow<List<ProfilePhoto>> = ProfileFieldFlow(profileInfo, this, 2).stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        emptyList<ProfilePhoto>(),
    ) as StateFlow<List<ProfilePhoto>>
    val ready: Boolean = true

    fun isSelfProfile(): Boolean = loggedInUserPrefs.uid == userId

    /** Shields (or unshields) this user's messages and updates the profile's shieldIM. */
    suspend fun setShieldIM(shield: Boolean) = BlacklistToggleCoroutine(this, shield).run()

    /** The chat partner to open; the screen collects it and opens the conversation. */
    val chatTargets: Channel<IMUser> = Channel(Channel.BUFFERED)

    /** Opens the chat with this user; does nothing until a profile has loaded. */
    fun sendMessage() {
        // trySend does not suspend; if the buffer is full, the target is not sent.
        profileInfo.value?.let { chatTargets.trySend(IMUserConverter.toIMUser(it)) }
    }

    /** Follows this user (protocol 1026, as FollowUseCase sends it), then loads the profile again. */
    fun focus() {
        viewModelScope.launch {
            val result = ResultLoader.awaitResult<Any>(1026, hashMapOf("uid" to loggedInUserPrefs.uid, "followingUid" to userId))
            if (result is HttpResult.Success) {
                ToastUtils.showToastResource(R.string.imi_toast_attention_following_seccess)
                ChatUtils.addFocus(userId.toString())
                loadProfile(this@ProfileViewModel)
            } else {
                handleResult(result)
            }
        }
    }

    /** Loads the first gallery page (2482, as the gallery screen asks it) into [photos]. */
    suspend fun loadImages() {
        val map = hashMapOf<String, Any?>("userId" to loggedInUserPrefs.uid, "cmd" to 4, "pageNo" to 1, "pageSize" to 20)
        // For another user's gallery, cmd 4 is overwritten with 3 and emceeId is added; for
        // example, viewing user 7 sends cmd 3 with emceeId 7, while userId stays the viewer's uid.
        if (!isSelf) map += mapOf("cmd" to 3, "emceeId" to userId)
        val result = requestResult { RetrofitFactory.sharedHelper.openApi.getProfileGallery(2482, NetworkHelper.buildRequestBody(map)) }
        // Any non-success result leaves the previous photo list in place.
        if (result is HttpResult.Success) photosState.value = result.data.list
    }

    /** Loads the profile (and its post count) again, e.g. on each return to the screen. */
    fun refreshProfile() {
        viewModelScope.launch { loadProfile(this@ProfileViewModel) }
    }
}
