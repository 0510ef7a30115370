/*
 * Loads one page of a tab's live list. It fills a request map with the addImei entries, the page
 * number and the tab id, then sends it as request action 24. It finally writes LoadSuccess or
 * Failed into the TabViewModel's state LiveData.
 */
package app.mainhost

import app.network.error.handleResult
import app.network.error.ifSuccess
import app.network.error.requestResult
import app.ui.RequestAction
import app.util.RoomUtils
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.common.bean.mainpage.NetLiveList
import json.JsonParser

internal suspend fun TabViewModel.pageLoadCoroutine(
    pageNum: Int,
) {
    val imiRequestMap = ImiRequestMap().apply {
        addImei()
        put("pageNum", pageNum)
        put("tabId", tabId)
    }
    val result = requestResult(
        RequestAction(
            imiRequestMap, null, 24
        )
    )
    result.ifSuccess {
        // The response data is cast to NetLiveList, so any other payload type throws here.
        stateMutable.setValue(LoadSuccess(RoomUtils.toLiveListPage(it.data as NetLiveList, JsonParser(gson))))
    }

    // Any non-success result sets Failed first, and only then does handleResult run.
    if (result !is HttpResult.Success) {
        stateMutable.setValue(PageState.Failed)
        result.handleResult()
    }
}
