/*
 * Backs a user-card dialog in a live room: it loads the shown user's card, then runs follow,
 * unfollow, kick and mute actions against that user and reports outcomes through two LiveData
 * streams. Follow and mute state live in private flags that the toggle methods read to pick the
 * request, and only successful or special-case results change them. loadUserInfo should run before
 * kick, which does nothing until a card has arrived. Action requests run in the injected appScope,
 * while the card load runs in viewModelScope and is cancelled when the ViewModel is cleared.
 */
package com.welvidor.natives.ivp.common.widget

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.api.model.NetworkUserCardInfo
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.natives.ivp.common.bean.event.FollowEvent
import com.welvidor.natives.ivp.common.http.dispatchFailure
import com.welvidor.natives.ivp.common.http.ifSuccessElse
import com.welvidor.natives.ivp.common.http.onFailureElse
import com.welvidor.natives.ivp.common.http.onSuccess
import com.welvidor.natives.ivp.common.usecase.FollowUseCase
import com.welvidor.natives.ivp.common.usecase.KickUseCase
import com.welvidor.natives.ivp.common.usecase.ShutUpUseCase
import com.welvidor.natives.ivp.common.usecase.UserCardInfoUseCase
import com.welvidor.natives.ivp.common.util.PushHostTagManager
import com.welvidor.natives.ivp.relationship.FocusIdDao
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.user.isShutupInRoom
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

@HiltViewModel
class LiveUserDialogViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val userCardInfoUseCase: UserCardInfoUseCase,
    private val kickUseCase: KickUseCase,
    private val shutUpUseCase: ShutUpUseCase,
    private val followUseCase: FollowUseCase,
    private val appScope: CoroutineScope,
) : ViewModel() {

    /**
     * A missing "userId" argument fails construction; any Number is accepted and narrowed with
     * toInt.
     */
    private val userId: Int =
        savedStateHandle.get<Number>("userId")?.toInt()
            ?: throw IllegalArgumentException("Required value was null.")
    private val isHost: Boolean =
        savedStateHandle.get<Boolean>("is_host") ?: false
    private val roomId: String =
        savedStateHandle.get<String>("roomId") ?: ""

    /**
     * Stays false until loadUserInfo reports follows == 1, so a toggle before the card loads
     * always sends a follow request.
     */
    private var followed: Boolean = false
    /**
     * Read once from local room state; afterwards only the shut and recoverShut results change it.
     */
    private var shut: Boolean = isShutupInRoom(userId.toLong(), roomId)
    private val myUserId = UserDao.getUidOrNegative()

    private val mutableUserCardInfo = MutableLiveData<NetworkUserCardInfo>()
    val userCardInfo: LiveData<NetworkUserCardInfo> = mutableUserCardInfo

    private val mutableUserAction = MutableLiveData<UserAction>()
    val userAction: LiveData<UserAction> = mutableUserAction

    /**
     * Publishes the starting mute state with a false flag, while results of completed requests
     * carry true, except the special failure case in shut.
     */
    init {
        mutableUserAction.value =
            if (shut)
                UserAction.ShutSuccess(false)
            else
                UserAction.RecoverShutSuccess(false)
    }

    fun toggleShut() {
        // Only muting yourself is blocked; if your own id is already muted, recovery still goes
        // ahead.
        if (myUserId == userId && !shut) {
            ToastUtil.showShortIfNotEmpty("不能禁言自己哦")
            return
        }
        if (shut) {
            recoverShut()
        } else {
            shut()
        }
    }

    fun cancelFollow() {
        // A failed request leaves followed, the card and the focus list unchanged.
        appScope.launch {
            followUseCase.unfollow(myUserId, userId).ifSuccessElse {
                followed = false
                mutableUserAction.value = UserAction.Follow(false)
                ToastUtil.showShortIfNotEmpty("已取消关注")
                // The focus-id list, the host push tag and the EventBus event are updated only on
                // success, in step with the followed flag.
                FocusIdDao.removeFocusId(userId.toString())
                if (isHost) {
                    PushHostTagManager.setHostTag(userId, false)
                }
                EventBus.getDefault().post(FollowEvent(false, isHost))
            }
        }
    }

    fun follow() {
        appScope.launch {
            followUseCase.follow(myUserId, userId).ifSuccessElse {
                followed = true
                mutableUserAction.value = UserAction.Follow(true)
                ToastUtil.showShortResource(R.string.imi_toast_attention_following_seccess)
                FocusIdDao.addFocusId(userId.toString())
                if (isHost) {
                    PushHostTagManager.setHostTag(userId, true)
                }
                EventBus.getDefault().post(FollowEvent(true, isHost))
            }
        }
    }

    fun kick() {
        // With no card loaded yet, the whole call is a no-op, with no toast and no request.
        userCardInfo.value?.let {
            if (myUserId == userId) {
                ToastUtil.showShortIfNotEmpty("不能踢自己哦")
                return
            }

            // The card's atRoom value is the only room-presence check, and it is the one fetched
            // by the last loadUserInfo.
            if (it.atRoom == 0) {
                ToastUtil.showShortIfNotEmpty("用户当前不在房间中")
                return
            }

            appScope.launch {
                kickUseCase.kickUser(myUserId, userId, roomId).ifSuccessElse {
                    ToastUtil.showShortResource(R.string.imi_chatroom_kick_success)
                    mutableUserAction.value = UserAction.KickSuccess
                }
            }
        }
    }

    fun recoverShut() {
        appScope.launch {
            shutUpUseCase.cancelShutUp(myUserId, userId, roomId).ifSuccessElse {
                ToastUtil.showShortResource(R.string.imi_chatroom_shut_recover_success)
                shut = false
                mutableUserAction.value = UserAction.RecoverShutSuccess(true)
            }
        }
    }

    fun shut() {
        appScope.launch {
            // The result is kept in a local so dispatchFailure can be called on it inside the
            // failure branch.
            val result = shutUpUseCase.shutUp(myUserId, userId, roomId)
            result.onSuccess {
                shut = true
                mutableUserAction.value = UserAction.ShutSuccess(true)
                ToastUtil.showShortResource(R.string.imi_chatroom_shut_success)
            }.onFailureElse {
                // Code 600 still marks the user as shut, without the success toast
                if (it.code == 600) {
                    shut = true
                    mutableUserAction.value = UserAction.ShutSuccess(false)
                }
                // This runs for every failure, including code 600.
                result.dispatchFailure()
            }
        }
    }

    /**
     * Chooses the request from the local flag, which can be stale while an earlier request is
     * still in flight.
     */
    fun toggleFollow() {
        if (followed) {
            cancelFollow()
        } else {
            follow()
        }
    }

    fun loadUserInfo() {
        viewModelScope.launch {
            // On failure nothing is posted, so userCardInfo keeps its previous value or stays
            // empty.
            userCardInfoUseCase.requestUserCardInfo(userId, myUserId, roomId).ifSuccessElse {
                mutableUserCardInfo.value = it.data
                followed = it.data.follows == 1
            }
        }
    }

}
