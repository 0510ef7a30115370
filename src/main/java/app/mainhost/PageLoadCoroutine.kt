package app.mainhost

import app.live.LiveList
import app.network.error.handleResult
import app.network.error.ifSuccess
import app.network.error.requestResult
import app.ui.RequestAction
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap

internal suspend fun TabViewModel.pageLoadCoroutine(
    pageNum: Int,
) {
    val imiRequestMap = ImiRequestMap().apply {
        addImei()
        put("pageNum", pageNum)
        // tabId may be null and is put into the map unchanged.
        put("tabId", tabId)
    }
    val result = requestResult(
        RequestAction(
            imiRequestMap, null, 24
        )
    )
    result.ifSuccess {
        stateMutable.setValue(LoadSuccess(gson.fromJson(gson.toJsonTree(it.data), LiveList::class.java)))
    }

    // Any non-success result sets Failed first, and only then does handleResult run.
    if (result !is HttpResult.Success) {
        stateMutable.setValue(PageState.Failed)
        result.handleResult()
    }
}
