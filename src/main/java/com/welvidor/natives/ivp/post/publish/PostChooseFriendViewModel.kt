/*
 * Loads the friends for the chooser screen, publishes them as LiveData and routes check box
 * toggles into the shared PostVisibilityRepository. Toggles only reach the repository's pending
 * copies, and confirmSelection commits them to the saved lists. Each list that is published first
 * snapshots the saved lists into pending, so leaving without confirming keeps the saved choices.
 */
package com.welvidor.natives.ivp.post.publish

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.api.model.NetworkPostFriendList
import com.welvidor.ivp.core.data.User
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchResponse
import com.welvidor.natives.ivp.common.http.ifSuccessElse
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class PostChooseFriendViewModel @Inject constructor(
    private val visibilityRepository: PostVisibilityRepository,
) : ViewModel() {

    /**
     * Read once at construction, and its uid goes into every friend list request.
     */
    private val user: User = UserDao.getUser()

    private var friendListLiveData = MutableLiveData<List<PostFriend>>()
    val friendList: LiveData<List<PostFriend>> = friendListLiveData

    /**
     * Set only by confirmSelection and never cleared here.
     */
    var confirmed = false

    fun fetchFriendList() {
        viewModelScope.launch {
            requestFriendList().ifSuccessElse { response ->
                val list = response.data.list.map { it.toPostFriend() }
                // 记录「所有好友」
                visibilityRepository.setAllFriends(list)
                // setAllFriends must run first so that the snapshot copies the newly built
                // specified and excluded lists rather than empty ones.
                setFriendList(list)
            }
        }
    }

    // 尚未加载好友时请求列表，否则显示当前可见性对应的列表
    fun refreshFriendList() {
        if (visibilityRepository.allFriends == null) {
            fetchFriendList()
        } else {
            setFriendList(visibilityRepository.effectiveFriends)
        }
    }

    /**
     * Only the pending copy for the current visibility changes, matched by userId; the object
     * passed in is left as it is.
     */
    fun setFriendChecked(checked: Boolean, user: PostFriend) {
        visibilityRepository.updatePendingChecked(checked, user)
    }

    fun setFriendList(list: List<PostFriend>) {
        friendListLiveData.value = list
        visibilityRepository.snapshotPending()
    }

    fun confirmSelection() {
        confirmed = true
        visibilityRepository.commitPending()
    }

    /**
     * The result is wrapped by dispatchResponse and then handled through ifSuccessElse in
     * fetchFriendList.
     */
    private suspend fun requestFriendList(): HttpResult<NetworkPostFriendList> {
        return dispatchResponse {
            NetManager.mobileService.postFriendList(
                body = NetManager.createStampedRequestBody(
                    hashMapOf(
                        "userId" to user.uid,
                        "cmd" to 4,
                    )
                )
            )
        }
    }
}
