/*
 * Holds follow-message greeting state. On creation it requests the current user's greeting text
 * and publishes it through result. Its suspend functions ask the server for greet status or flag
 * cached follow messages as greeted through the DAO. userId is read once, when the model is built,
 * and every request and query uses it.
 */
package greeting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutine.util.ResultLoader
import com.welvidor.ivp.core.api.model.GreetingContent
import com.welvidor.ivp.core.data.FollowMsg
import com.welvidor.ivp.core.data.dao.FollowMsgDao
import com.welvidor.natives.ivp.common.bean.HttpResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.network.error.requestResult
import app.ai.GreetingRequestAction
import app.ui2.CommonUtils

@HiltViewModel
class FollowMsgViewModel @Inject constructor(
    private val followMsgDao: FollowMsgDao,
    private val scope: CoroutineScope,
    private val apiClient: ResultLoader,
) : ViewModel() {

    private val userId = CommonUtils.getCurrentUid()

    private val mutableResult = MutableLiveData<String>()
    val result: LiveData<String> = mutableResult

    init {
        viewModelScope.launch {
            (requestResult(GreetingRequestAction(10, hashMapOf(Pair("userId", userId), Pair("cmd", 2)), null)) as HttpResult<GreetingContent>)
                .let {
                    // Only a success updates result; any other outcome leaves it unset and shows
                    // nothing.
                    if (it is HttpResult.Success) {
                        mutableResult.value = it.data.content
                    }
                }
        }
    }

    /**
     * The ids are sent as one comma-joined string, so [3, 8] becomes "3,8". The raw result of
     * awaitResult is returned untyped.
     */
    suspend fun fetchGreetStatus(userIds: IntArray): Any =
        apiClient.awaitResult(2470, hashMapOf(
            Pair("userId", userId),
            Pair("cmd", 3),
            Pair("userIds", userIds.joinToString(",")),
        ))

    /**
     * 打招呼的同时，如果 Msg 缓存中有和 [followMsg] 相同 [userId] 的数据，也将其标记为已打招呼状态。
     */
    suspend fun markGreetedFollowMsgs(followMsg: FollowMsg) {
        val msgList = followMsgDao.getAllByUserId(userId, followMsg.userId)
        msgList.forEach {
            it.hasGreet = true
        }
        followMsgDao.insertAll(msgList)
    }

    suspend fun markGreetedByUserIds(msgList: ArrayList<FollowMsg>) {
        val userIds = msgList.map { it.userId }
        // Loads all messages of the current user and keeps those whose userId appears in msgList,
        // so a message with userId 5 is marked when any entry of msgList has userId 5.
        followMsgDao.getAll(userId).filter { it.userId in userIds }.onEach {
            it.hasGreet = true
        }.let {
            followMsgDao.insertAll(it)
        }
    }

    override fun onCleared() {
        // stopScope is launched on the injected scope because viewModelScope is already cancelled
        // by the time onCleared runs.
        scope.launch { stopScope() }
    }
}
