/*
 * Holds the profile-screen state for one viewed user. It takes the target id from saved state,
 * compares it with the locally stored current user, and exposes the profile, host flag, IM user
 * and border list as LiveData. The first loadData call fetches the profile and the post list in
 * parallel; later calls re-fetch only the profile. Each successful profile load starts a
 * border-list request, which yields a placeholder plus at most three borders. Block and follow
 * actions call their use cases, then change the cached ProfileInfo object in place and post it
 * again so observers see the change.
 */
package com.welvidor.natives.ivp.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.api.model.MessageBorderResponse
import com.welvidor.ivp.core.api.model.NetworkProfile
import com.welvidor.ivp.core.data.BlockUser
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.ivp.core.data.User
import com.welvidor.ivp.core.data.dao.BlacklistDao
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.natives.ivp.chatroom.ui.report.ReportUserInfo
import com.welvidor.ivp.core.data.model.IvpNickname
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ProfileInfo
import com.welvidor.natives.ivp.common.bean.toModel
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchResponse
import com.welvidor.natives.ivp.common.http.dispatchFailure as handleFailure
import com.welvidor.natives.ivp.common.http.ifSuccess
import com.welvidor.natives.ivp.common.http.ifSuccessElse
import com.welvidor.natives.ivp.common.http.protocol.Mobile
import com.welvidor.natives.ivp.common.usecase.FollowUseCase
import com.welvidor.natives.ivp.common.util.IMUserConverter
import com.welvidor.natives.ivp.common.util.NavUtil
import com.welvidor.natives.ivp.common.util.PushHostTagManager
import com.welvidor.natives.ivp.post.PostListUseCase
import com.welvidor.natives.ivp.profile.border.ProfileBorder
import com.welvidor.natives.ivp.relationship.BlacklistUseCase
import com.welvidor.natives.ivp.relationship.FocusIdDao
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.user.UserDao
import com.welvidor.rongim.IMShieldEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

