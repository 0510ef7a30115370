package follow

import app.ui.SuspendRequestFunction
import app.love.CallbackDispatcher
import app.network.error.handleResult
import app.network.error.ifSuccess
import app.network.error.requestResult
import com.welvidor.natives.ivp.common.bean.HttpResult

class FetchFollowPageCoroutine(private val viewModel: FollowViewModel, private val page: Int) {
    // 拉取一页关注列表 -> 处理返回的结果（每页 20 条）
    suspend fun execute() {
        // Page n starts at n * 20; for example, page 2 asks for items 40 to 59.
        val map = hashMapOf<String, Any?>("uid" to viewModel.currentUid,
            "targetUid" to viewModel.targetUid,
            "type" to viewModel.type,
            "begin" to page * 20,
            "limit" to 20)
        val result = requestResult(SuspendRequestFunction(14, map, null))
        result.ifSuccess { CallbackDispatcher(viewModel, page, 8).invoke(it) }
        // Any failure posts FollowEmpty, which ends the refresh and shows the empty view if no rows are left.
        if (result !is HttpResult.Success) {
            viewModel.mutableFollows.value = FollowEmpty
            handleResult(result)
        }
    }

}
