/*
 * On a successful request, marks the mission at the given index with status 2 and re-sends the
 * same list so observers redraw; any other result goes to handleResult.
 */
package festival

import app.network.error.handleResult
import com.welvidor.ivp.core.util.isIndexOutOfBounds
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap

suspend fun SyntheticalViewModel.updateMissionStatus(
    param: ImiRequestMap,
    index: Int,
) {
    when (val result =
        repository.awaitResult<String>(2162, param)) {
        is HttpResult.Success -> {
            mutableMissions.value?.let {
                if (!it.isIndexOutOfBounds(index)) {
                    val mission = it[index]
                    mission.status = 2
                    // Assigning value must happen on the main thread.
                    mutableMissions.value = it
                }
            }
        }

        else -> handleResult(result)
    }
}
