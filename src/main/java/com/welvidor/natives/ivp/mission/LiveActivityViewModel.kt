/*
 * Loads the live-room activity list over the network and exposes it to the screen as LiveData rows
 * of section titles and activities. A flag read once from saved state chooses both the request id
 * and which of two list layouts is built from the response. loadActivities launches the request in
 * viewModelScope and, when it succeeds, replaces the whole list in one assignment. When it fails,
 * observers keep the previous list.
 */
package com.welvidor.natives.ivp.mission

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.util.SPUtil
import com.welvidor.natives.ivp.chatroom.entity.LiveActivity
import com.welvidor.natives.ivp.chatroom.entity.LiveActivityResponse
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.ifSuccess
import com.welvidor.natives.ivp.common.http.protocol.Mobile
import com.welvidor.natives.ivp.common.http.dispatchResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class LiveActivityViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Read once at construction and never changed. A missing key counts as false, which selects
     * request id 2460 and the full sectioned layout.
     */
    private val activityHot: Boolean = savedStateHandle["activity_hot"] ?: false

    private val mutableActivities = MutableLiveData<List<LiveActivityUIModel>>()
    val activities: LiveData<List<LiveActivityUIModel>> = mutableActivities

    fun loadActivities(showNobleGift: Boolean, showOneYuanGift: Boolean) {
        viewModelScope.launch {
            // Each successful load swaps in a freshly built list instead of adding to the current
            // one, so calling this repeatedly does not duplicate rows.
            requestLiveActivity(activityHot).ifSuccess { responseWrapper ->
                mutableActivities.value = if (activityHot) {
                    buildPlainList(response = responseWrapper.data)
                } else {
                    buildFullList(response = responseWrapper.data, showNobleGift, showOneYuanGift)
                }
            }
        }
    }

    private fun buildFullList(
        response: LiveActivityResponse,
        showNobleGift: Boolean,
        showOneYuanGift: Boolean,
    ): ArrayList<LiveActivityUIModel> {
        val data = ArrayList<LiveActivityUIModel>()

        // The limited-time heading appears if there is at least one server limited item or either
        // locally built gift row will be shown, so those gift rows always sit under a heading. For
        // example, an empty limitedList with showOneYuanGift true still gives the title followed
        // by the one-yuan row.
        if (response.limitedList.isNotEmpty() || showNobleGift || showOneYuanGift) {
            data.add(LiveActivityUIModel.Title("限时活动"))
        }

        if (showNobleGift) {
            data.add(
                LiveActivityUIModel.Activity(
                    LiveActivity(
                        desc = "连续登录三日，每天都有好礼相赠哦！",
                        name = "新贵礼包",
                        type = 4,
                    )
                )
            )
        }

        if (showOneYuanGift) {
            data.add(
                LiveActivityUIModel.Activity(
                    LiveActivity(
                        desc = "购买一元礼包获得大量尊享礼物，还有额外抽奖机会~",
                        name = "一元礼包",
                        type = 3,
                    )
                )
            )
        }

        // Server limited entries follow the local gift rows and keep the order they have in the
        // response.
        for (activity in response.limitedList) {
            data.add(LiveActivityUIModel.Activity(activity))
        }

        // The regular heading is always added, even when commonList is empty and the wheel row is
        // hidden, so the full list is never empty.
        data.add(LiveActivityUIModel.Title("常规活动"))

        val spUtil = SPUtil.getDefault()
        // The wheel row is hidden only when the stored preference is explicitly false. A missing
        // key counts as visible.
        if (spUtil.getBooleanOrDefault("roller_visible", true)) {
            data.add(
                LiveActivityUIModel.Activity(
                    LiveActivity(
                        desc = "每日登陆送免费次数哦，快来试试手气吧",
                        name = "幸运转盘",
                        type = -2,
                    )
                )
            )
        }

        for (activity in response.commonList) {
            data.add(LiveActivityUIModel.Activity(activity))
        }

        return data
    }

    /**
     * Common entries come first with no heading, and limited entries follow under their own title
     * only when there are any. An empty response gives an empty list.
     */
    private fun buildPlainList(response: LiveActivityResponse): ArrayList<LiveActivityUIModel> {
        val data = ArrayList<LiveActivityUIModel>()
        for (activity in response.commonList) {
            data.add(LiveActivityUIModel.Activity(activity))
        }
        if (response.limitedList.isNotEmpty()) {
            data.add(LiveActivityUIModel.Title("限时进行中"))
            for (activity in response.limitedList) {
                data.add(LiveActivityUIModel.Activity(activity))
            }
        }
        return data
    }

    private suspend fun requestLiveActivity(isHot: Boolean): HttpResult<LiveActivityResponse> {
        val map = Mobile.userOnlyRequest()
        // The hot flag maps straight to one of two endpoint ids, passed as the first argument of
        // liveActivity.
        val id = if (isHot) 2461 else 2460
        return dispatchResponse {
            NetManager.mobileService.liveActivity(
                id,
                NetManager.createStampedRequestBody(map),
            )
        }
    }
}
