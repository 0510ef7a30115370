/*
 * Collects fire wood for a mission, either by posting a request or by asking the UI to show a rank
 * hint instead. After a successful reply it updates the cached FirePageInfo in place: box
 * statuses, the chosen mission's wood counts, then the total, level, rank and title. It then
 * publishes the same object through mutablePageInfo and queues a fire animation event. The page
 * info must already be loaded, because a null value makes the gate treat the call as not allowed
 * and makes a successful reply change nothing.
 */
package app.fire

import com.welvidor.natives.ivp.mission.firerank.FireMissionType as CarSelectedEvent
import app.network.error.handleResult
import app.network.error.requestResult
import app.network.error.RetrofitFactory
import com.welvidor.natives.ivp.common.http.toRequestBody
import app.ui2.CommonUtils
import com.welvidor.ivp.core.api.model.CollectWoodResponse
import com.welvidor.natives.ivp.common.bean.HttpResult

internal suspend fun collectWood(
    viewModel: FireViewModel,
    force: Boolean,
    index: Int,
    type: CarSelectedEvent,
    count: Int
) {
    // The request proceeds only when the page says the host collects in the user's place, or when
    // force is set. Otherwise a ShowOnRankHint with the same arguments is offered to the events
    // channel. trySend does not suspend and drops the event if the channel cannot take it.
    val extraData = (viewModel.pageInfo.value as FirePageInfo?)?.hostTakePlaceCollectWood == true
    if (!extraData && !force) {
        val hint = ShowOnRankHint(index, type, count)
        viewModel.events.trySend(hint)
        return
    }
    // The mission type's ordinal is mapped to the module value sent to the server, offset by one:
    // ordinal 2 sends module 3. Any ordinal above 3 throws.
    val moduleValue = when (type.ordinal) {
        0 -> 1
        1 -> 2
        2 -> 3
        3 -> 4
        else -> throw NoWhenBranchMatchedException()
    }
    val params = hashMapOf(
        "cmd" to 3,
        "userId" to viewModel.user.uid,
        "roomId" to viewModel.roomId,
        "module" to moduleValue,
        "num" to count
    )
    val httpResult = requestResult { RetrofitFactory.sharedHelper.openApi.collectWood(2464, params.toRequestBody()) }
    // A failed request goes to handleResult. A reply whose result is not 1, or a missing page
    // info, returns silently with no state change and no animation.
    if (httpResult !is HttpResult.Success) {
        handleResult(httpResult)
    } else {
        val body = (httpResult as HttpResult.Success).data as CollectWoodResponse
        if (body.result != 1) {
            return
        }
        val pageInfo = viewModel.pageInfo.value as FirePageInfo?
        if (pageInfo == null) {
            return
        }
        val successBody = (httpResult as HttpResult.Success).data as CollectWoodResponse
        val boxList = pageInfo.boxList
        val collectBox = successBody.gainBoxList
        if (collectBox != null) {

            // box changed
            for (x in collectBox) {
                val collectNo = x.no
                // Returned boxes are matched to page boxes by their no. Only status is copied, and
                // returned boxes with no match are ignored.
                val index = boxList.indexOfFirst { box ->
                    box.no == collectNo
                }
                if (index != -1) {
                    boxList[index].status = x.status
                }
            }
        }

        // mission changed
        val missions = pageInfo.missions
        val argIndex = index
        // The caller's index is used as the mission position, and an out-of-range index skips the
        // mission update. For a gift mission with sent 5 and available 3, sent becomes 8 and
        // available becomes 0. Other types only have available set to 0.
        if (CommonUtils.isIndexInBounds(argIndex, missions)) {
            val mission = missions[argIndex]
            if (mission.type == CarSelectedEvent.TYPE_GIFT) {
                mission.sentWoodNum += mission.availableWoodNum
            }
            mission.availableWoodNum = 0
        }

        // page info changed
        pageInfo.value = successBody.total
        pageInfo.level = successBody.fireRank
        pageInfo.rank = successBody.rank
        pageInfo.title = successBody.title
        pageInfo.boxList = boxList
        pageInfo.missions = missions
        // The mutated page object is assigned back so observers of mutablePageInfo see the new
        // values.
        viewModel.mutablePageInfo.value = pageInfo

        // play the fire animation
        viewModel.events.trySend(ShowFireAnim(FireAnimData(count, pageInfo.value)))
    }
}
