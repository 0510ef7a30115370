/*
 * Suspending job that casts a successful HTTP result's payload to NetworkBlackList and hands its
 * list to the DAO's replaceAll.
 */
package app.blacklist

import com.welvidor.ivp.core.api.model.NetworkBlackList
import com.welvidor.natives.ivp.common.bean.HttpResult

class ReplaceBlacklistJob(
    val viewModel: BlacklistViewModel,
    val response: HttpResult.Success<*>,
) {
    suspend operator fun invoke() {
        viewModel.blackListDao.replaceAll((response.data as NetworkBlackList).list)
    }
}
