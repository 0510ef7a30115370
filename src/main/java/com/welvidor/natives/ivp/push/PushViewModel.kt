/*
 * Reports notification push ids and how long the user stayed in the room they led to. dealPushId
 * reports the id at once and caches it. checkPushId starts timing only if an id is cached.
 * onCleared then reports the stay and clears the cache.
 */
package com.welvidor.natives.ivp.push

import app.config.UserCache
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui2.LogHolder
import com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase
import app.ui2.CommonUtils

@HiltViewModel
class PushViewModel @Inject constructor(
    private val emptyDataUseCase: EmptyDataUseCase,
    private val appScope: CoroutineScope
) :
    BaseViewModel() {

    private var hostId = -1
    private var startTime = 0L

    private fun clearPushId() {
        PushIdManager.clearPushId()
    }

    private fun dealRoomPushId() {
        LogHolder.logger.log()
        // Reports only when an id is cached and checkPushId started the clock. The duration is in
        // whole seconds by integer division: a start at 10,000 ms and clearing at 75,500 ms gives
        // 65.
        if (UserCache.pushId.isNotEmpty() && startTime > 0) {
            val duration = (System.currentTimeMillis() - startTime) / 1000
            reqReportPushEvent(1, UserCache.pushId, hostId, duration.toInt())
            clearPushId()
        }
    }

    /**
     * A hostId or duration of -1 is sent when the value is not known, as for the first report in
     * dealPushId.
     */
    private fun reportPushMap(type: Int, userId: Int, pushId: String, hostId: Int = -1, duration: Int = -1): HashMap<String, Any> {
        return ImiRequestMap().apply {
            put("type", type)
            put("userId", userId)
            put("pushId", pushId)
            put("hostId", hostId)
            put("duration", duration)
        }
    }

    private fun reqReportPushEvent(type: Int, pushId: String, hostId: Int = -1, duration: Int = -1) {
        reportPushMap(type, CommonUtils.getCurrentUid(), pushId, hostId, duration).let { param ->
            appScope.launch {
                emptyDataUseCase(2432, param)
            }
        }
    }

    private fun savePushId(pushId: String) {
        PushIdManager.savePushId(pushId)
    }

    /**
     * 检查消息缓存pushid
     */
    fun checkPushId(hostId: Int) {
        if (UserCache.pushId.isNotEmpty()) {
            this.hostId = hostId
            startTime = System.currentTimeMillis()
        }
    }

    /**
     * 处理消息中的pushid，包括上报和缓存
     * @param pushId 消息推送的唯一id
     */
    fun dealPushId(pushId: String) {
        reqReportPushEvent(1, pushId)
        savePushId(pushId)
    }

    override fun onCleared() {
        dealRoomPushId()
    }

}
