/*
 * Holds the profile card state for one target user, whose id comes from the saved state, and runs
 * follow, kick and mute requests against a fixed room on behalf of the signed-in user. Each action
 * launches in viewModelScope and calls its use case. On success it shows a toast and posts to
 * actionResult, while requestUserInfo fills userInfo.
 */
package com.welvidor.natives.ivp.game.norsatia.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.Event
import com.welvidor.ivp.core.data.User
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.natives.ivp.common.bean.RoomAudienceInfo
import com.welvidor.natives.ivp.common.http.ifSuccessElse
import com.welvidor.natives.ivp.common.usecase.FollowUseCase
import com.welvidor.natives.ivp.common.usecase.KickUseCase
import com.welvidor.natives.ivp.common.usecase.ShutUpUseCase
import com.welvidor.natives.ivp.common.usecase.UserCardInfoUseCase
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class NorsatiaUserViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val userCardInfoUseCase: UserCardInfoUseCase,
    private val followUseCase: FollowUseCase,
    private val kickUseCase: KickUseCase,
    private val shutUpUseCase: ShutUpUseCase,
) : ViewModel() {
    /**
     * requireNotNull throws if the "userId" key is absent, so creating this view model without
     * that argument fails at construction.
     */
    private val userId: Int = requireNotNull(savedStateHandle["userId"])
    private val user: User = UserDao.getUser()
    /**
     * The caller's uid is read once here, so a later change of signed-in user is not seen by this
     * instance.
     */
    private val selfUid: Int = user.uid

    private val mutableUserInfo = MutableLiveData<RoomAudienceInfo>()
    val userInfo: LiveData<RoomAudienceInfo> = mutableUserInfo

    /**
     * The success paths below write only Event(true), so observers are never told of a failure
     * through this stream.
     */
    private val mutableActionResult = MutableLiveData<Event<Boolean>>()
    val actionResult: LiveData<Event<Boolean>> = mutableActionResult

    fun follow(targetUserId: Int) {
        // Following yourself is rejected locally with a toast, and no request is launched.
        if (selfUid == targetUserId) {
            ToastUtil.showShortResource(R.string.imi_follow_self_tip)
            return
        }
        viewModelScope.launch {
            followUseCase.follow(
                selfUid, targetUserId
            ).ifSuccessElse { _ ->
                ToastUtil.showShortResource(R.string.imi_toast_attention_following_seccess)
                // viewModelScope runs on the main dispatcher, so assigning value directly (not
                // postValue) is valid here.
                mutableActionResult.value = Event(true)
            }
        }
    }

    fun kick(targetUserId: Int) {
        viewModelScope.launch {
            // The room id is a fixed literal, shared with requestUserInfo and shutUp.
            kickUseCase.kickUser(
                userId = selfUid, roomId = "9009-14-dc91ebdf465a8b3f92f836dbe153bce7", toUserId = targetUserId
            ).ifSuccessElse(onSuccess = {
                ToastUtil.showShortResource(R.string.imi_chatroom_kick_success)
                mutableActionResult.value = Event(true)
            })
        }
    }

    fun requestUserInfo() {
        viewModelScope.launch {
            userCardInfoUseCase.requestUserCardInfo(
                userId, selfUid, "9009-14-dc91ebdf465a8b3f92f836dbe153bce7"
            ).ifSuccessElse { success ->
                val data = success.data

                // A fresh object replaces the previous value on each success. isHasAuthen is true
                // only when isEmcee is exactly 1, so 0 or 2 both give false.
                mutableUserInfo.value = RoomAudienceInfo().apply {
                    avatarUrl = data.avatar
                    id = data.userId
                    badgeIds = data.badgeIds
                    car = data.car
                    goodNum = data.goodnum
                    level = data.level
                    name = data.nickName
                    vip = data.vipLevel
                    goodNum = data.goodnum
                    isHasAuthen = data.isEmcee == 1
                }
            }
        }
    }

    fun shutUp(targetUserId: Int) {
        viewModelScope.launch {
            // Follows the same pattern as kick, but with a different use case and success toast.
            shutUpUseCase.shutUp(
                userId = selfUid,
                toUserId = targetUserId,
                roomId = "9009-14-dc91ebdf465a8b3f92f836dbe153bce7"
            ).ifSuccessElse(onSuccess = {
                ToastUtil.showShortResource(R.string.imi_chatroom_shut_success)
                mutableActionResult.value = Event(true)
            })
        }
    }
}