@HiltViewModel
class ProfileViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val postListUseCase: PostListUseCase,
    private val blacklistDao: BlacklistDao,
    private val blacklistUseCase: BlacklistUseCase,
    private val followUseCase: FollowUseCase,
) : ViewModel() {
    /**
     * requireNotNull throws if "userId" is absent from the saved state, so the ViewModel cannot be
     * built without it.
     */
    val userId: Int = requireNotNull(savedStateHandle.get<Int>("userId"))
    private val user: User = UserDao.getUser()

    /**
     * The JvmName is needed because the property's default getter would compile to isSelf(), which
     * clashes on the JVM with the isSelf() function below.
     */
    @get:JvmName("isSelfValue")
    val isSelf = user.uid == userId

    private val _profile = MutableLiveData<ProfileInfo>()
    var profile: LiveData<ProfileInfo> = _profile

    private val _host = MutableLiveData<Boolean>()
    var host: LiveData<Boolean> = _host

    private val _imUser = MutableLiveData<IMUser>()
    var imUser: LiveData<IMUser> = _imUser

    /**
     * This is true only when host emits true and the current user's isAuthenticated is 0. It has
     * no value until host is set, and only loadProfileAndPosts sets host.
     */
    var requiresAuth: LiveData<Boolean> =
        host.map { it && user.isAuthenticated == 0 }

    private val _borderList = MutableLiveData<List<ProfileBorder>>(emptyList())
    val borderList: LiveData<List<ProfileBorder>> = _borderList

    /**
     * This is cleared at the end of the first loadProfileAndPosts coroutine whether or not it
     * succeeded. A second loadData call made before then also takes the full-load path.
     */
    private var firstLoad = true

    fun isSelf(): Boolean = userId == user.uid

    /**
     * This is false until a profile has been loaded.
     */
    val isBlocked: Boolean
        get() = profile.value?.shieldIM ?: false

    fun openFans() {
        NavUtil.openWebPageForTab(1)
    }

    fun openFollowing() {
        NavUtil.openWebPageForTab(0)
    }

    /**
     * Unlike loadProfileAndPosts, this does not update host and does not take postCount from a
     * post-list response.
     */
    fun refreshProfile() {
        viewModelScope.launch {
            fetchProfile().ifSuccessElse {
                _profile.value = it.data.toModel()
                loadBorderList()
            }
        }
    }

    fun toggleBlock() {
        // The target status is read before launching, so the request is the inverse of the state
        // seen when the method was called.
        val targetStatus = !isBlocked
        viewModelScope.launch {
            blacklistUseCase.setBlacklistStatus(
                userId = user.uid,
                block = targetStatus,
                zUserId = userId,
            ).ifSuccessElse { response ->
                if (response.data.result == 0) {
                    // A result of 0 is the only value treated as success; any other value shows
                    // the failure toast.
                    if (targetStatus) {
                        ToastUtil.showShortResource(com.welvidor.rongim.R.string.shield_success_toast)
                        profile.value?.let {
                            // The DAO write runs in its own IO coroutine and is not awaited, so
                            // the event below can be posted before the row is stored. If no
                            // profile is loaded, no row is inserted.
                            viewModelScope.launch(Dispatchers.IO) {
                                blacklistDao.insert(
                                    BlockUser(
                                        userId = userId,
                                        nickname = it.nickname,
                                        avatar = it.avatar,
                                        avatarId = it.avatarId,
                                    )
                                )
                            }
                        }
                    } else {
                        ToastUtil.showShortResource(com.welvidor.rongim.R.string.unshielded_success_toast)
                        viewModelScope.launch(Dispatchers.IO) { blacklistDao.delete(userId) }
                    }
                    // The same instance is changed and then set again; setting the value
                    // re-notifies observers even though the object is unchanged.
                    val info = profile.value
                    info?.apply { shieldIM = targetStatus }
                    _profile.value = info
                    EventBus.getDefault()
                        .post(IMShieldEvent(targetStatus, userId))
                } else {
                    ToastUtil.showShortResource(R.string.imi_im_defriend_fail)
                }
            }
        }
    }


    /**
     * If no profile has been loaded yet, this does nothing.
     */
    fun publishImUser() {
        profile.value?.let {
            _imUser.value = IMUserConverter.toIMUser(it)
        }
    }

    fun loadProfileAndPosts() {
        viewModelScope.launch {
            // Both requests run at the same time, and both are awaited before either result is
            // used.
            val profileRequest = async { fetchProfile() }
            val postRequest = async {
                postListUseCase.requestPostList(user.uid, userId)
            }
            val profileResponse = profileRequest.await()
            val postListResponse = postRequest.await()
            when (profileResponse) {
                is HttpResult.Success -> {
                    val p = profileResponse.data.toModel()
                    // If the post request fails, postCount keeps whatever toModel gave it; a
                    // failed post request on its own is not reported.
                    if (postListResponse is HttpResult.Success) {
                        p.postCount = postListResponse.data.list.size
                    }
                    _host.value = p.isHost
                    _profile.value = p
                    loadBorderList()
                }

                else -> {
                    profileResponse.handleFailure()
                }
            }
            firstLoad = false
        }
    }

    /**
     * FocusIdDao is updated even when no profile is cached, but then hasFocus and the host tag are
     * skipped.
     */
    fun followUser() {
        viewModelScope.launch {
            followUseCase.follow(
                uid = user.uid,
                targetUid = userId
            ).ifSuccessElse {
                ToastUtil.showShortResource(R.string.imi_toast_attention_following_seccess)
                val info = profile.value
                info?.hasFocus = true
                _profile.value = info
                FocusIdDao.addFocusId(userId.toString())
                if (info?.isHost == true) PushHostTagManager.setHostTag(userId, true)
            }
        }
    }

    /**
     * This returns null before a profile exists. isHost comes from the host LiveData, so it is
     * false if only refreshProfile has run.
     */
    fun getReportUserInfo(): ReportUserInfo? {
        return profile.value?.run {
            ReportUserInfo(
                avatar = avatar,
                nickname = IvpNickname(nickname),
                isHost = host.value ?: false,
                hostLevel = hostLevel,
            )
        }
    }

    /**
     * Type 1 asks for the current user's own borders; type 3 with zUserId asks for those of the
     * viewed user.
     */
    private fun loadBorderList() {
        viewModelScope.launch {
            val map = if (isSelf) {
                hashMapOf<String, Any>("type" to 1)
            } else {
                hashMapOf<String, Any>("type" to 3, "zUserId" to userId)
            }
            fetchBorderList(map).ifSuccess {
                val profileBorderList = arrayListOf<ProfileBorder>()
                val currChatId = it.data.currChatId

                var defaultBorderSelected = false
                val list = it.data.list.mapIndexed { index, border ->
                    val isSelected = currChatId?.let { chatId -> border.chatId == chatId } == true
                    // Example: a match at index 1 gives [placeholder(unselected), b0,
                    // b1(selected), b2]. A match at index 4 leaves the placeholder selected, and
                    // the matched border is not in the list.
                    if (isSelected && index < 3) {
                        defaultBorderSelected = true
                    }
                    ProfileBorder(
                        url = border.iconImg,
                        selected = isSelected,
                    )
                }
                // The empty-avatar placeholder always comes first and is selected only when no
                // shown border matches.
                profileBorderList += ProfileBorder(
                    url = "",
                    selected = !defaultBorderSelected,
                )
                // 只取前三个
                profileBorderList += list.subList(0, minOf(list.size, 3))
                // The list always has between one and four entries.
                _borderList.value = profileBorderList
            }
        }
    }

    fun loadData() {
        // The first call does a full load; every later call only refreshes the profile.
        when (firstLoad) {
            true -> loadProfileAndPosts()
            false -> refreshProfile()
        }
    }

    /**
     * The body pairs the current user's uid with the viewed userId, and it is stamped by
     * NetManager before sending.
     */
    private suspend fun fetchProfile(): HttpResult<NetworkProfile> {
        val map = Mobile.zUserRequest(user.uid, userId)
        return dispatchResponse {
            NetManager.mobileService.profile(body = NetManager.createStampedRequestBody(map))
        }
    }

    /**
     * The map is one of the two type payloads built in loadBorderList.
     */
    private suspend fun fetchBorderList(
        map: HashMap<String, Any>,
    ): HttpResult<MessageBorderResponse> {
        return dispatchResponse {
            NetManager.mobileService.messageBorderList(
                body = NetManager.createStampedRequestBody(map)
            )
        }
    }
}
